/*
 * Runs the flight search form: origin and destination, departure and return dates, trip type,
 * cabin, passenger counts and an optional business trip with company and purpose. The form lives
 * in this activity's fields and is copied into the FlyAkeedApp singleton and shared preferences,
 * so later screens and later visits can read it back. Setup happens in stages. onCreate sets
 * defaults and bundle values. onEnterAnimationComplete applies intent extras or the cached search
 * once, guarded by flags. onStart may fill the origin from nearby airports, and onResume measures
 * the business section. searchFlights validates the form, stores it, logs analytics and sends a
 * settings request whose callback starts the flight request; back presses cancel these calls while
 * loading is shown. A broadcast receiver closes the screen or re-applies link data while it is
 * open.
 */
package com.syribex.wcflyakeed.Activities

import android.Manifest
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.app.Activity
import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.graphics.drawable.ColorDrawable
import android.location.LocationManager
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewTreeObserver
import android.view.inputmethod.InputMethodManager
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.CompoundButton
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.NumberPicker
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.Switch
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo
import com.facebook.appevents.AppEventsConstants
import com.facebook.appevents.AppEventsLogger
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.minibugdev.drawablebadge.BadgePosition
import com.minibugdev.drawablebadge.DrawableBadge
import com.squareup.picasso.Picasso
import com.syribex.wcflyakeed.ApiModels.AirlineResponse
import com.syribex.wcflyakeed.ApiModels.FlexibleDateItem
import com.syribex.wcflyakeed.ApiModels.FlightList2
import com.syribex.wcflyakeed.ApiModels.FlightLists
import com.syribex.wcflyakeed.ApiModels.LoginOtpResponse
import com.syribex.wcflyakeed.ApiModels.NearestAirportsResponse
import com.syribex.wcflyakeed.ApiModels.SettingsResponse
import com.syribex.wcflyakeed.ApiModels.UserProfile
import com.syribex.wcflyakeed.Bus.AkeedCareEvent
import com.syribex.wcflyakeed.Classes.Enums
import com.syribex.wcflyakeed.Classes.Enums.FLIGHT_TYPE
import com.syribex.wcflyakeed.Classes.Enums.FLIGHT_TYPE.ROUND_TRIP
import com.syribex.wcflyakeed.Classes.FirebaseScreenNames
import com.syribex.wcflyakeed.Classes.FlyAkeedApp
import com.syribex.wcflyakeed.Classes.LocaleManager
import com.syribex.wcflyakeed.Comparators.JSONComparator
import com.syribex.wcflyakeed.Models.AirlineDetails
import com.syribex.wcflyakeed.R
import com.syribex.wcflyakeed.Realm.RealmLib
import com.syribex.wcflyakeed.RealmModels.CountryRoute
import com.syribex.wcflyakeed.Socketing.AppSockets
import com.syribex.wcflyakeed.utils.SystemLib
import com.syribex.wcflyakeed.utils.enums.AppTheme
import com.syribex.wcflyakeed.utils.setBackgroundTint
import com.syribex.wcflyakeed.utils.setImageTint
import com.syribex.wcflyakeed.utils.setTextColorRes
import io.socket.client.Ack
import kotlin.jvm.internal.Ref
import java.io.IOException
import java.text.ParseException
import java.text.ParsePosition
import java.text.SimpleDateFormat
import java.time.temporal.ChronoUnit
import java.util.ArrayList
import java.util.Calendar
import java.util.Collections
import java.util.Date
import java.util.HashMap
import java.util.Locale
import kotlinx.android.synthetic.main.activity_search_flight.*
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
 * Most rules of the form are kept by the click listeners that onCreate installs. Code elsewhere
 * often drives those listeners with callOnClick instead of setting fields, so cabin exclusivity,
 * trip-type animation and return-date resets always run through one path. Any new way of changing
 * the trip type or cabin should go through the same buttons, or the flags and labels can drift
 * apart.
 */
@SuppressLint("SetTextI18n")
class SearchFlightActivity : AppCompatActivity() {

    val TAG = "SearchFlightActivity"
    /**
     * Request code for a date-picking result; onActivityResult reads DEPARTURE_DATE and
     * RETURN_DATE as epoch millis under it and can switch to round trip when IS_RETURN_DATE_ADDED
     * is set.
     */
    val REQUEST_DATES = 332
    /**
     * Request code shared by hasLocationPermissionRequest and onRequestPermissionsResult; both
     * must use this same value for the coarse-location grant to be recognised.
     */
    val PERMISSION_REQUEST_LOCATION = 111
    /**
     * Request code for the purpose picker opened from the purpose row; its result carries the
     * chosen purpose as JSON under COST_CENTER_SELECTED.
     */
    val REQUEST_COST_CENTER_LIST = 222
    /**
     * Read once when the activity is built. Comparing it with AppTheme.FLYAKEED picks between the
     * default colour resources and the app's numbered colour resources in setAppTheme,
     * updateCabinColor and populateFlightRoute.
     */
    val appColorTheme: AppTheme = FlyAkeedApp.getInstance()!!.appColorTheme
    /**
     * Changed only by the two trip-type button listeners. It must stay in step with tripType
     * ("R"/"O") and isRoundtrip, which those listeners set together; validation, request params
     * and analytics each read one of the three.
     */
    var flightType = Enums.FLIGHT_TYPE.ROUND_TRIP
    /**
     * Filled from route JSON by populateFlightRoute, from route lists for links and change
     * requests, and from nearby airports. searchFlights and goToWaitlistPreferencePage stop with a
     * snackbar while it or countryTo is null.
     */
    var countryFrom: CountryRoute? = null
    var countryTo: CountryRoute? = null
    /**
     * Used as the request currency only when the logged user's profile currency is an empty
     * string, and as the currency reported in analytics events.
     */
    var currencySelected = "SAR"
    val gson = Gson()
    lateinit var firebaseAnalytics: FirebaseAnalytics
    lateinit var facebookAnalytics: AppEventsLogger
    /**
     * Both calendars are assigned in onCreate before any listener can fire: departure at the
     * current time, return seven days later. Most later code mutates these instances in place
     * instead of replacing them.
     */
    lateinit var calendarDeparture: Calendar
    lateinit var calendarReturn: Calendar
    lateinit var sharedPreferences: SharedPreferences
    /**
     * Refreshed from FlyAkeedApp in onCreate and onStart, and replaced by the app's saved copy
     * after getUserProfile succeeds. Its token authorises the flight, profile and calendar-price
     * requests.
     */
    var loggedUser: LoginOtpResponse.User? = null
    /**
     * Corporate Account Selected.
     */
    var corpSelected: UserProfile.CorpAccount? = null
    /**
     * Filled only when the link marks a waitlist as expiring or its price as changed; empty
     * otherwise.
     */
    var recommendedDepFlightNo = ""
    var recommendedRetFlightNo = ""
    /**
     * Rebuilt by getFlexibleDateCalendar in the key order given by JSONComparator, one entry per
     * key. A key whose value is not a JSON object gets a placeholder entry with availability 0.
     */
    var flexibleDateItemsOutbound = ArrayList<FlexibleDateItem>()
    var flexibleDateItemsInbound = ArrayList<FlexibleDateItem>()
    /**
     * Mirrors the loading overlay set by showLoading. While true, onBackPressed cancels the
     * pending calls instead of leaving the screen.
     */
    var isLoading = false
    /**
     * Set by a back press during loading. getFlexibleDateCalendar then skips its failure snackbar,
     * because a cancelled call also ends in onFailure.
     */
    var isCanceled = false
    /**
     * The cabin click listeners keep at most one of these three flags true and never leave all
     * three false, so getCabinSelected returns exactly one code after the first cabin click.
     */
    var isEconomy = false
    var isBusiness = false
    var isFirstClass = false
    /**
     * Set by the change-request setup for business or first-class bookings. updateCabinColor then
     * greys the row and disables it, leaving only the booked cabin and higher ones clickable.
     */
    var isEconomyDisabled = false
    var isBusinessDisabled = false
    /**
     * Read from link extras. getDataParamsFromIntent opens the waitlist preference screen after
     * prefill when this is true and no auto search was requested.
     */
    var isRedirectToWaitlistPage = false
    var isWaitlistExpiring = false
    var isWaitlistPriceChanged = false
    var isRedirectToFlightsResult = false
    /**
     * Starts true. When false, the business-trip switch listener forces the business flag off and
     * collapses the section whatever the switch state, and the passenger dialog disables the
     * switch.
     */
    var isValidBusinessTripPassenger = true
    var isFound = false
    var hasNoFlightsFound = false
    var isResultAnimationDisplayed = false
    /**
     * Guard used by roundTripOnClicked and oneWayOnClicked. The trip listeners set it after
     * calling those functions, so each animation sees the previous trip type and runs only on a
     * real change.
     */
    var isRoundtrip = true
    /**
     * Comes from the RESTORE_FLIGHT_SEARCH extra. The next setDateDepartureAndReturn call clears
     * it and returns early, so the date labels just restored from preferences are not redrawn
     * once.
     */
    var isRestoreFlightSearch = false
    /**
     * Set once a route comes back from the route picker. From then on onStart no longer replaces
     * the origin with a nearby airport.
     */
    var isRouteSelectedFromList = false
    /**
     * From IS_AUTO_SEARCH. It makes getDataParamsFromIntent start searchFlights right after
     * prefill, and it suppresses the nearby-airport prompt and fetch.
     */
    var isAutoFlightSearch = false
    /**
     * From IS_CHANGE_REQUEST. It switches onCreate to the compact change-booking layout, limits
     * the search to the booked airline and skips the cached prefill in onEnterAnimationComplete.
     */
    var isChangeRequestSearch = false
    var isRoundtripChangeRequest = false
    /**
     * The committed counts sent with the search and stored for later visits. They change only
     * after a valid passenger dialog, a link, a change request or the caches.
     */
    var nAdult = 1
    var nChild = 0
    var nInfant = 0
    var nAdultSelected = 1
    var nChildSelected = 0
    var nInfantSelected = 0
    /**
     * Number of retries already made for the nearby-airport call; reset to 0 before each new fetch
     * and after the retries run out.
     */
    var retryCount = 0
    /**
     * Full height of the business-trip selections, measured once in onResume. Until then it is 0,
     * so expanding earlier animates from 0 to 0 and shows nothing.
     */
    var nBreakdownHeightUI = 0
    var nCompanyIndexSelected = 0
    lateinit var extras: Bundle
    /**
     * Makes getDataParamsFromIntent apply extras only once per intent. onNewIntent clears it so a
     * newly delivered intent is applied.
     */
    var isFlightSearchDataPrefilled = false
    /**
     * Makes setCachedSearchPreference apply the cached search at most once for this activity
     * instance.
     */
    var isLocalCacheFlightPrefAreFilled = false
    private var nPurposeTypeIndexSelected = 0
    var purposeSelected: UserProfile.PurposeType? = null
    /**
     * getFlexibleDateCalendar checks this response. When its data enables the master pricer,
     * calendar prices come from newApi instead of api.
     */
    var settingsResponse: SettingsResponse? = null
    /**
     * Kept so onBackPressed can cancel the settings request that starts a search.
     */
    private var getSettings: Call<SettingsResponse>? = null
    var getOldFlightList: Call<FlightLists>? = null
    var getNewFlightList: Call<FlightList2>? = null
    /**
     * Sent as trip_type and stored under PREF_SEARCH_FLIGHT_TYPE; "R" also adds ret_date to the
     * flight request.
     */
    var tripType = "R"
    /**
     * Airline code of the booking being changed; added to the flight request as airline only in
     * change-request mode when it is not empty.
     */
    var strAirlineIataForChangeReq = ""
    /**
     * The colour resources are captured once at construction, so a theme change after that is not
     * picked up by this instance. They feed setAppTheme, which recolours this screen's views only
     * when appColorTheme is not FLYAKEED.
     */
    private var primaryColorRes = FlyAkeedApp.getInstance()!!.primaryColorRes
    private var secondaryColorRes: Int = FlyAkeedApp.getInstance()!!.secondaryColorRes
    private var tertiaryColorRes: Int = FlyAkeedApp.getInstance()!!.tertiaryColorRes
    private var statusBarColorRes: Int = FlyAkeedApp.getInstance()!!.statusBarColorRes

