package com.syribex.wcflyakeed.Activities

import android.app.Dialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.ViewTreeObserver
import android.widget.RelativeLayout
import androidx.appcompat.widget.Toolbar

import com.androidadvance.topsnackbar.TSnackbar
import com.facebook.appevents.AppEventsLogger
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.syribex.wcflyakeed.ApiModels.Banks
import com.syribex.wcflyakeed.ApiModels.BookingFeeResponse
import com.syribex.wcflyakeed.ApiModels.CheckVoucherResponse
import com.syribex.wcflyakeed.ApiModels.InBound
import com.syribex.wcflyakeed.ApiModels.LoginOtpResponse
import com.syribex.wcflyakeed.ApiModels.Outbound
import com.syribex.wcflyakeed.ApiModels.PurposeFlightResponse
import com.syribex.wcflyakeed.ApiModels.RecommendationResponse
import com.syribex.wcflyakeed.ApiModels.SettingsResponse
import com.syribex.wcflyakeed.ApiModels.UserProfile
import com.syribex.wcflyakeed.Classes.FlyAkeedApp
import com.syribex.wcflyakeed.Models.Currency
import com.syribex.wcflyakeed.R
import com.syribex.wcflyakeed.Realm.RealmLib
import com.syribex.wcflyakeed.RealmModels.CountryRoute
import com.syribex.wcflyakeed.Socketing.AppSockets
import com.syribex.wcflyakeed.data.entities.CreditCards
import com.syribex.wcflyakeed.data.entities.EsalPaymentDetails
import java.util.ArrayList
import java.util.Calendar
import java.util.HashMap
import org.json.JSONException
import org.json.JSONObject

/**
 * Booking summary screen. It closes itself on the booking-confirm broadcast and reloads
 * purpose-of-travel policies when a socket event matches the current session.
 */
class BookingSummaryActivity : MyMainCompatActivity() {

    private lateinit var firebaseAnalytics: FirebaseAnalytics
    private var facebookAnalytics: AppEventsLogger? = null

    internal val TAG = "BookingSummaryActivity"

    /**
     * Request codes used to tell activity results apart. Across this class they are 1 to 10 and
     * each is used once, so a new code must not reuse any of them.
     */
    private val REQEUST_CREDIT_CARD = 2
    private val REQUEST_CHANGE_DEPARTURE = 3
    private val REQUEST_CHANGE_ARRIVAL = 4
    private val REQUEST_SEATS = 5
    private val REQUEST_ESAL_PAYMENT = 9
    var isShowShimmerLoadingPayment = true

    internal var gson: Gson = Gson()
    var loggedUser: LoginOtpResponse.User? = null

    private var countryFrom: CountryRoute? = null
    private var countryTo: CountryRoute? = null

    private var nMilesPoints: Int = 0
    private var dWalletPoints: Double = 0.0

    var dMaxPricePerTicket = 0.0
    private var bankSelected: Banks.Data? = null

    internal var bookingFeeResponse: BookingFeeResponse? = null

    private var calendarDeparture: Calendar? = null
    private var calendarReturn: Calendar? = null

    var dGrandPrice = 0.0
    var strBook = ""
    var nBookingFee = 0.0
    var dMainPriceWithoutDisc = 0.0
    var voucherInfo: BookingFeeResponse.VoucherInfo? = null
    var dTotalMaxBudget = 0.0

    private var strPassengers = ""
    var strGrandTotalPrice = ""

    var strCurrency = ""
    var strTaxAmount = ""
    var strServiceFee = ""
    var strBaseFare = ""

    private var settingsResponse: SettingsResponse? = null
    var recommendationResponse: RecommendationResponse? = null

    var currencySelected: Currency? = null
    var creditCardSelected: CreditCards? = null

    var handler: Handler? = null
    private var snackBarLoading: TSnackbar? = null

    private var realmLib: RealmLib? = null

    public val _3D_SECURE = "3D_SECURE_URL"
    public val _3D_SECURE_PAYMENT_ID = "3D_SECURE_PAYMENT_ID"

    private var strFailCardId = ""

    private var hasSeatMap = false

    private val REQUEST_3D_SECURE_1_SAR = 6

    public val REQUEST_3D_SECURE = 1
    public val REQUEST_BANK_TRANSFER_PAYMENT = 7
    val REQUEST_SADAD_PAYMENT = 8
    val REQUEST_COST_CENTER_LIST = 10

    private var isSelectOtherCard = false

    private var isSeatMapSelected = false

    var isEsalPayment = false
    var isBankTransferPayment = false

    var esalPaymentDetails: EsalPaymentDetails? = null

    private var isWaitingFlight = false
    private var isTopUp = false


    private var nAdults = 0
    private var nChildren = 0
    private var nInfants = 0


    private var nLoadingUIHeight = 0
    var isCheckedCreditCardPayment = false
    private var nCountRetryPayment = 0


    private var progressBooking: Dialog? = null
    private var progressIssuingTicket: Dialog? = null


    var policy_request_limit_message: String? = null
    var policy_request_limit_message_ar: String? = null
    private var policy_set_restriction = false
    private var booking_request_policy_passed = true

    private var selectedOutbound: Outbound? = null
    private var selectedInBound: InBound? = null
    private var isLoadingPolicies = false
    private var isPolicyLoaded = false
    private var isWaitingPurposeOfTravelStatus = false
    private var purposeFlightResponse: PurposeFlightResponse? = null
    var runnable: Runnable? = null
    var purposeSelected: UserProfile.PurposeType? = null
    var nPurposeTotal = 0
    var nCorpListTotal = 0
    private var cvc: String? = ""

