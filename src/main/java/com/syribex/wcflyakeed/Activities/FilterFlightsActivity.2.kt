package com.syribex.wcflyakeed.Activities

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import com.crystal.crystalrangeseekbar.widgets.CrystalRangeSeekbar
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.syribex.wcflyakeed.ApiModels.InBound
import com.syribex.wcflyakeed.ApiModels.Outbound
import com.syribex.wcflyakeed.R
import com.syribex.wcflyakeed.utils.toPriceFormat
import java.util.ArrayList

class FilterFlightsActivity : MyMainCompatActivity() {

    var isOutbound: Boolean = false
    var isAirlinesChanged: Boolean = false

    private val gson = Gson()
    private var countryTo: String? = ""
    private var countryFrom: String? = ""

    private var sortSelected = 0

    private var strSelectedAirlinesFilter: String? = ""

    /**
     * Flight counts per time-of-day slot, as passed by the caller.
     */
    private var nDawnDefaultFlights = 0
    private var nMorningDefaultFlights = 0
    private var nAfternoonDefaultFlights = 0
    private var nEveningDefaultFlights = 0

    private var isPriceRangeChanged = false

    private var isNoStops: Boolean = false
    private var isOneStop: Boolean = false
    private var isTwoOrMoreStops: Boolean = false
    private var hasNonStops: Boolean = false
    private var hasOneStop: Boolean = false
    private var hasTwoOrMoreStops: Boolean = false
    private var hasShowHideMore = false
    private var isShowHideWithStopsClicked = false

    private lateinit var strDefaultMinDuration: String
    private lateinit var strDefaultMaxDuration: String
    private lateinit var strSelectedMinDuration: String
    private lateinit var strSelectedMaxDuration: String

    private var defaultMinPrice: Double = 0.0
    private var defaultMaxPrice: Double = 0.0

    private var dSelectedMinPrice: Double = 0.0
    private var dSelectedMaxPrice: Double = 0.0

    private var defaultMinDuration: Float = 0f
    private var defaultMaxDuration: Float = 0f

    private var isDawnSelected: Boolean = false
    private var isMorningSelected: Boolean = false
    private var isAfternoonSelected: Boolean = false
    private var isEveningSelected: Boolean = false

    private var isDayChanged: Boolean = false
    private var isDurationChanged: Boolean = false

    private var isCheapestSelected: Boolean = false
    private var isAvailableSelected: Boolean = false
    private var isWaitingSelected: Boolean = false
    private var isPromoSelected: Boolean = false
    private var isUnavailable: Boolean = false

    private var isFlightTypeChanged: Boolean = false

    private var isSortChanged = false
    private var isStopsChanged = false

    /**
     * Set from IS_FILTERED. It decides whether earlier selections are restored and whether stop
     * changes are recorded.
     */
    private var isFiltered: Boolean = false

    /**
     * Only the four lists for the current leg are filled from preferences; the other set stays
     * empty.
     */
    private var cheapestListInbound: ArrayList<InBound> = ArrayList()
    private var availableListInbound: ArrayList<InBound> = ArrayList()
    private var waitingListInbound: ArrayList<InBound> = ArrayList()
    private var promoListInbound: ArrayList<InBound> = ArrayList()

    private var cheapestListOutbound: ArrayList<Outbound> = ArrayList()
    private var availableListOutbound: ArrayList<Outbound> = ArrayList()
    private var waitingListOutbound: ArrayList<Outbound> = ArrayList()
    private var promoListOutbound: ArrayList<Outbound> = ArrayList()

    private var selectedOutbound: Outbound? = null

    private val TAG: String = FilterFlightsActivity::class.java.simpleName

