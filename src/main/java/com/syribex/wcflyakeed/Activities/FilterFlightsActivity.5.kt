package com.syribex.wcflyakeed.Activities

import android.widget.TextView
import com.crystal.crystalrangeseekbar.widgets.CrystalRangeSeekbar
import com.syribex.wcflyakeed.ApiModels.Outbound
import com.syribex.wcflyakeed.R
import com.syribex.wcflyakeed.utils.toPriceFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Filter screen that narrows outbound flights in stages: airlines, then departure time, then
 * duration, then price. Each stage fills its own list from the one before it.
 */
class FilterFlightsActivity : MyMainCompatActivity() {
    private var isDawnSelected = false
    private var isMorningSelected = false
    private var isAfternoonSelected = false
    private var isEveningSelected = false

    /**
     * Departures are parsed as "HHmm", so a range bound must be parsed the same way for the
     * comparisons to line up.
     */
    var sdFormatter = SimpleDateFormat("HHmm", Locale.getDefault())

    private val dawnDepFrom: Date? = null
    private val dawnDepTo: Date? = null

    val morningDepFrom: Date? = null
    val morningDepTo: Date? = null

    val afternoonDepFrom: Date? = null
    val afternoonDepTo: Date? = null

    val eveningDepFrom: Date? = null
    val eveningDepTo: Date? = null

    private var strSelectedMinDuration = ""
    private var strSelectedMaxDuration = ""

    private var isFiltered = false

    private val allOutboundsFilteredByAirlines = ArrayList<Outbound>()
    private val allOutboundsFilteredByTime = ArrayList<Outbound>()
    private val allOutboundsFilteredByDuration = ArrayList<Outbound>()
    private val allOutboundsFilteredByPrice = ArrayList<Outbound>()

    private var cheapestListOutbound = ArrayList<Outbound>()
    private var availableListOutbound = ArrayList<Outbound>()
    private var waitingListOutbound = ArrayList<Outbound>()
    private var promoListOutbound = ArrayList<Outbound>()

    private var dSelectedMinPrice = 0.0
    private var dSelectedMaxPrice = 0.0

    /**
     * Rebuilds the time stage from the airline list. It also resets the duration and price lists
     * to that result, so any narrowing done earlier by those stages is dropped.
     */
    private fun filterOutboundByTime() {
        allOutboundsFilteredByTime.clear()
        allOutboundsFilteredByTime.addAll(allOutboundsFilteredByAirlines)

        // Drop the flights whose departure falls in a time range that is not selected
        if (!isDawnSelected) {
            // A bucket is only removed when both of its bounds are set. A null bound leaves every
            // flight in.
            if (dawnDepFrom != null && dawnDepTo != null) {
                // Both ends are inclusive: a flight is dropped when from <= departure <= to. A
                // missing departure time counts as "0000" (midnight). A string that is not "HHmm"
                // makes parse() throw ParseException.
                allOutboundsFilteredByTime.removeAll {
                    val depTime =
                        sdFormatter.parse(it.getDepTime() ?: "0000")
                    ((dawnDepFrom == depTime || dawnDepFrom.before(depTime)) && (dawnDepTo == depTime || dawnDepTo.after(
                        depTime
                    )))
                }
            }
        }

        if (!isMorningSelected) {
            if (morningDepFrom != null && morningDepTo != null) {
                allOutboundsFilteredByTime.removeAll {
                    val depTime =
                        sdFormatter.parse(it.getDepTime() ?: "0000")
                    ((morningDepFrom == depTime || morningDepFrom.before(depTime)) && (morningDepTo == depTime || morningDepTo.after(
                        depTime
                    )))
                }
            }
        }

        if (!isAfternoonSelected) {
            if (afternoonDepFrom != null && afternoonDepTo != null) {
                allOutboundsFilteredByTime.removeAll {
                    val depTime =
                        sdFormatter.parse(it.getDepTime() ?: "0000")
                    ((afternoonDepFrom == depTime || afternoonDepFrom.before(depTime)) && (afternoonDepTo == depTime || afternoonDepTo.after(
                        depTime
                    )))
                }
            }
        }

        if (!isEveningSelected) {
            if (eveningDepFrom != null && eveningDepTo != null) {
                allOutboundsFilteredByTime.removeAll {
                    val depTime =
                        sdFormatter.parse(it.getDepTime() ?: "0000")
                    ((eveningDepFrom == depTime || eveningDepFrom.before(depTime)) && (eveningDepTo == depTime || eveningDepTo.after(
                        depTime
                    )))
                }
            }
        }

        allOutboundsFilteredByDuration.clear()
        allOutboundsFilteredByPrice.clear()
        allOutboundsFilteredByDuration.addAll(allOutboundsFilteredByTime)
        allOutboundsFilteredByPrice.addAll(allOutboundsFilteredByTime)

        // Both range bars are rebuilt from the time result, so their limits follow the remaining
        // flights.
        updateDurationRangeBar(
            allOutboundsFilteredByTime,
            null
        )
        updatePriceRangeBar(
            allOutboundsFilteredByTime,
            null
        )

        cheapestListOutbound.clear()
        availableListOutbound.clear()
        waitingListOutbound.clear()
        promoListOutbound.clear()

        cheapestListOutbound.addAll(allOutboundsFilteredByTime.filter { it.isCheapest() })
        availableListOutbound.addAll(allOutboundsFilteredByTime.filter { it.isAvailable_2() })
        // Waiting is the complement of available, so these two counts always add up to the list
        // size. Cheapest and promo may overlap them.
        waitingListOutbound.addAll(allOutboundsFilteredByTime.filter { !it.isAvailable_2() })
        promoListOutbound.addAll(allOutboundsFilteredByTime.filter { it.hasPromo() })

        findViewById<TextView>(R.id.tvwCheapestCount).text =
            cheapestListOutbound.size.toString()
        findViewById<TextView>(R.id.tvwAvailableCount).text =
            availableListOutbound.size.toString()
        findViewById<TextView>(R.id.tvwWaitingCount).text =
            waitingListOutbound.size.toString()
        findViewById<TextView>(R.id.tvwPromoCount).text =
            promoListOutbound.size.toString()

        updateFlightTypeButtons(
            cheapestListOutbound.size, availableListOutbound.size, waitingListOutbound.size,
            promoListOutbound.size
        )

        setFilterButtonText(allOutboundsFilteredByTime.size)

    }


