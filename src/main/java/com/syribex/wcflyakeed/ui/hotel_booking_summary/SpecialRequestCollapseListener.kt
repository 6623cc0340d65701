/*
 * Shrinks the special-request edit area frame by frame: each animated Int becomes its layout
 * height.
 */
package com.syribex.wcflyakeed.ui.hotel_booking_summary

import android.animation.ValueAnimator
import android.view.ViewGroup

class SpecialRequestCollapseListener(private val toggle: SpecialRequestToggleListener) :
    ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(valueAnimator: ValueAnimator?) {
        // The animator must come from ValueAnimator.ofInt; a null animator or non-Int value makes
        // this cast throw.
        val value = valueAnimator?.animatedValue as Int
        val anim: ViewGroup.LayoutParams =
            toggle.relSpecialRequestEdit.layoutParams
        anim.height = value
        toggle.relSpecialRequestEdit.layoutParams = anim
        toggle.relSpecialRequestEdit.requestLayout()
    }
}
