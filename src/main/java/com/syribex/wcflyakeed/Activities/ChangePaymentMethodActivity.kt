package com.syribex.wcflyakeed.Activities

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.widget.TextView

import cl.jesualex.stooltip.Tooltip

import com.androidadvance.topsnackbar.TSnackbar
import com.facebook.appevents.AppEventsLogger
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.syribex.wcflyakeed.ApiModels.Banks
import com.syribex.wcflyakeed.ApiModels.ChangePaymentResponse
import com.syribex.wcflyakeed.ApiModels.ChangeRequestPaymentResponse
import com.syribex.wcflyakeed.ApiModels.LoginOtpResponse
import com.syribex.wcflyakeed.ApiModels.SettingsResponse
import com.syribex.wcflyakeed.ApiModels.UserProfile
import com.syribex.wcflyakeed.Classes.FlyAkeedApp
import com.syribex.wcflyakeed.Models.Currency
import com.syribex.wcflyakeed.R
import com.syribex.wcflyakeed.RealmModels.CountryRoute
import com.syribex.wcflyakeed.data.entities.CreditCards
import com.syribex.wcflyakeed.data.entities.EsalPaymentDetails
import com.syribex.wcflyakeed.network.responses.BookingDetailsResponse
import java.util.ArrayList

/**
 * Screen for paying a change fee or change request, set up from intent extras and the logged-in
 * user's profile.
 */
class ChangePaymentMethodActivity : MyMainCompatActivity() {

    private var appSettings: SettingsResponse? = null
    var bankSelected: Banks.Data? = null
    var changePaymentResponse: ChangePaymentResponse? = null
    var changeRequestResponse: ChangeRequestPaymentResponse? = null
    private var corporateSelected: UserProfile.CorpAccount? = null
    private var countryFrom: CountryRoute? = null
    private var countryTo: CountryRoute? = null
    var creditCardSelected: CreditCards? = null
    private var currencySelected: Currency? = null
    private var dGrandPrice = 0.0
    private var dMainPriceWithoutDisc = 0.0
    private var dMaxPricePerTicket = 0.0
    private var dTotalMaxBudget = 0.0
    private var dWalletPoints = 0.0
    var esalPaymentDetails: EsalPaymentDetails? = null
    private var facebookAnalytics: AppEventsLogger? = null
    private lateinit var firebaseAnalytics: FirebaseAnalytics
    private var hasUseWalletFirst = false
    var isBankTransferPayment = false
    var isBookedFromNewMasterpricer = false
    var isCheckedCreditCardPayment = false
    private var isCorporatePayment = false
    private var isCreditCardPayment = false
    var isEsalPayment = false
    private var isForChangeRequest = false
    private var isHideEsal = false
    private var isMatchedCorp = false
    private var isRefundable = false
    private var isRoundtrip = false
    private var isSelectOtherCard = false
    var isUseWalletFirst = false
    var isWalletAmountEnoughForTicketPrice = false
    private var isWalletRestrictedToFlightType = false
    private var loggedUser: LoginOtpResponse.User? = null
    private var nBookingFee = 0.0
    private var nCorpListTotal = 0
    private var nCountRetryPayment = 0
    private var nMilesPoints = 0
    private var nPurposeTotal = 0
    private var progressBooking: Dialog? = null
    private var purposeSelected: UserProfile.PurposeType? = null
    private var snackBarLoading: TSnackbar? = null
    private var tooltipCvv: Tooltip? = null

    val TAG = "ChangePaymentMethod"
    private val _3D_SECURE = "3D_SECURE_URL"
    private val _3D_SECURE_PAYMENT_ID = "3D_SECURE_PAYMENT_ID"
    /**
     * Request codes must stay distinct so each activity result can be told apart.
     */
    val REQUEST_3D_SECURE = 1
    private val REQEUST_CREDIT_CARD = 2
    private val REQUEST_3D_SECURE_1_SAR = 6
    val REQUEST_BANK_TRANSFER_PAYMENT = 7
    private val REQUEST_SADAD_PAYMENT = 8
    private val REQUEST_ESAL_PAYMENT = 9

    var gson = Gson()

    private var strButtonTextChangePayment = ""
    private var strEmail = ""
    private var paymentGateway = ""
    var strCurrency = ""
    private var strTokenData = ""
    private var strMessageId = ""
    private var strEventToEmit = ""
    var strGrandTotalPrice = ""
    private var cvc = ""
    private var strFailCardId = ""
    private var bookingId = ""
    private var dateFlights = ""
    private var bankIdSelectedPayment = ""
    private var strPassengers = ""
    private var strNumOfPassengers = ""
    var strSessionId = ""
    private val banksList = ArrayList<Banks.Data>()
    private var arrOutbounds = ArrayList<BookingDetailsResponse.OutBound>()
    private var arrInbounds = ArrayList<BookingDetailsResponse.InBound>()