    /**
     * Keeps flights with min <= duration <= max. For example, "120" and "300" keep 120 and 300 and
     * everything between. A blank or non-numeric bound becomes 0, and a max of 0 keeps only
     * flights whose duration is 0 or missing.
     */
    private fun filterOutboundByDuration() {

        allOutboundsFilteredByDuration.clear()

        val minDur = strSelectedMinDuration.toIntOrNull() ?: 0
        val maxDur = strSelectedMaxDuration.toIntOrNull() ?: 0

        allOutboundsFilteredByTime.forEach {
            val outboundDur = it.getDuration()?.toIntOrNull() ?: 0

            if (outboundDur >= minDur && outboundDur <= maxDur) {
                allOutboundsFilteredByDuration.add(it)
            }
        }

        allOutboundsFilteredByPrice.clear()
        allOutboundsFilteredByPrice.addAll(allOutboundsFilteredByDuration)

        // Sorts a copy, so the duration list keeps its order.
        val tempList = ArrayList<Outbound>()
        tempList.addAll(allOutboundsFilteredByDuration)

        if (tempList.size > 1) {
            tempList.sortBy { it.getComputedPrice() }
        }

        // An empty list gives 0.0 for both price limits.
        val cheapPrice = tempList.getOrNull(0)?.getComputedPrice() ?: 0.0
        val costliestPrice = tempList.lastOrNull()?.getComputedPrice() ?: 0.0

        findViewById<CrystalRangeSeekbar>(R.id.crsPriceRange).apply {
            // This apply() takes no lambda, so it calls the seekbar's own member apply(), not
            // Kotlin's scope function.
            setMinValue(cheapPrice.toFloat()).apply()
            setMaxValue(costliestPrice.toFloat()).apply()
        }

        // Puts the thumbs back on the previously chosen prices within the new limits, then
        // reapplies the price stage.
        if (!isFiltered) {
            findViewById<CrystalRangeSeekbar>(R.id.crsPriceRange).apply {
                setMinStartValue(dSelectedMinPrice.toFloat()).apply()
                setMaxStartValue(dSelectedMaxPrice.toFloat()).apply()
            }

            filterOutboundByPrice()
        }

        // The label reads the seekbar thumbs, so it shows the prices the bar actually holds.
        setPrice(
            findViewById<CrystalRangeSeekbar>(R.id.crsPriceRange).selectedMinValue.toDouble()
                .toPriceFormat(),
            findViewById<CrystalRangeSeekbar>(R.id.crsPriceRange).selectedMaxValue.toDouble()
                .toPriceFormat()
        )

        cheapestListOutbound.clear()
        availableListOutbound.clear()
        waitingListOutbound.clear()
        promoListOutbound.clear()

        // Counts come from the duration result, before the price stage.
        cheapestListOutbound.addAll(allOutboundsFilteredByDuration.filter { it.isCheapest() })
        availableListOutbound.addAll(allOutboundsFilteredByDuration.filter { it.isAvailable_2() })
        waitingListOutbound.addAll(allOutboundsFilteredByDuration.filter { !it.isAvailable_2() })
        promoListOutbound.addAll(allOutboundsFilteredByDuration.filter { it.hasPromo() })

        findViewById<TextView>(R.id.tvwCheapestCount).text =
            cheapestListOutbound.size.toString()
        findViewById<TextView>(R.id.tvwAvailableCount).text =
            availableListOutbound.size.toString()
        findViewById<TextView>(R.id.tvwWaitingCount).text =
            waitingListOutbound.size.toString()
        findViewById<TextView>(R.id.tvwPromoCount).text =
            promoListOutbound.size.toString()

        updateFlightTypeButtons(
            cheapestListOutbound.size, availableListOutbound.size, waitingListOutbound.size, promoListOutbound.size
        )

        setFilterButtonText(allOutboundsFilteredByDuration.size)

    }

}
