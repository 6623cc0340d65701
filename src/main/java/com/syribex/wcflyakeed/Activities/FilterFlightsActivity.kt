package com.syribex.wcflyakeed.Activities

import android.content.Intent
import android.os.Bundle
import android.view.MotionEvent
import android.widget.EditText
import androidx.appcompat.widget.Toolbar
import com.crystal.crystalrangeseekbar.interfaces.OnRangeSeekbarFinalValueListener
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.syribex.wcflyakeed.ApiModels.InBound
import com.syribex.wcflyakeed.ApiModels.Outbound
import com.syribex.wcflyakeed.Classes.FirebaseScreenNames
import com.syribex.wcflyakeed.Classes.FlyAkeedApp
import com.syribex.wcflyakeed.Models.AirlineDetails
import com.syribex.wcflyakeed.R
import com.syribex.wcflyakeed.utils.SystemLib
import java.text.SimpleDateFormat
import java.util.Locale

class FilterFlightsActivity : MyMainCompatActivity() {

    companion object {
        /**
         * Time-of-day window identifiers.
         */
        private const val DAWN = 1
        private const val MORNING = 2
        private const val AFTERNOON = 3
        private const val EVENING = 4

        /**
         * Flight-type filter identifiers.
         */
        private const val CHEAPEST = 1
        private const val AVAILABLE = 2
        private const val WAITING = 3
        private const val PROMO = 4
    }

    val TAG = "FilterFlightsActivity"

    val gson = Gson()
    lateinit var firebaseAnalytics: FirebaseAnalytics
    private var countryTo: String? = null
    private var countryFrom: String? = null

    // flags
    var selectedOutbound: Outbound? = null
    private var isOutbound: Boolean = false
    private var isRoundTrip: Boolean = false
    private var sortSelected: Int = 0
    private var isAirlinesChanged: Boolean = false
    private var isStopsChanged: Boolean = false
    private var isSortChanged: Boolean = false
    private var isDurationChanged: Boolean = false
    private var isPriceRangeChanged: Boolean = false
    private var isDayChanged: Boolean = false
    private var isFlightTypeChanged: Boolean = false
    private var isFiltered: Boolean = false
    private var isUnavailable: Boolean = false

    // stops
    private var hasNonStops: Boolean = false
    private var hasOneStop: Boolean = false
    private var hasTwoOrMoreStops: Boolean = false
    private var isNoStops: Boolean = false
    private var isOneStop: Boolean = false
    private var isTwoOrMoreStops: Boolean = false
    private var isUncheckAllStops: Boolean = false
    private var hasShowHideMore: Boolean = false
    private var isShowHideWithStopsClicked: Boolean = false

    // airlines
    private var airlineIndex: Int = 0
    private var allFlightsCount: Int = 0
    private var strSelectedAirlinesFilter: String? = null

    val airlinesList = ArrayList<AirlineDetails>()

    /**
     * Four-digit hour and minute with no separator, the format the padded duration strings follow.
     */
    var sdFormatter: SimpleDateFormat = SimpleDateFormat("HHmm", Locale.US)

    /**
     * The four windows are contiguous: each ends one minute before the next begins, so together
     * they cover 00:00 to 23:59.
     */
    private val dawnDepFrom = SimpleDateFormat("HH:mm", Locale.US).parse("00:00")
    private val dawnDepTo = SimpleDateFormat("HH:mm", Locale.US).parse("04:59")
    val morningDepFrom = SimpleDateFormat("HH:mm", Locale.US).parse("05:00")
    val morningDepTo = SimpleDateFormat("HH:mm", Locale.US).parse("11:59")
    val afternoonDepFrom = SimpleDateFormat("HH:mm", Locale.US).parse("12:00")
    val afternoonDepTo = SimpleDateFormat("HH:mm", Locale.US).parse("17:59")
    val eveningDepFrom = SimpleDateFormat("HH:mm", Locale.US).parse("18:00")
    val eveningDepTo = SimpleDateFormat("HH:mm", Locale.US).parse("23:59")

    val allOutboundArraylist = ArrayList<Outbound>()
    val allOutboundsFilteredByStops = ArrayList<Outbound>()
    val allOutboundsFilteredByAirlines = ArrayList<Outbound>()
    val allOutboundsFilteredByTime = ArrayList<Outbound>()
    val allOutboundsFilteredByDuration = ArrayList<Outbound>()
    val allOutboundsFilteredByPrice = ArrayList<Outbound>()

    val allInboundArraylist = ArrayList<InBound>()
    val allInboundsFilteredByStops = ArrayList<InBound>()
    val allInboundsFilteredByAirlines = ArrayList<InBound>()
    val allInboundsFilteredByTime = ArrayList<InBound>()
    val allInboundsFilteredByDuration = ArrayList<InBound>()
    val allInboundsFilteredByPrice = ArrayList<InBound>()

    var cheapestListInbound: ArrayList<InBound> = ArrayList()
    var availableListInbound: ArrayList<InBound> = ArrayList()
    var waitingListInbound: ArrayList<InBound> = ArrayList()
    var promoListInbound: ArrayList<InBound> = ArrayList()

    var cheapestListOutbound: ArrayList<Outbound> = ArrayList()
    var availableListOutbound: ArrayList<Outbound> = ArrayList()
    var waitingListOutbound: ArrayList<Outbound> = ArrayList()
    var promoListOutbound: ArrayList<Outbound> = ArrayList()

