/*
 * Watches the looping bed animation on the hotel search screen. Once the activity's isFound flag
 * is set, it swaps in the found animation and plays it once. When that play ends, the listener
 * cancels the animation. The foundAnim flag lets this happen a single time, posting
 * BedFoundRunnable to run one second later.
 */
package com.syribex.wcflyakeed.Activities

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.os.Handler

import com.airbnb.lottie.LottieAnimationView
import com.syribex.wcflyakeed.Classes.FlyAkeedApp
import com.syribex.wcflyakeed.R
import com.syribex.wcflyakeed.utils.enums.AppTheme

internal class BedLoopAnimatorListener(internal val activity: SearchHotelsActivity) : AnimatorListenerAdapter() {
    override fun onAnimationRepeat(animation: Animator) {
        if (activity.isFound) {
            activity.findViewById<LottieAnimationView>(R.id.lottieLoadingBed).setAnimation("hotel_bed_found_mobile.json")
            if (FlyAkeedApp.getInstance()!!.appColorTheme != AppTheme.FLYAKEED)
                activity.findViewById<LottieAnimationView>(R.id.lottieLoadingBed)
                    .setAnimation("hotel_bed_found_mobile_dark_mode.json")
            // Zero repeats lets the found animation reach its end, which is what triggers
            // onAnimationEnd.
            activity.findViewById<LottieAnimationView>(R.id.lottieLoadingBed).repeatCount = 0
            activity.findViewById<LottieAnimationView>(R.id.lottieLoadingBed).playAnimation()
        }
    }

    override fun onAnimationEnd(animation: Animator) {
        if (activity.isFound) {
            animation.cancel()
            if (activity.foundAnim) {
                activity.foundAnim = false
                Handler().postDelayed(BedFoundRunnable(this), 1000)
            }
        }
    }
}
