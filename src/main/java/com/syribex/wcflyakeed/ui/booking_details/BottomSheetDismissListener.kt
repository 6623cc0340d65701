/*
 * Closes the given bottom sheet dialog when the view it is attached to is clicked.
 */
package com.syribex.wcflyakeed.ui.booking_details

import android.view.View

import com.google.android.material.bottomsheet.BottomSheetDialog

class BottomSheetDismissListener(private val bottomSheetDialog: BottomSheetDialog) :
    View.OnClickListener {

    override fun onClick(v: View?) {
        bottomSheetDialog.dismiss()
    }
}
