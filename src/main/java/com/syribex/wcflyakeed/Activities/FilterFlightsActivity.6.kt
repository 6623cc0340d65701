package com.syribex.wcflyakeed.Activities

import android.widget.TextView
import com.crystal.crystalrangeseekbar.widgets.CrystalRangeSeekbar
import com.syribex.wcflyakeed.ApiModels.InBound
import com.syribex.wcflyakeed.ApiModels.Outbound
import com.syribex.wcflyakeed.R
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date

class FilterFlightsActivity : MyMainCompatActivity() {
    /**
     * Parses compact times such as "0930". A malformed depTime makes parse throw ParseException.
     */
    private var sdFormatter: SimpleDateFormat = SimpleDateFormat("HHmm")

    private var isCheapestSelected: Boolean = false
    private var isAvailableSelected: Boolean = false
    private var isWaitingSelected: Boolean = false
    private var isPromoSelected: Boolean = false

    /**
     * The bounds are parsed with "HH:mm" and flight times with "HHmm". Both give a time on the
     * same default date in the default time zone, so before/after/equals compare only the time of
     * day.
     */
    private val dawnDepFrom: Date? = SimpleDateFormat("HH:mm").parse("00:00")
    private val dawnDepTo: Date? = SimpleDateFormat("HH:mm").parse("06:00")
    private val morningDepFrom: Date? = SimpleDateFormat("HH:mm").parse("06:00")
    private val morningDepTo: Date? = SimpleDateFormat("HH:mm").parse("12:00")
    private val afternoonDepFrom: Date? = SimpleDateFormat("HH:mm").parse("12:00")
    private val afternoonDepTo: Date? = SimpleDateFormat("HH:mm").parse("18:00")
    private val eveningDepFrom: Date? = SimpleDateFormat("HH:mm").parse("18:00")
    /**
     * The last band ends at 23:59, so a 23:59 departure is counted in the evening.
     */
    private val eveningDepTo: Date? = SimpleDateFormat("HH:mm").parse("23:59")

    private val allOutboundsFilteredByDuration = ArrayList<Outbound>()
    private val allOutboundsFilteredByPrice = ArrayList<Outbound>()

    private val allInboundArraylist = ArrayList<InBound>()
    private val allInboundsFilteredByStops = ArrayList<InBound>()
    private val allInboundsFilteredByAirlines = ArrayList<InBound>()
    private val allInboundsFilteredByTime = ArrayList<InBound>()
    private val allInboundsFilteredByDuration = ArrayList<InBound>()
    private val allInboundsFilteredByPrice = ArrayList<InBound>()

    private var cheapestListOutbound = ArrayList<Outbound>()
    private var availableListOutbound = ArrayList<Outbound>()
    private var waitingListOutbound = ArrayList<Outbound>()
    private var promoListOutbound = ArrayList<Outbound>()

    private var cheapestListInbound = ArrayList<InBound>()
    private var availableListInbound = ArrayList<InBound>()
    private var waitingListInbound = ArrayList<InBound>()
    private var promoListInbound = ArrayList<InBound>()

    private fun filterOutboundByPrice(){
        allOutboundsFilteredByPrice.clear()

        val minPriceStr = findViewById<CrystalRangeSeekbar>(R.id.crsPriceRange).selectedMinValue
        val minPrice: Double = minPriceStr.toDouble()

        val maxPriceStr = findViewById<CrystalRangeSeekbar>(R.id.crsPriceRange).selectedMaxValue
        val maxPrice: Double = maxPriceStr.toDouble()

        // Only available flights are limited by the price range
        allOutboundsFilteredByDuration.forEach {
            val price = it.computedPrice
            // Only available flights must fall inside the price range. Waiting (unavailable)
            // flights always pass, whatever their price.
            if (it.isAvailable_2)
            {
                // Both ends are inclusive. With a range of 100..250, prices of 100 and 250 are
                // both kept.
                if (price >= minPrice && price <= maxPrice)
                    allOutboundsFilteredByPrice.add(it);
            }
            else
                allOutboundsFilteredByPrice.add(it);
        }

        //Update Buttons Count
        cheapestListOutbound.clear()
        availableListOutbound.clear()
        waitingListOutbound.clear()
        promoListOutbound.clear()

        // The groups can overlap. A flight can be cheapest, available and promo at once, so the
        // four counts can add up to more than the filtered list.
        cheapestListOutbound.addAll(allOutboundsFilteredByPrice.filter { it.isCheapest })
        availableListOutbound.addAll(allOutboundsFilteredByPrice.filter { it.isAvailable_2 })
        // Waiting is the exact complement of available, so these two counts add up to the filtered
        // list size.
        waitingListOutbound.addAll(allOutboundsFilteredByPrice.filter { !it.isAvailable_2 })
        promoListOutbound.addAll(allOutboundsFilteredByPrice.filter { it.hasPromo() })

        findViewById<TextView>(R.id.tvwCheapestCount).text = cheapestListOutbound.size.toString()
        findViewById<TextView>(R.id.tvwAvailableCount).text = availableListOutbound.size.toString()
        findViewById<TextView>(R.id.tvwWaitingCount).text = waitingListOutbound.size.toString()
        findViewById<TextView>(R.id.tvwPromoCount).text = promoListOutbound.size.toString()

        updateFlightTypeButtons(cheapestListOutbound.size, availableListOutbound.size,
            waitingListOutbound.size, promoListOutbound.size)

        setFilterButtonText(allOutboundsFilteredByPrice.size)
    }

