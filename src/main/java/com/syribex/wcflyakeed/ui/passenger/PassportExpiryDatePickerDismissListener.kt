/*
 * Closes the given bottom sheet dialog when the view it is attached to is clicked.
 */
package com.syribex.wcflyakeed.ui.passenger

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog

class PassportExpiryDatePickerDismissListener(private val bottomSheetDialog: BottomSheetDialog) : View.OnClickListener {

    override fun onClick(p0: View?) {
        bottomSheetDialog.dismiss()
    }

}
