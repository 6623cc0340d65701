package com.syribex.wcflyakeed.Activities

import android.content.BroadcastReceiver
import android.content.IntentFilter
import android.os.Bundle
import android.view.ViewTreeObserver
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.viewpager.widget.ViewPager
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.syribex.wcflyakeed.ApiModels.FlightList2
import com.syribex.wcflyakeed.ApiModels.FlightLists
import com.syribex.wcflyakeed.ApiModels.LoginOtpResponse
import com.syribex.wcflyakeed.ApiModels.SettingsResponse
import com.syribex.wcflyakeed.Classes.FirebaseScreenNames
import com.syribex.wcflyakeed.Classes.FlyAkeedApp
import com.syribex.wcflyakeed.Fragments.FlexibleDatesFragment
import com.syribex.wcflyakeed.R
import com.syribex.wcflyakeed.RealmModels.CountryRoute
import kotlinx.android.synthetic.main.activity_outbound_flights.*
import org.greenrobot.eventbus.EventBus

class OutboundFlightsActivity : AppCompatActivity(), FlexibleDatesFragment.OnFragmentInteractionListener {

    //<editor-fold desc="Declarations">
    // firebase
    private lateinit var firebaseAnalytics: FirebaseAnalytics
    // settings
    private var appSetings: SettingsResponse? = null
    private lateinit var gson: Gson
    // views
    lateinit var btnFilterDeparture: ImageButton
    lateinit var tvwFlexibleDateLabel: TextView
    lateinit var viewPageFlexiDate: ViewPager
    private var nFlexibleDateUIHeight: Int = 0
    private var nLoadingUIHeight: Int = 0
    // broadcast receivers
    private var broadcastReceiver: BroadcastReceiver? = null
    // activity logic
    private var isNewCreated: Boolean = false
    private var isRoundTrip: Boolean = false
    // variables
    private var oldFlightlist: FlightLists? = null
    private var newflightlist: FlightList2? = null
    private var hasAllAirports: Boolean = false
    private var countryFrom: CountryRoute? = null
    private var countryTo: CountryRoute? = null
    private var loggedUser: LoginOtpResponse.User? = null
    private var toCityName: String? = null
    private var isChangeDep: Boolean = false
    //</editor-fold>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_outbound_flights)
        setSupportActionBar(toolbarOutbound)
        setAppTheme()

        // Paired with the unregister in onDestroy; both follow the activity's create/destroy
        // lifetime.
        EventBus.getDefault().register(this)

        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
        firebaseAnalytics = FirebaseAnalytics.getInstance(this@OutboundFlightsActivity)

        btnFilterDeparture = btnFilterOutbound
        tvwFlexibleDateLabel = tvwFlexiDateLabel
        viewPageFlexiDate = vpFlexibleDates
        // Treated as one-way when the app instance is null.
        isRoundTrip = FlyAkeedApp.getInstance()?.isRoundTrip == true
        // loggedUser stays null for guests.
        if (FlyAkeedApp.getInstance()?.isUserLogged == true) loggedUser = FlyAkeedApp.getInstance()?.loggedUser
        isNewCreated = true
        // get selected country
        countryFrom = FlyAkeedApp.getInstance()?.countryRouteFrom
        countryTo = FlyAkeedApp.getInstance()?.countryRouteTo
        appSetings = FlyAkeedApp.getInstance()?.settings
        // Only one list is loaded: the master-pricer list when the setting is on, the old list
        // otherwise, so the other field stays null.
        if (appSetings?.data != null && appSetings?.data!!.isEnableMasterPricer) newflightlist = FlyAkeedApp.getInstance()?.gdsFlightList
        else oldFlightlist = FlyAkeedApp.getInstance()?.oldGdsFlightlist

        // String comparison: true when either end of the route has is_sub "0". A null route counts
        // as false.
        hasAllAirports = countryFrom?.is_sub == "0" || countryTo?.is_sub == "0"

        // Runs after every field above is read from the app instance, so it can rely on them.
        reallyCreate()

        var intentFilter = IntentFilter()
        intentFilter.addAction(getString(R.string.RECEIVER_FINISH_OUTBOUND))
        intentFilter.addAction(getString(R.string.RECEIVER_REFRESH_FLEXI_DATES))
        // Listens for the finish-outbound and refresh-flexi-dates actions; onDestroy unregisters
        // only when broadcastReceiver is non-null.
        registerReceiver(broadcastReceiver, intentFilter)
    }

    override fun onStop() {
        super.onStop()
        // Cleared here and in finish, set again in onResume, so the flag is true only while this
        // screen is visible.
        FlyAkeedApp.getInstance()?.inBookingProcessPages = false
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putBoolean("STATE_IS_CHANGE_DEP", isChangeDep)
        outState.putBoolean("STATE_IS_OUTBOUND_UNAVAILABLE", FlyAkeedApp.getInstance()?.isOutboundUnavailable == true)
        outState.putString("STATE_TO_CITY_NAME", toCityName)

        // Only the fields copied here survive the round trip through the bundle as JSON.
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
        super.onRestoreInstanceState(savedInstanceState)
        isChangeDep = savedInstanceState.getBoolean("STATE_IS_CHANGE_DEP")
        // Missing key restores as not unavailable.
        FlyAkeedApp.getInstance()?.setOutboundSelectedIsUnavailable(savedInstanceState.getBoolean("STATE_IS_OUTBOUND_UNAVAILABLE", false))
        // Bundle.getString with a default also returns "" when a null was saved, so toCityName is
        // never null after a restore.
        toCityName = savedInstanceState.getString("STATE_TO_CITY_NAME", "")
    }

    override fun onStart() {
        super.onStart()
        initializeViewAnimations()
    }

    private fun initializeViewAnimations() {
        val viewTreeObserverFlexi = relFlexibleDates.viewTreeObserver
        // Measure the panel once after its first layout, then collapse it to height 0 so it starts
        // hidden; the stored height is what it can later be opened back to. The zero check stops
        // later onStart calls from re-adding the listener, and the listener removes itself so it
        // runs only once.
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
        // Same one-time measure-then-collapse as the flexible-dates panel, keeping the full height
        // in nLoadingUIHeight.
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
        firebaseAnalytics.setCurrentScreen(this@OutboundFlightsActivity, FirebaseScreenNames.select_outbound.name, null)
        // Shows 0 when the app instance is null.
        setAkeedCareBadge(FlyAkeedApp.getInstance()?.akeedCareBadgeCount ?: 0)
        FlyAkeedApp.getInstance()?.inBookingProcessPages = true
    }

    override fun finish() {
        super.finish()
        FlyAkeedApp.getInstance()?.inBookingProcessPages = false
        // Exit slide direction is mirrored for non-English (right-to-left) layouts.
        if (FlyAkeedApp.getInstance()?.isEnglish == true) overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right)
        else overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        if (broadcastReceiver != null) unregisterReceiver(broadcastReceiver)
    }
}
