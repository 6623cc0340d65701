/*
 * Animator listener that ignores every event; start, end, cancel and repeat all do nothing.
 */
package com.syribex.wcflyakeed.Activities

import android.animation.Animator

class SelectedGuestAnimatorListener2 : Animator.AnimatorListener {
    override fun onAnimationRepeat(animation: Animator) {}
    override fun onAnimationCancel(animation: Animator) {}
    override fun onAnimationStart(animation: Animator) {}
    override fun onAnimationEnd(animation: Animator) {}
}
