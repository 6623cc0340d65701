package com.syribex.wcflyakeed.Activities

import android.annotation.SuppressLint
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import com.crystal.crystalrangeseekbar.interfaces.OnRangeSeekbarFinalValueListener
import com.crystal.crystalrangeseekbar.widgets.CrystalRangeSeekbar
import com.syribex.wcflyakeed.ApiModels.InBound
import com.syribex.wcflyakeed.ApiModels.Outbound
import com.syribex.wcflyakeed.R
import com.syribex.wcflyakeed.utils.toPriceFormat

/**
 * Filter screen for the flight list. It keeps each filter group's default values, the user's
 * selections, and which groups have changed.
 */
class FilterFlightsActivity : MyMainCompatActivity() {

    // Outbound from Prev Activity
    private var selectedOutbound: Outbound? = null

    // Inbound
    private val allInboundArraylist = ArrayList<InBound>()

    // Time
    private var nDawnDefaultFlights: Int = 0
    private var nMorningDefaultFlights: Int = 0
    private var nAfternoonDefaultFlights: Int = 0
    private var nEveningDefaultFlights: Int = 0

    private var isDawnSelected = false
    private var isMorningSelected = false
    private var isAfternoonSelected = false
    private var isEveningSelected = false

    private var defaultMinDuration: Float = 0F
    private var defaultMaxDuration: Float = 0F

    /**
     * These strings, the four seat-type lists and the two seekbar listeners are lateinit. They
     * must be assigned before setFilterDefaultForInbound runs, or reading them throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var strDefaultMinDuration: String
    private lateinit var strDefaultMaxDuration: String
    private lateinit var strSelectedMinDuration: String
    private lateinit var strSelectedMaxDuration: String

    private var defaultMinPrice: Double = 0.0
    private var defaultMaxPrice: Double = 0.0
    private var dSelectedMinPrice: Double = 0.0
    private var dSelectedMaxPrice: Double = 0.0

    // Seat Type
    private var isCheapestSelected = false
    private var isAvailableSelected = false
    private var isWaitingSelected = false
    private var isPromoSelected = false

    private lateinit var cheapestListOutbound: ArrayList<Outbound>
    private lateinit var availableListOutbound: ArrayList<Outbound>
    private lateinit var waitingListOutbound: ArrayList<Outbound>
    private lateinit var promoListOutbound: ArrayList<Outbound>

    // Filter Map
    private var hasNonStops = false
    private var hasOneStop = false
    private var hasTwoOrMoreStops = false
    private var hasShowHideMore = false
    private var isShowHideWithStopsClicked = false

    // Which filter groups have changed
    var isAirlinesChanged = false
    private var isDayChanged = false
    private var isDurationChanged = false
    private var isPriceRangeChanged = false
    private var isFlightTypeChanged = false

    /**
     * 0 shows the earliest-to-latest time label. Any other value shows the lowest-to-highest price
     * label.
     */
    private var sortSelected: Int = 0
    private var allFlightsCount: Int = 0
    /**
     * True when earlier selections exist. setChangesIfFilteredAlready replays them and then resets
     * this to false, so the replay happens only once.
     */
    private var isFiltered = false
    var isOutbound = false

    private lateinit var rangePriceSeekbarFinalValueListener: OnRangeSeekbarFinalValueListener
    private lateinit var rangeDurationSeekbarFinalValueListener: OnRangeSeekbarFinalValueListener

    // FILTER DEFAULT VALUES

