/*
 * Shows the outbound leg of a flight search as a departures list and lets the user refilter it,
 * jump to another date, or continue without choosing a flight. Search results come from the
 * application singleton in one of two response shapes, chosen by the master-pricer setting.
 * loadDirectAndNonDirectFlights turns them into direct and non-direct lists, alert buckets,
 * time-of-day counts and default price and duration ranges. performFilter sends that state to
 * FilterFlightsActivity, and onActivityResult writes the returned choices into fields that
 * loadDirectAndNonDirectFlightsFiltered applies. Picking a flexible date cancels pending calls,
 * fetches a new flight list and calendar prices, stores them on the application and reruns the
 * loader. A broadcast receiver and two EventBus subscribers are registered in onCreate and removed
 * in onDestroy.
 */
package com.syribex.wcflyakeed.Activities

import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.view.ViewTreeObserver
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.DecelerateInterpolator
import android.view.animation.RotateAnimation
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.minibugdev.drawablebadge.BadgePosition
import com.minibugdev.drawablebadge.DrawableBadge
import com.syribex.wcflyakeed.Adapters.DepartureListAdapter
import com.syribex.wcflyakeed.Adapters.FlexibleDatePagerAdapter
import com.syribex.wcflyakeed.ApiModels.ApiErrorResponse
import com.syribex.wcflyakeed.ApiModels.ErrorFlightLists
import com.syribex.wcflyakeed.ApiModels.FlexibleDateItem
import com.syribex.wcflyakeed.ApiModels.FlightList2
import com.syribex.wcflyakeed.ApiModels.FlightLists
import com.syribex.wcflyakeed.ApiModels.InBound
import com.syribex.wcflyakeed.ApiModels.LoginOtpResponse
import com.syribex.wcflyakeed.ApiModels.Outbound
import com.syribex.wcflyakeed.ApiModels.PurposeFlightResponse
import com.syribex.wcflyakeed.ApiModels.SettingsResponse
import com.syribex.wcflyakeed.Bus.AkeedCareEvent
import com.syribex.wcflyakeed.Bus.NetworkStateChanged
import com.syribex.wcflyakeed.Classes.Environments
import com.syribex.wcflyakeed.Classes.FirebaseScreenNames
import com.syribex.wcflyakeed.Classes.FlyAkeedApp
import com.syribex.wcflyakeed.Classes.LocaleManager
import com.syribex.wcflyakeed.Classes.WrapContentLinearLayoutManager
import com.syribex.wcflyakeed.Comparators.FlightDepTimeComparatorOutbound
import com.syribex.wcflyakeed.Comparators.FlightDurationComparatorOutbound
import com.syribex.wcflyakeed.Comparators.FlightPriceComparator2
import com.syribex.wcflyakeed.Comparators.JSONComparator
import com.syribex.wcflyakeed.Fragments.FlexibleDatesFragment
import com.syribex.wcflyakeed.Libraries.ApiLibrary
import com.syribex.wcflyakeed.Models.AirlineDetails
import com.syribex.wcflyakeed.R
import com.syribex.wcflyakeed.RealmModels.CountryRoute
import com.syribex.wcflyakeed.Socketing.AppSockets
import com.syribex.wcflyakeed.ui.passenger.PassengerSelectionActivity
import com.syribex.wcflyakeed.utils.SystemLib
import com.syribex.wcflyakeed.utils.enums.AppTheme
import com.syribex.wcflyakeed.utils.setBackgroundTint
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Collections
import java.util.Date
import java.util.LinkedHashMap
import java.util.Locale
import kotlinx.android.synthetic.main.activity_outbound_flights.*
import okhttp3.ResponseBody
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Lists outbound flights and rebuilds the departures list whenever the stop, airline, duration,
 * price, timeslot or alert filters change.
 *
 * Activity listing outbound flights. It keeps the filter state and hands it to
 * FilterFlightsActivity through performFilter.
 */