    // Closes the search on finish broadcasts and handles dynamic links and purpose-of-travel policies
    private val broadcastReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        // Runs on the main thread for the four actions registered in onCreate. The actions are
        // compared with resource strings because the filter was built from the same resources.
        override fun onReceive(context: Context, intent: Intent) {
            val act = intent.action

            Log.wtf("SEARCH FLIGHT RECEIVES", act)

            // Both close actions end this screen. In change-request mode with extras present, a
            // non-empty BOOKING_ID is first returned to the caller as an OK result, so the caller
            // can tell which booking was changed.
            if (act == this@SearchFlightActivity.getString(R.string.RECEIVER_FINISH_SEARCH_ROUTES) ||
                    act == this@SearchFlightActivity.getString(R.string.RECEIVE_DYNAMIC_LINK_CLOSE_SEARCH)
            ) {
                if (FlyAkeedApp.getInstance()?.isChangeRequest == true && intent.extras != null) {
                    val booking_id = intent.getStringExtra("BOOKING_ID")
                    if (!TextUtils.isEmpty(booking_id)) {
                        val data = Intent()
                        data.putExtra("BOOKING_ID", booking_id)
                        setResult(Activity.RESULT_OK, data)
                    }
                }

                finish()

            } else if (act == this@SearchFlightActivity.getString(R.string.RECEIVE_DYNAMIC_LINK)) {

                // A link received while the screen is open re-runs prefill. It does nothing once
                // the screen has been prefilled, because only onNewIntent clears
                // isFlightSearchDataPrefilled.
                if (intent.extras != null) {
                    this@SearchFlightActivity.getDataParamsFromIntent(intent)
                }
            } else if (TextUtils.equals(act, AppSockets.LISTEN_PURPOSE_OF_FLIGHT_ACTION)) {
                    // Purpose-of-travel policies are stored only for a logged user, and only when
                    // the session_id inside the payload equals the app's current session, so
                    // payloads meant for another session are ignored.
                    val isLogged = FlyAkeedApp.getInstance()?.isUserLogged == true
                    if (isLogged) {
                        val data = intent.getStringExtra("data")
                        val jObject = JSONObject(data ?: "")
                        val sessionId = jObject.optString("session_id")
                        jObject.optString("process")
                        if (!TextUtils.isEmpty(data) && TextUtils.equals(FlyAkeedApp.getInstance()?.sessionId, sessionId)) {
                            FlyAkeedApp.getInstance()?.savePoliciesForPurposeOfTravel(data ?: "")
                        }
                    }
            }
        }
    }

    /**
     * One listener shared by the adult, child and infant rows; all three open the same dialog with
     * all three pickers.
     */
    private val passengerOnClick = View.OnClickListener { displayPassengerPicker() }

    /**
     * Applies link or notification extras once. It picks auto search, sends the four
     * step-finishing broadcasts, then starts either the search or the waitlist page. It is called
     * from onEnterAnimationComplete for logged users, from the receiver and from onNewIntent.
     */
    private fun getDataParamsFromIntent(intent: Intent) {
        if (intent.extras != null) {
            val extras = intent.extras
            if (extras != null && !isFlightSearchDataPrefilled) {
                isAutoFlightSearch = extras.getBoolean("IS_AUTO_SEARCH", false)
                prefillFlightSearchData(extras)
                // NOTIF_ID defaults to 0, meaning no notification; a positive id cancels the
                // notification that carried these extras.
                val nNotifID = extras.getInt("NOTIF_ID", 0)
                if (nNotifID > 0) {
                    (getSystemService(NOTIFICATION_SERVICE) as NotificationManager).cancel(
                        nNotifID
                    )
                }
                // Sent after prefill, using the outbound, inbound, passenger and confirmation
                // finish actions, before a new search may start from this screen.
                sendBroadcast(Intent(getString(R.string.RECEIVER_FINISH_OUTBOUND)))
                sendBroadcast(Intent(getString(R.string.RECEIVER_FINISH_INBOUND)))
                sendBroadcast(Intent(getString(R.string.RECEIVER_FINISH_SELECT_PASSENGERS)))
                sendBroadcast(Intent(getString(R.string.RECEIVER_FINISH_BOOK_CONFIRM)))
                // Auto search takes priority. The waitlist page opens only when no auto search was
                // asked for, and with neither flag set the filled form is left for the user.
                if (isAutoFlightSearch) searchFlights() else if (isRedirectToWaitlistPage) goToWaitlistPreferencePage()
                // Set again here; prefillFlightSearchData sets it too when the link branch runs,
                // but not on the cached-preference path.
                isFlightSearchDataPrefilled = true
            }
        }
    }

    // Cabin code of the selected class, or empty when none is selected
    internal fun getCabinSelected(): String {
        // Checked in the order economy, business, first. The cabin listeners and the
        // change-request setup keep the flags exclusive, so the order matters only if several were
        // set by other code.
        if (isEconomy) {
            return "E"
        } else if (isBusiness) {
            return "B"
        } else if (isFirstClass) {
            return "F"
        }
        return ""
    }

    /**
     * Wraps the base context with LocaleManager before any resources are read, so views and
     * strings use the app's language rather than the device's.
     */
    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(LocaleManager.setLocale(base))
    }

    /**
     * The order of setup matters. The toolbar comes before setAppTheme, defaults before bundle
     * values, the preferences before restoring, the receiver registration before the
     * change-request layout, and the heavier prefill waits for onEnterAnimationComplete.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_search_flight)
        Log.wtf(TAG, "onCreate")
        // Enter animation; finish() plays the matching slide back down.
        overridePendingTransition(R.anim.slide_from_bottom, R.anim.no_slide)
        val activity: AppCompatActivity = this@SearchFlightActivity
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
        firebaseAnalytics = FirebaseAnalytics.getInstance(activity)
        facebookAnalytics = AppEventsLogger.newLogger(activity)
        // Registers for AkeedCareEvent so onAkeedCareBadgeEvent can update the support badge;
        // onStop unregisters.
        EventBus.getDefault().register(this)
        val myToolbar: Toolbar = findViewById(R.id.toolbar)
        setSupportActionBar(myToolbar)
        supportActionBar?.setDisplayShowCustomEnabled(true)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        // Must follow setSupportActionBar, because setAppTheme dereferences supportActionBar with
        // !! when a non-default theme is active.
        setAppTheme()
        // Both calendars use Locale.ENGLISH. The return starts seven days after now, e.g. a
        // departure on the 10th gives a return on the 17th, with month rollover handled by
        // Calendar.add.
        val cal1 = Calendar.getInstance(Locale.ENGLISH)
        val cal2 = Calendar.getInstance(Locale.ENGLISH)
        loggedUser = FlyAkeedApp.getInstance()?.loggedUser
        calendarDeparture = cal1
        calendarReturn = cal2
        cal2.add(Calendar.DAY_OF_MONTH, 7)
        //check if arabic app
        if (FlyAkeedApp.getInstance()?.defaultLang == "ar") {
            findViewById<TextView>(R.id.tvwMonthDeparture).textSize =
                12f
            findViewById<TextView>(R.id.tvwMonthReturn).textSize =
                12f
        }
        val intent = intent
        val bundle = intent.extras
        // Reset before the bundle is read, so a change-request flag left by an earlier screen
        // cannot carry into a normal search.
        FlyAkeedApp.getInstance()?.isChangeRequest = false
        // When the app enables COVID alerts, that screen is opened on top of this one on every
        // creation.
        if(FlyAkeedApp.getInstance()?.enableCovidAlerts == true){
            val intent = Intent(activity, CovidAlertActivity::class.java)
            startActivity(intent)
        }
        // The default route, before the bundle, restore, nearby-airport and change-request setup override it.
        populateFlightRoute(
            "{\"address\":\"Riyadh\",\"address_ar\":\"\u0627\u0644\u0631\u064a\u0627\u0636\",\"airport_id\":\"6025\",\"cityAirports\":[],\"city_code\":\"RUH\",\"city_id\":\"16156\",\"code\":\"RUH\",\"country\":\"Saudi Arabia\",\"country_ar\":\"\u0627\u0644\u0645\u0645\u0644\u0643\u0629 \u0627\u0644\u0639\u0631\u0628\u064a\u0629 \u0627\u0644\u0633\u0639\u0648\u062f\u064a\u0629\",\"isCurrentLocationButton\":false,\"is_arabic\":1,\"is_sub\":\"1\",\"name\":\"King Khaled International\",\"name_ar\":\"\u0645\u0637\u0627\u0631 \u0627\u0644\u0645\u0644\u0643 \u062e\u0627\u0644\u062f\",\"sectionIndex\":18,\"sectionLetter\":\"R\",\"state\":\"Riyadh\"}",
            "{\"address\":\"Doha\",\"address_ar\":\"\u0627\u0644\u062f\u0648\u062d\u0629\",\"airport_id\":\"1747\",\"cityAirports\":[],\"city_code\":\"DOH\",\"city_id\":\"11480\",\"code\":\"DOH\",\"country\":\"Qatar\",\"country_ar\":\"\u062f\u0648\u0644\u0629 \u0642\u0637\u0631\",\"isCurrentLocationButton\":false,\"is_arabic\":1,\"is_sub\":\"1\",\"name\":\"Doha International\",\"name_ar\":\"\u0645\u0637\u0627\u0631 \u0627\u0644\u062f\u0648\u062d\u0629 \",\"sectionIndex\":4,\"sectionLetter\":\"D\",\"state\":\"Doha\"}",
            false
        )
        // FROM and TO hold route JSON; they replace the default route only when both are
        // non-empty.
        if (bundle != null) {
            isChangeRequestSearch = bundle.getBoolean("IS_CHANGE_REQUEST", false)
            FlyAkeedApp.getInstance()?.isChangeRequest = isChangeRequestSearch
            val strFrom = bundle.getString("FROM", "")
            val strTo = bundle.getString("TO", "")
            // Read before the listeners exist, but used only after they are installed, because
            // restoreFlightSearch drives the trip and cabin buttons.
            isRestoreFlightSearch = bundle.getBoolean("RESTORE_FLIGHT_SEARCH", false)
            if (!TextUtils.isEmpty(strFrom) && !TextUtils.isEmpty(
                    strTo
                )
            ) {
                populateFlightRoute(strFrom, strTo, false)
            }
        }
        // The field must be assigned before setCachedSearchPreference or askToGetNearestAirports
        // run; both read it, and both run later from onEnterAnimationComplete or onStart.
        sharedPreferences =
            getSharedPreferences(getString(R.string.SHARED_PREF), Context.MODE_PRIVATE)
        val btnClose = findViewById<Button>(R.id.btnCloseFlightSelection)
        btnClose.setOnClickListener { onBackPressed() }
        val btnBackSearchFlights = findViewById<ImageButton>(R.id.btnBackSearchFlights)
        btnBackSearchFlights.setOnClickListener { onBackPressed() }
        val btnSupport = findViewById<ImageButton>(R.id.btnChatSupport)
        // Puts back the plain support icon, without the badge drawn by setAkeedCareBadge, then
        // opens the support chat. API 19 uses the older Resources.getDrawable call.
        btnSupport.setOnClickListener {
            if (Build.VERSION.SDK_INT == 19) {
                findViewById<ImageButton>(R.id.btnChatSupport).setImageDrawable(resources.getDrawable(R.drawable.ic_support_white))
            } else {
                findViewById<ImageButton>(R.id.btnChatSupport).setImageDrawable(ContextCompat.getDrawable(this@SearchFlightActivity, R.drawable.ic_support_white))
            }
            val intentSupport =
                Intent(this@SearchFlightActivity, AkeedCareActivity::class.java)
            startActivity(intentSupport)
        }
        //FROM RELATIVE LAYOUT
        val relFrom = findViewById<RelativeLayout>(R.id.relFrom)
        // Mode 1 opens the route picker for the origin and mode 2 for the destination; both
        // results return through REQUEST_FROM_TO.
        relFrom.setOnClickListener { displaySearchCountries(1) }
        //TO RELATIVE LAYOUT
        val relTo = findViewById<RelativeLayout>(R.id.relTo)
        relTo.setOnClickListener { displaySearchCountries(2) }
        val adultQty = findViewById<TextView>(R.id.tvwAdultQty)
        adultQty.setText(nAdult.toString())

        // Acts only when switching from one way. roundTripOnClicked runs while isRoundtrip is
        // still false, so its guard lets the indicator animate; the return date is not reset here.
        findViewById<RelativeLayout>(R.id.btnRoundTrip).setOnClickListener {
            if (flightType == Enums.FLIGHT_TYPE.ONE_WAY) {
                //set flight type ROUND TRIP
                roundTripOnClicked()
                flightType = Enums.FLIGHT_TYPE.ROUND_TRIP
                tripType = "R"
                setDateDepartureAndReturn()
                changeFlightCardView("ROUND_TRIP", findViewById(R.id.cardDeparture), findViewById(R.id.cardReturn))
                isRoundtrip = true
                FlyAkeedApp.getInstance()?.isRoundTrip = true
            }
        }

        // Acts only when switching from round trip. The return is reset to departure plus seven
        // days, so a later switch back to round trip starts from a valid return date.
        findViewById<RelativeLayout>(R.id.btnOneWay).setOnClickListener {
            if (flightType == Enums.FLIGHT_TYPE.ROUND_TRIP) {
                //set flight type ONE WAY
                oneWayOnClicked()
                flightType = Enums.FLIGHT_TYPE.ONE_WAY
                tripType = "O"
                calendarReturn.time = calendarDeparture.time
                calendarReturn.add(Calendar.DATE, 7)
                setDateDepartureAndReturn()
                changeFlightCardView("ONE_WAY", findViewById(R.id.cardDeparture), findViewById(R.id.cardReturn))
                isRoundtrip = false
                FlyAkeedApp.getInstance()?.isRoundTrip = false
            }
        }

        //REVERSE FLIGHTS
        findViewById<ImageButton>(R.id.btnSwitchRoutes).setOnClickListener {

            // Swaps by serialising the current objects and parsing them back in reverse order,
            // which also runs the slide animation; nothing happens until both sides are set.
            if ((countryFrom != null) && (countryTo != null)) {

                populateFlightRoute(
                    gson.toJson(countryTo),
                    gson.toJson(countryFrom),
                    true
                )
            }
        }

        findViewById<RelativeLayout>(R.id.relDepart)
            .setOnClickListener {
                // Hides any open keyboard before the date dialog appears.
                val view = currentFocus
                view?.let { v ->
                    val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.hideSoftInputFromWindow(v.windowToken, 0)
                }

                // The date dialogs open only when SystemLib.isTripAvailable allows it for the
                // application context.
                if (SystemLib.isTripAvailable(applicationContext)) {
                    // getDepartDate passes the current time as the dialog's second calendar.
                    val departureDialog =
                        getDepartDate(calendarDeparture)
                    departureDialog.attachLifecycle(this@SearchFlightActivity)
                    // A picked date updates the labels and resets the return to seven days later.
                    // A departure before today switches to one way through setReturnDate(true),
                    // and the labels are then redrawn.
                    departureDialog.onDateChange = {
                        if (it != null) {
                            calendarDeparture = it
                            findViewById<TextView>(R.id.tvwDateDeparture).text =
                                calendarDeparture.getDisplayName(
                                    Calendar.DATE,
                                    Calendar.LONG,
                                    Locale.getDefault()
                                )
                            findViewById<TextView>(R.id.tvwMonthDeparture).text =
                                calendarDeparture.getDisplayName(
                                    Calendar.MONTH,
                                    Calendar.LONG,
                                    Locale.getDefault()
                                )
                            // Holds the picked date as year-month-day for the parse below.
                            // Calendar.MONTH is zero-based, hence the + 1; the parts are not
                            // zero-padded, which the numeric yyyy-MM-dd parse still reads.
                            findViewById<TextView>(R.id.timeCorrelation).text =
                                calendarDeparture.get(Calendar.YEAR).toString() + "-" + (calendarDeparture.get(
                                    Calendar.MONTH
                                ) + 1).toString() + "-" + calendarDeparture.get(Calendar.DATE).toString()
                            // Keeps the return seven days after the new departure, replacing any
                            // return picked earlier.
                            calendarReturn.time = calendarDeparture.time
                            calendarReturn.add(Calendar.DATE, 7)

                            val DATE_FORMAT = "yyyy-MM-dd"
                            val sdf = SimpleDateFormat(DATE_FORMAT)
                            val todayDate = Date()
                            val departureDate = Date()
                            try {
                                val formattedDepartureDate: java.util.Date =
                                    sdf.parse(
                                        findViewById<TextView>(R.id.timeCorrelation)
                                            .getText() as String
                                    )
                                departureDate.time = formattedDepartureDate.getTime()

                                // days from today until the departure date
                                val nDays = ChronoUnit.DAYS.between(
                                    SystemLib.localDateConverter(todayDate),
                                    SystemLib.localDateConverter(departureDate)
                                )

                                // ChronoUnit.DAYS counts whole days between the two local dates,
                                // so a departure earlier today gives 0 and stays; only a negative
                                // count switches to one way.
                                if (nDays < 0) {
                                    setReturnDate(true)
                                }
                                setDateDepartureAndReturn()
                            } catch (e: ParseException) {
                                e.printStackTrace()
                            }
                            // The onDateChange lambda must return Unit.
                            Unit
                        }else{
                            // Without a picked date, the departure already in the hidden label is
                            // checked again against today with the same rule.
                            val DATE_FORMAT = "yyyy-MM-dd"
                            val sdf = SimpleDateFormat(DATE_FORMAT)
                            val todayDate = Date()
                            val departureDate = Date()
                            val formattedDepartureDate: java.util.Date =
                                sdf.parse(

                                    findViewById<TextView>(R.id.timeCorrelation)
                                        .getText() as String
                                )
                            departureDate.setTime(formattedDepartureDate.time)

                            // days from today until the departure date
                            val nDays = ChronoUnit.DAYS.between(
                                SystemLib.localDateConverter(todayDate),
                                SystemLib.localDateConverter(departureDate)
                            )

                            if (nDays < 0) {
                                setReturnDate(true)
                            }
                            setDateDepartureAndReturn()
                        }
                    }
                    departureDialog.show(
                        supportFragmentManager,
                        "com.syribex.wcflyakeed.RETURNAL"
                    )
                }
            }

        //RETURNAL
        findViewById<RelativeLayout>(R.id.relReturn)
            .setOnClickListener {
                val view = currentFocus
                view?.let { v ->
                    val imm =
                        getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.hideSoftInputFromWindow(v.windowToken, 0)
                }

                if (SystemLib.isTripAvailable(applicationContext)) {
                    val returnalDialog =
                        getReturn(
                            calendarReturn, calendarDeparture
                        )
                    returnalDialog.attachLifecycle(this@SearchFlightActivity)
                    // A picked return switches to round trip through setReturnDate(false) before
                    // replacing calendarReturn, so the listener's own date handling cannot
                    // overwrite the new choice. Dismissing without a date switches to one way.
                    returnalDialog.onDateChange = { it ->
                        if (it != null) {
                            setReturnDate(false)
                            calendarReturn = it
                            findViewById<TextView>(R.id.tvwReturnDate).text =
                                calendarReturn.getDisplayName(
                                    Calendar.DATE,
                                    Calendar.LONG,
                                    Locale.getDefault()
                                )
                            findViewById<TextView>(R.id.tvwMonthReturn).text =
                                calendarReturn.getDisplayName(
                                    Calendar.MONTH,
                                    Calendar.LONG,
                                    Locale.getDefault()
                                )
                            setDateDepartureAndReturn()
                        }else{
                            setReturnDate(true)
                        }
                        Unit
                    }
                    returnalDialog.show(
                        supportFragmentManager,
                        "com.syribex.wcflyakeed.RETURNAL"
                    )
                }
            }

        //CABIN ONCLICK
        findViewById<RelativeLayout>(R.id.relEconomy)
            .setOnClickListener {

                // Tapping the selected economy row toggles the flag off, finds no cabin left and
                // turns it back on, so a cabin can be changed but never cleared. Selecting economy
                // always clears the other two.
                isEconomy = !isEconomy
                if (!isBusiness && !isFirstClass && !isEconomy) {
                    isEconomy = true
                }
                isBusiness = false
                isFirstClass = false
                updateCabinColor()
            }
        findViewById<RelativeLayout>(R.id.relBusiness)
            .setOnClickListener {

                // Same rule as economy: business stays on when tapped twice, and choosing it
                // clears economy and first.
                isBusiness = !isBusiness

                if (!isBusiness && !isFirstClass && !isEconomy) {
                    isBusiness = true
                }
                isEconomy = false
                isFirstClass = false
                updateCabinColor()
            }
        findViewById<RelativeLayout>(R.id.relFirstClass)
            .setOnClickListener {

                // Same rule again for first class.
                isFirstClass = !isFirstClass
                if (!isBusiness && !isFirstClass && !isEconomy) {
                    isFirstClass = true
                }
                isEconomy = false
                isBusiness = false
                updateCabinColor()
            }

        //GO TO SEARCH PAGE
        findViewById<Button>(R.id.btnSearch).setOnClickListener {

            searchFlights()
        }

        // GO TO SEARCH FLIGHTS FOR CHANGE REQUEST
        findViewById<Button>(R.id.btnSearchFlightsChangeReq).setOnClickListener {

            searchFlights()
        }

        findViewById<Button>(R.id.btnWaitlist).setOnClickListener {
            goToWaitlistPreferencePage()
        }

        findViewById<RelativeLayout>(R.id.relAdult).setOnClickListener(passengerOnClick)
        findViewById<RelativeLayout>(R.id.relChild).setOnClickListener(passengerOnClick)
        findViewById<RelativeLayout>(R.id.relInfant).setOnClickListener(passengerOnClick)

        // Selects economy as the starting cabin; at this point no cabin is on, so the toggle turns
        // economy on.
        findViewById<RelativeLayout>(R.id.relEconomy).callOnClick()

        // The app-wide business flag starts off for every new search screen; only the switch
        // listener turns it on.
        FlyAkeedApp.getInstance()?.isBusinessTripFlight = false
        findViewById<Switch>(R.id.switchBusinessTrip).setOnCheckedChangeListener(
            object : CompoundButton.OnCheckedChangeListener {
                override fun onCheckedChanged(
                    buttonView: CompoundButton?,
                    isChecked: Boolean
                ) {
                    // The switch drives the app-wide business flag and the expand or collapse
                    // animation of the company and purpose section.
                    if (isValidBusinessTripPassenger) {
                        FlyAkeedApp.getInstance()?.isBusinessTripFlight = isChecked
                        showOrHideCompanyAndPurpose(isChecked)
                    } else {
                        FlyAkeedApp.getInstance()?.isBusinessTripFlight = false
                        showOrHideCompanyAndPurpose(false)
                    }
                }

            })
        // Tapping the row flips the switch, which runs the listener above; nothing happens when
        // the passenger is not allowed a business trip.
        findViewById<RelativeLayout>(R.id.relBusinessTrip).setOnClickListener {
            if (isValidBusinessTripPassenger) {
                findViewById<Switch>(R.id.switchBusinessTrip).isChecked =
                    !findViewById<Switch>(R.id.switchBusinessTrip).isChecked
            }
        }
        // Runs after every listener exists, because restoring clicks the trip and cabin buttons.
        if (isRestoreFlightSearch) {
            restoreFlightSearch()
        }
        // When a nearby-airport country was saved, its route from SystemLib.hmCountries becomes
        // the origin, overriding the default and bundle origin; an unknown key gives a null
        // origin.
        val strCountry =
            getSharedPreferences(
                getString(R.string.SHARED_PREF),
                Context.MODE_PRIVATE
            )
                .getString(
                    getString(R.string.PREF_NEARBY_AIRPORT_COUNTRY),
                    ""
                )
        if (strCountry!="") {
            countryFrom = SystemLib.hmCountries.get(strCountry)
            FlyAkeedApp.getInstance()?.countryRouteFrom = countryFrom
            findViewById<TextView>(R.id.tvwFrom).text = countryFrom?.code
            findViewById<TextView>(R.id.tvwAirlineFrom).text = countryFrom?.getAddress()
            findViewById<TextView>(R.id.tvwFrom).setTextColor(ContextCompat.getColor(activity, R.color.colorPrimary))
            findViewById<TextView>(R.id.tvwAirlineFrom).setTextColor(ContextCompat.getColor(activity, R.color.secondary_text))
        }
        // Lays out the date cards in their round-trip arrangement.
        changeFlightCardView("INITIAL", findViewById(R.id.cardDeparture), findViewById(R.id.cardReturn))
        // These four actions reach the receiver while the activity exists; onDestroy unregisters
        // it.
        val filter = IntentFilter()
        filter.addAction(getString(R.string.RECEIVER_FINISH_SEARCH_ROUTES))
        filter.addAction(getString(R.string.RECEIVE_DYNAMIC_LINK))
        filter.addAction(getString(R.string.RECEIVE_DYNAMIC_LINK_CLOSE_SEARCH))
        filter.addAction(AppSockets.LISTEN_PURPOSE_OF_FLIGHT_ACTION)
        registerReceiver(broadcastReceiver, filter)
        // The screen starts as round trip, so the app-wide flag is set to match before the date
        // labels are drawn.
        FlyAkeedApp.getInstance()?.isRoundTrip = true
        setDateDepartureAndReturn()

        /*****************
        CHANGE REQUEST PAGE
         *****************/

        if (isChangeRequestSearch && bundle != null) {
            // Change-request mode hides route editing, the trip buttons, the search buttons, the
            // business card and the passenger card. It shows a read-only route summary with its
            // own search button, so only dates and cabin stay editable.
            cardFlightRoute.visibility = View.GONE
            lnrButtons.visibility = View.GONE
            lnrSearchButtons.visibility = View.GONE

            cardBusinessTrip.visibility = View.GONE
            cardPassengersNumber.visibility = View.GONE
            cardFlightrouteChangeRequest.visibility = View.VISIBLE
            btnSearchFlightsChangeReq.visibility = View.VISIBLE

            tvwTitleMain.text = getString(R.string.change_booking)

            //get flight details

            val strFromCode = bundle.getString("CHANGE_REQ_FROM", "")
            val strToCode = bundle.getString("CHANGE_REQ_TO", "")
            // True means the booking was round trip; onEnterAnimationComplete clicks the one-way
            // button when it is false.
            isRoundtripChangeRequest = bundle.getBoolean("CHANGE_REQ_FLIGHTTYPE", false)
            val strCabin = bundle.getString("CHANGE_REQ_CLASS", "E")
            val strDeparturaDate = bundle.getString("CHANGE_REQ_DEPDATE", "")
            val strReturnDate = bundle.getString("CHANGE_REQ_RETDATE", "")
            strAirlineIataForChangeReq = bundle.getString("CHANGE_REQ_AIRLINE", "")

            findViewById<TextView>(R.id.tvwCityFromChangeReq).text = bundle.getString("CHANGE_REQ_FROM_CITY", "")
            findViewById<TextView>(R.id.tvwCityToChangeReq).text = bundle.getString("CHANGE_REQ_TO_CITY", "")
            findViewById<TextView>(R.id.tvwRouteFromChangeReq).text = strFromCode
            findViewById<TextView>(R.id.tvwRouteToChangeReq).text = strToCode

            var from: CountryRoute? = null
            var to: CountryRoute? = null

            // Routes are matched by exact airport code. An unmatched code leaves the origin or
            // destination set by earlier setup while the summary still shows the code from the
            // bundle.
            from = FlyAkeedApp.getInstance()?.getAllRoutesList()?.find { TextUtils.equals(strFromCode, it.code) }
            to = FlyAkeedApp.getInstance()?.getAllRoutesList()?.find { TextUtils.equals(strToCode, it.code) }

            if (from != null) {
                countryFrom = from
                findViewById<TextView>(R.id.tvwCityFullFrom).text = SystemLib.toTitleCase(from.getAddress())
            }
            if (to != null) {
                findViewById<TextView>(R.id.tvwCityFullTo).text = to.getAddress()
                countryTo = to
            }
            // A one-way booking gets the one-way icon; round trip keeps the icon from the layout.
            if (!isRoundtripChangeRequest) {
                findViewById<ImageView>(R.id.imgFlightTypeChangeRequest).setImageDrawable(
                    ContextCompat.getDrawable(activity, R.mipmap.ic_oneway)
                )
            }
            nAdult = bundle.getInt("CHANGE_REQ_ADULT", 1)
            nChild = bundle.getInt("CHANGE_REQ_CHILD", 0)
            nInfant = bundle.getInt("CHANGE_REQ_INFANTS", 0)
            var strPassengerInfo = ""
            // Builds the summary from resource labels, with singular or plural chosen by count.
            // For example 2 adults, 1 child and 0 infants gives "2" with the plural adult label,
            // then ", 1" with the singular child label; zero children or infants are left out.
            if (nAdult>1) {
                strPassengerInfo = "${nAdult.toString()} ${getString(R.string.adults)}"
            } else {
                strPassengerInfo = "${nAdult.toString()} ${getString(R.string.adult)}"
            }
            if (nChild>1) {
                strPassengerInfo = "$strPassengerInfo, ${nChild.toString()} ${getString(R.string.children)}"
            } else if (nChild == 1) {
                strPassengerInfo = "$strPassengerInfo, ${nChild.toString()} ${getString(R.string.child)}"
            }

            if (nInfant>1) {
                strPassengerInfo = "$strPassengerInfo, ${nInfant.toString()} ${getString(R.string.infants)}"
            } else if (nInfant == 1) {
                strPassengerInfo = "$strPassengerInfo, ${nInfant.toString()} ${getString(R.string.infant)}"
            }

            findViewById<TextView>(R.id.tvwSelectedPassengerCount).text = strPassengerInfo

            // set default cabin

            isEconomy = true
            isBusiness = false
            isFirstClass = false

            // Economy is the starting cabin. A missing value or the literal string "false" keeps
            // it, and an unknown code maps to economy through the ?: fallback.
            if (!TextUtils.isEmpty(strCabin) && !TextUtils.equals(strCabin, "false")) {
                val cabinType: Enums.CABINS =
                    SystemLib.getCabin(strCabin) ?: Enums.CABINS.ECONOMY
                // Business disables economy, and first disables economy and business, so the
                // change cannot move to a lower cabin. updateCabinColor applies both the selection
                // and the disabled state.
                when (cabinType) {
                    Enums.CABINS.BUSINESS -> {
                        isEconomy = false
                        isBusiness = true
                        isFirstClass = false

                        isEconomyDisabled = true
                        isBusinessDisabled = false
                    }
                    Enums.CABINS.FIRST_CLASS -> {
                        isEconomy = false
                        isBusiness = false
                        isFirstClass = true

                        isEconomyDisabled = true
                        isBusinessDisabled = true
                    }
                    else -> {

                    }
                }
                updateCabinColor()
            }

            //set dates

            if (!TextUtils.isEmpty(strDeparturaDate)) {
                // The booked departure is used only if it is not before now. A date of today
                // parses to midnight, which is before now, so it keeps the default departure,
                // which already falls on today.
                val DATE_FORMAT = "yyyy-MM-dd"
                val sdf = SimpleDateFormat(DATE_FORMAT)
                val todayDate = Date()
                val departureDate = Date()
                val formattedDepartureDate: java.util.Date =
                    sdf.parse(strDeparturaDate)
                departureDate.time = formattedDepartureDate.time
                if (!departureDate.before(todayDate) || (departureDate == todayDate)) {
                    calendarDeparture.timeInMillis = departureDate.time
                }
            }

            // return date defaults to a week after the departure date
            calendarReturn.timeInMillis = calendarDeparture.timeInMillis
            calendarReturn.add(Calendar.DATE, 7)

            // The booked return is used only while round trip is active and it is later than the
            // departure chosen above; otherwise the seven-day default stays.
            if (!TextUtils.isEmpty(strReturnDate) && isRoundtrip) {
                val DATE_FORMAT = "yyyy-MM-dd"
                val sdf = SimpleDateFormat(DATE_FORMAT)
                val returnDate = Date()
                val formattedReturnDate: java.util.Date =
                    sdf.parse(strReturnDate)
                returnDate.time = formattedReturnDate.time
                if (returnDate.after(calendarDeparture.getTime())) {
                    calendarReturn.timeInMillis = returnDate.time
                }
            }
            // Redraws the labels with the dates taken from the booking.
            setDateDepartureAndReturn()
        }

    }

    /**
     * A new intent clears the prefilled flag so its extras are applied. getIntent() is not
     * replaced here, so later code reading the activity intent still sees the first one.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        Log.e(TAG, "onNewIntent")
        intent?.let {
            isFlightSearchDataPrefilled = false
            getDataParamsFromIntent(it)
        }
    }

    /**
     * Checks the form in order and stops at the first failure with a message: automatic time,
     * return order, origin, destination, passengers, cabin. It then prepares the progress header,
     * stores the search, checks connectivity, updates the business cache, logs and sends the
     * request.
     */
    private fun searchFlights() {

        val _this = this@SearchFlightActivity

        // Searching requires automatic date and time; otherwise a dialog offers the date settings
        // and nothing else happens.
        if (!SystemLib.isTimeAutomatic(_this)) {
            SystemLib.displayMessage(_this, "",
                getString(R.string.auto_date_time_not_set), getString(R.string.go_to_settings), DialogInterface.OnClickListener { dialog, _ ->
                    dialog.dismiss()
                    startActivity(Intent(Settings.ACTION_DATE_SETTINGS))
                }, false)
            return
        }

        val departureDate = calendarDeparture.time
        val returnDate = calendarReturn.time

        // Only round trips are checked; a one-way search ignores the return calendar even when it
        // is earlier.
        if (flightType == ROUND_TRIP && returnDate.before(departureDate)) {
            SystemLib.showSnackBarError(activity_search_flight,
                getString(R.string.invalid_return_date), Snackbar.LENGTH_LONG)
            return
        }

        if (countryFrom == null) {
            SystemLib.showSnackBarError(activity_search_flight,
                getString(R.string.invalid_country_from), Snackbar.LENGTH_LONG)
            return
        }

        if (countryTo == null) {
            SystemLib.showSnackBarError(activity_search_flight,
                getString(R.string.invalid_country_to), Snackbar.LENGTH_LONG)
            return
        }

        // Invalid counts, such as more infants than adults or more than nine passengers, stop the
        // search with a message from validatePassengers.
        if (!validatePassengers(nAdult, nChild, nInfant))
            return

        if (!validateCabins())
            return

        // RESET FLAGS
        isFound = false
        hasNoFlightsFound = false
        isResultAnimationDisplayed = false

        // SHOW PROGRESS

        tvwSearchingFlightsLabel.text = getString(R.string.searching_flights)

        // The progress header shows a round-trip or one-way icon and the travel dates, formatted
        // for English or Arabic.
        if (flightType == ROUND_TRIP)
            imgPlaneDepart.setImageDrawable(ContextCompat.getDrawable(_this, R.drawable.ic_roundtrip_gray))
        else
            imgPlaneDepart.setImageDrawable(ContextCompat.getDrawable(_this, R.mipmap.ic_oneway))

        if (FlyAkeedApp.instance?.isEnglish() == true) {
            if (flightType == ROUND_TRIP)
                tvwFlightDates.text = SystemLib.dateFormatter6_en.format(calendarDeparture.time) + " - " + SystemLib.dateFormatter6_en.format(calendarReturn.time)
            else
                tvwFlightDates.text = SystemLib.dateFormatter6_en.format(calendarDeparture.time) + ""
        } else {
            if (flightType == ROUND_TRIP)
                tvwFlightDates.text = SystemLib.dateFormatter6Ar(calendarDeparture.time) + " - " + SystemLib.dateFormatter6Ar(calendarReturn.time)
            else
                tvwFlightDates.text = SystemLib.dateFormatter6Ar(calendarDeparture.time) + ""
        }

        tvwCityFrom.text = countryFrom?.code
        // A route with is_sub "0" is shown as all airports; getAllFlightLists sends city_search=1
        // for the same routes.
        if (countryFrom?.is_sub == "0")
            tvwCityFullFrom.text = getString(R.string.all_airports)
        else
            tvwCityFullFrom.text = SystemLib.toTitleCase(countryFrom?.getAddress())

        tvwCityTo.text = countryTo?.code
        if (countryTo?.is_sub == "0")
            tvwCityFullTo.text = getString(R.string.all_airports)
        else
            tvwCityFullTo.text = SystemLib.toTitleCase(countryTo?.getAddress())

        // Save the current search
        storeFlightSearch()

        // The search is stored before connectivity is checked, so even an offline attempt becomes
        // the cached search for the next visit.
        if (!checkInternet()) {   // If there are unstable connection
            SystemLib.showSnackBarError(activity_search_flight,
                getString(R.string.unstable_conn), Snackbar.LENGTH_SHORT)
            return
        }

        // With the business switch on, the chosen company and purpose are cached. Otherwise the
        // cached purpose policies and the cached company and purpose are deleted.
        if (switchBusinessTrip.isChecked)
            FlyAkeedApp.instance?.saveCacheCompanyAndPurposeSelected(corpSelected, purposeSelected)
        else {
            FlyAkeedApp.instance?.deletePoliciesForPurposeOfTravel()
            FlyAkeedApp.instance?.deleteCachedCompanyAndPurposeSelected()
        }
        // The analytics event is logged before the network request starts, so it records attempts
        // and not results.
        logFirebaseSearchFlight(false)
        getAllFlightLists()

    }

    /**
     * Runs the same checks as searchFlights, except connectivity is checked before passengers and
     * cabin. It then stores the search and opens the waitlist preference screen without any
     * network request here.
     */
    private fun goToWaitlistPreferencePage() {

        val _this = this@SearchFlightActivity
        if (!SystemLib.isTimeAutomatic(_this)) {
            SystemLib.displayMessage(_this, "",
                getString(R.string.auto_date_time_not_set), getString(R.string.go_to_settings), DialogInterface.OnClickListener { dialog, _ ->
                    dialog.dismiss()
                    startActivity(Intent(Settings.ACTION_DATE_SETTINGS))
                }, false)
            return
        }

        val departureDate = calendarDeparture.time
        val returnDate = calendarReturn.time

        if (flightType == ROUND_TRIP && returnDate.before(departureDate)) {
            SystemLib.showSnackBarError(activity_search_flight,
                getString(R.string.invalid_return_date), Snackbar.LENGTH_LONG)
            return
        }

        if (countryFrom == null) {
            SystemLib.showSnackBarError(activity_search_flight,
                getString(R.string.invalid_country_from), Snackbar.LENGTH_LONG)
            return
        }

        if (countryTo == null) {
            SystemLib.showSnackBarError(activity_search_flight,
                getString(R.string.invalid_country_to), Snackbar.LENGTH_LONG)
            return
        }

        if (!checkInternet()) {   // If there are unstable connection
            SystemLib.showSnackBarError(activity_search_flight,
                getString(R.string.unstable_conn), Snackbar.LENGTH_SHORT)
            return
        }

        if (!validatePassengers(nAdult, nChild, nInfant))
            return

        if (!validateCabins())
            return

        // Save the current search
        storeFlightSearch()

        logFirebaseSearchFlight(true)

        // Only caches the business selection; unlike searchFlights, an unchecked switch leaves
        // earlier caches in place.
        if (switchBusinessTrip.isChecked) {
            FlyAkeedApp.instance?.saveCacheCompanyAndPurposeSelected(corpSelected, purposeSelected)
        }

        // NO_FLIGHTS_FOUND passes whether the last search on this screen found nothing.
        val intent = Intent(_this, QuickPreferenceActivity::class.java)
        intent.putExtra("NO_FLIGHTS_FOUND", hasNoFlightsFound)
        startActivity(intent)
    }

    /**
     * Applies the search cached in FlyAkeedApp and preferences, at most once: route, dates, trip
     * type, passengers, cabin and the business selection. It is used when no link data applies.
     */
    private fun setCachedSearchPreference() {
        if (!isLocalCacheFlightPrefAreFilled) {
            val app = FlyAkeedApp.getInstance()
            // The cached route replaces the current one only when both sides were cached.
            if (app?.countryRouteFrom != null && app.countryRouteTo != null) {
                val sCountryFrom = gson.toJson(app.countryRouteFrom)
                val sCountryTo = gson.toJson(app.countryRouteTo)
                populateFlightRoute(sCountryFrom, sCountryTo, false)
            }
            // Load Dates
            var cacheDepartureDateMilli = app?.departureDate?.timeInMillis ?: 0L
            var cacheReturnDateMilli = app?.returnDate?.timeInMillis ?: 0L
            // Cached dates apply only when both were stored. A past cached departure is skipped,
            // and a cached return before now or before the (possibly updated) departure is
            // skipped. For example, a departure cached for yesterday leaves today's default in
            // place.
            if (cacheDepartureDateMilli > 0 && cacheReturnDateMilli > 0) {
                val calNow = Calendar.getInstance(Locale.ENGLISH)
                val calDepartureCache = Calendar.getInstance(Locale.ENGLISH)
                val calReturnCache = Calendar.getInstance(Locale.ENGLISH)
                calDepartureCache.timeInMillis = app?.departureDate?.timeInMillis ?: calDepartureCache.timeInMillis
                calReturnCache.timeInMillis = app?.returnDate?.timeInMillis ?: calReturnCache.timeInMillis
                if (!calDepartureCache.before(calendarDeparture) && !calDepartureCache.before(calNow)) {
                    calendarDeparture.timeInMillis = calDepartureCache.timeInMillis
                }
                if (!calReturnCache.before(calNow) && !calReturnCache.before(calendarDeparture)) {
                    cacheReturnDateMilli = app?.returnDate?.timeInMillis ?: 0L
                    calendarReturn.timeInMillis = cacheReturnDateMilli
                }
                setDateDepartureAndReturn()
            }
            // Flight Type
            val bOneWay =
                sharedPreferences.getString(getString(R.string.PREF_SEARCH_FLIGHT_TYPE), "R")
            if (!TextUtils.isEmpty(bOneWay)) {
                if (bOneWay.equals("O", ignoreCase = false)) {
                    findViewById<RelativeLayout>(R.id.btnOneWay).callOnClick()
                }
            }
            // Passengers Qty
            nAdult = app?.numOfAdults ?: 0
            nChild = app?.numOfChildren ?: 0
            nInfant = app?.numOfInfants ?: 0
            findViewById<TextView>(R.id.tvwAdultQty).setText(nAdult.toString())
            findViewById<TextView>(R.id.tvwChildQty).setText(nChild.toString())
            findViewById<TextView>(R.id.tvwInfantQty).setText(nInfant.toString())

            // Cabin Selected
            if (!TextUtils.isEmpty(app?.selectedCabins)) {
                // Clicking a cabin row always leaves that cabin selected, even if it already was,
                // because each listener forces its own cabin on when no other is set.
                when (app?.selectedCabins?.uppercase(Locale.ENGLISH)) {
                    "E" -> findViewById<RelativeLayout>(R.id.relEconomy).callOnClick()
                    "F" -> findViewById<RelativeLayout>(R.id.relFirstClass).callOnClick()
                    "B" -> findViewById<RelativeLayout>(R.id.relBusiness).callOnClick()
                    else -> findViewById<RelativeLayout>(R.id.relEconomy).callOnClick()
                }
            }

            // Business Trip
            if (isValidBusinessTripPassenger) {
                // The business selection is restored only for logged users who left the switch on.
                // setCorporateSelectedDetails resets the purpose to the company's first one, so
                // the cached purpose is applied after it by matching its _id in that company's
                // list.
                val isPrefBusinessTripChecked = sharedPreferences.getBoolean(
                    getString(R.string.PREF_SEARCH_IS_BUSINESS),
                    false
                )
                if (FlyAkeedApp.getInstance()?.isUserLogged == true) {
                    if (isPrefBusinessTripChecked) {
                        if (!findViewById<Switch>(R.id.switchBusinessTrip).isChecked) {
                            findViewById<Switch>(R.id.switchBusinessTrip).isChecked = true
                            FlyAkeedApp.getInstance()?.isBusinessTripFlight = true
                            showOrHideCompanyAndPurpose(true)
                        }
                        val companySelected = FlyAkeedApp.getInstance()?.cacheCompanySelected
                        val cachePurposeSelected =
                            FlyAkeedApp.getInstance()?.cachePurposeOfFlightSelected

                        if (companySelected != null) {
                            corpSelected = companySelected
                            setCorporateSelectedDetails(companySelected)
                            if (cachePurposeSelected != null) {
                                val corpPurposeData = corpSelected?.business_purpose_type?.
                                    firstOrNull { it._id == cachePurposeSelected._id }
                                if (corpPurposeData != null) {
                                    purposeSelected = corpPurposeData
                                    findViewById<TextView>(R.id.tvwPurposeSelected).setText(
                                        purposeSelected?.name)
                                }
                            }
                        }
                    }
                }
            }
            else {
                // A passenger not allowed a business trip gets the switch unchecked and disabled.
                disableBusinessTypeSwitch()
            }
            // Marked done even when nothing was cached, so later calls do nothing.
            isLocalCacheFlightPrefAreFilled = true
        }
    }

    /**
     * Shows the business card only for a logged user with at least one corporate account. It
     * defaults to the first account when none is chosen; the company picker and its arrow appear
     * only with more than one account.
     */
    private fun displayBusinessTripOtpion() {
        if (FlyAkeedApp.getInstance()?.isUserLogged == true) {
            if (loggedUser != null) {
                val arrCorpAccount = loggedUser?.userProfile?.data?.corp_accounts
                // any { true } is true for any non-empty list.
                if (arrCorpAccount != null && arrCorpAccount.any {true}) {
                    if (corpSelected == null) {
                        corpSelected = arrCorpAccount[0]
                    }

                    findViewById<CardView>(R.id.cardBusinessTrip).setVisibility(View.VISIBLE)
                    findViewById<ImageView>(R.id.imgCorpArrow).setVisibility(View.INVISIBLE)

                    setCorporateSelectedDetails(corpSelected)
                    val corpAccountSize = loggedUser?.userProfile?.data?.corp_accounts?.size?: 0
                    if (corpAccountSize > 1) {
                        findViewById<ImageView>(R.id.imgCorpArrow).setVisibility(View.VISIBLE)
                        findViewById<RelativeLayout>(R.id.relCompanySelection).setOnClickListener(View.OnClickListener {
                            displayCorporateSelectionDialog(loggedUser?.userProfile?.data?.corp_accounts)
                        })
                    }
                }
            }
        }
    }

    /**
     * Fetches the profile without waiting. On success it picks the default card, stores the
     * matching currency, saves the user and refreshes the business card. With isUpdateCostCenters
     * and a chosen company, it re-reads that company by corp_id and opens the purpose dialog.
     */
    private fun getUserProfile(isUpdateCostCenters: Boolean) {
        val profileResponse = FlyAkeedApp.getInstance()?.api
                ?.getUserProfile(loggedUser?.token, FlyAkeedApp.getInstance()?.defaultLang)
        profileResponse?.enqueue(object : Callback<UserProfile> {

            // Failures are only logged; the screen keeps the profile it had.
            override fun onFailure(call: Call<UserProfile>, t: Throwable) {
                Log.e("UserProfile", SystemLib.generateFailureErrorMessage(t,
                        getString(R.string.unstable_conn),
                        getString(R.string.unable_to_process_request), "MoreFragment"))
            }

            override fun onResponse(call: Call<UserProfile>, response: Response<UserProfile>) {
                val responseBody = response.body()
                if (!response.isSuccessful || responseBody == null) {
                    return
                }

                //Get the credit card object.
                for (card in responseBody.data.cc_list) {
                    // The first card whose credit_cardid equals default_cc becomes
                    // defaultCreditCard; with no match the field is left unset.
                    if (responseBody.data.default_cc != null && responseBody.data.default_cc == card.credit_cardid) {
                        responseBody.data.defaultCreditCard = card
                        break
                    }
                }
                FlyAkeedApp.getInstance()?.apply {
                    if (isUserLogged == true) {
                        this@SearchFlightActivity.loggedUser?.userProfile = responseBody
                        /**
                         * Update currency code or preference.
                         */
                        val prefEditor = getSharedPreferences("FLYAKEED_SHARED_PREF", Context.MODE_PRIVATE)?.edit()
                        for (currency in SystemLib.lstCurrencies) {
                            if (currency != null && currency.code == responseBody.data.currency.uppercase(Locale.ENGLISH)) {
                                prefEditor?.putString("PREF_CURRENCY_JSON", Gson().toJson(currency))?.apply()
                                break
                            }
                        }
                        // Saving and then reading back makes this activity hold the same user
                        // object the app stores.
                        FlyAkeedApp.getInstance()?.saveLoggedUser(this@SearchFlightActivity.loggedUser)
                        this@SearchFlightActivity.loggedUser = FlyAkeedApp.getInstance()?.loggedUser
                        displayBusinessTripOtpion()
                        //Update cost centers, if corporate account is selected.
                        if (isUpdateCostCenters && corpSelected != null) {
                            // The fresh profile's account with the same corp_id replaces the
                            // chosen one, so the purpose dialog shows the server's current
                            // purposes.
                            if (responseBody.data.corp_accounts != null &&
                                    responseBody.data.corp_accounts.isNotEmpty()) {
                                //iterate and validate whether our remote changed.
                                var corpSelectedInner: UserProfile.CorpAccount? = null
                                for (corpItem in responseBody.data.corp_accounts!!) {
                                    if (corpItem.corp_id.equals(corpSelected?.corp_id)) {
                                        corpSelectedInner = corpItem
                                        break
                                    }
                                }
                                if (corpSelectedInner != null) {
                                    //update
                                    corpSelected = corpSelectedInner
                                }
                            }
                            displayCorporatePurposeOfTravelDialog(corpSelected?.business_purpose_type)
                        }
                    }
                }
            }
        })
    }

    /**
     * Places the Corporate and Company Info section onto the UI.
     */
    private fun setCorporateSelectedDetails(companySelected: UserProfile.CorpAccount?) {
        // A null company leaves the section unchanged.
        if (companySelected == null) {
            return
        }
        findViewById<TextView>(R.id.tvwCompanySelected).text = companySelected.commercial_name

        // A logo URL loads through Picasso; an empty one hides the logo view.
        if (!TextUtils.isEmpty(companySelected.logo)) {
            Picasso.get().load(companySelected.logo).into(findViewById<ImageView>(R.id.imgCorporateLogo))
        } else {
            findViewById<ImageView>(R.id.imgCorporateLogo).visibility = View.GONE
        }
        // Choosing a company always resets the purpose: to none when the company has no purposes,
        // otherwise to its first one.
        purposeSelected = null
        findViewById<RelativeLayout>(R.id.relPurposeOfTravel).visibility = View.GONE
        if (companySelected.business_purpose_type != null &&
                companySelected.business_purpose_type.size > 0) {
            purposeSelected = companySelected.business_purpose_type[0]
            findViewById<TextView>(R.id.tvwPurposeSelected).text = purposeSelected?.name
            findViewById<RelativeLayout>(R.id.relPurposeOfTravel).visibility = View.VISIBLE

            // The old click handler is removed first, so a company with one purpose does not keep
            // the picker of a previous company.
            findViewById<RelativeLayout>(R.id.relPurposeOfTravel).setOnClickListener(null)
            //Check if more than one then allow the arrow to be displayed.
            if (companySelected.business_purpose_type.size == 1) {
                // With a single purpose there is nothing to choose, so the arrow is hidden and the
                // row stays inert.
                findViewById<ImageView>(R.id.imgPurposeArrow).visibility = View.GONE
            } else if (companySelected.business_purpose_type.size > 1) {
                findViewById<ImageView>(R.id.imgPurposeArrow).visibility = View.VISIBLE
                // With several purposes the row opens the purpose list for this company and the
                // current purpose; onActivityResult applies the choice.
                findViewById<RelativeLayout>(R.id.relPurposeOfTravel).setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        val intent = Intent(this@SearchFlightActivity, CostCenterListActivity::class.java)
                        intent.putExtra("CORP_SELECTED_ID", companySelected.corp_id)
                        if (purposeSelected != null) {
                            intent.putExtra("PURPOSE_SELECTED_ID", purposeSelected?._id)
                        }
                        startActivityForResult(intent, REQUEST_COST_CENTER_LIST)
                    }
                })
            }
        }
    }

    /**
     * Animate Business Trip Selections.
     */
    private fun showOrHideCompanyAndPurpose(isChecked: Boolean) {
        if (isChecked) {
            // Animates the container's layout height over 300 ms, e.g. 0 to 240 px when the
            // measured height is 240, requesting layout on each frame.
            val valueAnimator = ValueAnimator.ofInt(0, nBreakdownHeightUI)
            valueAnimator.addUpdateListener {
                val value: Int = it?.animatedValue as Int
                val layoutParams = findViewById<LinearLayout>(R.id.relBusinessTripSelections).layoutParams
                layoutParams.height = value
                findViewById<LinearLayout>(R.id.relBusinessTripSelections).layoutParams = layoutParams
                findViewById<LinearLayout>(R.id.relBusinessTripSelections).requestLayout()
            }
            valueAnimator.duration = 300
            valueAnimator.start()
        } else {
            //collapse it.
            val valueAnimator = ValueAnimator.ofInt(nBreakdownHeightUI, 0)
            valueAnimator.addUpdateListener {
                val value: Int = it?.animatedValue as Int
                val layoutParams = findViewById<LinearLayout>(R.id.relBusinessTripSelections).layoutParams
                layoutParams.height = value
                findViewById<LinearLayout>(R.id.relBusinessTripSelections).layoutParams = layoutParams
                findViewById<LinearLayout>(R.id.relBusinessTripSelections).requestLayout()
            }
            valueAnimator.duration = 300
            valueAnimator.start()
        }
    }

    // Pre-fills the search form from link extras; otherwise falls back to the cached search preference.
    private fun prefillFlightSearchData(extrasLink: Bundle) {

        // Link extras carry the whole search as strings. The link branch runs when any of five
        // flags is set; otherwise the cached search is used.
        val isFlightFromDynamicLinks = extrasLink.getBoolean("IS_FROM_DYNAMIC_LINK", false)

        isRedirectToWaitlistPage = extrasLink.getBoolean("IS_REDIRECT_WAITLIST", false)
        isWaitlistExpiring = extrasLink.getBoolean("IS_WAITLIST_EXPIRING", false)
        isWaitlistPriceChanged = extrasLink.getBoolean("IS_WAITLIST_PRICE_CHANGED", false)
        // This flag is read from the activity's intent, not from extrasLink.
        isRedirectToFlightsResult = intent?.getBooleanExtra("IS_REDIRECT_TO_FLIGHTS", false) ?: false


        if (isFlightFromDynamicLinks || isRedirectToWaitlistPage || isWaitlistExpiring || isWaitlistPriceChanged || isRedirectToFlightsResult) {
            val routeFromCode = extrasLink.getString("ROUTE_FROM")
            val routeToCode = extrasLink.getString("ROUTE_TO")
            val flightTripType = extrasLink.getString("FLIGHT_TYPE", "R")
            val departureDate = extrasLink.getString("DEPARTURE_DATE")
            val returnDate = extrasLink.getString("RETURN_DATE")
            val cabinType = extrasLink.getString("CABIN", "E")

            // Counts arrive as strings and default to "0" when absent.
            nAdult = extrasLink.getString("ADULT", "0").toInt()
            nChild = extrasLink.getString("CHILD", "0").toInt()
            nInfant = extrasLink.getString("INFANT", "0").toInt()

            // Recommended flight numbers are kept only for the waitlist-expiring and price-changed
            // cases.
            if(isWaitlistExpiring || isWaitlistPriceChanged){
                recommendedDepFlightNo = extrasLink.getString("FLIGHT_NO", "")
                recommendedRetFlightNo = extrasLink.getString("RET_FLIGHT_NO", "")
            }

            // The parse result is copied into date1 and date2, which are also used for the header
            // labels below.
            var formatter = SimpleDateFormat("yyyy-MM-dd")
            val date1 = Date()
            val date2 = Date()

            // A missing or unreadable date parses to null and takes the 0 fallback.
            date1.time = formatter.parse(departureDate ?: "", ParsePosition(0))?.time ?: 0
            // The departure is written to the calendar and to the app cache; a missing date gives
            // epoch millis 0.
            calendarDeparture.setTimeInMillis(date1.time)
            FlyAkeedApp.getInstance()?.saveDepartureDateInMillis(date1.time)

            // "o" in any case selects one way and leaves the return calendar as the one-way
            // listener set it; any other value selects round trip.
            if (TextUtils.equals(flightTripType.toLowerCase(java.util.Locale.ENGLISH), "o")){
                if(flightType == Enums.FLIGHT_TYPE.ROUND_TRIP){
                    findViewById<RelativeLayout>(R.id.btnOneWay).callOnClick()
                }
            }else {
                if(flightType == Enums.FLIGHT_TYPE.ONE_WAY){
                    findViewById<RelativeLayout>(R.id.btnRoundTrip).callOnClick()
                }
                // The return date from the extras is applied after any switch to round trip.
                date2.time = formatter.parse(returnDate ?: "", ParsePosition(0))?.time ?: 0
                calendarReturn.setTimeInMillis(date2.time)
                FlyAkeedApp.getInstance()?.saveReturnDateInMillis(date2.time)
            }

            // Redraws the date cards after both calendars are set.
            setDateDepartureAndReturn()

            // Unknown cabin codes fall back to economy.
            when(cabinType
                .toUpperCase(java.util.Locale.ENGLISH)){
                "B" ->{
                    findViewById<RelativeLayout>(R.id.relBusiness).callOnClick()
                }
                "F" ->{
                    findViewById<RelativeLayout>(R.id.relFirstClass).callOnClick()
                }
                else ->{
                    findViewById<RelativeLayout>(R.id.relEconomy).callOnClick()
                }
            }
            // Labels show the link counts directly; validation runs only when the search starts.
            findViewById<TextView>(R.id.tvwAdultQty).text = nAdult.toString()
            findViewById<TextView>(R.id.tvwChildQty).text = nChild.toString()
            findViewById<TextView>(R.id.tvwInfantQty).text = nInfant.toString()

            // A city-level route (is_sub "0") with the same code is preferred, then an
            // airport-level one (is_sub "1") whose code matches after trimming. Codes are compared
            // upper-cased in Locale.ENGLISH.
            val routesList = FlyAkeedApp.getInstance()?.getAllRoutesList()
            countryFrom = routesList?.firstOrNull { it.code.toUpperCase(java.util.Locale.ENGLISH) == routeFromCode?.toUpperCase(java.util.Locale.ENGLISH) && it.is_sub == "0"}
            if(countryFrom == null){
                countryFrom = routesList?.firstOrNull { it.code.toUpperCase(java.util.Locale.ENGLISH).trim() == routeFromCode?.toUpperCase(java.util.Locale.ENGLISH) && it.is_sub == "1" }
            }
            countryTo = routesList?.firstOrNull { it.code.toUpperCase(java.util.Locale.ENGLISH) == routeToCode?.toUpperCase(java.util.Locale.ENGLISH) && it.is_sub == "0" }
            if(countryTo == null){
                countryTo = routesList?.firstOrNull { it.code.toUpperCase(java.util.Locale.ENGLISH).trim() == routeToCode?.toUpperCase(java.util.Locale.ENGLISH) && it.is_sub == "1" }
            }

            // A route not in the app's list is looked up by code in Realm and copied field by
            // field into a new CountryRoute; when Realm finds nothing, the copy has null fields
            // but is not null.
            val realmLib = RealmLib(this)

            if(countryFrom == null){
                val tempCountryFrom = realmLib.getCountryByCode(routeFromCode)
                countryFrom = CountryRoute().apply {
                    state = tempCountryFrom?.state
                    is_arabic = tempCountryFrom?.is_arabic
                    lat = tempCountryFrom?.lat
                    lon = tempCountryFrom?.lon
                    code = tempCountryFrom?.code
                    name = tempCountryFrom?.name
                    this.name_ar = tempCountryFrom?.name_ar
                    country = tempCountryFrom?.country
                    country_ar = tempCountryFrom?.country_ar
                    address = tempCountryFrom?.address
                    address_ar = tempCountryFrom?.address_ar
                    sectionLetter = tempCountryFrom?.sectionLetter
                    sectionIndex = tempCountryFrom?.sectionIndex
                }
            }

            if(countryTo == null){
                val tempCountryTo = realmLib.getCountryByCode(routeToCode)
                countryTo = CountryRoute().apply {
                    state = tempCountryTo?.state
                    is_arabic = tempCountryTo?.is_arabic
                    lat = tempCountryTo?.lat
                    lon = tempCountryTo?.lon
                    code = tempCountryTo?.code
                    name = tempCountryTo?.name
                    name_ar = tempCountryTo?.name_ar
                    country = tempCountryTo?.country
                    country_ar = tempCountryTo?.country_ar
                    address = tempCountryTo?.address
                    address_ar = tempCountryTo?.address_ar
                    sectionLetter = tempCountryTo?.sectionLetter
                    sectionIndex = tempCountryTo?.sectionIndex
                }
            }

            // The Realm instance is closed once both lookups are done.
            realmLib.close()

            // The header shows both dates for round trip or only the departure, formatted for
            // English or Arabic.
            if (FlyAkeedApp.getInstance()?.isEnglish() == true) {

                if(flightType == Enums.FLIGHT_TYPE.ROUND_TRIP) {
                    findViewById<TextView>(R.id.tvwFlightDates).text = SystemLib.dateFormatter6_en.format(date1) + " - " + SystemLib.dateFormatter6_en.format(date2)
                }else{
                    findViewById<TextView>(R.id.tvwFlightDates).text = SystemLib.dateFormatter6_en.format(date1).toString()
                }
            }else{
                if(flightType == Enums.FLIGHT_TYPE.ROUND_TRIP) {
                    findViewById<TextView>(R.id.tvwFlightDates).text = SystemLib.dateFormatter6Ar(date1) + " - " + SystemLib.dateFormatter6Ar(date2)
                }else{
                    findViewById<TextView>(R.id.tvwFlightDates).text = SystemLib.dateFormatter6Ar(date1).toString()
                }
            }

            // A found route updates the search labels, the progress header and the app's cached
            // route.
            if (countryFrom != null) {

                findViewById<TextView>(R.id.tvwFrom).text = countryFrom?.code
                findViewById<TextView>(R.id.tvwAirlineFrom).text = countryFrom?.getAddress()
                findViewById<TextView>(R.id.tvwAirlineFrom).setTextColor(ContextCompat.getColor(applicationContext, R.color.secondary_text))
                findViewById<TextView>(R.id.tvwFrom).setTextColor(ContextCompat.getColor(applicationContext, R.color.colorPrimaryDark))

                findViewById<TextView>(R.id.tvwCityFrom).text = countryFrom?.code
                findViewById<TextView>(R.id.tvwCityFullFrom).text = SystemLib.toTitleCase(countryFrom?.getAddress())
                FlyAkeedApp.getInstance()?.countryRouteFrom = countryFrom
            }

            if (countryTo != null) {

                findViewById<TextView>(R.id.tvwTo).text = countryTo?.code
                findViewById<TextView>(R.id.tvwAirlineTo).text = countryTo?.getAddress()
                findViewById<TextView>(R.id.tvwAirlineTo).setTextColor(ContextCompat.getColor(applicationContext, R.color.secondary_text))
                findViewById<TextView>(R.id.tvwTo).setTextColor(ContextCompat.getColor(applicationContext, R.color.colorPrimaryDark))

                findViewById<TextView>(R.id.tvwCityTo).text = countryTo?.code
                findViewById<TextView>(R.id.tvwCityFullTo).text = SystemLib.toTitleCase(countryTo?.getAddress())
                FlyAkeedApp.getInstance()?.setCountryRouteTo(countryTo)
            }

            if (flightType == Enums.FLIGHT_TYPE.ROUND_TRIP) {
                findViewById<ImageView>(R.id.imgPlaneDepart).setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_roundtrip_gray))
            } else {
                findViewById<ImageView>(R.id.imgPlaneDepart).setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.ic_oneway))
            }

            // Set here so this link is not applied twice.
            isFlightSearchDataPrefilled = true
        }else{
            setCachedSearchPreference()
        }
    }

    /**
     * Logs a Firebase SEARCH event from the current form: dates, route, total passengers (e.g. 2 +
     * 1 + 1 = 4), cabin code, trip label and currency. END_DATE is added only for round trips, and
     * waitlist searches are tagged with the Waitlist category.
     */
    private fun logFirebaseSearchFlight(isWaitlist: Boolean) {
        val timeDept = calendarDeparture.time
        val timeRet = calendarReturn.time

        val mBundle = Bundle()
        mBundle.putString(
            FirebaseAnalytics.Param.START_DATE,
            SystemLib.apiDateFormatter.format(timeDept)
        )
        if (flightType == Enums.FLIGHT_TYPE.ROUND_TRIP) {
            mBundle.putString(
                FirebaseAnalytics.Param.END_DATE,
                SystemLib.apiDateFormatter.format(timeRet)
            )
        }
        mBundle.putString(FirebaseAnalytics.Param.ORIGIN, countryFrom?.code)
        mBundle.putString(FirebaseAnalytics.Param.DESTINATION, countryTo?.code)
        mBundle.putInt(
            FirebaseAnalytics.Param.NUMBER_OF_PASSENGERS,
            nAdult + nChild + nInfant
        )
        mBundle.putString(FirebaseAnalytics.Param.TRAVEL_CLASS, getCabinSelected())
        if (isWaitlist) {
            mBundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, "Waitlist")
        }
        mBundle.putString(
            FirebaseAnalytics.Param.SEARCH_TERM, if (flightType == Enums.FLIGHT_TYPE.ROUND_TRIP) {
                "Roundtrip"
            } else {
                "Oneway"
            }
        )
        mBundle.putString(FirebaseAnalytics.Param.CURRENCY, currencySelected)
        firebaseAnalytics.logEvent(
            FirebaseAnalytics.Event.SEARCH,
            mBundle
        )
    }

    /**
     * The receiver registered in onCreate is released here.
     */
    override fun onDestroy() {
        super.onDestroy()
        Log.wtf(TAG, "onDestroy")
        if (broadcastReceiver != null) {
            unregisterReceiver(broadcastReceiver)
        }
    }

    /**
     * Stops badge events while the screen is not visible.
     */
    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Every start restarts the support socket when it exists, prepares the loading animation and
     * hides loading. It may pick a nearby-airport origin and refreshes the logged user's profile.
     */
    override fun onStart() {
        super.onStart()
        Log.e(TAG, "onStart")
        if (FlyAkeedApp.getInstance()?.akeedCareSocket != null) {
            FlyAkeedApp.getInstance()!!.akeedCareSocket!!.attempStartSocket()
        }

        setUpLottieLoading()
        showLoading(false)
        // Nearby airports are used only until the user picks a route from the list.
        if (!isRouteSelectedFromList) {
            // The two SDK branches differ only in that the newer one also skips the origin fill
            // during a change request.
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP) {
                // An empty saved list leads to the location prompt, except during auto searches
                // and change requests.
                if (FlyAkeedApp.getInstance()?.savedNearestRoutesList?.size == 0) {
                    if (!isAutoFlightSearch && !isChangeRequestSearch) {
                        askToGetNearestAirports()
                    }
                } else {
                    // With saved airports and no cached origin, the first saved airport becomes
                    // the origin, unless that entry is the current-location button.
                    if (FlyAkeedApp.getInstance()?.countryRouteFrom == null) {
                        countryFrom = FlyAkeedApp.getInstance()?.savedNearestRoutesList?.first()
                        if (countryFrom != null && !countryFrom!!.isCurrentLocationButton) {
                            tvwFrom.text = countryFrom!!.code
                            tvwAirlineFrom.text = countryFrom!!.getAddress()
                            tvwAirlineFrom.setTextColor(
                                ContextCompat.getColor(
                                    applicationContext,
                                    R.color.secondary_text
                                )
                            )
                            tvwFrom.setTextColor(
                                ContextCompat.getColor(
                                    applicationContext,
                                    R.color.colorPrimaryDark
                                )
                            )
                            FlyAkeedApp.getInstance()?.setCountryRouteFrom(countryFrom)
                        }
                    }
                }
            } else {
                if (FlyAkeedApp.getInstance()?.savedNearestRoutesList?.size == 0) {
                    if (!isAutoFlightSearch && !isChangeRequestSearch) {
                        askToGetNearestAirports()
                    }
                } else {
                    if (FlyAkeedApp.getInstance()?.countryRouteFrom == null && !isChangeRequestSearch) {
                        countryFrom = FlyAkeedApp.getInstance()?.savedNearestRoutesList?.first()
                        if (countryFrom != null && !countryFrom!!.isCurrentLocationButton) {
                            tvwFrom.text = countryFrom!!.code
                            tvwAirlineFrom.text = countryFrom!!.getAddress()
                            tvwAirlineFrom.setTextColor(
                                ContextCompat.getColor(
                                    applicationContext,
                                    R.color.secondary_text
                                )
                            )
                            tvwFrom.setTextColor(
                                ContextCompat.getColor(
                                    applicationContext,
                                    R.color.colorPrimaryDark
                                )
                            )
                            FlyAkeedApp.getInstance()?.setCountryRouteFrom(countryFrom)
                        }
                    }
                }
            }
        }

        // The user is re-read from the app on every start, so a login or logout on another screen
        // is picked up.
        loggedUser = if (FlyAkeedApp.getInstance() != null) {
            FlyAkeedApp.getInstance()!!.loggedUser
        } else {
            null
        }
        // The profile refresh runs without cost-center updates, so it never opens the purpose
        // dialog.
        if (FlyAkeedApp.getInstance()?.isUserLogged == true) {
            if (loggedUser != null) {
                getUserProfile(false)
            }
        }
    }

    override fun onResume() {
        super.onResume()

        // The date rows are enabled again whenever the screen returns.
        relDepart.isEnabled = true
        relReturn.isEnabled = true
        // Reports this screen to Firebase under the flight_search screen name.
        firebaseAnalytics.setCurrentScreen(
            this,
            FirebaseScreenNames.flight_search.name,
            null
        )

        val viewTreeObserver: ViewTreeObserver = relBusinessTripSelections.viewTreeObserver
        // Measures only while no height is known. The listener removes itself after its first
        // layout pass, and a measured height of 0 lets the next resume try again.
        if (nBreakdownHeightUI == 0) {
            // Measure the full height once, then collapse the section
            viewTreeObserver.addOnGlobalLayoutListener(object :
                ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    nBreakdownHeightUI = relBusinessTripSelections.height
                    val params = relBusinessTripSelections.layoutParams
                    params.height = 0
                    relBusinessTripSelections.requestLayout()
                    relBusinessTripSelections.viewTreeObserver
                        .removeOnGlobalLayoutListener(this)
                }
            })
        }

        // Shows the current unread count from the app on the support button.
        setAkeedCareBadge(FlyAkeedApp.getInstance()?.akeedCareBadgeCount)
    }

    /**
     * The exit animation is applied after super.finish() so it replaces the default close
     * transition.
     */
    override fun finish() {
        super.finish()

        (overridePendingTransition(R.anim.no_slide, R.anim.slide_to_bottom))
    }

    /**
     * Colours the three cabin rows as selected or unselected using the theme's numbered colours,
     * or the default primary and white ones. Disabled rows are coloured last, so the disabled
     * colour wins even on a selected row.
     */
    private fun updateCabinColor() {
        if (appColorTheme != AppTheme.FLYAKEED) {

            // Economy
            if (isEconomy) {
                relEconomy.setBackgroundColor(
                    ContextCompat.getColor(
                        applicationContext,
                        FlyAkeedApp.getInstance()!!.sixthColor
                    )
                )
                tvwEconomyLabel.setTextColor(
                    ContextCompat.getColor(
                        applicationContext,
                        FlyAkeedApp.getInstance()!!.eighthColor
                    )
                )
            } else {
                relEconomy.setBackgroundColor(
                    ContextCompat.getColor(
                        applicationContext,
                        FlyAkeedApp.getInstance()!!.fifthColor
                    )
                )
                tvwEconomyLabel.setTextColor(
                    ContextCompat.getColor(
                        applicationContext,
                        FlyAkeedApp.getInstance()!!.thirtheenthColor
                    )
                )
            }

            // Business
            if (isBusiness) {
                relBusiness.setBackgroundColor(
                    ContextCompat.getColor(
                        applicationContext,
                        FlyAkeedApp.getInstance()!!.sixthColor
                    )
                )
                tvwBusinessLabel.setTextColor(
                    ContextCompat.getColor(
                        applicationContext,
                        FlyAkeedApp.getInstance()!!.eighthColor
                    )
                )
            } else {
                relBusiness.setBackgroundColor(
                    ContextCompat.getColor(
                        applicationContext,
                        FlyAkeedApp.getInstance()!!.fifthColor
                    )
                )
                tvwBusinessLabel.setTextColor(
                    ContextCompat.getColor(
                        applicationContext,
                        FlyAkeedApp.getInstance()!!.thirtheenthColor
                    )
                )
            }

            // First Class
            if (isFirstClass) {
                relFirstClass.setBackgroundColor(
                    ContextCompat.getColor(
                        applicationContext,
                        FlyAkeedApp.getInstance()!!.sixthColor
                    )
                )
                tvwFirstClassLabel.setTextColor(
                    ContextCompat.getColor(
                        applicationContext,
                        FlyAkeedApp.getInstance()!!.eighthColor
                    )
                )
            } else {
                relFirstClass.setBackgroundColor(
                    ContextCompat.getColor(
                        applicationContext,
                        FlyAkeedApp.getInstance()!!.fifthColor
                    )
                )
                tvwFirstClassLabel.setTextColor(
                    ContextCompat.getColor(
                        applicationContext,
                        FlyAkeedApp.getInstance()!!.thirtheenthColor
                    )
                )
            }

            // Disabling also blocks clicks; the shown code never re-enables these rows.
            if (isEconomyDisabled) {
                relEconomy.isEnabled = false
                relEconomy.setBackgroundColor(
                    ContextCompat.getColor(
                        applicationContext,
                        R.color.secondary_text
                    )
                )
            }

            if (isBusinessDisabled) {
                relBusiness.isEnabled = false
                relBusiness.setBackgroundColor(
                    ContextCompat.getColor(
                        applicationContext,
                        R.color.secondary_text
                    )
                )
            }

        } else {
            // Economy
            if (isEconomy) {
                relEconomy.setBackgroundColor(
                    ContextCompat.getColor(
                        applicationContext,
                        R.color.colorPrimary
                    )
                )
                tvwEconomyLabel.setTextColor(ContextCompat.getColor(applicationContext, R.color.white))
            } else {
                relEconomy.setBackgroundColor(ContextCompat.getColor(applicationContext, R.color.white))
                tvwEconomyLabel.setTextColor(
                    ContextCompat.getColor(
                        applicationContext,
                        R.color.primary_text
                    )
                )
            }

            // Business
            if (isBusiness) {
                relBusiness.setBackgroundColor(
                    ContextCompat.getColor(
                        applicationContext,
                        R.color.colorPrimary
                    )
                )
                tvwBusinessLabel.setTextColor(ContextCompat.getColor(applicationContext, R.color.white))
            } else {
                relBusiness.setBackgroundColor(ContextCompat.getColor(applicationContext, R.color.white))
                tvwBusinessLabel.setTextColor(
                    ContextCompat.getColor(
                        applicationContext,
                        R.color.primary_text
                    )
                )
            }

            // First Class
            if (isFirstClass) {
                relFirstClass.setBackgroundColor(
                    ContextCompat.getColor(
                        applicationContext,
                        R.color.colorPrimary
                    )
                )
                tvwFirstClassLabel.setTextColor(ContextCompat.getColor(applicationContext, R.color.white))
            } else {
                relFirstClass.setBackgroundColor(ContextCompat.getColor(applicationContext, R.color.white))
                tvwFirstClassLabel.setTextColor(
                    ContextCompat.getColor(
                        applicationContext,
                        R.color.primary_text
                    )
                )
            }

            if (isEconomyDisabled) {
                relEconomy.isEnabled = false
                relEconomy.setBackgroundColor(
                    ContextCompat.getColor(
                        applicationContext,
                        R.color.secondary_text
                    )
                )
            }

            if (isBusinessDisabled) {
                relBusiness.isEnabled = false
                relBusiness.setBackgroundColor(
                    ContextCompat.getColor(
                        applicationContext,
                        R.color.secondary_text
                    )
                )
            }
        }

    }

    /**
     * Adds an empty listener and a LottieLoopListener for this activity to the loading animation
     * view.
     */
    private fun setUpLottieLoading()
    {
        val loopListener = object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}
            override fun onAnimationEnd(animation: Animator) {}
            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
        }
        findViewById<LottieAnimationView>(R.id.lottieLoading).addAnimatorListener(loopListener)
        findViewById<LottieAnimationView>(R.id.lottieLoading).addAnimatorListener(LottieLoopListener(this))

    }

    /**
     * Returns false with a snackbar when either end of the route is missing.
     */
    private fun validateRoute(): Boolean
    {
        var isValid = true
        if(countryFrom == null || countryTo == null)
        {
            SystemLib.showSnackBarError(findViewById(R.id.activity_search_flight), getString(R.string.select_routes_first), Snackbar.LENGTH_SHORT)
            isValid = false
        }

        return isValid
    }

    /**
     * Returns false with a snackbar when no cabin is selected; the cabin listeners normally
     * prevent that.
     */
    private fun validateCabins(): Boolean
    {
        var isValid = true
        if(!isEconomy && !isBusiness && !isFirstClass)
        {
            SystemLib.showSnackBarError(findViewById(R.id.activity_search_flight), getString(R.string.please_select_cabins), Snackbar.LENGTH_SHORT)
            isValid = false
        }


        return isValid
    }

    /**
     * Opens the route picker with MODE 1 for origin or 2 for destination; the chosen route returns
     * under REQUEST_FROM_TO.
     */
    private fun displaySearchCountries(sourceType: Int)
    {
        val intent = Intent(this, CountrySearchActivity::class.java)
        val gson = Gson()
        intent.putExtra("MODE", sourceType)
        startActivityForResult(intent, REQUEST_FROM_TO)

    }

    /**
     * Shows or hides the searching overlay. It also swaps the close button for the back arrow, so
     * a back press during loading cancels the calls instead of leaving.
     */
    fun showLoading(isShow: Boolean)
    {
        isLoading = isShow
        if(isShow) {
            // The dark-mode animation replaces the default one for any non-default theme; it loops
            // until cancelAnimation.
            findViewById<LottieAnimationView>(R.id.lottieLoading).setAnimation("searching_flights.json")
            if (FlyAkeedApp.instance!!.appColorTheme != AppTheme.FLYAKEED){
                findViewById<LottieAnimationView>(R.id.lottieLoading).setAnimation("searching_flights_dark_mode.json")
            }
            findViewById<LottieAnimationView>(R.id.lottieLoading).repeatCount = LottieDrawable.INFINITE
            findViewById<LottieAnimationView>(R.id.lottieLoading).playAnimation()
            findViewById<Button>(R.id.btnSearch).visibility = View.GONE
            YoYo.with(Techniques.FadeIn).duration(500).playOn(findViewById<RelativeLayout>(R.id.relSearching))
            findViewById<RelativeLayout>(R.id.relSearching).visibility = View.VISIBLE
            findViewById<ImageButton>(R.id.btnChatSupport).visibility = View.GONE
            findViewById<ImageButton>(R.id.btnBackSearchFlights).visibility = View.VISIBLE
            findViewById<Button>(R.id.btnCloseFlightSelection).visibility = View.GONE
        }
        else
        {
            // Hiding stops the animation and restores the search and support buttons.
            findViewById<LottieAnimationView>(R.id.lottieLoading).cancelAnimation()
            findViewById<Button>(R.id.btnSearch).visibility = View.VISIBLE
            findViewById<ImageButton>(R.id.btnChatSupport).visibility = View.VISIBLE
            YoYo.with(Techniques.FadeOut).duration(500).playOn(findViewById<RelativeLayout>(R.id.relSearching))
            findViewById<RelativeLayout>(R.id.relSearching).visibility = View.GONE
            findViewById<ImageButton>(R.id.btnBackSearchFlights).visibility = View.GONE
            findViewById<Button>(R.id.btnCloseFlightSelection).visibility = View.VISIBLE
        }
    }

    /**
     * Slides the trip indicator back to the round-trip position over 300 ms and updates its label
     * and icon; it does nothing when already round trip.
     */
    fun roundTripOnClicked()
    {
        if(isRoundtrip) return
        // The indicator moves from one button width to 0, e.g. from 180 px to 0 for a 180 px
        // button; for RTL languages the start is negative so it slides the mirrored way.
        var indicatorAnimator = ObjectAnimator.ofFloat(findViewById<RelativeLayout>(R.id.btnTripAnimated), "translationX", findViewById<RelativeLayout>(R.id.btnRoundTrip).width.toFloat(), 0f)
        if(FlyAkeedApp.instance?.isEnglish == false)
        {
            indicatorAnimator = ObjectAnimator.ofFloat(findViewById<RelativeLayout>(R.id.btnTripAnimated), "translationX", -findViewById<RelativeLayout>(R.id.btnRoundTrip).width.toFloat(), 0f)
        }

        indicatorAnimator.duration = 300
        indicatorAnimator.start()
        findViewById<TextView>(R.id.tvwTripLabelAnimated).text = getString(R.string.roundtrip)
        findViewById<ImageView>(R.id.imgTripAnimated).setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_roundtrip2_white))
    }

    /**
     * Slides the trip indicator one button width toward the one-way position (negative for RTL)
     * and updates its label and icon; it does nothing when already one way.
     */
    fun oneWayOnClicked()
    {
        if(!isRoundtrip) return

        var animateRoundtrip = ObjectAnimator.ofFloat(findViewById<RelativeLayout>(R.id.btnTripAnimated), "translationX", 0f, findViewById<RelativeLayout>(R.id.btnRoundTrip).width.toFloat())
        if(FlyAkeedApp.instance?.isEnglish == false)
        {
            animateRoundtrip = ObjectAnimator.ofFloat(findViewById<RelativeLayout>(R.id.btnTripAnimated), "translationX", 0f, -findViewById<RelativeLayout>(R.id.btnRoundTrip).width.toFloat())
        }

        animateRoundtrip.duration = 300
        animateRoundtrip.start()
        findViewById<TextView>(R.id.tvwTripLabelAnimated).text = getString(R.string.one_way)
        findViewById<ImageView>(R.id.imgTripAnimated).setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_oneway2_white))

    }

    /**
     * Prefill waits until the enter animation has finished. Intent extras are used only for logged
     * users; otherwise, or with no extras, the cached search is applied. A change request only
     * sets one way for one-way bookings.
     */
    override fun onEnterAnimationComplete() {
        super.onEnterAnimationComplete()

        Log.e(TAG, "onEnterAnimationComplete")
        if(!isChangeRequestSearch){
            if(intent != null && intent!!.extras != null){
                if(FlyAkeedApp.instance != null && FlyAkeedApp.instance!!.isUserLogged)
                    getDataParamsFromIntent(intent!!)
                else
                    setCachedSearchPreference()
            }else
                setCachedSearchPreference()
        }else{
            if(!isRoundtripChangeRequest)
                findViewById<RelativeLayout>(R.id.btnOneWay).callOnClick()
        }

    }

    /**
     * Builds a dialog with three pickers preset to the committed counts. Counts change only when
     * Done is pressed with a valid combination; Cancel keeps the old ones.
     */
    private fun displayPassengerPicker()
    {
        val inflater = LayoutInflater.from(this)

        val promptView: View = inflater.inflate(R.layout.dialog_passenger_select_layout, null, false)

        // For Arabic the default locale becomes English before the pickers are built.
        if(FlyAkeedApp.instance?.defaultLang == "ar")
        {
            Locale.setDefault(Locale("en"))
        }
        val pickerAdult = promptView.findViewById<NumberPicker>(R.id.npAdult) as NumberPicker
        val pickerChild = promptView.findViewById<NumberPicker>(R.id.npChild) as NumberPicker
        val pickerInfant = promptView.findViewById<NumberPicker>(R.id.npInfant) as NumberPicker

        val tvwAdultLabel = promptView.findViewById<TextView>(R.id.tvwAdultLabel)
        val tvwChildLabel = promptView.findViewById<TextView>(R.id.tvwChildLabel)
        val tvwInfantLabel = promptView.findViewById<TextView>(R.id.tvwInfantLabel)

        if(FlyAkeedApp.instance!!.appColorTheme != AppTheme.FLYAKEED){
            tvwAdultLabel.setTextColorRes(FlyAkeedApp.instance!!.primaryColorRes)
            tvwChildLabel.setTextColorRes(FlyAkeedApp.instance!!.primaryColorRes)
            tvwInfantLabel.setTextColorRes(FlyAkeedApp.instance!!.primaryColorRes)
        }

        // Blocks the pickers' text fields from taking focus, so values change only by scrolling.
        pickerAdult.descendantFocusability = NumberPicker.FOCUS_BLOCK_DESCENDANTS
        pickerChild.descendantFocusability = NumberPicker.FOCUS_BLOCK_DESCENDANTS
        pickerInfant.descendantFocusability = NumberPicker.FOCUS_BLOCK_DESCENDANTS

        // Per-picker ranges: adults 1 to 9, children 0 to 8, infants 0 to 4; combined limits are
        // checked by validatePassengers.
        pickerAdult.minValue = 1
        pickerAdult.maxValue = 9
        pickerChild.minValue = 0
        pickerChild.maxValue = 8
        pickerInfant.minValue = 0
        pickerInfant.maxValue = 4

        pickerAdult.value = nAdult
        pickerChild.value = nChild
        pickerInfant.value = nInfant

        pickerAdult.wrapSelectorWheel = true
        pickerChild.wrapSelectorWheel = true
        pickerInfant.wrapSelectorWheel = true

        pickerAdult.setOnValueChangedListener { picker, oldVal, newVal ->
            nAdultSelected = newVal
        }

        pickerChild.setOnValueChangedListener { picker, oldVal, newVal ->
            nChildSelected = newVal
        }

        pickerInfant.setOnValueChangedListener { picker, oldVal, newVal ->
            nInfantSelected = newVal
        }

        val alertDialogBuilder = AlertDialog.Builder(this)

        alertDialogBuilder.setView(promptView)
        alertDialogBuilder.setCancelable(false)

        // Reads the picker values directly. A rejected combination, e.g. 2 adults with 3 infants
        // or 5 + 3 + 2 = 10 passengers, shows a message and keeps the old counts.
        alertDialogBuilder.setPositiveButton(getString(R.string.done)) { dialog, which ->
            dialog.dismiss()
            if(validatePassengers(pickerAdult.value, pickerChild.value, pickerInfant.value))
            {
                nAdult = pickerAdult.value
                nChild = pickerChild.value
                nInfant = pickerInfant.value
                findViewById<TextView>(R.id.tvwAdultQty).text = nAdult.toString()
                findViewById<TextView>(R.id.tvwChildQty).text = nChild.toString()
                findViewById<TextView>(R.id.tvwInfantQty).text = nInfant.toString()
                // After valid counts the business switch is enabled again when the passenger is
                // allowed a business trip.
                if(isValidBusinessTripPassenger)
                {
                    findViewById<Switch>(R.id.switchBusinessTrip).isEnabled = true
                }
                else
                {
                    disableBusinessTypeSwitch()
                }
            }

        }

        // Cancel only closes the dialog.
        alertDialogBuilder.setNegativeButton(getString(R.string.cancel)) { dialog, which ->

        }

        val alertDialog = alertDialogBuilder.create()
        alertDialog.show()

    }

    /**
     * Unchecking first runs the switch listener, which clears the business flag and collapses the
     * section before the switch is disabled.
     */
    private fun disableBusinessTypeSwitch()
    {
        if(findViewById<Switch>(R.id.switchBusinessTrip).isChecked) findViewById<Switch>(R.id.switchBusinessTrip).isChecked = false
        findViewById<Switch>(R.id.switchBusinessTrip).isEnabled = false
    }

    /**
     * Runs both checks, so one call can show two messages. For example 6 adults, 2 children and 2
     * infants is 10 passengers, over the limit of nine; 1 adult with 2 infants fails because
     * infants exceed adults.
     */
    private fun validatePassengers(adult: Int, child: Int, infant: Int): Boolean
    {
        var isValid = true
        val nPassengers = (adult + child) + infant
        if(nPassengers > 9)
        {
            SystemLib.displayMessageMoreThanNinePassengers(this)
            isValid = false
        }
        if(infant > adult)
        {
            isValid = false
            SystemLib.showSnackBarError(findViewById(R.id.activity_search_flight), getString(R.string.infant_invalid_error), Snackbar.LENGTH_SHORT)
        }

        return isValid
    }

    /**
     * Builds the departure dialog with the current time as its second calendar and false as its
     * flag.
     */
    fun getDepartDate(date: Calendar) = FlightDateDialog.newInstance(date, Calendar.getInstance(), false)

    /**
     * Builds the return dialog with the current departure as its second calendar and true as its
     * flag.
     */
    fun getReturn(date: Calendar, departure: Calendar) = FlightDateDialog.newInstance(date, departure, true)

    /** Switches to one way (true) or round trip (false) as the trip buttons do, keeping the return date. */
    fun setReturnDate(isOneWay: Boolean) {
        // The trip listeners overwrite calendarReturn (one way sets departure plus seven days), so
        // the return is saved and restored around the click.
        val returnMillis = calendarReturn.timeInMillis
        findViewById<RelativeLayout>(if (isOneWay) R.id.btnOneWay else R.id.btnRoundTrip).callOnClick()
        calendarReturn.timeInMillis = returnMillis
        setDateDepartureAndReturn()
    }

    /**
     * Draws both date cards: day number, short month with a two-digit year, and the day name in
     * the views named for the year.
     */
    fun setDateDepartureAndReturn() {

        // Skips exactly one redraw after restoring, so the label texts read back from preferences
        // stay visible.
        if (isRestoreFlightSearch) {
            isRestoreFlightSearch = false
            return
        }

        val dayDeparture = calendarDeparture.get(Calendar.DAY_OF_MONTH).toString()
        val monthDeparture = SystemLib.getMonthNameShort(calendarDeparture)
        val yearDeparture = SystemLib.getYear(calendarDeparture)
        // Keeps the third and fourth characters of the year string, the last two digits of a
        // four-digit year.
        val yearDeparture2Digit = yearDeparture.substring(2, 4)
        val dayNameDeparture = SystemLib.getDayName(calendarDeparture)

        //Return part
        val dayReturn = calendarReturn.get(Calendar.DAY_OF_MONTH).toString()
        val monthReturn = SystemLib.getMonthNameShort(calendarReturn)
        val yearReturn = SystemLib.getYear(calendarReturn)
        val yearReturn2Digit = yearReturn.substring(2, 4)
        val dayNameReturn = SystemLib.getDayName(calendarReturn)

        val monthDepartureWithYear = "$monthDeparture '$yearDeparture2Digit"
        val monthReturnWithYear = "$monthReturn '$yearReturn2Digit"

        findViewById<TextView>(R.id.tvwDayDeparture).text = dayDeparture
        findViewById<TextView>(R.id.tvwMonthDeparture).text = monthDepartureWithYear
        findViewById<TextView>(R.id.tvwYearDeparture).text = dayNameDeparture

        findViewById<TextView>(R.id.tvwDayReturn).text = dayReturn
        findViewById<TextView>(R.id.tvwMonthReturn).text = monthReturnWithYear
        findViewById<TextView>(R.id.tvwYearReturn).text = dayNameReturn
    }

    /**
     * Shows loading, marks the booking flow as started and builds the search parameters from the
     * form. It then sends the settings request, whose callback receives these parameters and the
     * token to continue the search.
     */
    private fun getAllFlightLists() {

        showLoading(true)

        FlyAkeedApp.getInstance()?.setInBookingProcessPages(true)

        val map = HashMap<String, String?>()
        map["from"] = this.countryFrom?.code ?: ""
        map["to"] = this.countryTo?.code ?: ""
        map["date"] = SystemLib.apiDateFormatter.format(calendarDeparture.time)
        map["trip_type"] = tripType
        map["adult"] = nAdult.toString()
        map["child"] = nChild.toString()
        map["infant"] = nInfant.toString()
        map["booking_interface"] = "mobile_android"


        // city_search is "1" when either end is a city-level route (is_sub "0"), else "0".
        var cityBooking = "0"
        if (this.countryFrom?.is_sub == "0") cityBooking = "1"
        else if (this.countryTo?.is_sub == "0") cityBooking = "1"
        map["city_search"] = cityBooking

        // ret_date is sent only for round trips, using the API date format.
        if (tripType == "R")
            map["ret_date"] = SystemLib.apiDateFormatter.format(calendarReturn.time)

        map["cabin[]"] = getCabinSelected()

        // A logged user searches in the profile currency; a missing one gives SAR, and only an
        // empty value falls back to currencySelected.
        var currency = "SAR"
        if (FlyAkeedApp.getInstance()?.isUserLogged() == true) {

            currency = loggedUser?.userProfile?.data?.currency ?: "SAR"
        }

        map["currency"] = if (currency.isNotEmpty()) currency
        else this.currencySelected

        // Change requests restrict results to the booked airline when its code is known.
        if (isChangeRequestSearch && !TextUtils.isEmpty(strAirlineIataForChangeReq)) {
            map["airline"] = strAirlineIataForChangeReq
        }

        var strToken: String? = ""

        if (loggedUser != null) strToken = loggedUser?.token


        // Company and purpose are sent only for a logged user with the business switch on; missing
        // values go as empty strings.
        if (FlyAkeedApp.getInstance()?.isUserLogged() == true) {
            if (this.findViewById<Switch>(R.id.switchBusinessTrip).isChecked) {

                map["corp_id"] = corpSelected?.corp_id ?: ""
                map["business_purpose_type"] = purposeSelected?.purposeType ?: ""

                FlyAkeedApp.getInstance()?.saveCacheCompanyAndPurposeSelected(corpSelected, purposeSelected)
            }
        }

        // Clears the previously stored GDS flights before new results can arrive.
        FlyAkeedApp.getInstance()?.removeGdsFlights()

        val gdsFlightsCallback = object : Callback<ResponseBody> {
            override fun onResponse(
                call: Call<ResponseBody>,
                response: Response<ResponseBody>
            ) {
                showLoading(false)
                if (response.isSuccessful) {
                    FlyAkeedApp.getInstance()?.isGdsMixedRequest = true

                    val token = strToken
                    if (!token.isNullOrEmpty())
                        FlyAkeedApp.getInstance()?.checkFlightDefaultCurrency(token)
                }
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                showLoading(false)
            }

        }


        val getFlightsCallResponse = object : Callback<SettingsResponse> {

            override fun onFailure(call: Call<SettingsResponse>, t: Throwable) {
                if (call.isCanceled) {
                    return
                }
                showLoading(false)
            }

            override fun onResponse(
                call: Call<SettingsResponse>,
                response: Response<SettingsResponse>
            ) {

                if (response.isSuccessful) {

                    FlyAkeedApp.getInstance()?.allFlightDynamicCategories =
                        response.body()?.data?.dynamicCategories
                    val cartItemsCall = FlyAkeedApp.getInstance()?.api?.getGdsFlights(
                        map
                    )
                    cartItemsCall?.enqueue(gdsFlightsCallback)

                } else {
                    showLoading(false)
                }

            }

        }

        // Kept in getSettings so onBackPressed can cancel it.
        getSettings = FlyAkeedApp.getInstance()?.api?.getDynamicSettings()
        // One holder object is given to both callbacks so they share the same token; a null token
        // becomes "".
        val tokenRef = Ref.ObjectRef<String?>().apply { element = strToken ?: "" }
        // The parameters are copied into a new map with null values replaced by "", so later
        // changes to map do not affect the request.
        getSettings?.enqueue(SettingsCallback(this, tokenRef, HashMap(map.mapValues { it.value ?: "" }), GdsFlightsCallback(this, tokenRef)))
    }

    /**
     * Sends a waitlist push trigger over the support socket: the user id and type, plus the
     * current search as a JSON string under payload. Nothing is sent when the socket is missing or
     * disconnected, and JSON errors are only logged.
     */
    internal fun sendTriggerForPushNotifWaitlist(strNotifType: String) {
        try {
            val payload = JSONObject()
            payload.put("userid", loggedUser?.userid ?: "")
            payload.put("type", strNotifType)

            val jsonData = JSONObject()
            jsonData.put("from", countryFrom?.code ?: "")
            jsonData.put("to", countryTo?.code ?: "")
            jsonData.put("trip_type", if (flightType === Enums.FLIGHT_TYPE.ROUND_TRIP) "R" else "O")
            // Currency comes from the app's default currency, not from the profile used by the
            // flight search.
            jsonData.put("currency", FlyAkeedApp.getInstance()?.getDefaultCurrency()?.code ?: "SAR")

            // Counts and cabin come from the app cache written by storeFlightSearch, not from this
            // activity's fields.
            jsonData.put("adult", FlyAkeedApp.getInstance()?.numOfAdults.toString())
            jsonData.put("child", FlyAkeedApp.getInstance()?.numOfChildren.toString())
            jsonData.put("infant", FlyAkeedApp.getInstance()?.numOfInfants.toString())
            jsonData.put("cabin", FlyAkeedApp.getInstance()?.selectedCabins ?: "")
            jsonData.put("date", SystemLib.apiDateFormatter.format(calendarDeparture.time))

            // ret_date follows isRoundtrip, while trip_type above follows flightType.
            if (isRoundtrip)
                jsonData.put("ret_date", SystemLib.apiDateFormatter.format(calendarReturn.time))

            // The search is nested as a string, not as an object.
            payload.put("payload", jsonData.toString())

            val mSocket = FlyAkeedApp.getInstance()?.akeedCareSocket?.mSocket
            if (mSocket != null && mSocket.connected()) {

                FlyAkeedApp.getInstance()?.akeedCareSocket?.mSocket?.emit(
                    AppSockets.EMIT_WAITLIST_PUSH_NOTIF,
                    payload,
                    object : Ack {
                        override fun call(vararg args: Any?) {
                            Log.d(AppSockets.EMIT_WAITLIST_PUSH_NOTIF, strNotifType)
                        }
                    })
            }

        } catch (e: JSONException) {
            Log.e(AppSockets.CHAT_SEND_EMIT_KEY, "", e)
        }
    }

    internal fun loadPassengers(strToken: String, strSessionId: String) {

        val from = SystemLib.apiDateFormatter.format(calendarDeparture.time)
        var to = from

        if (flightType === Enums.FLIGHT_TYPE.ROUND_TRIP) {
            to = SystemLib.apiDateFormatter.format(calendarReturn.time)
        }

        val departureCountry = countryFrom?.code
        val arrivalCountry = countryTo?.code
    }

    /**
     * Logs the outbound result count twice: a Firebase SEARCH event tagged Available with the
     * session id, and a Facebook searched event. The Facebook search string has the form "dates,
     * FROM - TO, N Passengers, cabin, Roundtrip".
     */
    internal fun logFirebaseViewItemListOutbound(numOfRenders: Int) {


        val departureDate = calendarDeparture.time
        val depDate = SystemLib.apiDateFormatter.format(departureDate)

        val returnDate = calendarReturn.time
        val retDate = SystemLib.apiDateFormatter.format(returnDate)

        val roundTrip = flightType == Enums.FLIGHT_TYPE.ROUND_TRIP
        val searchTerm = if (roundTrip) "Roundtrip" else "Oneway"
        // Round trips use "departure - return" as the item name; one way uses only the departure
        // date.
        val itemName = if (roundTrip) "$depDate - $retDate" else depDate

        val bundle = Bundle()
        bundle.putString(FirebaseAnalytics.Param.START_DATE, depDate)
        if (roundTrip)
            bundle.putString(FirebaseAnalytics.Param.END_DATE, retDate)

        bundle.putString(FirebaseAnalytics.Param.ORIGIN, countryFrom?.code)
        bundle.putString(FirebaseAnalytics.Param.DESTINATION, countryTo?.code)

        bundle.putInt(FirebaseAnalytics.Param.NUMBER_OF_PASSENGERS, nAdult + nChild + nInfant)


        bundle.putString(FirebaseAnalytics.Param.TRAVEL_CLASS, getCabinSelected())
        bundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, "Available")
        bundle.putString(FirebaseAnalytics.Param.SEARCH_TERM, searchTerm)
        bundle.putString(FirebaseAnalytics.Param.CURRENCY, currencySelected)
        bundle.putString("content", "outbound_result: " + Integer.toString(numOfRenders))

        bundle.putString(FirebaseAnalytics.Param.TRANSACTION_ID, FlyAkeedApp.getInstance()?.sessionId ?: "")

        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SEARCH, bundle)


        val fbSearchStr =
            itemName + ", " + countryFrom?.code + " - " + countryTo?.code + ", " + FlyAkeedApp.getInstance()?.numOfPassengers + " Passengers" +
                    ", " + FlyAkeedApp.getInstance()?.selectedCabins + ", " + searchTerm


        val fbBundle = Bundle()
        fbBundle.putString(AppEventsConstants.EVENT_PARAM_CONTENT_TYPE, "Available")
        fbBundle.putString(AppEventsConstants.EVENT_PARAM_CONTENT_ID, FlyAkeedApp.getInstance()?.sessionId)
        fbBundle.putString(AppEventsConstants.EVENT_PARAM_SEARCH_STRING, fbSearchStr)
        fbBundle.putString(AppEventsConstants.EVENT_PARAM_CURRENCY, currencySelected)
        fbBundle.putString(AppEventsConstants.EVENT_PARAM_SUCCESS, "flight results: $numOfRenders")

        facebookAnalytics.logEvent(AppEventsConstants.EVENT_NAME_SEARCHED, fbBundle)
    }

    /**
     * Fetches prices for nearby dates and rebuilds the outbound and, for round trips, inbound
     * flexible-date lists. Counts, cabin and currency come from the app cache; the token is sent
     * only for a logged user. An error flag in the response shows its message, and any parse
     * exception shows a generic error.
     */
    internal fun getFlexibleDateCalendar() {

        val params = HashMap<String, String>()
        params["from"] = countryFrom?.code ?: ""
        params["to"] = countryTo?.code ?: ""
        params["trip_type"] = if (flightType == Enums.FLIGHT_TYPE.ROUND_TRIP) "R" else "O"
        params["adult"] = (FlyAkeedApp.getInstance()?.numOfAdults).toString()
        params["child"] = (FlyAkeedApp.getInstance()?.numOfChildren).toString()
        params["infant"] = (FlyAkeedApp.getInstance()?.numOfInfants).toString()
        params["cabin[]"] = FlyAkeedApp.getInstance()?.selectedCabins ?: ""
        params["currency"] = FlyAkeedApp.getInstance()?.defaultCurrency?.code ?: "SAR"
        params["date"] = SystemLib.apiDateFormatter.format(calendarDeparture.time)
        if (flightType == Enums.FLIGHT_TYPE.ROUND_TRIP)
            params["ret_date"] = SystemLib.apiDateFormatter.format(calendarReturn.time)

        val token = if (FlyAkeedApp.getInstance() != null && FlyAkeedApp.getInstance()!!.isUserLogged() && loggedUser != null && loggedUser!!.token != null)
            loggedUser!!.token
        else ""

        var callCalendarPrices: Call<ResponseBody>? = null
        // The default API is used unless the settings enable the master pricer, in which case the
        // call from newApi replaces it.
        if (FlyAkeedApp.getInstance() != null && FlyAkeedApp.getInstance()!!.api != null) {
            callCalendarPrices = FlyAkeedApp.getInstance()!!.api?.getCalendarPrices(
                token!!,
                params.toMap()
            )
        }

        // use the master pricer api when it is enabled in the settings
        if (settingsResponse != null && settingsResponse!!.data != null && settingsResponse!!.data!!.isEnableMasterPricer)
            callCalendarPrices = FlyAkeedApp.getInstance()?.newApi?.getCalendarPrices(token!!,
                params.toMap()
            )


        callCalendarPrices?.enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                val responseBody = response.body()
                var errorMessage: String? = null

                if (response.isSuccessful && responseBody != null) {
                    try {
                        val result = responseBody.string()

                        val jsonResponse = JSONObject(result)
                        // A successful HTTP response can still carry error=true, handled in the
                        // else branch below.
                        val isError = jsonResponse.getBoolean("error")
                        if (!isError) {
                            val jsonArrayData = jsonResponse.getJSONObject("data")
                            val jsonArrayOutbound = jsonArrayData.getJSONObject("outbound")
                            val jsonArrayInbound = jsonArrayData.getJSONObject("inbound")

                            val objOutBoundKeys = jsonArrayOutbound.names()
                            val objInBoundKeys = jsonArrayInbound.names()

                            var i: Int

                            // getOutbound flights

                            var sortedJsonArray = ArrayList<String>()
                            // JSONObject keys are copied into a list so they can be sorted with
                            // JSONComparator before items are built.
                            i = 0
                            val max2 = objOutBoundKeys.length()
                            while (i < max2) {
                                sortedJsonArray.add(objOutBoundKeys.getString(i))
                                i++
                            }


                            Collections.sort(sortedJsonArray, JSONComparator())

                            // Both lists are cleared even for one way, so no inbound prices from
                            // an earlier round-trip search remain.
                            flexibleDateItemsOutbound.clear()
                            flexibleDateItemsInbound.clear()

                            i = 0
                            val max = sortedJsonArray.size
                            while (i < max) {
                                val flightKey = sortedJsonArray[i]
                                val jsonObject = jsonArrayOutbound.optJSONObject(flightKey)


                                if (jsonObject != null) {
                                    val flightContent = gson.fromJson(
                                        jsonObject.toString(),
                                        FlexibleDateItem::class.java
                                    )
                                    // The response key is kept on each item as depDateKey.
                                    flightContent.depDateKey = flightKey
                                    flexibleDateItemsOutbound.add(flightContent)
                                } else {
                                    // A key whose value is not an object becomes a placeholder
                                    // with availability 0, currency SAR and the searched departure
                                    // date, so the list keeps one entry per key.
                                    val emptyBox = FlexibleDateItem()
                                    emptyBox.currency = "SAR"
                                    emptyBox.depDate = SystemLib.calendarCellDateFormatter.format(calendarDeparture.time)
                                    emptyBox.depTime = "0"
                                    emptyBox.available = 0
                                    emptyBox.isRoundTrip = flightType == Enums.FLIGHT_TYPE.ROUND_TRIP
                                    emptyBox.outBoundID = ""
                                    flexibleDateItemsOutbound.add(emptyBox)
                                }
                                i++
                            }




                            // return flights

                            if (flightType == Enums.FLIGHT_TYPE.ROUND_TRIP) {
                                sortedJsonArray = ArrayList()
                                i = 0
                                val max1 = objInBoundKeys.length()
                                while (i < max1) {
                                    sortedJsonArray.add(objInBoundKeys.getString(i))
                                    i++
                                }


                                Collections.sort(sortedJsonArray, JSONComparator())

                                i = 0
                                val size = sortedJsonArray.size
                                while (i < size) {
                                    val flightKey = sortedJsonArray[i]

                                    val jsonObject = jsonArrayInbound.optJSONObject(flightKey)

                                    if (jsonObject != null) {

                                        val flightContent = gson.fromJson(
                                            jsonObject.toString(),
                                            FlexibleDateItem::class.java
                                        )
                                        flightContent.depDateKey = flightKey
                                        flexibleDateItemsInbound.add(flightContent)
                                    } else {
                                        val emptyBox = FlexibleDateItem()
                                        emptyBox.currency = "SAR"
                                        emptyBox.depDate = SystemLib.calendarCellDateFormatter.format(calendarReturn.time)
                                        emptyBox.depTime = "0"
                                        emptyBox.available = 0
                                        emptyBox.isRoundTrip = flightType == Enums.FLIGHT_TYPE.ROUND_TRIP
                                        emptyBox.outBoundID = ""
                                        flexibleDateItemsInbound.add(emptyBox)
                                    }
                                    i++
                                }

                            }

                        } else {

                            // Shown as "<error_message> (<code>)".
                            errorMessage =
                                jsonResponse.getString("error_message") + " (" + jsonResponse.getString("code") + ")"

                            SystemLib.showSnackBarError(findViewById(R.id.activity_search_flight), errorMessage, Toast.LENGTH_SHORT)
                        }

                    } catch (ex: Exception) {
                        Log.e(TAG, "onResponse: ", ex)
                        ex.printStackTrace()
                        SystemLib.showSnackBarError(findViewById(R.id.activity_search_flight),
                            getString(R.string.something_went_wrong), Toast.LENGTH_SHORT)
                    }

                } else {
                    var error: String? = try {
                        val errorBody = response.errorBody()

                        SystemLib.generateErrorMessage(errorBody?.string(), getString(R.string.unable_to_load_list),
                            getString(R.string.unable_to_process_request), TAG)
                    } catch (e: IOException) {
                        e.printStackTrace()
                        getString(R.string.unstable_conn)
                    }
                }
                // Set after any response, successful or not; failures do not reach this line.
                isFound = true
            }

            // Hides loading and shows a failure message unless the user cancelled with back.
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                showLoading(false)

                if (!isCanceled) {
                    val error = SystemLib.generateFailureErrorMessage(t, getString(R.string.unstable_conn),
                        getString(R.string.unable_to_process_request), TAG)
                    SystemLib.showSnackBarError(findViewById(R.id.activity_search_flight), error, Toast.LENGTH_SHORT)
                }
            }

        })

    }

    /**
     * Loads names for the route's airlines into SystemLib.airlineDetailsHashMap, keyed by IATA
     * code, then loads their icons. An empty or missing list, an HTTP error or a failure falls
     * back to the airlines JSON passed in.
     */
    private fun getAirlineDetails(airlines: JSONObject?, from: String, to: String) {
        var call: Call<AirlineResponse>? = null
        if (FlyAkeedApp.getInstance() != null && FlyAkeedApp.getInstance()!!.api != null)
            call = FlyAkeedApp.getInstance()!!.api?.getAirlines(
                FlyAkeedApp.getInstance()?.defaultLang,
                from,
                to
            )

        call?.enqueue(object : Callback<AirlineResponse> {
            override fun onResponse(
                call: Call<AirlineResponse>,
                response: Response<AirlineResponse>
            ) {
                val airlineResponse = response.body()
                if (response.isSuccessful && airlineResponse != null) {
                    if (airlineResponse.data != null) {
                        if (airlineResponse.data!!.size == 0) {
                            getAirlineDetailsLocal(airlines)
                            return
                        }

                        for (_airline in airlineResponse.data!!) {
                            val airline = AirlineDetails()
                            airline.en = _airline.name
                            airline.ar = _airline.name_ar
                            airline.marketCode = _airline.iata
                            airline.isArabic = _airline.isArabic
                            SystemLib.airlineDetailsHashMap.put(_airline.iata, airline)
                        }

                        SystemLib.loadAirlineIcons(SystemLib.airlineDetailsHashMap, this@SearchFlightActivity)

                    } else {
                        getAirlineDetailsLocal(airlines)
                    }
                } else {
                    getAirlineDetailsLocal(airlines)
                }
            }

            override fun onFailure(call: Call<AirlineResponse>, t: Throwable) {
                Log.e(TAG, "onFailure: ", t)
                getAirlineDetailsLocal(airlines)
            }
        })
    }

    /**
     * Reads a JSON object keyed by airline code with en and ar names. A null object does nothing;
     * a malformed entry ends the loop with a log, keeping earlier entries and skipping the icon
     * load.
     */
    fun getAirlineDetailsLocal(airlines: JSONObject?) {

        if (airlines == null)
            return
        try {

            val airlineCodes = airlines.names()

            if (airlineCodes != null) {
                val max = airlineCodes.length()
                for (i in 0 until max) {
                    val airlineCode = airlineCodes.getString(i)

                    val airlineObj = airlines.getJSONObject(airlineCode)
                    val airlineDetailsEn = airlineObj.getString("en")
                    val airlineDetailsAr = airlineObj.getString("ar")

                    val airline = AirlineDetails()
                    airline.en = airlineDetailsEn
                    airline.ar = airlineDetailsAr
                    airline.marketCode = airlineCode
                    SystemLib.airlineDetailsHashMap.put(airlineCode, airline)
                }

                SystemLib.loadAirlineIcons(SystemLib.airlineDetailsHashMap, this)
            }
        } catch (e: JSONException) {
            e.printStackTrace()
            Log.e(TAG, "onResponse: ", e)
        }

    }

    /**
     * Handles the route picker, date picker and purpose list results; other codes and cancelled
     * results go to the superclass.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == REQUEST_FROM_TO && resultCode == RESULT_OK) {
            var countryFrom = ""
            var countryTo = ""
            if (data != null) {
                // Missing extras become "", which Gson parses to null, clearing that end of the
                // route.
                countryFrom = data.getStringExtra("FROM") ?: ""
                countryTo = data.getStringExtra("TO") ?: ""
            }
            isRouteSelectedFromList = true
            populateFlightRoute(countryFrom, countryTo, false)
        } else if (requestCode == REQUEST_DATES && resultCode == RESULT_OK) {
            // Both calendars are replaced; a missing extra gives epoch millis 0.
            calendarDeparture = Calendar.getInstance(Locale.ENGLISH)
            calendarReturn = Calendar.getInstance(Locale.ENGLISH)
            if (data != null) {
                val dateDepartureToSet = data.getLongExtra("DEPARTURE_DATE", 0)
                val dateReturnToSet = data.getLongExtra("RETURN_DATE", 0)
                calendarDeparture.timeInMillis = dateDepartureToSet
                calendarReturn.timeInMillis = dateReturnToSet

                // A date result that added a return switches to round trip; the round-trip
                // listener does not touch the return calendar.
                val isReturnDateAdded = data.getBooleanExtra("IS_RETURN_DATE_ADDED", false)
                if (isReturnDateAdded) {
                    findViewById<RelativeLayout>(R.id.btnRoundTrip).callOnClick()
                }
            }
            setDateDepartureAndReturn()

        } else if (requestCode == REQUEST_COST_CENTER_LIST && resultCode == RESULT_OK) {
            if (data != null) {
                val purposeSelectedJson = data.getStringExtra("COST_CENTER_SELECTED")
                if (!TextUtils.isEmpty(purposeSelectedJson)) {
                    // The purpose is replaced by the returned JSON object, not looked up in the
                    // company's list.
                    purposeSelected = gson.fromJson(purposeSelectedJson, UserProfile.PurposeType::class.java)
                    val tvwPurposeSelected = findViewById<TextView>(R.id.tvwPurposeSelected)
                    tvwPurposeSelected.text = purposeSelected?.name
                }
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * Parses both route JSON strings into the fields immediately. When swapping, the labels change
     * only at the end of a 300 ms slide-out, then slide back in from the mirrored side for RTL
     * languages; otherwise the labels update at once.
     */
    private fun populateFlightRoute(countryRouteFrom: String, countryRouteTo: String, isSwitchRoutes: Boolean) {
        Log.d(TAG, countryRouteFrom)
        Log.d(TAG, countryRouteTo)

        countryFrom = gson.fromJson(countryRouteFrom, CountryRoute::class.java)
        countryTo = gson.fromJson(countryRouteTo, CountryRoute::class.java)

        if (isSwitchRoutes) {
            // Slide both route labels out, update them, then slide them back in (mirrored for RTL)
            var techniquesFromOut: Techniques = Techniques.SlideOutRight
            var techniquesFromIn: Techniques = Techniques.SlideInRight

            var techniquesToOut: Techniques = Techniques.SlideOutLeft
            var techniquesToIn: Techniques = Techniques.SlideInLeft
            if (FlyAkeedApp.getInstance()?.isEnglish == false) {
                techniquesFromOut = Techniques.SlideOutLeft
                techniquesToOut = Techniques.SlideOutRight

                techniquesFromIn = Techniques.SlideInLeft
                techniquesToIn = Techniques.SlideInRight
            }

            YoYo.with(techniquesFromOut)
                    .duration(300)
                    .withListener(object : Animator.AnimatorListener {
                        override fun onAnimationRepeat(animation: Animator) {

                        }

                        override fun onAnimationEnd(animation: Animator) {
                            // Runs when the slide-out ends and reads the fields at that moment, so
                            // the newest route is shown even if it changed during the animation.
                            if (countryFrom != null) {
                                val tvwFrom = findViewById<TextView>(R.id.tvwFrom)
                                tvwFrom.text = countryFrom?.code

                                // City-level routes (is_sub "0") show the all-airports label
                                // instead of an address.
                                if (countryFrom?.is_sub == "0") {
                                    val tvwAirlineFrom = findViewById<TextView>(R.id.tvwAirlineFrom)
                                    tvwAirlineFrom.text = getString(R.string.all_airports)
                                } else {
                                    val tvwAirlineFrom = findViewById<TextView>(R.id.tvwAirlineFrom)
                                    tvwAirlineFrom.text = countryFrom?.getAddress() ?: null
                                }

                                findViewById<TextView>(R.id.tvwAirlineFrom).setTextColor(ContextCompat.getColor(applicationContext,
                                        R.color.secondary_text))

                                if (appColorTheme != AppTheme.FLYAKEED) {
                                    findViewById<TextView>(R.id.tvwFrom).setTextColor(ContextCompat.getColor(applicationContext,
                                            FlyAkeedApp.getInstance()!!.eighthColor))
                                } else {
                                    findViewById<TextView>(R.id.tvwFrom).setTextColor(ContextCompat.getColor(applicationContext,
                                            R.color.colorPrimaryDark))
                                }
                            }
                            YoYo.with(techniquesFromIn)
                                    .duration(300)
                                    .playOn(findViewById(R.id.tvwFrom))

                        }

                        override fun onAnimationCancel(animation: Animator) {

                        }

                        override fun onAnimationStart(animation: Animator) {

                        }
                    }) // optional
                    .playOn(findViewById(R.id.tvwFrom))

            YoYo.with(techniquesToOut)
                    .duration(300)
                    .withListener(object : Animator.AnimatorListener {
                        override fun onAnimationRepeat(animation: Animator) {

                        }

                        override fun onAnimationEnd(animation: Animator) {
                            if (countryTo != null) {
                                val tvwTo = findViewById<TextView>(R.id.tvwTo)
                                tvwTo.text = countryTo?.code

                                if (countryTo?.is_sub == "0") {
                                    val tvwAirTo = findViewById<TextView>(R.id.tvwAirlineTo)
                                    tvwAirTo.text = getString(R.string.all_airports)
                                } else {
                                    val tvwAirTo = findViewById<TextView>(R.id.tvwAirlineTo)
                                    tvwAirTo.text = countryTo?.getAddress() ?: null
                                }

                                findViewById<TextView>(R.id.tvwAirlineTo).setTextColor(ContextCompat.getColor(applicationContext,
                                        R.color.secondary_text))

                                if (appColorTheme != AppTheme.FLYAKEED) {
                                    findViewById<TextView>(R.id.tvwTo).setTextColor(ContextCompat.getColor(applicationContext,
                                            FlyAkeedApp.getInstance()!!.eighthColor))
                                } else {
                                    findViewById<TextView>(R.id.tvwTo).setTextColor(ContextCompat.getColor(applicationContext,
                                            R.color.colorPrimaryDark))
                                }
                            }
                            YoYo.with(techniquesToIn)
                                    .duration(300)
                                    .playOn(findViewById(R.id.tvwTo))
                        }

                        override fun onAnimationCancel(animation: Animator) {

                        }

                        override fun onAnimationStart(animation: Animator) {

                        }
                    }) // optional
                    .playOn(findViewById(R.id.tvwTo))

        } else {
            if (countryFrom != null) {
                val tvwFrom = findViewById<TextView>(R.id.tvwFrom)
                tvwFrom.text = countryFrom?.code

                val tvwAirlineFrom = findViewById<TextView>(R.id.tvwAirlineFrom)

                if (countryFrom?.is_sub == "0") {
                    tvwAirlineFrom.text = getString(R.string.all_airports)
                } else {
                    tvwAirlineFrom.text = countryFrom?.getAddress()
                }

                tvwAirlineFrom.setTextColor(ContextCompat.getColor(applicationContext, R.color.secondary_text))

                if (appColorTheme != AppTheme.FLYAKEED) {
                    tvwFrom.setTextColor(ContextCompat.getColor(applicationContext, FlyAkeedApp.getInstance()!!.eighthColor))
                } else {
                    tvwFrom.setTextColor(ContextCompat.getColor(applicationContext, R.color.colorPrimaryDark))
                }
            }

            if (countryTo != null) {
                val tvwTo = findViewById<TextView>(R.id.tvwTo)
                tvwTo.text = countryTo?.code

                val tvwToAir = findViewById<TextView>(R.id.tvwAirlineTo)

                if (countryTo?.is_sub == "0") {
                    tvwToAir.text = getString(R.string.all_airports)
                } else {
                    tvwToAir.text = countryTo?.getAddress() ?: null
                }

                tvwToAir.setTextColor(ContextCompat.getColor(applicationContext, R.color.secondary_text))

                if (appColorTheme != AppTheme.FLYAKEED) {
                    tvwTo.setTextColor(ContextCompat.getColor(applicationContext, FlyAkeedApp.getInstance()!!.eighthColor))
                } else {
                    tvwTo.setTextColor(ContextCompat.getColor(applicationContext, R.color.colorPrimaryDark))
                }
            }
        }
    }

    /**
     * Saves the date card label texts and trip type to preferences, and saves dates, counts, route
     * and cabin to the app cache. restoreFlightSearch and setCachedSearchPreference read these
     * back.
     */
    private fun storeFlightSearch() {
        val storeFlightSearch = getSharedPreferences(getString(R.string.SHARED_PREF), Context.MODE_PRIVATE)
        val editor = storeFlightSearch.edit()

        // Saves the texts as shown, not dates; restoreFlightSearch puts these exact strings back
        // into the views.
        editor.putString(getString(R.string.PREF_SEARCH_FLIGHT_DAY_DEPARTURE),
                findViewById<TextView>(R.id.tvwDayDeparture).text.toString()).apply()

        editor.putString(getString(R.string.PREF_SEARCH_FLIGHT_MONTH_DEPARTURE),
                findViewById<TextView>(R.id.tvwMonthDeparture).text.toString()).apply()

        editor.putString(getString(R.string.PREF_SEARCH_FLIGHT_YEAR_DEPARTURE),
                findViewById<TextView>(R.id.tvwYearDeparture).text.toString()).apply()

        editor.putString(getString(R.string.PREF_SEARCH_FLIGHT_DAY_RETURN),
                findViewById<TextView>(R.id.tvwDayReturn).text.toString()).apply()

        editor.putString(getString(R.string.PREF_SEARCH_FLIGHT_MONTH_RETURN),
                findViewById<TextView>(R.id.tvwMonthReturn).text.toString()).apply()

        editor.putString(getString(R.string.PREF_SEARCH_FLIGHT_YEAR_RETURN),
                findViewById<TextView>(R.id.tvwYearReturn).text.toString()).apply()

        // Written from tripType here and overwritten at the end from flightType, so flightType
        // decides the stored value.
        editor.putString(getString(R.string.PREF_SEARCH_FLIGHT_TYPE), tripType).apply()

        // Date Departure in Millis
        FlyAkeedApp.getInstance()?.saveDepartureDateInMillis(calendarDeparture.timeInMillis)

        // Date Return in Millis
        FlyAkeedApp.getInstance()?.saveReturnDateInMillis(calendarReturn.timeInMillis)

        // Adults
        FlyAkeedApp.getInstance()?.saveNumOfAdults(nAdult)

        // Child
        FlyAkeedApp.getInstance()?.saveNumOfChildren(nChild)

        // Infant
        FlyAkeedApp.getInstance()?.saveNumOfInfants(nInfant)

        // Country From
        countryFrom?.let {
            FlyAkeedApp.getInstance()?.setCountryRouteFrom(it)
        }

        // Country To
        countryTo?.let {
            FlyAkeedApp.getInstance()?.setCountryRouteTo(it)
        }

        //selectedCabins
        FlyAkeedApp.getInstance()?.setSelectedCabins(getCabinSelected())

        // Set Business Trip
        editor.putBoolean(getString(R.string.PREF_SEARCH_IS_BUSINESS),
                findViewById<Switch>(R.id.switchBusinessTrip).isChecked).apply()

        if (flightType == Enums.FLIGHT_TYPE.ONE_WAY) {
            editor.putString(getString(R.string.PREF_SEARCH_FLIGHT_TYPE), "O").apply()
        } else {
            editor.putString(getString(R.string.PREF_SEARCH_FLIGHT_TYPE), "R").apply()
        }
    }

    /**
     * Restores labels, dates, trip type, counts and cabin from the last stored search. The next
     * setDateDepartureAndReturn is skipped once: for one way that is the one-way listener's call,
     * which also resets the return to departure plus seven days; for round trip it is the later
     * call in onCreate.
     */
    private fun restoreFlightSearch() {

        val sharedPreferences = getSharedPreferences(
            getString(R.string.SHARED_PREF),
            Context.MODE_PRIVATE
        )

        findViewById<TextView>(R.id.tvwDayDeparture).text = sharedPreferences.getString(getString(R.string.PREF_SEARCH_FLIGHT_DAY_DEPARTURE), "")
        findViewById<TextView>(R.id.tvwMonthDeparture).text = sharedPreferences.getString(getString(R.string.PREF_SEARCH_FLIGHT_MONTH_DEPARTURE), "")
        findViewById<TextView>(R.id.tvwYearDeparture).text = sharedPreferences.getString(getString(R.string.PREF_SEARCH_FLIGHT_YEAR_DEPARTURE), "")
        findViewById<TextView>(R.id.tvwDayReturn).text = sharedPreferences.getString(getString(R.string.PREF_SEARCH_FLIGHT_DAY_RETURN), "")
        findViewById<TextView>(R.id.tvwMonthReturn).text = sharedPreferences.getString(getString(R.string.PREF_SEARCH_FLIGHT_MONTH_RETURN), "")
        findViewById<TextView>(R.id.tvwYearReturn).text = sharedPreferences.getString(getString(R.string.PREF_SEARCH_FLIGHT_YEAR_RETURN), "")

        // A null preference becomes "", which is treated like round trip below.
        tripType = sharedPreferences.getString(getString(R.string.PREF_SEARCH_FLIGHT_TYPE), "R") ?: ""

        // Missing cached dates give epoch millis 0.
        calendarDeparture.timeInMillis = FlyAkeedApp.getInstance()?.departureDate?.timeInMillis ?: 0L
        calendarReturn.timeInMillis = FlyAkeedApp.getInstance()?.returnDate?.timeInMillis ?: 0L
        if (tripType == "O")
            findViewById<RelativeLayout>(R.id.btnOneWay).callOnClick()
        else
            findViewById<RelativeLayout>(R.id.btnRoundTrip).callOnClick()

        nAdult = FlyAkeedApp.getInstance()?.numOfAdults ?: 0
        nChild = FlyAkeedApp.getInstance()?.numOfChildren ?: 0
        nInfant = FlyAkeedApp.getInstance()?.numOfInfants ?: 0

        findViewById<TextView>(R.id.tvwAdultQty).text = "$nAdult"
        findViewById<TextView>(R.id.tvwChildQty).text = "$nChild"
        findViewById<TextView>(R.id.tvwInfantQty).text = "$nInfant"

        // Unknown or missing cabins fall back to economy.
        when (FlyAkeedApp.getInstance()?.selectedCabins) {

            "F" -> findViewById<RelativeLayout>(R.id.relFirstClass).callOnClick()

            "B" -> findViewById<RelativeLayout>(R.id.relBusiness).callOnClick()

            else -> findViewById<RelativeLayout>(R.id.relEconomy).callOnClick()

        }

    }

    /**
     * The home arrow behaves like the back button, including cancelling an ongoing search.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * During loading, back cancels any started settings or flight-list call and sets isCanceled,
     * but stays on the screen; otherwise the normal back behaviour applies.
     */
    override fun onBackPressed() {
        if (isLoading) {
            if (getSettings?.isExecuted == true) {
                getSettings?.cancel()
            }

            if (getNewFlightList?.isExecuted == true) {
                getNewFlightList?.cancel()
            }

            if (getOldFlightList?.isExecuted == true) {
                getOldFlightList?.cancel()
            }
            isCanceled = true
        } else
            super.onBackPressed()
    }

    /**
     * Animates the two date cards. Round trip and INITIAL shrink the departure card's layout width
     * from the row width to 0 and slide the return card in. One way slides the return card out and
     * grows the departure width from 0 to the row width, e.g. 0 to 1000 px, hiding the return card
     * at the end. Other modes do nothing.
     */
    fun changeFlightCardView(mode: String, cardDeparture: CardView, cardReturn: CardView) {
        when (mode) {

            "INITIAL", "ROUND_TRIP" -> {
                val lnrDates = findViewById<LinearLayout>(R.id.lnrDates)
                // Reads measuredWidth, so the row must already have been measured for a visible
                // animation; unmeasured it animates from 0.
                val slideInDates = ValueAnimator.ofInt(lnrDates.measuredWidth, 0)
                slideInDates.addUpdateListener { animation ->
                    val params = cardDeparture.layoutParams
                    params.width = animation.animatedValue as Int
                    cardDeparture.layoutParams = params
                }
                // The return card becomes visible when the animation starts, so it is on screen
                // while it slides in.
                slideInDates.addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationStart(animation: Animator) {
                        cardReturn.visibility = View.VISIBLE
                    }
                })
                slideInDates.duration = 300L
                slideInDates.start()

                // Starts one row width away (negative for RTL) and ends at 0, over 280 ms.
                var slideInLastReturn =
                    ObjectAnimator.ofFloat(cardReturn, "translationX", lnrDates.width.toFloat(), 0f)

                if (FlyAkeedApp.getInstance()?.isEnglish == false) {
                    slideInLastReturn =
                        ObjectAnimator.ofFloat(cardReturn, "translationX", -lnrDates.width.toFloat(), 0f)
                }

                slideInLastReturn.duration = 280L
                slideInLastReturn.start()

            }

            "ONE_WAY" -> {
                val lnrDates = findViewById<LinearLayout>(R.id.lnrDates)
                var slideOutLastReturn =
                    ObjectAnimator.ofFloat(cardReturn, "translationX", 0f, lnrDates.width.toFloat())

                if (FlyAkeedApp.getInstance()?.isEnglish == false) {
                    slideOutLastReturn =
                        ObjectAnimator.ofFloat(cardReturn, "translationX", 0f, -lnrDates.width.toFloat())

                }

                // The slide-out takes 600 ms, longer than the 300 ms width change, while the card
                // is set GONE when the width animation ends.
                slideOutLastReturn.duration = 600L
                slideOutLastReturn.start()


                val slideOutDates = ValueAnimator.ofInt(0, lnrDates.measuredWidth)
                slideOutDates.addUpdateListener { animation ->
                    val params = cardDeparture.layoutParams
                    params.width = animation.animatedValue as Int
                    cardDeparture.layoutParams = params
                }
                slideOutDates.addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        cardReturn.visibility = View.GONE
                    }
                })
                slideOutDates.duration = 300L
                slideOutDates.start()
            }

        }
    }

    /**
     * Asks once per install whether to use nearby airports; the preference flag is set after
     * showing the prompt whatever the answer. Yes requests location permission when missing,
     * otherwise fetches or opens location settings.
     */
    private fun askToGetNearestAirports() {

        val locationMgr = getSystemService(Context.LOCATION_SERVICE) as LocationManager

        // Read before the dialog opens, so a provider enabled while the dialog is showing is not
        // noticed.
        val isNetworkEnabled = locationMgr.isProviderEnabled(LocationManager.NETWORK_PROVIDER)

        val prefShowed = sharedPreferences.getBoolean(getString(R.string.PREF_ASK_NEAR_AIRPORT), false)

        if (!prefShowed) {

            if (!this@SearchFlightActivity.isFinishing) {

                SystemLib.displayQuestionMessage(
                    this,
                    getString(R.string.nearest_airports),
                    getString(R.string.would_you_like_get_near_airport),
                    getString(R.string.yes),
                    getString(R.string.no), View.OnClickListener {

                        if (hasLocationPermissionRequest()) {
                            if (isNetworkEnabled)
                                getNearestAirport()
                            else {
                                val myIntent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
                                this@SearchFlightActivity.startActivity(myIntent)
                            }
                        }
                    },
                    View.OnClickListener { }
                )

                sharedPreferences.edit().putBoolean(getString(R.string.PREF_ASK_NEAR_AIRPORT), true).apply()

            }
        }
    }

    /**
     * Returns true when coarse location is already granted. Otherwise it starts the request and
     * returns false; the answer arrives in onRequestPermissionsResult.
     */
    private fun hasLocationPermissionRequest(): Boolean {
        if (ActivityCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            ActivityCompat.requestPermissions(
                this,
                arrayOf(Manifest.permission.ACCESS_COARSE_LOCATION), PERMISSION_REQUEST_LOCATION
            )
            return false
        }
        return true
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        when (requestCode) {
            PERMISSION_REQUEST_LOCATION -> {
                // After a grant, an empty saved list starts a fetch, unless this is an auto
                // search. Otherwise the first saved airport becomes the origin, unless it is the
                // current-location button entry.
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (FlyAkeedApp.getInstance()?.savedNearestRoutesList?.size == 0) {
                        if (!isAutoFlightSearch) {
                            getNearestAirport()
                        }
                    } else {
                        val route = FlyAkeedApp.getInstance()?.savedNearestRoutesList?.first()
                        countryFrom = route
                        if (route != null && !route.isCurrentLocationButton) {
                            FlyAkeedApp.getInstance()?.countryRouteFrom = countryFrom
                            findViewById<TextView>(R.id.tvwFrom).text = countryFrom?.code
                            findViewById<TextView>(R.id.tvwAirlineFrom).text = countryFrom?.getAddress()
                            findViewById<TextView>(R.id.tvwAirlineFrom).setTextColor(
                                ContextCompat.getColor(
                                    applicationContext,
                                    R.color.secondary_text
                                )
                            )
                            findViewById<TextView>(R.id.tvwFrom).setTextColor(
                                ContextCompat.getColor(
                                    applicationContext,
                                    R.color.colorPrimaryDark
                                )
                            )
                        }
                    }
                } else if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_DENIED && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // On API 23+, a denial with no rationale to show leads to the settings dialog.
                    if (!shouldShowRequestPermissionRationale(permissions[0])) {
                        displayPermissionDeniedMessageDialog()
                    }
                }
            }

        }
        // Passed on for any other registered request codes.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    /**
     * Uses the network provider's last known location to fetch nearby airports. The first result
     * becomes the origin and the whole list is saved for the route picker. Without permission it
     * returns; with the provider off it opens location settings.
     */
    private fun getNearestAirport() {
        val locationManager = getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // Check permission
        if (ActivityCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            return
        }
        if (locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
            val location = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER)

            // A null last-known location ends here without a request or spinner.
            if (location != null) {
                val latitude = location.latitude
                val longitude = location.longitude
                val pbarNearestAirport = findViewById<ProgressBar>(R.id.pbarNearestAirport)
                pbarNearestAirport.visibility = View.VISIBLE
                // Every new fetch starts with a fresh retry budget.
                retryCount = 0

                val call = FlyAkeedApp.instance?.api?.getNearbyAirports(
                    "",
                    FlyAkeedApp.instance?.defaultLang,
                    latitude.toString(),
                    longitude.toString()
                )

                call?.enqueue(object : Callback<NearestAirportsResponse> {
                    override fun onResponse(
                        call: Call<NearestAirportsResponse>,
                        response: Response<NearestAirportsResponse>
                    ) {
                        val nearestAirportsResponse = response.body()
                        if (response.isSuccessful && nearestAirportsResponse != null) {
                            var firstItem = true
                            val airportsList = ArrayList<CountryRoute>()
                            for (data in nearestAirportsResponse.data) {
                                //save airports list
                                val countryRoute = CountryRoute()
                                countryRoute.is_arabic = data.is_arabic.toInt()
                                countryRoute.lat = data.lat
                                countryRoute.lon = data.lon
                                countryRoute.code = data.code
                                countryRoute.city_code = data.city_code
                                countryRoute.type = data.type
                                countryRoute.name = data.en.name
                                countryRoute.address = data.en.address
                                countryRoute.country = data.en.country
                                countryRoute.name_ar = data.ar.name
                                countryRoute.address_ar = data.ar.address
                                countryRoute.country_ar = data.ar.country
                                // Every entry is grouped under the nearest-airports section; the
                                // string resource id is used as its section index.
                                countryRoute.sectionIndex = R.string.nearest_airports
                                countryRoute.sectionLetter = getString(R.string.nearest_airports)
                                airportsList.add(countryRoute)
                                // Only the first airport in the response sets the origin and
                                // labels.
                                if (firstItem) {
                                    //Save FROM airport
                                    countryFrom = countryRoute
                                    // Default From airport
                                    FlyAkeedApp.instance?.countryRouteFrom = countryRoute
                                    val tv = findViewById<TextView>(R.id.tvwFrom)
                                    tv.text = countryFrom?.code
                                    val tvwAirportName = findViewById<TextView>(R.id.tvwAirlineFrom)
                                    tvwAirportName.text = countryFrom?.getAddress()
                                    findViewById<TextView>(R.id.tvwAirlineFrom).setTextColor(
                                        ContextCompat.getColor(
                                            applicationContext,
                                            R.color.secondary_text
                                        )
                                    )
                                    findViewById<TextView>(R.id.tvwFrom).setTextColor(
                                        ContextCompat.getColor(
                                            applicationContext,
                                            R.color.colorPrimaryDark
                                        )
                                    )
                                    firstItem = false
                                }
                            }
                            //save nearest airports list
                            FlyAkeedApp.instance?.saveNearestRoutesList(airportsList)
                            // Marks the prompt as handled after a successful fetch as well.
                            sharedPreferences.edit()
                                .putBoolean(getString(R.string.PREF_ASK_NEAR_AIRPORT), true)
                                .apply()
                            val pbarNearestAirport = findViewById<ProgressBar>(R.id.pbarNearestAirport)
                            pbarNearestAirport.visibility = View.GONE
                        } else {
                            val errorMessage = getString(R.string.cant_get_nearby_airports)
                            //Log error response
                            try {
                                val errorResponse = response.errorBody()?.string()
                                if (!TextUtils.isEmpty(errorResponse)) {
                                    Log.e(TAG, errorResponse ?: "")
                                }
                            } catch (e: IOException) {
                                e.printStackTrace()
                            }
                            SystemLib.showSnackBarError(
                                findViewById<RelativeLayout>(R.id.activity_search_flight),
                                errorMessage,
                                Snackbar.LENGTH_SHORT
                            )
                        }
                    }

                    override fun onFailure(call: Call<NearestAirportsResponse>, t: Throwable) {
                        val validErrorMessage = SystemLib.generateFailureErrorMessage(
                            t,
                            getString(R.string.unstable_conn),
                            getString(R.string.unable_to_process_request),
                            TAG
                        )
                        Log.e(TAG, "onFailure: $validErrorMessage", t)
                        // A failure clones the same call and re-enqueues this callback: retries at
                        // counts 0, 1 and 2 make at most four attempts. After that the spinner
                        // hides, the count resets and the error is shown.
                        if (retryCount < 3) {
                            val callRetry = call.clone()
                            callRetry.enqueue(this)
                            retryCount++
                        } else {
                            retryCount = 0
                            val pbarNearestAirport = findViewById<ProgressBar>(R.id.pbarNearestAirport)
                            pbarNearestAirport.visibility = View.GONE
                            SystemLib.showSnackBarError(
                                findViewById<RelativeLayout>(R.id.activity_search_flight),
                                validErrorMessage,
                                Snackbar.LENGTH_SHORT
                            )
                        }
                    }
                })
            } else {
                val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
                startActivity(intent)
            }
        }
    }

    /**
     * Delivered on the main thread; shakes the support button and shows the new count.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAkeedCareBadgeEvent(event: AkeedCareEvent) {
        YoYo.with(Techniques.RubberBand)
            .duration(500)
            .playOn(findViewById<ImageButton>(R.id.btnChatSupport))
        setAkeedCareBadge(event.badgeCount)
    }

    /**
     * True when a network is reported and is available or connecting; no network info means
     * offline.
     */
    private fun checkInternet(): Boolean {
        val connectivityManager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork = connectivityManager.activeNetworkInfo
        return activeNetwork != null && (activeNetwork.isAvailable || activeNetwork.isConnectedOrConnecting)
    }

    /**
     * On API levels above KitKat, draws the count on the support icon, with a null count shown as
     * 0; the badge caps the displayed number at 99.
     */
    private fun setAkeedCareBadge(badgeCount: Int?) {
        val res = R.drawable.ic_support_white
        val drawable = ContextCompat.getDrawable(this, res)
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT && drawable != null) {
            val badge = DrawableBadge.Builder(this)
                .drawable(drawable)
                .badgeColor(R.color.colorTertiaryDark)
                .badgeSize(R.dimen.badge_size)
                .badgePosition(BadgePosition.TOP_RIGHT)
                .textColor(R.color.white)
                .showBorder(true)
                .badgeBorderColor(R.color.white)
                .badgeBorderSize(R.dimen.badge_border_size)
                .maximumCounter(99)
                .build()
            findViewById<ImageButton>(R.id.btnChatSupport).setImageDrawable(badge.get(badgeCount ?: 0))
        }
    }

    /**
     * Lists the companies by commercial name with the current one preselected by corp_id, or the
     * first when none matches. Choosing one closes the dialog and refreshes the section, which
     * resets the purpose.
     */
    private fun displayCorporateSelectionDialog(corpAccounts: ArrayList<UserProfile.CorpAccount>?) {
        if (corpAccounts != null) {
            val res = ArrayList<String>()
            var index = 0
            for (i in 0 until corpAccounts.size) {
                res.add(corpAccounts[i].commercial_name)
                if (TextUtils.equals(corpSelected?.corp_id, corpAccounts[i].corp_id)) {
                    index = i
                }
            }
            val arrayAdapter = ArrayAdapter<String>(this, android.R.layout.simple_list_item_single_choice)
            arrayAdapter.addAll(res)
            AlertDialog.Builder(this)
                .setCancelable(true)
                .setSingleChoiceItems(arrayAdapter, index,
                    DialogInterface.OnClickListener { dialog, index ->
                        dialog?.dismiss()
                        corpSelected = corpAccounts[index]
                        corpSelected?.let { setCorporateSelectedDetails(it) }
                    })
                .create()
                .show()
        }
    }

    /**
     * Lists the purposes with the current one preselected by _id, or the first when none matches.
     * Choosing one updates only the purpose and its label; an empty list shows nothing.
     */
    private fun displayCorporatePurposeOfTravelDialog(purposeList: ArrayList<UserProfile.PurposeType>?) {
        if (purposeList != null) {
            if (purposeList.isNotEmpty()) {
                val res = ArrayList<String>()
                var index = 0
                for (i in 0 until purposeList.size) {
                    res.add(purposeList[i].name)
                    if (TextUtils.equals(purposeSelected?._id, purposeList[i]._id)) {
                        index = i
                    }
                }
                val arrayAdapter =
                    ArrayAdapter<String>(this, android.R.layout.simple_list_item_single_choice)
                arrayAdapter.addAll(res)
                AlertDialog.Builder(this)
                    .setCancelable(true)
                    .setSingleChoiceItems(arrayAdapter, index, DialogInterface.OnClickListener { dialog, index ->
                        dialog?.dismiss()
                        purposeSelected = purposeList[index]
                        findViewById<TextView>(R.id.tvwPurposeSelected).text = purposeSelected?.name
                    })
                    .create()
                    .show()
            }
        }
    }

    /**
     * Explains that location was denied. The negative button is labelled for settings and opens
     * this app's details page; the positive one only closes.
     */
    fun displayPermissionDeniedMessageDialog() {
        val dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_alert_layout, null)
        val alertTitle = dialogView.findViewById<TextView>(R.id.alertTitle)
        val alertMessage = dialogView.findViewById<TextView>(R.id.alertMessage)
        val btnNegative = dialogView.findViewById<Button>(R.id.btnNegative)
        val btnPositive = dialogView.findViewById<Button>(R.id.btnPositive)

        alertTitle.text = getString(R.string.permission_denied)
        alertMessage.text = getString(R.string.deny_loc_permission_msg)
        btnPositive.text = getString(R.string.close)
        btnNegative.text = getString(R.string.go_to_settings)

        val builder = AlertDialog.Builder(this)
        builder.setView(dialogView)
        builder.setCancelable(true)
        val alert = builder.show()

        // Open this app's settings page so the location permission can be granted
        btnNegative.setOnClickListener {
            alert.dismiss()
            val intent = Intent(
                Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", packageName, null)
            )
            startActivity(intent)
        }
        btnPositive.setOnClickListener {
            alert.dismiss()
        }
    }

    // Applies the colours of a non-default theme to the screen's views
    private fun setAppTheme() {
        // Does nothing for the default theme, whose colours come from the layout.
        if (appColorTheme !== AppTheme.FLYAKEED) {
            //MIDDLE
            val scrollView = findViewById<ScrollView>(R.id.scrollView)
            scrollView.setBackgroundResource(FlyAkeedApp.instance!!.fourthColor)
            //MAIN BACKGROUNG AND FIRST COLOR
            val actionBar = supportActionBar
            // Requires the support action bar set in onCreate; the colour uses the primary
            // resource captured at construction.
            actionBar!!.setBackgroundDrawable(ColorDrawable(this@SearchFlightActivity.resources.getColor(primaryColorRes)))
            window.statusBarColor = ContextCompat.getColor(this, statusBarColorRes)
            findViewById<View>(R.id.viewBackgroundColor).setBackgroundColor(ContextCompat.getColor(this, primaryColorRes))
            //TRIP PICKER
            val btnRoundTrip = findViewById<RelativeLayout>(R.id.btnTripAnimated)
            btnRoundTrip.setBackgroundTint(FlyAkeedApp.instance!!.sixthColor)
            val btnOneWay = findViewById<RelativeLayout>(R.id.btnOneWay)
            btnOneWay.setBackgroundTint(FlyAkeedApp.instance!!.fifthColor)
            val btnPickerOneWay = findViewById<RelativeLayout>(R.id.btnRoundTrip)
            btnPickerOneWay.setBackgroundTint(FlyAkeedApp.instance!!.fifthColor)
            val lnrButtons = findViewById<RelativeLayout>(R.id.lnrButtons)
            lnrButtons.setBackgroundTint(FlyAkeedApp.instance!!.fifthColor)
            //From
            val relFrom = findViewById<RelativeLayout>(R.id.relFrom)
            relFrom.setBackgroundResource(FlyAkeedApp.instance!!.fifthColor)
            //To
            val relTo = findViewById<RelativeLayout>(R.id.relTo)
            relTo.setBackgroundResource(FlyAkeedApp.instance!!.fifthColor)
            val tvwFromLabel = findViewById<TextView>(R.id.tvwFromLabel)
            tvwFromLabel.setTextColorRes(FlyAkeedApp.instance!!.thirtheenthColor)
            val tvwToLabel = findViewById<TextView>(R.id.tvwToLabel)
            tvwToLabel.setTextColorRes(FlyAkeedApp.instance!!.thirtheenthColor)
            val imgDeparturePlane = findViewById<ImageView>(R.id.imgDeparturePlane)
            imgDeparturePlane.setImageTint(secondaryColorRes)
            val imgLandPlane = findViewById<ImageView>(R.id.imgLandPlane)
            imgLandPlane.setImageTint(secondaryColorRes)
            //Departure Cal
            val cardDeparture = findViewById<CardView>(R.id.cardDeparture)
            cardDeparture.setBackgroundTint(FlyAkeedApp.instance!!.fifthColor)
            val tvwDepartureLabel = findViewById<TextView>(R.id.tvwDepartureLabel)
            tvwDepartureLabel.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            val tvwDayDeparture = findViewById<TextView>(R.id.tvwDayDeparture)
            tvwDayDeparture.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            val tvwMonthDeparture = findViewById<TextView>(R.id.tvwMonthDeparture)
            tvwMonthDeparture.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            val tvwYearDeparture = findViewById<TextView>(R.id.tvwYearDeparture)
            tvwYearDeparture.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            val imgDeptCal = findViewById<ImageView>(R.id.imgDeptCal)
            imgDeptCal.setImageTint(secondaryColorRes)
            //Return Cal
            val cardReturn = findViewById<CardView>(R.id.cardReturn)
            cardReturn.setBackgroundTint(FlyAkeedApp.instance!!.fifthColor)
            val tvwReturnLabel = findViewById<TextView>(R.id.tvwReturnLabel)
            tvwReturnLabel.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            val tvwDayReturn = findViewById<TextView>(R.id.tvwDayReturn)
            tvwDayReturn.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            val tvwMonthReturn = findViewById<TextView>(R.id.tvwMonthReturn)
            tvwMonthReturn.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            val tvwYearReturn = findViewById<TextView>(R.id.tvwYearReturn)
            tvwYearReturn.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            val imgRetCal = findViewById<ImageView>(R.id.imgRetCal)
            imgRetCal.setImageTint(secondaryColorRes)
            //Passengers
            val cardPassengersNumber = findViewById<CardView>(R.id.cardPassengersNumber)
            cardPassengersNumber.setBackgroundTint(FlyAkeedApp.instance!!.fifthColor)
            val tvwAdultLabel = findViewById<TextView>(R.id.tvwAdultLabel)
            tvwAdultLabel.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            val tvwAdultQty = findViewById<TextView>(R.id.tvwAdultQty)
            tvwAdultQty.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            val tvwChildLabel = findViewById<TextView>(R.id.tvwChildLabel)
            tvwChildLabel.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            val tvwChildQty = findViewById<TextView>(R.id.tvwChildQty)
            tvwChildQty.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            val tvwInfantLabel = findViewById<TextView>(R.id.tvwInfantLabel)
            tvwInfantLabel.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            val tvwInfantQty = findViewById<TextView>(R.id.tvwInfantQty)
            tvwInfantQty.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            val verticalLine1 = findViewById<View>(R.id.verticalLine1)
            verticalLine1.setBackgroundTint(FlyAkeedApp.instance!!.eighthColor)
            val verticalLine2 = findViewById<View>(R.id.verticalLine2)
            verticalLine2.setBackgroundTint(FlyAkeedApp.instance!!.eighthColor)
            //Button Switch Routes
            val btnSwitchRoutes = findViewById<ImageButton>(R.id.btnSwitchRoutes)
            btnSwitchRoutes.setImageTint(FlyAkeedApp.instance!!.eighthColor)
            val btnIcon = findViewById<ImageButton>(R.id.btnSwitchRoutes)
            btnIcon.setBackgroundResource(FlyAkeedApp.instance!!.secondaryColorRes)
            //Business Trip
            val cardBusinessTrip = findViewById<CardView>(R.id.cardBusinessTrip)
            cardBusinessTrip.setBackgroundTint(FlyAkeedApp.instance!!.fifthColor)
            val tvwThisIsBusinessTrip = findViewById<TextView>(R.id.tvwThisIsBusinessTrip)
            tvwThisIsBusinessTrip.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            val tvwCompanyLabel = findViewById<TextView>(R.id.tvwCompanyLabel)
            tvwCompanyLabel.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            val tvwPurposeLabel = findViewById<TextView>(R.id.tvwPurposeLabel)
            tvwPurposeLabel.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            val tvwCompanySelected =
                findViewById<TextView>(R.id.tvwCompanySelected)
            tvwCompanySelected.setTextColorRes(FlyAkeedApp.instance!!.thirtheenthColor)
            val tvwPurposeSelected =
                findViewById<TextView>(R.id.tvwPurposeSelected)
            tvwPurposeSelected.setTextColorRes(FlyAkeedApp.instance!!.thirtheenthColor)
            val imgCorpArrow = findViewById<ImageView>(R.id.imgCorpArrow)
            imgCorpArrow.setImageTint(FlyAkeedApp.instance!!.eighthColor)
            val imgPurposeArrow =
                findViewById<ImageView>(R.id.imgPurposeArrow)
            imgPurposeArrow.setImageTint(FlyAkeedApp.instance!!.eighthColor)
            //Search Button
            val btnSearch = findViewById<Button>(R.id.btnSearch)
            btnSearch.setBackgroundTint(FlyAkeedApp.instance!!.ninthColor)
            val btnWaitlist = findViewById<Button>(R.id.btnWaitlist)
            btnWaitlist.setBackgroundTint(FlyAkeedApp.instance!!.fifthColor)
            val relSearching = findViewById<RelativeLayout>(R.id.relSearching)
            relSearching.setBackgroundResource(FlyAkeedApp.instance!!.fourthColor)
            val tvwSearchingFlightsLabel =
                findViewById<TextView>(R.id.tvwSearchingFlightsLabel)
            tvwSearchingFlightsLabel.setTextColorRes(
                FlyAkeedApp.instance!!.eighthColor
            )
            val tvwCityFrom = findViewById<TextView>(R.id.tvwCityFrom)
            tvwCityFrom.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            val tvwCityTo = findViewById<TextView>(R.id.tvwCityTo)
            tvwCityTo.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            val tvwFlightDates = findViewById<TextView>(R.id.tvwFlightDates)
            tvwFlightDates.setTextColorRes(FlyAkeedApp.instance!!.thirtheenthColor)
        }
    }

    companion object {
        private const val LOCATION_PERMISSION_REQUEST = 222
        /**
         * Request code for the route picker opened by displaySearchCountries and handled in
         * onActivityResult.
         */
        private const val REQUEST_FROM_TO = 999
    }
}
