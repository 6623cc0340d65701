/*
 * Keeps the cabins bottom sheet open: once a drag begins, onStateChanged puts the behavior back to
 * expanded, so the sheet cannot be dragged shut, and slide progress is ignored.
 */
package com.syribex.wcflyakeed.Activities

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior

class CabinsBottomSheetCallback
internal constructor(private val behavior: BottomSheetBehavior<*>) : BottomSheetBehavior.BottomSheetCallback() {

    override fun onStateChanged(bottomSheet: View, newState: Int) {
        if (newState == BottomSheetBehavior.STATE_DRAGGING) {
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    override fun onSlide(bottomSheet: View, slideOffset: Float) {}

}