    /**
     * Every tap starts payChangesFee, so the pay button goes through the same path each time.
     */
    private val payOnClickListener = object : View.OnClickListener {
        override fun onClick(v: View) {
            payChangesFee()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_change_payment_method)

        // The new screen slides up from the bottom while the previous one stays in place.
        overridePendingTransition(R.anim.slide_from_bottom, R.anim.no_slide)
        firebaseAnalytics = FirebaseAnalytics.getInstance(this)
        facebookAnalytics = AppEventsLogger.newLogger(this)

        currencySelected = FlyAkeedApp.instance?.defaultCurrency
        // Requires a default currency on FlyAkeedApp, since !! throws if it or its translated code
        // is null; the CURRENCY extra can override this value below.
        strCurrency = currencySelected?.getCodeTranslated(this)!!

        appSettings = FlyAkeedApp.instance?.settings
        loggedUser = FlyAkeedApp.instance?.loggedUser
        // The profile's default card is the starting choice and stays selected unless the extras
        // supply another card.
        creditCardSelected = loggedUser?.userProfile?.data?.defaultCreditCard


        val extras = intent.extras
        if (extras != null) {
            dGrandPrice = extras.getDouble("TOTAL_FEES", 0.0)
            // Falls back to the localized SAR label when the caller sends no currency.
            strCurrency = extras.getString("CURRENCY", getString(R.string.sar))!!
            isForChangeRequest = extras.getBoolean("IS_CHANGE_REQUEST", false)
            isHideEsal = extras.getBoolean("IS_HIDE_ESAL", false)
            isRoundtrip = extras.getBoolean("IS_ROUNDTRIP", false)
            bookingId = extras.getString("BOOKING_ID", "")
            isRefundable = extras.getBoolean("IS_REFUNDABLE", false)
            dateFlights = extras.getString("DATE_FLIGHTS", "")
            bankIdSelectedPayment = extras.getString("BANK_ID", "")
            isCreditCardPayment = extras.getBoolean("IS_CC_PAYMENT", false)

            // The card passed in CC_SELECTED replaces the profile's default card only when
            // IS_CC_PAYMENT is true and the JSON string is non-empty.
            if (isCreditCardPayment) {

                val strCardSelected = extras.getString("CC_SELECTED", "")
                if (strCardSelected.length > 0) {
                    creditCardSelected =
                        gson.fromJson(strCardSelected, CreditCards::class.java)
                }

            }


            val strCountryFrom = extras.getString("FROM", "")
            // An empty FROM or TO string leaves the matching route null instead of parsing it.
            if (strCountryFrom.length > 0) {
                countryFrom = gson.fromJson(strCountryFrom, CountryRoute::class.java)
            }

            val strCountryTo = extras.getString("TO", "")
            if (strCountryTo.length > 0) {
                countryTo = gson.fromJson(strCountryTo, CountryRoute::class.java)
            }
            isBookedFromNewMasterpricer = extras.getBoolean("IS_FROM_NEW_MP", false)

            // Any casing of "sar", such as "SAR" or "Sar", is replaced by the localized
            // R.string.sar text so the label matches the app language.
            if (strCurrency.equals("sar", true)) {
                strCurrency = getString(R.string.sar)
            }

            strTokenData = extras.getString("TOKEN_DATA", "")
            strMessageId = extras.getString("MESSAGE_ID", "")
            strEventToEmit = extras.getString("EVENT_TO_EMIT",  "")
            val strOutbounds = extras.getString("OUTBOUNDS",  "")

            if (strOutbounds.length > 0) {
                // Gson needs the TypeToken to keep the element type of the generic list; with a
                // plain class token the elements would come back as maps rather than OutBound
                // objects.
                arrOutbounds = gson.fromJson(strOutbounds, object : TypeToken<ArrayList<BookingDetailsResponse.OutBound>>() {}.type)
            }

            val strInbounds = extras.getString("INBOUNDS",  "")
            if (strInbounds.length > 0) {
                arrInbounds = gson.fromJson(strInbounds, object : TypeToken<ArrayList<BookingDetailsResponse.InBound>>() {}.type)
            }

            strPassengers = extras.getString("PASSENGERS",  "")
            strNumOfPassengers = extras.getString("NUM_OF_PASSENGERS", "")

        }
        // Miles points are only read when the subscription has both wallet points and a total
        val walletPoint = loggedUser?.userProfile?.data?.subscription?.wallet_point
        val walletValue = loggedUser?.userProfile?.data?.subscription?.total
        if (walletPoint != null && walletValue != null) {
            // toIntOrNull turns any value that is not a whole number, such as "12.5", into null,
            // so nMilesPoints falls back to 0; walletValue is only checked for null and is not
            // used.
            nMilesPoints = loggedUser?.userProfile?.data?.subscription?.wallet_point?.toIntOrNull() ?: 0
        }
        strEmail = loggedUser?.userProfile?.data?.primary_email ?: ""

        if (isWalletRestrictedToFlightType){
            findViewById<TextView>(R.id.tvwWalletBreakdownRestricted).visibility = View.VISIBLE
        }else{
            findViewById<TextView>(R.id.tvwWalletBreakdownRestricted).visibility = View.GONE
        }
        // Runs last so the UI is built from values already read from the extras and the profile.
        initializeUI()
    }


}
