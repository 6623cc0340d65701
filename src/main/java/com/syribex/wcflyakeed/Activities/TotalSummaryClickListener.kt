/*
 * Closes the given bottom sheet dialog when the view it is attached to is clicked.
 */
package com.syribex.wcflyakeed.Activities

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog

internal class TotalSummaryClickListener(private val mBottomSheetDialog: BottomSheetDialog) : View.OnClickListener {
    override fun onClick(v: View) {
        mBottomSheetDialog.dismiss()
    }
}
