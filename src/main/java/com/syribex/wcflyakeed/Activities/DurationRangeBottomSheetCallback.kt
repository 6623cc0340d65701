/*
 * Pins the duration-range bottom sheet open: each time the user starts dragging, the state is set
 * back to expanded, so the sheet cannot be dragged closed, and sliding is not handled.
 */
package com.syribex.wcflyakeed.Activities

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior

class DurationRangeBottomSheetCallback
internal constructor(private val behavior: BottomSheetBehavior<*>) : BottomSheetBehavior.BottomSheetCallback() {

    override fun onStateChanged(bottomSheet: View, newState: Int) {
        if (newState == BottomSheetBehavior.STATE_DRAGGING) {
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    override fun onSlide(bottomSheet: View, slideOffset: Float) {}

}
