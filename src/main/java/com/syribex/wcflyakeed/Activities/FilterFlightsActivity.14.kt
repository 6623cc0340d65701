package com.syribex.wcflyakeed.Activities

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.google.firebase.analytics.FirebaseAnalytics
import com.syribex.wcflyakeed.Classes.FlyAkeedApp
import com.syribex.wcflyakeed.Models.AirlineDetails
import com.syribex.wcflyakeed.R
import com.syribex.wcflyakeed.utils.SystemLib
import com.syribex.wcflyakeed.utils.toPriceFormat

class FilterFlightsActivity : MyMainCompatActivity() {
    /**
     * 0 sorts by time and 1 by price; the analytics log reports any non-zero value as "Price".
     */
    private var sortSelected: Int = 0 // Default is 0 Time, 1 Price
    private var isRoundTrip: Boolean = false
    lateinit var firebaseAnalytics: FirebaseAnalytics

    /**
     * Outbound flag if currently Outbound selection is in process.
     */
    internal var isOutbound = true
    /**
     * Fallback duration bounds: a selected duration of "0" is replaced by these when the result is
     * built.
     */
    private var defaultMinDuration: Float = 0.toFloat()
    private var defaultMaxDuration: Float = 0.toFloat()

    /**
     * Must be assigned before setFilter runs, or reading them throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var strSelectedMaxDuration: String
    private lateinit var strSelectedMinDuration: String
    private var dSelectedMaxPrice: Double = 0.toDouble()
    private var dSelectedMinPrice: Double = 0.toDouble()
    private val airlinesList = ArrayList<AirlineDetails>()

    /**
     * Stop Options
     */
    private var hasNonStops = false
    private var isNoStops = false
    private var hasOneStop = false
    private var isOneStop = false
    private var hasTwoOrMoreStops = false
    private var isTwoOrMoreStops = false

    private var isDawnSelected = false
    private var isMorningSelected = false
    private var isAfternoonSelected = false
    private var isEveningSelected = false

    /**
     * Flight Types
     */
    private var isCheapestSelected = false
    private var isAvailableSelected = false
    private var isWaitingSelected = false
    private var isPromoSelected = false
    /**
     * Changes Flags
     */
    private var isSortChanged = false
    private var isStopsChanged = false
    internal var isAirlinesChanged = false
    private var isDayChanged = false
    private var isDurationChanged = false
    private var isPriceRangeChanged = false
    private var isFlightTypeChanged = false
    /**
     * True when no stop option is selected; set by checkUncheckStops.
     */
    private var isUncheckAllStops = false

    /**
     * Returns the filter to the caller only when at least one stop option is on. Otherwise a
     * message is shown and the screen stays open, so no filter can exclude every flight by stops.
     */
    private fun setFilter() {
        if (isNoStops || isOneStop || isTwoOrMoreStops) {
            val resultIntent = Intent()
            resultIntent.putExtra("SORT_SELECTED", sortSelected)

            resultIntent.putExtra("IS_NONSTOP", isNoStops)
            resultIntent.putExtra("IS_ONESTOP", isOneStop)
            resultIntent.putExtra("IS_TWOMORESTOPS", isTwoOrMoreStops)
            resultIntent.putExtra("IS_DAWN", isDawnSelected)
            resultIntent.putExtra("IS_MORNING", isMorningSelected)
            resultIntent.putExtra("IS_AFTERNOON", isAfternoonSelected)
            resultIntent.putExtra("IS_EVENING", isEveningSelected)

            // "0" means no duration was chosen, so the default bound is sent instead. The value is
            // truncated: 7.9f becomes "7".
            if (strSelectedMinDuration == "0")
                strSelectedMinDuration = defaultMinDuration.toInt().toString()
            if (strSelectedMaxDuration == "0")
                strSelectedMaxDuration = defaultMaxDuration.toInt().toString()
            resultIntent.putExtra("SET_MIN_DURATION", strSelectedMinDuration)
            resultIntent.putExtra("SET_MAX_DURATION", strSelectedMaxDuration)

            resultIntent.putExtra("SET_MIN_PRICE", dSelectedMinPrice)
            resultIntent.putExtra("SET_MAX_PRICE", dSelectedMaxPrice)

            resultIntent.putExtra("IS_CHEAPEST", isCheapestSelected)
            resultIntent.putExtra("IS_AVAILABLE", isAvailableSelected)
            resultIntent.putExtra("IS_WAITING", isWaitingSelected)
            resultIntent.putExtra("IS_PROMO", isPromoSelected)

            // These flags tell the caller which filter groups were touched, separate from their
            // values.
            resultIntent.putExtra("IS_SORT_SELECTED", isSortChanged)
            resultIntent.putExtra("IS_STOP_SELECTED", isStopsChanged)
            resultIntent.putExtra("IS_AIRLINE_SELECTED", isAirlinesChanged)
            resultIntent.putExtra("IS_DAY_SELECTED", isDayChanged)
            resultIntent.putExtra("IS_DURATION_SELECTED", isDurationChanged)
            resultIntent.putExtra("IS_PRICE_RANGE_EDITED", isPriceRangeChanged)
            resultIntent.putExtra("IS_STATUS_SELECTED", isFlightTypeChanged)

            // Joins the market codes of selected airlines, e.g. "AA,BB," and then "AA,BB" after
            // the trailing comma is dropped. With nothing selected the result is an empty string.
            var airlinesSelected = ""
            val filteredAirlines = airlinesList.filter { it.isSelectedInFilter }
            filteredAirlines.forEach {
                airlinesSelected += it.marketCode + ","

            }
            airlinesSelected = airlinesSelected.dropLast(1)

            // Logged before finish() while the field values are still current.
            logFirebaseViewSearchResults(airlinesSelected)

            resultIntent.putExtra("AIRLINES", airlinesSelected)
            setResult(Activity.RESULT_OK, resultIntent)
            finish()
        } else {
            SystemLib.displayMessage(this, "", getString(R.string.please_select_stops))
        }
    }

