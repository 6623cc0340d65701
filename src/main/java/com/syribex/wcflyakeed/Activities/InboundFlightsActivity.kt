package com.syribex.wcflyakeed.Activities

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.viewpager.widget.ViewPager
import com.androidadvance.topsnackbar.TSnackbar
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.syribex.wcflyakeed.Adapters.FlexibleDatePagerAdapter
import com.syribex.wcflyakeed.Adapters.ReturnListAdapter
import com.syribex.wcflyakeed.ApiModels.AnchoredSearchNewResponse
import com.syribex.wcflyakeed.ApiModels.AnchoredSearchOldResponse
import com.syribex.wcflyakeed.ApiModels.FlexibleDateItem
import com.syribex.wcflyakeed.ApiModels.FlightList2
import com.syribex.wcflyakeed.ApiModels.FlightLists
import com.syribex.wcflyakeed.ApiModels.InBound
import com.syribex.wcflyakeed.ApiModels.LoginOtpResponse
import com.syribex.wcflyakeed.ApiModels.Outbound
import com.syribex.wcflyakeed.ApiModels.PurposeFlightResponse
import com.syribex.wcflyakeed.ApiModels.SettingsResponse
import com.syribex.wcflyakeed.Classes.FlyAkeedApp
import com.syribex.wcflyakeed.Classes.LocaleManager
import com.syribex.wcflyakeed.Classes.WrapContentLinearLayoutManager
import com.syribex.wcflyakeed.Fragments.FlexibleDatesFragment
import com.syribex.wcflyakeed.R
import com.syribex.wcflyakeed.RealmModels.CountryRoute
import com.syribex.wcflyakeed.Socketing.AppSockets
import okhttp3.ResponseBody
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Call
import java.util.ArrayList
import java.util.Calendar
import java.util.LinkedHashMap
import java.util.Locale

class InboundFlightsActivity : AppCompatActivity(), FlexibleDatesFragment.OnFragmentInteractionListener {

    private var TAG: String = "InboundFlightsActivity"
    lateinit var firebaseAnalytics: FirebaseAnalytics
    private var gson: Gson = Gson()

    var isUnavailable: Boolean = false
    var appSetings: SettingsResponse? = null
    private var loggedUser: LoginOtpResponse.User? = null
    private var hasAllAirports: Boolean = false
    private var hasNonStop: Boolean = false
    private var hasOneStop: Boolean = false
    private var hasTwoOrMoreStops: Boolean = false
    /**
     * Locale.ENGLISH fixes the calendar's week rules regardless of the device or app locale.
     */
    private var calendarDeparture: Calendar = Calendar.getInstance(Locale.ENGLISH)
    private var calendarReturn: Calendar = Calendar.getInstance(Locale.ENGLISH)
    var isChangeArrival: Boolean = false

    private var isAvailable: Boolean = false
    private var isCheapest: Boolean = false
    private var isPromo: Boolean = false
    private var isWaiting: Boolean = false

    /**
     * These are declared without an initializer and assigned in the init block below, which Kotlin
     * requires before first use.
     */
    private var primaryColorRes: Int
    private var secondaryColorRes: Int
    private var tertiaryColorRes: Int
    private var statusBarColorRes: Int

    private var isAirlinesChanged: Boolean = false
    private var isPriceRangeEdited: Boolean = false
    private var isStopsChanged: Boolean = false
    private var isDurationEdited: Boolean = false
    private var isSortChanged: Boolean = false
    private var isStatusChanged: Boolean = false
    private var isDayChanged: Boolean = false
    private var isDawn: Boolean = false
    private var isMorning: Boolean = false
    private var isAfternoon: Boolean = false
    private var isEvening: Boolean = false
    var isFiltered: Boolean = false
    var isLoadingPolicies: Boolean = false

    lateinit var btnFilterReturn: ImageButton
    lateinit var viewPageFlexiDate: ViewPager
    var adapterViewPager: FlexibleDatePagerAdapter? = null

    internal var isShowFlexibleDates: Boolean = false

    lateinit var tvwFlexibleDateLabel: TextView

    var isChangeRequest: Boolean = false

    var cheapestInboundPrice: Double = 0.0

    private var countryFrom: CountryRoute? = null
    private var countryTo: CountryRoute? = null

    private var getAnchoredSearchNew: Call<AnchoredSearchNewResponse>? = null
    private var getAnchoredSearchOld: Call<AnchoredSearchOldResponse>? = null
    var getCalendarPrices: Call<ResponseBody>? = null
    var getNewFlightList: Call<FlightList2>? = null
    var getOldFlightList: Call<FlightLists>? = null

