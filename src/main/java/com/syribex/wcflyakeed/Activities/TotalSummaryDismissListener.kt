/*
 * Dismisses the bottom-sheet dialog it was built with when the attached view is clicked.
 */
package com.syribex.wcflyakeed.Activities

import android.view.View

import com.google.android.material.bottomsheet.BottomSheetDialog

internal class TotalSummaryDismissListener(private val mBottomSheetDialog: BottomSheetDialog) :
    View.OnClickListener {
    override fun onClick(view: View) {
        mBottomSheetDialog.dismiss()
    }

}