    // flight type
    private var nCheapest: Int = 0
    private var nAvailable: Int = 0
    private var nWaiting: Int = 0
    private var nPromo: Int = 0

    private var isCheapestSelected: Boolean = false
    private var isAvailableSelected: Boolean = false
    private var isWaitingSelected: Boolean = false
    private var isPromoSelected: Boolean = false

    // time frame
    private var nDawnDefaultFlights: Int = 0
    private var nMorningDefaultFlights: Int = 0
    private var nAfternoonDefaultFlights: Int = 0
    private var nEveningDefaultFlights: Int = 0

    private var isDawnSelected: Boolean = false
    private var isMorningSelected: Boolean = false
    private var isAfternoonSelected: Boolean = false
    private var isEveningSelected: Boolean = false

    private var strDefaultMinDuration: String = "0"
    private var strDefaultMaxDuration: String = "0"
    private var strSelectedMinDuration: String = "0"
    private var strSelectedMaxDuration: String = "0"
    private var defaultMinDuration: Float = 0f
    private var defaultMaxDuration: Float = 0f

    private var defaultMinPrice: Double = 0.0
    private var defaultMaxPrice: Double = 0.0
    private var dSelectedMinPrice: Double = 0.0
    private var dSelectedMaxPrice: Double = 0.0

    // durations of three digits get a leading zero to match the HHmm format
    private val rangeDurationSeekbarFinalValueListener = OnRangeSeekbarFinalValueListener { minValue, maxValue ->
        strSelectedMinDuration = if (minValue.toInt().toString().length == 3)
            "0" + minValue.toInt().toString() else minValue.toInt().toString()
        strSelectedMaxDuration = if (maxValue.toInt().toString().length == 3)
            "0" + maxValue.toInt().toString() else maxValue.toInt().toString()
        // isOutbound picks which of the two list sets the new range is applied to.
        if (isOutbound) {
            filterOutboundByDuration()
        } else {
            filterInboundByDuration()
        }
    }

    private val rangePriceSeekbarFinalValueListener = OnRangeSeekbarFinalValueListener { minValue, maxValue ->
        dSelectedMinPrice = minValue.toString().toDoubleOrNull() ?: 0.0
        dSelectedMaxPrice = maxValue.toString().toDoubleOrNull() ?: 0.0
        if (isOutbound) {
            filterOutboundByPrice()
        } else {
            filterInboundByPrice()
        }
    }

    // hides the keyboard when touching outside the focused EditText
    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        // Only the initial touch is checked, and the event is always passed on to super so views
        // still receive it.
        if (event.action == MotionEvent.ACTION_DOWN) {
            val v = currentFocus
            // rawX and rawY are screen coordinates rather than coordinates relative to a view.
            if (v is EditText && !SystemLib.isPointInsideView(event.rawX, event.rawY, v)) {
                v.clearFocus()
                // This throws if FlyAkeedApp.instance is null.
                FlyAkeedApp.instance!!.hideKeyboard(v)
            }
        }
        return super.dispatchTouchEvent(event)
    }

    /**
     * This exit animation pairs with the slide_from_bottom entry set in onCreate.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.no_slide, R.anim.slide_to_bottom)
    }

    override fun onResume() {
        super.onResume()
        // The screen name is reported on every resume, including when returning from another
        // screen.
        firebaseAnalytics.setCurrentScreen(this, FirebaseScreenNames.filter_flight.name, null)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_filter_flights)
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbarFilterFlights))
        setAppTheme()

        overridePendingTransition(R.anim.slide_from_bottom, R.anim.no_slide)
        val context = this@FilterFlightsActivity
        firebaseAnalytics = FirebaseAnalytics.getInstance(context)

        // If the app instance is null, isRoundTrip keeps its default of false.
        val instance = FlyAkeedApp.instance
        if (instance != null)
            isRoundTrip = instance.isRoundTrip

        // When the activity is recreated from saved state, SearchFlightActivity is restarted with
        // the saved countries and the restore flag, and CLEAR_TOP removes the activities above it.
        if (savedInstanceState != null)
        {
            // onRestoreInstanceState runs after onCreate, so countryTo and countryFrom are still
            // unset here and the values come straight from the bundle.
            val to = savedInstanceState.getString("STATE_TO_COUNTRY")
            val from = savedInstanceState.getString("STATE_FROM_COUNTRY")
            val restoreSearchFlightIntent = Intent(context, SearchFlightActivity::class.java)
            restoreSearchFlightIntent.putExtra("TO", to)
            restoreSearchFlightIntent.putExtra("FROM", from)
            restoreSearchFlightIntent.putExtra("RESTORE_FLIGHT_SEARCH", true)
            restoreSearchFlightIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
            startActivity(restoreSearchFlightIntent)
        }
        // This runs whether or not a restore was started above.
        reallyCreate()
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        countryTo = savedInstanceState.getString("STATE_TO_COUNTRY")
        countryFrom = savedInstanceState.getString("STATE_FROM_COUNTRY")
    }

    /**
     * These keys must match the ones read in onCreate and onRestoreInstanceState. They are written
     * before super so they are part of the saved bundle.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        outState.putString("STATE_TO_COUNTRY", countryTo)
        outState.putString("STATE_FROM_COUNTRY", countryFrom)
        super.onSaveInstanceState(outState)
    }
}
