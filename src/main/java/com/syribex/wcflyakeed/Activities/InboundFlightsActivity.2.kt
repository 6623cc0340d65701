package com.syribex.wcflyakeed.Activities

import android.content.BroadcastReceiver
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.ViewTreeObserver
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.viewpager.widget.ViewPager
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.syribex.wcflyakeed.ApiModels.LoginOtpResponse
import com.syribex.wcflyakeed.ApiModels.PurposeFlightResponse
import com.syribex.wcflyakeed.ApiModels.SettingsResponse
import com.syribex.wcflyakeed.Classes.FlyAkeedApp
import com.syribex.wcflyakeed.Fragments.FlexibleDatesFragment
import com.syribex.wcflyakeed.R
import com.syribex.wcflyakeed.RealmModels.CountryRoute
import java.lang.reflect.Type
import java.util.ArrayList
import org.greenrobot.eventbus.EventBus

class InboundFlightsActivity : AppCompatActivity(), FlexibleDatesFragment.OnFragmentInteractionListener {

    private var TAG = "InboundFlightsActivity"
    lateinit var firebaseAnalytics: FirebaseAnalytics

    private var isUnavailable: Boolean = false
    private var isLoadingPolicies: Boolean = false
    private var isChangeArrival: Boolean = false
    private var isChangeRequest: Boolean = false
    private val gson = Gson()

    private var appSetings: SettingsResponse? = null
    private var inboundPolicyList: ArrayList<PurposeFlightResponse.Inbound>? = null
    private var countryFrom: CountryRoute? = null
    private var countryTo: CountryRoute? = null
    private var loggedUser: LoginOtpResponse.User? = null

    private var broadcastReceiver: BroadcastReceiver? = null

    private var fromCityName: String? = null

    private var hasAllAirports: Boolean = false

    private var nFlexibleDateUIHeight = 0
    private var nLoadingUIHeight = 0

    private var strAirlineIataForChangeRequest: String? = null

    private var strRetFlightNoRecommend: String? = null
    private var strDepFlightNoRecommend: String? = null

    lateinit var btnFilterReturn: ImageButton
    lateinit var tvwFlexibleDateLabel: TextView
    lateinit var viewPageFlexiDate: ViewPager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_inbound_flights)
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbarInbound))

        setAppTheme()

        TAG = localClassName
        // This registration is paired with the unregister in onDestroy.
        EventBus.getDefault().register(this)

        firebaseAnalytics = FirebaseAnalytics.getInstance(this)

        btnFilterReturn = findViewById(R.id.btnFilterInbound)
        tvwFlexibleDateLabel = findViewById(R.id.tvwFlexiDateLabel)
        viewPageFlexiDate = findViewById(R.id.vpFlexibleDates)


        appSetings = FlyAkeedApp.getInstance()?.settings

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

            // A missing or empty policy string leaves inboundPolicyList null rather than an empty
            // list.
            val jsonPolicies = bundle.getString("INBOUND_POLICY_ARRAY", "")
            if (!TextUtils.isEmpty(jsonPolicies)) {
                // The TypeToken keeps the element type of the generic list. Without it, Gson
                // cannot build Inbound objects for the list elements.
                val inboundPoliciesType: Type = object : TypeToken<ArrayList<PurposeFlightResponse.Inbound>>() {}.type
                inboundPolicyList = gson.fromJson<ArrayList<PurposeFlightResponse.Inbound>>(jsonPolicies, inboundPoliciesType)
            }

            // animation transition name
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) { // add transition name
                val animName = bundle.getString("ANIM_TRANSITION_NAME", "")
                findViewById<ImageView>(R.id.imgPlaneDeparture).transitionName = animName
            }
        }


        countryFrom = FlyAkeedApp.getInstance()?.countryRouteFrom
        countryTo = FlyAkeedApp.getInstance()?.countryRouteTo

        // This is true if either end of the route has is_sub "0". A null route on one side does
        // not count, so it only yields false for that side.
        hasAllAirports = countryFrom?.is_sub == "0" || countryTo?.is_sub == "0"


        // register broadcast receiver
        val intentFilter = IntentFilter()
        intentFilter.addAction(getString(R.string.RECEIVER_FINISH_INBOUND))
        registerReceiver(broadcastReceiver, intentFilter)

        // This runs last, after the intent flags, app settings and both routes are in place.
        reallyCreate()
    }


    override fun onSaveInstanceState(outState: Bundle) {

        // If the app instance is null, false is saved.
        outState.putBoolean("STATE_IS_INBOUND_UNAVAILABLE", FlyAkeedApp.getInstance()?.isInboundUnavailable
                ?: false)
        outState.putString("STATE_FROM_CITY_NAME", fromCityName)

        // Each route's fields are copied into a new CountryRoute, and both routes are stored in
        // the bundle as JSON strings.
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
        FlyAkeedApp.getInstance()!!.inboundSelectedIsUnavailable = savedInstanceState.getBoolean("STATE_IS_INBOUND_UNAVAILABLE", false)
        fromCityName = savedInstanceState.getString("STATE_FROM_CITY_NAME", "")
    }


    override fun onStop() {
        super.onStop()
        FlyAkeedApp.getInstance()?.inBookingProcessPages = false
    }

    override fun onResume() {
        super.onResume()

        firebaseAnalytics.setCurrentScreen(this, "select_inbound", null)

        setAkeedCareBadge(FlyAkeedApp.getInstance()!!.getAkeedCareBadgeCount())

        // This stays true from resume until onStop, which sets it back to false.
        FlyAkeedApp.getInstance()?.inBookingProcessPages = true

        var vto: ViewTreeObserver?

        //flexible view height calculation methods
        vto = findViewById<RelativeLayout>(R.id.relFlexibleDates).viewTreeObserver

        // The listener below runs once per measurement. It records the panel's natural height,
        // collapses the panel to 0 and then removes itself. A nonzero height from an earlier
        // resume skips adding the listener again.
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
        if (nLoadingUIHeight == 0) {
            vto!!.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {

                    nLoadingUIHeight = findViewById<RelativeLayout>(R.id.relLoadingPolicies).height
                    findViewById<RelativeLayout>(R.id.relLoadingPolicies).layoutParams.height = 0
                    // Changing layoutParams.height has no visible effect until the next layout
                    // pass, which is why requestLayout is called here.
                    findViewById<RelativeLayout>(R.id.relLoadingPolicies).requestLayout() // request layout required after setting height
                    findViewById<RelativeLayout>(R.id.relLoadingPolicies).viewTreeObserver.removeOnGlobalLayoutListener(this)

                    // Policies are requested only after the loading panel has been measured and
                    // collapsed, so its height is known before any result tries to expand it.
                    FlyAkeedApp.getInstance()!!.getPoliciesForPurposeOfTravel()
                }
            })
        }
    }

    override fun finish() {
        super.finish()
        // The slide direction is mirrored when the language is not English.
        if (FlyAkeedApp.getInstance()!!.isEnglish)
            overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right)
        else
            overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        // The receiver is only unregistered when the field is non-null.
        if (broadcastReceiver != null)
            unregisterReceiver(broadcastReceiver)
    }


}