    /**
     * This adds the sizes of the selected groups. A flight in two selected groups is counted once
     * for each group.
     */
    private fun filterOutboundByFlightType(){
        var sum = 0
        if (isCheapestSelected) sum += cheapestListOutbound.size
        if (isAvailableSelected) sum += availableListOutbound.size
        if (isWaitingSelected) sum += waitingListOutbound.size
        if (isPromoSelected) sum += promoListOutbound.size

        setFilterButtonText(sum)
    }

    private var isNoStops: Boolean = false
    private var isOneStop: Boolean = false
    private var isTwoOrMoreStops: Boolean = false

    /**
     * The three stop groups (0, 1, more than 1) don't overlap, so no flight is added twice. With
     * no stop option selected, the result is empty.
     */
    private fun filterInboundByStops(){
        allInboundsFilteredByStops.clear()
        if (isNoStops)
            allInboundsFilteredByStops.addAll(allInboundArraylist.filter{
                (it.stops == 0)
            })
        if (isOneStop)
            allInboundsFilteredByStops.addAll(allInboundArraylist.filter{
                (it.stops == 1)
            })
        if (isTwoOrMoreStops)
            allInboundsFilteredByStops.addAll(allInboundArraylist.filter{
                (it.stops > 1)
            })

        allInboundsFilteredByAirlines.clear()
        allInboundsFilteredByTime.clear()
        allInboundsFilteredByDuration.clear()
        allInboundsFilteredByPrice.clear()

        // Every later filter stage is reset to the stop result, so the stages after this start
        // from it.
        allInboundsFilteredByAirlines.addAll(allInboundsFilteredByStops)
        allInboundsFilteredByTime.addAll(allInboundsFilteredByStops)
        allInboundsFilteredByDuration.addAll(allInboundsFilteredByStops)
        allInboundsFilteredByPrice.addAll(allInboundsFilteredByStops)

        // Update available airlines
        updateAvailableAirlines(null, allInboundsFilteredByStops)
        // Update Days Buttons Counters
        // Each counter holds the flights whose departure time lies within that part of the day

        var nDawnFlightsFiltered = 0
        allInboundsFilteredByStops.forEach {
            // A missing departure time is treated as "0000" and is counted in the dawn band.
            val depTimeStr = it.depTime ?: "0000"
            val depTime = sdFormatter.parse(depTimeStr)
            // This means from <= time <= to, inclusive at both ends. A band edge such as "0600" is
            // counted in both dawn and morning, so the four day counters can add up to more than
            // the list size.
            if ((dawnDepFrom == depTime)
                || (dawnDepFrom?.before(depTime) == true
                    && (dawnDepTo == depTime || dawnDepTo?.after(depTime) == true))) {
                nDawnFlightsFiltered++
            }
        }

        var nMorningFlightsFiltered = 0
        allInboundsFilteredByStops.forEach {
            val depTimeStr = it.depTime ?: "0000"
            val depTime = sdFormatter.parse(depTimeStr)
            if ((morningDepFrom == depTime)
                || (morningDepFrom?.before(depTime) == true
                    && (morningDepTo == depTime || morningDepTo?.after(depTime) == true))) {
                nMorningFlightsFiltered++
            }
        }

        var nAfternoonFlightsFiltered = 0
        allInboundsFilteredByStops.forEach {
            val depTimeStr = it.depTime ?: "0000"
            val depTime = sdFormatter.parse(depTimeStr)
            if ((afternoonDepFrom == depTime)
                || (afternoonDepFrom?.before(depTime) == true
                    && (afternoonDepTo == depTime || afternoonDepTo?.after(depTime) == true))) {
                nAfternoonFlightsFiltered++
            }
        }

        var nEveningFlightsFiltered = 0
        allInboundsFilteredByStops.forEach {
            val depTimeStr = it.depTime ?: "0000"
            val depTime = sdFormatter.parse(depTimeStr)
            if ((eveningDepFrom == depTime)
                || (eveningDepFrom?.before(depTime) == true
                    && (eveningDepTo == depTime || eveningDepTo?.after(depTime) == true))) {
                nEveningFlightsFiltered++
            }
        }
        updateAvailableDaysButtons(nDawnFlightsFiltered, nMorningFlightsFiltered,
            nAfternoonFlightsFiltered, nEveningFlightsFiltered)

        // Update duration bar
        updateDurationRangeBar(null, allInboundsFilteredByStops)
        // Update price bar
        updatePriceRangeBar(null, allInboundsFilteredByStops)

        //Add to 4 global lists
        //Update Buttons Count
        cheapestListInbound.clear()
        availableListInbound.clear()
        waitingListInbound.clear()
        promoListInbound.clear()

        cheapestListInbound.addAll(allInboundsFilteredByStops.filter { it.isCheapest })
        // Inbound flights use isAvailable, while outbound flights use isAvailable_2.
        availableListInbound.addAll(allInboundsFilteredByStops.filter { it.isAvailable })
        waitingListInbound.addAll(allInboundsFilteredByStops.filter { !it.isAvailable })
        promoListInbound.addAll(allInboundsFilteredByStops.filter { it.hasPromo() })

        findViewById<TextView>(R.id.tvwCheapestCount).text = cheapestListInbound.size.toString()
        findViewById<TextView>(R.id.tvwAvailableCount).text = availableListInbound.size.toString()
        findViewById<TextView>(R.id.tvwWaitingCount).text = waitingListInbound.size.toString()
        findViewById<TextView>(R.id.tvwPromoCount).text = promoListInbound.size.toString()

        updateFlightTypeButtons(cheapestListInbound.size, availableListInbound.size,
            waitingListInbound.size, promoListInbound.size)

        // The button shows the whole stop-filtered count, not the sum of the flight-type groups.
        setFilterButtonText(allInboundsFilteredByStops.size)
    }

}
