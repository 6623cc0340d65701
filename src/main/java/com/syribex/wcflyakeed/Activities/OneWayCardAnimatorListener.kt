/*
 * Listens to the one-way card animation and, once it ends, clears all margins of the return card
 * when the app runs in English; a cancel is only logged.
 */
package com.syribex.wcflyakeed.Activities

import android.animation.Animator
import android.util.Log
import android.view.ViewGroup
import androidx.cardview.widget.CardView
import com.syribex.wcflyakeed.Classes.FlyAkeedApp

class OneWayCardAnimatorListener(private val cardReturn: CardView) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator?) {}
    override fun onAnimationEnd(animator: Animator?) {
        // Margins are reset only when the app instance exists and the card's params support
        // margins, so in other languages the card keeps its margins.
        if (FlyAkeedApp.getInstance() != null && FlyAkeedApp.getInstance()!!.isEnglish && cardReturn.layoutParams is ViewGroup.MarginLayoutParams) {
            (cardReturn.layoutParams as ViewGroup.MarginLayoutParams).setMargins(0, 0, 0, 0)
        }
    }

    override fun onAnimationCancel(animator: Animator?) {
        Log.e("ONE_WAY", "CANCELLED")
    }

    override fun onAnimationRepeat(animation: Animator?) {}

}
