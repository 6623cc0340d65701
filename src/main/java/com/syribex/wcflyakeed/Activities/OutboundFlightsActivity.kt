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
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.syribex.wcflyakeed.Adapters.DepartureListAdapter
import com.syribex.wcflyakeed.Adapters.FlexibleDatePagerAdapter
import com.syribex.wcflyakeed.ApiModels.FlexibleDateItem
import com.syribex.wcflyakeed.ApiModels.FlightList2
import com.syribex.wcflyakeed.ApiModels.FlightLists
import com.syribex.wcflyakeed.ApiModels.LoginOtpResponse
import com.syribex.wcflyakeed.ApiModels.Outbound
import com.syribex.wcflyakeed.ApiModels.SettingsResponse
import com.syribex.wcflyakeed.Classes.FlyAkeedApp
import com.syribex.wcflyakeed.Classes.LocaleManager
import com.syribex.wcflyakeed.Classes.WrapContentLinearLayoutManager
import com.syribex.wcflyakeed.Fragments.FlexibleDatesFragment
import com.syribex.wcflyakeed.R
import com.syribex.wcflyakeed.RealmModels.CountryRoute
import com.syribex.wcflyakeed.Socketing.AppSockets
import java.util.ArrayList
import java.util.Calendar
import java.util.LinkedHashMap
import org.json.JSONException
import org.json.JSONObject
import okhttp3.ResponseBody
import retrofit2.Call

