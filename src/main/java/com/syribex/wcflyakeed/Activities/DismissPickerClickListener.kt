/*
 * Dialog button handler that closes the dialog it was clicked in.
 */
package com.syribex.wcflyakeed.Activities

import android.content.DialogInterface

object DismissPickerClickListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        dialog!!.dismiss()
    }

}
