/*
 * Holds the BottomSheetBehavior it was built with. As soon as that behavior reports
 * STATE_DRAGGING, it writes STATE_EXPANDED back to the same behavior. Slide offsets are ignored.
 */
package com.syribex.wcflyakeed.ui.booking_details

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior

class BottomSheetStateCallback internal constructor(private val behavior: BottomSheetBehavior<*>) : BottomSheetBehavior.BottomSheetCallback() {

    // Keeps the sheet expanded instead of letting it be dragged down.
    override fun onStateChanged(bottomSheet: View, newState: Int) {
        if (newState == BottomSheetBehavior.STATE_DRAGGING) {
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    override fun onSlide(bottomSheet: View, slideOffset: Float) {

    }
}
