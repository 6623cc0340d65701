package com.syribex.wcflyakeed.Activities

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior

/**
 * Any drag forces the sheet back to expanded, so it never settles collapsed or hidden by dragging.
 */
class DepartureBottomSheetCallback(private val behavior: BottomSheetBehavior<*>) : BottomSheetBehavior.BottomSheetCallback() {
    override fun onStateChanged(bottomSheet: View, newState: Int) {
        if (newState == BottomSheetBehavior.STATE_DRAGGING) {
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    // This callback will be called every time the slider moves
    // You won't need this here likely,
    // but is required to implement BottomSheetCallback
    override fun onSlide(bottomSheet: View, slideOffset: Float) {}
}
