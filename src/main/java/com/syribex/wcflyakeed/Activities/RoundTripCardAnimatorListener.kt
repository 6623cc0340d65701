/*
 * Listens to the round-trip card animation and, as it starts, gives the return card a 29-pixel
 * left margin in English or a 29-pixel right margin otherwise; a cancel is only logged.
 */
package com.syribex.wcflyakeed.Activities

import android.animation.Animator
import android.util.Log
import android.view.ViewGroup
import androidx.cardview.widget.CardView
import com.syribex.wcflyakeed.Classes.FlyAkeedApp

class RoundTripCardAnimatorListener(private val cardReturn: CardView) : Animator.AnimatorListener {
    override fun onAnimationStart(animator: Animator?) {
        if (cardReturn.layoutParams is ViewGroup.MarginLayoutParams) {
            val marginLayoutParams = cardReturn.layoutParams as ViewGroup.MarginLayoutParams
            // Without an app instance the language check fails, so the right margin is used, as
            // for non-English.
            if (FlyAkeedApp.getInstance() != null && FlyAkeedApp.getInstance()!!.isEnglish) {
                marginLayoutParams.setMargins(29, 0, 0, 0)
            } else {
                marginLayoutParams.setMargins(0, 0, 29, 0)
            }
        }
    }

    override fun onAnimationEnd(animation: Animator?) {}
    override fun onAnimationCancel(animator: Animator?) {
        Log.e("ROUND_TRIP", "CANCELLED")
    }

    override fun onAnimationRepeat(animation: Animator?) {}

}