    @SuppressLint("SetTextI18n")
    private fun setFilterDefaultForInbound() {
        // A null outbound or null inBounds adds nothing, so the count is 0. Items are appended;
        // the list is not cleared first.
        allInboundArraylist.addAll(selectedOutbound?.inBounds ?: ArrayList())
        allFlightsCount = allInboundArraylist.size

        if (sortSelected == 0) {
            findViewById<TextView>(R.id.tvwSortResultLabel).text = getString(R.string.time_earliest_to_latest)
        } else {
            findViewById<TextView>(R.id.tvwSortResultLabel).text = getString(R.string.price_lowest_to_highest)
        }

        updateAvailableAirlines(null, allInboundArraylist)

        // A slot with no flights is disabled, tinted white, and has its selection forced off, even
        // when saved filters are being restored. A slot with flights is auto-selected only on a
        // fresh open; when filtered, its saved flag is kept.
        if (nDawnDefaultFlights > 0) {
            findViewById<FrameLayout>(R.id.frmDawn).foreground = null
            findViewById<CardView>(R.id.cardDawn).isEnabled = true

            if (!isFiltered) {
                isDawnSelected = true
                // Slot numbers for setDaySelectedUI are 1 dawn, 2 morning, 3 afternoon and 4
                // evening.
                setDaySelectedUI(1, true)
            }

        } else {
            isDawnSelected = false
            findViewById<CardView>(R.id.cardDawn).isEnabled = false
            findViewById<FrameLayout>(R.id.frmDawn).foreground = ColorDrawable(ContextCompat.getColor(this, R.color.white_tint))
        }

        if (nMorningDefaultFlights > 0) {
            findViewById<FrameLayout>(R.id.frmMorning).foreground = null
            findViewById<CardView>(R.id.cardMorning).isEnabled = true

            if (!isFiltered) {
                isMorningSelected = true
                setDaySelectedUI(2, true)
            }

        } else {
            isMorningSelected = false
            findViewById<CardView>(R.id.cardMorning).isEnabled = false
            findViewById<FrameLayout>(R.id.frmMorning).foreground =
                ColorDrawable(ContextCompat.getColor(this, R.color.white_tint))
        }

        if (nAfternoonDefaultFlights > 0) {
            findViewById<FrameLayout>(R.id.frmAfternoon).foreground = null
            findViewById<CardView>(R.id.cardAfternoon).isEnabled = true

            if (!isFiltered) {
                isAfternoonSelected = true
                setDaySelectedUI(3, true)
            }

        } else {
            isAfternoonSelected = false
            findViewById<CardView>(R.id.cardAfternoon).isEnabled = false
            findViewById<FrameLayout>(R.id.frmAfternoon).foreground = ColorDrawable(ContextCompat.getColor(this, R.color.white_tint))
        }

        if (nEveningDefaultFlights > 0) {
            findViewById<FrameLayout>(R.id.frmEvening).foreground = null
            findViewById<CardView>(R.id.cardEvening).isEnabled = true

            if (!isFiltered) {
                isEveningSelected = true
                setDaySelectedUI(4, true)
            }

        } else {
            isEveningSelected = false
            findViewById<CardView>(R.id.cardEvening).isEnabled = false
            findViewById<FrameLayout>(R.id.frmEvening).foreground = ColorDrawable(ContextCompat.getColor(this, R.color.white_tint))
        }

        // ************************************************** DURATION SLIDER
        findViewById<CrystalRangeSeekbar>(R.id.crsMaxDuration).setMinValue(defaultMinDuration).apply()
        findViewById<CrystalRangeSeekbar>(R.id.crsMaxDuration).setMaxValue(defaultMaxDuration).apply()
        findViewById<CrystalRangeSeekbar>(R.id.crsMaxDuration).setMinStartValue(defaultMinDuration).apply()
        findViewById<CrystalRangeSeekbar>(R.id.crsMaxDuration).setMaxStartValue(defaultMaxDuration).apply()
        findViewById<CrystalRangeSeekbar>(R.id.crsMaxDuration).setOnRangeSeekbarFinalValueListener(rangeDurationSeekbarFinalValueListener)
        setDurations(strDefaultMinDuration, strDefaultMaxDuration)

        // ************************************************** PRICE
        findViewById<CrystalRangeSeekbar>(R.id.crsPriceRange).setMinValue(defaultMinPrice.toFloat()).apply()
        findViewById<CrystalRangeSeekbar>(R.id.crsPriceRange).setMaxValue(defaultMaxPrice.toFloat()).apply()
        findViewById<CrystalRangeSeekbar>(R.id.crsPriceRange).setMinStartValue(defaultMinPrice.toFloat()).apply()
        findViewById<CrystalRangeSeekbar>(R.id.crsPriceRange).setMaxStartValue(defaultMaxPrice.toFloat()).apply()
        findViewById<CrystalRangeSeekbar>(R.id.crsPriceRange).setOnRangeSeekbarFinalValueListener(rangePriceSeekbarFinalValueListener)
        setPrice(defaultMinPrice.toPriceFormat(), defaultMaxPrice.toPriceFormat())

        // ************************************************** SEAT TYPE
        findViewById<TextView>(R.id.tvwCheapestCount).text = cheapestListOutbound.size.toString()
        findViewById<TextView>(R.id.tvwAvailableCount).text = availableListOutbound.size.toString()
        findViewById<TextView>(R.id.tvwWaitingCount).text = waitingListOutbound.size.toString()
        findViewById<TextView>(R.id.tvwPromoCount).text = promoListOutbound.size.toString()

        // This follows the same rule as the time slots: an empty list disables and tints its card.
        // Seat type numbers are 1 cheapest, 2 available, 3 waiting and 4 promo.
        if (cheapestListOutbound.isNotEmpty()) {
            findViewById<FrameLayout>(R.id.frmCheapest).foreground = null
            findViewById<CardView>(R.id.cardCheapest).isEnabled = true

            if (!isFiltered) {
                isCheapestSelected = true
                setSeatTypeSelectedUI(1, true)
            }

        } else {
            isCheapestSelected = false
            findViewById<CardView>(R.id.cardCheapest).isEnabled = false
            findViewById<FrameLayout>(R.id.frmCheapest).foreground = ColorDrawable(ContextCompat.getColor(this, R.color.white_tint))
        }

        if (availableListOutbound.isNotEmpty()) {
            findViewById<FrameLayout>(R.id.frmAvailable).foreground = null
            findViewById<CardView>(R.id.cardAvailable).isEnabled = true

            if (!isFiltered) {
                isAvailableSelected = true
                setSeatTypeSelectedUI(2, true)
            }


        } else {
            isAvailableSelected = false
            findViewById<CardView>(R.id.cardAvailable).isEnabled = false
            findViewById<FrameLayout>(R.id.frmAvailable).foreground = ColorDrawable(ContextCompat.getColor(this, R.color.white_tint))
        }

        if (waitingListOutbound.isNotEmpty()) {
            findViewById<FrameLayout>(R.id.frmWaiting).foreground = null
            findViewById<CardView>(R.id.cardWaiting).isEnabled = true

            if (!isFiltered) {
                isWaitingSelected = true
                setSeatTypeSelectedUI(3, true)
            }


        } else {
            isWaitingSelected = false
            findViewById<CardView>(R.id.cardWaiting).isEnabled = false
            findViewById<FrameLayout>(R.id.frmWaiting).foreground = ColorDrawable(ContextCompat.getColor(this, R.color.white_tint))
        }

        if (promoListOutbound.isNotEmpty()) {
            findViewById<FrameLayout>(R.id.frmPromo).foreground = null
            findViewById<CardView>(R.id.cardPromo).isEnabled = true

            if (!isFiltered) {
                isPromoSelected = true
                setSeatTypeSelectedUI(4, true)
            }


        } else {
            isPromoSelected = false
            findViewById<CardView>(R.id.cardPromo).isEnabled = false
            findViewById<FrameLayout>(R.id.frmPromo).foreground = ColorDrawable(ContextCompat.getColor(this, R.color.white_tint))
        }

        // ************************************************** FILTER MAP
        if (!hasNonStops)
            findViewById<RelativeLayout>(R.id.relNoStops).visibility = View.GONE
        else
            findViewById<RelativeLayout>(R.id.relNoStops).callOnClick()

        if (!hasOneStop)
            findViewById<RelativeLayout>(R.id.relOneStop).visibility = View.GONE

        if (!hasTwoOrMoreStops)
            findViewById<RelativeLayout>(R.id.relTwoMoreStops).visibility = View.GONE

        // When show-more exists, the one-stop and two-or-more-stop rows are auto-selected only
        // after show-more was clicked or during a restore. Without show-more they are selected
        // whenever they exist.
        if (hasShowHideMore) {
            // if user clicked show more or if there are already filters, select the stop options too, otherwise leave them as they are
            if (isShowHideWithStopsClicked || isFiltered) {

                if (hasOneStop) {
                    findViewById<RelativeLayout>(R.id.relOneStop).callOnClick()
                }

                if (hasTwoOrMoreStops) {
                    findViewById<RelativeLayout>(R.id.relTwoMoreStops).callOnClick()
                }
            }

        } else {
            if (hasOneStop) {
                findViewById<RelativeLayout>(R.id.relOneStop).callOnClick()
            }

            if (hasTwoOrMoreStops) {
                findViewById<RelativeLayout>(R.id.relTwoMoreStops).callOnClick()
            }
        }

        // if there are previously saved filters, call the filter functions to set the old filters into the UI
        setChangesIfFilteredAlready()
    }


