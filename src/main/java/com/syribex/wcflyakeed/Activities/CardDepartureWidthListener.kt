/*
 * Drives a card's width from an integer animation: on each frame the animated value becomes the
 * card's layout width, and requestLayout makes that width take effect.
 */
package com.syribex.wcflyakeed.Activities

import android.animation.ValueAnimator
import androidx.cardview.widget.CardView

class CardDepartureWidthListener(private val cardDeparture: CardView) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animator: ValueAnimator?) {
        val value = animator?.animatedValue as Int
        val layoutParams = cardDeparture.layoutParams
        layoutParams.width = value
        cardDeparture.layoutParams = layoutParams
        cardDeparture.requestLayout()
    }

}