    var isPriceChanged = false

    var bookingid: String = ""

    private var isWalletAmountEnoughForTicketPrice = false
    var isWalletRestrictedToFlightType = false
    var isUseWalletFirst = false
    var hasUseWalletFirst = false

    var isNotOperational = false
    var isUnavailableBooking = false
    var isNotBookable = false
    var isCorporatePayment = false
    var isMatchedCorp = false

    private var isDomesticFlight = false
    private var isTermsAndConditionChecked = false

    var corporateSelected: UserProfile.CorpAccount? = null


    private var strEmail = ""
    private var dateFlights = ""

    private var strPaymentGateway = ""


    var hasErrorRecommendation = false

    var strRecommendationResponse = ""

    var isRoundTrip = true

    private var outbound_flightID = ""
    private var inbound_flightID = ""

    private var hmAirlines = HashMap<String, String>()

    internal var broadcastReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val action = intent.action
            val data = intent.getStringExtra("data")

            // Once the booking is confirmed, this summary screen closes so it does not stay on the
            // back stack.
            if (action == getString(R.string.RECEIVER_FINISH_BOOK_CONFIRM)) {
                finish()
            } else if (TextUtils.equals(action, AppSockets.LISTEN_PURPOSE_OF_FLIGHT_ACTION)) {
                // The session comparison below needs a logged-in user, so events that arrive while
                // logged out are skipped.
                if (FlyAkeedApp.getInstance()!!.isUserLogged) {
                    val strUserSessionId = FlyAkeedApp.getInstance()!!.sessionId
                    try {
                        val jData = JSONObject(data!!)
                        val strSessionId = jData.getString("session_id")
                        val strProcess = jData.getString("process")
                        // Purpose-of-travel socket events for other sessions are ignored. Policies
                        // reload only when the payload's session_id equals this user's session.
                        if (TextUtils.equals(strSessionId, strUserSessionId)) {
                            getPurposeOfTravelPolicies(strSessionId, strProcess)
                        }
                    } catch (ex: JSONException) {

                    }

                }
            }
        }
    }


    private val banksList = ArrayList<Banks.Data>()
    internal val maxBudgetTextChangedListener = object : TextWatcher {

        override fun afterTextChanged(s: Editable) {

        }

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

        }
    }

    var isSeatsAvailable = true


    private var checkVoucherResponse: CheckVoucherResponse? = null

    var isVoucherValid = false

    private val bookOnClickListener: View.OnClickListener = object : View.OnClickListener {
        override fun onClick(view: View) {

            bookFlight()

        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_booking_summary)

        setSupportActionBar(findViewById(R.id.toolbarBookingConfirmation) as Toolbar)

        setAppTheme()

        firebaseAnalytics = FirebaseAnalytics.getInstance(this)
        facebookAnalytics = AppEventsLogger.newLogger(this)


        // The no-argument Handler binds to the current thread's looper, which is the main thread
        // inside onCreate.
        handler = Handler()

        FlyAkeedApp.getInstance()!!.akeedCareSocket.isInAkeedCare = false

        currencySelected = FlyAkeedApp.getInstance()?.defaultCurrency
        // With no default currency, the label falls back to the SAR string resource.
        strCurrency = currencySelected?.getCodeTranslated(this) ?: getString(R.string.sar)

        loggedUser = FlyAkeedApp.getInstance()?.loggedUser
        countryFrom = FlyAkeedApp.getInstance()?.countryRouteFrom
        countryTo = FlyAkeedApp.getInstance()?.countryRouteTo

        // Booking counts as unavailable if either leg is unavailable. A null app instance or flag
        // gives false, so it leaves this unset.
        isUnavailableBooking = FlyAkeedApp.getInstance()?.isOutboundUnavailable == true || FlyAkeedApp.getInstance()?.isInboundUnavailable == true

        val viewTreeObserver = (findViewById(R.id.relLoadingPolicies) as RelativeLayout).viewTreeObserver
        if (nLoadingUIHeight == 0) {

            // Remember the loading panel's measured height once, then collapse it
            viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    // Read inside the layout callback because the panel has no measured height
                    // before its first layout pass. The listener is removed afterwards so later
                    // passes don't collapse it again or overwrite the stored height.
                    nLoadingUIHeight = (this@BookingSummaryActivity.findViewById(R.id.relLoadingPolicies) as RelativeLayout).height
                    (this@BookingSummaryActivity.findViewById(R.id.relLoadingPolicies) as RelativeLayout).layoutParams.height = 0
                    (this@BookingSummaryActivity.findViewById(R.id.relLoadingPolicies) as RelativeLayout).requestLayout()

                    (findViewById(R.id.relLoadingPolicies) as RelativeLayout).viewTreeObserver.removeOnGlobalLayoutListener(this)
                }
            })

        }

        // Corporate payment applies only when the app instance exists and reports a business trip.
        // A null instance is treated as a personal trip.
        isCorporatePayment = FlyAkeedApp.getInstance()?.isBusinessTripFlight() == true


        initializeUI()


        // Only the booking-confirm action is added to this filter.
        val intentFilter = IntentFilter()
        intentFilter.addAction(getString(R.string.RECEIVER_FINISH_BOOK_CONFIRM))

        this.registerReceiver(broadcastReceiver, intentFilter)

    }


}
