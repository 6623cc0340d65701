/*
 * Shows its bottom-sheet dialog fully expanded and prevents it from collapsing. The sheet
 * container is found by design_bottom_sheet, its behavior is set to expanded, and a callback
 * forces expanded again when a drag starts.
 */
package com.syribex.wcflyakeed.ui.booking_details

import android.content.DialogInterface
import android.view.View
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.syribex.wcflyakeed.R

internal object TimeRangeShowListener : DialogInterface.OnShowListener {
    override fun onShow(di: DialogInterface?) {
        // A dialog other than a BottomSheetDialog causes a ClassCastException here.
        val d = di as BottomSheetDialog
        val layout = d.findViewById<FrameLayout>(R.id.design_bottom_sheet)
        val behavior = BottomSheetBehavior.from(layout!!)
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
        behavior.setBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onSlide(bottomSheet: View, slideOffset: Float) {}
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // Keep the sheet fully expanded when the user starts dragging it
                if (newState == BottomSheetBehavior.STATE_DRAGGING) behavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
        })
    }
}