    private fun logFirebaseViewSearchResults(strSelectedAirline: String) {
        // Throws if the app instance is null, as do the other !! lookups below.
        val departureDate = FlyAkeedApp.getInstance()!!.departureDate.time

        val returnDate = FlyAkeedApp.getInstance()!!.returnDate.time


        val strSorting = if (sortSelected == 0) "Time" else "Price"

        var strStops = ""
        strStops += if (hasNonStops) "No stops" else ""
        strStops += if (hasOneStop) " , One stop" else ""
        strStops += if (hasTwoOrMoreStops) ", 2+ stops" else ""


        var strTimes = ""
        strTimes += if (isDawnSelected) "Dawn" else ""
        strTimes += if (isMorningSelected) " , Morning" else ""
        strTimes += if (isAfternoonSelected) " , Afternoon" else ""
        strTimes += if (isEveningSelected) " , Evening" else ""

        var strTypes = ""
        strTypes += if (isCheapestSelected) "Cheapest" else ""
        strTypes += if (isAvailableSelected) " , Available" else ""
        strTypes += if (isWaitingSelected) " , Waiting" else ""
        strTypes += if (isPromoSelected) " , Promo" else ""

        val searchViewResults = Bundle()
        searchViewResults.putString("origin", FlyAkeedApp.getInstance()?.countryRouteFrom?.code)
        searchViewResults.putString("destination", FlyAkeedApp.getInstance()?.countryRouteTo?.code)
        searchViewResults.putString("start_date", SystemLib.apiDateFormatter.format(departureDate))
        // A return date is logged only for round trips.
        if (isRoundTrip)
            searchViewResults.putString("end_date", SystemLib.apiDateFormatter.format(returnDate))
        searchViewResults.putString("search_term", if (isRoundTrip) "Roundtrip" else "Oneway")
        searchViewResults.putString("sorting", strSorting)
        searchViewResults.putString("stops", strStops)
        searchViewResults.putString("types", strTypes)
        searchViewResults.putString("airlines", strSelectedAirline)
        searchViewResults.putString("time", strTimes)
        searchViewResults.putString("max_duration", strSelectedMaxDuration)
        searchViewResults.putString("max_price", dSelectedMaxPrice.toPriceFormat())
        searchViewResults.putString("min_price", dSelectedMinPrice.toPriceFormat())
        searchViewResults.putInt("number_of_passengers", FlyAkeedApp.getInstance()!!.numOfPassengers)
        searchViewResults.putString("travel_class", FlyAkeedApp.getInstance()!!.selectedCabins)
        searchViewResults.putString("currency", FlyAkeedApp.getInstance()!!.defaultCurrency!!.code)
        firebaseAnalytics.logEvent("view_search_results", searchViewResults)
    }

    private fun checkUncheckStops() {
        isUncheckAllStops = !(isNoStops || isOneStop || isTwoOrMoreStops)
    }

    /**
     * Consumes every menu item; only Home does anything, and it acts like Back.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> onBackPressed()
        }
        return true
    }

    private fun toggleAirlinesSelection() {
        val tvwAirlinesToggleSelect = findViewById<TextView>(R.id.tvwAirlinesToggleSelect)
        // The label shows the next action, so its current text picks the mode and is then flipped
        // to the opposite action.
        if (tvwAirlinesToggleSelect.text == getString(R.string.clear_all)) {
            findViewById<TextView>(R.id.tvwAirlinesToggleSelect).setText(R.string.select_all)
            loopAirlinesListViews(findViewById<LinearLayout>(R.id.tblAirlineDetails), "CLEAR")
        } else {
            findViewById<TextView>(R.id.tvwAirlinesToggleSelect).setText(R.string.clear_all)
            loopAirlinesListViews(findViewById<LinearLayout>(R.id.tblAirlineDetails), "SELECT_ALL")
        }
    }

    /**
     * The model flags change first and the check icons follow, so airlinesList and the rows agree.
     * Only RelativeLayout rows carry a check icon; other children are skipped. A null container
     * throws.
     */
    private fun loopAirlinesListViews(tblAirlineDetails: ViewGroup?, mode: String) {
        var childNumber = 0
        if (mode == "CLEAR") {
            airlinesList.forEach {
                it.isSelectedInFilter = false
            }
        } else {
            airlinesList.forEach {
                it.isSelectedInFilter = true
            }
        }

        val number = tblAirlineDetails!!.childCount
        while (childNumber < number) {
            val view = tblAirlineDetails.getChildAt(childNumber)

            if (view is RelativeLayout) {
                val imgCheckedAirline = view
                        .findViewById<ImageView>(R.id.imgCheckedAirline)

                if (mode == "CLEAR") {
                    imgCheckedAirline.visibility = View.GONE
                } else {
                    imgCheckedAirline.visibility = View.VISIBLE
                }
            }
            childNumber++
        }

        // The airline filter is reapplied only while the outbound leg is being chosen.
        if (isOutbound) {
            filterOutboundByAirlines()
        }

    }

}
