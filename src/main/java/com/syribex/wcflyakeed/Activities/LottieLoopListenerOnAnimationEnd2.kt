/*
 * Runs one second after the no-flights animation ends, clearing the waitlist flags and recreating
 * the search screen.
 */
package com.syribex.wcflyakeed.Activities

internal class LottieLoopListenerOnAnimationEnd2(private val listener: LottieLoopListener) : Runnable {
    override fun run() {
        listener.activity.isWaitlistExpiring = false
        listener.activity.isWaitlistPriceChanged = false
        listener.activity.recreate()
    }
}
