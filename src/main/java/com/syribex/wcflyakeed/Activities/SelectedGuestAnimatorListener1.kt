/*
 * Animator listener whose four callbacks are all empty, so attaching it reacts to no animation
 * event.
 */
package com.syribex.wcflyakeed.Activities

import android.animation.Animator

class SelectedGuestAnimatorListener1 :Animator.AnimatorListener {
    override fun onAnimationRepeat(animation: Animator) {}
    override fun onAnimationCancel(animation: Animator) {}
    override fun onAnimationStart(animation: Animator) {}
    override fun onAnimationEnd(animation: Animator) {}
}
