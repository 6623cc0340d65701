/*
 * Click handler that closes the bottom-sheet dialog it holds and ignores the clicked view.
 */
package com.syribex.wcflyakeed.ui.booking_details

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog

internal class TotalSummaryDismissListener(private val dialog: BottomSheetDialog) : View.OnClickListener {
    override fun onClick(view: View?) {
        dialog.dismiss()
    }
}