class OutboundFlightsActivity : AppCompatActivity(),
    FlexibleDatesFragment.OnFragmentInteractionListener {
    private val TAG = "OutboundFlightsActivity"
    /**
     * One Gson instance serves several jobs: saving countries in the instance state, building
     * filter extras, writing the alert lists to shared preferences, and parsing flexible-date
     * items from calendar and broadcast data.
     */
    private var gson = Gson()
    /**
     * Colour resources are read from the application when the activity object is constructed,
     * before onCreate. setAppTheme uses the primary and status-bar values only when the theme is
     * not FLYAKEED.
     */
    private var primaryColorRes = FlyAkeedApp.getInstance()!!.primaryColorRes
    private var secondaryColorRes = FlyAkeedApp.getInstance()!!.secondaryColorRes
    private var tertiaryColorRes = FlyAkeedApp.getInstance()!!.tertiaryColorRes
    private var statusBarColorRes = FlyAkeedApp.getInstance()!!.statusBarColorRes

    /**
     * Flexible-date items for each leg. reallyCreate replaces both with the lists held by the
     * application. The receiver replaces the inbound list when a refresh broadcast carries a
     * non-empty array.
     */
    var flexibleDateArrayListOutbound: ArrayList<FlexibleDateItem> = ArrayList()
    var flexibleDateArrayListInbound: ArrayList<FlexibleDateItem> = ArrayList()

    /**
     * Every outbound render of the current result. It is cleared and refilled from the stored
     * flight list on each loadDirectAndNonDirectFlights call. The filtered loader reads it as its
     * source and does not change it.
     */
    var renderArrayList: ArrayList<Outbound> = ArrayList()
    /**
     * These are the lists handed to DepartureListAdapter. After an unfiltered load that has only
     * one kind of flight, renderAllDirectFlights holds every render, even when none of them is
     * direct.
     */
    var renderAllDirectFlights: ArrayList<Outbound> = ArrayList()
    var renderAllNonDirectFlights: ArrayList<Outbound> = ArrayList()

    internal var isShowFlexibleDates: Boolean = false
    /**
     * Alert-bucket flags set by the filter screen (isAvailable, isCheapest, isPromo, isWaiting).
     * In the filtered loader a flight passes only if it is in a bucket whose flag is true, so with
     * all four false no flight passes.
     */
    var isAvailable: Boolean = false
    private var isDayChanged: Boolean = false
    var isRecommendedFlightSelected: Boolean = false
    /**
     * True when either end of the route has is_sub equal to "0". It is computed once in onCreate
     * and passed unchanged to every adapter.
     */
    private var hasAllAirports: Boolean = false
    /**
     * Records which stop counts exist in the unfiltered result. They are sent to the filter screen
     * so it can offer only those stop options.
     */
    private var hasNonStop: Boolean = false
    private var hasOneStop: Boolean = false
    private var hasTwoOrMoreStops: Boolean = false
    var isCheapest: Boolean = false
    var isPromo: Boolean = false
    private var isStatusChanged: Boolean = false

    /**
     * Per-section "edited" flags returned by the filter screen. They are sent back on the next
     * performFilter while isFiltered is true, and the number of true values becomes the filter
     * badge count.
     */
    private var isDurationEdited: Boolean = false
    private var isPriceRangeEdited: Boolean = false
    private var isAirlinesChanged: Boolean = false
    private var isSortChanged: Boolean = false
    var isWaiting: Boolean = false
    private var isStopsChanged: Boolean = false

    /**
     * Time-of-day slots chosen in the filter screen. At least one must be true, or the filtered
     * loader admits no flight.
     */
    var isDawn: Boolean = false
    var isMorning: Boolean = false
    var isAfternoon: Boolean = false
    var isEvening: Boolean = false


    /**
     * Read from the launching intent. Together with strAirlineIataForChangeRequest it is passed to
     * every adapter, and when the airline code is non-empty it limits the flexible-date flight
     * search to that airline.
     */
    var isChangeRequest = false
    private var isNewCreated = false
    private var isRoundTrip = false

    /**
     * Maps an upper-cased marketing code to its English airline name, or to the code itself when
     * SystemLib has no details for it. Entries are added in loadDirectAndNonDirectFlights and are
     * not removed anywhere in this class.
     */
    private var hmAirlines: LinkedHashMap<String, String> = LinkedHashMap()

    private var countryFrom: CountryRoute? = null
    lateinit var listAdapter: DepartureListAdapter
    lateinit var btnFilterDeparture: ImageButton
    lateinit var tvwFlexibleDateLabel: TextView
    lateinit var viewPageFlexiDate: ViewPager
    /**
     * The layout manager and a scroller that snaps its target row to the top. Together they bring
     * a recommended flight into view after the adapter is set.
     */
    private var mLayoutManager: WrapContentLinearLayoutManager? = null
    private var smoothScroller: LinearSmoothScroller? = null
    /**
     * Alert buckets filled from renderArrayList. Available and waiting split on isAvailable_2,
     * while cheapest and promotion follow their own flags, so one flight can sit in several
     * buckets. Their sizes go to the filter screen as extras and their contents go to shared
     * preferences as JSON.
     */
    private val unavailableFlights = ArrayList<Outbound>()
    private val cheapestFlights = ArrayList<Outbound>()
    private val availableFlights = ArrayList<Outbound>()
    private val promotionFlights = ArrayList<Outbound>()

    /**
     * The default range runs from the lowest to the highest computedPrice in the current result.
     * The selected range comes back from the filter screen, and each bound is 0.0 when its extra
     * is missing.
     */
    var nDefaultMinPrice: Double = 0.0
    private var nDefaultMaxPrice: Double = 0.0
    var nSelectedMinPrice: Double = 0.0
    var nSelectedMaxPrice: Double = 0.0

    /**
     * Counts of flights per departure slot, computed by countDayTypes during an unfiltered load
     * and sent to the filter screen.
     */
    private var nMorningFlights: Int = 0
    private var nDawnFlights: Int = 0
    private var nAfternoonFlights: Int = 0
    private var nEveningFlights: Int = 0

    /**
     * A value of 0 sorts by departure time and any other value sorts by price. The filter result
     * sets it, and a result without extras leaves it at 1.
     */
    private var nSortSelected: Int = 0
    /**
     * Comma-separated marketing codes, each followed by a comma, such as "XX,YY,". It is sent to
     * the filter screen as the current airline selection.
     */
    private var strSelectedAirlinesFilter: String = ""

    /**
     * The current departure date. It is taken from the application in reallyCreate and moved only
     * when a flexible-date calendar request succeeds.
     */
    private var calendarDeparture: Calendar? = null
    /**
     * Durations are numeric strings such as "0230". The defaults come from the shortest and
     * longest flight, and the selected values come from the filter screen, with "0" used when an
     * extra is missing.
     */
    private var strDefaultMinDuration: String = ""
    private var strDefaultMaxDuration: String = ""
    var strSelectedMinDuration: String = ""
    var strSelectedMaxDuration: String = ""

    /**
     * The departure date formatted with calendarCellDateFormatter. It is handed to
     * FlexibleDatePagerAdapter to mark the current date.
     */
    private var strSelectedDepartureDate: String = ""

    /**
     * Only the list matching isEnableMasterPricer is read. The Call fields keep the pending
     * requests so that onFragmentInteraction can cancel them when a newer date is picked.
     */
    private var oldFlightlist: FlightLists? = null
    var getOldFlightList: Call<FlightLists>? = null
    private var newflightlist: FlightList2? = null
    var getNewFlightList: Call<FlightList2>? = null
    private var countryTo: CountryRoute? = null

    /**
     * Set after a filtered load that finds results, and cleared on a reset. While it is true,
     * performFilter sends the current selections so the filter screen reopens with them.
     */
    var isFiltered: Boolean = false
    var adapterViewPager: FlexibleDatePagerAdapter? = null

    /**
     * Natural heights of the flexible-date strip and the policy-loading strip, measured once in
     * initializeViewAnimations. The expand and collapse animations run between 0 and these
     * heights.
     */
    private var nButtonUnavailableNextUIHeight: Int = 0
    private var nFlexibleDateUIHeight: Int = 0
    private var nLoadingUIHeight: Int = 0

    var getCalendarPrices: Call<ResponseBody>? = null

    private var loggedUser: LoginOtpResponse.User? = null
    private var strAirlineIataForChangeRequest: String = ""
    var appSetings: SettingsResponse? = null

    /**
     * Destination label for the toolbar title. It is saved and restored with the instance state,
     * and it is filled from countryTo only while it is empty.
     */
    private var toCityName: String = ""
    //Other
    private var strCompanyName: String? = ""
    /**
     * True when the screen was opened to change the departure of an existing booking. In that case
     * earlier selections are kept, and btnUnavailableNext returns to the caller or to the inbound
     * change screen.
     */
    var isChangeDep: Boolean = false

    /**
     * Flight numbers of a recommended pair, read from the launching intent. A non-empty departure
     * number makes loadDirectAndNonDirectFlights auto-select that flight and scroll to it.
     */
    private var strDepFlightNoRecommend = ""
    private var strRetFlightNoRecommend = ""

    //<editor-fold desc="Declarations">
    // firebase
    private lateinit var firebaseAnalytics: FirebaseAnalytics

    // Closes the screen, reloads the inbound flexible dates, or refreshes the travel policies for this session
    internal var broadcastReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(arg0: Context, intent: Intent) {
            val action = intent.action

            if (action == getString(R.string.RECEIVER_FINISH_OUTBOUND)) {
                finish()
            } else if (action == getString(R.string.RECEIVER_REFRESH_FLEXI_DATES)) {
                val extras = intent.extras
                if (extras != null) {
                    // The extra holds a JSON array of FlexibleDateItem. A blank string or an empty
                    // array leaves the current inbound dates and the list untouched.
                    val strFlexiDates = extras.getString("INBOUND_FLEXI_DATE", "")
                    if (!strFlexiDates.isNullOrBlank()) {
                        val type = object : TypeToken<ArrayList<FlexibleDateItem>>() {}.type
                        val dateArrayList: ArrayList<FlexibleDateItem> =
                            gson.fromJson(strFlexiDates, type)

                        if (!dateArrayList.isNullOrEmpty()) {
                            flexibleDateArrayListInbound.clear()
                            flexibleDateArrayListInbound.addAll(dateArrayList)

                            // The list is rebuilt from the stored flight list. The new inbound
                            // dates only replace the field here and are not pushed into the pager.
                            loadDirectAndNonDirectFlights()
                        }
                    }
                }
            } else if (TextUtils.equals(action, AppSockets.LISTEN_PURPOSE_OF_FLIGHT_ACTION)) {
                // A policy push is handled only when a user is logged in and the session_id in the
                // socket payload equals the app's current session, so pushes for another search
                // are dropped. Malformed JSON is ignored silently.
                if (FlyAkeedApp.getInstance()?.isUserLogged == true) {
                    val response = intent.getStringExtra("data")
                    val strSession = FlyAkeedApp.getInstance()?.sessionId
                    try {
                        val jObj = JSONObject(response)
                        val strSessionSocket = jObj.getString("session_id")
                        if (TextUtils.equals(strSessionSocket, strSession)) {
                            getPurposeOfTravelPolicies(strSessionSocket)
                        }
                    } catch (e: JSONException) {
                    }

                }
            }
        }
    }

    /**
     * Wraps the base context with the locale from LocaleManager before the activity reads any
     * resources, so the strings it loads follow the chosen language.
     */
    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(LocaleManager.setLocale(base))
    }

    //</editor-fold>
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_outbound_flights)
        setSupportActionBar(toolbarOutbound)
        // setAppTheme dereferences supportActionBar, so it has to run after setSupportActionBar on
        // the line above.
        setAppTheme()

        // Registered here and unregistered in onDestroy. The two @Subscribe methods below receive
        // badge and connectivity events on the main thread.
        EventBus.getDefault().register(this)

        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
        firebaseAnalytics = FirebaseAnalytics.getInstance(this@OutboundFlightsActivity)

        btnFilterDeparture = btnFilterOutbound
        tvwFlexibleDateLabel = tvwFlexiDateLabel
        viewPageFlexiDate = vpFlexibleDates
        // The trip type, logged-in user, route and settings all come from the application
        // singleton, which holds the current search state.
        isRoundTrip = FlyAkeedApp.getInstance()?.isRoundTrip == true
        if (FlyAkeedApp.getInstance()?.isUserLogged == true) loggedUser = FlyAkeedApp.getInstance()?.loggedUser
        isNewCreated = true
        // get selected country
        countryFrom = FlyAkeedApp.getInstance()?.countryRouteFrom
        countryTo = FlyAkeedApp.getInstance()?.countryRouteTo
        appSetings = FlyAkeedApp.getInstance()?.settings
        // Chooses the response shape to read: the master-pricer list when the setting is on, and
        // the older list otherwise. The same flag later chooses the API for every request this
        // screen makes.
        if (appSetings?.data != null && appSetings?.data!!.isEnableMasterPricer) newflightlist = FlyAkeedApp.getInstance()?.gdsFlightList
        else oldFlightlist = FlyAkeedApp.getInstance()?.oldGdsFlightlist

        hasAllAirports = countryFrom?.is_sub == "0" || countryTo?.is_sub == "0"

        // reallyCreate needs the countries, settings and flight list set above, because it builds
        // the title and runs the first load.
        reallyCreate()

        var intentFilter = IntentFilter()
        intentFilter.addAction(getString(R.string.RECEIVER_FINISH_OUTBOUND))
        intentFilter.addAction(getString(R.string.RECEIVER_REFRESH_FLEXI_DATES))
        intentFilter.addAction(AppSockets.LISTEN_PURPOSE_OF_FLIGHT_ACTION)
        // Listens for the finish-outbound, refresh-flexi-dates and purpose-of-flight actions;
        // onDestroy unregisters only when broadcastReceiver is non-null.
        registerReceiver(broadcastReceiver, intentFilter)
    }

    override fun onStop() {
        super.onStop()
        // Clears the in-booking flag that onResume sets, so the flag is true only while this
        // screen is in the foreground.
        FlyAkeedApp.getInstance()?.inBookingProcessPages = false
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Of these values, only the change flag, the unavailable-outbound flag and the city name
        // are read back in onRestoreInstanceState. The route countries are written as JSON copies
        // built field by field.
        outState.putBoolean("STATE_IS_CHANGE_DEP", isChangeDep)
        outState.putBoolean("STATE_IS_OUTBOUND_UNAVAILABLE", FlyAkeedApp.getInstance()?.isOutboundUnavailable == true)
        outState.putString("STATE_TO_CITY_NAME", toCityName)

        if (countryFrom != null) {
            var selectedCountry: CountryRoute = CountryRoute()
            selectedCountry.state = countryFrom?.state
            selectedCountry.is_arabic = countryFrom?.is_arabic
            selectedCountry.lat = countryFrom?.lat
            selectedCountry.lon = countryFrom?.lon
            selectedCountry.code = countryFrom?.code
            selectedCountry.name = countryFrom?.name
            selectedCountry.name_ar = countryFrom?.name_ar
            selectedCountry.country = countryFrom?.country
            selectedCountry.country_ar = countryFrom?.country_ar
            selectedCountry.address = countryFrom?.address
            selectedCountry.address_ar = countryFrom?.address_ar
            selectedCountry.sectionLetter = countryFrom?.sectionLetter
            selectedCountry.sectionIndex = countryFrom?.sectionIndex

            outState.putString("STATE_FROM_COUNTRY", gson.toJson(selectedCountry))
        }
        if (countryTo != null) {
            var selectedCountry: CountryRoute = CountryRoute()
            selectedCountry.state = countryTo?.state
            selectedCountry.is_arabic = countryTo?.is_arabic
            selectedCountry.lat = countryTo?.lat
            selectedCountry.lon = countryTo?.lon
            selectedCountry.code = countryTo?.code
            selectedCountry.name = countryTo?.name
            selectedCountry.name_ar = countryTo?.name_ar
            selectedCountry.country = countryTo?.country
            selectedCountry.country_ar = countryTo?.country_ar
            selectedCountry.address = countryTo?.address
            selectedCountry.address_ar = countryTo?.address_ar
            selectedCountry.sectionLetter = countryTo?.sectionLetter
            selectedCountry.sectionIndex = countryTo?.sectionIndex

            outState.putString("STATE_TO_COUNTRY", gson.toJson(selectedCountry))
        }

        super.onSaveInstanceState(outState)
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        // This callback runs after onCreate and onStart, so the values restored here are not
        // visible to the first pass of reallyCreate.
        super.onRestoreInstanceState(savedInstanceState)
        isChangeDep = savedInstanceState.getBoolean("STATE_IS_CHANGE_DEP")
        FlyAkeedApp.getInstance()?.setOutboundSelectedIsUnavailable(savedInstanceState.getBoolean("STATE_IS_OUTBOUND_UNAVAILABLE", false))
        toCityName = savedInstanceState.getString("STATE_TO_CITY_NAME", "")
    }

    override fun onStart() {
        super.onStart()
        initializeViewAnimations()
    }

    /**
     * On the first layout pass, each strip's natural height is stored and the strip is collapsed
     * to 0. The listener then removes itself so it runs only once. The zero-height checks stop
     * later onStart calls from adding listeners again once a height is known.
     */
    private fun initializeViewAnimations() {
        val viewTreeObserverFlexi = relFlexibleDates.viewTreeObserver
        if (nFlexibleDateUIHeight == 0)
            viewTreeObserverFlexi.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    nFlexibleDateUIHeight = relFlexibleDates.height
                    relFlexibleDates.layoutParams.height = 0
                    relFlexibleDates.requestLayout()
                    relFlexibleDates.viewTreeObserver.removeOnGlobalLayoutListener(this)
                }
            })

        val viewTreeObserverLoading = relLoadingPolicies.viewTreeObserver
        if (nLoadingUIHeight == 0)
            viewTreeObserverLoading.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    nLoadingUIHeight = relLoadingPolicies.height
                    relLoadingPolicies.layoutParams.height = 0
                    relLoadingPolicies.requestLayout()
                    relLoadingPolicies.viewTreeObserver.removeOnGlobalLayoutListener(this)
                }
            })
    }

    override fun onResume() {
        super.onResume()
        // Refreshes the support badge from the count held on the application and marks the booking
        // flow as being in the foreground.
        firebaseAnalytics.setCurrentScreen(this@OutboundFlightsActivity, FirebaseScreenNames.select_outbound.name, null)
        setAkeedCareBadge(FlyAkeedApp.getInstance()?.akeedCareBadgeCount ?: 0)
        FlyAkeedApp.getInstance()?.inBookingProcessPages = true
    }

    override fun finish() {
        // The exit transition mirrors the enter transition chosen in reallyCreate. In English the
        // screen enters from the right and leaves to the right; in other languages both directions
        // are reversed.
        super.finish()
        FlyAkeedApp.getInstance()?.inBookingProcessPages = false
        if (FlyAkeedApp.getInstance()?.isEnglish == true) overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right)
        else overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        // Removes both listeners that onCreate registered.
        if (broadcastReceiver != null) unregisterReceiver(broadcastReceiver)
    }

    /**
     * Sets up the screen once the route and flight list are known. It builds the title, reads the
     * intent flags, wires the buttons, creates the flexible-date pager, and finally runs the first
     * list load.
     */
    private fun reallyCreate() {
        if (FlyAkeedApp.getInstance()!!.isEnglish()) {
            overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left)
        } else {
            overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right)
        }
        calendarDeparture = Calendar.getInstance(Locale.ENGLISH)
        // Uses the application's departure date, or the current time when the application has
        // none.
        calendarDeparture!!.timeInMillis = FlyAkeedApp.getInstance()?.getDepartureDate()?.timeInMillis
            ?: Calendar.getInstance(Locale.ENGLISH).timeInMillis
        setActionBarDetails()
        flexibleDateArrayListOutbound = ArrayList()
        flexibleDateArrayListInbound = ArrayList()
        //IS THIS A CHANGE FROM SET AS INBOUND/OUTBOUND??
        val bundle = intent.extras
        if (bundle != null) {
            isChangeDep = bundle.getBoolean("IS_CHANGE_DEP", false)
            isChangeRequest = bundle.getBoolean("IS_CHANGE_REQUEST", false)
            strAirlineIataForChangeRequest = bundle.getString("CHANGE_REQ_AIRLINE", "")
            strDepFlightNoRecommend = bundle.getString("DEP_FLIGHT_NO", "")
            strRetFlightNoRecommend = bundle.getString("RET_FLIGHT_NO", "")
        }

        // The lists stored on the application replace the empty ones created a few lines above.
        flexibleDateArrayListOutbound = FlyAkeedApp.getInstance()!!.getFlexibleDateOutbound()
        flexibleDateArrayListInbound = FlyAkeedApp.getInstance()!!.getFlexibleDateInbound()
        // A fresh search clears every earlier selection, including any unavailable outbound or
        // inbound picks. A change of departure keeps them, so the rest of the booking is not lost.
        if (!isChangeDep) {
            SystemLib.selectedUnavailableOutbound.clear()
            SystemLib.selectedUnavailableInbound.clear()
            FlyAkeedApp.getInstance()?.removeSelectedRender()
            FlyAkeedApp.getInstance()?.removeSelectedInbound()
        }

        strSelectedDepartureDate = SystemLib.calendarCellDateFormatter.format(if (calendarDeparture != null) calendarDeparture!!.time else 0)
        // Both later loaders replace only the adapter, so this layout manager and its fixed-size
        // setting stay in place for the life of the screen.
        mLayoutManager = WrapContentLinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.rvwDepartures).layoutManager = mLayoutManager
        findViewById<RecyclerView>(R.id.rvwDepartures).setHasFixedSize(true)
        findViewById<ImageButton>(R.id.btnBack).setOnClickListener { onBackPressed() }

        if (isRoundTrip) {
            findViewById<Button>(R.id.btnUnavailableNext).text = getString(R.string.select_continue_to_return_flight)
        }

        // Continues without choosing a flight. The outbound is marked unavailable and any selected
        // render is removed before the next screen opens.
        findViewById<Button>(R.id.btnUnavailableNext).setOnClickListener {
            FlyAkeedApp.getInstance()?.setOutboundSelectedIsUnavailable(true)
            FlyAkeedApp.getInstance()?.removeSelectedRender()
            var intent = Intent(this@OutboundFlightsActivity, InboundFlightsActivity::class.java)
            //IF THIS IS A CHANGE TO OUTBOUND, RETURN TO SUMMARY
            if (isChangeDep) {
                // A one-way change returns straight to the caller with RESULT_OK. A round-trip
                // change opens the inbound screen for REQUEST_CHANGE_ARRIVAL, and when that screen
                // returns RESULT_OK, onActivityResult closes this screen as well.
                if (!isRoundTrip) {
                    setResult(Activity.RESULT_OK)
                    finish()
                } else {
                    intent.putExtra("IS_CHANGE_ARR", isChangeDep)
                    startActivityForResult(intent, REQUEST_CHANGE_ARRIVAL)
                }
                return@setOnClickListener  //break interaction handler here...
            }

            //NOT CHANGE DEP
            if (!isRoundTrip) {
                // A new one-way booking goes to passenger selection, or to login first when no
                // user is logged in. A round trip goes to the inbound screen with the
                // inbound-unavailable flag reset to false.
                intent = Intent(this@OutboundFlightsActivity, PassengerSelectionActivity::class.java)
                if (!FlyAkeedApp.getInstance()!!.isUserLogged())
                    intent = Intent(this@OutboundFlightsActivity, LoginOtpActivity::class.java)
            } else
                FlyAkeedApp.getInstance()!!.setInboundSelectedIsUnavailable(false)
            intent.putExtra("IS_UNAVAILABLE", true)
            startActivity(intent) //TO CONTINUE WITH BOOKING PROCESS
        }

        findViewById<ImageButton>(R.id.btnChatSupport).setOnClickListener {
            // On API 19 exactly, the drawable is loaded through Resources; later versions use
            // ContextCompat.
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT)
                findViewById<ImageButton>(R.id.btnChatSupport)!!.setImageDrawable(this@OutboundFlightsActivity.resources.getDrawable(R.drawable.ic_support_white))
            else
                findViewById<ImageButton>(R.id.btnChatSupport)!!.setImageDrawable(ContextCompat.getDrawable(this@OutboundFlightsActivity, R.drawable.ic_support_white))
            startActivity(Intent(this@OutboundFlightsActivity, AkeedCareActivity::class.java))
        }

        findViewById<ImageButton>(R.id.btnFilterOutbound).setOnClickListener { performFilter() }
        findViewById<RelativeLayout>(R.id.relFlexiDate).setOnClickListener {
            // The strip is toggled based on its current height: any height above 0 collapses it,
            // and a height of 0 expands it.
            if (findViewById<RelativeLayout>(R.id.relFlexibleDates).height > 0) {
                //collapse
                showFlexibleDates(false)
            } else {
                //expand
                showFlexibleDates(true)
            }
        }
        // The pager is built only when the application already holds outbound dates. The inbound
        // list is attached only for round trips that have inbound dates, and a single page is
        // used.
        if (flexibleDateArrayListOutbound.size > 0) {
            adapterViewPager = FlexibleDatePagerAdapter(supportFragmentManager, strSelectedDepartureDate, false)
            adapterViewPager!!.setFlexibleDateListOutbound(flexibleDateArrayListOutbound)
            if (isRoundTrip && flexibleDateArrayListInbound.size > 0)
                adapterViewPager!!.setFlexibleDateListInbound(flexibleDateArrayListInbound)

            adapterViewPager!!.setNumOfPages(1)
            findViewById<ViewPager>(R.id.vpFlexibleDates).adapter = adapterViewPager
        }
        // First build of the list from the stored flight list.
        loadDirectAndNonDirectFlights()
    }

    fun hideButtonNextUnavailable() {
        // Slides the button down by its own height over 300 ms. It is set to GONE only when the
        // animation ends, so it stays visible while it moves.
        val animator = ObjectAnimator.ofFloat(findViewById<Button>(R.id.btnUnavailableNext), "translationY", 0f, findViewById<Button>(R.id.btnUnavailableNext)!!.height.toFloat())
        animator.duration = 300
        animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animator: Animator) {}

            override fun onAnimationEnd(animator: Animator) {
                findViewById<Button>(R.id.btnUnavailableNext).visibility = View.GONE
            }

            override fun onAnimationCancel(animator: Animator) {}

            override fun onAnimationRepeat(animator: Animator) {}

        })
        animator.start()
    }

    /**
     * The direction follows nIndex. Below 2, the list leaves to the right and returns from the
     * left; at 2 it leaves downward and returns upward; above 2, for example 3, it leaves to the
     * left and returns from the right.
     */
    fun showLoadingFlights(isShow: Boolean, nIndex: Int) {
        var slideOutAnim = Techniques.SlideOutLeft
        var slideInAnim = Techniques.SlideInRight
        if (nIndex < 2) {
            slideOutAnim = Techniques.SlideOutRight
            slideInAnim = Techniques.SlideInLeft
        } else if (nIndex == 2) {
            slideOutAnim = Techniques.SlideOutDown
            slideInAnim = Techniques.SlideInUp
        }
        if (isShow) {
            // Showing the loader swaps in the spinner at the start of a 200 ms exit animation.
            // Hiding it swaps the list back at the start of a 500 ms entry animation.
            YoYo.with(slideOutAnim).duration(200).withListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animator: Animator) {
                    findViewById<View>(R.id.progressOutboundLoading).visibility = View.VISIBLE
                    findViewById<RecyclerView>(R.id.rvwDepartures).visibility = View.INVISIBLE
                }

                override fun onAnimationEnd(animator: Animator) {}

                override fun onAnimationCancel(animator: Animator) {}

                override fun onAnimationRepeat(animator: Animator) {}
            }).playOn(findViewById<RecyclerView>(R.id.rvwDepartures))
        } else {
            YoYo.with(slideInAnim).duration(500).withListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animator: Animator) {
                    findViewById<View>(R.id.progressOutboundLoading).visibility = View.GONE
                    findViewById<RecyclerView>(R.id.rvwDepartures).visibility = View.VISIBLE
                }

                override fun onAnimationEnd(animator: Animator) {}

                override fun onAnimationCancel(animator: Animator) {}

                override fun onAnimationRepeat(animator: Animator) {}
            }).playOn(findViewById<RecyclerView>(R.id.rvwDepartures))
        }
    }

    fun showFlexibleDates(isShowFlexibleDates: Boolean) {
        // Rotates the arrow, then animates the strip's height parameter over 300 ms and requests a
        // layout on each frame. If the height has not been measured yet, both ends of the
        // animation are 0 and the strip stays closed.
        animateArrow(isShowFlexibleDates)
        if (isShowFlexibleDates) {
            val animator = ValueAnimator.ofInt(0, nFlexibleDateUIHeight)
            animator.addUpdateListener { animation ->
                val `val` = animation.animatedValue as Int
                val layoutParams = findViewById<RelativeLayout>(R.id.relFlexibleDates).layoutParams as RelativeLayout.LayoutParams
                layoutParams.height = `val`
                findViewById<RelativeLayout>(R.id.relFlexibleDates).layoutParams = layoutParams
                findViewById<RelativeLayout>(R.id.relFlexibleDates).requestLayout()
            }
            animator.duration = 300
            animator.start()
        } else {
            val animator = ValueAnimator.ofInt(nFlexibleDateUIHeight, 0)
            animator.addUpdateListener { animation ->
                val `val` = animation.animatedValue as Int
                val layoutParams = findViewById<RelativeLayout>(R.id.relFlexibleDates).layoutParams as RelativeLayout.LayoutParams
                layoutParams.height = `val`
                findViewById<RelativeLayout>(R.id.relFlexibleDates).layoutParams = layoutParams
                findViewById<RelativeLayout>(R.id.relFlexibleDates).requestLayout()
            }
            animator.duration = 300
            animator.start()
        }
    }

    private fun animateArrow(isShowFlexibleDates: Boolean) {
        // Opening rotates the arrow from 0 to -180 degrees about its centre, and closing rotates
        // it back. fillAfter keeps the final angle after the 400 ms animation, so the arrow keeps
        // showing the strip's state.
        val animationSet = AnimationSet(true)
        animationSet.interpolator = DecelerateInterpolator()
        animationSet.fillAfter = true
        animationSet.isFillEnabled = true
        var rotate = RotateAnimation(0f, -180f, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f)
        if (!isShowFlexibleDates) {
            rotate = RotateAnimation(-180f, 0f, Animation.RELATIVE_TO_SELF, 0.5f,
                    Animation.RELATIVE_TO_SELF, 0.5f)
        }
        rotate.duration = 400
        rotate.fillAfter = true
        animationSet.addAnimation(rotate)
        findViewById<ImageView>(R.id.imgFlexiDateButton)!!.startAnimation(animationSet)
    }

    private fun setActionBarDetails() {
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbarOutbound))
        // A restored or already set toCityName takes priority over the address from countryTo.
        if (countryTo != null && toCityName.isEmpty())
            toCityName = countryTo!!.getAddress()

        val strCityName = getString(R.string.outbound_title) + " " + toCityName
        findViewById<TextView>(R.id.tvwOutboundTitle).text = strCityName
        var strDate = SystemLib.dateFormatter4_en.format(calendarDeparture!!.time)
        var strMonthName = SystemLib.dateFormatter5_en.format(calendarDeparture!!.time)
        // Non-English text uses the dateFormatter4Ar and dateFormatter5Ar functions in place of
        // the English formatters.
        if (!FlyAkeedApp.getInstance()!!.isEnglish()) {
            strDate = SystemLib.dateFormatter4Ar(calendarDeparture!!.time)
            strMonthName = SystemLib.dateFormatter5Ar(calendarDeparture!!.time)
        }
        // Travellers are adults plus children plus infants, and each term counts as 0 when there
        // is no application instance. With one traveller the date comes first; otherwise the count
        // comes first, so 2 adults and 1 child give "3", the travelers string, " , " and then the
        // date.
        var nNumOfPassengers = if (FlyAkeedApp.getInstance() != null) FlyAkeedApp.getInstance()!!.getNumOfAdults() else 0
        nNumOfPassengers += if (FlyAkeedApp.getInstance() != null) FlyAkeedApp.getInstance()!!.getNumOfChildren() else 0
        nNumOfPassengers += if (FlyAkeedApp.getInstance() != null) FlyAkeedApp.getInstance()!!.getNumOfInfants() else 0
        var strNumOfTravelers: String

        strNumOfTravelers = if (nNumOfPassengers == 1)
            strDate + " , " + nNumOfPassengers.toString() + " " + getString(R.string.traveler)
        else
            nNumOfPassengers.toString() + " " + getString(R.string.travelers) + " , " + strDate
        findViewById<TextView>(R.id.tvwDateAndNumOfPassengers).text = strNumOfTravelers
        // The flexible-date label shows the month name of the departure date.
        findViewById<TextView>(R.id.tvwFlexiDateLabel).text = strMonthName
    }

    /**
     * Rebuilds every derived value from the stored flight list and installs a new adapter. If the
     * list or its flights are missing, it returns early, leaving renderArrayList empty and the
     * previous adapter in place.
     */
    fun loadDirectAndNonDirectFlights() {
        renderArrayList.clear()

        // Master-pricer results keep their outbounds in flights.render. The older shape keeps them
        // in flights.renderOutbounds, which the older-list request rebuilds.
        if (appSetings?.data?.isEnableMasterPricer == true) {
            if (newflightlist?.data == null) return
            if (newflightlist?.data?.flights == null) return
            val render = newflightlist?.data?.flights?.render
            if (!render.isNullOrEmpty()) renderArrayList.addAll(render)
        } else {
            if (oldFlightlist?.data == null) return
            if (oldFlightlist?.data?.flights == null) return
            val renderOutbounds = oldFlightlist?.data?.flights?.renderOutbounds
            if (!renderOutbounds.isNullOrEmpty()) renderArrayList.addAll(renderOutbounds)
        }

        renderAllDirectFlights.clear()
        renderAllNonDirectFlights.clear()

        // The buckets and slot counters are cleared so that a reload never adds to the counts from
        // the previous result.
        unavailableFlights.clear()
        cheapestFlights.clear()
        availableFlights.clear()
        promotionFlights.clear()

        nDawnFlights = 0
        nMorningFlights = 0
        nAfternoonFlights = 0
        nEveningFlights = 0

        strDefaultMinDuration = "0"
        strDefaultMaxDuration = "0"

        // One pass counts the time slots and records each marketing code with its English name
        // from SystemLib.airlineDetailsHashMap. When no details exist, the upper-cased code is
        // used as the name.
        renderArrayList.forEach { render ->
            countDayTypes(render)

            if (!render.marketCode.isNullOrBlank()) {
                val mktCode = render.marketCode?.toUpperCase(Locale.ENGLISH)
                var airlineName: String?

                if (SystemLib.airlineDetailsHashMap[mktCode] != null) {
                    val airlineDetails: AirlineDetails? = SystemLib.airlineDetailsHashMap[mktCode]
                    airlineName = airlineDetails?.en
                }
                else
                    airlineName = mktCode

                hmAirlines[render.marketCode?.toUpperCase(Locale.ENGLISH)?: ""] = airlineName ?: ""
            }
        }

        availableFlights.addAll(renderArrayList.filter { it.isAvailable_2 })
        cheapestFlights.addAll(renderArrayList.filter { it.isCheapest })
        unavailableFlights.addAll(renderArrayList.filter { !it.isAvailable_2 })
        promotionFlights.addAll(renderArrayList.filter { it.hasPromo() })

        //Deside here if there are direct flights
        //Separate from NonDirect Flights
        renderAllDirectFlights.addAll(renderArrayList.filter { it.stops == 0 })
        renderAllNonDirectFlights.addAll(renderArrayList.filter { it.stops > 0 })

        // These flags tell the filter screen which stop options exist: no stops, exactly one stop,
        // or more than one stop.
        hasNonStop = renderAllDirectFlights.any()
        hasOneStop = renderAllNonDirectFlights.any { it.stops == 1 }
        hasTwoOrMoreStops = renderAllNonDirectFlights.any { it.stops > 1 }

        // The default airline selection is every code seen so far, each followed by a comma, for
        // example "XX,YY,". The filtered loader splits this string and drops the trailing empty
        // piece.
        strSelectedAirlinesFilter = ""
        hmAirlines.forEach { substring ->
            strSelectedAirlinesFilter += substring.key + ","
        }
        // When only one kind of flight exists, the direct list becomes the whole result so the
        // adapter shows a single group. For example, with 0 direct and 4 one-stop flights,
        // renderAllDirectFlights holds all 4 and renderAllNonDirectFlights still holds the same 4.
        val hasSepFlights = renderAllDirectFlights.size > 0 && renderAllNonDirectFlights.size > 0

        if (!hasSepFlights) {
            renderAllDirectFlights.clear()
            renderAllDirectFlights.addAll(renderArrayList)
        }

        //Get all the duration
        val data = ArrayList<Outbound>()
        data.addAll(renderAllDirectFlights)
        data.addAll(renderAllNonDirectFlights)

        if (data.size > 1)
            data.sortBy { it.duration }

        strDefaultMinDuration = data.getOrNull(0)?.duration ?: "0000"

        strDefaultMaxDuration = data.getOrNull(data.size - 1)?.duration ?: "0000"

        //Calculate Min/Max here
        val prices = ArrayList<Outbound>()
        prices.addAll(renderAllDirectFlights)
        prices.addAll(renderAllNonDirectFlights)

        if (prices.size > 1)
            prices.sortBy { it.computedPrice }

        nDefaultMinPrice = prices.getOrNull(0)?.computedPrice ?: 0.0
        nDefaultMaxPrice = prices.getOrNull(prices.size - 1)?.computedPrice ?: 0.0

        //Sort by the selected order
        if (nSortSelected == 0)
            sortFlightsByTimeAndAirline()
        else
            sortFlightsByPriceAndAirline()

        // SNAP_TO_START places the target row at the top of the visible list.
        smoothScroller = object : LinearSmoothScroller(this) {
            override fun getVerticalSnapPreference(): Int {
                return LinearSmoothScroller.SNAP_TO_START
            }
        }

        // The unfiltered lists go into a new adapter. hasSepFlights tells the adapter whether a
        // separate non-direct group exists.
        listAdapter = DepartureListAdapter(this,
                renderAllDirectFlights,
                renderAllNonDirectFlights,
                findViewById<Button>(R.id.btnUnavailableNext),
                hasSepFlights,
                hasAllAirports,
                renderAllNonDirectFlights.size,
                isChangeRequest,
                strAirlineIataForChangeRequest
        )

        //Scroll into the Recommended (if any) Flight
        var nToBeSelectedPosition = 0
        // When a recommended departure number is present, the adapter is told to auto-select a
        // flight. For a non-direct match, addNonDirectFlights is called first, and the match's
        // position is then looked up in the adapter's renderFlights.
        if (strDepFlightNoRecommend.isNotEmpty()) {
            listAdapter.isAutoSelectAFlight = true
            val recommendation = renderArrayList.find { it.flightNumber == strDepFlightNoRecommend }

            if(recommendation != null) {
                listAdapter.recommendedFlight = recommendation

                if (isRoundTrip) {
                    listAdapter.strRetFlightNoRecommend = strRetFlightNoRecommend
                }

                //Set if recommended is NonDirectFlight or Not
                listAdapter.isDirectFlightRecommended = recommendation.stops == 0
                if (recommendation.stops > 0) listAdapter.addNonDirectFlights()

                //Retrieve the ItemPosition of the Recommended Item
                nToBeSelectedPosition = listAdapter.renderFlights.indexOfFirst { it.flightNumber == strDepFlightNoRecommend }
            }
        }

        //Set Adapter
        findViewById<RecyclerView>(R.id.rvwDepartures).adapter = listAdapter

        //Scroller
        if (nToBeSelectedPosition > 0) {
            // Scrolling runs only for positions above 0. Row 0 is already at the top, and -1,
            // meaning no match in renderFlights, is skipped.
            smoothScroller?.targetPosition = nToBeSelectedPosition
            mLayoutManager?.startSmoothScroll(smoothScroller)
        }

        // Logs the size of the unfiltered result each time the list is rebuilt, including after a
        // filter reset or a new date.
        logAppEvents(renderArrayList.size)
    }

    /**
     * Sends one view_item_list analytics event that describes the search. It includes the dates in
     * API format, the route codes, the passenger count, the cabins, the currency, the trip type as
     * the search term, and the session as the transaction id. The end date is added only for round
     * trips.
     */
    private fun logAppEvents(numOfRenders: Int) {
        val startDate = calendarDeparture!!.time
        val endDate = FlyAkeedApp.getInstance()!!.getReturnDate().time
        val startDateStr = SystemLib.apiDateFormatter.format(startDate)
        val endDateStr = SystemLib.apiDateFormatter.format(endDate)
        val tripType = if (isRoundTrip) "Roundtrip" else "Oneway"
        val bundle = Bundle()
        bundle.putString(FirebaseAnalytics.Param.START_DATE, startDateStr)
        if (isRoundTrip)
            bundle.putString(FirebaseAnalytics.Param.END_DATE, endDateStr)
        bundle.putString(FirebaseAnalytics.Param.ORIGIN, countryFrom!!.code)
        bundle.putString(FirebaseAnalytics.Param.DESTINATION, countryTo!!.code)
        bundle.putInt(
            FirebaseAnalytics.Param.NUMBER_OF_PASSENGERS,
            FlyAkeedApp.getInstance()!!.getNumOfPassengers()
        )
        bundle.putString(
            FirebaseAnalytics.Param.TRAVEL_CLASS,
            FlyAkeedApp.getInstance()!!.getSelectedCabins()
        )
        bundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, "Available")
        bundle.putString(FirebaseAnalytics.Param.SEARCH_TERM, tripType)
        bundle.putString(
            FirebaseAnalytics.Param.CURRENCY,
            FlyAkeedApp.getInstance()!!.getDefaultCurrency()!!.code
        )
        // The content parameter carries the count as text, for example "outbound_result: 12".
        bundle.putString("content", "outbound_result: " + numOfRenders)
        bundle.putString(
            FirebaseAnalytics.Param.TRANSACTION_ID,
            FlyAkeedApp.getInstance()!!.getSessionId()
        )
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.VIEW_ITEM_LIST, bundle)
    }

    /**
     * Puts a departure into a slot by its hour: 00-04 is dawn, 05-11 morning, 12-17 afternoon and
     * 18-23 evening. For example, "0730" gives hour 7 and counts as morning. A null or empty time
     * is not counted. The minute is only checked for the last hour of each slot, where any value
     * up to 59 passes.
     */
    private fun countDayTypes(render: Outbound) {
        if (render.depTime != null && !render.depTime!!.isEmpty()) {
            // depTime is read as HHmm
            val hour = Integer.valueOf(render.depTime!!.substring(0, 2))
            val minute = Integer.valueOf(render.depTime!!.substring(2, 4))
            if (hour in 0..3 || hour == 4 && minute <= 59) {
                nDawnFlights++
            } else if (hour in 5..10 || hour == 11 && minute <= 59) {
                nMorningFlights++
            } else if (hour in 12..16 || hour == 17 && minute <= 59) {
                nAfternoonFlights++
            } else if (hour in 18..23 || hour == 23 && minute <= 59) {
                nEveningFlights++
            }
        }
    }

    /**
     * Rebuilds the two lists from renderArrayList using the filter selections, then sorts them and
     * installs a new adapter, or shows the no-results panel when both lists are empty. A flight
     * must pass every test: duration in range, marketing code selected, price in range unless it
     * is waiting (not isAvailable_2), departure in a chosen slot, membership in a chosen alert
     * bucket, and its stop option selected.
     */
    private fun loadDirectAndNonDirectFlightsFiltered(nonStopSelected: Boolean, oneStopSelected: Boolean, twoMoreStopsSelected: Boolean, strSelectedAirlines: String) {
        renderAllDirectFlights.clear()
        renderAllNonDirectFlights.clear()

        val airlineMap = HashMap<String,String>()
        // Splitting "XX,YY," gives XX, YY and a trailing empty string, which dropLastWhile
        // removes. The keys are upper-cased before lookup.
        val arrSelectedAirlines = strSelectedAirlines.split(Regex(",")).dropLastWhile { it.isEmpty() }.toTypedArray()
        strSelectedAirlinesFilter = strSelectedAirlines
        for (airline in arrSelectedAirlines)
            airlineMap.put(airline.toUpperCase(), airline)

        //For timeslot filtering
        val simpleDateFormat = SimpleDateFormat("HH:mm")
        val simpleTimeFormat = SimpleDateFormat("HHmm")
        val isDawnTimeSlot =  { theTimeSlot: Date -> (simpleDateFormat.parse("00:00") == theTimeSlot || simpleDateFormat.parse("00:00")!!.before(theTimeSlot)) && (simpleDateFormat.parse("04:59") == theTimeSlot || simpleDateFormat.parse("04:59")!!.after(theTimeSlot))}
        val isMorningTimeSlot =  { theTimeSlot: Date -> (simpleDateFormat.parse("05:00") == theTimeSlot || simpleDateFormat.parse("05:00")!!.before(theTimeSlot)) && (simpleDateFormat.parse("11:59") == theTimeSlot || simpleDateFormat.parse("11:59")!!.after(theTimeSlot))}
        val isAfternoonTimeSlot =  { theTimeSlot: Date -> (simpleDateFormat.parse("12:00") == theTimeSlot || simpleDateFormat.parse("12:00")!!.before(theTimeSlot)) && (simpleDateFormat.parse("17:59") == theTimeSlot || simpleDateFormat.parse("17:59")!!.after(theTimeSlot))}
        val isEveningTimeSlot =  { theTimeSlot: Date -> (simpleDateFormat.parse("18:00") == theTimeSlot || simpleDateFormat.parse("18:00")!!.before(theTimeSlot)) && (simpleDateFormat.parse("23:59") == theTimeSlot || simpleDateFormat.parse("23:59")!!.after(theTimeSlot))}
        //For alert bundle related functionality
        val isFlightVisibleOnAlert = { flights: List<Outbound>, theFlight: Outbound -> flights.any{ it.flightID == theFlight.flightID } }
        // Returns the flight when any bucket whose flag is set contains a flight with the same
        // flightID, and null otherwise. With all four flags false, every flight is dropped.
        val filterWithAlertFlightFilter =  { theFlight: Outbound ->
            var theAlertFlight : Outbound? = null
            //Only if the flight is part of the list we show it - otherwise we wouldn't show the flight
            if (isCheapest && isFlightVisibleOnAlert(cheapestFlights, theFlight))
                theAlertFlight = theFlight
            if (isAvailable && isFlightVisibleOnAlert(availableFlights, theFlight))
                theAlertFlight = theFlight
            if (isWaiting && isFlightVisibleOnAlert(unavailableFlights, theFlight))
                theAlertFlight = theFlight
            if (isPromo && isFlightVisibleOnAlert(promotionFlights, theFlight))
                theAlertFlight = theFlight
            theAlertFlight
        }

        for (theOutboundFlight in renderArrayList) {
            val nNumberOfStops = theOutboundFlight.stops
            val nPrice = theOutboundFlight.computedPrice

            // Direct flights are matched on marketCode exactly as stored. Non-direct flights are
            // matched on marketCode after trimming leading and trailing spaces and control
            // characters.
            if (nNumberOfStops === 0) {
                //For duration filtering
                //Check that the marketing airline iata code is part of the selected airline code
                val durationCondition = (theOutboundFlight.duration?.toIntOrNull() ?: 0) >= (strSelectedMinDuration.toIntOrNull() ?: 0) && (theOutboundFlight.duration?.toIntOrNull() ?: 0) <= (strSelectedMaxDuration.toIntOrNull() ?: 0)
                // durationCondition compares integers: "0230" becomes 230 and passes a range of
                // 100 to 300. A missing or unparsable value counts as 0. A flight that fails this
                // test or has an unselected code is skipped.
                if (!airlineMap.containsKey(theOutboundFlight.marketCode) || !durationCondition)
                    continue

                //Also make sure that we're in bound with the price filters
                if (nPrice >= nSelectedMinPrice && nPrice <= nSelectedMaxPrice && theOutboundFlight.isAvailable_2) {

                    //For timeslot filtering
                    try {
                        // A null depTime is parsed as "0000", which falls in the dawn slot. A time
                        // that cannot be parsed throws; the flight is logged and skipped.
                        val myDate = simpleTimeFormat.parse(theOutboundFlight.depTime?:"0000")

                        if (this.isDawn && isDawnTimeSlot(myDate) ||
                                        this.isMorning && isMorningTimeSlot(myDate) ||
                                        this.isAfternoon && isAfternoonTimeSlot(myDate) ||
                                        this.isEvening && isEveningTimeSlot(myDate)) {
                            val theAlertFlight = filterWithAlertFlightFilter(theOutboundFlight)
                            // A direct flight is added only when the non-stop option was selected,
                            // even after it has passed every other test.
                            if (nonStopSelected && theAlertFlight != null)
                                renderAllDirectFlights.add(theAlertFlight)

                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        Log.e(this.TAG, "loadDirectAndNonDirectFlightsFiltered: ", e)
                    }
                } else if (!theOutboundFlight.isAvailable_2) { // waiting flights pass whatever their price
                    //For timeslot filtering
                    try {
                        val myDate = simpleTimeFormat.parse(theOutboundFlight.depTime?:"0000")

                        if (this.isDawn && isDawnTimeSlot(myDate) ||
                                        this.isMorning && isMorningTimeSlot(myDate) ||
                                        this.isAfternoon && isAfternoonTimeSlot(myDate) ||
                                        this.isEvening && isEveningTimeSlot(myDate)) {
                            val theAlertFlight = filterWithAlertFlightFilter(theOutboundFlight)
                            if (nonStopSelected && theAlertFlight != null)
                                renderAllDirectFlights.add(theAlertFlight)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        Log.e(this.TAG, "loadDirectAndNonDirectFlightsFiltered: ", e)
                    }
                }
            }else {
                val durationCondition = (theOutboundFlight.duration?.toIntOrNull() ?: 0) >= (strSelectedMinDuration.toIntOrNull() ?: 0) && (theOutboundFlight.duration?.toIntOrNull() ?: 0) <= (strSelectedMaxDuration.toIntOrNull() ?: 0)
                // For non-direct flights the airline and duration tests come first, and the price
                // and waiting branches below mirror the direct case.
                if (airlineMap.containsKey(theOutboundFlight.marketCode?.trim { it <= ' ' }) && durationCondition) {
                    if (nPrice >= nSelectedMinPrice && nPrice <= nSelectedMaxPrice && theOutboundFlight.isAvailable_2) {
                        //For timeslot filtering
                        try {
                            val myDate = simpleTimeFormat.parse(theOutboundFlight.depTime?:"0000")

                            if (this.isDawn && isDawnTimeSlot(myDate) ||
                                            this.isMorning && isMorningTimeSlot(myDate) ||
                                            this.isAfternoon && isAfternoonTimeSlot(myDate) ||
                                            this.isEvening && isEveningTimeSlot(myDate)) {
                                val theAlertFlight = filterWithAlertFlightFilter(theOutboundFlight)
                                if (theAlertFlight != null) {
                                    // One-stop flights need the one-stop option, and flights with
                                    // two or more stops need the other option. Both kinds go to
                                    // the non-direct list.
                                    if (nNumberOfStops === 1 && oneStopSelected)
                                        renderAllNonDirectFlights.add(theAlertFlight)
                                    else if (nNumberOfStops > 1 && twoMoreStopsSelected)
                                        renderAllNonDirectFlights.add(theAlertFlight)
                                }
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                            Log.e(this.TAG, "loadDirectAndNonDirectFlightsFiltered: ", e)
                        }
                    } else if (!theOutboundFlight.isAvailable_2) {
                        //For timeslot filtering
                        try {
                            val myDate = simpleTimeFormat.parse(theOutboundFlight.depTime?:"0000")

                            if (this.isDawn && isDawnTimeSlot(myDate) ||
                                            this.isMorning && isMorningTimeSlot(myDate) ||
                                            this.isAfternoon && isAfternoonTimeSlot(myDate) ||
                                            this.isEvening && isEveningTimeSlot(myDate)) {
                                val theAlertFlight = filterWithAlertFlightFilter(theOutboundFlight)
                                if (theAlertFlight != null) {
                                    if (nNumberOfStops === 1 && oneStopSelected)
                                        renderAllNonDirectFlights.add(theAlertFlight)
                                    else if (nNumberOfStops > 1 && twoMoreStopsSelected) {
                                        renderAllNonDirectFlights.add(theAlertFlight)
                                    }
                                }
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                            Log.e(this.TAG, "loadDirectAndNonDirectFlightsFiltered: ", e)
                        }

                    }
                }
            }


        }

        //sort according to preference
        if (nSortSelected === 0)
            // The sort uses the nSortSelected value just read from the filter result.
            this.sortFlightsByTimeAndAirline()
        else
            this.sortFlightsByPriceAndAirline()

        // The new adapter receives the filtered lists and the chosen stop options. Its
        // separate-groups flag is true whenever any non-direct flight passed.
        if (renderAllDirectFlights.size > 0 || renderAllNonDirectFlights.size > 0) {
            val theButtonNext = findViewById<Button>(R.id.btnUnavailableNext)
            listAdapter = DepartureListAdapter(this,
                    renderAllDirectFlights,
                    renderAllNonDirectFlights,
                    theButtonNext,
                    renderAllNonDirectFlights.size > 0,
                    hasAllAirports,
                    nNonDirects = renderAllNonDirectFlights.size,
                    nonStop = nonStopSelected,
                    oneStop = oneStopSelected,
                    twoMoreStops = twoMoreStopsSelected,
                    isChangeRequest = isChangeRequest,
                    airlineSelectedForChangeReq = strAirlineIataForChangeRequest)

            //Set inner policies for showing/hiding details
            listAdapter.companyNamePolicy = strCompanyName

            //SET IT
            findViewById<RecyclerView>(R.id.rvwDepartures).adapter = listAdapter
            listAdapter.notifyDataSetChanged()
            // When nothing passes, isFiltered is left unchanged and the installed adapter is not
            // replaced. Only the error panel is shown.
            isFiltered = true
        } else {
            val strErrorTitle = getString(R.string.no_results_found)
            val strErrorMsg = getString(R.string.no_results_filter)
            this.setRecyclerViewError(strErrorTitle, strErrorMsg)
        }
    }

    /**
     * Sorts both lists with FlightPriceComparator2, then makes one pass over neighbouring pairs.
     * When two neighbours share a depTime and both airlinePriority values parse as numbers, the
     * one with the larger number is moved behind the other. Because each step reads the next
     * element from the list, the largest value in a run of equal times can move several places in
     * one pass. For example, priorities 3, 1, 2 become 1, 2, 3.
     */
    private fun sortFlightsByPriceAndAirline(){

        Collections.sort(renderAllDirectFlights, FlightPriceComparator2())
        Collections.sort(renderAllNonDirectFlights, FlightPriceComparator2())

        for((index, item) in renderAllDirectFlights.withIndex()){
            val idx = index + 1
            // In the direct list, a pair is skipped when either flight has isShowHide set.
            if(!item.isShowHide){
                if(idx != renderAllDirectFlights.size){
                    val nextFlight: Outbound = renderAllDirectFlights[idx]
                    if (!nextFlight.isShowHide){
                        if(item.depTime.equals(nextFlight.depTime)){
                            val firstCode = item.airlinePriority?.toDoubleOrNull()
                            val secondCode = nextFlight.airlinePriority?.toDoubleOrNull()
                            if (firstCode != null && secondCode != null) {
                                if (firstCode < secondCode) {
                                    // Writing the same values back leaves the pair as it is when
                                    // the first priority is already the lower one.
                                    renderAllDirectFlights[index] = item
                                    if (idx != renderAllDirectFlights.size) {
                                        renderAllDirectFlights[idx] = nextFlight
                                    }
                                }
                                if (firstCode > secondCode) {
                                    renderAllDirectFlights[index] = nextFlight
                                    if (idx != renderAllDirectFlights.size) {
                                        renderAllDirectFlights[idx] = item
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // The same pass is applied to non-direct flights, without the isShowHide check.
        for((index, item) in renderAllNonDirectFlights.withIndex()){
            val idx = index + 1
            if(idx != renderAllNonDirectFlights.size){
                val nextFlight: Outbound = renderAllNonDirectFlights[idx]
                if(item.depTime.equals(nextFlight.depTime)){
                    val firstCode = item.airlinePriority?.toDoubleOrNull()
                    val secondCode = nextFlight.airlinePriority?.toDoubleOrNull()
                    if (firstCode != null && secondCode != null) {
                        if (firstCode < secondCode) {
                            renderAllNonDirectFlights[index] = item
                            if (idx != renderAllNonDirectFlights.size) {
                                renderAllNonDirectFlights[idx] = nextFlight
                            }
                        }
                        if (firstCode > secondCode) {
                            renderAllNonDirectFlights[index] = nextFlight
                            if (idx != renderAllNonDirectFlights.size) {
                                renderAllNonDirectFlights[idx] = item
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Orders each list by departure time, then by duration within each time, then runs the same
     * airline-priority pass as the price sort. mutableMapOf gives an insertion-ordered map, so the
     * groups keep the order in which their times first appear after the initial sort.
     */
    private fun sortFlightsByTimeAndAirline(){

        val tempDirectFlights = ArrayList<Outbound>()
        val tempNonDirectFlights = ArrayList<Outbound>()
        val mapDepTimeWithDirectFlights = mutableMapOf<String?, ArrayList<Outbound>>()
        val mapDepTimeWithNonDirectFlights = mutableMapOf<String?, ArrayList<Outbound>>()

        // Direct flights sort by depTime as strings, which gives clock order for zero-padded HHmm
        // values. Non-direct flights use FlightDepTimeComparatorOutbound.
        renderAllDirectFlights.sortBy { it.depTime }
        for(flight in renderAllDirectFlights){
            // Direct flights with isShowHide set, and flights of either list with a blank depTime,
            // are not placed in any group. They are therefore absent from the lists when those are
            // refilled below.
            if(!flight.isShowHide && !(flight.depTime.isNullOrBlank())){
                if(mapDepTimeWithDirectFlights.containsKey(flight.depTime)){
                    mapDepTimeWithDirectFlights[flight.depTime]?.add(flight)
                }
                else{
                    val arrFlight = ArrayList<Outbound>()
                    arrFlight.add(flight)
                    mapDepTimeWithDirectFlights[flight.depTime] = arrFlight
                }
            }
        }

        // Within one departure time, FlightDurationComparatorOutbound orders the group before it
        // is appended.
        for((_, value) in mapDepTimeWithDirectFlights){
            Collections.sort(value, FlightDurationComparatorOutbound())
            tempDirectFlights.addAll(value)
        }

        Collections.sort(renderAllNonDirectFlights, FlightDepTimeComparatorOutbound())
        for(flight in renderAllNonDirectFlights){
            if(!flight.depTime.isNullOrBlank()){
                if(mapDepTimeWithNonDirectFlights.containsKey(flight.depTime)){
                    mapDepTimeWithNonDirectFlights[flight.depTime]?.add(flight)
                }
                else{
                    val arrFlight = ArrayList<Outbound>()
                    arrFlight.add(flight)
                    mapDepTimeWithNonDirectFlights[flight.depTime] = arrFlight
                }
            }
        }

        for((_, value) in mapDepTimeWithNonDirectFlights){
            Collections.sort(value, FlightDurationComparatorOutbound())
            tempNonDirectFlights.addAll(value)
        }

        // The same list objects are kept and refilled, because the loaders pass these exact lists
        // to the adapter.
        renderAllDirectFlights.clear()
        renderAllDirectFlights.addAll(tempDirectFlights)
        renderAllNonDirectFlights.clear()
        renderAllNonDirectFlights.addAll(tempNonDirectFlights)


        // Runs the airline-priority pass from sortFlightsByPriceAndAirline. A pair that shares a
        // time but differs in priority is reordered by priority, even when this undoes the
        // duration order within the group.
        for((index, item) in renderAllDirectFlights.withIndex()){
            val idx = index + 1

            if(!item.isShowHide){
                if(idx != renderAllDirectFlights.size){
                    val nextFlight: Outbound = renderAllDirectFlights[idx]
                    if (!nextFlight.isShowHide) {
                        if(item.depTime.equals(nextFlight.depTime)){
                            val firstCode = item.airlinePriority?.toDoubleOrNull()
                            val secondCode = nextFlight.airlinePriority?.toDoubleOrNull()
                            if (firstCode != null && secondCode != null) {
                                if (firstCode < secondCode) {
                                    renderAllDirectFlights[index] = item
                                    if (idx != renderAllDirectFlights.size) {
                                        renderAllDirectFlights[idx] = nextFlight
                                    }
                                }
                                else if (firstCode > secondCode) {
                                    renderAllDirectFlights[index] = nextFlight
                                    if (idx != renderAllDirectFlights.size) {
                                        renderAllDirectFlights[idx] = item
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        for((index, item) in renderAllNonDirectFlights.withIndex()){
            val idx = index + 1

            if(idx != renderAllNonDirectFlights.size){
                val nextFlight: Outbound = renderAllNonDirectFlights[idx]
                if(item.depTime.equals(nextFlight.depTime)){
                    val firstCode = item.airlinePriority?.toDoubleOrNull()
                    val secondCode = nextFlight.airlinePriority?.toDoubleOrNull()
                    if (firstCode != null && secondCode != null) {
                        if (firstCode < secondCode) {
                            renderAllNonDirectFlights[index] = item
                            if (idx != renderAllNonDirectFlights.size) {
                                renderAllNonDirectFlights[idx] = nextFlight
                            }
                        }
                        else if (firstCode > secondCode) {
                            renderAllNonDirectFlights[index] = nextFlight
                            if (idx != renderAllNonDirectFlights.size) {
                                renderAllNonDirectFlights[idx] = item
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }

    override fun onOptionsItemSelected(item: MenuItem):Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
            }
            R.id.action_akeedcare->{
                val intent: Intent = Intent(this, AkeedCareActivity::class.java)
                startActivity(intent)
            }
            R.id.action_filter_flights ->{
                performFilter()
            }
        }
        // Returns true for every item, handled or not, so each selection counts as consumed.
        return true
    }

    /**
     * Sends the current result's options and counts to FilterFlightsActivity, requested with
     * REQUEST_FILTER. The earlier selections and edited flags are sent only after a filtered load,
     * so the first visit and visits after a reset open without them.
     */
    private fun performFilter(){
        val intent = Intent(this, FilterFlightsActivity::class.java)
        intent.putExtra("IS_OUTBOUND", true)
        intent.putExtra("NON_STOPS", hasNonStop)
        intent.putExtra("ONE_STOP", hasOneStop)
        intent.putExtra("TWO_MORE_STOPS", hasTwoOrMoreStops)
        intent.putExtra("SORT_SELECTED", nSortSelected)
        intent.putExtra("SELECTED_AIRLINES", strSelectedAirlinesFilter)
        // listAdapter is lateinit and stays unset if the first load returned early. The show-hide
        // extras are therefore sent only once an adapter exists.
        if (::listAdapter.isInitialized) {
            intent.putExtra("IS_SHOWHIDE_CLICKED", listAdapter.isShowHideWithStops)
            intent.putExtra("HAS_SHOW_HIDE", listAdapter.hasShowHideMore)
        }

        intent.putExtra("CHEAPEST_COUNT", cheapestFlights.size)
        intent.putExtra("AVAILABLE_COUNT", availableFlights.size)
        intent.putExtra("WAITING_COUNT", unavailableFlights.size)
        intent.putExtra("PROMO_COUNT", promotionFlights.size)


        intent.putExtra("DAWN_FLIGHTS", nDawnFlights)
        intent.putExtra("MORNING_FLIGHTS", nMorningFlights)
        intent.putExtra("AFTERNOON_FLIGHTS", nAfternoonFlights)
        intent.putExtra("EVENING_FLIGHTS", nEveningFlights)
        if(isFiltered){
            intent.putExtra("IS_FILTERED", isFiltered)
            intent.putExtra("SET_MIN_DURATION", strSelectedMinDuration)
            intent.putExtra("SET_MAX_DURATION", strSelectedMaxDuration)
            intent.putExtra("IS_DAWN", isDawn)
            intent.putExtra("IS_MORNING", isMorning)
            intent.putExtra("IS_AFTERNOON", isAfternoon)
            intent.putExtra("IS_EVENING", isEvening)
            intent.putExtra("SET_MIN_PRICE", nSelectedMinPrice)
            intent.putExtra("SET_MAX_PRICE", nSelectedMaxPrice)

            intent.putExtra("IS_CHEAPEST", isCheapest)
            intent.putExtra("IS_AVAILABLE", isAvailable)
            intent.putExtra("IS_WAITING", isWaiting)
            intent.putExtra("IS_PROMO", isPromo)

            intent.putExtra("IS_SORT_SELECTED", isSortChanged)
            intent.putExtra("IS_STOP_SELECTED", isStopsChanged)
            intent.putExtra("IS_AIRLINE_SELECTED", isAirlinesChanged)
            intent.putExtra("IS_DAY_SELECTED", isDayChanged)
            intent.putExtra("IS_DURATION_SELECTED", isDurationEdited)
            intent.putExtra("IS_PRICE_RANGE_EDITED", isPriceRangeEdited)
            intent.putExtra("IS_STATUS_SELECTED", isStatusChanged)
        }

        // The four alert lists are written to shared preferences as JSON under their PREF keys,
        // each with its own apply call, before the filter screen starts.
        val sharedPref = getSharedPreferences(getString(R.string.SHARED_PREF), Context.MODE_PRIVATE)
        val prefsEditor = sharedPref.edit()

        val jsonCheapestFlights = gson.toJson(cheapestFlights)
        prefsEditor.putString(getString(R.string.PREF_CHEAPEST_ARRAY), jsonCheapestFlights).apply()

        val jsonAvailableFlights = gson.toJson(availableFlights)
        prefsEditor.putString(getString(R.string.PREF_AVAILABLE_ARRAY), jsonAvailableFlights).apply()

        val jsonWaitingFlights = gson.toJson(unavailableFlights)
        prefsEditor.putString(getString(R.string.PREF_WAITING_ARRAY), jsonWaitingFlights).apply()

        val jsonPromoFlights = gson.toJson(promotionFlights)
        prefsEditor.putString(getString(R.string.PREF_PROMOS_ARRAY), jsonPromoFlights).apply()


        // The default ranges are sent on every call, whether or not a filter is active.
        intent.putExtra("DEFAULT_MIN_DURATION", strDefaultMinDuration)
        intent.putExtra("DEFAULT_MAX_DURATION", strDefaultMaxDuration)
        intent.putExtra("DEFAULT_MIN_PRICE", nDefaultMinPrice)
        intent.putExtra("DEFAULT_MAX_PRICE", nDefaultMaxPrice)

        // Both route countries are sent as JSON of new CountryRoute objects filled field by field.
        // The origin copy tolerates a null countryFrom; the destination copy requires countryTo to
        // be set.
        val countryF = CountryRoute()
        countryF.state = countryFrom?.state
        countryF.`is_arabic` = countryFrom?.`is_arabic`
        countryF.lat = countryFrom?.lat
        countryF.lon = countryFrom?.lon
        countryF.code = countryFrom?.code
        countryF.name = countryFrom?.name
        countryF.name_ar = countryFrom?.name_ar
        countryF.country = countryFrom?.country
        countryF.country_ar = countryFrom?.country_ar
        countryF.address = countryFrom?.address
        countryF.address_ar = countryFrom?.address_ar
        countryF.sectionLetter = countryFrom?.sectionLetter
        countryF.sectionIndex = countryFrom?.sectionIndex

        val countryT = CountryRoute()
        countryT.state = countryTo!!.state
        countryT.`is_arabic` = countryTo!!.`is_arabic`
        countryT.lat = countryTo!!.lat
        countryT.lon = countryTo!!.lon
        countryT.code = countryTo!!.code
        countryT.name = countryTo!!.name
        countryT.name_ar = countryTo!!.name_ar
        countryT.country = countryTo!!.country
        countryT.country_ar = countryTo!!.country_ar
        countryT.address = countryTo!!.address
        countryT.address_ar = countryTo!!.address_ar
        countryT.sectionLetter = countryTo!!.sectionLetter
        countryT.sectionIndex = countryTo!!.sectionIndex

        intent.putExtra("STATE_TO_COUNTRY", gson.toJson(countryT))
        intent.putExtra("STATE_FROM_COUNTRY", gson.toJson(countryF))

        startActivityForResult(intent, REQUEST_FILTER)
    }

    //#endregion

    //#region Class specific method
    fun setRecyclerViewError(largeMsg: String, subMsg: String) {
        // Shows the error panel with a title and a detail line. Nothing in this method hides it
        // again; getAllFlightsFromSelectedDate hides it at the start of the next date search.
        findViewById<TextView>(R.id.tvwLargeMessage).text = largeMsg
        findViewById<TextView>(R.id.tvwMessage).text = subMsg
        findViewById<RelativeLayout>(R.id.relErrorViewDeparture).visibility = android.view.View.VISIBLE
    }

    /**
     * Fetches the travel policies for the session named in the socket push and hands them to the
     * adapter. The loading strip opens unless the adapter already shows a load, and it closes
     * after any response or failure. The request uses the logged-in user's token and requires
     * listAdapter to be initialised.
     */
    private fun getPurposeOfTravelPolicies(strSession : String) {

        if (!this.listAdapter.isLoadingPolicies) {
            showLoadingPolicies()
        }

        if (FlyAkeedApp.getInstance()!!.isUserLogged) {
            loggedUser = FlyAkeedApp.getInstance()!!.getLoggedUser()
        }

        FlyAkeedApp.getInstance()!!.api.getPurposeOfTravelPolicies(loggedUser!!.token, strSession, "flights")
            .enqueue(object : Callback<PurposeFlightResponse> {
                override fun onResponse(call: Call<PurposeFlightResponse>, response: Response<PurposeFlightResponse>) {

                    // Only a successful body with a non-empty outbound list updates the adapter.
                    // It sets the company name, using "" when the name is blank, and clears and
                    // refills the inbound policy list.
                    if (response.isSuccessful) {

                        val policyResponse: PurposeFlightResponse? = response.body()

                        if (policyResponse?.data != null) {
                            if (!policyResponse.data?.outbound.isNullOrEmpty()) {

                                loadPoliciesInEveryFlight(policyResponse.data?.outbound)

                                this@OutboundFlightsActivity.strCompanyName = policyResponse.data?.companyName
                                this@OutboundFlightsActivity.listAdapter.companyNamePolicy = if (this@OutboundFlightsActivity.strCompanyName.isNullOrBlank()) "" else this@OutboundFlightsActivity.strCompanyName

                                this@OutboundFlightsActivity.listAdapter.inboundFlightsPolicyList.clear()
                                if (!policyResponse.data?.inbound.isNullOrEmpty()) {
                                    this@OutboundFlightsActivity.listAdapter.inboundFlightsPolicyList.addAll(policyResponse.data?.inbound!!)
                                }
                            }
                        }
                    }

                    hideLoadingPolicies()
                }

                override fun onFailure(call: Call<PurposeFlightResponse>, t: Throwable) {
                    Log.e(TAG, t.message, t)
                    hideLoadingPolicies()
                }

            })
    }

    /**
     * Redraws every adapter row when outbound policies arrive. A null or empty list changes
     * nothing.
     */
    private fun loadPoliciesInEveryFlight(outbounds : ArrayList<PurposeFlightResponse.Outbound>?) {

        if (outbounds != null && outbounds.isNotEmpty()) {
            val combos: MutableMap<String?, PurposeFlightResponse.Outbound> = mutableMapOf()
            outbounds.forEach {
                combos[it.flightId] = it
            }

            listAdapter.notifyDataSetChanged()
        }
    }

    private fun showLoadingPolicies() {
        // Marks the adapter as loading and opens the strip to its measured height over 300 ms;
        // hideLoadingPolicies does the reverse. Both require listAdapter to be initialised.
        this.listAdapter.isLoadingPolicies = true

        val anim = ValueAnimator.ofInt(0, nLoadingUIHeight)
        anim.addUpdateListener { valueAnimator ->
            val value = valueAnimator.animatedValue as Int

            val layoutParams = findViewById<RelativeLayout>(R.id.relLoadingPolicies).layoutParams as  RelativeLayout.LayoutParams
            layoutParams.height = value
            findViewById<RelativeLayout>(R.id.relLoadingPolicies).layoutParams = layoutParams
            findViewById<RelativeLayout>(R.id.relLoadingPolicies).requestLayout()
        }
        anim.duration = 300
        anim.start()
    }

    private fun hideLoadingPolicies() {
        this.listAdapter.isLoadingPolicies = false

        val anim = ValueAnimator.ofInt(nLoadingUIHeight, 0)
        anim.addUpdateListener { valueAnimator ->
            val value = valueAnimator.animatedValue as Int

            val layoutParams = findViewById<RelativeLayout>(R.id.relLoadingPolicies).layoutParams as  RelativeLayout.LayoutParams
            layoutParams.height = value
            findViewById<RelativeLayout>(R.id.relLoadingPolicies).layoutParams = layoutParams
            findViewById<RelativeLayout>(R.id.relLoadingPolicies).requestLayout()
        }
        anim.duration = 300
        anim.start()
    }

    //#endregion

    //#region Activity Override Method
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {

        // On a filter result, the returned extras replace every filter field. The list is then
        // rebuilt either unfiltered, on a reset, or through the filtered loader, and the badge
        // shows how many sections changed.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_FILTER) {
            val bundle: Bundle? = data!!.extras
            var filterSelected = 0
            // Without extras the sort stays at 1 (price), every stop option is false and the
            // airline string is empty, so the filtered loader finds nothing.
            nSortSelected = 1

            var isNonStopSelected = false
            var isOneStopSelected = false
            var isTwoMoreStopSelected = false
            var strAirlinesSelected = ""
            var isResetAllSelected = false

            if (bundle != null) {

                this.isSortChanged = bundle.getBoolean("IS_SORT_SELECTED", false)
                this.isStopsChanged = bundle.getBoolean("IS_STOP_SELECTED", false)
                this.isAirlinesChanged = bundle.getBoolean("IS_AIRLINE_SELECTED", false)
                this.isDayChanged = bundle.getBoolean("IS_DAY_SELECTED", false)
                this.isDurationEdited = bundle.getBoolean("IS_DURATION_SELECTED", false)
                this.isPriceRangeEdited = bundle.getBoolean("IS_PRICE_RANGE_EDITED", false)
                this.isStatusChanged = bundle.getBoolean("IS_STATUS_SELECTED", false)

                val filterList = arrayListOf<Boolean>(this.isSortChanged, this.isStopsChanged, this.isAirlinesChanged, this.isDayChanged, this.isDurationEdited, this.isPriceRangeEdited, this.isStatusChanged)
                // The badge counts the true flags. A result that changed only the sort and the
                // price range gives 2.
                filterSelected = filterList.count { it }

                nSortSelected = bundle.getInt("SORT_SELECTED")
                isNonStopSelected = bundle.getBoolean("IS_NONSTOP")
                isOneStopSelected = bundle.getBoolean("IS_ONESTOP")
                isTwoMoreStopSelected = bundle.getBoolean("IS_TWOMORESTOPS")

                isDawn = bundle.getBoolean("IS_DAWN", false)
                isMorning = bundle.getBoolean("IS_MORNING", false)
                isAfternoon = bundle.getBoolean("IS_AFTERNOON", false)
                isEvening = bundle.getBoolean("IS_EVENING", false)

                this.strSelectedMinDuration = bundle.getString("SET_MIN_DURATION", "0")
                this.strSelectedMaxDuration = bundle.getString("SET_MAX_DURATION", "0")

                this.nSelectedMinPrice = bundle.getDouble("SET_MIN_PRICE", 0.0)
                this.nSelectedMaxPrice = bundle.getDouble("SET_MAX_PRICE", 0.0)

                isCheapest = bundle.getBoolean("IS_CHEAPEST", false)
                isAvailable = bundle.getBoolean("IS_AVAILABLE", false)
                isWaiting = bundle.getBoolean("IS_WAITING", false)
                isPromo = bundle.getBoolean("IS_PROMO", false)

                // The airline selection comes back under AIRLINES, while performFilter sends it as
                // SELECTED_AIRLINES.
                strAirlinesSelected = bundle.getString("AIRLINES", "")
                isResetAllSelected = bundle.getBoolean("IS_RESET_DEFAULT", false)
            }

            // A reset clears isFiltered and reloads everything from the stored list, which also
            // rebuilds the default airline string and the default ranges.
            if (isResetAllSelected) {
                isFiltered = false

                loadDirectAndNonDirectFlights()
            } else {
                loadDirectAndNonDirectFlightsFiltered(isNonStopSelected, isOneStopSelected, isTwoMoreStopSelected, strAirlinesSelected)
            }

            setFilterBadge(filterSelected)
        } else if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CHANGE_ARRIVAL) {
            // When the inbound change finishes, this screen also reports RESULT_OK to its own
            // caller and closes.
            setResult(Activity.RESULT_OK)
            finish()
        } else {
            // Any other result, including a cancelled filter screen, goes to the default handling
            // and leaves the list as it is.
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * Bounces the filter button. On API levels above 19 it also replaces the icon with one that
     * shows the count in the top-right corner, capped at 99.
     */
    private fun setFilterBadge(nCount: Int) {
        YoYo.with(Techniques.RubberBand)
            .duration(500)
            .playOn(findViewById<ImageButton>(R.id.btnFilterOutbound))

        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {

            val drawable = DrawableBadge
                .Builder(this)
                .drawableResId(R.drawable.ic_filter_white)
                .badgeColor(R.color.colorTertiaryDark)
                .badgeSize(R.dimen.badge_size)
                .badgePosition(BadgePosition.TOP_RIGHT)
                .textColor(R.color.white)
                .showBorder(true)
                .badgeBorderColor(R.color.white)
                .badgeBorderSize(R.dimen.badge_border_size)
                .maximumCounter(99)
                .build()
                .get(nCount)
            findViewById<ImageButton>(R.id.btnFilterOutbound).setImageDrawable(drawable)
        }
    }

    /**
     * Draws the same kind of badge on the support button. It is called from onResume and from each
     * AkeedCareEvent.
     */
    private fun setAkeedCareBadge(nCount: Int) {

        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {

            val drawable = DrawableBadge
                .Builder(this)
                .drawableResId(R.drawable.ic_support_white)
                .badgeColor(R.color.colorTertiaryDark)
                .badgeSize(R.dimen.badge_size)
                .badgePosition(BadgePosition.TOP_RIGHT)
                .textColor(R.color.white)
                .showBorder(true)
                .badgeBorderColor(R.color.white)
                .badgeBorderSize(R.dimen.badge_border_size)
                .maximumCounter(99)
                .build()
                .get(nCount)
            findViewById<ImageButton>(R.id.btnChatSupport)!!.setImageDrawable(drawable)
        }
    }

    //#endregion

    //#region For EventBus
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAkeedCareBadgeEvent(event: AkeedCareEvent) {

        // Runs on the main thread, as set in the subscription, so the view animation and the icon
        // update happen there.
        YoYo.with(Techniques.RubberBand)
            .duration(500)
            .playOn(findViewById<ImageButton>(R.id.btnChatSupport))

        setAkeedCareBadge(event.badgeCount)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: NetworkStateChanged) {
        // Only a lost connection is reported, as a long snackbar; regaining the connection shows
        // nothing.
        if (!event.isInternetConnected) {
            SystemLib.showSnackBarError(findViewById<RelativeLayout>(R.id.activity_departure_flights), getString(R.string.no_internet_connection), Snackbar.LENGTH_LONG)
        }
    }

    //#endregion

    // region flexible dates
    private fun getAllFlightsFromSelectedDate(flexibleDateSelected: Date, nIndex: Int)
    {
        // Searches again for the date picked in the flexible-date strip. The list is swapped for
        // the spinner, the error panel is hidden and the label shows the new month, then the
        // flight request and the calendar-price request both start. The form repeats the current
        // search with only the date changed.
        showLoadingFlights(true, nIndex)
        findViewById<RelativeLayout>(R.id.relErrorViewDeparture).visibility = View.GONE
        // isEnglish != false also chooses English when the application instance is missing.
        if (FlyAkeedApp.getInstance()?.isEnglish != false)
            tvwFlexibleDateLabel.text = SystemLib.dateFormatter5_en.format(flexibleDateSelected)
        else
            tvwFlexibleDateLabel.text = SystemLib.dateFormatter5Ar(flexibleDateSelected)

        val postData = HashMap<String, String>()
        postData["from"] = countryFrom?.code ?: ""
        postData["to"] = countryTo?.code ?: ""
        // The trip type is sent as "R" for a round trip and "O" otherwise, and the return date is
        // added only for round trips.
        postData["trip_type"] = if (isRoundTrip) "R" else "O"
        postData["adult"] = FlyAkeedApp.getInstance()?.numOfAdults.toString()
        postData["child"] = FlyAkeedApp.getInstance()?.numOfChildren.toString()
        postData["infant"] = FlyAkeedApp.getInstance()?.numOfInfants.toString()
        postData["session_id"] = FlyAkeedApp.getInstance()?.sessionId ?: ""
        postData["date"] = SystemLib.apiDateFormatter.format(flexibleDateSelected)
        if (isRoundTrip)
            postData["ret_date"] = SystemLib.apiDateFormatter.format(FlyAkeedApp.getInstance()?.returnDate?.time ?: 0)
        postData["cabin[]"] = FlyAkeedApp.getInstance()?.selectedCabins ?: ""
        postData["currency"] = FlyAkeedApp.getInstance()?.defaultCurrency?.code ?: ""

        // A change request with a known airline limits the search to that airline.
        if (isChangeRequest && !TextUtils.isEmpty(strAirlineIataForChangeRequest))
            postData["airline"] = strAirlineIataForChangeRequest!!

        var token = ""
        if (FlyAkeedApp.getInstance()?.isUserLogged == true) {
            token = FlyAkeedApp.getInstance()?.loggedUser?.token ?: ""
        }

        // Business trips add the cached company id and purpose type, each sent as an empty string
        // when nothing is cached.
        if (FlyAkeedApp.getInstance()?.isBusinessTripFlight == true) {
            val cacheCompanySel = FlyAkeedApp.getInstance()?.cacheCompanySelected
            val cachePurposeSel = FlyAkeedApp.getInstance()?.cachePurposeOfFlightSelected

            postData["corp_id"] = cacheCompanySel?.corp_id ?: ""
            postData["business_purpose_type"] = cachePurposeSel?.purposeType ?: ""
        }

        // The calendar request runs alongside the flight request. Only the calendar request moves
        // calendarDeparture and rebuilds the pager.
        getFlexibleDateCalendar(flexibleDateSelected, nIndex)

        if (appSetings?.data?.isEnableMasterPricer == true) {
            getNewFlightList = FlyAkeedApp.getInstance()?.newApi?.postFlightLists(token, postData.toMap())
            getNewFlightList?.enqueue(object : Callback<FlightList2> {
                override fun onResponse(call: Call<FlightList2>, response: Response<FlightList2>) {
                    val responseNonNull = response.body()

                    // Only a successful response with a body is processed. Otherwise the errorBody
                    // is parsed as ErrorFlightLists to get its message.
                    if (response.isSuccessful && responseNonNull != null) {
                        if (!TextUtils.isEmpty(responseNonNull.sessionID)) {
                            FlyAkeedApp.getInstance()?.saveSessionId(responseNonNull.sessionID ?: "")
                        }

                        // The parsed body is serialised back to JSON to read "code",
                        // "error_message" and the raw "airlines" object. optJSONObject and
                        // optString give null or an empty string when a key is absent.
                        val gson = Gson().toJson(responseNonNull)
                        val json = JSONObject(gson)
                        val data = json.optJSONObject("data")
                        val code = json.optString("code")
                        // A body whose code is FA_ERR_01 ends processing: the spinner is hidden
                        // and the body's error_message is shown.
                        if (code == "FA_ERR_01") {
                            val msg = json.optString("error_message")
                            showLoadingFlights(false, nIndex)
                            setRecyclerViewError("Something went wrong", msg)
                            return
                        }
                        // Airline names from the response are merged into the shared airline table
                        // before the list is built, so hmAirlines can use them.
                        getAirlineDetailsLocal(data?.optJSONObject("airlines"))

                        // For round trips the pool holds every unavailable inbound, and
                        // allAvailableInbounds is rebuilt from inBoundIndexKeys. Each key points
                        // at a render by renderIndex, and the inbound in that render with the
                        // matching inBoundID is collected. Keys whose index is not below the
                        // render count are skipped, and a missing index counts as 0.
                        val tempInboundList: MutableList<InBound> = mutableListOf()
                        responseNonNull.data?.allAvailableInbounds?.clear()
                        if (isRoundTrip) {
                            tempInboundList.addAll(responseNonNull.data?.unavailable_flights?.inBound
                                    ?: mutableListOf())
                            if (responseNonNull.data?.flights?.inBoundIndexKeys?.isNotEmpty() == true) {

                                for (element in responseNonNull.data?.flights?.inBoundIndexKeys
                                        ?: mutableListOf()) {
                                    if ((responseNonNull.data?.flights?.render?.size
                                                    ?: 0) > element.indexes?.renderIndex ?: 0) {
                                        val renderItem = responseNonNull.data?.flights?.render?.get(element.indexes?.renderIndex
                                                ?: 0)
                                        if (renderItem != null && !renderItem.inBounds.isNullOrEmpty()) {
                                            renderItem.inBounds?.firstOrNull { inBound ->
                                                inBound.inBoundID == element.inBoundID
                                            }?.let {
                                                responseNonNull.data?.allAvailableInbounds?.add(it)
                                            }
                                        }
                                    }
                                }
                            }
                        }

                        // cp starts at the response's cheapestPrice and only decreases, when a
                        // promotion produces a lower computed price.
                        var cp = responseNonNull.data?.flights?.cheapestPrice ?: 0.0

                        if (responseNonNull.data?.flights?.render?.isNotEmpty() == true) {
                            responseNonNull.data?.flights?.render?.forEach {
                                // Available flights are priced from price_2. With a promotion, the
                                // first promotion's computedDiscount is subtracted and the
                                // previous price is kept in oldPrice. For example, price_2 500.0
                                // and discount 50.0 give computedPrice 450.0 and oldPrice 500.0,
                                // and cp falls from 480.0 to 450.0.
                                if (it.isAvailable_2) {
                                    it.computedPrice = it.price_2
                                    if (it.hasPromo() && it.flights_promotion_info?.isNotEmpty() == true) {
                                        val promotionData = it.flights_promotion_info[0]
                                        it.oldPrice = it.computedPrice
                                        it.computedPrice = it.price_2 - promotionData.computedDiscount
                                        if (cp > it.computedPrice)
                                            cp = it.computedPrice
                                    }
                                    // Every available flight also gets the round-trip unavailable
                                    // inbounds appended to its inBounds.
                                    it.inBounds?.addAll(tempInboundList)
                                }
                            }

                            responseNonNull.data?.flights?.cheapest_price = cp.toString()
                            //set true for cheapest pricce
                            responseNonNull.data?.flights?.render?.let {
                                // Every flight whose computedPrice equals cp exactly is marked as
                                // cheapest, so tied flights are all marked.
                                val availableFlight = it.filter { flight -> flight.computedPrice == cp }
                                for (item in availableFlight) {
                                    item.isCheapest = true
                                }
                            }

                            //replace unavailable flights with their entries from the unavailable list
                            responseNonNull.data?.flights?.render?.let {
                                val unavailflights = it.filter { renderItem -> !renderItem.isAvailable_2 }
                                if (unavailflights.isNotEmpty()) {
                                    unavailflights.forEach {
                                        // indexToUpdate is increased before each predicate check,
                                        // so when the match is the third render it ends at 2. When
                                        // nothing matches, it is set to -1.
                                        var indexToUpdate = -1
                                        val dRenderItemUpdated = responseNonNull.data?.flights?.render?.firstOrNull { renderItem ->
                                            indexToUpdate++
                                            renderItem.outBoundID == it.outBoundID
                                        }

                                        if (dRenderItemUpdated == null)
                                            indexToUpdate = -1

                                        if (responseNonNull.data?.unavailable_flights != null) {
                                            val dOutbounds = responseNonNull.data!!.unavailable_flights!!.outBound!!.firstOrNull { outbound -> outbound.outBoundID == it.outBoundID }
                                            if (dOutbounds != null) {
                                                // The replacement is priced at cp + 0.1, so a
                                                // cheapest price of 450.0 gives 450.1, and it gets
                                                // an empty inbound list.
                                                dOutbounds.computedPrice = cp + 0.1
                                                dOutbounds.inBounds = arrayListOf()
                                                responseNonNull.data!!.flights!!.render!![indexToUpdate] = dOutbounds
                                            }
                                        }
                                    }
                                }
                            }
                        }

                        // The processed response becomes the stored list, both here and on the
                        // application, and the domestic flag is updated before the list is
                        // rebuilt.
                        newflightlist = responseNonNull
                        responseNonNull.data?.flights?.cheapest_price = cp.toString()
                        FlyAkeedApp.getInstance()?.gdsFlightList = responseNonNull
                        FlyAkeedApp.getInstance()?.setSelectedFlightIsDomestic(responseNonNull.data?.isDomesticFlight
                                ?: false)

                        loadDirectAndNonDirectFlights()
                    } else {
                        var generalErrorMsg = getString(R.string.no_flights_found)
                        val gson = Gson()
                        val error = try {
                            gson.fromJson<ErrorFlightLists>(response.errorBody()?.string(), ErrorFlightLists::class.java)
                        } catch (e: java.lang.Exception) {
                            e.printStackTrace()
                            null
                        }
                        // A message that contains OVERLAPPING in any letter case is replaced by
                        // the routes-invalid text. Otherwise the server's message, or the
                        // no-flights text, is shown.
                        generalErrorMsg = error?.error_message ?: generalErrorMsg

                        if (!TextUtils.isEmpty(generalErrorMsg) && generalErrorMsg.toUpperCase(Locale.ENGLISH).contains("OVERLAPPING")) {
                            generalErrorMsg = getString(R.string.routes_are_invalid)
                        }

                        setRecyclerViewError("Something went wrong", generalErrorMsg)
                    }

                    // The spinner is hidden after either outcome. The FA_ERR_01 path returns early
                    // and hides it itself.
                    showLoadingFlights(false, nIndex)
                }

                override fun onFailure(call: Call<FlightList2>, t: Throwable) {
                    // A cancelled call returns at once, so a request cancelled by a newer date
                    // pick neither hides the spinner nor shows an error.
                    if (call.isCanceled) return
                    // Hide progress view.
                    showLoadingFlights(false, nIndex)
                    val msg = SystemLib.generateFailureErrorMessage(t, getString(R.string.unstable_conn),
                            getString(R.string.unable_to_process_request), "Flexible Dates")
                    setRecyclerViewError(getString(R.string.something_went_wrong), msg)
                }
            })
        } else {
            getOldFlightList = FlyAkeedApp.getInstance()?.api?.postFlightLists(token, postData.toMap())
            getOldFlightList?.enqueue(object : Callback<FlightLists> {
                override fun onResponse(call: Call<FlightLists>, response: Response<FlightLists>) {
                    if (response.isSuccessful) {
                        try {
                            val responseNonNull = response.body()

                            if (response.isSuccessful && responseNonNull != null) {
                                FlyAkeedApp.getInstance()?.saveSessionId(responseNonNull.sessionID
                                        ?: "")

                                // getJSONObject and getString throw JSONException when data or
                                // code is missing. The catch below then shows the generic error.
                                val gson = Gson().toJson(responseNonNull)
                                val json = JSONObject(gson)
                                val data = json.getJSONObject("data")
                                val code = json.getString("code")
                                if (code == "FA_ERR_01") {
                                    val msg = json.getString("error_message")
                                    showLoadingFlights(false, nIndex)
                                    setRecyclerViewError(getString(R.string.no_flights_found), msg)
                                    return
                                }
                                getAirlineDetailsLocal(data.optJSONObject("airlines"))

                                var cp = responseNonNull.data?.flights?.cheapestPrice ?: 0.0
                                //region normal/old gds Flights
                                if (isRoundTrip) {
                                    // For round trips, only outbounds linked to an inbound by
                                    // inBoundID are priced; for one-way trips, every available
                                    // outbound is priced. Pricing and the cp update follow the
                                    // same rule as in the master-pricer branch.
                                    responseNonNull.data?.flights?.inBound?.forEach {
                                        val outboundToUpdate = responseNonNull.data?.flights?.outBound?.firstOrNull { outbound -> outbound.inBoundID == it.inBoundID }
                                        if (outboundToUpdate != null && outboundToUpdate.isAvailable_2) {
                                            outboundToUpdate.computedPrice = outboundToUpdate.price_2
                                            if (outboundToUpdate.hasPromo() && outboundToUpdate.promotion_info?.isNotEmpty() == true) {
                                                val promotionData = outboundToUpdate.promotion_info[0]
                                                outboundToUpdate.oldPrice = outboundToUpdate.computedPrice
                                                outboundToUpdate.computedPrice = outboundToUpdate.price_2 - promotionData.computedDiscount
                                                if (cp > outboundToUpdate.computedPrice)
                                                    cp = outboundToUpdate.computedPrice
                                            }
                                        }
                                    }

                                } else {
                                    responseNonNull.data?.flights?.outBound?.forEach {
                                        if (it.isAvailable_2) {
                                            it.computedPrice = it.price_2
                                            if (it.hasPromo() && it.promotion_info?.isNotEmpty() == true) {
                                                val promotionData = it.promotion_info[0]
                                                it.oldPrice = it.computedPrice
                                                it.computedPrice = it.price_2 - promotionData.computedDiscount
                                                if (cp > it.computedPrice)
                                                    cp = it.computedPrice
                                            }
                                        }
                                    }
                                }

                                // This local list collects the outbounds listed under
                                // unavailable_flights. It is filled only outside change requests,
                                // and only when that field did not deserialise as an ArrayList.
                                val availableFlights = mutableListOf<Outbound>()
                                responseNonNull.data?.flights?.unavailableInbounds?.clear()
                                if (responseNonNull.data?.unavailable_flights != null && (FlyAkeedApp.getInstance()?.isChangeRequest == false)) {
                                    if (responseNonNull.data?.unavailable_flights !is ArrayList<*>) {
                                        // The field is converted through JSON into
                                        // FlightLists.UnavailableFlights, and its inbounds are
                                        // copied to unavailableInbounds.
                                        val unavailablesFlights = this@OutboundFlightsActivity.gson.toJson(responseNonNull.data?.unavailable_flights)
                                        val unavailablefsFlightList = this@OutboundFlightsActivity.gson.fromJson<FlightLists.UnavailableFlights>(unavailablesFlights, FlightLists.UnavailableFlights::class.java)
                                        if (unavailablefsFlightList.outBound != null) {
                                            availableFlights.addAll(unavailablefsFlightList.outBound ?: mutableListOf())
                                        }
                                        if (unavailablefsFlightList.inBound != null) {
                                            responseNonNull.data?.flights?.unavailableInbounds?.addAll(unavailablefsFlightList.inBound
                                                    ?: mutableListOf())
                                        }
                                    }
                                }

                                // renderOutbounds is rebuilt from render, following render order.
                                if (responseNonNull.data?.flights?.renderOutbounds == null)
                                    responseNonNull.data?.flights?.renderOutbounds = arrayListOf() else
                                    responseNonNull.data?.flights?.renderOutbounds?.clear()

                                val unavailableFlightsKeys = mutableListOf<FlightLists.Render>()
                                responseNonNull.data?.flights?.render?.forEach {
                                    // An available render (isAvailable == 1) takes its matching
                                    // outbound with a fresh inbound list. For round trips, each
                                    // inBoundID adds the inbound, carrying the flight id, price,
                                    // currency and recommendation of the outbound that shares it.
                                    // A render with no matching outbound is queued for removal.
                                    if (it.isAvailable == 1) {
                                        val dOutboundToUpdate = responseNonNull.data?.flights?.outBound?.firstOrNull { outbound -> outbound.outBoundID == it.outBoundID }
                                        if (dOutboundToUpdate != null) {
                                            if (dOutboundToUpdate.inBounds != null)
                                                dOutboundToUpdate.inBounds?.clear()
                                            else
                                                dOutboundToUpdate.inBounds = arrayListOf()

                                            if (isRoundTrip) {
                                                it.inBoundID.forEach { inboundID ->
                                                    val outbound = responseNonNull.data?.flights?.outBound?.firstOrNull { outbound -> outbound.inBoundID == inboundID }
                                                    val inbound = responseNonNull.data?.flights?.inBound?.firstOrNull { inbound -> inbound.inBoundID == inboundID }
                                                    if (inbound != null && outbound != null) {
                                                        inbound.outBound = InBound().InboundOutboundDetails()
                                                        inbound.outBound?.flightID = outbound.flightID
                                                        inbound.outBound?.price = outbound.price
                                                        inbound.outBound?.currency = outbound.currency
                                                        inbound.outBound?.recommendation = outbound.recommendation
                                                        dOutboundToUpdate.inBounds?.add(inbound)
                                                    }

                                                }
                                            }
                                            responseNonNull.data?.flights?.renderOutbounds?.add(dOutboundToUpdate)
                                        } else
                                            unavailableFlightsKeys.add(it)
                                    } else {
                                        //unavailable flight: use its entry from the unavailable list, priced just above the cheapest
                                        val outbounds = availableFlights.firstOrNull { outbound -> outbound.outBoundID == it.outBoundID }
                                        if (outbounds != null) {
                                            outbounds.computedPrice = cp + 0.1
                                            responseNonNull.data?.flights?.renderOutbounds?.add(outbounds)
                                        }
                                        else {
                                            unavailableFlightsKeys.add(it)
                                        }
                                    }
                                }
                                // Renders without a usable outbound are removed from render by
                                // outBoundID after the loop, so the list is not modified while
                                // forEach iterates over it.
                                unavailableFlightsKeys.forEach {
                                    responseNonNull.data?.flights?.render?.removeAll { renderItem -> renderItem.outBoundID == it.outBoundID }
                                }

                                //endregion

                                responseNonNull.data?.flights?.cheapest_price = cp.toString()
                                oldFlightlist = responseNonNull
                                FlyAkeedApp.getInstance()?.oldGdsFlightlist = responseNonNull
                                FlyAkeedApp.getInstance()?.setSelectedFlightIsDomestic(responseNonNull.data?.isDomesticFlight
                                        ?: false)
                                loadDirectAndNonDirectFlights()

                            } else {
                                var generalErrorMsg = getString(R.string.no_flights_found)
                                val gson = Gson()
                                val error = try {
                                    gson.fromJson<ErrorFlightLists>(response.errorBody()?.string(), ErrorFlightLists::class.java)
                                } catch (e: java.lang.Exception) {
                                    e.printStackTrace()
                                    null
                                }
                                // The no-flights text is used unless an error body was parsed, in
                                // which case its message, or the sorry text, is shown.
                                if (error != null)
                                    generalErrorMsg = error.error_message ?: getString(R.string.something_went_wrong_sorry)

                                if (!TextUtils.isEmpty(generalErrorMsg) && generalErrorMsg.toUpperCase(Locale.ENGLISH).contains("OVERLAPPING")) {
                                    generalErrorMsg = getString(R.string.routes_are_invalid)
                                }

                                setRecyclerViewError(getString(R.string.no_flights_found), generalErrorMsg)
                            }

                        } catch (ex: JSONException) {
                            Log.wtf(TAG, ex.toString())
                            ex.printStackTrace()
                            setRecyclerViewError(getString(R.string.no_flights_found), getString(R.string.something_went_wrong_sorry))
                        }
                    } else {
                        var generalErrorMsg = getString(R.string.no_flights_found)
                        val gson = Gson()
                        val error = try {
                            gson.fromJson<ErrorFlightLists>(response.errorBody()?.string(), ErrorFlightLists::class.java)
                        } catch (e: java.lang.Exception) {
                            e.printStackTrace()
                            null
                        }
                        if (error != null)
                            generalErrorMsg = error.error_message ?: getString(R.string.something_went_wrong_sorry)

                        if (!TextUtils.isEmpty(generalErrorMsg) && generalErrorMsg.toUpperCase(Locale.ENGLISH).contains("OVERLAPPING")) {
                            generalErrorMsg = getString(R.string.routes_are_invalid)
                        }

                        setRecyclerViewError(getString(R.string.no_flights_found), generalErrorMsg)
                    }

                    // Hide progress view.
                    showLoadingFlights(false, nIndex)
                }

                override fun onFailure(call: Call<FlightLists>, t: Throwable) {
                    // Follows the same cancellation rule as the master-pricer branch; otherwise
                    // the throwable's localized message is shown.
                    if (call.isCanceled) return
                    // Hide progress view.
                    showLoadingFlights(false, nIndex)
                    setRecyclerViewError(getString(R.string.something_went_wrong), t.localizedMessage ?: "")
                }
            })
        }
    }

    //endregion

    private fun getFlexibleDateCalendar(dFlexibleDateSelected: Date, nIndex: Int) {
        // Fetches calendar prices for the picked date. On success it makes that date current:
        // calendarDeparture, the saved departure date, strSelectedDepartureDate and a new
        // single-page pager all change. The currency falls back to "SAR" here, unlike in the
        // flight request.
        val params = HashMap<String, String>()
        params["from"] = countryFrom?.code ?: ""
        params["to"] = countryTo?.code ?: ""
        params["trip_type"] = if (FlyAkeedApp.getInstance()?.isRoundTrip == true) "R" else "O"
        params["adult"] = FlyAkeedApp.getInstance()?.numOfAdults.toString()
        params["child"] = FlyAkeedApp.getInstance()?.numOfChildren.toString()
        params["infant"] = FlyAkeedApp.getInstance()?.numOfInfants.toString()
        params["cabin[]"] = FlyAkeedApp.getInstance()?.selectedCabins ?: ""
        params["currency"] = FlyAkeedApp.getInstance()?.defaultCurrency?.code ?: "SAR"
        params["date"] = SystemLib.apiDateFormatter.format(dFlexibleDateSelected)

        if (FlyAkeedApp.getInstance()?.isRoundTrip == true) {
            params["ret_date"] = SystemLib.apiDateFormatter.format(FlyAkeedApp.getInstance()?.returnDate?.time ?: 0)
        }

        // A token is sent only when a user is logged in, taken from the loggedUser field rather
        // than read from the application again.
        val userToken = if (FlyAkeedApp.getInstance()?.isUserLogged == true) loggedUser?.token ?: "" else ""

        // The call is built on the older API first and replaced with the new API when the master
        // pricer is on. Only the final call is enqueued.
        getCalendarPrices = (FlyAkeedApp.getInstance()?.api)?.getCalendarPrices(userToken, params.toMap())
        if (appSetings?.data?.isEnableMasterPricer == true) {
            getCalendarPrices = (FlyAkeedApp.getInstance()?.newApi)?.getCalendarPrices(userToken, params.toMap())
        }

        getCalendarPrices?.enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                if (response.isSuccessful) {
                    try {
                        val responseData = JSONObject(response.body()!!.string())
                        // The body must hold an error flag and, when that flag is false,
                        // data.outbound and data.inbound objects keyed by date. A missing key
                        // throws and falls to the catch, which shows a generic snackbar.
                        val isError = responseData.getBoolean("error")
                        if (!isError) {
                            val data = responseData.getJSONObject("data")
                            val flexibleDateListOutbound: ArrayList<FlexibleDateItem> = ArrayList()
                            val flexibleDateListInbound: ArrayList<FlexibleDateItem> = ArrayList()
                            val outbound = data.getJSONObject("outbound")
                            val inbound = data.getJSONObject("inbound")
                            val outboundKeys = outbound.names()
                            val inboundKeys = inbound.names()

                            //Sort the outbound date keys
                            val jsonKeys = ArrayList<String>()
                            if (outboundKeys != null) {
                                for (i in 0 until outboundKeys.length()) {
                                    jsonKeys.add(outboundKeys.getString(i))
                                }
                            }
                            // Date keys are ordered by JSONComparator before the items are built,
                            // so the pager receives them in that order.
                            Collections.sort(jsonKeys, JSONComparator())
                            for (strKey in jsonKeys) {
                                val nestedData = outbound.optJSONObject(strKey)
                                if (nestedData != null) {
                                    val flexibleDateItem = gson.fromJson(
                                        nestedData.toString(),
                                        FlexibleDateItem::class.java
                                    )
                                    // Each item keeps the key it came from in depDateKey.
                                    flexibleDateItem.depDateKey = strKey
                                    flexibleDateListOutbound.add(flexibleDateItem)
                                } else {
                                    // A key whose value is not an object becomes a placeholder
                                    // item: currency SAR, time "0", available 0, and the departure
                                    // date still current before this response.
                                    val flexibleDateItem = FlexibleDateItem()
                                    flexibleDateItem.currency = "SAR"
                                    flexibleDateItem.depDate = SystemLib.calendarCellDateFormatter.format(calendarDeparture!!.time)
                                    flexibleDateItem.depTime = "0"
                                    flexibleDateItem.available = 0
                                    flexibleDateItem.roundTrip = FlyAkeedApp.getInstance()?.isRoundTrip
                                    flexibleDateItem.outBoundID = ""
                                    flexibleDateListOutbound.add(flexibleDateItem)
                                }
                            }

                            // Inbound dates are built only for round trips, and their placeholders
                            // use the return date.
                            if (FlyAkeedApp.getInstance()?.isRoundTrip == true) {
                                //Sort the inbound date keys
                                val jsonRoundTripKeys = ArrayList<String?>()
                                if (inboundKeys != null) {
                                    for (i in 0 until inboundKeys.length()) {
                                        jsonRoundTripKeys.add(inboundKeys.getString(i))
                                    }
                                }
                                Collections.sort(jsonRoundTripKeys, JSONComparator())

                                for (strKey in jsonRoundTripKeys) {
                                    val nestedData = inbound.optJSONObject(strKey)
                                    if (nestedData != null) {
                                        val flexibleDateItem = gson.fromJson(
                                            nestedData.toString(),
                                            FlexibleDateItem::class.java
                                        )
                                        flexibleDateItem.depDateKey = strKey
                                        flexibleDateListInbound.add(flexibleDateItem)
                                    } else {
                                        val flexibleDateItem = FlexibleDateItem()
                                        flexibleDateItem.currency = "SAR"
                                        flexibleDateItem.depDate = SystemLib.calendarCellDateFormatter.format(FlyAkeedApp.getInstance()?.returnDate?.time ?: 0)
                                        flexibleDateItem.depTime = "0"
                                        flexibleDateItem.available = 0
                                        flexibleDateItem.roundTrip = FlyAkeedApp.getInstance()?.isRoundTrip
                                        flexibleDateItem.outBoundID = ""
                                        flexibleDateListInbound.add(flexibleDateItem)
                                    }
                                }
                            }

                            // The picked date becomes current only here, after a successful
                            // calendar response. If the calendar request fails, the old date stays
                            // even though the flight list has changed.
                            calendarDeparture?.timeInMillis = dFlexibleDateSelected.time
                            FlyAkeedApp.getInstance()?.saveDepartureDateInMillis(dFlexibleDateSelected.time)
                            strSelectedDepartureDate = SystemLib.calendarCellDateFormatter.format(dFlexibleDateSelected)

                            // A new adapter replaces the old one, so the pager shows the new lists
                            // marked with the new date.
                            adapterViewPager = FlexibleDatePagerAdapter(supportFragmentManager, strSelectedDepartureDate, false)
                            adapterViewPager?.setFlexibleDateListOutbound(flexibleDateListOutbound)
                            adapterViewPager?.setFlexibleDateListInbound(flexibleDateListInbound)
                            adapterViewPager?.setNumOfPages(1)
                            viewPageFlexiDate.adapter = adapterViewPager

                            adapterViewPager?.notifyDataSetChanged()

                            // Both lists are saved on the application as JSON; the inbound list is
                            // empty for one-way trips.
                            FlyAkeedApp.getInstance()?.saveFlexibleDatesOutbound(gson.toJson(flexibleDateListOutbound))
                            FlyAkeedApp.getInstance()?.saveFlexibleDatesInbound(gson.toJson(flexibleDateListInbound))

                            if (outbound == null) {
                                SystemLib.showSnackBarError(findViewById(R.id.activity_departure_flights), getString(R.string.no_results_found), -1)
                            }

                        } else {
                            // A response with error set to true shows its error_message as a
                            // snackbar, and logs it only in the Dev environment.
                            val errorMessage = responseData.getString("error_message")
                            if (ApiLibrary.getFlyAkeedEnvironment() == Environments.Dev)
                                Log.e(TAG, errorMessage)
                            SystemLib.showSnackBarError(findViewById(R.id.activity_departure_flights), errorMessage, -1)
                        }
                    } catch (e: Exception) {
                        if (ApiLibrary.getFlyAkeedEnvironment() == Environments.Dev)
                            Log.e(TAG, e.message ?: "")
                        SystemLib.showSnackBarError(findViewById(R.id.activity_departure_flights), getString(R.string.something_went_wrong), -1)
                    }
                } else {
                    // HTTP errors show the message from ApiErrorResponse when there is one, and
                    // the generic text otherwise. A missing error body throws inside the try,
                    // which keeps the generic text.
                    var errorMessage = getString(R.string.something_went_wrong_sorry)
                    try {
                        val strErrorData = response.errorBody()?.string()!!
                        if (strErrorData.isNotEmpty()) {
                            val apiError = gson.fromJson(strErrorData, ApiErrorResponse::class.java)
                            if (apiError != null && !TextUtils.isEmpty(apiError.message)) errorMessage = apiError.message!!
                            Log.e(TAG, strErrorData)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    SystemLib.showSnackBarError(findViewById(R.id.activity_departure_flights), errorMessage, -1)
                }

                adapterViewPager?.notifyDataSetChanged()
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                if (call.isCanceled)
                    return

                // Unlike a failed response, a transport failure also hides the spinner and
                // replaces the list area with the error panel.
                showLoadingFlights(false, nIndex)
                val strErrorMessage = getString(R.string.something_went_wrong)
                val strDescriptionMessage = SystemLib.generateFailureErrorMessage(t, getString(R.string.unstable_conn), getString(R.string.unable_to_process_request), "Flexible Date")
                setRecyclerViewError(strErrorMessage, strDescriptionMessage)
            }
        })
    }

    /**
     * Copies each airline entry, keyed by marketing code and holding en and ar names, into
     * SystemLib.airlineDetailsHashMap, replacing any existing entry. It then loads icons for the
     * whole table. An entry without en or ar throws and stops the loop, but entries already copied
     * stay. A null argument does nothing.
     */
    fun getAirlineDetailsLocal(airlines: JSONObject?) {
        if (airlines == null) return

        try {
            val airline = airlines.names()

            if (airline != null) {
                for (i in 0 until airline.length()) {
                    val key = airline.getString(i)
                    val airlineObject = airlines.getJSONObject(key)

                    val englishName = airlineObject.getString("en")
                    val arabicName = airlineObject.getString("ar")
                    val details = AirlineDetails()
                    details.en = englishName
                    details.ar = arabicName
                    details.marketCode = key
                    SystemLib.airlineDetailsHashMap[key] = details
                }

                SystemLib.loadAirlineIcons(SystemLib.airlineDetailsHashMap, this)
            }
        } catch (e: JSONException) {
            e.printStackTrace()
            Log.e(TAG, "onResponse: ", e)
        }
    }

    /**
     * Called by the flexible-date fragment with the picked date and its index. Any request already
     * executing is cancelled first, so only the newest pick's responses update the screen; the
     * cancelled callbacks return early in onFailure.
     */
    override fun onFragmentInteraction(flexiDate: Date, nIndex: Int) {
        if (getCalendarPrices != null && getCalendarPrices!!.isExecuted) {
            getCalendarPrices?.cancel()
        }

        if (getNewFlightList != null && getNewFlightList!!.isExecuted) {
            getNewFlightList?.cancel()
        }

        if (getOldFlightList != null && getOldFlightList!!.isExecuted) {
            getOldFlightList?.cancel()
        }

        getAllFlightsFromSelectedDate(flexiDate, nIndex)
    }

    // Applies the selected application theme to the action bar, status bar,
    // header layout and departures list.
    private fun setAppTheme() {

        // Only themes other than FLYAKEED are applied. With the default theme, the layout keeps
        // its own colours.
        if (FlyAkeedApp.instance!!.appColorTheme != AppTheme.FLYAKEED) {

            // supportActionBar is non-null here because onCreate calls setSupportActionBar before
            // this method.
            supportActionBar!!
                .setBackgroundDrawable(
                    ColorDrawable(
                        this.resources.getColor(primaryColorRes)
                    )
                )

            window.statusBarColor = ContextCompat.getColor(this, statusBarColorRes)

            findViewById<RelativeLayout>(R.id.relFlexibleDates).setBackgroundColor(ContextCompat.getColor(this, primaryColorRes))

            // The departures list is tinted with the application's fourth colour.
            findViewById<RecyclerView>(R.id.rvwDepartures).setBackgroundTint(FlyAkeedApp.instance!!.fourthColor)
        }
    }

    companion object {
        /**
         * Request codes matched in onActivityResult: one for the filter screen and one for the
         * inbound change flow.
         */
        private const val REQUEST_FILTER = 332
        const val REQUEST_CHANGE_ARRIVAL = 888
    }
}
