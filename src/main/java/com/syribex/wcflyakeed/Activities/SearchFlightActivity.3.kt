package com.syribex.wcflyakeed.Activities

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.SharedPreferences
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.CompoundButton
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.Switch
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import com.facebook.appevents.AppEventsLogger
import com.google.firebase.analytics.FirebaseAnalytics
import com.syribex.wcflyakeed.ApiModels.LoginOtpResponse
import com.syribex.wcflyakeed.Classes.Enums
import com.syribex.wcflyakeed.Classes.FlyAkeedApp
import com.syribex.wcflyakeed.R
import com.syribex.wcflyakeed.RealmModels.CountryRoute
import com.syribex.wcflyakeed.Socketing.AppSockets
import com.syribex.wcflyakeed.utils.SystemLib
import kotlinx.android.synthetic.main.activity_search_flight.*
import java.text.ParseException
import java.text.SimpleDateFormat
import java.time.temporal.ChronoUnit
import java.util.Calendar
import java.util.Date
import java.util.Locale
import org.greenrobot.eventbus.EventBus

class SearchFlightActivity : AppCompatActivity() {
    companion object

    lateinit var calendarDeparture: Calendar
    lateinit var calendarReturn: Calendar
    var countryFrom: CountryRoute? = null
    var countryTo: CountryRoute? = null
    lateinit var extras: Bundle
    lateinit var facebookAnalytics: AppEventsLogger
    lateinit var firebaseAnalytics: FirebaseAnalytics
    var isBusiness = false
    private var isBusinessDisabled = false
    private var isChangeRequestSearch = false
    var isEconomy = false
    private var isEconomyDisabled = false
    var isFirstClass = false
    private var isRestoreFlightSearch = false
    private var isRoundtripChangeRequest = false
    var loggedUser: LoginOtpResponse.User? = null
    /**
     * Counts start at one adult and no children or infants. Change-request mode overwrites them
     * from the bundle.
     */
    private var nChild = 0
    private var nInfant = 0
    lateinit var sharedPreferences: SharedPreferences
    private val TAG = SearchFlightActivity::class.java.canonicalName
    var isValidBusinessTripPassenger = false
    var isRoundtrip = false
    private var nAdult = 1
    private var strAirlineIataForChangeReq = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_search_flight)
        Log.wtf(TAG, "onCreate")
        overridePendingTransition(R.anim.slide_from_bottom, R.anim.no_slide)
        val activity: AppCompatActivity = this@SearchFlightActivity
        // Lets AppCompat load vector drawables from resources on API levels without native vector
        // support.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
        firebaseAnalytics = FirebaseAnalytics.getInstance(activity)
        facebookAnalytics = AppEventsLogger.newLogger(activity)
        // EventBus throws if the same subscriber is registered twice, so each registration here
        // needs a matching unregister.
        EventBus.getDefault().register(this)
        val myToolbar: Toolbar = findViewById(R.id.toolbar)
        setSupportActionBar(myToolbar)
        supportActionBar?.setDisplayShowCustomEnabled(true)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        setAppTheme()
        val cal1 = Calendar.getInstance(Locale.ENGLISH)
        val cal2 = Calendar.getInstance(Locale.ENGLISH)
        loggedUser = FlyAkeedApp.getInstance()?.loggedUser
        calendarDeparture = cal1
        calendarReturn = cal2
        // cal2 is the same object as calendarReturn, so adding after the assignment still moves
        // the return to one week after today.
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
        // Cleared before the bundle is read, so a change-request flag left by an earlier screen
        // does not carry over when there is no bundle.
        FlyAkeedApp.getInstance()?.isChangeRequest = false
        if(FlyAkeedApp.getInstance()?.enableCovidAlerts == true){
            val intent = Intent(activity, CovidAlertActivity::class.java)
            startActivity(intent)
        }
        if (bundle != null) {
            isChangeRequestSearch = bundle.getBoolean("IS_CHANGE_REQUEST", false)
            FlyAkeedApp.getInstance()?.isChangeRequest = isChangeRequestSearch
            val strFrom = bundle.getString("FROM", "")
            val strTo = bundle.getString("TO", "")
            isRestoreFlightSearch = bundle.getBoolean("RESTORE_FLIGHT_SEARCH", false)
            // Both ends must be present. Missing keys read as "" through the defaults and skip the
            // call.
            if (!TextUtils.isEmpty(strFrom) && !TextUtils.isEmpty(
                    strTo
                )
            ) {
                populateFlightRoute(strFrom, strTo, false)
            }
        }
        sharedPreferences =
            getSharedPreferences(getString(R.string.SHARED_PREF), Context.MODE_PRIVATE)
        val btnClose = findViewById<Button>(R.id.btnCloseFlightSelection)
        btnClose.setOnClickListener { onBackPressed() }
        val btnBackSearchFlights = findViewById<ImageButton>(R.id.btnBackSearchFlights)
        btnBackSearchFlights.setOnClickListener { onBackPressed() }
        val btnSupport = findViewById<ImageButton>(R.id.btnChatSupport)
        btnSupport.setOnClickListener {
            // The icon is switched to white before the support screen opens. API 19 uses
            // Resources.getDrawable, and every other version goes through ContextCompat.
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
        // 1 is passed for the From field and 2 for the To field.
        relFrom.setOnClickListener { displaySearchCountries(1) }
        //TO RELATIVE LAYOUT
        val relTo = findViewById<RelativeLayout>(R.id.relTo)
        relTo.setOnClickListener { displaySearchCountries(2) }
        val adultQty = findViewById<TextView>(R.id.tvwAdultQty)
        adultQty.setText(nAdult.toString())

        findViewById<RelativeLayout>(R.id.btnRoundTrip).setOnClickListener {
            // Acts only when the type actually changes. Tapping the already selected option does
            // nothing.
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

        findViewById<RelativeLayout>(R.id.btnOneWay).setOnClickListener {
            if (flightType == Enums.FLIGHT_TYPE.ROUND_TRIP) {
                //set flight type ONE WAY
                oneWayOnClicked()
                flightType = Enums.FLIGHT_TYPE.ONE_WAY
                tripType = "O"
                // Switching to one way resets the return to departure plus 7 days. The round-trip
                // branch does not reset it, so a later switch back starts from this value.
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

            // Swapping needs both ends set. The routes are serialized to JSON because
            // populateFlightRoute takes strings, and to and from are passed in reverse order.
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
                // Hides the soft keyboard before the date dialog opens, if a view has focus.
                val view = currentFocus
                view?.let { v ->
                    val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.hideSoftInputFromWindow(v.windowToken, 0)
                }

                if (SystemLib.isTripAvailable(applicationContext)) {
                    val departureDialog =
                        getDepartDate(calendarDeparture)
                    departureDialog.attachLifecycle(this@SearchFlightActivity)
                    // Any picked departure resets the return to departure plus 7 days, so an
                    // earlier return choice is dropped. A departure before today gives a negative
                    // day count and calls setReturnDate(true). A ParseException is only logged, so
                    // the labels set above stay as they are.
                    departureDialog.onDateChange = Function1<Calendar?, Unit> {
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
                            findViewById<TextView>(R.id.timeCorrelation).text =
                                calendarDeparture.get(Calendar.DATE).toString() + "-" + calendarDeparture.get(
                                    Calendar.MONTH
                                ).toString() + "-" + calendarDeparture.get(Calendar.YEAR).toString()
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

                                if (nDays < 0) {
                                    setReturnDate(true)
                                }
                                setDateDepartureAndReturn()
                            } catch (e: ParseException) {
                                e.printStackTrace()
                            }
                            Unit
                        }else{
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
                    // A non-null pick calls setReturnDate(false) before calendarReturn is
                    // replaced, so that call still sees the previous return calendar. A null pick
                    // calls setReturnDate(true) and keeps the old return date.
                    returnalDialog.onDateChange = Function1<Calendar?, Unit> { it ->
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

                // Each cabin tap leaves exactly one of the three flags true. Tapping the cabin
                // that is already selected turns it off, the all-false check turns it back on, and
                // the others are cleared. Example: with economy selected, tapping economy sets
                // isEconomy to false, all three are then false, so it becomes true again and the
                // selection cannot be emptied.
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

        // Must run after the cabin listeners are set. All three flags start false, so this click
        // makes economy the default selection.
        findViewById<RelativeLayout>(R.id.relEconomy).callOnClick()

        // Reset before the switch listener is attached, so the business-trip flag stays false
        // until the user flips the switch.
        FlyAkeedApp.getInstance()?.isBusinessTripFlight = false
        findViewById<Switch>(R.id.switchBusinessTrip).setOnCheckedChangeListener(
            object : CompoundButton.OnCheckedChangeListener {
                override fun onCheckedChanged(
                    buttonView: CompoundButton?,
                    isChecked: Boolean
                ) {
                    // For a passenger who is not valid, the switch can still change visually, but
                    // the flag is forced to false and company and purpose stay hidden.
                    if (isValidBusinessTripPassenger) {
                        FlyAkeedApp.getInstance()?.isBusinessTripFlight = isChecked
                        showOrHideCompanyAndPurpose(isChecked)
                    } else {
                        FlyAkeedApp.getInstance()?.isBusinessTripFlight = false
                        showOrHideCompanyAndPurpose(false)
                    }
                }

            })
        findViewById<RelativeLayout>(R.id.relBusinessTrip).setOnClickListener {
            // A row tap flips the switch only for a valid passenger. The switch listener above
            // then updates the flag.
            if (isValidBusinessTripPassenger) {
                findViewById<Switch>(R.id.switchBusinessTrip).isChecked =
                    !findViewById<Switch>(R.id.switchBusinessTrip).isChecked
            }
        }
        // Runs after the listeners and the default economy click, so that click cannot undo
        // anything applied here.
        if (isRestoreFlightSearch) {
            restoreFlightSearch()
        }
        val strCountry =
            getSharedPreferences(
                getString(R.string.SHARED_PREF),
                Context.MODE_PRIVATE
            )
                .getString(
                    getString(R.string.PREF_NEARBY_AIRPORT_COUNTRY),
                    ""
                )
        // An empty string means no nearby airport is stored. A stored value overrides countryFrom
        // and the From labels, even when a route came from the bundle.
        if (strCountry!="") {
            countryFrom = SystemLib.hmCountries.get(strCountry)
            FlyAkeedApp.getInstance()?.countryRouteFrom = countryFrom
            findViewById<TextView>(R.id.tvwFrom).text = countryFrom?.code
            findViewById<TextView>(R.id.tvwAirlineFrom).text = countryFrom?.address
            findViewById<TextView>(R.id.tvwFrom).setTextColor(ContextCompat.getColor(activity, R.color.colorPrimary))
            findViewById<TextView>(R.id.tvwAirlineFrom).setTextColor(ContextCompat.getColor(activity, R.color.secondary_text))
        }
        // The cards start in the "INITIAL" layout. The trip-type buttons switch them to
        // "ROUND_TRIP" or "ONE_WAY".
        changeFlightCardView("INITIAL", findViewById(R.id.cardDeparture), findViewById(R.id.cardReturn))
        val filter = IntentFilter()
        filter.addAction(getString(R.string.RECEIVER_FINISH_SEARCH_ROUTES))
        filter.addAction(getString(R.string.RECEIVE_DYNAMIC_LINK))
        filter.addAction(getString(R.string.RECEIVE_DYNAMIC_LINK_CLOSE_SEARCH))
        filter.addAction(AppSockets.LISTEN_PURPOSE_OF_FLIGHT_ACTION)
        // Listens for route-search completion, dynamic links and the purpose-of-flight socket
        // event. Each registration needs a matching unregisterReceiver.
        registerReceiver(broadcastReceiver, filter)
        // Set to true here no matter which trip-type button is shown. Only the one-way button
        // later sets it to false.
        FlyAkeedApp.getInstance()?.isRoundTrip = true
        setDateDepartureAndReturn()

        /*****************
        CHANGE REQUEST PAGE
         *****************/

        if (isChangeRequestSearch && bundle != null) {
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

            // Codes are matched against the full route list. With no match, countryFrom or
            // countryTo keeps whatever it held before this point.
            from = FlyAkeedApp.getInstance()?.getAllRoutesList()?.find { TextUtils.equals(strFromCode, it.code) }
            to = FlyAkeedApp.getInstance()?.getAllRoutesList()?.find { TextUtils.equals(strToCode, it.code) }

            if (from != null) {
                countryFrom = from
                findViewById<TextView>(R.id.tvwCityFullFrom).text = SystemLib.toTitleCase(from.address)
            }
            if (to != null) {
                findViewById<TextView>(R.id.tvwCityFullTo).text = to.address
                countryTo = to
            }
            if (!isRoundtripChangeRequest) {
                findViewById<ImageView>(R.id.imgFlightTypeChangeRequest).setImageDrawable(
                    ContextCompat.getDrawable(activity, R.mipmap.ic_oneway)
                )
            }
            // The adult part is always shown. Child and infant parts are added only when their
            // count is at least 1, with the plural string above 1. Example: 2, 1, 0 gives "2
            // <adults>, 1 <child>".
            nAdult = bundle.getInt("CHANGE_REQ_ADULT", 1)
            nChild = bundle.getInt("CHANGE_REQ_CHILD", 0)
            nInfant = bundle.getInt("CHANGE_REQ_INFANTS", 0)
            var strPassengerInfo = ""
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

            // An empty value or the literal "false" skips this block, so economy stays selected.
            // An unrecognised code falls back to ECONOMY through the elvis operator.
            if (!TextUtils.isEmpty(strCabin) && !TextUtils.equals(strCabin, "false")) {
                val cabinType: Enums.CABINS =
                    SystemLib.getCabin(strCabin) ?: Enums.CABINS.ECONOMY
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

            // The bundle's return date is used only when isRoundtrip is true and the date is
            // strictly after the departure. Otherwise the one-week default stays.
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
            setDateDepartureAndReturn()
        }

        // Runs last in onCreate, after restore, the nearby-airport preference and change-request
        // setup. It is called with false, as for the bundle route, unlike the swap button, which
        // passes true.
        populateFlightRoute(
            "{\"address\":\"Riyadh\",\"address_ar\":\"\u0627\u0644\u0631\u064a\u0627\u0636\",\"airport_id\":\"6025\",\"cityAirports\":[],\"city_code\":\"RUH\",\"city_id\":\"16156\",\"code\":\"RUH\",\"country\":\"Saudi Arabia\",\"country_ar\":\"\u0627\u0644\u0645\u0645\u0644\u0643\u0629 \u0627\u0644\u0639\u0631\u0628\u064a\u0629 \u0627\u0644\u0633\u0639\u0648\u062f\u064a\u0629\",\"isCurrentLocationButton\":false,\"is_arabic\":1,\"is_sub\":\"1\",\"name\":\"King Khaled International\",\"name_ar\":\"\u0645\u0637\u0627\u0631 \u0627\u0644\u0645\u0644\u0643 \u062e\u0627\u0644\u062f\",\"sectionIndex\":18,\"sectionLetter\":\"R\",\"state\":\"Riyadh\"}",
            "{\"address\":\"Doha\",\"address_ar\":\"\u0627\u0644\u062f\u0648\u062d\u0629\",\"airport_id\":\"1747\",\"cityAirports\":[],\"city_code\":\"DOH\",\"city_id\":\"11480\",\"code\":\"DOH\",\"country\":\"Qatar\",\"country_ar\":\"\u062f\u0648\u0644\u0629 \u0642\u0637\u0631\",\"isCurrentLocationButton\":false,\"is_arabic\":1,\"is_sub\":\"1\",\"name\":\"Doha International\",\"name_ar\":\"\u0645\u0637\u0627\u0631 \u0627\u0644\u062f\u0648\u062d\u0629 \",\"sectionIndex\":4,\"sectionLetter\":\"D\",\"state\":\"Doha\"}",
            false
        )
    }
}
