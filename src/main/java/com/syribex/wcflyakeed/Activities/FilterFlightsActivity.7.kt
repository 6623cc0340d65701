package com.syribex.wcflyakeed.Activities

import android.widget.TextView
import com.syribex.wcflyakeed.ApiModels.InBound
import com.syribex.wcflyakeed.Models.AirlineDetails
import com.syribex.wcflyakeed.R
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date

class FilterFlightsActivity : MyMainCompatActivity() {
    private var sdFormatter: SimpleDateFormat

    private val dawnDepFrom: Date?
    private val dawnDepTo: Date?
    private val morningDepFrom: Date?
    private val morningDepTo: Date?
    private val afternoonDepFrom: Date?
    private val afternoonDepTo: Date?
    private val eveningDepFrom: Date?
    private val eveningDepTo: Date?

    private val airlinesList: ArrayList<AirlineDetails> = ArrayList()

    private val allInboundsFilteredByStops: ArrayList<InBound> = ArrayList()
    private val allInboundsFilteredByAirlines: ArrayList<InBound> = ArrayList()
    private val allInboundsFilteredByTime: ArrayList<InBound> = ArrayList()
    private val allInboundsFilteredByDuration: ArrayList<InBound> = ArrayList()
    private val allInboundsFilteredByPrice: ArrayList<InBound> = ArrayList()

    private var cheapestListInbound: ArrayList<InBound> = ArrayList()
    private var availableListInbound: ArrayList<InBound> = ArrayList()
    private var waitingListInbound: ArrayList<InBound> = ArrayList()
    private var promoListInbound: ArrayList<InBound> = ArrayList()

    /**
     * Filters the inbound flights by the selected airlines, counts them per departure window
     * and per flight type, and refreshes the related buttons, counters and range bars.
     */
    fun filterInboundByAirlines() {

        // First get selected stops and backup it
        allInboundsFilteredByAirlines.clear()
        // Starting from the stops result makes the airline filter stack on the stop filter.
        // Clearing first keeps repeated calls from duplicating entries.
        allInboundsFilteredByAirlines.addAll(allInboundsFilteredByStops)

        for (airlineDetails in airlinesList) {
            // Matches are collected into a separate list first because removing from
            // allInboundsFilteredByAirlines while iterating it would throw
            // ConcurrentModificationException.
            val inboundFilteredByAirlineName = ArrayList<InBound>()

            // Filter allInboundsFilteredByAirlines by market code
            for (inbound in allInboundsFilteredByAirlines) {
                if (inbound.marketCode == airlineDetails.marketCode) {
                    inboundFilteredByAirlineName.add(inbound)
                }
            }

            // Only unselected airlines remove flights. Flights whose marketCode matches no entry
            // in airlinesList are kept.
            if (!airlineDetails.isSelectedInFilter) {
                for (f in inboundFilteredByAirlineName) {
                    // Removal uses equals(), so every element equal to f is removed, not just one
                    // instance.
                    allInboundsFilteredByAirlines.removeAll { inbound -> inbound == f }
                }
            }
        }

        // The time, duration and price lists are reset to the airline result, so any earlier
        // selections in those filters are discarded.
        allInboundsFilteredByTime.clear()
        allInboundsFilteredByDuration.clear()
        allInboundsFilteredByPrice.clear()

        allInboundsFilteredByTime.addAll(allInboundsFilteredByAirlines)
        allInboundsFilteredByDuration.addAll(allInboundsFilteredByAirlines)
        allInboundsFilteredByPrice.addAll(allInboundsFilteredByAirlines)

        // Update the available days button backgrounds
        val allInboundForDawn = allInboundsFilteredByAirlines
            .count { inb ->
                val inboundDateTime = sdFormatter.parse(inb.depTime ?: "0000")
                // Both bounds are inclusive: a time equal to dawnDepFrom or dawnDepTo counts, so a
                // time on a bound shared by two windows is counted in both. A null dawnDepFrom
                // matches nothing.
                val isBetween = dawnDepFrom == inboundDateTime ||
                        (dawnDepFrom != null && dawnDepFrom!!.before(inboundDateTime)
                                && (dawnDepTo == inboundDateTime ||
                                (dawnDepTo != null && dawnDepTo!!.after(inboundDateTime))))

                isBetween
            }

        val allInboundForMorning = allInboundsFilteredByAirlines
            .count { inb ->
                val inboundDateTime = sdFormatter.parse(inb.depTime ?: "0000")
                val isBetween = morningDepFrom == inboundDateTime ||
                        (morningDepFrom != null && morningDepFrom!!.before(inboundDateTime)
                                && (morningDepTo == inboundDateTime ||
                                (morningDepTo != null && morningDepTo!!.after(inboundDateTime))))

                isBetween
            }

        val allInboundForAfternoon = allInboundsFilteredByAirlines
            .count { inb ->
                val inboundDateTime = sdFormatter.parse(inb.depTime ?: "0000")
                val isBetween = afternoonDepFrom == inboundDateTime ||
                        (afternoonDepFrom != null && afternoonDepFrom!!.before(inboundDateTime)
                                && (afternoonDepTo == inboundDateTime ||
                                (afternoonDepTo != null && afternoonDepTo!!.after(inboundDateTime))))

                isBetween
            }

        val allInboundForEvening = allInboundsFilteredByAirlines
            .count { inb ->
                val inboundDateTime = sdFormatter.parse(inb.depTime ?: "0000")
                val isBetween = eveningDepFrom == inboundDateTime ||
                        (eveningDepFrom != null && eveningDepFrom!!.before(inboundDateTime)
                                && (eveningDepTo == inboundDateTime ||
                                (eveningDepTo != null && eveningDepTo!!.after(inboundDateTime))))

                isBetween
            }

        updateAvailableDaysButtons(
            allInboundForDawn,
            allInboundForMorning,
            allInboundForAfternoon,
            allInboundForEvening)

        updateDurationRangeBar(null, allInboundsFilteredByAirlines)
        updatePriceRangeBar(null, allInboundsFilteredByAirlines)

        cheapestListInbound.clear()
        availableListInbound.clear()
        waitingListInbound.clear()
        promoListInbound.clear()

        cheapestListInbound.addAll(allInboundsFilteredByAirlines.filter { inbound -> inbound.isCheapest() })
        availableListInbound.addAll(allInboundsFilteredByAirlines.filter { inbound -> inbound.isAvailable() })
        // Waiting is the complement of available, so their counts always add up to the total.
        // Cheapest and promo may overlap with either.
        waitingListInbound.addAll(allInboundsFilteredByAirlines.filter { inbound -> !inbound.isAvailable() })
        promoListInbound.addAll(allInboundsFilteredByAirlines.filter { inbound -> inbound.hasPromo() })

        findViewById<TextView>(R.id.tvwCheapestCount).text =
            cheapestListInbound.size.toString()
        findViewById<TextView>(R.id.tvwAvailableCount).text =
            availableListInbound.size.toString()
        findViewById<TextView>(R.id.tvwWaitingCount).text =
            waitingListInbound.size.toString()
        findViewById<TextView>(R.id.tvwPromoCount).text =
            promoListInbound.size.toString()

        updateFlightTypeButtons(
            cheapestListInbound.size,
            availableListInbound.size,
            waitingListInbound.size,
            promoListInbound.size)

        // This shows the count after the stop and airline filters only.
        setFilterButtonText(allInboundsFilteredByAirlines.size)

    }

}
