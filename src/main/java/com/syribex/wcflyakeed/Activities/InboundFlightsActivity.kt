/*
 * Shows the return-leg choices for an outbound flight already picked, using the flight lists and
 * the selected outbound held on the app singleton. onCreate reads intent extras, routes and saved
 * policies, then reallyCreate calls loadDirectAndNonDirectFlights, which rebuilds the direct and
 * non-direct lists, the cheapest price, the per-status lists, the counters and the duration and
 * price bounds. performFilter sends those values to the filter screen, and onActivityResult either
 * rebuilds from scratch or narrows the lists with loadDirectAndNonDirectFlightsFiltered. After the
 * first build, an anchored search runs; if it returns more inbounds than are listed, a button
 * merges them in and rebuilds. Picking another return date in the flexible-date pager cancels
 * pending calls and re-posts the round-trip search and the calendar-price request; the response
 * replaces selectedRender and triggers a full rebuild.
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
import android.content.SharedPreferences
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
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.androidadvance.topsnackbar.TSnackbar
import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.minibugdev.drawablebadge.BadgePosition
import com.minibugdev.drawablebadge.DrawableBadge
import com.syribex.wcflyakeed.Adapters.FlexibleDatePagerAdapter
import com.syribex.wcflyakeed.Adapters.ReturnListAdapter
import com.syribex.wcflyakeed.ApiModels.AnchoredSearchNewResponse
import com.syribex.wcflyakeed.ApiModels.AnchoredSearchOldResponse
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
import com.syribex.wcflyakeed.Classes.Environments
import com.syribex.wcflyakeed.Classes.FlyAkeedApp
import com.syribex.wcflyakeed.Classes.LocaleManager
import com.syribex.wcflyakeed.Classes.WrapContentLinearLayoutManager
import com.syribex.wcflyakeed.Comparators.FlightDepTimeComparatorInbound
import com.syribex.wcflyakeed.Comparators.FlightDurationComparatorInbound
import com.syribex.wcflyakeed.Comparators.FlightPriceComparator2Inbound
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
import com.syribex.wcflyakeed.utils.setTextColorRes
import java.io.IOException
import java.lang.reflect.Type
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Collections
import java.util.Date
import java.util.LinkedHashMap
import java.util.Locale
import kotlinx.android.synthetic.main.activity_inbound_flights.*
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
 * Holds the inbound results split into direct and non-direct lists, and reorders or rebuilds them
 * from the sort and filter choices returned by the filter screen.
 *
 * Handles return-date selections from FlexibleDatesFragment by re-querying round-trip flights
 * while keeping the outbound already chosen.
 */
class InboundFlightsActivity : AppCompatActivity(), FlexibleDatesFragment.OnFragmentInteractionListener {

    /**
     * Replaced by localClassName in onCreate, so log lines written before onCreate use this
     * literal and later ones use the class name.
     */
    private var TAG: String = "InboundFlightsActivity"
    lateinit var firebaseAnalytics: FirebaseAnalytics
    private var gson: Gson = Gson()

    /**
     * Read from the IS_UNAVAILABLE extra. When true, loadDirectAndNonDirectFlights takes inbounds
     * from the shared flight list instead of the selected outbound's own inBounds, and no anchored
     * search is started.
     */
    var isUnavailable: Boolean = false
    var appSetings: SettingsResponse? = null
    private var loggedUser: LoginOtpResponse.User? = null
    private var hasAllAirports: Boolean = false
    /**
     * These three flags are recomputed by setStopsDefault right before the filter screen opens.
     * They tell that screen which stop options the current list actually contains.
     */
    private var hasNonStop: Boolean = false
    private var hasOneStop: Boolean = false
    private var hasTwoOrMoreStops: Boolean = false
    /**
     * Both calendars are overwritten from the app's saved dates in reallyCreate. calendarReturn
     * moves again only after a flexible-date calendar request succeeds.
     */
    private var calendarDeparture: Calendar = Calendar.getInstance(Locale.ENGLISH)
    private var calendarReturn: Calendar = Calendar.getInstance(Locale.ENGLISH)
    /**
     * When true, the waiting-list Next button returns RESULT_OK to the caller and closes this
     * screen instead of opening login or passenger selection.
     */
    var isChangeArrival: Boolean = false

    /**
     * Status choices returned by the filter screen. A flight passes the status filter when one of
     * the checked flags matches its membership in cheapestList, availableList, unavailableList or
     * promoList.
     */
    private var isAvailable: Boolean = false
    private var isCheapest: Boolean = false
    private var isPromo: Boolean = false
    private var isWaiting: Boolean = false

    /**
     * Copied from the app singleton in init, which runs at construction before onCreate, so the
     * singleton must already exist when the activity is created. setAppTheme reads these values.
     */
    private var primaryColorRes = 0
    private var secondaryColorRes: Int
    private var tertiaryColorRes: Int
    private var statusBarColorRes = 0

    /**
     * Section-changed flags from the filter result. Each true flag adds one to the filter badge
     * count, and all of them are sent back to the filter screen while isFiltered is true.
     */
    private var isAirlinesChanged: Boolean = false
    private var isPriceRangeEdited: Boolean = false
    private var isStopsChanged: Boolean = false
    private var isDurationEdited: Boolean = false
    private var isSortChanged: Boolean = false
    private var isStatusChanged: Boolean = false
    private var isDayChanged: Boolean = false
    /**
     * Time-of-day buckets from the filter result. In the filtered rebuild they map to 00:00–04:59,
     * 05:00–11:59, 12:00–17:59 and 18:00–23:59, with both ends inclusive.
     */
    private var isDawn: Boolean = false
    private var isMorning: Boolean = false
    private var isAfternoon: Boolean = false
    private var isEvening: Boolean = false
    /**
     * Set to true after a filtered rebuild that shows at least one flight, and cleared when the
     * filter screen returns IS_RESET_DEFAULT. While true, performFilter sends the previous
     * selections back so the filter screen can show them again.
     */
    var isFiltered: Boolean = false
    /**
     * Taken from the intent. While true, the policies passed in INBOUND_POLICY_ARRAY are not
     * applied during a rebuild.
     */
    var isLoadingPolicies: Boolean = false

    lateinit var btnFilterReturn: ImageButton
    lateinit var viewPageFlexiDate: ViewPager
    var adapterViewPager: FlexibleDatePagerAdapter? = null

    internal var isShowFlexibleDates: Boolean = false

    lateinit var tvwFlexibleDateLabel: TextView

    /**
     * Passed to every ReturnListAdapter. When it is set and an airline code was supplied, the
     * flexible-date search adds an "airline" field.
     */
    var isChangeRequest: Boolean = false

    /**
     * Lowest price among available inbounds; 0.0 means no price has been taken yet.
     * loadDirectAndNonDirectFlights does not reset it, so across rebuilds it can stay the same or
     * go lower. Promotional prices can lower it further inside insertInboundToList.
     */
    var cheapestInboundPrice: Double = 0.0

    private var countryFrom: CountryRoute? = null
    private var countryTo: CountryRoute? = null

    /**
     * Each request is stored so that onFragmentInteraction can cancel it when another return date
     * is picked while the request is still running.
     */
    private var getAnchoredSearchNew: Call<AnchoredSearchNewResponse>? = null
    private var getAnchoredSearchOld: Call<AnchoredSearchOldResponse>? = null
    var getCalendarPrices: Call<ResponseBody>? = null
    var getNewFlightList: Call<FlightList2>? = null
    var getOldFlightList: Call<FlightLists>? = null

    var listAdapter: ReturnListAdapter? = null
    private var mLayoutManager: WrapContentLinearLayoutManager? = null
    private var smoothScroller: LinearSmoothScroller? = null
    var snackBarLoading: TSnackbar? = null

    /**
     * Latest anchored-search bodies. The new-results button reads these fields when it is clicked,
     * not when it is set up, so a later response replaces what gets merged.
     */
    var newAnchoredInBoundFlightsResponse: AnchoredSearchNewResponse? = null
    var oldAnchoredInBoundFlightsResponse: AnchoredSearchOldResponse? = null

    private var nAfternoonFlights: Int = 0
    private var nAvailable: Int = 0
    private var nCheapest: Int = 0
    private var nDawnFlights: Int = 0
    private var nDefaultMaxPrice: Double = 0.0
    private var nDefaultMinPrice: Double = 0.0
    private var nEveningFlights: Int = 0
    /**
     * Natural heights of the flexible-date panel and the policy-loading panel. They are measured
     * once on first layout and stay 0 until then; the slide animations run between 0 and these
     * values.
     */
    private var nFlexibleDateUIHeight: Int = 0
    private var nLoadingUIHeight: Int = 0
    private var nMorningFlights: Int = 0
    /**
     * Taken from the rebuilt non-direct list and passed to the adapter. The filtered rebuild
     * reuses this value, so it reflects the last full rebuild rather than the filtered list.
     */
    private var nNonDirectTotalFlights: Int = 0
    private var nPromo: Int = 0
    private var nSelectedMaxPrice: Double = 0.0
    private var nSelectedMinPrice: Double = 0.0
    /**
     * 0 selects sortFlightsByTimeAndAirline; any other value selects sortFlightsByPriceAndAirline.
     * onActivityResult overwrites it from SORT_SELECTED.
     */
    private var nSortSelected: Int = 0
    private var nWaiting: Int = 0

    private var broadcastReceiver: BroadcastReceiver? = null

    /**
     * The chosen outbound. Its inBounds list holds the return options offered for it;
     * anchored-search merges add to that list, and flexible-date searches replace the whole
     * object.
     */
    var selectedRender: Outbound? = null

