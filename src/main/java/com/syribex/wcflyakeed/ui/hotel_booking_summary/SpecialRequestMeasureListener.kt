/*
 * Records the edit area's natural height after its first layout pass, collapses it to zero, then
 * unregisters, so measurement runs once.
 */
package com.syribex.wcflyakeed.ui.hotel_booking_summary

import android.view.ViewTreeObserver
import android.widget.RelativeLayout
import kotlin.jvm.internal.Ref

class SpecialRequestMeasureListener(
    private val nSizeSpecialRequest: Ref.IntRef,
    private val relSpecialRequestEdit: RelativeLayout
) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        // Read before zeroing; this value becomes the expand target for the toggle listener.
        nSizeSpecialRequest.element = relSpecialRequestEdit.height
        relSpecialRequestEdit.layoutParams.height = 0
        relSpecialRequestEdit.requestLayout()
        relSpecialRequestEdit.viewTreeObserver.removeOnGlobalLayoutListener(this)
    }
}
