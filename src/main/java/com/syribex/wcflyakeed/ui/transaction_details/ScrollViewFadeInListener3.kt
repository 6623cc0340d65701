/*
 * Listener for an Animation that does nothing until the animation ends, then clears it and shows
 * scrollViewTransactionDetails.
 */
package com.syribex.wcflyakeed.ui.transaction_details

import android.view.View
import android.view.animation.Animation
import com.syribex.wcflyakeed.databinding.ActivityTransactionDetailsContentRevampedBinding
import com.syribex.wcflyakeed.utils.show

internal class ScrollViewFadeInListener3(
    private val view: View,
    private val binding: ActivityTransactionDetailsContentRevampedBinding
) : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation) {}

    override fun onAnimationEnd(animation: Animation) {
        // The view passed in is the one cleared; the binding supplies the scroll view that is then
        // shown.
        view.clearAnimation()
        binding.scrollViewTransactionDetails.show()
    }

    override fun onAnimationRepeat(animation: Animation) {}
}
