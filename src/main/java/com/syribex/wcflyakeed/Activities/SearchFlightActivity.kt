package com.syribex.wcflyakeed.Activities

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.facebook.appevents.AppEventsLogger
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.syribex.wcflyakeed.ApiModels.FlexibleDateItem
import com.syribex.wcflyakeed.ApiModels.FlightList2
import com.syribex.wcflyakeed.ApiModels.FlightLists
import com.syribex.wcflyakeed.ApiModels.LoginOtpResponse
import com.syribex.wcflyakeed.ApiModels.SettingsResponse
import com.syribex.wcflyakeed.ApiModels.UserProfile
import com.syribex.wcflyakeed.Classes.Enums
import com.syribex.wcflyakeed.Classes.FlyAkeedApp
import com.syribex.wcflyakeed.R
import com.syribex.wcflyakeed.RealmModels.CountryRoute
import com.syribex.wcflyakeed.Socketing.AppSockets
import com.syribex.wcflyakeed.utils.enums.AppTheme
import java.util.Calendar
import org.json.JSONObject
import retrofit2.Call

class SearchFlightActivity : AppCompatActivity() {

    val TAG = "SearchFlightActivity"
    val REQUEST_DATES = 332
    val PERMISSION_REQUEST_LOCATION = 111
    val REQUEST_COST_CENTER_LIST = 222
    /**
     * Read from the app singleton when the activity is constructed; the !! throws a
     * NullPointerException if getInstance() returns null at that point.
     */
    val appColorTheme: AppTheme = FlyAkeedApp.getInstance()!!.appColorTheme
    var flightType = Enums.FLIGHT_TYPE.ROUND_TRIP
    var countryFrom: CountryRoute? = null
    var countryTo: CountryRoute? = null
    var currencySelected = "SAR"
    val gson = Gson()
    lateinit var firebaseAnalytics: FirebaseAnalytics
    lateinit var facebookAnalytics: AppEventsLogger
    lateinit var calendarDeparture: Calendar
    lateinit var calendarReturn: Calendar
    lateinit var sharedPreferences: SharedPreferences
    var loggedUser: LoginOtpResponse.User? = null
    var corpSelected: UserProfile.CorpAccount? = null
    var recommendedDepFlightNo = ""
    var recommendedRetFlightNo = ""
    var flexibleDateItemsOutbound = ArrayList<FlexibleDateItem>()
    var flexibleDateItemsInbound = ArrayList<FlexibleDateItem>()
    var isLoading = false
    var isCanceled = false
    var isEconomy = false
    var isBusiness = false
    var isFirstClass = false
    var isEconomyDisabled = false
    var isBusinessDisabled = false
    var isRedirectToWaitlistPage = false
    var isWaitlistExpiring = false
    var isWaitlistPriceChanged = false
    var isRedirectToFlightsResult = false
    var isValidBusinessTripPassenger = true
    var isFound = false
    var hasNoFlightsFound = false
    var isResultAnimationDisplayed = false
    var isRoundtrip = true
    var isRestoreFlightSearch = false
    var isRouteSelectedFromList = false
    var isAutoFlightSearch = false
    var isChangeRequestSearch = false
    var isRoundtripChangeRequest = false
    var nAdult = 1
    var nChild = 0
    var nInfant = 0
    var nAdultSelected = 1
    var nChildSelected = 0
    var nInfantSelected = 0
    var retryCount = 0
    var nBreakdownHeightUI = 0
    var nCompanyIndexSelected = 0
    lateinit var extras: Bundle
    var isFlightSearchDataPrefilled = false
    var isLocalCacheFlightPrefAreFilled = false
    private var nPurposeTypeIndexSelected = 0
    var purposeSelected: UserProfile.PurposeType? = null
    private var settingsResponse: SettingsResponse? = null
    private var getSettings: Call<SettingsResponse>? = null
    private var getOldFlightList: Call<FlightLists>? = null
    private var getNewFlightList: Call<FlightList2>? = null
    /**
     * Starts as "R", matching flightType ROUND_TRIP and isRoundtrip = true; these three defaults
     * describe the same trip type and should change together.
     */
    private var tripType = "R"
    private var strAirlineIataForChangeReq = ""
    /**
     * The colour resources are captured once at construction, so a theme change after that is not
     * picked up by this instance.
     */
    private var primaryColorRes = FlyAkeedApp.getInstance()!!.primaryColorRes
    private var secondaryColorRes: Int = FlyAkeedApp.getInstance()!!.secondaryColorRes
    private var tertiaryColorRes: Int = FlyAkeedApp.getInstance()!!.tertiaryColorRes
    private var statusBarColorRes: Int = FlyAkeedApp.getInstance()!!.statusBarColorRes

    // Closes the search on finish broadcasts and handles dynamic links and purpose-of-travel policies
    private val broadcastReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val act = intent.action

            Log.wtf("SEARCH FLIGHT RECEIVES", act)

            // Either the finish-search-routes broadcast or the dynamic-link close broadcast closes
            // this screen.
            if (act == this@SearchFlightActivity.getString(R.string.RECEIVER_FINISH_SEARCH_ROUTES) ||
                    act == this@SearchFlightActivity.getString(R.string.RECEIVE_DYNAMIC_LINK_CLOSE_SEARCH)
            ) {
                if (FlyAkeedApp.getInstance()?.isChangeRequest == true && intent.extras != null) {
                    val booking_id = intent.getStringExtra("BOOKING_ID")
                    if (!TextUtils.isEmpty(booking_id)) {
                        val data = Intent()
                        data.putExtra("BOOKING_ID", booking_id)
                        // The result is set before finish() so the caller gets BOOKING_ID. Without
                        // a change request or with an empty id, no result is set and the activity
                        // closes with the default result.
                        setResult(Activity.RESULT_OK, data)
                    }
                }

                finish()

            } else if (act == this@SearchFlightActivity.getString(R.string.RECEIVE_DYNAMIC_LINK)) {

                if (intent.extras != null) {
                    // A dynamic link that carries extras reloads the search parameters from that
                    // intent into this screen.
                    this@SearchFlightActivity.getDataParamsFromIntent(intent)
                } else if (TextUtils.equals(act, AppSockets.LISTEN_PURPOSE_OF_FLIGHT_ACTION)) {
                    val isLogged = FlyAkeedApp.getInstance()?.isUserLogged == true
                    if (isLogged) {
                        val data = intent.getStringExtra("data")
                        val jObject = JSONObject(data ?: "")
                        val sessionId = jObject.optString("session_id")
                        jObject.optString("process")
                        // Policies are saved only for a non-empty payload whose session_id matches
                        // the app's current session, so messages for another session are dropped.
                        if (!TextUtils.isEmpty(data) && TextUtils.equals(FlyAkeedApp.getInstance()?.sessionId, sessionId)) {
                            FlyAkeedApp.getInstance()?.savePoliciesForPurposeOfTravel(data ?: "")
                        }
                    }
                }

            }
        }
    }

    /**
     * Kept as one listener instance so every view that opens the passenger picker shares it.
     */
    private val passengerOnClick = View.OnClickListener { displayPassengerPicker() }

    companion object {
        private const val LOCATION_PERMISSION_REQUEST = 222
        private const val REQUEST_FROM_TO = 999
    }

}
