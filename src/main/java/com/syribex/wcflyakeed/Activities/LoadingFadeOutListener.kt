/*
 * Mirrors LoadingFadeInListener. When another animation starts, it shows the departures list and
 * fades the loading panel out over 200 ms. The panel becomes GONE only in the inner end callback,
 * so it stays visible while fading and then stops taking layout space.
 */
package com.syribex.wcflyakeed.Activities

import android.animation.Animator
import android.view.View
import android.widget.RelativeLayout

import androidx.recyclerview.widget.RecyclerView

import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo
import com.syribex.wcflyakeed.R

internal class LoadingFadeOutListener(private val activity: OutboundFlightsActivity) : Animator.AnimatorListener {
    override fun onAnimationRepeat(p0: Animator?) {

    }

    override fun onAnimationEnd(p0: Animator?) {
    }

    override fun onAnimationCancel(p0: Animator?) {
    }

    override fun onAnimationStart(p0: Animator?) {
        // The list is shown at the outer start, so it sits beneath the fading panel rather than
        // appearing after it.
        activity.findViewById<RecyclerView>(R.id.rvwDepartures).visibility = View.VISIBLE
        YoYo.with(Techniques.FadeOut)
                .duration(200)
                .withListener(object : Animator.AnimatorListener {
                    override fun onAnimationRepeat(p0: Animator?) {

                    }

                    override fun onAnimationEnd(p0: Animator?) {
                        activity.findViewById<RelativeLayout>(R.id.relLoadingFlights).visibility = View.GONE
                    }

                    override fun onAnimationCancel(p0: Animator?) {

                    }

                    override fun onAnimationStart(p0: Animator?) {

                    }
                })
                .playOn(activity.findViewById<RelativeLayout>(R.id.relLoadingFlights))
    }
}