    /**
     * Runs during construction, so the receiver object exists before onCreate registers it.
     */
    init {
        this.primaryColorRes = FlyAkeedApp.getInstance()!!.primaryColorRes
        this.secondaryColorRes = FlyAkeedApp.getInstance()!!.secondaryColorRes
        this.tertiaryColorRes = FlyAkeedApp.getInstance()!!.tertiaryColorRes
        this.statusBarColorRes = FlyAkeedApp.getInstance()!!.statusBarColorRes

        broadcastReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                val action = intent.action

                // This action lets other screens close this one by broadcast.
                if (action == getString(R.string.RECEIVER_FINISH_INBOUND)) {
                    this@InboundFlightsActivity.finish()
                } else if (TextUtils.equals(action, AppSockets.LISTEN_PURPOSE_OF_FLIGHT_ACTION)) {
                    // Policy updates are processed only for a logged-in user. The payload must
                    // hold session_id and process; a JSONException from a missing key is swallowed
                    // and nothing refreshes.
                    val isLogged = FlyAkeedApp.getInstance()!!.isUserLogged
                    if (isLogged) {
                        val sessionID = FlyAkeedApp.getInstance()!!.sessionId
                        val dataString = intent.getStringExtra("data")

                        try {
                            val jData = JSONObject(dataString!!)
                            val strSession = jData.getString("session_id")
                            val strProcess: String = jData.getString("process")

                            // Only refresh the policies for this user's own session
                            if (TextUtils.equals(strSession, sessionID)) {
                                getPurposeOfTravelPolicies(strSession, strProcess)
                            }
                        } catch (e: JSONException) {
                        }
                    }
                }

            }
        }
    }

    /**
     * Working source list for the screen. loadDirectAndNonDirectFlights clears and refills it; the
     * filtered rebuild, policy marking and recommendation lookup all read it.
     */
    private var inBoundArrayList: ArrayList<InBound> = ArrayList()
    /**
     * The lists handed to ReturnListAdapter. Both rebuild paths clear them and refill them from
     * inBoundArrayList, then reorder them in place with one of the sort methods.
     */
    private var inboundDirectFlights: ArrayList<InBound> = ArrayList()
    private var inboundNonDirectFlights: ArrayList<InBound> = ArrayList()
    private var flexibleDateArrayList: ArrayList<FlexibleDateItem> = ArrayList()
    /**
     * Policy results passed in by the caller as JSON. They are applied to matching flights on each
     * full rebuild, unless isLoadingPolicies is set.
     */
    private var inboundPolicyList: ArrayList<PurposeFlightResponse.Inbound> = ArrayList()
    /**
     * Maps an upper-cased market code to an airline name. The keys are joined into the default
     * airline filter. Entries are added in insertInboundToList and not removed here, so codes from
     * earlier rebuilds remain.
     */
    private val hmAirlines = LinkedHashMap<String?, String>()
    /**
     * Status lists rebuilt by insertInboundToList. The filter step checks membership in them by
     * inBoundID, and performFilter saves them as JSON to shared preferences.
     */
    private var cheapestList: ArrayList<InBound> = ArrayList()
    private var availableList: ArrayList<InBound> = ArrayList()
    private var unavailableList: ArrayList<InBound> = ArrayList()
    private var promoList: ArrayList<InBound> = ArrayList()

    /**
     * Comma-joined airline codes with a trailing comma, for example "SV,XY,". The filtered rebuild
     * splits it and drops the trailing empty entry.
     */
    private var strSelectedAirlinesFilter: String = ""
    private var fromCityName: String = ""
    /**
     * Durations are kept as strings and parsed with toInt when filtering. Both defaults reset to
     * "0" at the start of every full rebuild.
     */
    private var strDefaultMinDuration: String = ""
    private var strDefaultMaxDuration: String = ""
    private var strSelectedMinDuration: String = ""
    private var strSelectedMaxDuration: String = ""
    /**
     * Formatted with calendarCellDateFormatter and passed to the pager adapter, which uses it to
     * mark the selected return date.
     */
    private var strSelectedReturnDate: String = ""
    private var strAirlineIataForChangeRequest: String = ""
    private var strRetFlightNoRecommend: String = ""
    private var strDepFlightNoRecommend: String = ""

    override fun attachBaseContext(base: Context) {
        // Wraps the base context with the app's locale, so resources loaded by this screen follow
        // the chosen language.
        super.attachBaseContext(LocaleManager.setLocale(base))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The order matters here. The layout must be set before any findViewById call, and the
        // toolbar must be installed before setAppTheme, which dereferences supportActionBar.
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_inbound_flights)
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbarInbound))

        setAppTheme()

        TAG = localClassName
        // Registration is needed for onAkeedCareBadgeEvent to receive events. onDestroy
        // unregisters it.
        EventBus.getDefault().register(this)

        firebaseAnalytics = FirebaseAnalytics.getInstance(this)

        btnFilterReturn = findViewById(R.id.btnFilterInbound)
        tvwFlexibleDateLabel = findViewById(R.id.tvwFlexiDateLabel)
        viewPageFlexiDate = findViewById(R.id.vpFlexibleDates)


        appSetings = FlyAkeedApp.getInstance()?.settings

        // loggedUser stays null for guests. getPurposeOfTravelPolicies then sends an empty token.
        if (FlyAkeedApp.getInstance()?.isUserLogged() == true) {
            loggedUser = FlyAkeedApp.getInstance()?.loggedUser
        }

        //get extras from intent
        val intent = intent
        val bundle = intent.extras
        if (bundle != null) {
            isUnavailable = bundle.getBoolean("IS_UNAVAILABLE", false)
            isChangeArrival = bundle.getBoolean("IS_CHANGE_ARR", false)
            isLoadingPolicies = bundle.getBoolean("IS_LOADING_POLICIES", false)
            isChangeRequest = bundle.getBoolean("IS_CHANGE_REQUEST", false)
            strAirlineIataForChangeRequest = bundle.getString("CHANGE_REQ_AIRLINE", "")
            strRetFlightNoRecommend = bundle.getString("RET_FLIGHT_NO", "")
            strDepFlightNoRecommend = bundle.getString("DEP_FLIGHT_NO", "")

            // Gson needs a TypeToken to rebuild the generic list type. An empty or missing extra
            // keeps the empty list set at declaration.
            val jsonPolicies = bundle.getString("INBOUND_POLICY_ARRAY", "")
            if (!TextUtils.isEmpty(jsonPolicies)) {
                val inboundPoliciesType: Type = object : TypeToken<ArrayList<PurposeFlightResponse.Inbound>>() {}.type
                inboundPolicyList = gson.fromJson<ArrayList<PurposeFlightResponse.Inbound>>(jsonPolicies, inboundPoliciesType)
            }

            // animation transition name
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) { // add transition name
                // Gives the departure plane icon the same transition name as the caller's view, so
                // the shared-element transition can pair them. Transition names exist only from
                // Lollipop on.
                val animName = bundle.getString("ANIM_TRANSITION_NAME", "")
                findViewById<ImageView>(R.id.imgPlaneDeparture).transitionName = animName
            }
        }


        countryFrom = FlyAkeedApp.getInstance()?.countryRouteFrom
        countryTo = FlyAkeedApp.getInstance()?.countryRouteTo

        // True when either route endpoint has is_sub equal to "0". The value is only passed to
        // ReturnListAdapter.
        hasAllAirports = countryFrom?.is_sub == "0" || countryTo?.is_sub == "0"


        // register broadcast receiver
        val intentFilter = IntentFilter()
        intentFilter.addAction(getString(R.string.RECEIVER_FINISH_INBOUND))
        intentFilter.addAction(AppSockets.LISTEN_PURPOSE_OF_FLIGHT_ACTION)
        // Listens for the close-screen action and for purpose-of-flight socket updates. The
        // receiver is unregistered in onDestroy.
        registerReceiver(broadcastReceiver, intentFilter)

        // countryFrom and countryTo must already be set here, because reallyCreate fills the
        // action bar from countryFrom.
        reallyCreate()
    }

    override fun onSaveInstanceState(outState: Bundle) {

        // Saves the singleton's unavailable flag and the city name, then serialises fresh
        // CountryRoute copies of both routes. countryTo must be non-null; the !! reads throw
        // otherwise.
        outState.putBoolean("STATE_IS_INBOUND_UNAVAILABLE", FlyAkeedApp.getInstance()?.isInboundUnavailable
                ?: false)
        outState.putString("STATE_FROM_CITY_NAME", fromCityName)

        val cFrom = CountryRoute()
        cFrom.state = countryFrom?.state
        cFrom.is_arabic = countryFrom?.is_arabic
        cFrom.lat = countryFrom?.lat
        cFrom.lon = countryFrom?.lon
        cFrom.code = countryFrom?.code
        cFrom.name = countryFrom?.name
        cFrom.name_ar = countryFrom?.name_ar
        cFrom.country = countryFrom?.country
        cFrom.country_ar = countryFrom?.country_ar
        cFrom.address = countryFrom?.address
        cFrom.address_ar = countryFrom?.address_ar
        cFrom.sectionLetter = countryFrom?.sectionLetter
        cFrom.sectionIndex = countryFrom?.sectionIndex
        val cTo = CountryRoute()
        cTo.state = countryTo?.state
        cTo.is_arabic = countryTo?.is_arabic
        cTo.lat = countryTo!!.lat
        cTo.lon = countryTo!!.lon
        cTo.code = countryTo!!.code
        cTo.name = countryTo!!.name
        cTo.name_ar = countryTo!!.name_ar
        cTo.country = countryTo!!.country
        cTo.country_ar = countryTo!!.country_ar
        cTo.address = countryTo!!.address
        cTo.address_ar = countryTo!!.address_ar
        cTo.sectionLetter = countryTo!!.sectionLetter
        cTo.sectionIndex = countryTo!!.sectionIndex

        outState.putString("STATE_TO_COUNTRY", gson.toJson(cTo))
        outState.putString("STATE_FROM_COUNTRY", gson.toJson(cFrom))

        super.onSaveInstanceState(outState)
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        // Only the unavailable flag and the city name are read back. The flag goes to the
        // singleton's inboundSelectedIsUnavailable.
        FlyAkeedApp.getInstance()!!.inboundSelectedIsUnavailable = savedInstanceState.getBoolean("STATE_IS_INBOUND_UNAVAILABLE", false)
        fromCityName = savedInstanceState.getString("STATE_FROM_CITY_NAME", "")
    }

    override fun onStop() {
        super.onStop()
        // The singleton's booking-process flag is true while this screen is in the foreground and
        // false once it stops.
        FlyAkeedApp.getInstance()?.inBookingProcessPages = false
    }

    override fun onResume() {
        super.onResume()

        firebaseAnalytics.setCurrentScreen(this, "select_inbound", null)

        // Refreshes the support badge on every resume; later changes arrive through
        // onAkeedCareBadgeEvent.
        setAkeedCareBadge(FlyAkeedApp.getInstance()!!.getAkeedCareBadgeCount())

        FlyAkeedApp.getInstance()?.inBookingProcessPages = true

        var vto: ViewTreeObserver?

        //flexible view height calculation methods
        vto = findViewById<RelativeLayout>(R.id.relFlexibleDates).viewTreeObserver

        // Runs only while the height is unmeasured. The listener records the panel's natural
        // height, collapses it to 0 and removes itself, so the measurement happens once per
        // activity instance.
        if (nFlexibleDateUIHeight == 0) {
            vto!!.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    nFlexibleDateUIHeight = findViewById<RelativeLayout>(R.id.relFlexibleDates).height
                    findViewById<RelativeLayout>(R.id.relFlexibleDates).layoutParams.height = 0
                    findViewById<RelativeLayout>(R.id.relFlexibleDates).requestLayout()
                    findViewById<RelativeLayout>(R.id.relFlexibleDates).viewTreeObserver.removeOnGlobalLayoutListener(this)
                }
            })
        }

        vto = findViewById<RelativeLayout>(R.id.relLoadingPolicies).viewTreeObserver
        // Same one-time measurement for the policy-loading panel. The policy fetch starts only
        // after nLoadingUIHeight holds a measured value, so showLoadingPolicies has a height to
        // animate to.
        if (nLoadingUIHeight == 0) {
            vto!!.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {

                    nLoadingUIHeight = findViewById<RelativeLayout>(R.id.relLoadingPolicies).height
                    findViewById<RelativeLayout>(R.id.relLoadingPolicies).layoutParams.height = 0
                    findViewById<RelativeLayout>(R.id.relLoadingPolicies).requestLayout() // request layout required after setting height
                    findViewById<RelativeLayout>(R.id.relLoadingPolicies).viewTreeObserver.removeOnGlobalLayoutListener(this)

                    FlyAkeedApp.getInstance()!!.getPoliciesForPurposeOfTravel()
                }
            })
        }
    }

    override fun finish() {
        // The exit slide mirrors the enter slide chosen in reallyCreate, and both depend on
        // whether the app language is English.
        super.finish()
        if (FlyAkeedApp.getInstance()!!.isEnglish)
            overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right)
        else
            overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Balances the registrations made in onCreate. The receiver is non-null from init onward,
        // so the null check always passes.
        EventBus.getDefault().unregister(this)
        if (broadcastReceiver != null)
            unregisterReceiver(broadcastReceiver)
    }

    private fun reallyCreate() {
        // Screen setup that runs after onCreate has read the extras and the routes. The order
        // matters: dates and selectedRender must be set before the list and the search use them.
        if (FlyAkeedApp.getInstance()!!.isEnglish) {
            overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left)
        } else {
            overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right)
        }
        // read the selected dates
        calendarReturn = Calendar.getInstance(Locale.ENGLISH)
        // Copies the saved dates by value into this screen's own calendars. A missing saved date
        // falls back to the current time.
        calendarDeparture.timeInMillis = FlyAkeedApp.getInstance()?.departureDate?.timeInMillis
                ?: Calendar.getInstance(Locale.ENGLISH).timeInMillis
        calendarReturn.timeInMillis = FlyAkeedApp.getInstance()?.returnDate?.timeInMillis
                ?: Calendar.getInstance(Locale.ENGLISH).timeInMillis
        setActionBarDetails()
        // The saved inbound flexible-date cells. If there are none, the pager gets no adapter
        // until a calendar request succeeds.
        flexibleDateArrayList = FlyAkeedApp.getInstance()!!.flexibleDateInbound
        selectedRender = FlyAkeedApp.getInstance()?.selectedRender

        mLayoutManager = WrapContentLinearLayoutManager(this)
        rvwInbounds.layoutManager = mLayoutManager
        // Fixed size tells RecyclerView that item changes do not resize the list view itself.
        rvwInbounds.setHasFixedSize(true)

        strSelectedReturnDate = SystemLib.calendarCellDateFormatter.format(calendarReturn.time)

        btnBack.setOnClickListener { onBackPressed() }

        // Marks the inbound as waiting-list and drops any selected inbound. It then either returns
        // to the caller, when changing the arrival, or opens login or passenger selection with
        // IS_UNAVAILABLE set, depending on whether the user is logged in.
        btnUnavailableNext.setOnClickListener {
            var intent = Intent(this, LoginOtpActivity::class.java)
            FlyAkeedApp.getInstance()!!.inboundSelectedIsUnavailable = true
            FlyAkeedApp.getInstance()!!.removeSelectedInbound()
            if (isChangeArrival) {
                setResult(RESULT_OK)
                finish()
                return@setOnClickListener
            } else {
                if (FlyAkeedApp.getInstance()!!.isUserLogged) {
                    intent = Intent(this, PassengerSelectionActivity::class.java)
                }
            }
            intent.putExtra("IS_UNAVAILABLE", true)
            startActivity(intent)
        }

        btnChange.setOnClickListener { onBackPressed() }

        btnChatSupport.setOnClickListener {
            // KitKat uses the deprecated getDrawable; later versions go through ContextCompat.
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT) { // API 19
                btnChatSupport.setImageDrawable(resources.getDrawable(R.drawable.ic_support_white))
            } else {
                btnChatSupport.setImageDrawable(ContextCompat.getDrawable(FlyAkeedApp.getInstance()!!, R.drawable.ic_support_white))
            }
            val intent = Intent(this, AkeedCareActivity::class.java)
            startActivity(intent)
        }

        btnFilterInbound.setOnClickListener { performFilter() }

        // toggles the flexible dates panel
        relFlexiDate.setOnClickListener { showFlexibleDates(relFlexibleDates.layoutParams.height == 0) }

        // Clears selections left from an earlier visit, so the list starts with nothing chosen.
        SystemLib.selectedUnavailableInbound.clear()
        FlyAkeedApp.getInstance()!!.removeSelectedInbound()

        if (flexibleDateArrayList.size > 0) {
            // pager adapter
            adapterViewPager = FlexibleDatePagerAdapter(supportFragmentManager, strSelectedReturnDate, true)

            adapterViewPager?.cheapestInboundPrice = this@InboundFlightsActivity.cheapestInboundPrice
            adapterViewPager?.setFlexibleDateListInbound(this@InboundFlightsActivity.flexibleDateArrayList)
            adapterViewPager?.setNumOfPages(1)
            vpFlexibleDates.adapter = adapterViewPager
        }
        loadDirectAndNonDirectFlights()

        var cabinID: String? = null
        // The anchored search needs an outbound flight id. With master pricer it is read from the
        // first available inbound's attached outbound details; otherwise selectedRender.flightID
        // is used.
        if (FlyAkeedApp.getInstance()?.settings?.data?.isEnableMasterPricer == true) {
            cabinID = selectedRender?.inBounds?.firstOrNull { it.isAvailable }?.outBound?.flightID
        } else cabinID = selectedRender?.flightID
        // Waiting-list mode shows the shared unavailable results and skips the anchored search.
        if (!isUnavailable)
            getInboundAnchoredSearch(cabinID)

    }

    /**
     * Hides the 'Next' button from the screen and animates it sliding
     * downwards at bottom of the screen
     */
    fun hideButtonNextUnavailable() {
        // Slides the button down by its own height over 300 ms. It becomes GONE when the animation
        // ends, so it stops taking layout space only after the slide.
        val animation = ObjectAnimator.ofFloat(btnUnavailableNext,
                null,
                0f,
                btnUnavailableNext.height.toFloat())
        // The target property is set by name here because null was passed as the property when the
        // animator was created.
        animation.propertyName = "translationY"
        animation.duration = 300
        animation.addListener(object : Animator.AnimatorListener {
            override fun onAnimationEnd(animation: Animator) {
                btnUnavailableNext.visibility = View.GONE
            }

            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
            override fun onAnimationStart(animation: Animator) {}
        })
        animation.start()
    }

    /**
     * Logs the view_item_list event to firebase analytics
     *
     * @param numOfInboundFlights -> The number of Inbound flights
     */
    private fun logFirebaseViewItemListInbound(numOfInboundFlights: Int) {
        // Reports the round-trip search as a view_item_list event. countryFrom, countryTo and
        // defaultCurrency must be non-null; the !! reads throw otherwise.
        val departureDate = calendarDeparture.time
        val returnDate = calendarReturn.time
        val firebaseBundle = Bundle().apply {
            putString("start_date", SystemLib.apiDateFormatter.format(departureDate))
            putString("end_date", SystemLib.apiDateFormatter.format(returnDate))
            putString("origin", countryFrom!!.code)
            putString("destination", countryTo!!.code)
            putInt("number_of_passengers",
                    FlyAkeedApp.getInstance()!!.numOfPassengers)
            putString("travel_class", FlyAkeedApp.getInstance()!!.selectedCabins)
            putString("item_category", "Available")
            putString("search_term", "Roundtrip")
            putString("currency", FlyAkeedApp.getInstance()!!.defaultCurrency!!.code)
            putString("content", "inbound_result: $numOfInboundFlights")
            putString("transaction_id", FlyAkeedApp.getInstance()!!.sessionId)
        }
        firebaseAnalytics.logEvent("view_item_list",
                firebaseBundle)
    }

    /**************************************** FLEXIBLE DATES ******************************************/
    fun showFlexibleDates(isShowFlexibleDates: Boolean) {
        // Animates the panel height between 0 and the measured height over 300 ms. If the panel
        // has not been measured yet, both ends are 0 and nothing visible happens.
        animateArrow(isShowFlexibleDates)
        if (isShowFlexibleDates) {
            val slideAnimator = ValueAnimator.ofInt(0, nFlexibleDateUIHeight)
            slideAnimator.addUpdateListener { animation ->
                val value = animation.animatedValue as Int
                val layoutparams = relFlexibleDates.layoutParams as RelativeLayout.LayoutParams
                layoutparams.height = value
                relFlexibleDates.layoutParams = layoutparams
                relFlexibleDates.requestLayout()

            }
            slideAnimator.duration = 300
            slideAnimator.start()
        } else {
            val slideAnimator = ValueAnimator.ofInt(nFlexibleDateUIHeight, 0)
            slideAnimator.addUpdateListener { animation ->
                val value = animation.animatedValue as Int
                val layoutparams = relFlexibleDates.layoutParams as RelativeLayout.LayoutParams
                layoutparams.height = value
                relFlexibleDates.layoutParams = layoutparams
                relFlexibleDates.requestLayout()
            }
            slideAnimator.duration = 300
            slideAnimator.start()
        }
    }

    private fun animateArrow(isShowFlexibleDates: Boolean) {
        // Rotates the arrow from 0 to -180 degrees when opening and back when closing. fillAfter
        // keeps the final angle after the 400 ms animation ends.
        val animationSet = AnimationSet(true)
        animationSet.interpolator = DecelerateInterpolator()
        animationSet.fillAfter = true
        animationSet.isFillEnabled = true

        var animRotate = RotateAnimation(
                0.0f, (-180).toFloat(),
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f
        )
        if (!isShowFlexibleDates) {
            animRotate = RotateAnimation(
                    (-180).toFloat(), 0.0f,
                    Animation.RELATIVE_TO_SELF, 0.5f,
                    Animation.RELATIVE_TO_SELF, 0.5f
            )
        }

        animRotate.duration = 400
        animRotate.fillAfter = true

        animationSet.addAnimation(animRotate)
        imgFlexiDateButton.startAnimation(animationSet)
    }

    fun loadDirectAndNonDirectFlights() {
        // When waiting-list outbounds are selected, the card shows their count instead of a flight
        // number and time.
        if (SystemLib.selectedUnavailableOutbound.size > 0) {
            findViewById<TextView>(R.id.tvwWaitingList).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tvwDepartureFlightNumber).visibility = View.GONE
            findViewById<TextView>(R.id.tvwDepartureTime).visibility = View.GONE
            findViewById<TextView>(R.id.tvwWaitingList).text = getString(R.string.waiting_list_value, SystemLib.selectedUnavailableOutbound.size.toString())
        } else {
            findViewById<TextView>(R.id.tvwWaitingList).visibility = View.GONE
            findViewById<TextView>(R.id.tvwDepartureFlightNumber).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tvwDepartureTime).visibility = View.VISIBLE
            // Builds the departure line, for example "<date> - 08:15 - 10:40". The Arabic
            // formatter replaces the English date when the app is not in English.
            val strDepArrTime = "${selectedRender?.depTimeFormatted} - ${selectedRender?.arrTimeFormatted}"
            var strDepartureTime = SystemLib.dateFormatter7_en.format(calendarDeparture.time) + " - " + strDepArrTime
            if(!FlyAkeedApp.getInstance()!!.isEnglish){
                strDepartureTime = SystemLib.dateFormatter7Ar(calendarDeparture.time) + " - " + strDepArrTime
            }
            findViewById<TextView>(R.id.tvwDepartureTime).text = strDepartureTime
            findViewById<TextView>(R.id.tvwDepartureFlightNumber).text = selectedRender?.completeFlightNumber
            findViewById<ImageView>(R.id.imgPlaneDeparture).setImageDrawable(SystemLib.getAirlineIcon(selectedRender?.marketCode, this))
        }
        inBoundArrayList.clear()
        // The shared unavailable inbounds always come first. The available part comes from the
        // selected outbound's inBounds, or from all available inbounds in waiting-list mode. The
        // source object depends on whether master pricer is enabled.
        if (appSetings?.data != null && appSetings?.data!!.isEnableMasterPricer) {
            inBoundArrayList.addAll(FlyAkeedApp.getInstance()?.gdsFlightList?.data?.unavailable_flights?.inBound ?: arrayListOf())
        } else {
            inBoundArrayList.addAll(FlyAkeedApp.getInstance()?.oldGdsFlightlist?.data?.flights?.unavailableInbounds ?: arrayListOf())
        }
        if(!isUnavailable){
            inBoundArrayList.addAll(selectedRender?.inBounds ?: arrayListOf())
        }
        else{
            if (appSetings?.data != null && appSetings?.data!!.isEnableMasterPricer) {
                inBoundArrayList.addAll(FlyAkeedApp.getInstance()?.gdsFlightList?.data?.allAvailableInbounds ?: arrayListOf())
            } else {
                inBoundArrayList.addAll(FlyAkeedApp.getInstance()?.oldGdsFlightlist?.data?.flights?.inBound ?: arrayListOf())
            }
        }
        Log.d(TAG, "is selected out bound flight available @ loadDirectAndNonDirectFlights(): ${selectedRender?.isAvailable_2}")
        // Keeps only inbounds whose availability matches the outbound: an available outbound keeps
        // available inbounds, and an unavailable outbound keeps waiting-list ones. selectedRender
        // must be non-null here.
        if(selectedRender!!.isAvailable_2){
            inBoundArrayList.removeAll { !it.isAvailable }
        }
        else{
            inBoundArrayList.removeAll { it.isAvailable }
        }
        // Every derived list and counter is reset so that a rebuild does not double-count.
        // cheapestInboundPrice and hmAirlines are not reset.
        inboundDirectFlights.clear()
        inboundNonDirectFlights.clear()
        cheapestList.clear()
        availableList.clear()
        unavailableList.clear()
        promoList.clear()
        nCheapest = 0
        nWaiting = 0
        nAvailable = 0
        nPromo = 0
        nDawnFlights = 0
        nMorningFlights = 0
        nAfternoonFlights = 0
        nEveningFlights = 0
        strDefaultMaxDuration ="0"
        strDefaultMinDuration ="0"

        // Takes the lowest outbound price among available inbounds. For prices 620, 480 and 510
        // with the field still at 0.0, the result is 480. A price of 0.0 counts as unset.
        val list = ArrayList(inBoundArrayList)
        for(item in list){
            val outbound = item

            if(outbound.isAvailable){
                val int3Value = outbound.outBound?.getPrice_2() ?: 0.0
                if(cheapestInboundPrice==0.0){
                    cheapestInboundPrice = int3Value
                }
                else if(cheapestInboundPrice>int3Value){
                    cheapestInboundPrice = int3Value
                }
            }

        }
        // Clears any earlier selection mark and files each flight as direct when it has zero
        // stops. insertInboundToList also fills the status lists and counters.
        for(item in inBoundArrayList){
            val outbound = item
            if(outbound.isSelected){
                outbound.isSelected = false
            }

            insertInboundToList(outbound, outbound.stops == 0)
        }

        // Default airline filter, made from every code seen, for example "SV,XY,".
        strSelectedAirlinesFilter = ""
        for (it in hmAirlines) {
            strSelectedAirlinesFilter += (it.key + ",")
        }

        var hasBothDirectAndNonDirect = false

        // When only one kind of flight exists, the direct list is refilled with every inbound,
        // whatever its stop count. The non-direct list is left as built, and the adapter receives
        // false for hasBothDirectAndNonDirect.
        if(inboundDirectFlights.size>0 && inboundNonDirectFlights.size>0)
        {
            hasBothDirectAndNonDirect = true
        }

        if(!hasBothDirectAndNonDirect) {
            inboundDirectFlights.clear()
            inboundDirectFlights.addAll(inBoundArrayList)
        }


        // Sorts a combined copy by duration to get the default bounds: first is the shortest, last
        // is the longest. duration must be non-null. Both values stay "0" when the list is empty.
        val lists = ArrayList<InBound>()
        lists.addAll(inboundDirectFlights)
        lists.addAll(inboundNonDirectFlights)
        java.util.Collections.sort(lists, FlightDurationComparatorInbound())

        if(lists.size>0) {
            strDefaultMinDuration = lists[0].duration!!
            strDefaultMaxDuration = lists[lists.size - 1].duration!!
        }

        // Same approach with the price comparator, giving the default minimum and maximum
        // computedPrice sent to the filter screen.
        val lists2 = ArrayList<InBound>()
        lists2.addAll(inboundDirectFlights)
        lists2.addAll(inboundNonDirectFlights)
        java.util.Collections.sort(lists2, FlightPriceComparator2Inbound())

        if(lists2.size>0){
            nDefaultMinPrice  = lists2.first().computedPrice
            nDefaultMaxPrice = lists2.last().computedPrice
        }

        // A rebuild reuses the last sort choice. 0 sorts by departure time; any other value sorts
        // by price.
        if(nSortSelected==0) {
            sortFlightsByTimeAndAirline()
        }
        else{
            sortFlightsByPriceAndAirline()
        }

        // Pushes the possibly lower cheapest price to the date pager so its cells can compare
        // against it.
        adapterViewPager?.cheapestInboundPrice = cheapestInboundPrice
        adapterViewPager?.notifyDataSetChanged()
        nNonDirectTotalFlights = inboundNonDirectFlights.size
        // Snaps the scrolled-to row to the top of the list instead of scrolling it just into view.
        smoothScroller = object : LinearSmoothScroller(this) {
            override fun getVerticalSnapPreference(): Int {
                return LinearSmoothScroller.SNAP_TO_START
            }
        }

        listAdapter = ReturnListAdapter(this, inboundDirectFlights, inboundNonDirectFlights,
                findViewById(R.id.btnUnavailableNext), isUnavailable, hasBothDirectAndNonDirect,
                hasAllAirports, nNonDirectTotalFlights, selectedRender, isChangeRequest)
        var nRecommendedPosition = 0
        // Auto-selection applies only when a return flight number was passed and the chosen
        // outbound's flightNumber equals DEP_FLIGHT_NO. A non-direct recommendation makes the
        // adapter expand its non-direct section first, so the index lookup can find it.
        if(strRetFlightNoRecommend.isNotEmpty() && selectedRender?.flightNumber == strDepFlightNoRecommend){
            listAdapter?.isAutoSelectAFlight = true
            val selectedRecommendedFlight = inBoundArrayList.firstOrNull { it.flightNumber == strRetFlightNoRecommend}
            if(selectedRecommendedFlight!=null){
                listAdapter?.setRecommendedFlight(selectedRecommendedFlight)
                listAdapter?.strDepFlightNoRecommend = strDepFlightNoRecommend
                listAdapter?.isDirectFlightRecommended = selectedRecommendedFlight.stops == 0
                if(selectedRecommendedFlight.stops > 0)
                    listAdapter?.addNonDirectFlights()

                val index = listAdapter?.inBoundFlights?.indexOfFirst { it.flightNumber == strRetFlightNoRecommend}
                // indexOfFirst returns -1 when the flight is not in the adapter's list. That keeps
                // nRecommendedPosition at or below 0, and no scroll happens.
                nRecommendedPosition = index ?: 0
            }
        }

        findViewById<RecyclerView>(R.id.rvwInbounds).adapter = listAdapter
        // Position 0 is already at the top, so scrolling happens only for later rows.
        if(nRecommendedPosition>0) {
            smoothScroller?.targetPosition = nRecommendedPosition
            mLayoutManager?.startSmoothScroll(smoothScroller)
        }

        logFirebaseViewItemListInbound(inBoundArrayList.size)

        // Applies the policy results passed by the caller once their loading has finished.
        if(!isLoadingPolicies && inboundPolicyList.size>0) {
            loadPoliciesInEveryFlight(inboundPolicyList)
        }

    }

    fun addNewFlightsFromNewAnchoredSearch(allInboundFromAnchoredSearch: ArrayList<InBound>?) {
        // A new inbound is kept only if no listed inbound has the same attached outbound flightID,
        // compared without case. It is added to selectedRender.inBounds, which the rebuild reads;
        // in waiting-list mode the rebuild reads the shared lists instead.
        allInboundFromAnchoredSearch?.forEach { newInbound ->
            Log.e(TAG, "newInbound: ${newInbound.inBoundID}")
            val oldInbound = inBoundArrayList.find { oldInbound ->
                newInbound.outBound?.flightID?.equals(oldInbound.outBound?.flightID, true) == true
            }
            if (oldInbound == null) {
                selectedRender?.inBounds?.add(newInbound)
            } else {
                Log.e(TAG, "oldInbound: ${oldInbound.inBoundID}")
            }
        }
        loadDirectAndNonDirectFlights()
    }

    fun addNewFlightsFromOldAnchoredSearch(allInboundFromAnchoredSearch: ArrayList<InBound>, allOutboundFromAnchoredSearch: ArrayList<Outbound>) {

        // Matching uses the part of an id before the first "_"; for example, "AB12_3" keys as
        // "AB12". Ids without "_" are ignored.
        val hashNewOutbound = LinkedHashMap<String, InBound>()
        val hashExistingOutbound = LinkedHashMap<String, Outbound>()

        val flights = FlyAkeedApp.getInstance()?.oldGdsFlightlist?.data?.flights
        val outBounds = ArrayList<Outbound>()
        outBounds.addAll(flights?.outBound ?: ArrayList())

        // Indexes the outbound rows already on the shared list. A new outbound row whose key is
        // unseen is appended to that shared list, so the inBoundID lookup below and later rebuilds
        // can find it.
        outBounds.forEach {
            val outboundID = it.inBoundID ?: ""
            if (outboundID.isNotBlank() && outboundID.contains("_")) {
                hashExistingOutbound[outboundID.split("_")[0]] = it
            }
        }

        allOutboundFromAnchoredSearch.forEach {
            val outboundID = it.inBoundID ?: ""
            if (outboundID.isNotBlank() && outboundID.contains("_")) {
                val newKey = outboundID.split("_")[0]
                if (!hashExistingOutbound.containsKey(newKey)) {
                    flights?.outBound?.add(it)
                }
            }
        }

        // Collects the keys of the listed inbounds, skipping show-hide rows, so new inbounds with
        // the same key are not added twice.
        inBoundArrayList.forEach {
            if (!it.isShowHide && it.flightID != null && it.flightID?.contains("_") == true) {
                val oldFlightID = it.flightID ?: ""
                hashNewOutbound[oldFlightID.split("_")[0]] = it
            }
        }

        allInboundFromAnchoredSearch.forEach {
            if (it.flightID != null && it.flightID?.contains("_") == true) {
                val newFlightID = it.flightID ?: ""
                if (!hashNewOutbound.containsKey(newFlightID.split("_")[0])) {
                    // A new inbound is added only if an outbound row with its inBoundID exists.
                    // That row supplies the flight id, price, currency and recommendation that the
                    // inbound's price and selection read.
                    val matchedOutbound = flights?.outBound?.firstOrNull { outbound ->
                        outbound.inBoundID == it.inBoundID
                    }
                    if (matchedOutbound != null) {
                        it.outBound = InBound().InboundOutboundDetails().apply {
                            this.flightID = matchedOutbound.flightID
                            this.price = matchedOutbound.price
                            this.currency = matchedOutbound.currency
                            this.recommendation = matchedOutbound.recommendation
                        }
                        inBoundArrayList.add(it)
                        selectedRender?.inBounds?.add(it)
                    }
                }
            }
        }

        // The rebuild clears inBoundArrayList and refills it from selectedRender.inBounds, so the
        // additions that remain are those made to selectedRender.
        loadDirectAndNonDirectFlights()

        logFirebaseViewItemListInbound(inBoundArrayList.size)

        if (isLoadingPolicies.not() && inboundPolicyList.isNotEmpty()) {
            loadPoliciesInEveryFlight(inboundPolicyList)
        }
    }

    private fun insertInboundToList(inBound: InBound, isDirectFlight: Boolean) {
        // For available flights, the price comes from the attached outbound details. A promotion
        // subtracts the first entry's computedDiscount: 700 with a discount of 50 gives 650 and
        // keeps 700 as oldPrice.
        if (inBound.isAvailable) {
            inBound.computedPrice = inBound.outBound?.getPrice_2() ?: 0.0
            if (inBound.hasPromo()) {
                if (inBound.flights_promotion_info?.isNotEmpty() == true) {
                    val flightsPromotionInfo = inBound.flights_promotion_info!![0]
                    inBound.oldPrice = inBound.computedPrice
                    inBound.computedPrice = (inBound.outBound?.getPrice_2() ?: 0.0) - flightsPromotionInfo.computedDiscount
                    if (cheapestInboundPrice > inBound.computedPrice) {
                        cheapestInboundPrice = inBound.computedPrice
                    }
                    nPromo++
                    promoList.add(inBound)
                }
            }
            // Cheapest is an exact match with the running minimum at insertion time. Flags set on
            // earlier flights are not revisited if a later promotion lowers the minimum.
            if (cheapestInboundPrice == inBound.computedPrice) {
                nCheapest++
                cheapestList.add(inBound)
                inBound.isCheapest = true
            } else {
                inBound.isCheapest = false
            }
            nAvailable++
            availableList.add(inBound)
        } else {
            // Waiting-list flights are priced just above the cheapest: with a cheapest of 480.0,
            // the result is 480.1.
            inBound.computedPrice = 0.1 + cheapestInboundPrice
            nWaiting++
            unavailableList.add(inBound)
        }

        if (isDirectFlight) {
            inboundDirectFlights.add(inBound)
        } else {
            inboundNonDirectFlights.add(inBound)
        }

        // evaluate time of day
        countDayTypes(inBound);

        // airline name by market code, falling back to the code itself
        hmAirlines[inBound.marketCode?.toUpperCase(Locale.ENGLISH)] =
                (if (SystemLib.airlineDetailsHashMap.get(inBound.marketCode?.toUpperCase(Locale.ENGLISH)) != null) SystemLib.airlineDetailsHashMap.get(inBound.marketCode?.toUpperCase(Locale.ENGLISH))!!.en
                else inBound.marketCode?.toUpperCase(Locale.ENGLISH))!!
    }

    // depTime is "HHmm"
    private fun countDayTypes(inBound: InBound) {
        // Parses the first four characters, so "0745" gives hh 7 and mm 45, which counts as
        // morning. Hours 0–4 count as dawn, 5–11 as morning, 12–17 as afternoon and 18–23 as
        // evening. A null or shorter depTime throws.
        val hh = Integer.valueOf(inBound.depTime?.substring(0, 2)!!)
        val mm = Integer.valueOf(inBound.depTime?.substring(2, 4)!!)
        if (hh in 0..3 || hh == 4 && mm <= 59) {
            nDawnFlights += 1
        } else if (5 <= hh && 10 >= hh || hh == 11 && mm <= 59) {
            nMorningFlights += 1
        } else if (12 <= hh && 16 >= hh || hh == 17 && mm <= 59) {
            nAfternoonFlights += 1
        } else if (18 <= hh && 23 >= hh || hh == 23 && mm <= 59) {
            nEveningFlights += 1
        }
    }

    // Filters the inbound flights by airline, duration, departure time and list membership,
    // then refreshes the results list on screen.
    private fun loadDirectAndNonDirectFlightsFiltered(nonStopChecked: Boolean, oneStopChecked: Boolean, moreStopChecked: Boolean,selectedAirLine:String) {
        // The lists are cleared first. If nothing passes, the old adapter stays in place while the
        // error panel is shown.
        inboundDirectFlights.clear()
        inboundNonDirectFlights.clear()

        var airlineMap = HashMap<String, String>()

        // Both formatters produce times on the same default day, so Date comparisons here compare
        // only clock time. For example, "0745" parses to 07:45, which lies within 05:00–11:59.
        val sdfHour = SimpleDateFormat("HH:mm")
        val sdfHourNon24 = SimpleDateFormat("HHmm")

        fun isTimeBetweenTwoTime(argStartTime: String, argEndTime: String, argCurrentTime: Date): Boolean {
            // True when the time lies within both ends inclusive. 04:59 is in dawn, and 05:00 is
            // in morning.
            var valid = false
            //Start Time
            val startTime = sdfHour.parse(argStartTime)
            val newStartTime = startTime

            //End Time
            val endTime = sdfHour.parse(argEndTime)

            //Current Time
            val currentTime = argCurrentTime

            //Check Times
            if (newStartTime == currentTime || newStartTime.before(currentTime)) {
                valid = endTime == currentTime || endTime.after(currentTime)
            }

            return valid
        }

        var loadFlight = false

        var filterAir = selectedAirLine

        // The split drops the trailing empty entry, so "SV,XY," gives ["SV", "XY"]. An empty
        // string gives no airlines, and then no flight passes.
        var airlines = filterAir.split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()

        strSelectedAirlinesFilter = filterAir

        for (i in airlines.indices) {
            // Keys are upper-cased. The lookup below uses the trimmed market code without changing
            // its case.
            airlineMap[airlines[i].toUpperCase()] = airlines[i]
        }

        // Flights marked as duplicates are left out of the filtered lists.
        inBoundArrayList
            .filter { !it.isDuplicateFlight }
            .forEach { inBound ->
                val stops = inBound.stops

                var selectedFlight: InBound? = null
                if (airlineMap.containsKey(inBound.marketCode?.trim { it <= ' ' })) {
                    // Durations are compared as integers within the selected inclusive range.
                    // duration must be non-null, and both selected strings must parse as integers.
                    if (inBound.duration!!.toInt() >= strSelectedMinDuration.toInt() && inBound.duration!!.toInt() <= strSelectedMaxDuration.toInt()) {
                        try {
                            // A flight passes when one checked bucket contains its departure time.
                            // If no bucket is checked, or the time fails to parse, the flight is
                            // dropped.
                            val date = sdfHourNon24.parse(inBound.depTime)
                            loadFlight = false
                            if (isDawn && isTimeBetweenTwoTime("00:00", "04:59", date)) {
                                loadFlight = true
                            }
                            if (isMorning && isTimeBetweenTwoTime("05:00", "11:59", date)) {
                                loadFlight = true
                            }
                            if (isAfternoon && isTimeBetweenTwoTime("12:00", "17:59", date)) {
                                loadFlight = true
                            }
                            if (isEvening && isTimeBetweenTwoTime("18:00", "23:59", date)) {
                                loadFlight = true
                            }
                        } catch (e2: Exception) {
                            loadFlight = false
                            e2.printStackTrace()
                            Log.e(TAG, "loadDirectAndNonDirectFlightsFiltered: ", e2)
                        }
                        if (loadFlight) {
                            // Cheapest, available and waiting are checked in that order, and promo
                            // is checked separately. A flight passes if it belongs to at least one
                            // checked status list, matched by inBoundID.
                            if (isCheapest && cheapestList.any { it.inBoundID == inBound.inBoundID }) {
                                selectedFlight = inBound
                            } else if (isAvailable && availableList.any { it.inBoundID == inBound.inBoundID }) {
                                selectedFlight = inBound
                            } else if (isWaiting && unavailableList.any { it.inBoundID == inBound.inBoundID }) {
                                selectedFlight = inBound
                            }
                            if (isPromo && promoList.any { it.inBoundID == inBound.inBoundID }) {
                                selectedFlight = inBound
                            }

                            if (selectedFlight != null) {
                                // Zero stops go to the direct list when non-stop is checked. One
                                // stop, or two or more, go to the non-direct list when the
                                // matching box is checked.
                                if (stops == 0) {
                                    if (nonStopChecked) {
                                        //Direct Flights
                                        inboundDirectFlights.add(selectedFlight)
                                    }
                                } else if (stops == 1) {
                                    if (oneStopChecked) {
                                        //Non Direct Flights
                                        inboundNonDirectFlights.add(selectedFlight)
                                    }
                                } else if (stops > 1) {
                                    if (moreStopChecked) {
                                        //Non Direct Flights
                                        inboundNonDirectFlights.add(selectedFlight)
                                    }
                                }
                            }
                        }
                    }
                }
            }
        if (nSortSelected == 0) {
            sortFlightsByTimeAndAirline()
        } else {
            sortFlightsByPriceAndAirline()
        }
        // The count badge shows the number of filtered flights across both lists.
        findViewById<TextView>(R.id.tvwFilterCountInbound)!!.text =
            (inboundDirectFlights.size + inboundNonDirectFlights.size).toString()
        if (inboundDirectFlights.size <= 0 && inboundNonDirectFlights.size <= 0) {
            val largeMsg = getString(R.string.no_results_found)
            val subMsg = getString(R.string.no_results_filter)
            setRecyclerViewError(largeMsg, subMsg)
            return
        }
        // The adapter receives the stop checkboxes. Its combined-list flag is true only when
        // filtered non-direct flights remain.
        listAdapter = ReturnListAdapter(
            this,
            inboundDirectFlights,
            inboundNonDirectFlights,
            findViewById<Button>(R.id.btnUnavailableNext),
            isUnavailable,
            inboundNonDirectFlights.size > 0,
            hasAllAirports,
            nNonDirectTotalFlights,
            nonStopChecked,
            oneStopChecked,
            moreStopChecked,
            selectedRender,
            isChangeRequest
        )
        findViewById<RecyclerView>(R.id.rvwInbounds).adapter = listAdapter
        listAdapter!!.notifyDataSetChanged()
        isFiltered = true
    }

    private fun sortFlightsByPriceAndAirline(){
        // Sorts each list with the price comparator, then runs one left-to-right pass over
        // adjacent pairs. A pair with the same depTime and non-empty numeric priorities swaps when
        // the first priority is higher. For example, "2" then "1" becomes "1" then "2"; a pair
        // with no priority stays as it is.
        Collections.sort(inboundDirectFlights, FlightPriceComparator2Inbound())
        Collections.sort(inboundNonDirectFlights, FlightPriceComparator2Inbound())

        //Sort according to the preferred airline
        var nNextIndex = 0
        var currentFlight: InBound
        var nextFlight: InBound
        for(i in 0 until inboundDirectFlights.size){
            nNextIndex = i+1
            currentFlight = inboundDirectFlights[i]
            if(nNextIndex != inboundDirectFlights.size) {
                nextFlight = inboundDirectFlights[nNextIndex]
                if (currentFlight.depTime == nextFlight.depTime && !TextUtils.isEmpty(currentFlight.airlinePriority)
                    && !TextUtils.isEmpty(nextFlight.airlinePriority)) {
                    val currentFlightPriority = currentFlight.airlinePriority!!.toDouble()
                    val nextFlightPriority = nextFlight.airlinePriority!!.toDouble()
                    // When the current priority is already lower, the same two flights are written
                    // back to their places, so the order does not change.
                    if (currentFlightPriority < nextFlightPriority) {
                        inboundDirectFlights[i] = currentFlight
                        if(nNextIndex != inboundDirectFlights.size)
                            inboundDirectFlights[nNextIndex] = nextFlight
                    }
                    if (currentFlightPriority > nextFlightPriority) {
                        inboundDirectFlights[i] = nextFlight
                        if(nNextIndex != inboundDirectFlights.size)
                            inboundDirectFlights[nNextIndex] = currentFlight
                    }
                }
            }
        }
        for(i in 0 until inboundNonDirectFlights.size){
            nNextIndex = i+1
            currentFlight = inboundNonDirectFlights[i]
            if(nNextIndex != inboundNonDirectFlights.size) {
                nextFlight = inboundNonDirectFlights[nNextIndex]
                if (currentFlight.depTime == nextFlight.depTime && !TextUtils.isEmpty(currentFlight.airlinePriority)
                    && !TextUtils.isEmpty(nextFlight.airlinePriority)) {
                    val currentFlightPriority = currentFlight.airlinePriority!!.toDouble()
                    val nextFlightPriority = nextFlight.airlinePriority!!.toDouble()
                    if (currentFlightPriority < nextFlightPriority) {
                        inboundNonDirectFlights[i] = currentFlight
                        if(nNextIndex != inboundNonDirectFlights.size)
                            inboundNonDirectFlights[nNextIndex] = nextFlight
                    }
                    if (currentFlightPriority > nextFlightPriority) {
                        inboundNonDirectFlights[i] = nextFlight
                        if(nNextIndex != inboundNonDirectFlights.size)
                            inboundNonDirectFlights[nNextIndex] = currentFlight
                    }
                }
            }
        }
    }

    private fun sortFlightsByTimeAndAirline(){
        // Groups flights by exact depTime string after sorting by departure time. LinkedHashMap
        // keeps the groups in sorted-time order, and each group is then sorted by duration. For
        // example, 0930/300, 0715/200 and 0930/180 become 0715/200, 0930/180, 0930/300.
        val inboundDirectFlightsSorted = ArrayList<InBound>()
        val inboundNonDirectFlightsSorted = ArrayList<InBound>()
        val inboundDirectFlightsSortedHelper: LinkedHashMap<String?, ArrayList<InBound>> = LinkedHashMap()
        val inboundNonDirectFlightsSortedHelper: LinkedHashMap<String?, ArrayList<InBound>> = LinkedHashMap()

        // ---------------------------------------- direct flights ----------------------------------------

        Collections.sort(inboundDirectFlights, FlightDepTimeComparatorInbound())

        for(directFlight in inboundDirectFlights){
            // Direct flights with isShowHide set are skipped in both passes, so they are absent
            // from the direct list after this sort. Non-direct ones are kept.
            if(directFlight.isShowHide) continue
            val nFlightTimeHour = directFlight.depTime!!.substring(0,2).toInt()
            // The first pass takes non-negative hours and the second takes negative ones, so the
            // negative-hour groups end up after all the others.
            if(nFlightTimeHour < 0) continue
            if(inboundDirectFlightsSortedHelper.containsKey(directFlight.depTime)){
                inboundDirectFlightsSortedHelper[directFlight.depTime]!!.add(directFlight)
            }
            else {
                val tempFlightList = ArrayList<InBound>()
                tempFlightList.add(directFlight)
                inboundDirectFlightsSortedHelper[directFlight.depTime] = tempFlightList
            }
        }
        for(directFlight in inboundDirectFlights){
            if(directFlight.isShowHide) continue
            val nFlightTimeHour = directFlight.depTime!!.substring(0,2).toInt()
            if(nFlightTimeHour >=0) continue
            if(inboundDirectFlightsSortedHelper.containsKey(directFlight.depTime)){
                inboundDirectFlightsSortedHelper[directFlight.depTime]!!.add(directFlight)
            }
            else {
                val tempFlightList = ArrayList<InBound>()
                tempFlightList.add(directFlight)
                inboundDirectFlightsSortedHelper[directFlight.depTime] = tempFlightList
            }
        }

        for (i in inboundDirectFlightsSortedHelper) {
            val tempFlightList = i.value
            Collections.sort(
                tempFlightList, FlightDurationComparatorInbound()
            )
            inboundDirectFlightsSorted.addAll(tempFlightList)
        }

        // ---------------------------------------- non direct flights ----------------------------------------
        Collections.sort(inboundNonDirectFlights, FlightDepTimeComparatorInbound())
        for(nonDirectFlight in inboundNonDirectFlights){
            val nFlightTimeHour = nonDirectFlight.depTime!!.substring(0,2).toInt()
            if(nFlightTimeHour < 0) continue
            if(inboundNonDirectFlightsSortedHelper.containsKey(nonDirectFlight.depTime)){
                inboundNonDirectFlightsSortedHelper[nonDirectFlight.depTime]!!.add(nonDirectFlight)
            }
            else {
                val tempFlightList = ArrayList<InBound>()
                tempFlightList.add(nonDirectFlight)
                inboundNonDirectFlightsSortedHelper[nonDirectFlight.depTime] = tempFlightList
            }
        }
        for(nonDirectFlight in inboundNonDirectFlights){
            val nFlightTimeHour = nonDirectFlight.depTime!!.substring(0,2).toInt()
            if(nFlightTimeHour >= 0) continue
            if(inboundNonDirectFlightsSortedHelper.containsKey(nonDirectFlight.depTime)){
                inboundNonDirectFlightsSortedHelper[nonDirectFlight.depTime]!!.add(nonDirectFlight)
            }
            else {
                val tempFlightList = ArrayList<InBound>()
                tempFlightList.add(nonDirectFlight)
                inboundNonDirectFlightsSortedHelper[nonDirectFlight.depTime] = tempFlightList
            }
        }
        for (i in inboundNonDirectFlightsSortedHelper) {
            val tempFlightList = i.value
            Collections.sort(
                tempFlightList, FlightDurationComparatorInbound()
            )
            inboundNonDirectFlightsSorted.addAll(tempFlightList)
        }

        // Replaces the list contents in place, because the adapter and other code hold references
        // to these same list objects.
        inboundDirectFlights.clear()
        inboundDirectFlights.addAll(inboundDirectFlightsSorted)
        inboundNonDirectFlights.clear()
        inboundNonDirectFlights.addAll(inboundNonDirectFlightsSorted)

        //Sort according to the preferred airline
        var nNextIndex = 0
        var currentFlight: InBound
        var nextFlight: InBound
        for(i in 0 until inboundDirectFlights.size){
            nNextIndex = i+1
            currentFlight = inboundDirectFlights[i]
            if(currentFlight.isShowHide) continue
            if(nNextIndex != inboundDirectFlights.size) {
                nextFlight = inboundDirectFlights[nNextIndex]
                if(nextFlight.isShowHide) continue
                if (currentFlight.depTime == nextFlight.depTime && !TextUtils.isEmpty(currentFlight.airlinePriority)
                    && !TextUtils.isEmpty(nextFlight.airlinePriority)) {
                    val currentFlightPriority = currentFlight.airlinePriority!!.toDouble()
                    val nextFlightPriority = nextFlight.airlinePriority!!.toDouble()
                    if (currentFlightPriority < nextFlightPriority) {
                        inboundDirectFlights[i] = currentFlight
                        if(nNextIndex != inboundDirectFlights.size)
                            inboundDirectFlights[nNextIndex] = nextFlight
                    }
                    if (currentFlightPriority > nextFlightPriority) {
                        inboundDirectFlights[i] = nextFlight
                        if(nNextIndex != inboundDirectFlights.size)
                            inboundDirectFlights[nNextIndex] = currentFlight
                    }
                }
            }
        }
        for(i in 0 until inboundNonDirectFlights.size){
            nNextIndex = i+1
            currentFlight = inboundNonDirectFlights[i]
            if(nNextIndex != inboundNonDirectFlights.size) {
                nextFlight = inboundNonDirectFlights[nNextIndex]
                if (currentFlight.depTime == nextFlight.depTime && !TextUtils.isEmpty(currentFlight.airlinePriority)
                    && !TextUtils.isEmpty(nextFlight.airlinePriority)) {
                    val currentFlightPriority = currentFlight.airlinePriority!!.toDouble()
                    val nextFlightPriority = nextFlight.airlinePriority!!.toDouble()
                    if (currentFlightPriority < nextFlightPriority) {
                        inboundNonDirectFlights[i] = currentFlight
                        if(nNextIndex != inboundNonDirectFlights.size)
                            inboundNonDirectFlights[nNextIndex] = nextFlight
                    }
                    if (currentFlightPriority > nextFlightPriority) {
                        inboundNonDirectFlights[i] = nextFlight
                        if(nNextIndex != inboundNonDirectFlights.size)
                            inboundNonDirectFlights[nNextIndex] = currentFlight
                    }
                }
            }
        }
    }

    override fun onBackPressed() {
        // finish() is overridden to apply the language-dependent exit slide.
        super.onBackPressed()
        finish()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only a successful filter result is handled; other results go to the superclass. A
        // RESULT_OK filter result must carry an intent.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_FILTER) {
            var nSelected = 0
            val returnData = data!!.extras
            var isResetDefault = false
            var nonStop = false
            var oneStop = false
            var twoMoreStops = false
            var strSelectedAirlines: String? = ""
            // Defaults to price sort, then takes SORT_SELECTED from the extras; a missing key
            // reads as 0, which means time sort.
            nSortSelected = 1
            if(returnData != null){
                isSortChanged = returnData.getBoolean("IS_SORT_SELECTED", false)
                isStopsChanged = returnData.getBoolean("IS_STOP_SELECTED", false)
                isAirlinesChanged = returnData.getBoolean("IS_AIRLINE_SELECTED", false)
                isDayChanged = returnData.getBoolean("IS_DAY_SELECTED", false)
                isDurationEdited = returnData.getBoolean("IS_DURATION_SELECTED", false)
                isPriceRangeEdited = returnData.getBoolean("IS_PRICE_RANGE_EDITED", false)
                isStatusChanged = returnData.getBoolean("IS_STATUS_SELECTED", false)
                // Counts the sections that changed. For example, a changed sort and a changed
                // airline set give a badge of 2.
                if(isSortChanged) nSelected++
                if(isStopsChanged) nSelected++
                if(isAirlinesChanged) nSelected++
                if(isDayChanged) nSelected++
                if(isDurationEdited) nSelected++
                if(isPriceRangeEdited) nSelected++
                if(isStatusChanged) nSelected++

                nSortSelected = returnData.getInt("SORT_SELECTED")
                nonStop = returnData.getBoolean("IS_NONSTOP")
                oneStop = returnData.getBoolean("IS_ONESTOP")
                twoMoreStops = returnData.getBoolean("IS_TWOMORESTOPS")
                isDawn = returnData.getBoolean("IS_DAWN", false)
                isMorning = returnData.getBoolean("IS_MORNING", false)
                isAfternoon = returnData.getBoolean("IS_AFTERNOON", false)
                isEvening = returnData.getBoolean("IS_EVENING", false)
                strSelectedMinDuration = returnData.getString("SET_MIN_DURATION", "0")
                strSelectedMaxDuration = returnData.getString("SET_MAX_DURATION", "0")
                nSelectedMinPrice = returnData.getDouble("SET_MIN_PRICE", 0.0)
                nSelectedMaxPrice = returnData.getDouble("SET_MAX_PRICE", 0.0)
                isCheapest = returnData.getBoolean("IS_CHEAPEST", false)
                isAvailable = returnData.getBoolean("IS_AVAILABLE", false)
                isWaiting = returnData.getBoolean("IS_WAITING", false)
                isPromo = returnData.getBoolean("IS_PROMO", false)
                strSelectedAirlines = returnData.getString("AIRLINES")

                isResetDefault = returnData.getBoolean("IS_RESET_DEFAULT", false)
            }

            // A reset rebuilds from scratch with the default bounds and sort. Otherwise the stored
            // selections filter the current lists. AIRLINES must be present, because of the !!.
            if(isResetDefault){
                // Reset filter.
                isFiltered = false
                loadDirectAndNonDirectFlights()
            }
            else {
                loadDirectAndNonDirectFlightsFiltered(nonStop, oneStop, twoMoreStops, strSelectedAirlines!!)
            }
            setFilterBadge(nSelected)
        }
        else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Home behaves like back. The method returns true for every item, so other menu handling
        // stops here.
        when (item.itemId) {
            android.R.id.home -> onBackPressed()
            else -> {
            }
        }
        return true
    }

    private fun performFilter() {
        // The stop options must be computed from the current adapter before they are put into the
        // intent. listAdapter must already exist.
        setStopsDefault()

        val intent = Intent(this@InboundFlightsActivity, FilterFlightsActivity::class.java)
        intent.putExtra("SELECTED_OUTBOUND", gson.toJson(selectedRender))
        intent.putExtra("NON_STOPS", hasNonStop)
        intent.putExtra("ONE_STOP", hasOneStop)
        intent.putExtra("TWO_MORE_STOPS", hasTwoOrMoreStops)
        intent.putExtra("IS_OUTBOUND", false)
        intent.putExtra("SORT_SELECTED", nSortSelected)
        intent.putExtra("SELECTED_AIRLINES", strSelectedAirlinesFilter)
        intent.putExtra("CHEAPEST_COUNT", nCheapest)
        intent.putExtra("AVAILABLE_COUNT", nAvailable)
        intent.putExtra("WAITING_COUNT", nWaiting)
        intent.putExtra("PROMO_COUNT", nPromo)
        intent.putExtra("DAWN_FLIGHTS", nDawnFlights)
        intent.putExtra("MORNING_FLIGHTS", nMorningFlights)
        intent.putExtra("AFTERNOON_FLIGHTS", nAfternoonFlights)
        intent.putExtra("EVENING_FLIGHTS", nEveningFlights)
        intent.putExtra("IS_SHOWHIDE_CLICKED", listAdapter!!.isShowHideWithStopsClicked)
        intent.putExtra("HAS_SHOW_HIDE", listAdapter!!.hasShowHideMore)

        // Previous selections are sent back only after a filter has been applied, so a first
        // opening shows the filter screen's own defaults.
        if (isFiltered) {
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

        // The four status lists go to shared preferences as JSON under the PREF_* keys, not into
        // the intent. Each put is committed with apply, one at a time.
        val sharedPreferences: SharedPreferences = getSharedPreferences(getString(R.string.SHARED_PREF), MODE_PRIVATE)
        val editor: SharedPreferences.Editor = sharedPreferences.edit()
        editor.putString(getString(R.string.PREF_CHEAPEST_ARRAY), gson.toJson(cheapestList)).apply()
        editor.putString(getString(R.string.PREF_AVAILABLE_ARRAY), gson.toJson(availableList)).apply()
        editor.putString(getString(R.string.PREF_WAITING_ARRAY), gson.toJson(unavailableList)).apply()
        editor.putString(getString(R.string.PREF_PROMOS_ARRAY), gson.toJson(promoList)).apply()

        intent.putExtra("DEFAULT_MIN_DURATION", strDefaultMinDuration)
        intent.putExtra("DEFAULT_MAX_DURATION", strDefaultMaxDuration)
        intent.putExtra("DEFAULT_MIN_PRICE", nDefaultMinPrice)
        intent.putExtra("DEFAULT_MAX_PRICE", nDefaultMaxPrice)

        // Fresh CountryRoute copies of the routes are serialised for the filter screen. A null
        // route is simply left out.
        if (countryFrom != null) {
            val countryFrom: CountryRoute = CountryRoute()
            countryFrom.state = this.countryFrom!!.state
            countryFrom.is_arabic = this.countryFrom!!.is_arabic
            countryFrom.lat = this.countryFrom!!.lat
            countryFrom.lon = this.countryFrom!!.lon
            countryFrom.code = this.countryFrom!!.code
            countryFrom.name = this.countryFrom!!.name
            countryFrom.name_ar = this.countryFrom!!.name_ar
            countryFrom.country = this.countryFrom!!.country
            countryFrom.country_ar = this.countryFrom!!.country_ar
            countryFrom.address = this.countryFrom!!.address
            countryFrom.address_ar = this.countryFrom!!.address_ar
            countryFrom.sectionLetter = this.countryFrom!!.sectionLetter
            countryFrom.sectionIndex = this.countryFrom!!.sectionIndex
            intent.putExtra("STATE_FROM_COUNTRY", gson.toJson(countryFrom))
        }
        if (countryTo != null) {
            val countryTo: CountryRoute = CountryRoute()
            countryTo.state = this.countryTo!!.state
            countryTo.is_arabic = this.countryTo!!.is_arabic
            countryTo.lat = this.countryTo!!.lat
            countryTo.lon = this.countryTo!!.lon
            countryTo.code = this.countryTo!!.code
            countryTo.name = this.countryTo!!.name
            countryTo.name_ar = this.countryTo!!.name_ar
            countryTo.country = this.countryTo!!.country
            countryTo.country_ar = this.countryTo!!.country_ar
            countryTo.address = this.countryTo!!.address
            countryTo.address_ar = this.countryTo!!.address_ar
            countryTo.sectionLetter = this.countryTo!!.sectionLetter
            countryTo.sectionIndex = this.countryTo!!.sectionIndex
            intent.putExtra("STATE_TO_COUNTRY", gson.toJson(countryTo))
        }

        startActivityForResult(intent, REQUEST_FILTER)
    }

    private fun setStopsDefault() {
        // Reads the adapter's current lists, skipping show-hide rows. Any flight with zero, one or
        // more stops turns on the matching flag.
        hasNonStop = false
        hasOneStop = false
        hasTwoOrMoreStops = false
        for (itemBound in listAdapter!!.inBoundFlights!!) {
            if (itemBound!!.isShowHide)
                continue

            val nStops = itemBound!!.stops
            if (nStops == 0)
                hasNonStop = true
            if (nStops == 1)
                hasOneStop = true
            if (nStops > 1)
                hasTwoOrMoreStops = true
        }
        // The non-direct list only contributes to the one-stop and multi-stop flags
        for (itemBound in listAdapter!!.inboundNonDirectFlights!!) {
            if (itemBound!!.isShowHide)
                continue

            val nStops = itemBound!!.stops
            if (nStops == 1)
                hasOneStop = true
            if (nStops > 1)
                hasTwoOrMoreStops = true
        }

    }

    fun setRecyclerViewError(largeMsg: String, subMsg: String) {
        // Shows the error panel with the given title and message.
        val tvwLargeMessage = findViewById<TextView>(R.id.tvwLargeMessage)
        tvwLargeMessage.text = largeMsg
        val tvwMessage = findViewById<TextView>(R.id.tvwMessage)
        tvwMessage.text = subMsg
        val relErrorViewReturn = findViewById<RelativeLayout>(R.id.relErrorViewReturn)
        relErrorViewReturn.visibility = View.VISIBLE
    }

    private fun setActionBarDetails() {
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbarInbound))
        // The city name is taken from countryFrom only while it is still empty, so a restored name
        // is kept.
        if (countryFrom != null && fromCityName.length == 0) {
            this.fromCityName = countryFrom!!.getAddress()
        }
        val tvwTitle = findViewById<TextView>(R.id.tvwInboundTitle)
        tvwTitle.text = getString(R.string.inbound_title) + " " + fromCityName

        var strDate: String = SystemLib.dateFormatter4_en.format(calendarReturn.time)
        var strDateTitle: String = SystemLib.dateFormatter5_en.format(calendarReturn.time)
        if (FlyAkeedApp.getInstance()!!.defaultLang == "ar") {
            strDate = SystemLib.dateFormatter4Ar(calendarReturn.time)
            strDateTitle = SystemLib.dateFormatter5Ar(calendarReturn.time)
        }

        // Sums adults, children and infants. One traveller gives "<date> , 1 <traveler>"; several
        // give "3 <travelers> , <date>".
        var nPoeple: Int = (FlyAkeedApp.getInstance()?.numOfAdults ?: 0) +
            (FlyAkeedApp.getInstance()?.numOfChildren ?: 0) +
            (FlyAkeedApp.getInstance()?.numOfInfants ?: 0)
        var strPeople: String = ""
        if (nPoeple == 1) {
            strPeople = nPoeple.toString() + " " + getString(R.string.traveler)
            strPeople = "$strDate , $strPeople"
        } else {
            strPeople = nPoeple.toString() + " " + getString(R.string.travelers)
            strPeople = "$strPeople , $strDate"
        }
        val tvwDateAndNumOfPassengers = findViewById<TextView>(R.id.tvwDateAndNumOfPassengers)
        tvwDateAndNumOfPassengers.text = strPeople

        val tvwFlexiDateLabel = findViewById<TextView>(R.id.tvwFlexiDateLabel)
        tvwFlexiDateLabel.text = strDateTitle
    }

    fun showLoadingFlights(isShow: Boolean, nIndex: Int) {
        var effectOut = Techniques.SlideOutLeft
        var effectIn = Techniques.SlideInRight
        // The pager index picks the slide direction: below 2 slides out right and in left, exactly
        // 2 slides down and up, and above 2 slides out left and in right.
        if (nIndex < 2) {
            effectOut = Techniques.SlideOutRight
            effectIn = Techniques.SlideInLeft
        } else if (nIndex == 2) {
            effectOut = Techniques.SlideOutDown
            effectIn = Techniques.SlideInUp

        }


        // Slides the list out over 200 ms and hides it at the end. The return slide takes 500 ms
        // and makes the list visible at its start.
        if (isShow) {
            YoYo.with(effectOut)
                            .duration(200)
                            .withListener(object : Animator.AnimatorListener {
                                override fun onAnimationStart(animation: Animator) {}

                                override fun onAnimationEnd(animation: Animator) {
                                    findViewById<RecyclerView>(R.id.rvwInbounds).visibility = View.INVISIBLE
                                }

                                override fun onAnimationCancel(animation: Animator) {}

                                override fun onAnimationRepeat(animation: Animator) {}
                            })
                            .playOn(findViewById<RecyclerView>(R.id.rvwInbounds))
        } else {
            YoYo.with(effectIn)
                            .duration(500)
                            .withListener(object : Animator.AnimatorListener {
                                override fun onAnimationStart(animation: Animator) {
                                    findViewById<RecyclerView>(R.id.rvwInbounds).visibility = View.VISIBLE
                                }

                                override fun onAnimationEnd(animation: Animator) {}

                                override fun onAnimationCancel(animation: Animator) {}

                                override fun onAnimationRepeat(animation: Animator) {}
                            })
                            .playOn(findViewById<RecyclerView>(R.id.rvwInbounds))
        }

    }

    private fun getPurposeOfTravelPolicies(strSession: String, strProcess: String) {
        // Guests send an empty token. The panel opens only if the adapter is not already showing a
        // loading state; listAdapter must exist.
        val strToken: String = if (FlyAkeedApp.getInstance()?.isUserLogged == true)
            loggedUser?.token ?: ""
        else
            ""

        if (!listAdapter!!.isLoadingPolicies) {
            showLoadingPolicies()
        }

        FlyAkeedApp.getInstance()!!.api.getPurposeOfTravelPolicies(strToken, strSession, "flights")
            .enqueue(object : Callback<PurposeFlightResponse> {
                override fun onResponse(call: Call<PurposeFlightResponse>, response: Response<PurposeFlightResponse>) {
                    if (response.isSuccessful) {
                        // The inbound policies are applied only when the response data also holds
                        // outbound results. The company name is passed to the adapter for display.
                        response.body().let {
                            if (it!!.data != null) {
                                if (it.data!!.outbound.size > 0) {
                                    listAdapter!!.companyNamePolicy = it.data!!.companyName
                                    loadPoliciesInEveryFlight(it.data!!.inbound)
                                    hideLoadingPolicies()
                                }
                            }
                        }
                    }
                    // Runs after every response, whatever its content, so the loading panel closes
                    // even when nothing was applied.
                    hideLoadingPolicies()
                }

                override fun onFailure(call: Call<PurposeFlightResponse>, t: Throwable) {
                    Log.e(TAG, t.message, t)
                    hideLoadingPolicies()
                }
            })
    }

    // Policy results are matched to the listed flights by flight id
    private fun loadPoliciesInEveryFlight(inbounds: ArrayList<PurposeFlightResponse.Inbound>) {
        // Builds a map from flight id to policy; a later duplicate id replaces the earlier one.
        // Flights without a match keep their previous marks. For example, passed=false sets
        // isOutOfPolicy to true, and the reasons list is replaced, not appended to.
        val mapPolicies: MutableMap<String, PurposeFlightResponse.Inbound> = mutableMapOf()
        for (inbound: PurposeFlightResponse.Inbound in inbounds) {
            val strFlightID = inbound.flightId ?: ""
            if (!TextUtils.isEmpty(strFlightID))
                mapPolicies[strFlightID] = inbound
        }

        for (inBound: InBound in inBoundArrayList!!) {
            val strFlightID = inBound.flightID
            if (!TextUtils.isEmpty(strFlightID)) {
                if (mapPolicies.containsKey(strFlightID)) {
                    val policyItem = mapPolicies[strFlightID]!!
                    inBound.isOutOfPolicy = !policyItem.passed
                    inBound.reason = ArrayList()
                    inBound.reason.addAll(policyItem.reason)
                    inBound.approver = policyItem.approver
                    inBound.forApproval = policyItem.forApproval
                }
            }
        }

        listAdapter?.notifyDataSetChanged()
    }

    private fun showLoadingPolicies() {
        // The adapter flag is set before the slide to the measured height, so rows can show a
        // loading state while policies are fetched.
        findViewById<RelativeLayout>(R.id.relLoadingPolicies).visibility = View.VISIBLE
        listAdapter!!.isLoadingPolicies = true
        val animator = ValueAnimator.ofInt(0, nLoadingUIHeight)
        animator.addUpdateListener { valueAnimator ->
            val value = valueAnimator.animatedValue as Int
            val layoutParams = findViewById<RelativeLayout>(R.id.relLoadingPolicies).layoutParams as RelativeLayout.LayoutParams
            layoutParams.height = value
            findViewById<RelativeLayout>(R.id.relLoadingPolicies).layoutParams = layoutParams
            findViewById<RelativeLayout>(R.id.relLoadingPolicies).requestLayout()
        }
        animator.duration = 300
        animator.start()
    }

    private fun hideLoadingPolicies() {
        // Clears the adapter's loading flag at once, then slides the panel from the measured
        // height back to 0 over 300 ms.
        listAdapter!!.isLoadingPolicies = false
        val animator = ValueAnimator.ofInt(nLoadingUIHeight, 0)
        animator.addUpdateListener { valueAnimator ->
            val value = valueAnimator.animatedValue as Int
            val layoutParams = findViewById<RelativeLayout>(R.id.relLoadingPolicies).layoutParams as RelativeLayout.LayoutParams
            layoutParams.height = value
            findViewById<RelativeLayout>(R.id.relLoadingPolicies).layoutParams = layoutParams
            findViewById<RelativeLayout>(R.id.relLoadingPolicies).requestLayout()
        }
        animator.duration = 300
        animator.start()
    }

    private fun setFilterBadge(nCount: Int) {
        // The rubber-band animation always plays. The numbered badge drawable is set only above
        // KitKat, with the displayed count capped through maximumCounter(99).
        YoYo.with(Techniques.RubberBand)
            .duration(500)
            .playOn(findViewById<ImageButton>(R.id.btnFilterInbound))
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT)
            findViewById<ImageButton>(R.id.btnFilterInbound)
                .setImageDrawable(DrawableBadge.Builder(this)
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
                    .get(nCount))
    }

    private fun setAkeedCareBadge(nCount: Int) {
        // The same badge style as the filter button, applied to the support button with the given
        // count.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT)
            findViewById<ImageButton>(R.id.btnChatSupport)
                .setImageDrawable(DrawableBadge.Builder(this)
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
                    .get(nCount))
    }

    private fun showLoadingView(strLoadingMessage: String) {
        snackBarLoading = FlyAkeedApp.getInstance()!!.showLoadingView(strLoadingMessage, findViewById<RelativeLayout>(R.id.activity_inbound_flights), this, findViewById<RelativeLayout>(R.id.activity_inbound_flights))
    }

    fun hideLoadingView() {
        FlyAkeedApp.getInstance()?.hideLoadingView(snackBarLoading, findViewById<RelativeLayout>(R.id.activity_inbound_flights))
    }

    fun getInboundAnchoredSearch(outboundFlightId: String?) {
        // Guests send an empty token. With master pricer enabled, the request goes to the new API;
        // otherwise it goes to the old one. The call is stored so a date change can cancel it.
        val strToken: String = if (FlyAkeedApp.getInstance()?.isUserLogged == true)
            FlyAkeedApp.getInstance()?.loggedUser?.token ?: ""
        else
            ""

        if (appSetings?.data?.isEnableMasterPricer == true) {
            getAnchoredSearchNew = FlyAkeedApp.getInstance()?.newApi?.getAnchoredSearchInbound(strToken, FlyAkeedApp.getInstance()?.sessionId, outboundFlightId)

            getAnchoredSearchNew?.enqueue(object : Callback<AnchoredSearchNewResponse> {
                override fun onResponse(call: Call<AnchoredSearchNewResponse>, response: Response<AnchoredSearchNewResponse>) {
                    // A successful body is stored and compared with the current list. Error bodies
                    // and failures are only logged, so the screen stays as it is.
                    val apiResponse = response.body()
                    if (response.isSuccessful && apiResponse != null) {
                        newAnchoredInBoundFlightsResponse = apiResponse
                        viewNewInboundFlights()
                    } else {
                        try {
                            val strError = response.errorBody()?.string()
                            if (!TextUtils.isEmpty(strError))
                                Log.e(TAG, strError ?: "")
                        } catch (e: IOException) {
                            e.printStackTrace()
                        }
                    }
                }

                override fun onFailure(call: Call<AnchoredSearchNewResponse>, t: Throwable) {
                    t.printStackTrace()
                }
            })
        } else {
            getAnchoredSearchOld = FlyAkeedApp.getInstance()?.api?.getAnchoredSearchInbound(strToken, FlyAkeedApp.getInstance()?.sessionId, outboundFlightId)

            getAnchoredSearchOld?.enqueue(object : Callback<AnchoredSearchOldResponse> {
                override fun onResponse(call: Call<AnchoredSearchOldResponse>, response: Response<AnchoredSearchOldResponse>) {
                    val apiResponse = response.body()
                    if (response.isSuccessful && apiResponse != null) {
                        oldAnchoredInBoundFlightsResponse = apiResponse
                        viewNewInboundFlights()
                    } else {
                        try {
                            val strError = response.errorBody()?.string()
                            if (!TextUtils.isEmpty(strError))
                                Log.e(TAG, strError ?: "")
                        } catch (e: IOException) {
                            e.printStackTrace()
                        }
                    }
                }

                override fun onFailure(call: Call<AnchoredSearchOldResponse>, t: Throwable) {
                    t.printStackTrace()
                }
            })
        }
    }

    private fun viewNewInboundFlights() {
        if((appSetings?.data != null) && (appSetings?.data!!.isEnableMasterPricer)) {
            // The new path compares the first render's inbound count with the listed count. It
            // then drops already-listed inbounds and shows the remainder. For example, 14
            // returned, 10 listed and 9 flagged as listed gives "5 new results".
            if (newAnchoredInBoundFlightsResponse != null) {
                if(!(newAnchoredInBoundFlightsResponse?.data?.flights?.render?.first()?.inBounds.isNullOrEmpty())){
                    if((newAnchoredInBoundFlightsResponse?.data?.flights?.render?.first()?.inBounds?.size ?: 0) > inBoundArrayList.size) {
                        findViewById<RelativeLayout>(R.id.relShowNewResults).visibility = View.VISIBLE

                        newAnchoredInBoundFlightsResponse?.data?.flights?.render?.first()?.inBounds?.removeAll { inBound -> inBound.isAlreadyListed }
                        val newFlightNumber = newAnchoredInBoundFlightsResponse?.data?.flights?.render?.first()?.inBounds?.size ?: 0
                        var newResultText = "$newFlightNumber " + getString(R.string.new_result)
                        // Exactly one uses the singular string; more than one uses the plural.
                        if (newFlightNumber > 1)
                            newResultText = "$newFlightNumber " + getString(R.string.new_results)
                        findViewById<TextView>(R.id.tvwAnchoredSearchNum).text = newResultText

                        displayNewResultsButton()
                        findViewById<RelativeLayout>(R.id.relShowNewResults).setOnClickListener(object : View.OnClickListener {
                            override fun onClick(v: View?) {
                                this@InboundFlightsActivity.addNewFlightsFromNewAnchoredSearch(
                                    newAnchoredInBoundFlightsResponse?.data?.flights?.render?.first()?.inBounds ?: arrayListOf()
                                )
                                hideNewResultsButton()
                            }

                        })
                    }
                }

            }
        }else{
            // The old path shows the size difference: 14 returned with 10 listed gives "4 new
            // results". The merge later picks the new ones by id key.
            if (oldAnchoredInBoundFlightsResponse != null) {
                if(!(oldAnchoredInBoundFlightsResponse?.data?.flights?.inBound.isNullOrEmpty())){
                    if((oldAnchoredInBoundFlightsResponse?.data?.flights?.inBound?.size ?: 0) > inBoundArrayList.size) {
                        findViewById<RelativeLayout>(R.id.relShowNewResults).visibility = View.VISIBLE
                        val newFlightNumber = (oldAnchoredInBoundFlightsResponse?.data?.flights?.inBound?.size ?: 0) - inBoundArrayList.size
                        var newResultText = "$newFlightNumber " + getString(R.string.new_result)
                        if (newFlightNumber > 1)
                            newResultText = "$newFlightNumber " + getString(R.string.new_results)
                        findViewById<TextView>(R.id.tvwAnchoredSearchNum).text = newResultText
                        displayNewResultsButton()
                        findViewById<RelativeLayout>(R.id.relShowNewResults).setOnClickListener(object : View.OnClickListener {
                            override fun onClick(v: View?) {
                                this@InboundFlightsActivity.addNewFlightsFromOldAnchoredSearch(
                                    oldAnchoredInBoundFlightsResponse?.data?.flights?.inBound
                                        ?: arrayListOf(), oldAnchoredInBoundFlightsResponse?.data?.flights?.outBound
                                        ?: arrayListOf()
                                )
                                hideNewResultsButton()
                            }

                        })
                    }

                }

            }

        }
    }

    private fun displayNewResultsButton(){
        // Slides the new-results banner in from the top over 500 ms; hideNewResultsButton slides
        // it back out.
        YoYo.with(Techniques.SlideInDown)
            .duration(500)
            .playOn(findViewById<RelativeLayout>(R.id.relShowNewResults))
    }

    private fun hideNewResultsButton(){
        YoYo.with(Techniques.SlideOutUp)
            .duration(500)
            .playOn(findViewById<RelativeLayout>(R.id.relShowNewResults))
    }

    /**
     * Delivered on the main thread, so the badge view can be updated directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAkeedCareBadgeEvent(event: AkeedCareEvent){
        YoYo.with(Techniques.RubberBand)
            .duration(500)
            .playOn(findViewById<ImageButton>(R.id.btnChatSupport))

        setAkeedCareBadge(event.badgeCount)
    }

    override fun onFragmentInteraction(flexiDate: Date, nIndex: Int) {
        // Cancels any of the five stored calls that have already been enqueued before a new date
        // search starts, so late responses from the old date are dropped. The onFailure handlers
        // return early for cancelled calls.
        if(getAnchoredSearchNew != null && getAnchoredSearchNew!!.isExecuted){
            getAnchoredSearchNew!!.cancel()
        }
        if(getAnchoredSearchOld != null && getAnchoredSearchOld!!.isExecuted){
            getAnchoredSearchOld!!.cancel()
        }
        if(getCalendarPrices != null && getCalendarPrices!!.isExecuted){
            getCalendarPrices!!.cancel()
        }
        if(getNewFlightList != null && getNewFlightList!!.isExecuted){
            getNewFlightList!!.cancel()
        }
        if(getOldFlightList != null && getOldFlightList!!.isExecuted){
            getOldFlightList!!.cancel()
        }
        getAllFlightsFromSelectedDate(flexiDate, nIndex)
        hideNewResultsButton()
    }

    private fun getAllFlightsFromSelectedDate(flexibleDateSelected: Date, nIndex: Int) {
        // Slides the list out and relabels the panel with the picked date. The English formatter
        // is used unless the singleton reports a non-English language.
        showLoadingFlights(true, nIndex)
        if (FlyAkeedApp.getInstance()?.isEnglish != false) {
            tvwFlexibleDateLabel.text = SystemLib.dateFormatter5_en.format(flexibleDateSelected)
        } else {
            tvwFlexibleDateLabel.text = SystemLib.dateFormatter5Ar(flexibleDateSelected)
        }
        // Form fields for a round-trip search that keeps the departure date and the chosen
        // outbound and changes only the return date.
        val data: MutableMap<String, String> = HashMap()
        data["from"] = countryFrom?.code ?: ""
        data["to"] = countryTo?.code ?: ""
        data["trip_type"] = "R"
        data["adult"] = FlyAkeedApp.getInstance()?.numOfAdults.toString()
        data["child"] = FlyAkeedApp.getInstance()?.numOfChildren.toString()
        data["infant"] = FlyAkeedApp.getInstance()?.numOfInfants.toString()
        data["session_id"] = FlyAkeedApp.getInstance()?.sessionId ?: ""
        data["date"] = SystemLib.apiDateFormatter.format(calendarDeparture.time)
        data["ret_date"] = SystemLib.apiDateFormatter.format(flexibleDateSelected)
        if (selectedRender != null) {
            var outboundId = selectedRender!!.outBoundID

            // With master pricer, the outbound id is the flight id attached to the first available
            // inbound; otherwise it is outBoundID.
            if (this.appSetings != null && this.appSetings!!.data != null && this.appSetings!!.data!!.isEnableMasterPricer) {
                outboundId = selectedRender?.inBounds?.firstOrNull { p -> p.isAvailable}?.outBound?.flightID
            }

            data["outbound_id"] = outboundId ?: ""
        }
        data["cabin[]"] = FlyAkeedApp.getInstance()?.selectedCabins ?: ""
        data["currency"] = FlyAkeedApp.getInstance()?.defaultCurrency?.code ?: ""
        if (isChangeRequest && !TextUtils.isEmpty(strAirlineIataForChangeRequest)) {
            data["airline"] = strAirlineIataForChangeRequest!!
        }

        var token = ""
        if (FlyAkeedApp.getInstance()?.isUserLogged == true) {
            token = FlyAkeedApp.getInstance()?.loggedUser?.token ?: ""
        }
        // Business trips also send the cached company id and the purpose type; missing values
        // become empty strings.
        if (FlyAkeedApp.getInstance()?.isBusinessTripFlight == true) {
            val companySelected = FlyAkeedApp
                .getInstance()?.cacheCompanySelected
            val purposeOfFlightSelected = FlyAkeedApp
                .getInstance()?.cachePurposeOfFlightSelected
            data["corp_id"] = companySelected?.corp_id ?: ""
            data["business_purpose_type"] = purposeOfFlightSelected?.purposeType ?: ""
        }
        // The calendar-price request runs alongside the flight search and rebuilds the date pager
        // on its own.
        getFlexibleDateCalendar(flexibleDateSelected, nIndex)

        // The new API is used only when master pricer and business-trip mode are both on; every
        // other case posts to the old API.
        if (appSetings?.data?.isEnableMasterPricer == true && FlyAkeedApp.getInstance()?.isBusinessTripFlight == true) {
            getNewFlightList = FlyAkeedApp.getInstance()?.newApi?.postFlightLists(token, data.toMap())
            getNewFlightList?.enqueue(object : Callback<FlightList2> {
                override fun onResponse(call: Call<FlightList2>, flightListResponse: Response<FlightList2>) {
                    val flightLists2 = flightListResponse.body()
                    if (flightListResponse.isSuccessful && flightLists2 != null) {
                        if (!TextUtils.isEmpty(flightLists2.sessionID)) {
                            FlyAkeedApp.getInstance()
                                ?.saveSessionId(flightLists2.sessionID ?: "")
                        }

                        // The typed body is serialised back to JSON so that "code" and the raw
                        // "airlines" object can be read. getString throws JSONException when
                        // "code" is absent; a missing "data" gives null.
                        val flightLists = Gson().toJson(flightLists2)
                        val jsonObject = JSONObject(flightLists)
                        val dataJO = jsonObject.optJSONObject("data")

                        if (jsonObject.getString("code") == "FA_ERR_01") {
                            val errorMessage = jsonObject.getString("error_message")
                            showLoadingFlights(false, nIndex)
                            setRecyclerViewError("Something went wrong", errorMessage)
                            return
                        }

                        //get Airline info
                        val airlines = dataJO?.optJSONObject("airlines")
                        getAirlineDetailsLocal(airlines)

                        // Rebuilds allAvailableInbounds from the index keys. Each key names a
                        // render index and an inbound id; for example, renderIndex 3 with 5
                        // renders searches render[3].inBounds for that id. An index past the end
                        // is skipped, and a null index reads as 0.
                        val unavailableInBounds = ArrayList<InBound>()
                        flightLists2.data?.allAvailableInbounds?.clear()
                        unavailableInBounds.addAll(flightLists2.data?.unavailable_flights?.inBound
                            ?: ArrayList())

                        if (
                            !flightLists2.data?.flights?.inBoundIndexKeys.isNullOrEmpty()
                        ) {
                            flightLists2.data?.flights?.inBoundIndexKeys?.forEach {
                                val totalRender = flightLists2.data?.flights?.render?.size ?: 0
                                if (totalRender > (it.indexes?.renderIndex ?: 0)) {
                                    val availableRenderOutbound =
                                        flightLists2.data?.flights?.render?.get(
                                            it.indexes?.renderIndex ?: 0
                                        )
                                    if (availableRenderOutbound != null &&
                                        !availableRenderOutbound.inBounds.isNullOrEmpty()) {
                                        val inbound = availableRenderOutbound.inBounds?.firstOrNull { p -> p.inBoundID.equals(it.inBoundID) }
                                        if (inbound != null) {
                                            flightLists2.data!!.allAvailableInbounds.add(inbound)
                                        }
                                    }
                                }
                            }
                        }

                        // Prices each available outbound, subtracting the first promotion's
                        // discount. Then the shared unavailable inbounds are appended to that
                        // outbound's inBounds.
                        var cheapestPrice = flightLists2.data?.flights?.cheapestPrice ?: 0.0
                        val selectedOutboundRender = flightLists2.data?.flights?.render
                        if (!selectedOutboundRender.isNullOrEmpty()) {
                            for (outbound in selectedOutboundRender) {
                                if (outbound.isAvailable_2) {
                                    outbound.computedPrice = outbound.price_2

                                    // get promotion
                                    if (outbound.hasPromo()) {
                                        val promotionInfos = outbound.flights_promotion_info
                                        if (!promotionInfos.isNullOrEmpty()) {
                                            val promotionInfo = outbound.flights_promotion_info!![0]
                                            outbound.oldPrice = outbound.computedPrice
                                            outbound.computedPrice = outbound.price_2 - promotionInfo.computedDiscount
                                            if (cheapestPrice > outbound.computedPrice) {
                                                cheapestPrice = outbound.computedPrice
                                            }
                                        }
                                    }

                                    outbound.inBounds?.addAll(unavailableInBounds)
                                }
                            }

                            // Marks as cheapest every outbound whose computed price equals the
                            // final minimum exactly.
                            selectedOutboundRender.filter { p -> p.computedPrice == cheapestPrice }
                                .forEach { outbound ->
                                    outbound.isCheapest = true
                            }

                            // Each unavailable render is replaced by its entry in
                            // unavailable_flights.outBound, when one exists, priced at the
                            // cheapest plus 0.1; with a cheapest of 480.0 that gives 480.1.
                            selectedOutboundRender.filter { it2 -> !it2.isAvailable_2 }.forEach { outbound ->
                                val index = selectedOutboundRender.indexOfFirst { p ->
                                    p.outBoundID.equals(outbound.outBoundID)
                                }
                                val unavailableOutbountAlredyAvailable =
                                    flightLists2.data?.unavailable_flights?.outBound?.firstOrNull { p ->
                                        p.outBoundID.equals(outbound.outBoundID)
                                    }
                                if (unavailableOutbountAlredyAvailable != null) {
                                    unavailableOutbountAlredyAvailable.computedPrice = cheapestPrice + 0.1
                                    selectedOutboundRender.set(index, unavailableOutbountAlredyAvailable)
                                }
                            }
                        }

                        val previouslySelectedOutbound =
                            flightLists2.data?.flights?.render?.firstOrNull { x -> x.isPreviouslySelected }
                        // The response must report the chosen outbound as available and flag a
                        // render as previously selected. Otherwise the list shows that the earlier
                        // departure flight could not be found.
                        if (flightLists2.data?.flights?.isOutboundSelectedAvailable == false ||
                            previouslySelectedOutbound == null) {
                            showLoadingFlights(false, nIndex)
                            setRecyclerViewError(
                                getString(R.string.no_results_found),
                                getString(R.string.cant_find_previous_departure_flight),
                            )
                            return
                        }
                        selectedRender = previouslySelectedOutbound
                        FlyAkeedApp.getInstance()?.selectedRender = previouslySelectedOutbound
                        // The rebuild runs before this response is stored on the singleton, so the
                        // unavailable inbounds it reads there still come from the previous list.
                        // This response's unavailable inbounds reach it through the render's
                        // inBounds appended above.
                        loadDirectAndNonDirectFlights()

                        FlyAkeedApp.getInstance()?.gdsFlightList = flightLists2
                        FlyAkeedApp.getInstance()?.selectedFlightIsDomestic = flightLists2.data?.isDomesticFlight == true

                        // Starts a new anchored search for the new outbound, unless in
                        // waiting-list mode.
                        if (selectedRender != null && !isUnavailable) {
                            getInboundAnchoredSearch(
                                /*outboundFlightId =*/
                                selectedRender?.inBounds?.firstOrNull { p -> p.isAvailable }?.outBound?.flightID ?: ""
                            )
                        }
                    }
                    else {
                        // Uses the server's error_message when the error body parses. Any message
                        // containing "OVERLAPPING", compared in upper case, is replaced by the
                        // invalid-routes text.
                        var errorMessage: String = getString(R.string.no_flights_found)
                        var errorLists: ErrorFlightLists? = null
                        try {
                            val gson = Gson()
                            val errorBody = flightListResponse.errorBody()?.string()
                            if (ApiLibrary.flyAkeedEnvironment == Environments.Dev) {
                                Log.e(TAG, errorBody ?: "")
                            }
                            errorLists = gson.fromJson(
                                errorBody,
                                ErrorFlightLists::class.java
                            )
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        if (errorLists != null) {
                            errorMessage =
                                errorLists.error_message ?: errorMessage
                        }
                        if (!TextUtils.isEmpty(errorMessage) && errorMessage.uppercase(/*locale =*/
                                Locale.ENGLISH
                            ).contains("OVERLAPPING")
                        ) {
                            errorMessage = getString(R.string.routes_are_invalid)
                        }
                        setRecyclerViewError("Something went wrong", errorMessage)
                    }
                    showLoadingFlights(false, nIndex)
                }

                override fun onFailure(call: Call<FlightList2>, t: Throwable) {
                    // A cancelled call means a newer date search replaced this one, so the screen
                    // is left to that search.
                    if (call.isCanceled) return
                    showLoadingFlights(false, nIndex)

                    setRecyclerViewError(
                        getString(R.string.something_went_wrong),
                        SystemLib.generateFailureErrorMessage(
                            t,
                            getString(R.string.unstable_conn),
                            getString(R.string.unable_to_process_request),
                            "Flexible Dates"
                        )
                    )
                }
            })
        } else {
            getOldFlightList = FlyAkeedApp
                .getInstance()?.api
                ?.postFlightLists(token, data.toMap())
            getOldFlightList?.enqueue(object : Callback<FlightLists> {
                override fun onResponse(
                    call: Call<FlightLists>,
                    flightListsResponse: Response<FlightLists>
                ) {
                    // The whole success path sits inside a try block, so a JSONException, such as
                    // a missing "code" field, ends in the generic error message.
                    if (flightListsResponse.isSuccessful) {
                        try {
                            val flightLists = flightListsResponse.body()
                            if (flightListsResponse.isSuccessful && flightLists != null) {
                                FlyAkeedApp.getInstance()
                                    ?.saveSessionId(flightLists.sessionID ?: "")
                                val flightLists2 = Gson().toJson(flightLists)
                                val jsonObject = JSONObject(flightLists2)
                                val dataJO = jsonObject.optJSONObject("data")

                                // A response with code FA_ERR_01 shows its error_message and stops
                                // before any list is touched.
                                if (jsonObject.getString("code") == "FA_ERR_01") {
                                    val errorMessage = jsonObject.getString("error_message")
                                    showLoadingFlights(false, nIndex)
                                    setRecyclerViewError(
                                        getString(R.string.no_flights_found),
                                        errorMessage
                                    )
                                    return
                                }

                                //get Airline info
                                val airlines = dataJO?.optJSONObject("airlines")
                                getAirlineDetailsLocal(airlines)

                                // Starts from the response's cheapest price and lowers it with any
                                // promotional price found on outbound rows that are matched to
                                // inbounds and available.
                                var finalPrice = flightLists.data
                                    ?.flights?.cheapestPrice ?: 0.0

                                for (inBound in flightLists.data?.flights?.inBound ?: ArrayList()) {
                                    val outBoundItem =
                                        flightLists.data
                                            ?.flights?.outBound?.firstOrNull { outbound ->
                                                outbound.inBoundID.equals(inBound.inBoundID)
                                            }
                                    if (outBoundItem?.isAvailable_2 == true) {
                                        outBoundItem.computedPrice = outBoundItem.price_2

                                        // get promotion
                                        if (outBoundItem.hasPromo()) {
                                            val promotionInfos = outBoundItem.promotion_info
                                            if (!promotionInfos.isNullOrEmpty()) {
                                                val promotionInfo = outBoundItem.promotion_info!![0]
                                                outBoundItem.oldPrice = outBoundItem.computedPrice
                                                outBoundItem.computedPrice =
                                                    outBoundItem.price_2 - promotionInfo.computedDiscount

                                                if (finalPrice > outBoundItem.computedPrice) {
                                                    finalPrice = outBoundItem.computedPrice
                                                }
                                            }
                                        }
                                    }
                                }

                                val outboundsWithUpdatedAvailability = ArrayList<Outbound>()
                                // Unavailable inbounds are refilled only when this is not a change
                                // request and the unavailable_flights value is not held as a list.
                                // Otherwise it is round-tripped through Gson into
                                // FlightLists.UnavailableFlights.
                                flightLists.data?.flights?.unavailableInbounds?.clear()
                                if (flightLists.data?.unavailable_flights != null
                                    && FlyAkeedApp.getInstance()?.isChangeRequest == false
                                    && flightLists.data?.unavailable_flights !is ArrayList<*>
                                ) {
                                    val unavailableFlights =
                                        gson.fromJson(
                                            /*json =*/
                                            gson.toJson(flightLists.data?.unavailable_flights),
                                            /*classOfT =*/
                                            FlightLists.UnavailableFlights::class.java
                                        )

                                    //collect the outbounds whose availability was updated
                                    if (unavailableFlights.outBound != null) {
                                        outboundsWithUpdatedAvailability.addAll(
                                            unavailableFlights.outBound ?: ArrayList()
                                        )
                                    }

                                    //add into the unavailable inbounds
                                    if (unavailableFlights.inBound != null) {
                                        flightLists.data?.flights?.unavailableInbounds?.addAll(
                                            unavailableFlights.inBound ?: ArrayList()
                                        )
                                    }
                                }

                                //new table
                                if (flightLists.data?.flights?.renderOutbounds == null) {
                                    flightLists.data?.flights?.renderOutbounds = ArrayList()
                                } else {
                                    flightLists.data?.flights?.renderOutbounds?.clear()
                                }

                                //old table, for track of availability
                                val unavailableOutbounds = ArrayList<FlightLists.Render>()

                                for (render in flightLists.data
                                    ?.flights?.render ?: ArrayList()) {
                                    // For an available render, the outbound row is found by
                                    // outBoundID and its inBounds are rebuilt from
                                    // render.inBoundID. Each id needs both an outbound row and an
                                    // inbound row: for ids ["A","B"] where only A has both,
                                    // inBounds becomes [A].
                                    if (render.isAvailable == 1) {
                                        val outBound =
                                            flightLists.data
                                                ?.flights?.outBound?.firstOrNull { outbound ->
                                                    outbound.outBoundID.equals(render.outBoundID)
                                                }

                                        if (outBound != null) {

                                            // rebuild the inbounds of this outbound
                                            if (outBound.inBounds != null) {
                                                outBound.inBounds?.clear()
                                            } else {
                                                outBound.inBounds = ArrayList()
                                            }

                                            for (inId: String in render.inBoundID) {
                                                val outBoundItem =
                                                    flightLists.data
                                                        ?.flights?.outBound?.firstOrNull { outbound -> outbound.inBoundID.equals(inId) }
                                                val inBound =
                                                    flightLists.data
                                                        ?.flights?.inBound?.firstOrNull { inbound -> inbound.inBoundID.equals(inId) }

                                                if (inBound != null && outBoundItem != null) {
                                                    inBound.outBound = InBound().InboundOutboundDetails().apply {
                                                        flightID = outBoundItem.flightID
                                                        price = outBoundItem.price
                                                        currency = outBoundItem.currency
                                                        recommendation = outBoundItem.recommendation
                                                    }
                                                    outBound.inBounds?.add(inBound)
                                                }
                                            }

                                            //add outound to list
                                            flightLists.data
                                                ?.flights?.renderOutbounds?.add(outBound)
                                        } else {
                                            //collect the outbounds that currently is unavailable
                                            unavailableOutbounds.add(render)
                                        }
                                    } else {
                                        // An unavailable render is kept only if it is listed among
                                        // the outbounds with updated availability, priced just
                                        // above finalPrice. Renders that are not kept are removed
                                        // from the render list afterwards.
                                        val item = outboundsWithUpdatedAvailability.firstOrNull {
                                            render.outBoundID == it.outBoundID
                                        }
                                        if (item != null) {
                                            item.computedPrice = 0.1 + finalPrice
                                            flightLists.data?.flights?.renderOutbounds?.add(
                                                item
                                            )
                                        } else {
                                            //collect the outbounds that currently is unavailable
                                            unavailableOutbounds.add(render)
                                        }
                                    }
                                }

                                //finally remove the unavailable outbounds in old table
                                for (unavailableOutbound in unavailableOutbounds) {
                                    flightLists.data?.flights?.render
                                        ?.removeAll { it.outBoundID == unavailableOutbound.outBoundID }
                                }

                                // The previous choice is found again by outBoundID among the
                                // rebuilt outbounds; if it is missing, the same not-found message
                                // as the new path is shown.
                                val previousOutbound =
                                    flightLists.data?.flights
                                        ?.renderOutbounds?.firstOrNull { x -> selectedRender?.outBoundID == x.outBoundID }
                                if (flightLists.data?.flights?.isOutboundSelectedAvailable == false ||
                                    previousOutbound == null
                                ) {
                                    showLoadingFlights(false, nIndex)
                                    setRecyclerViewError(
                                        getString(R.string.no_results_found),
                                        getString(R.string.cant_find_previous_departure_flight),
                                    )
                                    return
                                }
                                // The same order as the new path: selectedRender is replaced and
                                // the list rebuilt before the response is stored on the singleton.
                                selectedRender = previousOutbound
                                FlyAkeedApp.getInstance()?.selectedRender = previousOutbound
                                loadDirectAndNonDirectFlights()

                                FlyAkeedApp.getInstance()?.oldGdsFlightlist = flightLists
                                FlyAkeedApp.getInstance()?.selectedFlightIsDomestic =
                                    flightLists.data?.isDomesticFlight == true

                                if (selectedRender != null && !isUnavailable) {
                                    getInboundAnchoredSearch(
                                        /*outboundFlightId =*/
                                        selectedRender?.flightID
                                    )
                                }
                            } else {
                                var errorMessage: String = getString(R.string.no_flights_found)
                                var errorLists: ErrorFlightLists? = null
                                try {
                                    errorLists = Gson().fromJson(
                                            flightListsResponse.errorBody()?.string(),
                                            ErrorFlightLists::class.java
                                        )
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                                if (errorLists != null) {
                                    errorMessage = errorLists?.error_message
                                        ?: getString(R.string.something_went_wrong_sorry)
                                }
                                if (!TextUtils.isEmpty(errorMessage) && errorMessage.uppercase(/*locale =*/
                                        Locale.ENGLISH
                                    ).contains("OVERLAPPING")
                                ) {
                                    errorMessage = getString(R.string.routes_are_invalid)
                                }
                                setRecyclerViewError(
                                    getString(R.string.no_flights_found),
                                    errorMessage
                                )
                                showLoadingFlights(false, nIndex)
                            }
                        } catch (e: JSONException) {
                            Log.wtf(TAG, e.toString());
                            e.printStackTrace();
                            showLoadingFlights(false, nIndex)
                            setRecyclerViewError(
                                getString(R.string.no_flights_found),
                                getString(R.string.something_went_wrong_sorry)
                            )
                        }
                        // Runs after both the success and the error branches; the early returns
                        // above already hid the loading state themselves.
                        showLoadingFlights(false, nIndex)
                    } else {
                        // A non-successful status reads error_message from the error body. If the
                        // body parses but has no message, the sorry text is used; the OVERLAPPING
                        // check then applies.
                        var errorMessage: String = getString(R.string.no_flights_found)
                        var errorLists: ErrorFlightLists? = null
                        try {
                            errorLists = Gson().fromJson(
                                    flightListsResponse.errorBody()?.string(),
                                    ErrorFlightLists::class.java
                                )
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        if (errorLists != null) {
                            errorMessage = errorLists?.error_message
                                ?: getString(R.string.something_went_wrong_sorry)
                        }
                        if (!TextUtils.isEmpty(errorMessage) && errorMessage.uppercase(/*locale =*/
                                Locale.ENGLISH
                            ).contains("OVERLAPPING")
                        ) {
                            errorMessage = getString(R.string.routes_are_invalid)
                        }
                            setRecyclerViewError(
                                getString(R.string.no_flights_found),
                                errorMessage
                            )

                        showLoadingFlights(false, nIndex)
                    }
                }

                override fun onFailure(call: Call<FlightLists>, t: Throwable) {
                    // A cancelled call is ignored. Other failures show the throwable's localized
                    // message in the list area.
                    if (call.isCanceled) return
                    showLoadingFlights(false, nIndex)
                    setRecyclerViewError(
                        getString(R.string.no_flights_found),
                        t.localizedMessage ?: ""
                    )
                }
            })
        }
    }

    // Requests the flexible-date calendar prices for the chosen return date and rebuilds the date pager.
    private fun getFlexibleDateCalendar(dFlexibleDateSelected: Date, nIndex: Int) {
        // The request lacks the session and outbound fields of the flight search. A missing cabin
        // defaults to "E" and a missing currency to "SAR".
        val requestBody = HashMap<String, String>()
        requestBody["from"] = countryFrom?.code ?: ""
        requestBody["to"] = countryTo?.code ?: ""
        requestBody["trip_type"] = if (FlyAkeedApp.getInstance()?.isRoundTrip == true) "R" else "O"
        requestBody["adult"] = FlyAkeedApp.getInstance()?.numOfAdults.toString()
        requestBody["child"] = FlyAkeedApp.getInstance()?.numOfChildren.toString()
        requestBody["infant"] = FlyAkeedApp.getInstance()?.numOfInfants.toString()
        requestBody["cabin[]"] = FlyAkeedApp.getInstance()?.selectedCabins ?: "E"
        requestBody["currency"] = FlyAkeedApp.getInstance()?.defaultCurrency?.code ?: "SAR"
        requestBody["date"] = SystemLib.apiDateFormatter.format(calendarDeparture!!.time)
        requestBody["ret_date"] = SystemLib.apiDateFormatter.format(dFlexibleDateSelected)

        val strToken = if (FlyAkeedApp.getInstance()?.isUserLogged == true) loggedUser?.token ?: "" else ""

        // The old-API call is created first and replaced when master pricer and business-trip mode
        // are both on, so only the last assigned call is enqueued.
        getCalendarPrices = FlyAkeedApp.getInstance()?.api?.getCalendarPrices(strToken, requestBody.toMap())
        if (appSetings?.data?.isEnableMasterPricer == true && FlyAkeedApp.getInstance()?.isBusinessTripFlight == true) {
            getCalendarPrices = FlyAkeedApp.getInstance()?.newApi?.getCalendarPrices(strToken, requestBody.toMap())
        }
        getCalendarPrices?.enqueue(object : Callback<ResponseBody> {

            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                if (response.isSuccessful) {
                    try {
                        // The body must be a JSON object with a boolean "error" field. Data must
                        // contain both "outbound" and "inbound" objects, or getJSONObject throws
                        // and the catch below shows the generic snack bar.
                        val aJsonResponse = JSONObject(response.body()?.string()!!)
                        if (!aJsonResponse.getBoolean("error")) {

                            val aListOfInboundDates = ArrayList<FlexibleDateItem>()
                            val aListOfOutBoundDates = ArrayList<FlexibleDateItem>()
                            val aData = aJsonResponse.getJSONObject("data")
                            val aOutBoundResponse = aData.getJSONObject("outbound")
                            val aInBoundResponse = aData.getJSONObject("inbound")
                            val namesOutBound = aOutBoundResponse.names()
                            val namesInBound = aInBoundResponse.names()

                            val aKeySet = ArrayList<String>()
                            for (n in 0 until namesOutBound.length())
                                aKeySet.add(namesOutBound.getString(n))

                            // Date keys are sorted with JSONComparator. A key whose value is not
                            // an object becomes a placeholder cell: currency SAR, available 0, the
                            // departure date, and an empty outbound id.
                            Collections.sort(aKeySet, JSONComparator())

                            for (j in aKeySet.indices) {
                                val key = aKeySet[j]
                                val aRowOfFare = aOutBoundResponse.optJSONObject(key)
                                if (aRowOfFare != null) {
                                    val flexibleDateObject = gson.fromJson<FlexibleDateItem>(aRowOfFare.toString(), FlexibleDateItem::class.java)
                                    flexibleDateObject.depDateKey = key
                                    aListOfOutBoundDates.add(flexibleDateObject)

                                } else {
                                    val flexibleDateObject = FlexibleDateItem()
                                    flexibleDateObject.currency = "SAR"
                                    flexibleDateObject.depDate = SystemLib.calendarCellDateFormatter.format(calendarDeparture!!.time)
                                    flexibleDateObject.depTime = "0"
                                    flexibleDateObject.available = 0
                                    flexibleDateObject.roundTrip = FlyAkeedApp.getInstance()?.isRoundTrip
                                    flexibleDateObject.outBoundID = ""
                                    aListOfOutBoundDates.add(flexibleDateObject)
                                }
                            }

                            // Inbound cells are built only for round trips. Their placeholders use
                            // the saved return date, or time 0 when none is saved.
                            if (FlyAkeedApp.getInstance()?.isRoundTrip == true) {
                                val inBoundKeySet = ArrayList<String>()
                                for (n in 0 until namesInBound.length())
                                    inBoundKeySet.add(namesInBound.getString(n))
                                Collections.sort(inBoundKeySet, JSONComparator())

                                for (j in inBoundKeySet.indices) {
                                    val key = inBoundKeySet[j]
                                    val aRowOfFare = aInBoundResponse.optJSONObject(key)
                                    if (aRowOfFare != null) {
                                        val flexibleDateObject = gson.fromJson<FlexibleDateItem>(aRowOfFare.toString(), FlexibleDateItem::class.java)
                                        flexibleDateObject.depDateKey = key
                                        aListOfInboundDates.add(flexibleDateObject)


                                    } else {
                                        val flexibleDateObject = FlexibleDateItem()
                                        flexibleDateObject.currency = "SAR"
                                        flexibleDateObject.depDate = SystemLib.calendarCellDateFormatter.format(FlyAkeedApp.getInstance()?.returnDate?.time ?: 0)
                                        flexibleDateObject.depTime = "0"
                                        flexibleDateObject.available = 0
                                        flexibleDateObject.roundTrip = FlyAkeedApp.getInstance()?.isRoundTrip
                                        flexibleDateObject.outBoundID = ""
                                        aListOfInboundDates.add(flexibleDateObject)
                                    }
                                }
                            }

                            // Broadcasts the new inbound cells so receivers of the refresh action
                            // can update, then saves both lists on the singleton.
                            val aFlexiDateIntent = Intent(getString(R.string.RECEIVER_REFRESH_FLEXI_DATES))
                            aFlexiDateIntent.putExtra("INBOUND_FLEXI_DATE", gson.toJson(aListOfInboundDates))
                            sendBroadcast(aFlexiDateIntent)

                            FlyAkeedApp.getInstance()?.saveFlexibleDatesInbound(gson.toJson(aListOfInboundDates))
                            FlyAkeedApp.getInstance()?.saveFlexibleDatesOutbound(gson.toJson(aListOfOutBoundDates))


                            // The return date in this screen and on the singleton moves to the
                            // picked date only after a successful calendar response.
                            calendarReturn!!.timeInMillis = dFlexibleDateSelected.time
                            FlyAkeedApp.getInstance()?.saveReturnDateInMillis(dFlexibleDateSelected.time)
                            strSelectedReturnDate = SystemLib.calendarCellDateFormatter.format(dFlexibleDateSelected)

                            // A fresh single-page adapter replaces the old one, so the pager shows
                            // the new cells with the picked date marked.
                            adapterViewPager = FlexibleDatePagerAdapter(supportFragmentManager, strSelectedReturnDate, true)
                            adapterViewPager?.cheapestInboundPrice = cheapestInboundPrice
                            adapterViewPager?.setFlexibleDateListInbound(aListOfInboundDates)
                            adapterViewPager?.setFlexibleDateListOutbound(aListOfOutBoundDates)
                            adapterViewPager?.setNumOfPages(1)
                            viewPageFlexiDate.adapter = adapterViewPager
                            adapterViewPager?.notifyDataSetChanged()

                            if (aInBoundResponse == null) {
                                SystemLib.showSnackBarError(findViewById<RelativeLayout>(R.id.activity_inbound_flights), getString(R.string.no_results_found), -1)
                            }
                        } else {
                            // Combines the server message with its code as "message (code)". When
                            // the app is not in English, the Arabic title replaces the English
                            // one.
                            val serverErrorMessage = aJsonResponse.getString("error_message") + " (" + aJsonResponse.getString("code") + ")"
                            var errorTitle = "Something went wrong!"
                            if (FlyAkeedApp.getInstance() != null && !FlyAkeedApp.getInstance()!!.isEnglish) {
                                errorTitle = "تعثرت العملية"
                            }
                            setRecyclerViewError(errorTitle, serverErrorMessage)
                        }
                    } catch (ex: Exception) {

                        if (ApiLibrary.flyAkeedEnvironment == Environments.Dev)
                            Log.e(TAG, ex.message ?: "")

                        SystemLib.showSnackBarError(findViewById<RelativeLayout>(R.id.activity_inbound_flights), getString(R.string.something_went_wrong), -1)
                    }

                } else {
                    // Uses the message field of an ApiErrorResponse when present; otherwise the
                    // sorry text is shown in a snack bar.
                    var errorMessage = getString(R.string.something_went_wrong_sorry)
                    try {
                        val responseBodyErrorString = response.errorBody()?.string()!!
                        if (responseBodyErrorString.isNotEmpty()) {
                            val apiErrorResponse = gson.fromJson(responseBodyErrorString, ApiErrorResponse::class.java)
                            if (apiErrorResponse != null)
                                if (!TextUtils.isEmpty(apiErrorResponse.message))
                                    errorMessage = apiErrorResponse.message!!
                            Log.e(TAG, responseBodyErrorString)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                    SystemLib.showSnackBarError(findViewById<RelativeLayout>(R.id.activity_inbound_flights), errorMessage, -1)
                }

                adapterViewPager?.notifyDataSetChanged()
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                // A cancelled call is ignored. Other failures slide the list back in and show a
                // connection-aware message in the error panel.
                if (call.isCanceled) return
                showLoadingFlights(false, nIndex)
                val errorTitle = getString(R.string.something_went_wrong)
                val message = SystemLib.generateFailureErrorMessage(t, getString(R.string.unstable_conn), getString(R.string.unable_to_process_request), "Flexible Date")
                setRecyclerViewError(errorTitle, message)
            }
        })
    }

    // Fills the shared airline map from a JSON object keyed by market code, then loads the icons.
    fun getAirlineDetailsLocal(airlines: JSONObject?) {
        // Each key is a market code whose object must contain "en" and "ar". A missing field
        // throws, the loop stops and icons are not loaded, but entries already put in the shared
        // map stay there.
        if (airlines == null) {
            return
        }
        try {
            val keysIterator = airlines.names()
            if (keysIterator != null) {
                for (i in 0 until keysIterator.length()) {
                    val key = keysIterator.getString(i)
                    val value = airlines.getJSONObject(key)
                    val enValue = value.getString("en")
                    val arValue = value.getString("ar")
                    val airlineDetails = AirlineDetails()
                    airlineDetails.en = enValue
                    airlineDetails.ar = arValue
                    airlineDetails.marketCode = key
                    SystemLib.airlineDetailsHashMap.put(key, airlineDetails)
                }
                SystemLib.loadAirlineIcons(SystemLib.airlineDetailsHashMap, this)
            }
        } catch (e: JSONException) {
            e.printStackTrace()
            Log.e(TAG, "onResponse: ", e)
        }
    }

    private fun setAppTheme() {
        // Recolours the bars, panels and texts only when a theme other than the default is active.
        // supportActionBar must be set before this is called.
        if (FlyAkeedApp.getInstance()!!.getAppColorTheme() !== AppTheme.FLYAKEED) {
            supportActionBar!!.setBackgroundDrawable(ColorDrawable(resources.getColor(primaryColorRes)))
            window.statusBarColor = ContextCompat.getColor(this, statusBarColorRes)
            (findViewById<View>(R.id.relFlexibleDates) as RelativeLayout).setBackgroundColor(ContextCompat.getColor(this, primaryColorRes))
            findViewById<View>(R.id.vwBackground).setBackgroundColor(ContextCompat.getColor(this, primaryColorRes))
            (findViewById<View>(R.id.relDepartureCard) as RelativeLayout).setBackgroundResource(FlyAkeedApp.getInstance()!!.getFifthColor())
            (findViewById<View>(R.id.tvwDepartureLabel) as TextView).setTextColorRes(FlyAkeedApp.getInstance()!!.getEighthColor())
            (findViewById<View>(R.id.tvwDepartureTime) as TextView).setTextColorRes(FlyAkeedApp.getInstance()!!.getEighthColor())
            (findViewById<View>(R.id.tvwDepartureFlightNumber) as TextView).setTextColorRes(FlyAkeedApp.getInstance()!!.getEighthColor())
            (findViewById<View>(R.id.btnChange) as Button).setTextColorRes(FlyAkeedApp.getInstance()!!.getEighthColor())
            (findViewById<View>(R.id.activity_inbound_flights) as RelativeLayout).setBackgroundResource(FlyAkeedApp.getInstance()!!.getFourthColor())
            (findViewById<View>(R.id.rvwInbounds) as RecyclerView).setBackgroundTint(FlyAkeedApp.getInstance()!!.getFourthColor())
        }
    }

    companion object {
        /**
         * Request code used to start the filter screen and to recognise its result in
         * onActivityResult.
         */
        private val REQUEST_FILTER = 332
    }
}
