package com.syribex.wcflyakeed.Activities

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.google.firebase.analytics.FirebaseAnalytics
import com.syribex.wcflyakeed.ApiModels.Outbound
import com.syribex.wcflyakeed.Classes.FlyAkeedApp
import com.syribex.wcflyakeed.Fragments.FlexibleDatesFragment
import com.syribex.wcflyakeed.RealmModels.CountryRoute
import com.syribex.wcflyakeed.utils.SystemLib
import java.util.Calendar

class OutboundFlightsActivity : AppCompatActivity(), FlexibleDatesFragment.OnFragmentInteractionListener {



    private var nDawnFlights = 0//00:00 - 04:59
    private var nMorningFlights = 0//05:00 - 11:59
    private var nAfternoonFlights = 0//12:00 - 17:59
    private var nEveningFlights = 0//18:00 - 23:59
    private lateinit var firebaseAnalytics: FirebaseAnalytics
    private var countryFrom: CountryRoute? = null
    private var countryTo: CountryRoute? = null
    private var calendarDeparture: Calendar? = null
    private var isRoundTrip = false



    /**
     * calendarDeparture, countryFrom, countryTo and the default currency must be set first, since
     * a null in any of them throws. The return date is always read but logged only for round
     * trips.
     */
    private fun logAppEvents(numOfRenders: Int) {
        val startDate = calendarDeparture!!.time
        val endDate = FlyAkeedApp.getInstance()!!.getReturnDate().time
        val startDateStr = SystemLib.apiDateFormatter.format(startDate)
        val endDateStr = SystemLib.apiDateFormatter.format(endDate)
        val tripType = if (isRoundTrip) "Roundtrip" else "Oneway"
        val bundle = Bundle()
        bundle.putString(FirebaseAnalytics.Param.START_DATE, startDateStr)
        if (isRoundTrip)
            bundle.putString(FirebaseAnalytics.Param.END_DATE, endDateStr)
        bundle.putString(FirebaseAnalytics.Param.ORIGIN, countryFrom!!.code)
        bundle.putString(FirebaseAnalytics.Param.DESTINATION, countryTo!!.code)
        bundle.putInt(
            FirebaseAnalytics.Param.NUMBER_OF_PASSENGERS,
            FlyAkeedApp.getInstance()!!.getNumOfPassengers()
        )
        bundle.putString(
            FirebaseAnalytics.Param.TRAVEL_CLASS,
            FlyAkeedApp.getInstance()!!.getSelectedCabins()
        )
        bundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, "Available")
        bundle.putString(FirebaseAnalytics.Param.SEARCH_TERM, tripType)
        bundle.putString(
            FirebaseAnalytics.Param.CURRENCY,
            FlyAkeedApp.getInstance()!!.getDefaultCurrency()!!.code
        )
        // Custom key holding the result count, e.g. "outbound_result: 12".
        bundle.putString("content", "outbound_result: " + numOfRenders)
        bundle.putString(
            FirebaseAnalytics.Param.TRANSACTION_ID,
            FlyAkeedApp.getInstance()!!.getSessionId()
        )
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.VIEW_ITEM_LIST, bundle)
    }



    private fun countDayTypes(render: Outbound) {
        // depTime must hold at least four digits as HHmm; a shorter or non-numeric value throws,
        // and an hour outside 0..23 lands in no bucket. Null or empty adds nothing.
        if (render.depTime != null && !render.depTime!!.isEmpty()) {
            // depTime is read as HHmm
            val hour = Integer.valueOf(render.depTime!!.substring(0, 2))
            val minute = Integer.valueOf(render.depTime!!.substring(2, 4))
            // Buckets are tried in this order and a flight counts in at most one; "0430" gives
            // hour 4, minute 30 and is counted as dawn.
            if (hour in 0..3 || hour == 4 && minute <= 59) {
                nDawnFlights++
            } else if (hour in 5..10 || hour == 11 && minute <= 59) {
                nMorningFlights++
            } else if (hour in 12..16 || hour == 17 && minute <= 59) {
                nAfternoonFlights++
            } else if (hour in 18..23 || hour == 23 && minute <= 59) {
                nEveningFlights++
            }
        }
    }
}
