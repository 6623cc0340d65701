/*
 * Resizes a card frame by frame: the integer value of the running animation is written into the
 * card's layout width, and requestLayout applies the new width.
 */
package com.syribex.wcflyakeed.Activities

import android.animation.ValueAnimator
import androidx.cardview.widget.CardView

class CardWidthUpdateListener(private val cardDeparture: CardView) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(valueAnimator: ValueAnimator?) {
        val value = valueAnimator?.animatedValue as Int
        val layoutParams = cardDeparture.layoutParams
        layoutParams.width = value
        cardDeparture.layoutParams = layoutParams
        cardDeparture.requestLayout()
    }

}