class OutboundFlightsActivity : AppCompatActivity(),
    FlexibleDatesFragment.OnFragmentInteractionListener {
    private val TAG = "OutboundFlightsActivity"
    private var gson = Gson()
    /**
     * Theme colors are read once, when the activity is constructed. The "!!" throws if the app
     * instance is null at that point.
     */
    private var primaryColorRes = FlyAkeedApp.getInstance()!!.primaryColorRes
    private var secondaryColorRes = FlyAkeedApp.getInstance()!!.secondaryColorRes
    private var tertiaryColorRes = FlyAkeedApp.getInstance()!!.tertiaryColorRes
    private var statusBarColorRes = FlyAkeedApp.getInstance()!!.statusBarColorRes

    var flexibleDateArrayListOutbound: ArrayList<FlexibleDateItem> = ArrayList()
    var flexibleDateArrayListInbound: ArrayList<FlexibleDateItem> = ArrayList()

    var renderArrayList: ArrayList<Outbound> = ArrayList()
    var renderAllDirectFlights: ArrayList<Outbound> = ArrayList()
    var renderAllNonDirectFlights: ArrayList<Outbound> = ArrayList()

    internal var isShowFlexibleDates: Boolean = false
    var isAvailable: Boolean = false
    private var isDayChanged: Boolean = false
    var isRecommendedFlightSelected: Boolean = false
    private var hasAllAirports: Boolean = false
    private var hasNonStop: Boolean = false
    private var hasOneStop: Boolean = false
    private var hasTwoOrMoreStops: Boolean = false
    var isCheapest: Boolean = false
    var isPromo: Boolean = false
    private var isStatusChanged: Boolean = false

    private var isDurationEdited: Boolean = false
    private var isPriceRangeEdited: Boolean = false
    private var isAirlinesChanged: Boolean = false
    private var isSortChanged: Boolean = false
    var isWaiting: Boolean = false
    private var isStopsChanged: Boolean = false

    var isDawn: Boolean = false
    var isMorning: Boolean = false
    var isAfternoon: Boolean = false
    var isEvening: Boolean = false


    var isChangeRequest = false
    private var isNewCreated = false
    private var isRoundTrip = false

    /**
     * LinkedHashMap keeps airlines in insertion order, so anything iterating it sees them in the
     * order they were added.
     */
    private var hmAirlines: LinkedHashMap<String, String> = LinkedHashMap()

    private var countryFrom: CountryRoute? = null
    lateinit var listAdapter: DepartureListAdapter
    lateinit var btnFilterDeparture: ImageButton
    lateinit var tvwFlexibleDateLabel: TextView
    lateinit var viewPageFlexiDate: ViewPager
    private var mLayoutManager: WrapContentLinearLayoutManager? = null
    private var smoothScroller: LinearSmoothScroller? = null
    private val unavailableFlights = ArrayList<Outbound>()
    private val cheapestFlights = ArrayList<Outbound>()
    private val availableFlights = ArrayList<Outbound>()
    private val promotionFlights = ArrayList<Outbound>()

    /**
     * The default bounds hold the full price range. The selected bounds hold the range currently
     * chosen by the user.
     */
    var nDefaultMinPrice: Double = 0.0
    private var nDefaultMaxPrice: Double = 0.0
    var nSelectedMinPrice: Double = 0.0
    var nSelectedMaxPrice: Double = 0.0

    private var nMorningFlights: Int = 0
    private var nDawnFlights: Int = 0
    private var nAfternoonFlights: Int = 0
    private var nEveningFlights: Int = 0

    private var nSortSelected: Int = 0
    private var strSelectedAirlinesFilter: String = ""

    private var calendarDeparture: Calendar? = null
    private var strDefaultMinDuration: String = ""
    private var strDefaultMaxDuration: String = ""
    var strSelectedMinDuration: String = ""
    var strSelectedMaxDuration: String = ""

    private var strSelectedDepartureDate: String = ""

    private var oldFlightlist: FlightLists? = null
    var getOldFlightList: Call<FlightLists>? = null
    private var newflightlist: FlightList2? = null
    var getNewFlightList: Call<FlightList2>? = null
    private var countryTo: CountryRoute? = null

    var isFiltered: Boolean = false
    var adapterViewPager: FlexibleDatePagerAdapter? = null

    private var nButtonUnavailableNextUIHeight: Int = 0
    private var nFlexibleDateUIHeight: Int = 0
    private var nLoadingUIHeight: Int = 0

    var getCalendarPrices: Call<ResponseBody>? = null

    private var loggedUser: LoginOtpResponse.User? = null
    private var strAirlineIataForChangeRequest: String = ""
    var appSetings: SettingsResponse? = null

    private var toCityName: String = ""
    private var strCompanyName: String = ""
    var isChangeDep: Boolean = false

    private var strDepFlightNoRecommend = ""
    private var strRetFlightNoRecommend = ""

    private var firebaseAnalytics: FirebaseAnalytics? = null

    // Closes the screen, reloads the inbound flexible dates, or refreshes the travel policies for this session
    internal var broadcastReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(arg0: Context, intent: Intent) {
            val action = intent.action

            // Actions are matched against string resources, so senders must broadcast the exact
            // same resource values.
            if (action == getString(R.string.RECEIVER_FINISH_OUTBOUND)) {
                finish()
            } else if (action == getString(R.string.RECEIVER_REFRESH_FLEXI_DATES)) {
                val extras = intent.extras
                if (extras != null) {
                    // A missing extra defaults to "", which the blank check below skips.
                    val strFlexiDates = extras.getString("INBOUND_FLEXI_DATE", "")
                    if (!strFlexiDates.isNullOrBlank()) {
                        // The TypeToken keeps the element type at runtime. Without it, Gson would
                        // fill the list with generic maps instead of FlexibleDateItem objects.
                        val type = object : TypeToken<ArrayList<FlexibleDateItem>>() {}.type
                        val dateArrayList: ArrayList<FlexibleDateItem> =
                            gson.fromJson(strFlexiDates, type)

                        // An empty or unparsable-to-empty list leaves the previous inbound dates
                        // in place rather than wiping them.
                        if (!dateArrayList.isNullOrEmpty()) {
                            // The list is cleared and refilled in place, so anything holding this
                            // same list instance sees the new dates.
                            flexibleDateArrayListInbound.clear()
                            flexibleDateArrayListInbound.addAll(dateArrayList)

                            // The flight lists are rebuilt only after the inbound dates are
                            // replaced, so they render against the new dates.
                            loadDirectAndNonDirectFlights()
                        }
                    }
                }
            } else if (TextUtils.equals(action, AppSockets.LISTEN_PURPOSE_OF_FLIGHT_ACTION)) {
                // "== true" also covers a null app instance, which counts as not logged in.
                if (FlyAkeedApp.getInstance()?.isUserLogged == true) {
                    val response = intent.getStringExtra("data")
                    val strSession = FlyAkeedApp.getInstance()?.sessionId
                    try {
                        // A malformed payload or one without "session_id" throws JSONException,
                        // which is swallowed, so that event is dropped with no effect.
                        val jObj = JSONObject(response)
                        val strSessionSocket = jObj.getString("session_id")
                        // Only socket events carrying this app's own session id trigger a policy
                        // refresh. If the app has no session id, nothing matches.
                        if (TextUtils.equals(strSessionSocket, strSession)) {
                            getPurposeOfTravelPolicies(strSessionSocket)
                        }
                    } catch (e: JSONException) {
                    }

                }
            }
        }
    }

    override fun attachBaseContext(base: Context) {
        // The context is wrapped before being passed to super, so every resource lookup in this
        // activity uses the locale set by LocaleManager.
        super.attachBaseContext(LocaleManager.setLocale(base))
    }

    companion object {
        /**
         * This request code is private, while REQUEST_CHANGE_ARRIVAL is public and can be
         * referenced from other classes.
         */
        private const val REQUEST_FILTER = 332
        const val REQUEST_CHANGE_ARRIVAL = 888
    }
}
