/*
 * Lets the user narrow a flight list, either all outbound flights or the inbound legs of a chosen
 * outbound, by stops, airline, departure band, duration, price and seat type, then returns the
 * choices. The filters form a chain over shared lists: stops, airlines, time, duration, price.
 * Each stage rebuilds its own list from the previous one, copies it into every later list,
 * recounts the seat-type lists and refreshes the controls. isOutbound picks which set of lists and
 * methods runs. When isFiltered is set, setup replays a previous selection through the chain once,
 * then clears the flag.
 */
package com.syribex.wcflyakeed.Activities

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import com.crystal.crystalrangeseekbar.interfaces.OnRangeSeekbarFinalValueListener
import com.crystal.crystalrangeseekbar.widgets.CrystalRangeSeekbar
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.syribex.wcflyakeed.ApiModels.InBound
import com.syribex.wcflyakeed.ApiModels.Outbound
import com.syribex.wcflyakeed.Classes.FirebaseScreenNames
import com.syribex.wcflyakeed.Classes.FlyAkeedApp
import com.syribex.wcflyakeed.Models.AirlineDetails
import com.syribex.wcflyakeed.R
import com.syribex.wcflyakeed.utils.SystemLib
import com.syribex.wcflyakeed.utils.enums.AppTheme
import com.syribex.wcflyakeed.utils.setBackgroundTint
import com.syribex.wcflyakeed.utils.setImageTint
import com.syribex.wcflyakeed.utils.setTextColorRes
import com.syribex.wcflyakeed.utils.toPriceFormat
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.Locale
import kotlinx.android.synthetic.main.activity_filter_flights.*

/**
 * Filter screen that narrows outbound flights in stages: airlines, then departure time, then
 * duration, then price. Each stage fills its own list from the one before it.
 *
 * Screen for narrowing inbound flights by duration, price, departure time of day and seat type.
 * Each stage reads the output of the one before it.
 *
 * Filter screen for the flight list. It keeps each filter group's default values, the user's
 * selections, and which groups have changed.
 */
class FilterFlightsActivity : MyMainCompatActivity() {

    // Codes 1 to 4 for the day bands and for the seat types. setDaySelectedUI and
    // setSeatTypeSelectedUI take the same numbers, written as literals, in the same order: dawn,
    // morning, afternoon, evening and cheapest, available, waiting, promo.
    companion object {
        private const val DAWN = 1
        private const val MORNING = 2
        private const val AFTERNOON = 3
        private const val EVENING = 4

        private const val CHEAPEST = 1
        private const val AVAILABLE = 2
        private const val WAITING = 3
        private const val PROMO = 4
    }

    // Log tag, used when parsing the seat-type lists from shared preferences fails in
    // reallyCreate.
    val TAG = "FilterFlightsActivity"

    // One parser shared by the SELECTED_OUTBOUND extra and the four seat-type lists stored as JSON
    // in shared preferences.
    val gson = Gson()
    // Assigned in onCreate, which runs before onResume, so the screen report in onResume and the
    // event in logFirebaseViewSearchResults always find it set.
    lateinit var firebaseAnalytics: FirebaseAnalytics
    // Route endpoints, held only so they survive recreation: read from the extras in reallyCreate,
    // overwritten in onRestoreInstanceState, saved in onSaveInstanceState and passed to
    // SearchFlightActivity when onCreate sees a saved state.
    private var countryTo: String? = null
    private var countryFrom: String? = null

    // flags
    var selectedOutbound: Outbound? = null
    /**
     * Outbound flag if currently Outbound selection is in process.
     */
    var isOutbound: Boolean = false
    // Copied from the app instance in onCreate; it decides whether logFirebaseViewSearchResults
    // adds an end date and reports "Roundtrip" or "Oneway".
    private var isRoundTrip: Boolean = false
    // Position of the chosen sort entry in the sort dialog: 0 shows earliest-to-latest time and
    // any other value shows lowest-to-highest price. It is sent back as SORT_SELECTED.
    private var sortSelected: Int = 0
    // This and the following is...Changed flags record which filter groups were touched. They
    // start from the extras, are sent back with the result by setFilter, and the reset button
    // clears all of them before returning.
    var isAirlinesChanged: Boolean = false
    private var isStopsChanged: Boolean = false
    private var isSortChanged: Boolean = false
    private var isDurationChanged: Boolean = false
    private var isPriceRangeChanged: Boolean = false
    private var isDayChanged: Boolean = false
    private var isFlightTypeChanged: Boolean = false
    // True when the caller passes a previous selection to restore. While it is true, the refresh
    // methods do not auto-tick bands and types that have flights, and the bars keep their thumbs;
    // setChangesIfFilteredAlready clears it after replaying the chain.
    private var isFiltered: Boolean = false
    private var isUnavailable: Boolean = false

    // stops
    private var hasNonStops: Boolean = false
    // hasNonStops, this and hasTwoOrMoreStops come from the extras and say which stop counts
    // exist. A false value hides that row at setup; a true one lets setup tick it.
    private var hasOneStop: Boolean = false
    private var hasTwoOrMoreStops: Boolean = false
    // The ticked stop rows. Each true flag adds one group of flights to the stops stage, and
    // setFilter refuses to return unless at least one is true.
    private var isNoStops: Boolean = false
    private var isOneStop: Boolean = false
    private var isTwoOrMoreStops: Boolean = false
    // Recomputed by checkUncheckStops after every stop tap; true only while no stop row is ticked.
    private var isUncheckAllStops: Boolean = false
    // Both come from the extras. When hasShowHideMore is true, setup ticks the one-stop and
    // two-plus rows only if isShowHideWithStopsClicked or isFiltered is true; otherwise it ticks
    // every available row.
    private var hasShowHideMore: Boolean = false
    private var isShowHideWithStopsClicked: Boolean = false

    // airlines
    private var airlineIndex: Int = 0
    // Size of the full flight list loaded by the setup method of the current direction.
    private var allFlightsCount: Int = 0
    // Comma-separated market codes from the SELECTED_AIRLINES extra. Every rebuild of the airline
    // rows marks the airlines whose code appears here as selected, ignoring case.
    private var strSelectedAirlinesFilter: String? = null

    // One entry per distinct market code in the stops result that has an entry in
    // SystemLib.airlineDetailsHashMap, in row order. The airline stage removes only flights whose
    // code is listed here and deselected, so flights with unknown codes always pass it.
    val airlinesList = ArrayList<AirlineDetails>()

    // Parses four-digit times such as "0930" to 09:30 on the formatter's base day, the same day
    // the band bounds below get, so before, after and equality compare only the time of day.
    // Locale.US keeps digit parsing independent of the device language.
    var sdFormatter: SimpleDateFormat = SimpleDateFormat("HHmm", Locale.US)

    // Inclusive bounds of the four departure bands, parsed once when the activity is built. Each
    // band ends one minute before the next starts, so for the minute-precision times that
    // sdFormatter yields the bands cover the day: "0459" is dawn, "0500" is morning.
    private val dawnDepFrom = SimpleDateFormat("HH:mm", Locale.US).parse("00:00")
    private val dawnDepTo = SimpleDateFormat("HH:mm", Locale.US).parse("04:59")
    val morningDepFrom = SimpleDateFormat("HH:mm", Locale.US).parse("05:00")
    val morningDepTo = SimpleDateFormat("HH:mm", Locale.US).parse("11:59")
    val afternoonDepFrom = SimpleDateFormat("HH:mm", Locale.US).parse("12:00")
    val afternoonDepTo = SimpleDateFormat("HH:mm", Locale.US).parse("17:59")
    val eveningDepFrom = SimpleDateFormat("HH:mm", Locale.US).parse("18:00")
    val eveningDepTo = SimpleDateFormat("HH:mm", Locale.US).parse("23:59")

    // The full outbound list and one list per filter stage. Each stage reads the list of the stage
    // before it and, after refilling its own, clears every later stage list and copies its result
    // into them, so a later stage always restarts from the newest earlier result.
    val allOutboundArraylist = ArrayList<Outbound>()
    val allOutboundsFilteredByStops = ArrayList<Outbound>()
    val allOutboundsFilteredByAirlines = ArrayList<Outbound>()
    val allOutboundsFilteredByTime = ArrayList<Outbound>()
    val allOutboundsFilteredByDuration = ArrayList<Outbound>()
    val allOutboundsFilteredByPrice = ArrayList<Outbound>()

    // The same stage chain for inbound legs, used in place of the outbound lists when isOutbound
    // is false.
    val allInboundArraylist = ArrayList<InBound>()
    val allInboundsFilteredByStops = ArrayList<InBound>()
    val allInboundsFilteredByAirlines = ArrayList<InBound>()
    val allInboundsFilteredByTime = ArrayList<InBound>()
    val allInboundsFilteredByDuration = ArrayList<InBound>()
    val allInboundsFilteredByPrice = ArrayList<InBound>()

    // Per-type views of the current stage result. Waiting is the complement of available, while
    // cheapest and promo can overlap both, so the four sizes can add up to more than the stage
    // size. They start from the lists saved in shared preferences and each stage rebuilds them.
    var cheapestListInbound: ArrayList<InBound> = ArrayList()
    var availableListInbound: ArrayList<InBound> = ArrayList()
    var waitingListInbound: ArrayList<InBound> = ArrayList()
    var promoListInbound: ArrayList<InBound> = ArrayList()

    // Outbound counterparts of the per-type lists. The seat-type counters show their sizes, the
    // seat-type cards are enabled only when theirs is non-empty, and filterOutboundByFlightType
    // adds up the sizes of the selected ones.
    var cheapestListOutbound: ArrayList<Outbound> = ArrayList()
    var availableListOutbound: ArrayList<Outbound> = ArrayList()
    var waitingListOutbound: ArrayList<Outbound> = ArrayList()
    var promoListOutbound: ArrayList<Outbound> = ArrayList()

    // flight type
    private var nCheapest: Int = 0
    private var nAvailable: Int = 0
    private var nWaiting: Int = 0
    private var nPromo: Int = 0

    // Seat-type choices. They are restored from the extras when isFiltered, set to true for every
    // non-empty type by the refresh methods otherwise, and forced to false whenever a type has no
    // flights.
    private var isCheapestSelected: Boolean = false
    private var isAvailableSelected: Boolean = false
    private var isWaitingSelected: Boolean = false
    private var isPromoSelected: Boolean = false

    // time frame
    private var nDawnDefaultFlights: Int = 0
    // With the dawn count above, per-band flight counts from the extras. Setup enables a band card
    // only when its count is above zero; later refreshes count the bands themselves from the
    // filtered lists.
    private var nMorningDefaultFlights: Int = 0
    private var nAfternoonDefaultFlights: Int = 0
    private var nEveningDefaultFlights: Int = 0

    // Which departure bands are ticked. The time stage removes the flights of every unticked band,
    // so a band that is forced off for having no flights removes nothing.
    private var isDawnSelected: Boolean = false
    private var isMorningSelected: Boolean = false
    private var isAfternoonSelected: Boolean = false
    private var isEveningSelected: Boolean = false

    // Durations are kept as digit strings such as "0130". The default pair sets the initial
    // duration range; the selected pair, written by the final-value listener or the extras, is
    // what the duration stage compares after toIntOrNull.
    private var strDefaultMinDuration: String = "0"
    private var strDefaultMaxDuration: String = "0"
    private var strSelectedMinDuration: String = "0"
    private var strSelectedMaxDuration: String = "0"
    // Float forms of the default durations for the seekbar, e.g. "0130" becomes 130f. setFilter
    // also sends them, as whole numbers, when a selected duration is still "0".
    private var defaultMinDuration: Float = 0f
    private var defaultMaxDuration: Float = 0f

    // The whole fare range from the extras. It gives the initial bounds and thumbs of the price
    // bar and is the fallback for the selected prices when SET_MIN_PRICE or SET_MAX_PRICE is
    // absent.
    private var defaultMinPrice: Double = 0.0
    private var defaultMaxPrice: Double = 0.0
    // The price range that setFilter sends. It changes only when a price thumb is released or when
    // the extras supply it; dragging alone leaves it as it was.
    private var dSelectedMinPrice: Double = 0.0
    private var dSelectedMaxPrice: Double = 0.0

    // durations of three digits get a leading zero to match the HHmm format
    private val rangeDurationSeekbarFinalValueListener = OnRangeSeekbarFinalValueListener { minValue, maxValue ->
        strSelectedMinDuration = if (minValue.toInt().toString().length == 3)
            "0" + minValue.toInt().toString() else minValue.toInt().toString()
        // Example: a released value of 930 is stored as "0930" and one of 45 stays "45"; the
        // duration stage reads them back with toIntOrNull as 930 and 45, so the padding changes
        // only the stored text.
        strSelectedMaxDuration = if (maxValue.toInt().toString().length == 3)
            "0" + maxValue.toInt().toString() else maxValue.toInt().toString()
        // Filtering runs only here, when a thumb is released; the change listener set in
        // reallyCreate relabels and raises isDurationChanged but never filters.
        if (isOutbound) {
            filterOutboundByDuration()
        } else {
            filterInboundByDuration()
        }
    }

    // Runs when a price thumb is released. The Number goes through its string form, so 250.5f
    // becomes 250.5 and an unparsable value becomes 0.0; the flag is raised and the price stage of
    // the current direction reruns.
    private val rangePriceSeekbarFinalValueListener = OnRangeSeekbarFinalValueListener { minValue, maxValue ->
        dSelectedMinPrice = minValue.toString().toDoubleOrNull() ?: 0.0
        dSelectedMaxPrice = maxValue.toString().toDoubleOrNull() ?: 0.0
        isPriceRangeChanged = true
        if (isOutbound) {
            filterOutboundByPrice()
        } else {
            filterInboundByPrice()
        }
    }