    /**
     * Reads the launch extras and stored flight lists for one leg, then wires every filter
     * control. The lateinit duration strings are assigned only inside the extras branch, so they
     * stay unset when the activity starts without extras.
     */
    private fun reallyCreate() {
        val bundle: Bundle? = intent.extras
        if (bundle != null) {
            hasNonStops = bundle.getBoolean("NON_STOPS", false)
            hasOneStop = bundle.getBoolean("ONE_STOP", false)
            hasTwoOrMoreStops = bundle.getBoolean("TWO_MORE_STOPS", false)
            isOutbound = bundle.getBoolean("IS_OUTBOUND", false)
            isUnavailable = bundle.getBoolean("IS_UNAVAILABLE", false)
            sortSelected = bundle.getInt("SORT_SELECTED", 0)
            // SELECTED_OUTBOUND is read only for the inbound leg. A blank value is skipped, which
            // leaves selectedOutbound null.
            if (!isOutbound) {
                val gsonOutbound: String? = bundle.getString("SELECTED_OUTBOUND", "")
                if (!gsonOutbound.isNullOrBlank())
                    selectedOutbound = gson.fromJson(gsonOutbound, Outbound::class.java)
            }
            strSelectedAirlinesFilter = bundle.getString("SELECTED_AIRLINES", "")

            isFiltered = bundle.getBoolean("IS_FILTERED", false)

            countryTo = bundle.getString("STATE_TO_COUNTRY", "")
            countryFrom = bundle.getString("STATE_FROM_COUNTRY", "")

            nDawnDefaultFlights = bundle.getInt("DAWN_FLIGHTS", 0)
            nMorningDefaultFlights = bundle.getInt("MORNING_FLIGHTS", 0)
            nAfternoonDefaultFlights = bundle.getInt("AFTERNOON_FLIGHTS", 0)
            nEveningDefaultFlights = bundle.getInt("EVENING_FLIGHTS", 0)

            isShowHideWithStopsClicked = bundle.getBoolean("IS_SHOWHIDE_CLICKED", false)
            hasShowHideMore = bundle.getBoolean("HAS_SHOW_HIDE", false)

            // Each change flag falls back to its current value (false at this point), so a missing
            // key leaves it unchanged.
            isSortChanged = bundle.getBoolean("IS_SORT_SELECTED", isSortChanged)
            isStopsChanged = bundle.getBoolean("IS_STOP_SELECTED", isStopsChanged)
            isAirlinesChanged = bundle.getBoolean("IS_AIRLINE_SELECTED", isAirlinesChanged)
            isDayChanged = bundle.getBoolean("IS_DAY_SELECTED", isDayChanged)
            isDurationChanged = bundle.getBoolean("IS_DURATION_SELECTED", isDurationChanged)
            isPriceRangeChanged = bundle.getBoolean("IS_PRICE_RANGE_EDITED", isPriceRangeChanged)
            isFlightTypeChanged = bundle.getBoolean("IS_STATUS_SELECTED", isFlightTypeChanged)

            // One try covers all four parses. If one throws, the error is logged and that list and
            // any later ones keep their earlier values.
            try {
                val arrayTypeOutbound = object : TypeToken<ArrayList<Outbound>>() {}.type
                val arrayTypeInbound = object : TypeToken<ArrayList<InBound>>() {}.type

                val prefs = getSharedPreferences(getString(R.string.SHARED_PREF), Context.MODE_PRIVATE)
                val nPrefCheapest = prefs.getString(getString(R.string.PREF_CHEAPEST_ARRAY), "")
                val nPrefAvailable = prefs.getString(getString(R.string.PREF_AVAILABLE_ARRAY), "")
                val nPrefWaiting = prefs.getString(getString(R.string.PREF_WAITING_ARRAY), "")
                val nPrefPromos = prefs.getString(getString(R.string.PREF_PROMOS_ARRAY), "")

                // Both legs use the same four preference keys. isOutbound alone decides whether
                // the JSON is read as Outbound or InBound lists.
                if (isOutbound) {
                    cheapestListOutbound = gson.fromJson(nPrefCheapest, arrayTypeOutbound)
                    availableListOutbound = gson.fromJson(nPrefAvailable, arrayTypeOutbound)
                    waitingListOutbound = gson.fromJson(nPrefWaiting, arrayTypeOutbound)
                    promoListOutbound = gson.fromJson(nPrefPromos, arrayTypeOutbound)
                } else {
                    cheapestListInbound = gson.fromJson(nPrefCheapest, arrayTypeInbound)
                    availableListInbound = gson.fromJson(nPrefAvailable, arrayTypeInbound)
                    waitingListInbound = gson.fromJson(nPrefWaiting, arrayTypeInbound)
                    promoListInbound = gson.fromJson(nPrefPromos, arrayTypeInbound)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                Log.e(TAG, "reallyCreate: ", e)
            }

            // These must hold whole-number strings, because toInt throws otherwise and these lines
            // sit outside the try above. A missing key gives "0", so the duration is 0f.
            strDefaultMinDuration = bundle.getString("DEFAULT_MIN_DURATION", "0")
            strDefaultMaxDuration = bundle.getString("DEFAULT_MAX_DURATION", "0")

            defaultMinDuration = strDefaultMinDuration.toInt().toFloat()
            defaultMaxDuration = strDefaultMaxDuration.toInt().toFloat()

            defaultMinPrice = bundle.getDouble("DEFAULT_MIN_PRICE", 0.0)
            defaultMaxPrice = bundle.getDouble("DEFAULT_MAX_PRICE", 0.0)

            // Earlier selections are restored only when IS_FILTERED is set. Otherwise the
            // selection fields keep their initial values.
            if (isFiltered) {
                strSelectedMinDuration = bundle.getString("SET_MIN_DURATION", "0")
                strSelectedMaxDuration = bundle.getString("SET_MAX_DURATION", "0")

                isDawnSelected = bundle.getBoolean("IS_DAWN", false)
                isMorningSelected = bundle.getBoolean("IS_MORNING", false)
                isAfternoonSelected = bundle.getBoolean("IS_AFTERNOON", false)
                isEveningSelected = bundle.getBoolean("IS_EVENING", false)

                dSelectedMinPrice = bundle.getDouble("SET_MIN_PRICE", 0.0)
                dSelectedMaxPrice = bundle.getDouble("SET_MAX_PRICE", 0.0)

                isCheapestSelected = bundle.getBoolean("IS_CHEAPEST", false)
                isAvailableSelected = bundle.getBoolean("IS_AVAILABLE", false)
                isWaitingSelected = bundle.getBoolean("IS_WAITING", false)
                isPromoSelected = bundle.getBoolean("IS_PROMO", false)
            }

        }

        findViewById<ImageButton>(R.id.btnBack).setOnClickListener {
            onBackPressed()
        }
        // Reset clears every change flag, returns them all as false together with
        // IS_RESET_DEFAULT, and closes the screen without applying the current selections.
        findViewById<ImageButton>(R.id.btnResetFilter).setOnClickListener {
            isSortChanged = false
            isStopsChanged = false
            isAirlinesChanged = false
            isDayChanged = false
            isDurationChanged = false
            isPriceRangeChanged = false
            isFlightTypeChanged = false
            val intent = Intent()
            intent.putExtra("IS_RESET_DEFAULT", true)
            intent.putExtra("IS_SORT_SELECTED", isSortChanged)
            intent.putExtra("IS_STOP_SELECTED", isStopsChanged)
            intent.putExtra("IS_AIRLINE_SELECTED", isAirlinesChanged)
            intent.putExtra("IS_DAY_SELECTED", isDayChanged)
            intent.putExtra("IS_DURATION_SELECTED", isDurationChanged)
            intent.putExtra("IS_PRICE_RANGE_EDITED", isPriceRangeChanged)
            intent.putExtra("IS_STATUS_SELECTED", isFlightTypeChanged)

            setResult(Activity.RESULT_OK, intent)
            finish()
        }

        // The sort is marked changed as soon as the dialog is opened, before any choice is made in
        // it.
        findViewById<CardView>(R.id.cardSort).setOnClickListener {
            displaySortDialogItems()
            isSortChanged = true
        }

        // Each stop option toggles its own flag and check icon, then refilters the current leg. A
        // stop change is recorded only when the screen was opened with IS_FILTERED.
        findViewById<RelativeLayout>(R.id.relNoStops).setOnClickListener {
            isNoStops = !isNoStops
            if (isNoStops) {
                findViewById<ImageView>(R.id.imgCheckNoStops).setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_check_green))
            } else {
                findViewById<ImageView>(R.id.imgCheckNoStops).setImageDrawable(null)
            }
            checkUncheckStops()
            if (isOutbound) {
                filterOutboundByStops()
            } else {
                filterInboundByStops()
            }
            if (isFiltered)
                isStopsChanged = true
        }
        findViewById<RelativeLayout>(R.id.relOneStop).setOnClickListener {
            isOneStop = !isOneStop
            if (isOneStop) {
                findViewById<ImageView>(R.id.imgCheckOneStop).setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_check_green))
            } else {
                findViewById<ImageView>(R.id.imgCheckOneStop).setImageDrawable(null)
            }
            checkUncheckStops()
            if (isOutbound) {
                filterOutboundByStops()
            } else {
                filterInboundByStops()
            }
            if (isFiltered)
                isStopsChanged = true
        }
        findViewById<RelativeLayout>(R.id.relTwoMoreStops).setOnClickListener {
            isTwoOrMoreStops = !isTwoOrMoreStops
            if (isTwoOrMoreStops) {
                findViewById<ImageView>(R.id.imgCheckTwoMoreStop).setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_check_green))
            } else {
                findViewById<ImageView>(R.id.imgCheckTwoMoreStop).setImageDrawable(null)
            }
            checkUncheckStops()
            if (isOutbound) {
                filterOutboundByStops()
            } else {
                filterInboundByStops()
            }
            if (isFiltered)
                isStopsChanged = true
        }

        // Index 1 to 4 stands for dawn, morning, afternoon and evening. Unlike stops, isDayChanged
        // is set on every tap, whether or not IS_FILTERED was passed.
        findViewById<CardView>(R.id.cardDawn).setOnClickListener {
            isDawnSelected = !isDawnSelected
            setDaySelectedUI(1, isDawnSelected)
            isDayChanged = true
            if (isOutbound) {
                filterOutboundByTime()
            } else {
                filterInboundByTime()
            }
        }
        findViewById<CardView>(R.id.cardMorning).setOnClickListener {
            isMorningSelected = !isMorningSelected
            setDaySelectedUI(2, isMorningSelected)
            isDayChanged = true
            if (isOutbound) {
                filterOutboundByTime()
            } else {
                filterInboundByTime()
            }
        }
        findViewById<CardView>(R.id.cardAfternoon).setOnClickListener {
            isAfternoonSelected = !isAfternoonSelected
            setDaySelectedUI(3, isAfternoonSelected)
            isDayChanged = true
            if (isOutbound) {
                filterOutboundByTime()
            } else {
                filterInboundByTime()
            }
        }
        findViewById<CardView>(R.id.cardEvening).setOnClickListener {
            isEveningSelected = !isEveningSelected
            setDaySelectedUI(4, isEveningSelected)
            isDayChanged = true
            if (isOutbound) {
                filterOutboundByTime()
            } else {
                filterInboundByTime()
            }
        }

        // The card toggles only when the outbound or inbound getter returns a non-empty list.
        // Otherwise the tap does nothing and no change is recorded. Index 1 to 4 stands for
        // cheapest, available, waiting and promo.
        findViewById<CardView>(R.id.cardCheapest).setOnClickListener {
            if (getCheapestListOutbound().size > 0 || getCheapestListInbound().size > 0) {
                isCheapestSelected = !isCheapestSelected
                setSeatTypeSelectedUI(1, isCheapestSelected)
                isFlightTypeChanged = true
                if (isOutbound) {
                    filterOutboundByFlightType()
                } else {
                    filterInboundByFlightType()
                }
            }
        }
        findViewById<CardView>(R.id.cardAvailable).setOnClickListener {
            if (getAvailableListOutbound().size > 0 || getAvailableListInbound().size > 0) {
                isAvailableSelected = !isAvailableSelected
                setSeatTypeSelectedUI(2, isAvailableSelected)
                isFlightTypeChanged = true
                if (isOutbound) {
                    filterOutboundByFlightType()
                } else {
                    filterInboundByFlightType()
                }
            }
        }
        findViewById<CardView>(R.id.cardWaiting).setOnClickListener {
            if (getWaitingListOutbound().size > 0 || getWaitingListInbound().size > 0) {
                isWaitingSelected = !isWaitingSelected
                setSeatTypeSelectedUI(3, isWaitingSelected)
                isFlightTypeChanged = true
                if (isOutbound) {
                    filterOutboundByFlightType()
                } else {
                    filterInboundByFlightType()
                }
            }
        }
        findViewById<CardView>(R.id.cardPromo).setOnClickListener {
            if (getPromoListOutbound().size > 0 || getPromoListInbound().size > 0) {
                isPromoSelected = !isPromoSelected
                setSeatTypeSelectedUI(4, isPromoSelected)
                isFlightTypeChanged = true
                if (isOutbound) {
                    filterOutboundByFlightType()
                } else {
                    filterInboundByFlightType()
                }
            }
        }

        findViewById<Button>(R.id.btnFilter).setOnClickListener {
            setFilter()
        }

        // Values are truncated to Int before formatting. For example, 945 becomes "0945", 1230
        // stays "1230", and 45 stays "45" because only exactly three digits get padded.
        findViewById<CrystalRangeSeekbar>(R.id.crsMaxDuration).setOnRangeSeekbarChangeListener { minValue: Number, maxValue: Number ->
            // three-digit values get a leading zero
            val sMinDuration = if (minValue.toInt().toString().length == 3) "0${minValue.toInt()}" else minValue.toInt().toString()
            val sMaxDuration = if (maxValue.toInt().toString().length == 3) "0${maxValue.toInt()}" else maxValue.toInt().toString()
            setDurations(sMinDuration, sMaxDuration)
            isDurationChanged = true
        }
        findViewById<CrystalRangeSeekbar>(R.id.crsPriceRange).setOnRangeSeekbarChangeListener { minValue: Number, maxValue: Number ->
            val dMinPrice = minValue.toString().toDoubleOrNull() ?: 0.0
            val dMaxPrice = maxValue.toString().toDoubleOrNull() ?: 0.0
            setPrice(dMinPrice.toPriceFormat(), dMaxPrice.toPriceFormat())
            isPriceRangeChanged = true
        }

        // The leg's defaults are applied last, after the extras and stored lists have been read.
        if (isOutbound) {
            setFilterDefaultForOutbound()
        } else {
            setFilterDefaultForInbound()
        }
    }


}
