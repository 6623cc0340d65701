/*
 * Shared dialog button handler that dismisses the dialog, whichever button fired.
 */
package com.syribex.wcflyakeed.ui.passenger

import android.content.DialogInterface

object TitlesDismissClickListener : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, p1: Int) {
        dialog.dismiss()
    }

}
