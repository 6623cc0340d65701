/*
 * Dialog button handler that just closes the dialog, whichever button index it receives.
 */
package com.syribex.wcflyakeed.Activities

import android.content.DialogInterface

internal object SortDialogDismissListener : DialogInterface.OnClickListener {
    override fun onClick(di: DialogInterface, i: Int) {
        di.dismiss()
    }
}