    // hides the keyboard when touching outside the focused EditText
    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        // Only the initial press is checked, so a drag that starts inside the field and ends
        // outside it does not clear the focus.
        if (event.action == MotionEvent.ACTION_DOWN) {
            val v = currentFocus
            if (v is EditText && !SystemLib.isPointInsideView(event.rawX, event.rawY, v)) {
                v.clearFocus()
                // The !! means a missing app instance throws here, on the first tap outside a
                // focused field.
                FlyAkeedApp.instance!!.hideKeyboard(v)
            }
        }
        // The event is always passed on, so the tap still reaches whatever view lies under it.
        return super.dispatchTouchEvent(event)
    }

    // Every close, including the reset and setFilter paths, slides the screen down, matching the
    // slide_from_bottom entry that onCreate plays.
    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.no_slide, R.anim.slide_to_bottom)
    }

    // Reports this screen to Firebase Analytics each time the activity resumes, not only when it
    // is first created.
    override fun onResume() {
        super.onResume()
        firebaseAnalytics.setCurrentScreen(this, FirebaseScreenNames.filter_flight.name, null)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_filter_flights)
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbarFilterFlights))
        // setAppTheme reads supportActionBar with !!, so it has to run after setSupportActionBar
        // has installed the toolbar.
        setAppTheme()

        overridePendingTransition(R.anim.slide_from_bottom, R.anim.no_slide)
        val context = this@FilterFlightsActivity
        firebaseAnalytics = FirebaseAnalytics.getInstance(context)

        // Without an app instance isRoundTrip stays false, and analytics will report the search as
        // one-way.
        val instance = FlyAkeedApp.instance
        if (instance != null)
            isRoundTrip = instance.isRoundTrip

        // A saved state means the activity is being recreated, so the search screen is started
        // again with the saved route and RESTORE_FLIGHT_SEARCH, using CLEAR_TOP and NEW_TASK
        // flags; reallyCreate still builds this screen afterwards.
        if (savedInstanceState != null)
        {
            val to = savedInstanceState.getString("STATE_TO_COUNTRY")
            val from = savedInstanceState.getString("STATE_FROM_COUNTRY")
            val restoreSearchFlightIntent = Intent(context, SearchFlightActivity::class.java)
            restoreSearchFlightIntent.putExtra("TO", to)
            restoreSearchFlightIntent.putExtra("FROM", from)
            restoreSearchFlightIntent.putExtra("RESTORE_FLIGHT_SEARCH", true)
            restoreSearchFlightIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
            startActivity(restoreSearchFlightIntent)
        }
        // All setup lives in reallyCreate, so it runs on every creation, recreated or not.
        reallyCreate()
    }

    // Runs after onCreate, so the countries restored here replace those that reallyCreate read
    // from the extras.
    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        countryTo = savedInstanceState.getString("STATE_TO_COUNTRY")
        countryFrom = savedInstanceState.getString("STATE_FROM_COUNTRY")
    }

    // Only the route countries are saved; every filter value is rebuilt from the intent extras
    // when the activity is recreated.
    override fun onSaveInstanceState(outState: Bundle) {
        outState.putString("STATE_TO_COUNTRY", countryTo)
        outState.putString("STATE_FROM_COUNTRY", countryFrom)
        super.onSaveInstanceState(outState)
    }

    private fun reallyCreate() {
        // Without extras every field keeps its initial value, so setup later sees no stop rows,
        // zero band counts and empty ranges.
        val bundle: Bundle? = intent.extras
        if (bundle != null) {
            hasNonStops = bundle.getBoolean("NON_STOPS", false)
            hasOneStop = bundle.getBoolean("ONE_STOP", false)
            hasTwoOrMoreStops = bundle.getBoolean("TWO_MORE_STOPS", false)
            isOutbound = bundle.getBoolean("IS_OUTBOUND", false)
            isUnavailable = bundle.getBoolean("IS_UNAVAILABLE", false)
            sortSelected = bundle.getInt("SORT_SELECTED", 0)
            if (!isOutbound) {
                // The inbound legs come from the outbound chosen on the previous screen, passed as
                // JSON. A blank or missing value leaves selectedOutbound null, and the inbound
                // setup then starts from an empty list.
                val gsonOutbound: String? = bundle.getString("SELECTED_OUTBOUND", "")
                if (!gsonOutbound.isNullOrBlank())
                    selectedOutbound = gson.fromJson(gsonOutbound, Outbound::class.java)
            }
            strSelectedAirlinesFilter = bundle.getString("SELECTED_AIRLINES", "")

            isFiltered = bundle.getBoolean("IS_FILTERED", false)

            // The empty-string defaults only apply when the key is missing; onRestoreInstanceState
            // can still replace these values later.
            countryTo = bundle.getString("STATE_TO_COUNTRY", "")
            countryFrom = bundle.getString("STATE_FROM_COUNTRY", "")

            nDawnDefaultFlights = bundle.getInt("DAWN_FLIGHTS", 0)
            nMorningDefaultFlights = bundle.getInt("MORNING_FLIGHTS", 0)
            nAfternoonDefaultFlights = bundle.getInt("AFTERNOON_FLIGHTS", 0)
            nEveningDefaultFlights = bundle.getInt("EVENING_FLIGHTS", 0)

            isShowHideWithStopsClicked = bundle.getBoolean("IS_SHOWHIDE_CLICKED", false)
            hasShowHideMore = bundle.getBoolean("HAS_SHOW_HIDE", false)

            // Each changed flag falls back to its current value, which is still false at this
            // point, so a missing key leaves it false.
            isSortChanged = bundle.getBoolean("IS_SORT_SELECTED", isSortChanged)
            isStopsChanged = bundle.getBoolean("IS_STOP_SELECTED", isStopsChanged)
            isAirlinesChanged = bundle.getBoolean("IS_AIRLINE_SELECTED", isAirlinesChanged)
            isDayChanged = bundle.getBoolean("IS_DAY_SELECTED", isDayChanged)
            isDurationChanged = bundle.getBoolean("IS_DURATION_SELECTED", isDurationChanged)
            isPriceRangeChanged = bundle.getBoolean("IS_PRICE_RANGE_EDITED", isPriceRangeChanged)
            isFlightTypeChanged = bundle.getBoolean("IS_STATUS_SELECTED", isFlightTypeChanged)

            // The seat-type lists were stored as JSON arrays; only the set for the current
            // direction is parsed. An exception is logged, lists assigned before it keep their
            // parsed values and the rest stay as they were.
            try {
                val arrayTypeOutbound = object : TypeToken<ArrayList<Outbound>>() {}.type
                val arrayTypeInbound = object : TypeToken<ArrayList<InBound>>() {}.type

                val prefs = getSharedPreferences(getString(R.string.SHARED_PREF), Context.MODE_PRIVATE)
                val nPrefCheapest = prefs.getString(getString(R.string.PREF_CHEAPEST_ARRAY), "")
                val nPrefAvailable = prefs.getString(getString(R.string.PREF_AVAILABLE_ARRAY), "")
                val nPrefWaiting = prefs.getString(getString(R.string.PREF_WAITING_ARRAY), "")
                val nPrefPromos = prefs.getString(getString(R.string.PREF_PROMOS_ARRAY), "")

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

            // toInt needs a digit string: "0130" becomes 130 and the default "0" becomes 0.
            strDefaultMinDuration = bundle.getString("DEFAULT_MIN_DURATION", "0")
            strDefaultMaxDuration = bundle.getString("DEFAULT_MAX_DURATION", "0")

            defaultMinDuration = strDefaultMinDuration.toInt().toFloat()
            defaultMaxDuration = strDefaultMaxDuration.toInt().toFloat()

            defaultMinPrice = bundle.getDouble("DEFAULT_MIN_PRICE", 0.0)
            defaultMaxPrice = bundle.getDouble("DEFAULT_MAX_PRICE", 0.0)
            // The price range chosen before, or the whole range of fares.
            dSelectedMinPrice = bundle.getDouble("SET_MIN_PRICE", defaultMinPrice)
            dSelectedMaxPrice = bundle.getDouble("SET_MAX_PRICE", defaultMaxPrice)

            // Restored choices are read only when a previous filter is active. Otherwise the
            // selected durations stay "0" and every band and type flag stays false until the
            // refresh methods auto-tick those that have flights.
            if (isFiltered) {
                strSelectedMinDuration = bundle.getString("SET_MIN_DURATION", "0")
                strSelectedMaxDuration = bundle.getString("SET_MAX_DURATION", "0")

                isDawnSelected = bundle.getBoolean("IS_DAWN", false)
                isMorningSelected = bundle.getBoolean("IS_MORNING", false)
                isAfternoonSelected = bundle.getBoolean("IS_AFTERNOON", false)
                isEveningSelected = bundle.getBoolean("IS_EVENING", false)

                isCheapestSelected = bundle.getBoolean("IS_CHEAPEST", false)
                isAvailableSelected = bundle.getBoolean("IS_AVAILABLE", false)
                isWaitingSelected = bundle.getBoolean("IS_WAITING", false)
                isPromoSelected = bundle.getBoolean("IS_PROMO", false)
            }

        }

        findViewById<ImageButton>(R.id.btnBack).setOnClickListener {
            onBackPressed()
        }
        // Clears every changed flag and returns IS_RESET_DEFAULT with RESULT_OK. Only the reset
        // marker and the cleared flags are sent, none of the current selections.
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

        // isSortChanged is raised as soon as the dialog opens, before any choice, so cancelling
        // the dialog still counts as a change.
        findViewById<CardView>(R.id.cardSort).setOnClickListener {
            displaySortDialogItems()
            isSortChanged = true
        }

        // Each stop row flips its flag and check icon, then reruns the stops stage, which restarts
        // the whole chain from the full list. isStopsChanged is raised only while isFiltered is
        // true, which holds during the simulated clicks of a restore.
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
        // Same as the non-stop row, for flights with exactly one stop.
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
        // Same again, for flights with two or more stops; the stops stage tests stops greater than
        // 1.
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

        // Each band card flips its band, marks the day group changed and reruns the time stage,
        // which restarts from the airline result and resets the duration and price lists.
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
        // Morning band, same handling as dawn.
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
        // Afternoon band, same handling as dawn.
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
        // Evening band, same handling as dawn.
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

        // A type card toggles only when its list holds flights for either direction. The
        // flight-type step changes only the count shown on the result button; it leaves every
        // stage list unchanged.
        findViewById<CardView>(R.id.cardCheapest).setOnClickListener {
            if (cheapestListOutbound.size > 0 || cheapestListInbound.size > 0) {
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
        // Available card; same gate and handling as the cheapest card.
        findViewById<CardView>(R.id.cardAvailable).setOnClickListener {
            if (availableListOutbound.size > 0 || availableListInbound.size > 0) {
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
        // Waiting card; same gate and handling as the cheapest card.
        findViewById<CardView>(R.id.cardWaiting).setOnClickListener {
            if (waitingListOutbound.size > 0 || waitingListInbound.size > 0) {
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
        // Promo card; same gate and handling as the cheapest card.
        findViewById<CardView>(R.id.cardPromo).setOnClickListener {
            if (promoListOutbound.size > 0 || promoListInbound.size > 0) {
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

        // The result button is disabled while the current count is zero, so setFilter runs only
        // with a non-empty count.
        findViewById<Button>(R.id.btnFilter).setOnClickListener {
            setFilter()
        }

        // While a duration thumb moves, the labels follow with padded values and isDurationChanged
        // is raised; the duration stage waits for the final-value listener.
        findViewById<CrystalRangeSeekbar>(R.id.crsMaxDuration).setOnRangeSeekbarChangeListener { minValue: Number, maxValue: Number ->
            // three-digit values get a leading zero
            val sMinDuration = if (minValue.toInt().toString().length == 3) "0${minValue.toInt()}" else minValue.toInt().toString()
            val sMaxDuration = if (maxValue.toInt().toString().length == 3) "0${maxValue.toInt()}" else maxValue.toInt().toString()
            setDurations(sMinDuration, sMaxDuration)
            isDurationChanged = true
        }
        // Live price labels while dragging; filtering and isPriceRangeChanged wait for the
        // final-value listener.
        findViewById<CrystalRangeSeekbar>(R.id.crsPriceRange).setOnRangeSeekbarChangeListener { minValue: Number, maxValue: Number ->
            val dMinPrice = minValue.toString().toDoubleOrNull() ?: 0.0
            val dMaxPrice = maxValue.toString().toDoubleOrNull() ?: 0.0
            setPrice(dMinPrice.toPriceFormat(), dMaxPrice.toPriceFormat())
        }

        // Setup runs last, after every listener is attached, because it simulates stop clicks that
        // rely on them.
        if (isOutbound) {
            setFilterDefaultForOutbound()
        } else {
            setFilterDefaultForInbound()
        }
    }

    // Stops stage, the head of the outbound chain: it rebuilds every later list and every
    // dependent control from the full list.
    private fun filterOutboundByStops() {
        // remove all the previous elements
        allOutboundsFilteredByStops.clear()
        // Flights are appended per ticked stop count, so the result is grouped: non-stops first,
        // then one stop, then two or more. With nothing ticked the list is empty and the result
        // button is disabled.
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

        // Rebuilds the airline rows from this result, so only airlines that still have flights are
        // listed, and selections are seeded again from strSelectedAirlinesFilter.
        updateAvailableAirlines(allOutboundsFilteredByStops, null)

        // calculate the number of flights on each dep time bracket
        val nDawnFlightsFiltered = allOutboundsFilteredByStops.filter {
            // A missing depTime is treated as "0000", i.e. midnight.
            val depTime = if (it.depTime == null) "0000" else it.depTime
            val date = sdFormatter.parse(depTime)
            dawnDepFrom == date ||
                    (dawnDepFrom?.before(date) == true && dawnDepTo==date) ||
                    dawnDepTo?.after(date) == true
        }.size

        // A departure counts in a band if it equals the start, or lies after the start and at or
        // before the end. Example: "0500" equals morningDepFrom, "1159" equals morningDepTo, and
        // "1200" lies after it and counts as afternoon.
        val nMorningFlightsFiltered = allOutboundsFilteredByStops.filter {
            val depTime = if (it.depTime == null) "0000" else it.depTime
            val date = sdFormatter.parse(depTime)
            morningDepFrom == date ||
                    (morningDepFrom?.before(date) == true && (morningDepTo==date ||
                    morningDepTo?.after(date) == true))
        }.size

        val nAfternoonFlightsFiltered = allOutboundsFilteredByStops.filter {
            val depTime = if (it.depTime == null) "0000" else it.depTime
            val date = sdFormatter.parse(depTime)
            afternoonDepFrom == date ||
                    (afternoonDepFrom?.before(date) == true && (afternoonDepTo==date ||
                    afternoonDepTo?.after(date) == true))
        }.size

        val nEveningFlightsFiltered = allOutboundsFilteredByStops.filter {
            val depTime = if (it.depTime == null) "0000" else it.depTime
            val date = sdFormatter.parse(depTime)
            eveningDepFrom == date ||
                    (eveningDepFrom?.before(date) == true && (eveningDepTo==date ||
                    eveningDepTo?.after(date) == true))
        }.size

        // Bands with no flights are disabled and unticked; bands with flights are re-enabled and,
        // outside a restore, ticked.
        updateAvailableDaysButtons(
            nDawnFlightsFiltered,
            nMorningFlightsFiltered,
            nAfternoonFlightsFiltered,
            nEveningFlightsFiltered
        )

        // Both bars take the full extent of this stage's result, and outside a restore their
        // thumbs move to the ends.
        updateDurationRangeBar(allOutboundsFilteredByStops,null)

        updatePriceRangeBar(allOutboundsFilteredByStops, null)

        //Update number of cheapest, available, waiting, and with promo outbounds
        cheapestListOutbound.clear()
        availableListOutbound.clear()
        waitingListOutbound.clear()
        promoListOutbound.clear()
        // Waiting is simply not isAvailable_2, so available and waiting split the result between
        // them while cheapest and promo overlap them.
        cheapestListOutbound.addAll(allOutboundsFilteredByStops.filter { it.isCheapest })
        availableListOutbound.addAll(allOutboundsFilteredByStops.filter { it.isAvailable_2 })
        waitingListOutbound.addAll(allOutboundsFilteredByStops.filter { !it.isAvailable_2 })
        promoListOutbound.addAll(allOutboundsFilteredByStops.filter { it.hasPromo() })
        findViewById<TextView>(R.id.tvwCheapestCount).text = cheapestListOutbound.size.toString()
        findViewById<TextView>(R.id.tvwAvailableCount).text = availableListOutbound.size.toString()
        findViewById<TextView>(R.id.tvwWaitingCount).text = waitingListOutbound.size.toString()
        findViewById<TextView>(R.id.tvwPromoCount).text = promoListOutbound.size.toString()

        // A type whose list became empty is disabled and unticked here, and a type with flights is
        // ticked outside a restore.
        updateFlightTypeButtons(
            cheapestListOutbound.size,
            availableListOutbound.size,
            waitingListOutbound.size,
            promoListOutbound.size
        )
        //Update row in general filters
        setFilterButtonText(allOutboundsFilteredByStops.size)
    }

    // Drops the flights of deselected airlines, then recounts the flights per departure-time band
    // and per flight type and refreshes the related controls.
    fun filterOutboundByAirlines() {
        // Restarts from the stops result, so choices made in the time, duration and price stages
        // are dropped and recomputed below.
        allOutboundsFilteredByAirlines.clear()
        allOutboundsFilteredByAirlines.addAll(allOutboundsFilteredByStops)
        // For each deselected airline its flights are removed by market code. Example: if three
        // flights carry code X and X is deselected, all three go; flights whose code has no row in
        // airlinesList always stay.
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
        // The later stage lists restart from the airline result.
        allOutboundsFilteredByTime.clear()
        allOutboundsFilteredByDuration.clear()
        allOutboundsFilteredByPrice.clear()
        allOutboundsFilteredByTime.addAll(allOutboundsFilteredByAirlines)
        allOutboundsFilteredByDuration.addAll(allOutboundsFilteredByAirlines)
        allOutboundsFilteredByPrice.addAll(allOutboundsFilteredByAirlines)

        // The band counts are nested in apply blocks so that each count is still in scope for the
        // final updateAvailableDaysButtons call. The test is the same inclusive one the time stage
        // uses: equal to the start, or after it and at or before the end.
        allOutboundsFilteredByAirlines.count {
            val depTimeDate = sdFormatter.parse(it.depTime ?: "0000")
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
        // Bars span the remaining flights, as in the stops stage.
        updateDurationRangeBar(allOutboundsFilteredByAirlines, null)
        updatePriceRangeBar(allOutboundsFilteredByAirlines, null)

        // The per-type lists and their counters are rebuilt from the airline result, each list and
        // its counter from the same filtered copy.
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

        // The button shows the number of flights left after the airline stage.
        setFilterButtonText(allOutboundsFilteredByAirlines.size)
    }

    private fun filterOutboundByTime() {
        // Starts from the airline result and removes the flights of each unticked band, so ticking
        // every band keeps everything and ticking none empties the list.
        allOutboundsFilteredByTime.clear()
        allOutboundsFilteredByTime.addAll(allOutboundsFilteredByAirlines)

        // Drop the flights whose departure falls in a time range that is not selected
        if (!isDawnSelected) {
            // The null checks let the bounds be smart-cast for the before and after calls below;
            // the bounds come from fixed strings parsed at construction.
            if (dawnDepFrom != null && dawnDepTo != null) {
                allOutboundsFilteredByTime.removeAll {
                    val depTime =
                        sdFormatter.parse(it.depTime ?: "0000")
                    ((dawnDepFrom == depTime || dawnDepFrom.before(depTime)) && (dawnDepTo == depTime || dawnDepTo.after(
                        depTime
                    )))
                }
            }
        }

        // Morning flights are removed when the morning band is not ticked, with the same inclusive
        // test.
        if (!isMorningSelected) {
            if (morningDepFrom != null && morningDepTo != null) {
                allOutboundsFilteredByTime.removeAll {
                    val depTime =
                        sdFormatter.parse(it.depTime ?: "0000")
                    ((morningDepFrom == depTime || morningDepFrom.before(depTime)) && (morningDepTo == depTime || morningDepTo.after(
                        depTime
                    )))
                }
            }
        }

        // Afternoon band, same test.
        if (!isAfternoonSelected) {
            if (afternoonDepFrom != null && afternoonDepTo != null) {
                allOutboundsFilteredByTime.removeAll {
                    val depTime =
                        sdFormatter.parse(it.depTime ?: "0000")
                    ((afternoonDepFrom == depTime || afternoonDepFrom.before(depTime)) && (afternoonDepTo == depTime || afternoonDepTo.after(
                        depTime
                    )))
                }
            }
        }

        // Evening band, same test; "2359" still counts as evening because it equals the end.
        if (!isEveningSelected) {
            if (eveningDepFrom != null && eveningDepTo != null) {
                allOutboundsFilteredByTime.removeAll {
                    val depTime =
                        sdFormatter.parse(it.depTime ?: "0000")
                    ((eveningDepFrom == depTime || eveningDepFrom.before(depTime)) && (eveningDepTo == depTime || eveningDepTo.after(
                        depTime
                    )))
                }
            }
        }

        // Duration and price restart from the time result.
        allOutboundsFilteredByDuration.clear()
        allOutboundsFilteredByPrice.clear()
        allOutboundsFilteredByDuration.addAll(allOutboundsFilteredByTime)
        allOutboundsFilteredByPrice.addAll(allOutboundsFilteredByTime)

        // Both bars are reset to the extent of the remaining flights, which also discards any
        // duration or price range picked before.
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

        cheapestListOutbound.addAll(allOutboundsFilteredByTime.filter { it.isCheapest })
        availableListOutbound.addAll(allOutboundsFilteredByTime.filter { it.isAvailable_2 })
        waitingListOutbound.addAll(allOutboundsFilteredByTime.filter { !it.isAvailable_2 })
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

        // The button reports the size of the time result.
        setFilterButtonText(allOutboundsFilteredByTime.size)

    }

    private fun filterOutboundByDuration() {

        allOutboundsFilteredByDuration.clear()

        // The bounds come from the last released duration thumbs. An unset or unparsable string
        // counts as 0, and with a 0 maximum only flights whose duration also reads 0 are kept.
        val minDur = strSelectedMinDuration.toIntOrNull() ?: 0
        val maxDur = strSelectedMaxDuration.toIntOrNull() ?: 0

        allOutboundsFilteredByTime.forEach {
            // Example: with bounds 130 and 600, a flight with duration "0245" reads 245 and is
            // kept, one with "1005" reads 1005 and is dropped; a missing duration reads 0.
            val outboundDur = it.duration?.toIntOrNull() ?: 0

            if (outboundDur >= minDur && outboundDur <= maxDur) {
                allOutboundsFilteredByDuration.add(it)
            }
        }

        allOutboundsFilteredByPrice.clear()
        allOutboundsFilteredByPrice.addAll(allOutboundsFilteredByDuration)

        // A copy sorted by computedPrice gives the cheapest and dearest remaining fares as the new
        // price bar bounds; with no flights both are 0.
        val tempList = ArrayList<Outbound>()
        tempList.addAll(allOutboundsFilteredByDuration)

        if (tempList.size > 1) {
            tempList.sortBy { it.computedPrice }
        }

        val cheapPrice = tempList.getOrNull(0)?.computedPrice ?: 0.0
        val costliestPrice = tempList.lastOrNull()?.computedPrice ?: 0.0

        findViewById<CrystalRangeSeekbar>(R.id.crsPriceRange).apply {
            setMinValue(cheapPrice.toFloat()).apply()
            setMaxValue(costliestPrice.toFloat()).apply()
        }

        // Outside a restore the price thumbs go back to the stored selected prices and the price
        // stage reruns at once, so the price list matches the new duration result.
        if (!isFiltered) {
            findViewById<CrystalRangeSeekbar>(R.id.crsPriceRange).apply {
                setMinStartValue(dSelectedMinPrice.toFloat()).apply()
                setMaxStartValue(dSelectedMaxPrice.toFloat()).apply()
            }

            filterOutboundByPrice()
        }

        // The labels show the bar's selected values as they are after the bounds change.
        setPrice(
            findViewById<CrystalRangeSeekbar>(R.id.crsPriceRange).selectedMinValue.toDouble()
                .toPriceFormat(),
            findViewById<CrystalRangeSeekbar>(R.id.crsPriceRange).selectedMaxValue.toDouble()
                .toPriceFormat()
        )

        // These counts and the result text come from the duration list, replacing what
        // filterOutboundByPrice set when it ran above.
        cheapestListOutbound.clear()
        availableListOutbound.clear()
        waitingListOutbound.clear()
        promoListOutbound.clear()

        cheapestListOutbound.addAll(allOutboundsFilteredByDuration.filter { it.isCheapest })
        availableListOutbound.addAll(allOutboundsFilteredByDuration.filter { it.isAvailable_2 })
        waitingListOutbound.addAll(allOutboundsFilteredByDuration.filter { !it.isAvailable_2 })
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

    private fun filterOutboundByPrice(){
        allOutboundsFilteredByPrice.clear()

        // The bounds are read from the seekbar thumbs, not from dSelectedMinPrice, so they are
        // whatever the bar currently holds.
        val minPriceStr = findViewById<CrystalRangeSeekbar>(R.id.crsPriceRange).selectedMinValue
        val minPrice: Double = minPriceStr.toDouble()

        val maxPriceStr = findViewById<CrystalRangeSeekbar>(R.id.crsPriceRange).selectedMaxValue
        val maxPrice: Double = maxPriceStr.toDouble()

        // Only available flights are limited by the price range
        allOutboundsFilteredByDuration.forEach {
            val price = it.computedPrice
            // Example: with a range of 300 to 800, an available flight at 900 is dropped, while a
            // waiting flight at 900 stays.
            if (it.isAvailable_2)
            {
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

        // The per-type lists and counters now describe the price result, the end of the chain.
        cheapestListOutbound.addAll(allOutboundsFilteredByPrice.filter { it.isCheapest })
        availableListOutbound.addAll(allOutboundsFilteredByPrice.filter { it.isAvailable_2 })
        waitingListOutbound.addAll(allOutboundsFilteredByPrice.filter { !it.isAvailable_2 })
        promoListOutbound.addAll(allOutboundsFilteredByPrice.filter { it.hasPromo() })

        findViewById<TextView>(R.id.tvwCheapestCount).text = cheapestListOutbound.size.toString()
        findViewById<TextView>(R.id.tvwAvailableCount).text = availableListOutbound.size.toString()
        findViewById<TextView>(R.id.tvwWaitingCount).text = waitingListOutbound.size.toString()
        findViewById<TextView>(R.id.tvwPromoCount).text = promoListOutbound.size.toString()

        updateFlightTypeButtons(cheapestListOutbound.size, availableListOutbound.size,
            waitingListOutbound.size, promoListOutbound.size)

        // The button shows how many flights remain after the price stage.
        setFilterButtonText(allOutboundsFilteredByPrice.size)
    }

    // Last step: adds the sizes of the selected per-type lists and shows that sum; no list is
    // filtered. A flight that is both cheapest and available is counted in both sizes.
    private fun filterOutboundByFlightType(){
        var sum = 0
        if (isCheapestSelected) sum += cheapestListOutbound.size
        if (isAvailableSelected) sum += availableListOutbound.size
        if (isWaitingSelected) sum += waitingListOutbound.size
        if (isPromoSelected) sum += promoListOutbound.size

        setFilterButtonText(sum)
    }

    private fun filterInboundByStops(){
        // Inbound stops stage, the head of the inbound chain. It mirrors the outbound version,
        // reading allInboundArraylist, and splits available and waiting by isAvailable instead of
        // isAvailable_2.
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
            val depTimeStr = it.depTime ?: "0000"
            val depTime = sdFormatter.parse(depTimeStr)
            // Example: "0000", which a missing departure time also becomes, equals dawnDepFrom and
            // counts as dawn.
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
            // A departure counts as morning if it equals 05:00 or lies after it and at or before
            // 11:59.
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
            // Afternoon uses the same inclusive test between 12:00 and 17:59.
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
            // Example: "1800" equals eveningDepFrom and counts as evening; "2359" equals
            // eveningDepTo and counts too.
            if ((eveningDepFrom == depTime)
                || (eveningDepFrom?.before(depTime) == true
                    && (eveningDepTo == depTime || eveningDepTo?.after(depTime) == true))) {
                nEveningFlightsFiltered++
            }
        }
        // Bands with no inbound flights are disabled and unticked; the rest are enabled and,
        // outside a restore, ticked.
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

        // Cheapest, available, not available and promo views of the inbound stops result.
        cheapestListInbound.addAll(allInboundsFilteredByStops.filter { it.isCheapest })
        availableListInbound.addAll(allInboundsFilteredByStops.filter { it.isAvailable })
        waitingListInbound.addAll(allInboundsFilteredByStops.filter { !it.isAvailable })
        promoListInbound.addAll(allInboundsFilteredByStops.filter { it.hasPromo() })

        findViewById<TextView>(R.id.tvwCheapestCount).text = cheapestListInbound.size.toString()
        findViewById<TextView>(R.id.tvwAvailableCount).text = availableListInbound.size.toString()
        findViewById<TextView>(R.id.tvwWaitingCount).text = waitingListInbound.size.toString()
        findViewById<TextView>(R.id.tvwPromoCount).text = promoListInbound.size.toString()

        updateFlightTypeButtons(cheapestListInbound.size, availableListInbound.size,
            waitingListInbound.size, promoListInbound.size)

        // The button shows the size of the inbound stops result.
        setFilterButtonText(allInboundsFilteredByStops.size)
    }

    /**
     * Filters the inbound flights by the selected airlines, counts them per departure window
     * and per flight type, and refreshes the related buttons, counters and range bars.
     */
    fun filterInboundByAirlines() {

        // First get selected stops and backup it
        allInboundsFilteredByAirlines.clear()
        // Restarts from the inbound stops result, so time, duration and price choices are dropped
        // and recomputed.
        allInboundsFilteredByAirlines.addAll(allInboundsFilteredByStops)

        // Flights are collected per airline and, if it is deselected, removed by equality rather
        // than by code; every flight of a deselected airline is removed either way, and codes
        // without a row stay.
        for (airlineDetails in airlinesList) {
            val inboundFilteredByAirlineName = ArrayList<InBound>()

            // Filter allInboundsFilteredByAirlines by market code
            for (inbound in allInboundsFilteredByAirlines) {
                if (inbound.marketCode == airlineDetails.marketCode) {
                    inboundFilteredByAirlineName.add(inbound)
                }
            }

            if (!airlineDetails.isSelectedInFilter) {
                for (f in inboundFilteredByAirlineName) {
                    allInboundsFilteredByAirlines.removeAll { inbound -> inbound == f }
                }
            }
        }

        // The later inbound stage lists restart from the airline result.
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

        // The inbound band counters disable and untick empty bands.
        updateAvailableDaysButtons(
            allInboundForDawn,
            allInboundForMorning,
            allInboundForAfternoon,
            allInboundForEvening)

        // Both bars take the extent of the airline result.
        updateDurationRangeBar(null, allInboundsFilteredByAirlines)
        updatePriceRangeBar(null, allInboundsFilteredByAirlines)

        // Per-type lists and counters are rebuilt from the inbound airline result.
        cheapestListInbound.clear()
        availableListInbound.clear()
        waitingListInbound.clear()
        promoListInbound.clear()

        cheapestListInbound.addAll(allInboundsFilteredByAirlines.filter { inbound -> inbound.isCheapest })
        availableListInbound.addAll(allInboundsFilteredByAirlines.filter { inbound -> inbound.isAvailable })
        waitingListInbound.addAll(allInboundsFilteredByAirlines.filter { inbound -> !inbound.isAvailable })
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

        // The button shows how many inbound legs pass the airline stage.
        setFilterButtonText(allInboundsFilteredByAirlines.size)

    }

  // Inbound time stage: starts from the airline result, drops every unticked band with the same
  // inclusive test as outbound, then resets the duration and price lists and bars and recounts the
  // types.
  private fun filterInboundByTime() {

    allInboundsFilteredByTime.clear()
    allInboundsFilteredByTime.addAll(allInboundsFilteredByAirlines)

    // Drop the flights that depart within a time slot that is not selected
    if (!isDawnSelected && (dawnDepFrom != null) && (dawnDepTo != null))
      // Example: with dawn unticked, a leg departing at "0300" lies between 00:00 and 04:59 and is
      // removed; one at "0500" is not.
      allInboundsFilteredByTime.removeAll { ((dawnDepFrom == sdFormatter.parse(it.depTime ?: "0000")) || (dawnDepFrom.before(sdFormatter.parse(it.depTime
          ?: "0000")))) && ((dawnDepTo == sdFormatter.parse(it.depTime ?: "0000")) || (dawnDepTo.after(sdFormatter.parse(it.depTime
          ?: "0000")))) }

    if (!isMorningSelected && (morningDepFrom != null) && (morningDepTo != null))
      allInboundsFilteredByTime.removeAll { ((morningDepFrom == sdFormatter.parse(it.depTime ?: "0000")) || (morningDepFrom.before(sdFormatter.parse(it.depTime
          ?: "0000")))) && ((morningDepTo == sdFormatter.parse(it.depTime ?: "0000")) || (morningDepTo.after(sdFormatter.parse(it.depTime
          ?: "0000")))) }

    if (!isAfternoonSelected && (afternoonDepFrom != null) && (afternoonDepTo != null))
      allInboundsFilteredByTime.removeAll { ((afternoonDepFrom == sdFormatter.parse(it.depTime ?: "0000")) || (afternoonDepFrom.before(sdFormatter.parse(it.depTime
          ?: "0000")))) && ((afternoonDepTo == sdFormatter.parse(it.depTime ?: "0000")) || (afternoonDepTo.after(sdFormatter.parse(it.depTime
          ?: "0000")))) }

    if (!isEveningSelected && (eveningDepFrom != null) && (eveningDepTo != null))
      allInboundsFilteredByTime.removeAll { ((eveningDepFrom == sdFormatter.parse(it.depTime ?: "0000")) || (eveningDepFrom.before(sdFormatter.parse(it.depTime
          ?: "0000")))) && ((eveningDepTo == sdFormatter.parse(it.depTime ?: "0000")) || (eveningDepTo.after(sdFormatter.parse(it.depTime
          ?: "0000")))) }

    // Duration and price restart from the time result.
    allInboundsFilteredByDuration.clear()
    allInboundsFilteredByPrice.clear()

    allInboundsFilteredByDuration.addAll(allInboundsFilteredByTime)
    allInboundsFilteredByPrice.addAll(allInboundsFilteredByTime)

    // Both bars are reset to the extent of the remaining legs.
    updateDurationRangeBar(null, allInboundsFilteredByTime)
    updatePriceRangeBar(null, allInboundsFilteredByTime)

    // Per-type lists and counters now describe the time result.
    cheapestListInbound.clear()
    availableListInbound.clear()
    waitingListInbound.clear()
    promoListInbound.clear()

    cheapestListInbound.addAll(allInboundsFilteredByTime.filter { it.isCheapest })
    availableListInbound.addAll(allInboundsFilteredByTime.filter { it.isAvailable })
    waitingListInbound.addAll(allInboundsFilteredByTime.filter { !it.isAvailable })
    promoListInbound.addAll(allInboundsFilteredByTime.filter { it.hasPromo() })

    findViewById<TextView>(R.id.tvwCheapestCount).text = cheapestListInbound.size.toString()
    findViewById<TextView>(R.id.tvwAvailableCount).text = availableListInbound.size.toString()
    findViewById<TextView>(R.id.tvwWaitingCount).text = waitingListInbound.size.toString()
    findViewById<TextView>(R.id.tvwPromoCount).text = promoListInbound.size.toString()

    updateFlightTypeButtons(cheapestListInbound.size, availableListInbound.size, waitingListInbound.size, promoListInbound.size)

    setFilterButtonText(allInboundsFilteredByTime.size)
  }

  // Inbound duration stage: keeps legs whose duration lies within the selected bounds inclusive,
  // then resets the price bar bounds to the cheapest and dearest remaining fare.
  private fun filterInboundByDuration() {
    allInboundsFilteredByDuration.clear()
    // Unset or unparsable bounds count as 0; a leg's missing duration also counts as 0.
    val intMinDuration = strSelectedMinDuration.toIntOrNull() ?: 0
    val intMaxDuration = strSelectedMaxDuration.toIntOrNull() ?: 0
    allInboundsFilteredByTime.forEach {
      val intItemDuration = it.duration?.toIntOrNull() ?: 0
      if ((intItemDuration >= intMinDuration) && (intItemDuration <= intMaxDuration)) {
        allInboundsFilteredByDuration.add(it)
      }
    }

    allInboundsFilteredByPrice.clear()
    allInboundsFilteredByPrice.addAll(allInboundsFilteredByDuration)

    // The price range bar spans the cheapest to the most expensive remaining flight
    val inboundsSortedByPrice = ArrayList<InBound>(allInboundsFilteredByDuration)
    inboundsSortedByPrice.sortBy { it.computedPrice }
    val minPrice = inboundsSortedByPrice.firstOrNull()?.computedPrice ?: 0.0
    val maxPrice = inboundsSortedByPrice.lastOrNull()?.computedPrice ?: 0.0

    findViewById<CrystalRangeSeekbar>(R.id.crsPriceRange).setMinValue(minPrice.toFloat()).apply()
    findViewById<CrystalRangeSeekbar>(R.id.crsPriceRange).setMaxValue(maxPrice.toFloat()).apply()

    // Outside a restore the price thumbs return to the stored selected prices and the inbound
    // price stage reruns immediately.
    if (!isFiltered) {
      findViewById<CrystalRangeSeekbar>(R.id.crsPriceRange).setMinStartValue(dSelectedMinPrice.toFloat()).apply()
      findViewById<CrystalRangeSeekbar>(R.id.crsPriceRange).setMaxStartValue(dSelectedMaxPrice.toFloat()).apply()
      filterInboundByPrice()
    }

    // Labels show the bar's selected values after the bounds change.
    setPrice(toPriceFormat(findViewById<CrystalRangeSeekbar>(R.id.crsPriceRange).selectedMinValue.toDouble()), toPriceFormat(findViewById<CrystalRangeSeekbar>(R.id.crsPriceRange).selectedMaxValue.toDouble()))

    // These counts and the result text come from the duration list, replacing those
    // filterInboundByPrice just set.
    cheapestListInbound.clear()
    availableListInbound.clear()
    waitingListInbound.clear()
    promoListInbound.clear()

    cheapestListInbound.addAll(allInboundsFilteredByDuration.filter { it.isCheapest })
    availableListInbound.addAll(allInboundsFilteredByDuration.filter { it.isAvailable })
    waitingListInbound.addAll(allInboundsFilteredByDuration.filter { !it.isAvailable })
    promoListInbound.addAll(allInboundsFilteredByDuration.filter { it.hasPromo() })

    findViewById<TextView>(R.id.tvwCheapestCount).text = cheapestListInbound.size.toString()
    findViewById<TextView>(R.id.tvwAvailableCount).text = availableListInbound.size.toString()
    findViewById<TextView>(R.id.tvwWaitingCount).text = waitingListInbound.size.toString()
    findViewById<TextView>(R.id.tvwPromoCount).text = promoListInbound.size.toString()

    updateFlightTypeButtons(cheapestListInbound.size, availableListInbound.size, waitingListInbound.size, promoListInbound.size)

    setFilterButtonText(allInboundsFilteredByDuration.size)
  }

    // Inbound price stage, the end of the inbound chain; its bounds come from the seekbar thumbs.
    private fun filterInboundByPrice() {

        allInboundsFilteredByPrice.clear()

        val nLowestPrice = this.findViewById<CrystalRangeSeekbar>(R.id.crsPriceRange).selectedMinValue.toDouble()
        val nHighestPrice = this.findViewById<CrystalRangeSeekbar>(R.id.crsPriceRange).selectedMaxValue.toDouble()

        for (eachInbound in allInboundsFilteredByDuration) {

            val nTotalPrice: Double = eachInbound.computedPrice

            // Only available flights are limited by the price range; waiting-list flights are always kept
            if (eachInbound.isAvailable) {
                // Example: with a range of 300 to 800, an available leg at 300 is kept because
                // both ends are inclusive.
                if (nTotalPrice >= nLowestPrice && nTotalPrice <= nHighestPrice) {
                    allInboundsFilteredByPrice.add(eachInbound)
                }
            } else {
                allInboundsFilteredByPrice.add(eachInbound)
            }

        }

        // Per-type lists and counters now describe the price result.
        cheapestListInbound.clear()
        availableListInbound.clear()
        waitingListInbound.clear()
        promoListInbound.clear()

        cheapestListInbound.addAll(allInboundsFilteredByPrice.filter { inBound -> inBound.isCheapest })
        availableListInbound.addAll(allInboundsFilteredByPrice.filter { inBound -> inBound.isAvailable })
        waitingListInbound.addAll(allInboundsFilteredByPrice.filter { inBound -> !inBound.isAvailable })
        promoListInbound.addAll(allInboundsFilteredByPrice.filter { inBound -> inBound.hasPromo() })

        findViewById<TextView>(R.id.tvwCheapestCount).text = cheapestListInbound.size.toString()
        findViewById<TextView>(R.id.tvwAvailableCount).text = availableListInbound.size.toString()
        findViewById<TextView>(R.id.tvwWaitingCount).text = waitingListInbound.size.toString()
        findViewById<TextView>(R.id.tvwPromoCount).text = promoListInbound.size.toString()

        updateFlightTypeButtons(cheapestListInbound.size,
            availableListInbound.size,
            waitingListInbound.size,
            promoListInbound.size)

        setFilterButtonText(allInboundsFilteredByPrice.size)
    }

    // Inbound flight-type step: adds the sizes of the selected inbound per-type lists and shows
    // that sum; no list is filtered, and a leg in two selected lists is counted twice.
    private fun filterInboundByFlightType() {

        var  nSum = 0

        if (isCheapestSelected)  nSum += cheapestListInbound.size
        if (isAvailableSelected) nSum += availableListInbound.size
        if (isWaitingSelected)   nSum += waitingListInbound.size
        if (isPromoSelected)     nSum += promoListInbound.size

        setFilterButtonText(nSum)
    }

    // For each band, a positive count removes the grey overlay and enables the card, and ticks it
    // only outside a restore; a zero count disables, unticks and overlays it. With isFiltered
    // false, every stops or airline change therefore ticks all bands that have flights again.
    private fun updateAvailableDaysButtons(nDawnFlightsFiltered: Int,
                                           nMorningFlightsFiltered: Int,
                                           nAfternoonFlightsFiltered: Int,
                                           nEveningFlightsFiltered: Int) {

        if (nDawnFlightsFiltered > 0) {

            findViewById<FrameLayout>(R.id.frmDawn).foreground = null
            findViewById<CardView>(R.id.cardDawn).isEnabled = true
            if (!isFiltered) {
                isDawnSelected = true
                setDaySelectedUI(1, true)
            }

        } else {

            findViewById<CardView>(R.id.cardDawn).isEnabled = false
            isDawnSelected = false
            setDaySelectedUI(1, false)
            findViewById<FrameLayout>(R.id.frmDawn).foreground = ColorDrawable(
                ContextCompat.getColor(
                    this,
                    R.color.white_tint
                )
            )
        }

        if (nMorningFlightsFiltered > 0) {

            findViewById<FrameLayout>(R.id.frmMorning).foreground = null
            findViewById<CardView>(R.id.cardMorning).isEnabled = true
            if (!isFiltered) {
                isMorningSelected = true
                setDaySelectedUI(2, true)
            }

        } else {

            findViewById<CardView>(R.id.cardMorning).isEnabled = false
            isMorningSelected = false
            setDaySelectedUI(2, false)
            findViewById<FrameLayout>(R.id.frmMorning).foreground = ColorDrawable(
                ContextCompat.getColor(
                    this,
                    R.color.white_tint
                )
            )
        }

        if (nAfternoonFlightsFiltered > 0) {

            findViewById<FrameLayout>(R.id.frmAfternoon).foreground = null
            findViewById<CardView>(R.id.cardAfternoon).isEnabled = true
            if (!isFiltered) {
                isAfternoonSelected = true
                setDaySelectedUI(3, true)
            }

        } else {

            findViewById<CardView>(R.id.cardAfternoon).isEnabled = false
            isAfternoonSelected = false
            setDaySelectedUI(3, false)
            findViewById<FrameLayout>(R.id.frmAfternoon).foreground = ColorDrawable(
                ContextCompat.getColor(
                    this,
                    R.color.white_tint
                )
            )
        }

        if (nEveningFlightsFiltered > 0) {

            findViewById<FrameLayout>(R.id.frmEvening).foreground = null
            findViewById<CardView>(R.id.cardEvening).isEnabled = true
            if (!isFiltered) {
                isEveningSelected = true
                setDaySelectedUI(4, true)
            }

        } else {

            findViewById<CardView>(R.id.cardEvening).isEnabled = false
            isEveningSelected = false
            setDaySelectedUI(4, false)
            findViewById<FrameLayout>(R.id.frmEvening).foreground = ColorDrawable(
                ContextCompat.getColor(
                    this,
                    R.color.white_tint
                )
            )
        }
    }

    // Same rule for the four seat-type cards: a positive count enables the card and, outside a
    // restore, ticks it; zero disables, unticks and overlays it.
    private fun updateFlightTypeButtons(nNumCheapest: Int,
                                        nNumAvailable: Int,
                                        nNumWaiting: Int,
                                        nNumPromo: Int) {

        if (nNumCheapest > 0) {
            findViewById<FrameLayout>(R.id.frmCheapest).foreground  = null
            findViewById<CardView>(R.id.cardCheapest).isEnabled = true
            if (!isFiltered) {
                isCheapestSelected = true
                setSeatTypeSelectedUI(1, true)
            }
        } else {
            findViewById<CardView>(R.id.cardCheapest).isEnabled = false
            isCheapestSelected = false
            setSeatTypeSelectedUI(1, false)
            findViewById<FrameLayout>(R.id.frmCheapest).foreground = ColorDrawable(
                ContextCompat.getColor(
                    this,
                    R.color.white_tint
                )
            )
        }

        if (nNumAvailable > 0) {
            findViewById<FrameLayout>(R.id.frmAvailable).foreground  = null
            findViewById<CardView>(R.id.cardAvailable).isEnabled = true
            if (!isFiltered) {
                isAvailableSelected = true
                setSeatTypeSelectedUI(2, true)
            }
        } else {
            findViewById<CardView>(R.id.cardAvailable).isEnabled = false
            isAvailableSelected = false
            setSeatTypeSelectedUI(2, false)
            findViewById<FrameLayout>(R.id.frmAvailable).foreground = ColorDrawable(
                ContextCompat.getColor(
                    this,
                    R.color.white_tint
                )
            )
        }

        if (nNumWaiting > 0) {
            findViewById<FrameLayout>(R.id.frmWaiting).foreground  = null
            findViewById<CardView>(R.id.cardWaiting).isEnabled = true
            if (!isFiltered) {
                isWaitingSelected = true
                setSeatTypeSelectedUI(3, true)
            }
        } else {
            findViewById<CardView>(R.id.cardWaiting).isEnabled = false
            isWaitingSelected = false
            setSeatTypeSelectedUI(3, false)
            findViewById<FrameLayout>(R.id.frmWaiting).foreground = ColorDrawable(
                ContextCompat.getColor(
                    this,
                    R.color.white_tint
                )
            )
        }

        if (nNumPromo > 0) {
            findViewById<FrameLayout>(R.id.frmPromo).foreground  = null
            findViewById<CardView>(R.id.cardPromo).isEnabled = true
            if (!isFiltered) {
                isPromoSelected = true
                setSeatTypeSelectedUI(4, true)
            }
        } else {
            findViewById<CardView>(R.id.cardPromo).isEnabled = false
            isPromoSelected = false
            setSeatTypeSelectedUI(4, false)
            findViewById<FrameLayout>(R.id.frmPromo).foreground = ColorDrawable(
                ContextCompat.getColor(
                    this,
                    R.color.white_tint
                )
            )
        }

    }

    // Rebuilds the airline rows and airlinesList from the flights of the current direction; the
    // other argument is ignored. Rows are inflated without a parent, which the suppressed lint
    // check flags. Selection is seeded from strSelectedAirlinesFilter each time, so taps made
    // since the last rebuild are not kept.
    @SuppressLint("InflateParams")
    private fun updateAvailableAirlines(outbounds: ArrayList<Outbound>?, inbounds: ArrayList<InBound>?){
        val listAirlinesFilter = ArrayList<String>()

        if (!strSelectedAirlinesFilter.isNullOrBlank()){
            // If we have an active filter containing some airlines marketCodes, add them all to a list.
            val arrSelectedAirlines = strSelectedAirlinesFilter?.split(",".toRegex())?.dropLastWhile { it.isEmpty() }?.toTypedArray()
            if (arrSelectedAirlines != null)
                listAirlinesFilter.addAll(arrSelectedAirlines)
        }

        // airlinesList and the row views are cleared together so they stay in the same order and
        // count.
        airlinesList.clear()

        val tblAirlineDetails = findViewById<LinearLayout>(R.id.tblAirlineDetails)
        tblAirlineDetails.removeAllViews()

        if (isOutbound){
            // Grouping by marketCode gives one entry per airline; codes missing from
            // airlineDetailsHashMap get no row.
            val distinctOutboundList = outbounds?.groupBy { it.marketCode }

            distinctOutboundList?.forEach {
                val airlineDetails = SystemLib.airlineDetailsHashMap[it.key]
                if (airlineDetails != null){
                    // By reaching this line, we are sure that each line added in this loop will be unique
                    if (listAirlinesFilter.any { filterAirline -> filterAirline.equals(airlineDetails.marketCode, true) }){
                        // If the current airline is found in the airlines filter, mark it as filtered
                        airlineDetails.isSelectedInFilter = true
                    }
                    else {
                        airlineDetails.isSelectedInFilter = false
                    }

                    // One row per airline, holding its name, logo and check icon.
                    val itemFlightDetailRel = LayoutInflater.from(this).inflate(R.layout.airline_filter_list_layout_row, null) as RelativeLayout

                    val tvwAirlineName = itemFlightDetailRel.findViewById(R.id.tvwAirlineName) as TextView
                    val imgAirlineIcon = itemFlightDetailRel.findViewById(R.id.imgAirlineLogo) as ImageView
                    val imgChecked = itemFlightDetailRel.findViewById(R.id.imgCheckedAirline) as ImageView
                    val relAirlineDetails = itemFlightDetailRel.findViewById(R.id.relAirlineDetails) as RelativeLayout

                    tvwAirlineName.text = airlineDetails.marketCode
                    // isEnglish true shows airlineDetails.en; otherwise ar is shown, or en when ar
                    // is blank.
                    if (FlyAkeedApp.getInstance()?.isEnglish() == true){
                        tvwAirlineName.text = airlineDetails.en
                    }
                    else {
                        if (airlineDetails.ar.isNullOrBlank()){
                            tvwAirlineName.text = airlineDetails.en
                        }
                        else {
                            tvwAirlineName.text = airlineDetails.ar
                        }
                    }

                    // A missing icon falls back to the blank mipmap so the row keeps its layout.
                    if (airlineDetails.icon != null)
                        imgAirlineIcon.setImageDrawable(airlineDetails.icon)
                    else
                        imgAirlineIcon.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.blank))


                    // A tap updates only this airline's flag, its check icon and the local code
                    // list; it does not rerun the airline stage. setFilter later reads the flag.
                    relAirlineDetails.setOnClickListener {
                        // Toggle the airline in the filter selection
                        airlineDetails.isSelectedInFilter = !airlineDetails.isSelectedInFilter
                        if (airlineDetails.isSelectedInFilter) {
                            imgChecked.visibility = View.VISIBLE
                            airlineDetails.marketCode?.let { code -> listAirlinesFilter.add(code) }
                        }
                        else {
                            imgChecked.visibility = View.GONE
                            listAirlinesFilter.removeAll { code -> code.equals(airlineDetails.marketCode, true) }
                        }
                    }

                    // The default theme keeps the check icon's own color
                    if (FlyAkeedApp.getInstance()!!.getAppColorTheme() != AppTheme.FLYAKEED) {
                        imgChecked.setImageTint(FlyAkeedApp.getInstance()!!.secondaryColorRes)
                    }

                    // The check icon starts in line with the seeded flag.
                    if (airlineDetails.isSelectedInFilter)
                        imgChecked.visibility = View.VISIBLE
                    else
                        imgChecked.visibility = View.GONE

                    // The row and its airline are added together, keeping airlinesList aligned
                    // with the child views that loopAirlinesListViews walks.
                    tblAirlineDetails.addView(itemFlightDetailRel)
                    airlinesList.add(airlineDetails)
                    airlineIndex += 1
                }
            }
        }
        else {
            // The same row building for inbound legs; in this branch the check icon is not
            // re-tinted for non-default themes.
            val distinctInboundList = inbounds?.groupBy { it.marketCode }

            distinctInboundList?.forEach {
                val airlineDetails = SystemLib.airlineDetailsHashMap[it.key]
                if (airlineDetails != null){
                    // By reaching this line, we are sure that each line added in this loop will be unique
                    if (listAirlinesFilter.any { filterAirline -> filterAirline.equals(airlineDetails.marketCode, true) }){
                        // If the current airline is found in the airlines filter, mark it as filtered
                        airlineDetails.isSelectedInFilter = true
                    }
                    else {
                        airlineDetails.isSelectedInFilter = false
                    }

                    val itemFlightDetailRel = LayoutInflater.from(this).inflate(R.layout.airline_filter_list_layout_row, null) as RelativeLayout

                    val tvwAirlineName = itemFlightDetailRel.findViewById(R.id.tvwAirlineName) as TextView
                    val imgAirlineIcon = itemFlightDetailRel.findViewById(R.id.imgAirlineLogo) as ImageView
                    val imgChecked = itemFlightDetailRel.findViewById(R.id.imgCheckedAirline) as ImageView
                    val relAirlineDetails = itemFlightDetailRel.findViewById(R.id.relAirlineDetails) as RelativeLayout

                    tvwAirlineName.text = airlineDetails.marketCode
                    if (FlyAkeedApp.getInstance()?.isEnglish() == true){
                        tvwAirlineName.text = airlineDetails.en
                    }
                    else {
                        if (airlineDetails.ar.isNullOrBlank()){
                            tvwAirlineName.text = airlineDetails.en
                        }
                        else {
                            tvwAirlineName.text = airlineDetails.ar
                        }
                    }

                    if (airlineDetails.icon != null)
                        imgAirlineIcon.setImageDrawable(airlineDetails.icon)
                    else
                        imgAirlineIcon.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.blank))

                    relAirlineDetails.setOnClickListener {
                        // Toggle the airline in the filter selection
                        airlineDetails.isSelectedInFilter = !airlineDetails.isSelectedInFilter
                        if (airlineDetails.isSelectedInFilter) {
                            imgChecked.visibility = View.VISIBLE
                            airlineDetails.marketCode?.let { code -> listAirlinesFilter.add(code) }
                        }
                        else {
                            imgChecked.visibility = View.GONE
                            listAirlinesFilter.removeAll { code -> code.equals(airlineDetails.marketCode, true) }
                        }
                    }

                    if (airlineDetails.isSelectedInFilter)
                        imgChecked.visibility = View.VISIBLE
                    else
                        imgChecked.visibility = View.GONE

                    tblAirlineDetails.addView(itemFlightDetailRel)
                    airlinesList.add(airlineDetails)
                    airlineIndex += 1
                }
            }
        }

        // With no airline rows the whole airline card is hidden and the select-all link is
        // detached; otherwise the link toggles every row.
        if (airlinesList.isEmpty()){
            val cardAirlines = findViewById<CardView>(R.id.cardAirlines)
            cardAirlines.visibility = View.GONE

            val tvwAirlinesToggleSelect = findViewById<TextView>(R.id.tvwAirlinesToggleSelect)
            tvwAirlinesToggleSelect.setOnClickListener(null)
        }
        else {
            val cardAirlines = findViewById<CardView>(R.id.cardAirlines)
            cardAirlines.visibility = View.VISIBLE

            val tvwAirlinesToggleSelect = findViewById<TextView>(R.id.tvwAirlinesToggleSelect)
            tvwAirlinesToggleSelect.setOnClickListener {
                toggleAirlinesSelection()
            }
        }
    }

    // Sets the duration bar to span the shortest to the longest flight of the current direction.
    // Sorting by toIntOrNull puts unparsable durations first, because null sorts before numbers,
    // so they make the minimum 0. Example: "0245", "0130", "1005" sort to 130, 245, 1005, giving
    // bounds 130 and 1005.
    private fun updateDurationRangeBar(outbounds: ArrayList<Outbound>?, inbounds: ArrayList<InBound>?){
        val crsMaxDuration = findViewById<CrystalRangeSeekbar>(R.id.crsMaxDuration)

        if (isOutbound) {
            if (outbounds != null && outbounds.isNotEmpty()) {
                val listOutbounds = ArrayList<Outbound>()
                listOutbounds.addAll(outbounds)
                if (listOutbounds.size > 1){
                    listOutbounds.sortBy { it.duration?.toIntOrNull() }
                }

                val minDuration = listOutbounds[0].duration?.toIntOrNull() ?: 0
                val maxDuration = listOutbounds.last().duration?.toIntOrNull() ?: 0

                crsMaxDuration.setMinValue(minDuration.toFloat()).apply()
                crsMaxDuration.setMaxValue(maxDuration.toFloat()).apply()

                // Outside a restore the thumbs jump to the full range; during one they stay where
                // the restored values put them.
                if (!isFiltered){
                    crsMaxDuration.setMinStartValue(minDuration.toFloat()).apply()
                    crsMaxDuration.setMaxStartValue(maxDuration.toFloat()).apply()
                }
            }
            else{
                // An empty list zeroes the bar and shows "0000" in both duration labels.
                crsMaxDuration.setMinValue(0f).apply()
                crsMaxDuration.setMaxValue(0f).apply()

                crsMaxDuration.setMinStartValue(0f)
                crsMaxDuration.setMaxStartValue(0f)
                setDurations("0000", "0000")
            }
        }
        else {
            if (inbounds != null && inbounds.isNotEmpty()) {
                val listInbounds = ArrayList<InBound>()
                listInbounds.addAll(inbounds)
                if (listInbounds.size > 1){
                    listInbounds.sortBy { it.duration?.toIntOrNull() }
                }

                val minDuration = listInbounds[0].duration?.toIntOrNull() ?: 0
                val maxDuration = listInbounds.last().duration?.toIntOrNull() ?: 0

                crsMaxDuration.setMinValue(minDuration.toFloat()).apply()
                crsMaxDuration.setMaxValue(maxDuration.toFloat()).apply()

                // As for outbound, the thumbs move to the full range only outside a restore.
                if (!isFiltered){
                    crsMaxDuration.setMinStartValue(minDuration.toFloat()).apply()
                    crsMaxDuration.setMaxStartValue(maxDuration.toFloat()).apply()
                }
            }
            else{
                // An empty inbound list zeroes the bar the same way.
                crsMaxDuration.setMinValue(0f).apply()
                crsMaxDuration.setMaxValue(0f).apply()

                crsMaxDuration.setMinStartValue(0f)
                crsMaxDuration.setMaxStartValue(0f)
                setDurations("0000", "0000")
            }
        }
    }

    // Sets the price bar to span the cheapest to the dearest flight of the current direction, by
    // computedPrice; outside a restore the thumbs move to the ends. The labels then show the bar's
    // selected values, and an empty list shows "0" for both.
    private fun updatePriceRangeBar(outboundList: ArrayList<Outbound>?, inboundList: ArrayList<InBound>?) {
        var countries: MutableList<Outbound>
        var minPrice: Float
        var maxPrice: Float

        if (isOutbound) {
            //Set price range
            if (outboundList == null || outboundList.isEmpty()) {
                findViewById<CrystalRangeSeekbar>(R.id.crsPriceRange).setMinValue(0f).apply()
                findViewById<CrystalRangeSeekbar>(R.id.crsPriceRange).setMaxValue(0f).apply()
                findViewById<CrystalRangeSeekbar>(R.id.crsPriceRange).setMinStartValue(0f)
                findViewById<CrystalRangeSeekbar>(R.id.crsPriceRange).setMaxStartValue(0f)
                setPrice("0", "0")
            } else {
                countries = ArrayList()
                countries.addAll(outboundList)
                // Example: fares 420.0, 310.5 and 980.0 sort to 310.5, 420.0, 980.0, so the bar
                // runs from 310.5 to 980.
                countries.sortBy { it.computedPrice }

                minPrice = countries[0].computedPrice.toFloat()
                maxPrice = countries.last().computedPrice.toFloat()
                findViewById<CrystalRangeSeekbar>(R.id.crsPriceRange).setMinValue(minPrice).apply()
                findViewById<CrystalRangeSeekbar>(R.id.crsPriceRange).setMaxValue(maxPrice).apply()
                if (!isFiltered) {
                    findViewById<CrystalRangeSeekbar>(R.id.crsPriceRange).setMinStartValue(minPrice).apply()
                    findViewById<CrystalRangeSeekbar>(R.id.crsPriceRange).setMaxStartValue(maxPrice).apply()
                }

                setPrice(findViewById<CrystalRangeSeekbar>(R.id.crsPriceRange).selectedMinValue.toDouble().toPriceFormat(), findViewById<CrystalRangeSeekbar>(R.id.crsPriceRange).selectedMaxValue.toDouble().toPriceFormat())
            }
        } else {
            //Set price range
            if (inboundList == null || inboundList.isEmpty()) {
                findViewById<CrystalRangeSeekbar>(R.id.crsPriceRange).setMinValue(0f).apply()
                findViewById<CrystalRangeSeekbar>(R.id.crsPriceRange).setMaxValue(0f).apply()
                findViewById<CrystalRangeSeekbar>(R.id.crsPriceRange).setMinStartValue(0f)
                findViewById<CrystalRangeSeekbar>(R.id.crsPriceRange).setMaxStartValue(0f)
                setPrice("0", "0")
            } else {
                val countries = ArrayList<InBound>()
                countries.addAll(inboundList)
                // Same sorting for inbound legs.
                countries.sortBy { it.computedPrice }

                minPrice = countries[0].computedPrice.toFloat()
                maxPrice = countries.last().computedPrice.toFloat()
                findViewById<CrystalRangeSeekbar>(R.id.crsPriceRange).setMinValue(minPrice).apply()
                findViewById<CrystalRangeSeekbar>(R.id.crsPriceRange).setMaxValue(maxPrice).apply()
                if (!isFiltered) {
                    findViewById<CrystalRangeSeekbar>(R.id.crsPriceRange).setMinStartValue(minPrice).apply()
                    findViewById<CrystalRangeSeekbar>(R.id.crsPriceRange).setMaxStartValue(maxPrice).apply()
                }

                setPrice(findViewById<CrystalRangeSeekbar>(R.id.crsPriceRange).selectedMinValue.toDouble().toPriceFormat(), findViewById<CrystalRangeSeekbar>(R.id.crsPriceRange).selectedMaxValue.toDouble().toPriceFormat())
            }
        }
    }

    // Singular text for exactly one flight, plural otherwise. At zero the button is disabled and
    // greyed, so setFilter cannot run with an empty result; any positive count restores the accent
    // background.
    private fun setFilterButtonText(numFiltered: Int) {
        var txt = getString(R.string.see_num_flights_filtered, numFiltered.toString())
        if (numFiltered == 1) {
            txt = getString(R.string.see_num_flight_filtered, numFiltered.toString())
        }
        findViewById<Button>(R.id.btnFilter).text = txt
        if (numFiltered == 0) {
            findViewById<Button>(R.id.btnFilter).isEnabled = false
            findViewById<Button>(R.id.btnFilter).setBackgroundColor(ContextCompat.getColor(this, R.color.secondary_text))
        } else {
            findViewById<Button>(R.id.btnFilter).isEnabled = true
            findViewById<Button>(R.id.btnFilter).background = ContextCompat.getDrawable(this, R.drawable.button_accent_with_corners)
        }
    }

    // Writes each label with the app's default currency code; a blank or null value leaves that
    // label unchanged.
    private fun setPrice(defaultMinPrice: String?, defaultMaxPrice: String?) {
        val app = FlyAkeedApp.getInstance()
        val defaultCurrency = app?.defaultCurrency

        if (!defaultMinPrice.isNullOrBlank())
            findViewById<TextView>(R.id.tvwMinPrice).text = getString(R.string.price_format, defaultMinPrice, defaultCurrency?.getCodeTranslated(this))

        if (!defaultMaxPrice.isNullOrBlank())
            findViewById<TextView>(R.id.tvwMaxPrice).text = getString(R.string.price_format, defaultMaxPrice, defaultCurrency?.getCodeTranslated(this))
    }

    // The labels are formatted by SystemLib.getDurations; a blank or null value leaves that label
    // as it was.
    private fun setDurations(minDuration: String?, maxDuration: String?) {
        if (!minDuration.isNullOrBlank())
            findViewById<TextView>(R.id.tvwMinDuration).text = SystemLib.getDurations(minDuration)

        if (!maxDuration.isNullOrBlank())
            findViewById<TextView>(R.id.tvwMaxDuration).text = SystemLib.getDurations(maxDuration)
    }

    //Set day period selected UI
    private fun setDaySelectedUI(nSelectedDay: Int, isSelected: Boolean) {
        // Codes 1 to 4 pick dawn, morning, afternoon and evening; any other code changes nothing.
        // Selected shows the border and tick, unselected removes both. The method only draws;
        // callers set the flags.
        val bgRes: Int
        if (isSelected) {
            val app = FlyAkeedApp.getInstance()!!
            // Only the PIF theme has its own border; every other theme uses the default one
            bgRes = if (app.appColorTheme == AppTheme.PIF) R.drawable.bg_border_day_color_pif else R.drawable.bg_border_day_color
            when (nSelectedDay) {
                1 //DAWN
                -> {
                    findViewById<RelativeLayout>(R.id.relDawn).background = ContextCompat.getDrawable(this, bgRes)
                    findViewById<ImageView>(R.id.imgDawnSelected).visibility = View.VISIBLE
                }
                2 //MORNING
                -> {
                    findViewById<RelativeLayout>(R.id.relMorning).background = ContextCompat.getDrawable(this, bgRes)
                    findViewById<ImageView>(R.id.imgMorningSelected).visibility = View.VISIBLE
                }
                3  //AFTERNOON
                -> {
                    findViewById<RelativeLayout>(R.id.relAfternoon).background = ContextCompat.getDrawable(this, bgRes)
                    findViewById<ImageView>(R.id.imgAfternoonSelected).visibility = View.VISIBLE
                }
                4  //EVENING
                -> {
                    findViewById<RelativeLayout>(R.id.relEvening).background = ContextCompat.getDrawable(this, bgRes)
                    findViewById<ImageView>(R.id.imgEveningSelected).visibility = View.VISIBLE
                }
            }
        } else {
            when (nSelectedDay) {
                1 //DAWN
                -> {
                    findViewById<RelativeLayout>(R.id.relDawn).background = null
                    findViewById<ImageView>(R.id.imgDawnSelected).visibility = View.GONE
                }
                2 //MORNING
                -> {
                    findViewById<RelativeLayout>(R.id.relMorning).background = null
                    findViewById<ImageView>(R.id.imgMorningSelected).visibility = View.GONE
                }
                3 //AFTERNOON
                -> {
                    findViewById<RelativeLayout>(R.id.relAfternoon).background = null
                    findViewById<ImageView>(R.id.imgAfternoonSelected).visibility = View.GONE
                }
                4 //EVENING
                -> {
                    findViewById<RelativeLayout>(R.id.relEvening).background = null
                    findViewById<ImageView>(R.id.imgEveningSelected).visibility = View.GONE
                }
            }
        }
    }

    //Set seat type selected UI
    private fun setSeatTypeSelectedUI(nSelectedType: Int, isSelected: Boolean) {
        // Same drawing for the seat types, with codes 1 to 4 for cheapest, available, waiting and
        // promo; other codes change nothing.
        val bgRes: Int
        if (isSelected) {
            val app = FlyAkeedApp.getInstance()!!
            // Only the PIF theme has its own border; every other theme uses the default one
            bgRes = if (app.appColorTheme == AppTheme.PIF) R.drawable.bg_border_day_color_pif else R.drawable.bg_border_day_color
            when (nSelectedType) {
                1 //CHEAPEST
                -> {
                    findViewById<RelativeLayout>(R.id.relCheapest).background = ContextCompat.getDrawable(this, bgRes)
                    findViewById<ImageView>(R.id.imgCheapestSelected).visibility = View.VISIBLE
                }
                2 //AVAILABLE
                -> {
                    findViewById<RelativeLayout>(R.id.relAvailable).background = ContextCompat.getDrawable(this, bgRes)
                    findViewById<ImageView>(R.id.imgAvailableSelected).visibility = View.VISIBLE
                }
                3  //WAITING
                -> {
                    findViewById<RelativeLayout>(R.id.relWaiting).background = ContextCompat.getDrawable(this, bgRes)
                    findViewById<ImageView>(R.id.imgWaitingSelected).visibility = View.VISIBLE
                }
                4  //PROMO
                -> {
                    findViewById<RelativeLayout>(R.id.relPromo).background = ContextCompat.getDrawable(this, bgRes)
                    findViewById<ImageView>(R.id.imgPromoSelected).visibility = View.VISIBLE
                }
            }
        } else {
            when (nSelectedType) {
                1 //CHEAPEST
                -> {
                    findViewById<RelativeLayout>(R.id.relCheapest).background = null
                    findViewById<ImageView>(R.id.imgCheapestSelected).visibility = View.GONE
                }
                2 //AVAILABLE
                -> {
                    findViewById<RelativeLayout>(R.id.relAvailable).background = null
                    findViewById<ImageView>(R.id.imgAvailableSelected).visibility = View.GONE
                }
                3 //WAITING
                -> {
                    findViewById<RelativeLayout>(R.id.relWaiting).background = null
                    findViewById<ImageView>(R.id.imgWaitingSelected).visibility = View.GONE
                }
                4 //PROMO
                -> {
                    findViewById<RelativeLayout>(R.id.relPromo).background = null
                    findViewById<ImageView>(R.id.imgPromoSelected).visibility = View.GONE
                }
            }
        }
    }

    // Offers two sort orders whose positions are the values stored in sortSelected: 0 for earliest
    // time, 1 for lowest price. Picking one only updates the label; setFilter sends the choice.
    // Cancel keeps the previous value.
    private fun displaySortDialogItems() {
        val builder = AlertDialog.Builder(this)
        val arrayAdapter = ArrayAdapter<String>(this, android.R.layout.simple_list_item_1)

        arrayAdapter.add(getString(R.string.time_earliest_to_latest))
        arrayAdapter.add(getString(R.string.price_lowest_to_highest))

        builder.setAdapter(arrayAdapter, object : DialogInterface.OnClickListener {
            override fun onClick(di: DialogInterface?, i: Int) {
                val item = arrayAdapter.getItem(i)
                sortSelected = i

                tvwSortResultLabel.text = item
            }

        })

        builder.setNegativeButton(getString(R.string.cancel)) { dialog, _ -> dialog.dismiss() }
        builder.show()
    }

    // Loads the outbound flights, sets the initial state of every control, then ticks stop rows,
    // which runs the stops stage and the refreshes below it, and finally replays a restored
    // filter. The seekbar listeners and defaults must be in place before the simulated clicks, and
    // the replay needs the stops result.
    private fun setFilterDefaultForOutbound() {


        // A missing app instance or flight list gives an empty list, so every later stage stays
        // empty.
        allOutboundArraylist.addAll(FlyAkeedApp.getInstance()?.getGdsFlightList()?.data?.flights?.render ?: ArrayList())
        allFlightsCount = allOutboundArraylist.size

        // Sort.
        if(sortSelected==0){
            tvwSortResultLabel.text = getString(R.string.time_earliest_to_latest)
        } else {
            tvwSortResultLabel.text = getString(R.string.price_lowest_to_highest)
        }

        // Available Airlines
        updateAvailableAirlines(allOutboundArraylist, null)

        // Set Dawn.
        if( nDawnDefaultFlights > 0) {
            frmDawn.foreground = null
            cardDawn.isEnabled = true
            if(!isFiltered) {
                isDawnSelected = true
                setDaySelectedUI(1, isDawnSelected)
            }
        } else {
            isDawnSelected = false
            cardDawn.isEnabled = false
            frmDawn.foreground = ColorDrawable(ContextCompat.getColor(this, R.color.white_tint))
        }

        // Set Morning.
        if(nMorningDefaultFlights>0) {
            frmMorning.foreground = null
            cardMorning.isEnabled = true
            if(!isFiltered) {
                isMorningSelected = true
                setDaySelectedUI(2, isMorningSelected)
            }
        } else {
            isMorningSelected = false
            cardMorning.isEnabled = false
            frmMorning.foreground = ColorDrawable(ContextCompat.getColor(this, R.color.white_tint))
        }

        // Set Afternoon.
        if(nAfternoonDefaultFlights>0){
            frmAfternoon.foreground = null
            cardAfternoon.isEnabled = true
            if(!isFiltered) {
                isAfternoonSelected = true
                setDaySelectedUI(3, isAfternoonSelected)
            }
        } else {
            isAfternoonSelected = false
            cardAfternoon.isEnabled = false
            frmAfternoon.foreground = ColorDrawable(ContextCompat.getColor(this, R.color.white_tint))
        }

        // Set Evening.
        if(nEveningDefaultFlights>0) {
            frmEvening.foreground = null
            cardEvening.isEnabled = true
            if(!isFiltered) {
                isEveningSelected = true
                setDaySelectedUI(4, isEveningSelected)
            }
        } else {
            isEveningSelected = false
            cardEvening.isEnabled = false
            frmEvening.foreground = ColorDrawable(ContextCompat.getColor(this, R.color.white_tint))
        }

        // Initial setting range-seekbar on duration.
        crsMaxDuration.setMinValue(defaultMinDuration).apply()
        crsMaxDuration.setMaxValue(defaultMaxDuration).apply()
        crsMaxDuration.setMinStartValue(defaultMinDuration).apply()
        crsMaxDuration.setMaxStartValue(defaultMaxDuration).apply()
        crsMaxDuration.setOnRangeSeekbarFinalValueListener(rangeDurationSeekbarFinalValueListener)
        setDurations(strDefaultMinDuration, strDefaultMaxDuration)

        // Initial setting range-seekbar on price.
        crsPriceRange.setMinValue(defaultMinPrice.toFloat()).apply()
        crsPriceRange.setMaxValue(defaultMaxPrice.toFloat()).apply()
        crsPriceRange.setMinStartValue(defaultMinPrice.toFloat()).apply()
        crsPriceRange.setMaxStartValue(defaultMaxPrice.toFloat()).apply()
        crsPriceRange.setOnRangeSeekbarFinalValueListener(rangePriceSeekbarFinalValueListener)
        setPrice(defaultMinPrice.toPriceFormat(), defaultMaxPrice.toPriceFormat())

        // Cheapest count.
        tvwCheapestCount.text = "${cheapestListOutbound.size}"

        // Available count.
        tvwAvailableCount.text = "${availableListOutbound.size}"

        // Waiting count.
        tvwWaitingCount.text = "${waitingListOutbound.size}"

        // Promo count.
        tvwPromoCount.text = "${promoListOutbound.size}"


        // These counters and cards reflect the lists restored from shared preferences until a stop
        // click below rebuilds them from the stops result.
        if(cheapestListOutbound.isNotEmpty()){
            frmCheapest.foreground = null
            cardCheapest.isEnabled = true
            if(!isFiltered) {
                isCheapestSelected = true
                setSeatTypeSelectedUI(1, isCheapestSelected)
            }
        } else {
            isCheapestSelected = false
            cardCheapest.isEnabled = false
            frmCheapest.foreground = ColorDrawable(ContextCompat.getColor(this, R.color.white_tint))
        }

        if(availableListOutbound.isNotEmpty()) {
            frmAvailable.foreground = null
            cardAvailable.isEnabled = true
            if(!isFiltered) {
                isAvailableSelected = true
                setSeatTypeSelectedUI(2, isAvailableSelected)
            }
        } else {
            isAvailableSelected = false
            cardAvailable.isEnabled = false
            frmAvailable.foreground = ColorDrawable(ContextCompat.getColor(this, R.color.white_tint))
        }

        if(waitingListOutbound.isNotEmpty()){
            frmWaiting.foreground = null
            cardWaiting.isEnabled = true
            if(!isFiltered) {
                isWaitingSelected = true
                setSeatTypeSelectedUI(3, isWaitingSelected)
            }
        } else {
            isWaitingSelected = false
            cardWaiting.isEnabled = false
            frmWaiting.foreground = ColorDrawable(ContextCompat.getColor(this, R.color.white_tint))
        }

        if(promoListOutbound.isNotEmpty()){
            frmPromo.foreground = null
            cardPromo.isEnabled = true
            if(!isFiltered) {
                isPromoSelected = true
                setSeatTypeSelectedUI(4, isPromoSelected)
            }
        } else {
            isPromoSelected = false
            cardPromo.isEnabled = false
            frmPromo.foreground = ColorDrawable(ContextCompat.getColor(this, R.color.white_tint))
        }

        // Non stop
        if(!hasNonStops) {
            relNoStops.visibility = View.GONE
        } else {
            // callOnClick runs the row's listener as a tap would, ticking the row and running the
            // stops stage; the non-stop row is ticked whenever it exists.
            relNoStops.callOnClick()
        }

        // 1 stop
        if(!hasOneStop) {
            relOneStop.visibility = View.GONE
        }

        // 2+ Stops
        if(!hasTwoOrMoreStops) {
            relTwoMoreStops.visibility = View.GONE
        }

        // Example: with hasShowHideMore true, show-more not clicked and no restore, only the
        // non-stop row ends up ticked even when one-stop flights exist.
        if(hasShowHideMore){
            // Stop options are only clicked once shown or when already filtered.
            if(isShowHideWithStopsClicked || this.isFiltered){
                if(hasOneStop){
                    relOneStop.callOnClick()
                }

                if(hasTwoOrMoreStops){
                    relTwoMoreStops.callOnClick()
                }
            }
        } else {
            // Without the show-more mode, every stop row that exists is ticked.
            if(hasOneStop){
                relOneStop.callOnClick()
            }

            if(hasTwoOrMoreStops){
                relTwoMoreStops.callOnClick()
            }
        }

        // Set changes if there are filtered before.
        setChangesIfFilteredAlready()
    }

    // FILTER DEFAULT VALUES
    @SuppressLint("SetTextI18n")
    private fun setFilterDefaultForInbound() {
        // The inbound legs come from the outbound chosen earlier; without one the list is empty.
        // Apart from this source and the inbound lists, setup follows the outbound version step by
        // step.
        allInboundArraylist.addAll(selectedOutbound?.inBounds ?: ArrayList())
        allFlightsCount = allInboundArraylist.size

        if (sortSelected == 0) {
            findViewById<TextView>(R.id.tvwSortResultLabel).text = getString(R.string.time_earliest_to_latest)
        } else {
            findViewById<TextView>(R.id.tvwSortResultLabel).text = getString(R.string.price_lowest_to_highest)
        }

        // Rows come from the full inbound list here; the stops clicks below rebuild them from the
        // stops result.
        updateAvailableAirlines(null, allInboundArraylist)

        // Band cards start from the counts in the extras, as in the outbound setup.
        if (nDawnDefaultFlights > 0) {
            findViewById<FrameLayout>(R.id.frmDawn).foreground = null
            findViewById<CardView>(R.id.cardDawn).isEnabled = true

            if (!isFiltered) {
                isDawnSelected = true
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
        findViewById<TextView>(R.id.tvwCheapestCount).text = cheapestListInbound.size.toString()
        findViewById<TextView>(R.id.tvwAvailableCount).text = availableListInbound.size.toString()
        findViewById<TextView>(R.id.tvwWaitingCount).text = waitingListInbound.size.toString()
        findViewById<TextView>(R.id.tvwPromoCount).text = promoListInbound.size.toString()

        // Seat-type cards are enabled and, outside a restore, ticked only when their list is
        // non-empty.
        if (cheapestListInbound.isNotEmpty()) {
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

        if (availableListInbound.isNotEmpty()) {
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

        if (waitingListInbound.isNotEmpty()) {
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

        if (promoListInbound.isNotEmpty()) {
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
            // Missing stop counts hide their rows; a present non-stop row is always ticked, which
            // starts the inbound chain.
            findViewById<RelativeLayout>(R.id.relNoStops).visibility = View.GONE
        else
            findViewById<RelativeLayout>(R.id.relNoStops).callOnClick()

        if (!hasOneStop)
            findViewById<RelativeLayout>(R.id.relOneStop).visibility = View.GONE

        if (!hasTwoOrMoreStops)
            findViewById<RelativeLayout>(R.id.relTwoMoreStops).visibility = View.GONE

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

    // Replays a restored selection through the chain in its fixed order, airlines, time, duration,
    // price, type, since each stage reads the list left by the one before. Each step pushes the
    // restored values into the UI, raises that group's changed flag and runs the stage. isFiltered
    // is cleared at the end.
    private fun setChangesIfFilteredAlready() {
        if (isFiltered) {
            // The airline flags were already seeded from strSelectedAirlinesFilter when the stops
            // stage rebuilt the rows.
            isAirlinesChanged = true
            if (isOutbound)
                filterOutboundByAirlines()
            else
                filterInboundByAirlines()

            // Bands that have no flights were already unticked by the airline stage's refresh, so
            // only the others can show as selected.
            setDaySelectedUI(1, isDawnSelected)
            setDaySelectedUI(2, isMorningSelected)
            setDaySelectedUI(3, isAfternoonSelected)
            setDaySelectedUI(4, isEveningSelected)

            isDayChanged = true
            if (isOutbound)
                filterOutboundByTime()
            else
                filterInboundByTime()

            // The thumbs are set from the restored strings, but the duration stage itself compares
            // the strings: "0130" and "0600" become 130 and 600.
            findViewById<CrystalRangeSeekbar>(R.id.crsMaxDuration).setMinStartValue((strSelectedMinDuration.toIntOrNull() ?: 0).toFloat())
                .setMaxStartValue((strSelectedMaxDuration.toIntOrNull() ?: 0).toFloat()).apply()

            setDurations(strSelectedMinDuration, strSelectedMaxDuration)
            isDurationChanged = true
            if (isOutbound)
                filterOutboundByDuration()
            else
                filterInboundByDuration()

            // The price stage reads the thumbs, so they have to be set before it runs.
            findViewById<CrystalRangeSeekbar>(R.id.crsPriceRange).setMinStartValue(dSelectedMinPrice.toFloat())
                .setMaxStartValue(dSelectedMaxPrice.toFloat()).apply()

            setPrice(dSelectedMinPrice.toPriceFormat(), dSelectedMaxPrice.toPriceFormat())
            isPriceRangeChanged = true
            if (isOutbound)
                filterOutboundByPrice()
            else
                filterInboundByPrice()

            // Types that have no flights were already forced off by the refreshes, so only
            // restored types with flights show as selected.
            setSeatTypeSelectedUI(1, isCheapestSelected)
            setSeatTypeSelectedUI(2, isAvailableSelected)
            setSeatTypeSelectedUI(3, isWaitingSelected)
            setSeatTypeSelectedUI(4, isPromoSelected)

            isFlightTypeChanged = true
            if (isOutbound)
                filterOutboundByFlightType()
            else
                filterInboundByFlightType()

            // From here on the refresh methods auto-tick any band or type that has flights, as
            // after a fresh open.
            isFiltered = false
        }
    }

    // Sends every selection and changed flag back to the caller and closes; with no stop row
    // ticked it shows a message and stays open.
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

            // An untouched duration is still "0", so the default bound is sent instead; e.g. a
            // default maximum of 1005f is sent as "1005".
            if (strSelectedMinDuration == "0")
                strSelectedMinDuration = defaultMinDuration.toInt().toString()
            if (strSelectedMaxDuration == "0")
                strSelectedMaxDuration = defaultMaxDuration.toInt().toString()
            resultIntent.putExtra("SET_MIN_DURATION", strSelectedMinDuration)
            resultIntent.putExtra("SET_MAX_DURATION", strSelectedMaxDuration)

            // The prices are the last released thumb values, or the extras' values if the bar was
            // never released.
            resultIntent.putExtra("SET_MIN_PRICE", dSelectedMinPrice)
            resultIntent.putExtra("SET_MAX_PRICE", dSelectedMaxPrice)

            resultIntent.putExtra("IS_CHEAPEST", isCheapestSelected)
            resultIntent.putExtra("IS_AVAILABLE", isAvailableSelected)
            resultIntent.putExtra("IS_WAITING", isWaitingSelected)
            resultIntent.putExtra("IS_PROMO", isPromoSelected)

            resultIntent.putExtra("IS_SORT_SELECTED", isSortChanged)
            resultIntent.putExtra("IS_STOP_SELECTED", isStopsChanged)
            resultIntent.putExtra("IS_AIRLINE_SELECTED", isAirlinesChanged)
            resultIntent.putExtra("IS_DAY_SELECTED", isDayChanged)
            resultIntent.putExtra("IS_DURATION_SELECTED", isDurationChanged)
            resultIntent.putExtra("IS_PRICE_RANGE_EDITED", isPriceRangeChanged)
            resultIntent.putExtra("IS_STATUS_SELECTED", isFlightTypeChanged)

            // Selected codes are joined with commas and the trailing one dropped: codes A1 and B2
            // give "A1,B2"; no selection gives an empty string.
            var airlinesSelected = ""
            val filteredAirlines = airlinesList.filter { it.isSelectedInFilter }
            filteredAirlines.forEach {
                airlinesSelected += it.marketCode + ","

            }
            airlinesSelected = airlinesSelected.dropLast(1)

            // The analytics event is logged before the result is set and the screen finishes.
            logFirebaseViewSearchResults(airlinesSelected)

            resultIntent.putExtra("AIRLINES", airlinesSelected)
            setResult(Activity.RESULT_OK, resultIntent)
            finish()
        } else {
            SystemLib.displayMessage(this, "", getString(R.string.please_select_stops))
        }
    }

    // Reports the applied filter as a view_search_results event. Its list strings are built by
    // plain concatenation: one stop and two-plus ticked without non-stops give " , One stop, 2+
    // stops". The end date is added only for round trips.
    private fun logFirebaseViewSearchResults(strSelectedAirline: String) {
        // Dates, passenger count, cabins and currency are read from the app instance with !!, so a
        // missing instance or currency throws here, before the result is set.
        val departureDate = FlyAkeedApp.getInstance()!!.departureDate.time

        val returnDate = FlyAkeedApp.getInstance()!!.returnDate.time


        // Matches the dialog: 0 is time order and any other index is price.
        val strSorting = if (sortSelected == 0) "Time" else "Price"

        var strStops = ""
        strStops += if (isNoStops) "No stops" else ""
        strStops += if (isOneStop) " , One stop" else ""
        strStops += if (isTwoOrMoreStops) ", 2+ stops" else ""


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

    // Keeps isUncheckAllStops true exactly when no stop row is ticked; called after every stop
    // tap.
    private fun checkUncheckStops() {
        isUncheckAllStops = !(isNoStops || isOneStop || isTwoOrMoreStops)
    }

    // The toolbar's home item acts like back; every item is reported as handled, including any
    // other item.
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> onBackPressed()
        }
        return true
    }

    // The link text holds the state: while it reads clear_all, a tap clears every airline and
    // relabels the link to select_all, and the reverse. Either path rewrites all flags and reruns
    // the airline stage.
    private fun toggleAirlinesSelection() {
        val tvwAirlinesToggleSelect = findViewById<TextView>(R.id.tvwAirlinesToggleSelect)
        if (tvwAirlinesToggleSelect.text == getString(R.string.clear_all)) {
            findViewById<TextView>(R.id.tvwAirlinesToggleSelect).setText(R.string.select_all)
            loopAirlinesListViews(findViewById<LinearLayout>(R.id.tblAirlineDetails), "CLEAR")
        } else {
            findViewById<TextView>(R.id.tvwAirlinesToggleSelect).setText(R.string.clear_all)
            loopAirlinesListViews(findViewById<LinearLayout>(R.id.tblAirlineDetails), "SELECT_ALL")
        }
    }

    // Sets the flag of every listed airline for the mode, then matches the check icons of the row
    // views. Rows and airlinesList are built together, so flags and icons agree afterwards. Any
    // mode other than "CLEAR" selects all.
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

        // Only RelativeLayout children are treated as airline rows; the table holds nothing else
        // in the shown code.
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

        // The airline filter is reapplied for the leg being chosen.
        if (isOutbound) {
            filterOutboundByAirlines()
        } else {
            filterInboundByAirlines()
        }

    }

    // Applies the app's colour theme to the filter screen: the action bar, status bar,
    // labels, icons, seekbars and the filter button.
    private fun setAppTheme() {
        val app = FlyAkeedApp.getInstance()!!

        // The default FLYAKEED theme keeps the layout's colours; any other theme recolours the
        // action bar, status bar and controls here, which needs the action bar from
        // setSupportActionBar.
        if (app.appColorTheme != AppTheme.FLYAKEED) {
            val actionBar = supportActionBar!!
            val colorDrawable = ColorDrawable(resources.getColor(app.primaryColorRes))
            actionBar.setBackgroundDrawable(colorDrawable)

            val window: Window = this.window
            window.statusBarColor = ContextCompat.getColor(this, app.statusBarColorRes)

            // Section titles and band icons take the primary colour; tick marks take the secondary
            // one.
            findViewById<TextView>(R.id.tvwMaxStopsLabel).setTextColorRes(app.primaryColorRes)
            findViewById<TextView>(R.id.tvwAirlinesFilter).setTextColorRes(app.primaryColorRes)
            findViewById<TextView>(R.id.tvwAirlinesToggleSelect).setTextColorRes(app.primaryColorRes)
            findViewById<ImageView>(R.id.imgDawnIcon).setImageTint(app.primaryColorRes)
            findViewById<ImageView>(R.id.imgMorningIcon).setImageTint(app.primaryColorRes)
            findViewById<ImageView>(R.id.imgAfternoonIcon).setImageTint(app.primaryColorRes)
            findViewById<ImageView>(R.id.imgEveningIcon).setImageTint(app.primaryColorRes)
            findViewById<ImageView>(R.id.imgDawnSelected).setImageTint(app.secondaryColorRes)
            findViewById<ImageView>(R.id.imgMorningSelected).setImageTint(app.secondaryColorRes)
            findViewById<ImageView>(R.id.imgAfternoonSelected).setImageTint(app.secondaryColorRes)
            findViewById<ImageView>(R.id.imgEveningSelected).setImageTint(app.secondaryColorRes)
            findViewById<ImageView>(R.id.imgCheapestSelected).setImageTint(app.secondaryColorRes)
            findViewById<ImageView>(R.id.imgAvailableSelected).setImageTint(app.secondaryColorRes)
            findViewById<ImageView>(R.id.imgWaitingSelected).setImageTint(app.secondaryColorRes)
            findViewById<ImageView>(R.id.imgPromoSelected).setImageTint(app.secondaryColorRes)

            findViewById<ImageView>(R.id.imgCheckNoStops).setImageTint(app.secondaryColorRes)
            findViewById<ImageView>(R.id.imgCheckOneStop).setImageTint(app.secondaryColorRes)
            findViewById<ImageView>(R.id.imgCheckTwoMoreStop).setImageTint(app.secondaryColorRes)

            findViewById<TextView>(R.id.tvwMaxDurationLabel).setTextColorRes(app.primaryColorRes)
            findViewById<TextView>(R.id.tvwPriceLabel).setTextColorRes(app.primaryColorRes)

            // Seekbar thumbs and the highlighted span use the secondary colour.
            findViewById<CrystalRangeSeekbar>(R.id.crsMaxDuration).setLeftThumbColor(resources.getColor(app.secondaryColorRes))
            findViewById<CrystalRangeSeekbar>(R.id.crsMaxDuration).setRightThumbColor(resources.getColor(app.secondaryColorRes))
            findViewById<CrystalRangeSeekbar>(R.id.crsMaxDuration).setBarHighlightColor(resources.getColor(app.secondaryColorRes))

            findViewById<CrystalRangeSeekbar>(R.id.crsPriceRange).setLeftThumbColor(resources.getColor(app.secondaryColorRes))
            findViewById<CrystalRangeSeekbar>(R.id.crsPriceRange).setRightThumbColor(resources.getColor(app.secondaryColorRes))
            findViewById<CrystalRangeSeekbar>(R.id.crsPriceRange).setBarHighlightColor(resources.getColor(app.secondaryColorRes))

            // The result button is tinted with the secondary colour, though setFilterButtonText
            // replaces its background whenever the count changes.
            findViewById<Button>(R.id.btnFilter).setBackgroundTint(app.secondaryColorRes)
        }
    }
}