    var listAdapter: ReturnListAdapter? = null
    private var mLayoutManager: WrapContentLinearLayoutManager? = null
    private var smoothScroller: LinearSmoothScroller? = null
    var snackBarLoading: TSnackbar? = null

    var newAnchoredInBoundFlightsResponse: AnchoredSearchNewResponse? = null
    var oldAnchoredInBoundFlightsResponse: AnchoredSearchOldResponse? = null

    private var nAfternoonFlights: Int = 0
    private var nAvailable: Int = 0
    private var nCheapest: Int = 0
    private var nDawnFlights: Int = 0
    private var nDefaultMaxPrice: Double = 0.0
    private var nDefaultMinPrice: Double = 0.0
    private var nEveningFlights: Int = 0
    private var nFlexibleDateUIHeight: Int = 0
    private var nLoadingUIHeight: Int = 0
    private var nMorningFlights: Int = 0
    private var nNonDirectTotalFlights: Int = 0
    private var nPromo: Int = 0
    private var nSelectedMaxPrice: Double = 0.0
    private var nSelectedMinPrice: Double = 0.0
    private var nSortSelected: Int = 0
    private var nWaiting: Int = 0

    /**
     * This is assigned in init, so it is non-null once construction finishes.
     */
    internal var broadcastReceiver: BroadcastReceiver?

    var selectedRender: Outbound? = null

    /**
     * Runs during construction, before any context is attached, so it reads only FlyAkeedApp. The
     * application instance must already exist, or the !! throws. The colour resources are copied
     * once, so later changes in FlyAkeedApp don't reach this activity.
     */
    init {
        this.primaryColorRes = FlyAkeedApp.getInstance()!!.primaryColorRes
        this.secondaryColorRes = FlyAkeedApp.getInstance()!!.secondaryColorRes
        this.tertiaryColorRes = FlyAkeedApp.getInstance()!!.tertiaryColorRes
        this.statusBarColorRes = FlyAkeedApp.getInstance()!!.statusBarColorRes

        broadcastReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                val action = intent.action

                // getString is called here, when a broadcast arrives, not when the receiver is
                // built; in init the activity has no context yet to resolve resources.
                if (action == getString(R.string.RECEIVER_FINISH_INBOUND)) {
                    this@InboundFlightsActivity.finish()
                } else if (TextUtils.equals(action, AppSockets.LISTEN_PURPOSE_OF_FLIGHT_ACTION)) {
                    // Purpose-of-flight pushes are ignored entirely when no user is logged in.
                    val sesh = FlyAkeedApp.getInstance()!!.isUserLogged
                    if (sesh) {
                        val sessionID = FlyAkeedApp.getInstance()!!.sessionId
                        val dataString = intent.getStringExtra("data")

                        // Malformed JSON or a missing "session_id" or "process" key raises
                        // JSONException, and the broadcast is then dropped silently.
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
     * Property initializers and init blocks run in source order, so the fields from here on are
     * set after the init block. Code in init must not read them; the receiver only touches them
     * later, inside onReceive.
     */
    private var inBoundArrayList: ArrayList<InBound> = ArrayList()
    private var inboundDirectFlights: ArrayList<InBound> = ArrayList()
    private var inboundNonDirectFlights: ArrayList<InBound> = ArrayList()
    private var flexibleDateArrayList: ArrayList<FlexibleDateItem> = ArrayList()
    private var inboundPolicyList: ArrayList<PurposeFlightResponse.Inbound> = ArrayList()
    private var hmAirlines: LinkedHashMap<String, String> = LinkedHashMap()
    private var cheapestList: ArrayList<InBound> = ArrayList()
    private var availableList: ArrayList<InBound> = ArrayList()
    private var unavailableList: ArrayList<InBound> = ArrayList()
    private var promoList: ArrayList<InBound> = ArrayList()

    private var strSelectedAirlinesFilter: String = ""
    private var fromCityName: String = ""
    private var strDefaultMinDuration: String = ""
    private var strDefaultMaxDuration: String = ""
    private var strSelectedMinDuration: String = ""
    private var strSelectedMaxDuration: String = ""
    private var strSelectedReturnDate: String = ""
    private var strAirlineIataForChangeRequest: String = ""
    private var strRetFlightNoRecommend: String = ""
    private var strDepFlightNoRecommend: String = ""

    /**
     * The base context is wrapped before onCreate, so every resource lookup in this activity,
     * including the receiver's action string, uses the app's chosen locale.
     */
    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(LocaleManager.setLocale(base))
    }

    companion object {
        /**
         * FragmentActivity accepts only request codes that fit in 16 bits, so this value must stay
         * below 65536.
         */
        private val REQUEST_FILTER = 332
    }
}
