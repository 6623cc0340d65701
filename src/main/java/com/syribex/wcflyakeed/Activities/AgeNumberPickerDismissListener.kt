/*
 * Dialog button handler kept as one stateless object; it only dismisses the dialog it was clicked
 * in.
 */
package com.syribex.wcflyakeed.Activities

import android.content.DialogInterface

object AgeNumberPickerDismissListener : DialogInterface.OnClickListener {
    override fun onClick(dialogInterface: DialogInterface, id: Int) {
        dialogInterface.dismiss()
    }
}
