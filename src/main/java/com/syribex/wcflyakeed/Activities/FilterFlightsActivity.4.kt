package com.syribex.wcflyakeed.Activities

import android.widget.TextView
import com.syribex.wcflyakeed.ApiModels.Outbound
import com.syribex.wcflyakeed.Models.AirlineDetails
import com.syribex.wcflyakeed.R
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.Locale

class FilterFlightsActivity : MyMainCompatActivity() {
    /**
     * Parses only a time of day, so each Date falls on 1 January 1970 in the default time zone and
     * only the clock time is compared.
     */
    private var sdFormatter = SimpleDateFormat("HHmm", Locale.ENGLISH)
    private val dawnDepFrom: Date? = sdFormatter.parse("0000")
    private val dawnDepTo: Date? = sdFormatter.parse("0600")
    private val morningDepFrom: Date? = sdFormatter.parse("0600")
    private val morningDepTo: Date? = sdFormatter.parse("1200")
    private val afternoonDepFrom: Date? = sdFormatter.parse("1200")
    private val afternoonDepTo: Date? = sdFormatter.parse("1800")
    private val eveningDepFrom: Date? = sdFormatter.parse("1800")
    /**
     * 2359 is the inclusive upper bound, so every minute of the day falls in at least one band.
     */
    private val eveningDepTo: Date? = sdFormatter.parse("2359")
    private val airlinesList = ArrayList<AirlineDetails>()
    private val allOutboundsFilteredByStops = ArrayList<Outbound>()
    private val allOutboundsFilteredByAirlines = ArrayList<Outbound>()
    private val allOutboundsFilteredByTime = ArrayList<Outbound>()
    private val allOutboundsFilteredByDuration = ArrayList<Outbound>()
    private val allOutboundsFilteredByPrice = ArrayList<Outbound>()
    private var cheapestListOutbound = ArrayList<Outbound>()
    private var availableListOutbound = ArrayList<Outbound>()
    private var waitingListOutbound = ArrayList<Outbound>()
    private var promoListOutbound = ArrayList<Outbound>()

    // Drops the flights of deselected airlines, then recounts the flights per departure-time band
    // and per flight type and refreshes the related controls.
    fun filterOutboundByAirlines() {
        allOutboundsFilteredByAirlines.clear()
        // Starts from the stop-filtered list, so this filter narrows the stop result rather than
        // the full set.
        allOutboundsFilteredByAirlines.addAll(allOutboundsFilteredByStops)
        // Flights of each deselected airline are removed by marketCode; flights whose marketCode
        // matches no entry in airlinesList are kept.
        airlinesList.forEach { airlineDetails ->
            allOutboundsFilteredByAirlines.filter { it.marketCode == airlineDetails.marketCode }
                .apply {
                    if (!airlineDetails.isSelectedInFilter) {
                        forEach { outbound ->
                            allOutboundsFilteredByAirlines.removeAll { it.marketCode == outbound.marketCode }
                        }
                    }
                }

        }
        // The time, duration and price lists restart from the airline result, dropping any
        // narrowing they held before.
        allOutboundsFilteredByTime.clear()
        allOutboundsFilteredByDuration.clear()
        allOutboundsFilteredByPrice.clear()
        allOutboundsFilteredByTime.addAll(allOutboundsFilteredByAirlines)
        allOutboundsFilteredByDuration.addAll(allOutboundsFilteredByAirlines)
        allOutboundsFilteredByPrice.addAll(allOutboundsFilteredByAirlines)

        allOutboundsFilteredByAirlines.count {
            // A missing depTime is treated as midnight and counted as dawn; a string not in "HHmm"
            // form throws ParseException.
            val depTimeDate = sdFormatter.parse(it.depTime ?: "0000")
            // Since && binds tighter than ||, this reads from == t || (from < t && t <= to). Both
            // ends count, so departures at 0600, 1200 and 1800 are each counted in two bands.
            dawnDepFrom == depTimeDate || dawnDepFrom?.before(depTimeDate) == true && (dawnDepTo == depTimeDate || dawnDepTo?.after(depTimeDate) == true)
        }.apply {
            val nDawnFlightsFiltered = this

            allOutboundsFilteredByAirlines.count {
                val depTimeDate = sdFormatter.parse(it.depTime ?: "0000")
                morningDepFrom == depTimeDate || morningDepFrom?.before(depTimeDate) == true && (morningDepTo == depTimeDate || morningDepTo?.after(
                    depTimeDate
                ) == true)
            }.apply {
                val nMorningFlightsFiltered = this

                allOutboundsFilteredByAirlines.count {
                    val depTimeDate = sdFormatter.parse(it.depTime ?: "0000")
                    afternoonDepFrom == depTimeDate || afternoonDepFrom?.before(depTimeDate) == true && (afternoonDepTo == depTimeDate || afternoonDepTo?.after(
                        depTimeDate
                    ) == true)
                }.apply {
                    val nAfternoonFlightsFiltered = this
                    allOutboundsFilteredByAirlines.count {
                        val depTimeDate = sdFormatter.parse(it.depTime ?: "0000")
                        eveningDepFrom == depTimeDate || eveningDepFrom?.before(depTimeDate) == true && (eveningDepTo == depTimeDate || eveningDepTo?.after(
                            depTimeDate
                        ) == true)
                    }.apply {
                        updateAvailableDaysButtons(
                            nDawnFlightsFiltered,
                            nMorningFlightsFiltered,
                            nAfternoonFlightsFiltered,
                            this
                        )
                    }
                }
            }
        }
        updateDurationRangeBar(allOutboundsFilteredByAirlines, null)
        updatePriceRangeBar(allOutboundsFilteredByAirlines, null)

        // Cleared first because the addAll calls below append.
        cheapestListOutbound.clear()
        availableListOutbound.clear()
        waitingListOutbound.clear()
        promoListOutbound.clear()

        allOutboundsFilteredByAirlines.filter { it.isCheapest }.apply {
            val nCheapest = this.size
            cheapestListOutbound.addAll(this)
            findViewById<TextView>(R.id.tvwCheapestCount).text = nCheapest.toString()
        }
        allOutboundsFilteredByAirlines.filter { it.isAvailable_2 }.apply {
            val nAvailable = this.size
            availableListOutbound.addAll(this)
            findViewById<TextView>(R.id.tvwAvailableCount).text = nAvailable.toString()
        }
        // Available and waiting split the list on isAvailable_2, so their counts always sum to the
        // list size. Cheapest and promo flights may also appear in either.
        allOutboundsFilteredByAirlines.filter { !it.isAvailable_2 }.apply {
            val nWaiting = this.size
            waitingListOutbound.addAll(this)
            findViewById<TextView>(R.id.tvwWaitingCount).text = nWaiting.toString()
        }
        allOutboundsFilteredByAirlines.filter { it.hasPromo() }.apply {
            val nPromo = this.size
            promoListOutbound.addAll(this)
            findViewById<TextView>(R.id.tvwPromoCount).text = nPromo.toString()
        }

        updateFlightTypeButtons(
            cheapestListOutbound.size,
            availableListOutbound.size,
            waitingListOutbound.size,
            promoListOutbound.size
        )

        setFilterButtonText(allOutboundsFilteredByAirlines.size)
    }

}
