/*
 * Reacts only to the end of an Animation: it clears that animation from the supplied view, then
 * calls show on relEmptyDetails.
 */
package com.syribex.wcflyakeed.ui.transaction_details

import android.view.View
import android.view.animation.Animation
import com.syribex.wcflyakeed.databinding.ActivityTransactionDetailsContentRevampedBinding
import com.syribex.wcflyakeed.utils.show

internal class RelEmptyFadeInListener6(
    private val view: View,
    private val binding: ActivityTransactionDetailsContentRevampedBinding
) : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation) {}

    override fun onAnimationEnd(animation: Animation) {
        // The supplied view need not be relEmptyDetails itself; clearing is done on the view,
        // showing on the binding.
        view.clearAnimation()
        binding.relEmptyDetails.show()
    }

    override fun onAnimationRepeat(animation: Animation) {}
}
