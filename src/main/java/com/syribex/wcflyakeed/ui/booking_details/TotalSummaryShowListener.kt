/*
 * Expands a bottom-sheet dialog fully as it appears. Unlike the other show listeners, it installs
 * no drag callback, so the user can still drag the sheet down.
 */
package com.syribex.wcflyakeed.ui.booking_details

import android.content.DialogInterface
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.syribex.wcflyakeed.R

internal object TotalSummaryShowListener : DialogInterface.OnShowListener {
    override fun onShow(di: DialogInterface?) {
        val d = di as BottomSheetDialog
        val layout = d.findViewById<FrameLayout>(R.id.design_bottom_sheet)
        BottomSheetBehavior.from(layout!!).state = BottomSheetBehavior.STATE_EXPANDED
    }
}