    private fun setChangesIfFilteredAlready() {
        if (isFiltered) {
            // Each group's changed flag is raised just before its filter runs, so after a restore
            // all five groups count as changed. isOutbound picks the outbound or inbound variant
            // of every filter.
            isAirlinesChanged = true
            if (isOutbound)
                filterOutboundByAirlines()
            else
                filterInboundByAirlines()

            // Redraws all four slots from the stored flags, including slots that were forced off
            // above because they had no flights.
            setDaySelectedUI(1, isDawnSelected)
            setDaySelectedUI(2, isMorningSelected)
            setDaySelectedUI(3, isAfternoonSelected)
            setDaySelectedUI(4, isEveningSelected)

            isDayChanged = true
            if (isOutbound)
                filterOutboundByTime()
            else
                filterInboundByTime()

            // Text that is not an integer, such as "1.5", becomes 0f, while "120" becomes 120f.
            // Both start values are applied with one apply().
            findViewById<CrystalRangeSeekbar>(R.id.crsMaxDuration).setMinStartValue((strSelectedMinDuration.toIntOrNull() ?: 0).toFloat())
                .setMaxStartValue((strSelectedMaxDuration.toIntOrNull() ?: 0).toFloat()).apply()

            setDurations(strSelectedMinDuration, strSelectedMaxDuration)
            isDurationChanged = true
            if (isOutbound)
                filterOutboundByDuration()
            else
                filterInboundByDuration()

            findViewById<CrystalRangeSeekbar>(R.id.crsPriceRange).setMinStartValue(dSelectedMinPrice.toFloat())
                .setMaxStartValue(dSelectedMaxPrice.toFloat()).apply()

            setPrice(dSelectedMinPrice.toPriceFormat(), dSelectedMaxPrice.toPriceFormat())
            isPriceRangeChanged = true
            if (isOutbound)
                filterOutboundByPrice()
            else
                filterInboundByPrice()

            setSeatTypeSelectedUI(1, isCheapestSelected)
            setSeatTypeSelectedUI(2, isAvailableSelected)
            setSeatTypeSelectedUI(3, isWaitingSelected)
            setSeatTypeSelectedUI(4, isPromoSelected)

            isFlightTypeChanged = true
            if (isOutbound)
                filterOutboundByFlightType()
            else
                filterInboundByFlightType()

            // Cleared so that a later call to setFilterDefaultForInbound treats the screen as
            // freshly opened and auto-selects every available option again.
            isFiltered = false
        }
    }
}
