/*
 * Drives the search screen's Lottie loading loop: at each repeat it checks the activity's result
 * flags and swaps in a one-shot result animation. When that animation ends, it posts one of two
 * actions one second later: opening the outbound flights screen, or rebuilding the search screen.
 */
package com.syribex.wcflyakeed.Activities

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.os.Handler
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo
import com.syribex.wcflyakeed.Classes.FlyAkeedApp
import com.syribex.wcflyakeed.R
import com.syribex.wcflyakeed.utils.enums.AppTheme

class LottieLoopListener(internal val activity: SearchFlightActivity) : AnimatorListenerAdapter() {

    /**
     * Checked only at loop boundaries, so a result switch waits for the current cycle to finish;
     * isFound wins when both flags are set.
     */
    override fun onAnimationRepeat(animation: Animator) {
        if (activity.isFound) {
            activity.findViewById<LottieAnimationView>(R.id.lottieLoading).setAnimation("searching_flights_found.json")
            // The light asset is loaded first and replaced by the dark-mode one whenever the theme
            // is anything other than FLYAKEED.
            if (FlyAkeedApp.instance!!.appColorTheme != AppTheme.FLYAKEED) {
                activity.findViewById<LottieAnimationView>(R.id.lottieLoading).setAnimation("searching_flights_found_dark_mode.json")
            }
            // Zero repeats makes the new animation play once and then end, which is what brings
            // control to onAnimationEnd below.
            activity.findViewById<LottieAnimationView>(R.id.lottieLoading).repeatCount = 0
            activity.findViewById<LottieAnimationView>(R.id.lottieLoading).playAnimation()
        } else if (activity.hasNoFlightsFound) {
            activity.findViewById<LottieAnimationView>(R.id.lottieLoading).setAnimation("search_results_seats_waitlist.json")
            activity.findViewById<LottieAnimationView>(R.id.lottieLoading).repeatCount = 0
            activity.findViewById<LottieAnimationView>(R.id.lottieLoading).playAnimation()
            activity.findViewById<TextView>(R.id.tvwSearchingFlightsLabel).text = activity.getString(R.string.no_flights_found_)
            YoYo.with(Techniques.Pulse).duration(500).playOn(activity.findViewById<TextView>(R.id.tvwSearchingFlightsLabel))
        }
    }

    /**
     * Each branch acts once: isResultAnimationDisplayed is set before posting, so later end events
     * cannot queue a second runnable; with neither flag set nothing happens.
     */
    override fun onAnimationEnd(animation: Animator) {
        if (activity.isFound) {
            animation.cancel()
            if (!activity.isResultAnimationDisplayed) {
                activity.isResultAnimationDisplayed = true
                Handler().postDelayed(LottieLoopListenerOnAnimationEnd1(this), 1000)
            }
        } else if (activity.hasNoFlightsFound) {
            animation.cancel()
            if (!activity.isResultAnimationDisplayed) {
                activity.isResultAnimationDisplayed = true
                Handler().postDelayed(LottieLoopListenerOnAnimationEnd2(this), 1000)
            }
        }
    }
}
