/*
 * Responds to the end of another animation by hiding the departures list and fading the loading
 * panel in over 200 ms. The panel is made VISIBLE in the inner start callback, so it is drawn
 * while the fade-in runs instead of staying gone.
 */
package com.syribex.wcflyakeed.Activities

import android.animation.Animator
import android.view.View
import android.widget.RelativeLayout

import androidx.recyclerview.widget.RecyclerView

import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo
import com.syribex.wcflyakeed.R

internal class LoadingFadeInListener(private val activity: OutboundFlightsActivity) : Animator.AnimatorListener {
    override fun onAnimationEnd(animation: Animator?) {
        // The list is hidden only after the outer animation ends, so it stays on screen until
        // then.
        activity.findViewById<RecyclerView>(R.id.rvwDepartures).visibility = View.GONE
        YoYo.with(Techniques.FadeIn)
                .duration(200)
                .withListener(object : Animator.AnimatorListener {
                    override fun onAnimationRepeat(p0: Animator?) {

                    }

                    override fun onAnimationEnd(p0: Animator?) {

                    }

                    override fun onAnimationCancel(p0: Animator?) {

                    }

                    override fun onAnimationStart(p0: Animator?) {
                        // Without this, a panel left GONE by LoadingFadeOutListener would fade in
                        // invisibly.
                        activity.findViewById<RelativeLayout>(R.id.relLoadingFlights).visibility = View.VISIBLE
                    }
                })
                .playOn(activity.findViewById<RelativeLayout>(R.id.relLoadingFlights))
    }

    override fun onAnimationRepeat(p0: Animator?) {
    }

    override fun onAnimationCancel(p0: Animator?) {
    }

    override fun onAnimationStart(p0: Animator?) {
    }
}
