/*
 * Closes the given bottom sheet dialog whenever the view it is attached to is clicked.
 */
package com.syribex.wcflyakeed.Activities

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog

class DepartureSelectFlightClickListener(private val mBottomSheetDialog: BottomSheetDialog) : View.OnClickListener {

    override fun onClick(view: View?) {
        // Dismiss the dialog
        mBottomSheetDialog.dismiss()
    }
}
