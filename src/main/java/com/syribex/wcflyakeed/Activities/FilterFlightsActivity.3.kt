package com.syribex.wcflyakeed.Activities

import android.widget.TextView
import com.syribex.wcflyakeed.ApiModels.Outbound
import com.syribex.wcflyakeed.R
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date

class FilterFlightsActivity : MyMainCompatActivity() {

    private lateinit var sdFormatter : SimpleDateFormat

    private val allOutboundArraylist: ArrayList<Outbound>
    private val allOutboundsFilteredByStops: ArrayList<Outbound>
    private val allOutboundsFilteredByAirlines: ArrayList<Outbound>
    private val allOutboundsFilteredByTime: ArrayList<Outbound>
    private val allOutboundsFilteredByDuration: ArrayList<Outbound>
    private val allOutboundsFilteredByPrice: ArrayList<Outbound>

    // boolean which indicates if only flights with No stops
    private var isNoStops = false
    // boolean which indicates if flights with one Stop added
    private var isOneStop = false
    // boolean which indicates if flights with two or more Stops added
    private var isTwoOrMoreStops = false

    // the start and end times of the departure time bands
    private val dawnDepFrom: Date?
    private val dawnDepTo: Date?
    private val morningDepFrom: Date?
    private val morningDepTo: Date?
    private val afternoonDepFrom: Date?
    private val afternoonDepTo: Date?
    private val eveningDepFrom: Date?
    private val eveningDepTo: Date?

    // outbounds marked as cheapest
    private lateinit var cheapestListOutbound: ArrayList<Outbound>
    // outbounds that are available
    private lateinit var availableListOutbound: ArrayList<Outbound>
    // outbounds that are on the waiting list
    private lateinit var waitingListOutbound: ArrayList<Outbound>
    // outbounds that have a promo
    private lateinit var promoListOutbound: ArrayList<Outbound>

    /**
     * Rebuilds every filter list from the stop checkboxes, then refreshes the airline, time-band,
     * duration, price and flight-type widgets to match. Every lateinit list here, and sdFormatter,
     * must be set first or this throws.
     */
    private fun filterOutboundByStops() {
        // remove all the previous elements
        allOutboundsFilteredByStops.clear()
        // The stop flags add to each other. The three stop groups do not overlap, so no flight is
        // added twice. With no flag set, the result and every list below end up empty.
        if (isNoStops)
            allOutboundsFilteredByStops.addAll(allOutboundArraylist.filter { it.stops == 0 })
        if (isOneStop)
            allOutboundsFilteredByStops.addAll(allOutboundArraylist.filter { it.stops == 1 })
        if (isTwoOrMoreStops)
            allOutboundsFilteredByStops.addAll(allOutboundArraylist.filter { it.stops > 1 })

        // reset the other filter lists to the flights filtered by stops
        allOutboundsFilteredByAirlines.clear()
        allOutboundsFilteredByTime.clear()
        allOutboundsFilteredByDuration.clear()
        allOutboundsFilteredByPrice.clear()
        allOutboundsFilteredByAirlines.addAll(allOutboundsFilteredByStops)
        allOutboundsFilteredByTime.addAll(allOutboundsFilteredByStops)
        allOutboundsFilteredByDuration.addAll(allOutboundsFilteredByStops)
        allOutboundsFilteredByPrice.addAll(allOutboundsFilteredByStops)

        updateAvailableAirlines(allOutboundsFilteredByStops, null)

        // calculate the number of flights on each dep time bracket
        val nDawnFlightsFiltered = allOutboundsFilteredByStops.filter {
            // A missing departure time is parsed as "0000" so that parse always gets a string. A
            // time the pattern cannot read makes parse throw a ParseException, which nothing here
            // catches.
            val depTime = if (it.depTime == null) "0000" else it.depTime
            val date = sdFormatter.parse(depTime)
            dawnDepFrom == date ||
                    (dawnDepFrom?.before(date) == true && dawnDepTo==date) ||
                    dawnDepTo?.after(date) == true
        }.size

        val nMorningFlightsFiltered = allOutboundsFilteredByStops.filter {
            val depTime = if (it.depTime == null) "0000" else it.depTime
            val date = sdFormatter.parse(depTime)
            morningDepFrom == date ||
                    (morningDepFrom?.before(date) == true && morningDepTo==date) ||
                    morningDepTo?.after(date) == true
        }.size

        val nAfternoonFlightsFiltered = allOutboundsFilteredByStops.filter {
            val depTime = if (it.depTime == null) "0000" else it.depTime
            val date = sdFormatter.parse(depTime)
            afternoonDepFrom == date ||
                    (afternoonDepFrom?.before(date) == true && afternoonDepTo==date) ||
                    afternoonDepTo?.after(date) == true
        }.size

        val nEveningFlightsFiltered = allOutboundsFilteredByStops.filter {
            val depTime = if (it.depTime == null) "0000" else it.depTime
            val date = sdFormatter.parse(depTime)
            eveningDepFrom == date ||
                    (eveningDepFrom?.before(date) == true && eveningDepTo==date) ||
                    eveningDepTo?.after(date) == true
        }.size

        // Each count is worked out on its own, so one flight can be counted in more than one band.
        updateAvailableDaysButtons(
            nDawnFlightsFiltered,
            nMorningFlightsFiltered,
            nAfternoonFlightsFiltered,
            nEveningFlightsFiltered
        )

        updateDurationRangeBar(allOutboundsFilteredByStops,null)

        updatePriceRangeBar(allOutboundsFilteredByStops, null)

        //Update number of cheapest, available, waiting, and with promo outbounds
        cheapestListOutbound.clear()
        availableListOutbound.clear()
        waitingListOutbound.clear()
        promoListOutbound.clear()
        cheapestListOutbound.addAll(allOutboundsFilteredByStops.filter { it.isCheapest })
        availableListOutbound.addAll(allOutboundsFilteredByStops.filter { it.isAvailable_2 })
        // Waiting is the complement of available, so these two counts always add up to the
        // stop-filtered total.
        waitingListOutbound.addAll(allOutboundsFilteredByStops.filter { !it.isAvailable_2 })
        promoListOutbound.addAll(allOutboundsFilteredByStops.filter { it.hasPromo() })
        findViewById<TextView>(R.id.tvwCheapestCount).text = cheapestListOutbound.size.toString()
        findViewById<TextView>(R.id.tvwAvailableCount).text = availableListOutbound.size.toString()
        findViewById<TextView>(R.id.tvwWaitingCount).text = waitingListOutbound.size.toString()
        findViewById<TextView>(R.id.tvwPromoCount).text = promoListOutbound.size.toString()

        // The counts passed here are the same sizes just written to the text views above.
        updateFlightTypeButtons(
            cheapestListOutbound.size,
            availableListOutbound.size,
            waitingListOutbound.size,
            promoListOutbound.size
        )
        //Update row in general filters
        setFilterButtonText(allOutboundsFilteredByStops.size)
    }

}
