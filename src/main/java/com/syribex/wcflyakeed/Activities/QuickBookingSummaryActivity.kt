package com.syribex.wcflyakeed.Activities

import android.os.Bundle
import android.os.Handler
import android.view.View
import com.androidadvance.topsnackbar.TSnackbar
import com.facebook.appevents.AppEventsLogger
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.syribex.wcflyakeed.ApiModels.AirlineResponse
import com.syribex.wcflyakeed.ApiModels.BookingFeeResponse
import com.syribex.wcflyakeed.ApiModels.CheckVoucherResponse
import com.syribex.wcflyakeed.ApiModels.LoginOtpResponse
import com.syribex.wcflyakeed.ApiModels.SettingsResponse
import com.syribex.wcflyakeed.ApiModels.UserProfile
import com.syribex.wcflyakeed.Classes.FlyAkeedApp
import com.syribex.wcflyakeed.Models.Currency
import com.syribex.wcflyakeed.R
import com.syribex.wcflyakeed.RealmModels.CountryRoute
import com.syribex.wcflyakeed.data.entities.CreditCards
import com.syribex.wcflyakeed.data.entities.Passengers
import java.util.ArrayList
import java.util.Calendar
import java.util.LinkedHashMap
import java.util.Locale
import org.greenrobot.eventbus.EventBus

class QuickBookingSummaryActivity : MyMainCompatActivity(){

    var currencySelected: Currency? = null
    private var isRoundTrip: Boolean = false

    var corporateSelected: UserProfile.CorpAccount? = null
    var purposeSelected: UserProfile.PurposeType? = null
    private var creditCardSelected: CreditCards? = null
    var nPurposeTotal: Int = 0
    var nCorpListTotal: Int = 0
    private var isTopUp: Boolean = false
    private var settingsResponse: SettingsResponse? = null
    var bookingFeeResponse: BookingFeeResponse? = null
    var dTotalMaxBudget: Double = 0.0
    var dWalletPoints: Double = 0.0
    private var airlineResponse: AirlineResponse? = null
    private var firebaseAnalytics: FirebaseAnalytics? = null
    private var facebookAnalytics: AppEventsLogger? = null
    var handler: Handler? = null
    var runnable: Runnable? = null
    private var snackBarLoading: TSnackbar? = null
    private var countryFrom: CountryRoute? = null
    private var countryTo: CountryRoute? = null
    private lateinit var calendarDeparture: Calendar
    private lateinit var calendarReturn: Calendar
    var nBookingFee: Double = 0.0
    private var checkVoucherResponse: CheckVoucherResponse? = null
    var voucherInfo: BookingFeeResponse.VoucherInfo? = null
    private var loggedUser: LoginOtpResponse.User? = null
    var isCreditCardPayment: Boolean = false
    var isUseWalletFirst: Boolean = false
    var isWalletRestrictedToFlightType: Boolean = false
    var hasUseWalletFirst: Boolean = false
    var isVoucherValid: Boolean = false
    private var nAdults: Int = 0
    private var nChildren: Int = 0
    private var nInfants: Int = 0

    // Flags for payment method selected
    var isCorporatePayment: Boolean = false
    var isEsalPayment: Boolean = false

    private var bookingID: String = ""

    internal var nMilesPoints: Int = 0

    // Max price per ticket budget
    private var dMaxPricePerTicket: Double = 0.0
    private var nSelectedMaxStops: Int = 0

    /**
     * The default duration limit is 23 h 59 min.
     */
    private var nHourDurationSelected: Int = 23
    private var nMinDurationSelected: Int = 59

    private var strEmail: String = ""
    private var strDepTimeFrom: String = ""
    private var strDepTimeTo: String = ""
    private var strRetTimeFrom: String = ""
    private var strRetTimeTo: String = ""
    private var strCabins: String? = ""
    private var strPreferredAirlines: String? = ""
    var strMaxPrice: String = ""
    private var strPreferences: String? = ""
    private var dateFlights: String = ""
    private var cvc: String = ""
    private var passengers: ArrayList<Passengers> = arrayListOf()
    private var hmPreferenceSelected: LinkedHashMap<String, String> = linkedMapOf()

    var isLocalFlight: Boolean = true

    /**
     * Request codes must stay distinct so each activity result can be matched to the screen that
     * produced it.
     */
    private val REQUEST_EDIT_PREFS = 999
    private val REQUEST_EDIT_PASSENGER_PREFS = 888
    private val REQEUST_CREDIT_CARD: Int = 444
    private val REQUEST_3D_SECURE_1_SAR: Int = 8789
    val REQUEST_COST_CENTER_LIST: Int = 555
    private var gson: Gson = Gson()

    /**
     * Kept in a field so the same listener instance can be attached to the book button wherever it
     * is needed.
     */
    private val bookOnClickListener = View.OnClickListener { startQuickBooking() }

    private var isTermsAndConditionChecked: Boolean = false
    private var isWalletAmountEnoughForTicketPrice: Boolean = false
    var isMatchedCorp: Boolean = false
    val TAG: String = "QuickBookingSummary"
    private val _3D_SECURE = "3D_SECURE_URL"
    private val _3D_SECURE_PAYMENT_ID = "3D_SECURE_PAYMENT_ID"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_quick_booking_request)

        // Registered on the default bus so this activity receives posted events.
        EventBus.getDefault().register(this)

        currencySelected = FlyAkeedApp.getInstance()?.defaultCurrency

        firebaseAnalytics = FirebaseAnalytics.getInstance(this)
        facebookAnalytics = AppEventsLogger.newLogger(this)
        handler = Handler()
        countryFrom = FlyAkeedApp.getInstance()?.countryRouteFrom
        countryTo = FlyAkeedApp.getInstance()?.countryRouteTo
        isRoundTrip = FlyAkeedApp.getInstance()?.isRoundTrip ?: false
        // Fixed English locale so date fields and any formatting do not depend on the device
        // language.
        calendarDeparture = Calendar.getInstance(Locale.ENGLISH)
        calendarReturn = Calendar.getInstance(Locale.ENGLISH)
        // With no departure date in the app state, the calendar falls back to 0 ms, the epoch,
        // rather than staying at the current time.
        calendarDeparture.timeInMillis = FlyAkeedApp.getInstance()?.departureDate?.timeInMillis ?: 0
        // Set even for one-way trips, where no return date may exist and the epoch is used.
        calendarReturn.timeInMillis = FlyAkeedApp.getInstance()?.returnDate?.timeInMillis ?: 0

        // Restore the routes from saved state only when the app-wide values are gone, such as
        // after the process was recreated. If they are still present, they win over the saved
        // copy.
        if(savedInstanceState != null && (countryFrom == null || countryTo == null)){
            val strCountryTo = savedInstanceState.getString("STATE_TO_COUNTRY")
            val strCountryFrom = savedInstanceState.getString("STATE_FROM_COUNTRY")
            // A missing key gives a null string, and Gson then returns null. So the route stays
            // null instead of throwing.
            countryFrom = gson.fromJson(strCountryFrom, CountryRoute::class.java)
            countryTo = gson.fromJson(strCountryTo, CountryRoute::class.java)
        }
        reallyCreate()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Keys must match those read in onCreate. A null route is written as the JSON text "null",
        // which reads back as null.
        outState.putString("STATE_TO_COUNTRY", gson.toJson(countryTo))
        outState.putString("STATE_FROM_COUNTRY", gson.toJson(countryFrom))
        super.onSaveInstanceState(outState)
    }
}
