/*
 * Runs one second after the found-flights animation ends. It opens OutboundFlightsActivity with
 * the change-request context and stores both flexible-date lists as JSON in the app object, then
 * clears the waitlist flags.
 */
package com.syribex.wcflyakeed.Activities

import android.content.Intent
import com.syribex.wcflyakeed.Classes.FlyAkeedApp

internal class LottieLoopListenerOnAnimationEnd1(private val listener: LottieLoopListener) : Runnable {
    override fun run() {
        val flightsIntent = Intent(listener.activity, OutboundFlightsActivity::class.java)
        flightsIntent.putExtra("IS_CHANGE_REQUEST", listener.activity.isChangeRequestSearch)
        flightsIntent.putExtra("CHANGE_REQ_AIRLINE", listener.activity.strAirlineIataForChangeReq)
        // Recommended flight numbers are passed only for an expiring or price-changed waitlist
        // search; the return number also requires a round trip.
        if (listener.activity.isWaitlistExpiring || listener.activity.isWaitlistPriceChanged) {
            flightsIntent.putExtra("DEP_FLIGHT_NO", listener.activity.recommendedDepFlightNo)
            if (listener.activity.isRoundtrip) {
                flightsIntent.putExtra("RET_FLIGHT_NO", listener.activity.recommendedRetFlightNo)
            }
        }
        val app = FlyAkeedApp.instance
        app?.saveFlexibleDatesOutbound(listener.activity.gson.toJson(listener.activity.flexibleDateItemsOutbound))
        app?.saveFlexibleDatesInbound(listener.activity.gson.toJson(listener.activity.flexibleDateItemsInbound))
        listener.activity.startActivity(flightsIntent)
        // The flags are cleared only after the intent has been built from them.
        listener.activity.isWaitlistExpiring = false
        listener.activity.isWaitlistPriceChanged = false
    }
}
