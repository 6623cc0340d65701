/*
 * Stops the time-range bottom sheet from being dragged away: when a drag starts, the behavior is
 * forced straight back to expanded, and slide offsets are left unused.
 */
package com.syribex.wcflyakeed.Activities

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior

class TimeRangeBottomSheetCallback
internal constructor(private val behavior: BottomSheetBehavior<*>) : BottomSheetBehavior.BottomSheetCallback() {

    override fun onStateChanged(bottomSheet: View, newState: Int) {
        if (newState == BottomSheetBehavior.STATE_DRAGGING) {
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    override fun onSlide(bottomSheet: View, slideOffset: Float) {}

}
