/*
 * Starts revealing the inbound flight list: as the list's animation begins, the RecyclerView is
 * made visible and the loading panel fades out over 200 ms. It reverses ListHiddenListener, whose
 * fade-in made the panel visible.
 */
package com.syribex.wcflyakeed.Activities

import android.animation.Animator
import android.view.View
import android.widget.RelativeLayout

import androidx.recyclerview.widget.RecyclerView

import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo
import com.syribex.wcflyakeed.R

class ListShownListener(private val activity: InboundFlightsActivity) : Animator.AnimatorListener{

    override fun onAnimationStart(animation: Animator) {
        activity.findViewById<RecyclerView>(R.id.rvwInbounds).visibility = View.VISIBLE

        YoYo.with(Techniques.FadeOut).duration(200).withListener(object : Animator.AnimatorListener{
            override fun onAnimationStart(animation: Animator) {

            }

            override fun onAnimationEnd(animation: Animator) {
                // GONE is set only after the fade completes, so the panel stays on screen for the
                // whole fade-out and then frees its layout space.
                activity.findViewById<RelativeLayout>(R.id.relLoadingFlights).visibility = View.GONE
            }

            override fun onAnimationCancel(animation: Animator) {

            }

            override fun onAnimationRepeat(animation: Animator) {

            }
        }).playOn(activity.findViewById<RelativeLayout>(R.id.relLoadingFlights))
    }

    override fun onAnimationEnd(animation: Animator) {

    }

    override fun onAnimationCancel(animation: Animator) {

    }

    override fun onAnimationRepeat(animation: Animator) {

    }
}
