/*
 * Runs the screen where the user pays a change fee or moves a booking to another payment method.
 * It reads the amount, route, segments and flags from intent extras and takes the user, settings
 * and cached banks from FlyAkeedApp. It then refreshes the profile, banks and settings over
 * Retrofit. The card, Esal, bank-transfer and corporate check boxes are kept mutually exclusive:
 * each click handler turns the others off by calling their clicks, and the wallet switch can clear
 * them all when the wallet covers the price. The pay button builds a payment_gateway value and
 * calls either the booking change-payment API or the change-request API; each response is handled
 * by a callback object that is given this activity. Results from the card, verification, Sadad and
 * Esal screens come back through onActivityResult, which retries payment, starts ticketing or
 * hands a result to the caller, and outcomes are also sent over the socket held by FlyAkeedApp.
 */
package com.syribex.wcflyakeed.Activities

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.Switch
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import cl.jesualex.stooltip.Tooltip
import com.androidadvance.topsnackbar.TSnackbar
import com.facebook.appevents.AppEventsConstants
import com.facebook.appevents.AppEventsLogger
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.textfield.TextInputLayout
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.squareup.picasso.Picasso
import com.syribex.wcflyakeed.ApiModels.Banks
import com.syribex.wcflyakeed.ApiModels.BookingResponse
import com.syribex.wcflyakeed.ApiModels.ChangePaymentResponse
import com.syribex.wcflyakeed.ApiModels.ChangeRequestPaymentResponse
import com.syribex.wcflyakeed.ApiModels.LoginOtpResponse
import com.syribex.wcflyakeed.ApiModels.SettingsResponse
import com.syribex.wcflyakeed.ApiModels.UserProfile
import com.syribex.wcflyakeed.Classes.Environments
import com.syribex.wcflyakeed.Classes.FlyAkeedApp
import com.syribex.wcflyakeed.Libraries.ApiLibrary
import com.syribex.wcflyakeed.Models.Currency
import com.syribex.wcflyakeed.R
import com.syribex.wcflyakeed.RealmModels.CountryRoute
import com.syribex.wcflyakeed.Socketing.AppSockets
import com.syribex.wcflyakeed.data.entities.CreditCards
import com.syribex.wcflyakeed.data.entities.EsalPaymentDetails
import com.syribex.wcflyakeed.network.responses.BookingDetailsResponse
import com.syribex.wcflyakeed.ui.credit_card.CreditCardActivity
import com.syribex.wcflyakeed.utils.SystemLib
import com.syribex.wcflyakeed.utils.enums.AppTheme
import com.syribex.wcflyakeed.utils.setImageTint
import com.syribex.wcflyakeed.utils.toPriceFormat
import io.socket.client.Ack
import java.io.IOException
import java.math.BigDecimal
import java.util.ArrayList
import java.util.Locale
import kotlinx.android.synthetic.main.activity_change_payment_method.*
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Screen for paying a change fee or change request, set up from intent extras and the logged-in
 * user's profile.
 *
 * Lets the user pick exactly one payment method (credit card, Esal, bank transfer or corporate)
 * and optionally use the wallet first.
 *
 * Changes the payment method either for an existing booking or for a change request
 * (isForChangeRequest). Results go back to the caller through setResult.
 */
class ChangePaymentMethodActivity : MyMainCompatActivity() {

    /**
     * Taken from the app in onCreate and replaced by getSettings when that call succeeds. Its data
     * flags decide whether the Esal and bank rows appear, whether the wallet is offered and
     * whether master pricer bookings use the new API.
     */
    private var appSettings: SettingsResponse? = null
    /**
     * Bank whose bank_id is sent for a bank-transfer payment. It is set from the cached list in
     * setDefaultSelectedBank, from the first fetched bank in getBanks, or from the user's pick in
     * the bank dialog.
     */
    var bankSelected: Banks.Data? = null
    var changePaymentResponse: ChangePaymentResponse? = null
    /**
     * Read by the success dialog for paidWallet, total_2 and the Esal payment status. Nothing in
     * this class assigns it, so it holds whatever the response callback stored there.
     */
    var changeRequestResponse: ChangeRequestPaymentResponse? = null
    private var corporateSelected: UserProfile.CorpAccount? = null
    private var countryFrom: CountryRoute? = null
    private var countryTo: CountryRoute? = null
    /**
     * Card used for card payments. It starts as the profile's default card, may be replaced by the
     * CC_SELECTED extra, and is replaced again by the card returned from CreditCardActivity.
     */
    var creditCardSelected: CreditCards? = null
    private var currencySelected: Currency? = null
    /**
     * Amount to pay, from the TOTAL_FEES extra. It is compared with dWalletPoints to decide
     * whether the wallet alone covers it; for example, 450.0 against a wallet of 500.0 makes the
     * wallet enough, and 550.0 does not.
     */
    private var dGrandPrice = 0.0
    private var dMainPriceWithoutDisc = 0.0
    private var dMaxPricePerTicket = 0.0
    private var dTotalMaxBudget = 0.0
    /**
     * Wallet balance set by setWalletPoints from the profile's walletPoints, or 0.0 when the
     * profile has none.
     */
    private var dWalletPoints = 0.0
    /**
     * Serialized with Gson and passed as ESAL_DETAILS to the Esal details screen and back to the
     * caller.
     */
    var esalPaymentDetails: EsalPaymentDetails? = null
    private var facebookAnalytics: AppEventsLogger? = null
    private lateinit var firebaseAnalytics: FirebaseAnalytics
    /**
     * True only when settings enable the wallet and the profile's wallet balance is above zero.
     * The switch listener ignores toggles while it is false.
     */
    private var hasUseWalletFirst = false
    var isBankTransferPayment = false
    var isBookedFromNewMasterpricer = false
    /**
     * Together with isEsalPayment, isBankTransferPayment and isCorporatePayment this is one of the
     * four method flags. The check box handlers keep at most one of them true.
     * isCreditCardPayment, below, only records the IS_CC_PAYMENT extra.
     */
    var isCheckedCreditCardPayment = false
    private var isCorporatePayment = false
    private var isCreditCardPayment = false
    var isEsalPayment = false
    /**
     * From IS_CHANGE_REQUEST. It picks the change-request API over the booking change-payment API,
     * hides the bank-transfer row, and keeps the price out of the button text.
     */
    private var isForChangeRequest = false
    private var isHideEsal = false
    private var isMatchedCorp = false
    private var isRefundable = false
    private var isRoundtrip = false
    /**
     * Set after a failed card verification or from the retry-limit dialog. While it is true, a
     * card returned from CreditCardActivity immediately triggers the pay button again.
     */
    private var isSelectOtherCard = false
    /**
     * Mirrors the wallet switch, but only while hasUseWalletFirst is true. It adds "wallet" to the
     * payment gateway sent to the server.
     */
    var isUseWalletFirst = false
    /**
     * True only when the wallet switch is on and dGrandPrice <= dWalletPoints. In that case the
     * wallet alone is a valid payment and the other method flags are cleared.
     */
    var isWalletAmountEnoughForTicketPrice = false
    private var isWalletRestrictedToFlightType = false
    private var loggedUser: LoginOtpResponse.User? = null
    private var nBookingFee = 0.0
    private var nCorpListTotal = 0
    /**
     * Number of retries with the same card that just failed. It is reset to 0 when a different
     * card is chosen, and the retry-limit dialog appears once it reaches 3.
     */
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
     * Request codes matched in onActivityResult. REQUEST_BANK_TRANSFER_PAYMENT has no branch
     * there, so its results fall through to super.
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
    /**
     * Last gateway string built by startChangePaymentMethodFromBooking, such as "cc" or
     * "esal,wallet". It is sent again to the ticketing call and turned into words in the failure
     * message for customer service.
     */
    private var paymentGateway = ""
    var strCurrency = ""
    /**
     * Opaque token from TOKEN_DATA. It is sent as token in the change-request payment and as
     * token_data in the socket emit.
     */
    private var strTokenData = ""
    private var strMessageId = ""
    /**
     * Socket event name from EVENT_TO_EMIT. The change-payment notice is emitted under this name.
     */
    private var strEventToEmit = ""
    /**
     * dGrandPrice formatted by toPriceFormat in setChangePaymentDetails. Button text, dialogs and
     * messages read it, so it must be set before the first check box click.
     */
    var strGrandTotalPrice = ""
    private var cvc = ""
    /**
     * Id of the card whose verification failed. It is compared with the card returned from
     * CreditCardActivity to count retries with the same card.
     */
    private var strFailCardId = ""
    private var bookingId = ""
    private var dateFlights = ""
    private var bankIdSelectedPayment = ""
    private var strPassengers = ""
    private var strNumOfPassengers = ""
    var strSessionId = ""
    /**
     * Banks shown in the selection dialog. It is filled from the cache first and replaced by the
     * fetched list in getBanks.
     */
    private val banksList = ArrayList<Banks.Data>()
    /**
     * Flight segments parsed from the OUTBOUNDS and INBOUNDS extras. They are used for the
     * customer-service failure message and the analytics flight numbers.
     */
    private var arrOutbounds = ArrayList<BookingDetailsResponse.OutBound>()
    private var arrInbounds = ArrayList<BookingDetailsResponse.InBound>()

    /**
     * Kept as one instance so validateBookAndPayButton can put it back after the gray "select a
     * method" or "add a card" states have replaced the button's listener.
     */
    private val payOnClickListener = object : View.OnClickListener {
        override fun onClick(v: View) {
            payChangesFee()
        }
    }

    /**
     * Reads state in a fixed order: app singletons, then extras that override them, then wallet
     * data, then initializeUI. initializeUI selects the default payment method only after all of
     * this is in place.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_change_payment_method)

        // Slides the screen in from the bottom. finish plays the matching slide-out.
        overridePendingTransition(R.anim.slide_from_bottom, R.anim.no_slide)
        firebaseAnalytics = FirebaseAnalytics.getInstance(this)
        facebookAnalytics = AppEventsLogger.newLogger(this)

        currencySelected = FlyAkeedApp.instance?.defaultCurrency
        // Default currency label. It is overwritten by the CURRENCY extra whenever extras are
        // present, and that extra falls back to the localized SAR string.
        strCurrency = currencySelected?.getCodeTranslated(this)!!

        appSettings = FlyAkeedApp.instance?.settings
        loggedUser = FlyAkeedApp.instance?.loggedUser
        creditCardSelected = loggedUser?.userProfile?.data?.defaultCreditCard


        // Every JSON extra is parsed only when its string is non-empty, so a missing key leaves
        // the field at its default (null or an empty list).
        val extras = intent.extras
        if (extras != null) {
            dGrandPrice = extras.getDouble("TOTAL_FEES", 0.0)
            strCurrency = extras.getString("CURRENCY", getString(R.string.sar))!!
            isForChangeRequest = extras.getBoolean("IS_CHANGE_REQUEST", false)
            isHideEsal = extras.getBoolean("IS_HIDE_ESAL", false)
            isRoundtrip = extras.getBoolean("IS_ROUNDTRIP", false)
            bookingId = extras.getString("BOOKING_ID", "")
            isRefundable = extras.getBoolean("IS_REFUNDABLE", false)
            dateFlights = extras.getString("DATE_FLIGHTS", "")
            bankIdSelectedPayment = extras.getString("BANK_ID", "")
            isCreditCardPayment = extras.getBoolean("IS_CC_PAYMENT", false)

            // CC_SELECTED is parsed only when IS_CC_PAYMENT is true; otherwise the profile's
            // default card stays selected.
            if (isCreditCardPayment) {

                val strCardSelected = extras.getString("CC_SELECTED", "")
                if (strCardSelected.length > 0) {
                    creditCardSelected =
                        gson.fromJson(strCardSelected, CreditCards::class.java)
                }

            }


            val strCountryFrom = extras.getString("FROM", "")
            if (strCountryFrom.length > 0) {
                countryFrom = gson.fromJson(strCountryFrom, CountryRoute::class.java)
            }

            val strCountryTo = extras.getString("TO", "")
            if (strCountryTo.length > 0) {
                countryTo = gson.fromJson(strCountryTo, CountryRoute::class.java)
            }
            isBookedFromNewMasterpricer = extras.getBoolean("IS_FROM_NEW_MP", false)

            // Replaces a server code such as "SAR" or "sar" (the match ignores case) with the
            // localized currency string.
            if (strCurrency.equals("sar", true)) {
                strCurrency = getString(R.string.sar)
            }

            // These three extras identify the customer-service conversation. They are only used
            // when a change request is paid and reported over the socket.
            strTokenData = extras.getString("TOKEN_DATA", "")
            strMessageId = extras.getString("MESSAGE_ID", "")
            strEventToEmit = extras.getString("EVENT_TO_EMIT",  "")
            val strOutbounds = extras.getString("OUTBOUNDS",  "")

            // Gson needs a TypeToken here because ArrayList's element type is erased at runtime.
            if (strOutbounds.length > 0) {
                arrOutbounds = gson.fromJson(strOutbounds, object : TypeToken<ArrayList<BookingDetailsResponse.OutBound>>() {}.type)
            }

            val strInbounds = extras.getString("INBOUNDS",  "")
            if (strInbounds.length > 0) {
                arrInbounds = gson.fromJson(strInbounds, object : TypeToken<ArrayList<BookingDetailsResponse.InBound>>() {}.type)
            }

            // Passenger text and count are only displayed, in the customer-service message and the
            // ticketing-failed dialog.
            strPassengers = extras.getString("PASSENGERS",  "")
            strNumOfPassengers = extras.getString("NUM_OF_PASSENGERS", "")

        }
        // Miles points are only read when the subscription has both wallet points and a total
        val walletPoint = loggedUser?.userProfile?.data?.subscription?.wallet_point
        val walletValue = loggedUser?.userProfile?.data?.subscription?.total
        if (walletPoint != null && walletValue != null) {
            nMilesPoints = loggedUser?.userProfile?.data?.subscription?.wallet_point?.toIntOrNull() ?: 0
        }
        // An empty email blocks opening CreditCardActivity in updateCreditCard.
        strEmail = loggedUser?.userProfile?.data?.primary_email ?: ""

        if (isWalletRestrictedToFlightType){
            findViewById<TextView>(R.id.tvwWalletBreakdownRestricted).visibility = View.VISIBLE
        }else{
            findViewById<TextView>(R.id.tvwWalletBreakdownRestricted).visibility = View.GONE
        }
        // initializeUI must run after the extras are read, because it fills the price text and
        // selects the default method from them.
        initializeUI()
    }



    /**
     * Wires every view listener, chooses the corporate account and purpose, fills the screen from
     * cached data, starts the profile, settings and bank calls, and then clicks the card check box
     * so card payment is selected by default. If a BANK_ID extra was given, the bank check box is
     * clicked afterwards, which turns the card back off.
     */
    private fun initializeUI() {
        findViewById<ImageButton>(R.id.btnBack).setOnClickListener {
            this@ChangePaymentMethodActivity.onBackPressed()
        }
        // View.setOnScrollChangeListener exists from API 23. On older devices the CVV tooltip is
        // not closed on scroll.
        if (Build.VERSION.SDK_INT >= 23) {
            findViewById<ScrollView>(R.id.svwPaymentMethod).setOnScrollChangeListener(object : View.OnScrollChangeListener {
                override fun onScrollChange(
                    v: View,
                    scrollX: Int,
                    scrollY: Int,
                    oldScrollX: Int,
                    oldScrollY: Int
                ) {
                    if (tooltipCvv != null)
                        tooltipCvv!!.closeNow()
                }
            })
        }
        // Clears the CVC error on every keystroke; checkCvvIfValid shows it again on the next pay
        // attempt.
        findViewById<EditText>(R.id.txtCvc).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence,
                start: Int,
                before: Int,
                count: Int
            ) {
                findViewById<TextInputLayout>(R.id.tlCvc).isErrorEnabled = false
                findViewById<TextInputLayout>(R.id.tlCvc).error = null
            }

            override fun afterTextChanged(s: Editable) {}
        })
        // card payment click
        findViewById<RelativeLayout>(R.id.relCardInfo).setOnClickListener { updateCreditCard() }
        // The guard lets the click through when another method is selected or the card is off, so
        // a click on the only selected method does nothing. The flag is flipped before the other
        // boxes are clicked, which makes their own guards see a second selected method and turn
        // themselves off.
        findViewById<ImageButton>(R.id.cbCreditCard)
            .setOnClickListener(View.OnClickListener { v ->
                // ignore the click when this is the only selected payment method
                if (isEsalPayment || isBankTransferPayment || isCorporatePayment || !isCheckedCreditCardPayment) {
                    isCheckedCreditCardPayment = !isCheckedCreditCardPayment
                    if (isCheckedCreditCardPayment) {
                        findViewById<ImageButton>(R.id.cbCreditCard).setImageDrawable(
                            ContextCompat.getDrawable(this, R.drawable.ic_checkbox_circle_filled)
                        )
                        if (FlyAkeedApp.getInstance()!!.appColorTheme !== AppTheme.FLYAKEED) {
                            findViewById<ImageButton>(R.id.cbCreditCard).setImageTint(
                                FlyAkeedApp.getInstance()!!.secondaryColorRes
                            )
                        }
                        findViewById<RelativeLayout>(R.id.relCreditCardPaymentType).visibility =
                            View.VISIBLE

                        // Each of these calls runs the other handler, which finds its own flag
                        // true and switches it off. This keeps a single method selected.
                        if (isEsalPayment) findViewById<ImageButton>(R.id.cbSadad).callOnClick()

                        if (isBankTransferPayment) findViewById<ImageButton>(
                            R.id.cbBankTransfer
                        ).callOnClick()

                        if (isCorporatePayment) findViewById<ImageButton>(
                            R.id.cbCorporatePayment
                        ).callOnClick()

                        validateBookAndPayButton()
                        findViewById<RelativeLayout>(R.id.relPaymentHeader).isEnabled = true
                        findViewById<Switch>(R.id.switchUseWalletFirst).isEnabled = true
                        // Choosing a method while the wallet covers the whole price turns the
                        // switch off. Because the checked state changes, the switch listener runs
                        // and recomputes isWalletAmountEnoughForTicketPrice as false.
                        if (isWalletAmountEnoughForTicketPrice && findViewById<Switch>(R.id.switchUseWalletFirst).isChecked) {
                            findViewById<Switch>(R.id.switchUseWalletFirst).isChecked = false
                        }

                        // On the booking path the button shows the price, for example "Book 450.00
                        // SAR" through the book string. Change requests keep the pay_change_fees
                        // text.
                        if (!isForChangeRequest) {
                            this.strButtonTextChangePayment =
                                getString(R.string.book, strGrandTotalPrice + " " + strCurrency)
                        }
                    } else {
                        // Turning the card off hides the card details and drops the theme tint, so
                        // the unchecked icon keeps its own colours.
                        findViewById<RelativeLayout>(R.id.relCreditCardPaymentType).visibility =
                            View.GONE
                        findViewById<ImageButton>(R.id.cbCreditCard).setImageTintList(null)
                        findViewById<ImageButton>(R.id.cbCreditCard).setImageDrawable(
                            ContextCompat.getDrawable(this, R.mipmap.ic_unchecked)
                        )
                    }

                    // The button text comes from strButtonTextChangePayment and is written again
                    // on every toggle. This overrides the text set by validateBookAndPayButton a
                    // few lines earlier.
                    findViewById<Button>(R.id.btnProceedChangePayment).text =
                        this.strButtonTextChangePayment
                }
            })

        // Esal payment click
        findViewById<ImageButton>(R.id.cbSadad).setOnClickListener(View.OnClickListener { v ->
            // ignore the click when this is the only selected payment method
            if (isCheckedCreditCardPayment || isBankTransferPayment || isCorporatePayment || !isEsalPayment) {
                // Same mutual-exclusion scheme as the card box. Turning Esal on turns off card,
                // bank and corporate by clicking them.
                isEsalPayment = !isEsalPayment
                if (isEsalPayment) {
                    findViewById<ImageButton>(R.id.cbSadad).setImageDrawable(
                        ContextCompat.getDrawable(this, R.drawable.ic_checkbox_circle_filled)
                    )
                    if (FlyAkeedApp.getInstance()!!.appColorTheme !== AppTheme.FLYAKEED) {
                        findViewById<ImageButton>(R.id.cbSadad).setImageTint(
                            FlyAkeedApp.getInstance()!!.secondaryColorRes
                        )
                    }

                    if (isCheckedCreditCardPayment) findViewById<ImageButton>(R.id.cbCreditCard).callOnClick()

                    if (isBankTransferPayment) findViewById<ImageButton>(R.id.cbBankTransfer).callOnClick()

                    if (isCorporatePayment) findViewById<ImageButton>(
                        R.id.cbCorporatePayment
                    ).callOnClick()

                    validateBookAndPayButton()
                    findViewById<RelativeLayout>(R.id.relPaymentHeader).isEnabled = true
                    findViewById<Switch>(R.id.switchUseWalletFirst).isEnabled = true
                    if (isWalletAmountEnoughForTicketPrice && findViewById<Switch>(R.id.switchUseWalletFirst).isChecked) {
                        findViewById<Switch>(R.id.switchUseWalletFirst).isChecked = false
                    }

                    // Esal on the booking path shows change_payment_method instead of a price on
                    // the button.
                    if (!isForChangeRequest) {
                        strButtonTextChangePayment = getString(R.string.change_payment_method)
                    }
                } else {
                    findViewById<ImageButton>(R.id.cbSadad).imageTintList = null
                    findViewById<ImageButton>(R.id.cbSadad).setImageDrawable(
                        ContextCompat.getDrawable(this, R.mipmap.ic_unchecked)
                    )
                }

                findViewById<Button>(R.id.btnProceedChangePayment).text =
                    this.strButtonTextChangePayment
            }
        })

        // bank transfer payment click
        findViewById<ImageButton>(R.id.cbBankTransfer).setOnClickListener(View.OnClickListener { v ->
            // ignore the click when this is the only selected payment method
            if (isCheckedCreditCardPayment || isEsalPayment || isCorporatePayment || !isBankTransferPayment) {
                // Bank transfer shows the bank picker row while selected and hides it again when
                // turned off.
                isBankTransferPayment = !isBankTransferPayment
                if (isBankTransferPayment) {
                    findViewById<ImageButton>(R.id.cbBankTransfer).setImageDrawable(
                        ContextCompat.getDrawable(this, R.drawable.ic_checkbox_circle_filled)
                    )
                    if (FlyAkeedApp.getInstance()!!.appColorTheme !== AppTheme.FLYAKEED) {
                        findViewById<ImageButton>(R.id.cbBankTransfer).setImageTint(
                            FlyAkeedApp.getInstance()!!.secondaryColorRes
                        )
                    }
                    findViewById<RelativeLayout>(R.id.relBankTransferSelection).visibility =
                        View.VISIBLE

                    if (isCheckedCreditCardPayment) findViewById<ImageButton>(
                        R.id.cbCreditCard
                    ).callOnClick()

                    if (isEsalPayment) findViewById<ImageButton>(
                        R.id.cbSadad
                    ).callOnClick()

                    if (isCorporatePayment) findViewById<ImageButton>(
                        R.id.cbCorporatePayment
                    ).callOnClick()

                    validateBookAndPayButton()
                    findViewById<Switch>(R.id.switchUseWalletFirst).isEnabled = true
                    findViewById<RelativeLayout>(R.id.relPaymentHeader).isEnabled = true
                    if (isWalletAmountEnoughForTicketPrice && findViewById<Switch>(R.id.switchUseWalletFirst).isChecked) {
                        findViewById<Switch>(R.id.switchUseWalletFirst).isChecked = false
                    }

                    // Unlike card and Esal, the bank text is set without checking
                    // isForChangeRequest. The bank row is hidden for change requests in
                    // displayAvailablePaymentTypes.
                    strButtonTextChangePayment = getString(R.string.change_payment_method)
                } else {
                    findViewById<ImageButton>(R.id.cbBankTransfer).imageTintList = null
                    findViewById<ImageButton>(R.id.cbBankTransfer).setImageDrawable(
                        ContextCompat.getDrawable(this, R.mipmap.ic_unchecked)
                    )
                    findViewById<RelativeLayout>(R.id.relBankTransferSelection).visibility =
                        View.GONE
                }

                findViewById<Button>(R.id.btnProceedChangePayment).text =
                    strButtonTextChangePayment
            }
        })

        // Fires on user toggles and also when code sets isChecked. When the wallet is not offered,
        // the switch state is ignored and isUseWalletFirst stays as it was.
        findViewById<Switch>(R.id.switchUseWalletFirst).setOnCheckedChangeListener { buttonView, isChecked ->
            if (hasUseWalletFirst) {
                isUseWalletFirst = isChecked
                checkIfWalletIsEnoughForTripPrice(isChecked)
            }
        }

        // Corporate payment
        findViewById<ImageButton>(R.id.cbCorporatePayment).setOnClickListener {
            // ignore the click when this is the only selected payment method
            if (isCheckedCreditCardPayment || isEsalPayment || isBankTransferPayment || !isCorporatePayment) {
                // The corporate handler turns the other methods off before showing its own
                // selection, the reverse of the other handlers.
                isCorporatePayment = !isCorporatePayment
                if (isCorporatePayment) {

                    if (isCheckedCreditCardPayment)
                        findViewById<ImageButton>(R.id.cbCreditCard).callOnClick()
                    if (isBankTransferPayment)
                        findViewById<ImageButton>(R.id.cbBankTransfer).callOnClick()
                    if (isEsalPayment)
                        findViewById<ImageButton>(R.id.cbSadad).callOnClick()

                    findViewById<RelativeLayout>(R.id.relcorpSelection).visibility = View.VISIBLE
                    findViewById<ImageButton>(R.id.cbCorporatePayment).setImageDrawable(
                        ContextCompat.getDrawable(this, R.drawable.ic_checkbox_circle_filled)
                    )

                    if (FlyAkeedApp.getInstance()!!.appColorTheme !== AppTheme.FLYAKEED) {
                        findViewById<ImageButton>(R.id.cbCorporatePayment).setImageTint(
                            FlyAkeedApp.getInstance()!!.secondaryColorRes
                        )
                    }

                    // The arrows and empty click listeners only show that a choice exists when the
                    // count is above 1. With one or zero entries the rows become non-clickable,
                    // and the purpose row is hidden when no purpose is selected.
                    if (nCorpListTotal > 1) {
                        findViewById<ImageView>(R.id.imgCorporateArrowLogo).visibility =
                            View.VISIBLE
                        findViewById<RelativeLayout>(R.id.relCorporateSelection).setOnClickListener { }
                    } else {
                        findViewById<ImageView>(R.id.imgCorporateArrowLogo).visibility =
                            View.INVISIBLE
                        findViewById<RelativeLayout>(R.id.relCorporateSelection).setOnClickListener(
                            null
                        )
                    }
                    if (nPurposeTotal > 1) {
                        findViewById<ImageView>(R.id.imgPurposeArrowLogo).visibility = View.VISIBLE
                        findViewById<RelativeLayout>(R.id.relPurposeSelect).setOnClickListener { }
                    } else {
                        findViewById<ImageView>(R.id.imgPurposeArrowLogo).visibility =
                            View.INVISIBLE
                        findViewById<RelativeLayout>(R.id.relPurposeSelect).setOnClickListener(null)
                        if (purposeSelected == null) {
                            findViewById<RelativeLayout>(R.id.relCorpPurposeSelection).visibility =
                                View.GONE
                        }
                    }

                    // Corporate payment with a wallet that is too small locks the wallet row and
                    // switch and clears isUseWalletFirst. For example, a price of 450.0 with a
                    // wallet of 100.0 disables the switch.
                    if (isCorporatePayment && hasUseWalletFirst && dGrandPrice > dWalletPoints) {
                        findViewById<RelativeLayout>(R.id.relPaymentHeader).isEnabled = false
                        findViewById<Switch>(R.id.switchUseWalletFirst).isEnabled = false
                        isUseWalletFirst = false
                    } else {
                        findViewById<Switch>(R.id.switchUseWalletFirst).isEnabled = true
                        findViewById<RelativeLayout>(R.id.relPaymentHeader).isEnabled = true
                    }

                    // The switch is always turned off when corporate is chosen. If this changes
                    // the state, the switch listener recomputes the wallet coverage.
                    if (findViewById<Switch>(R.id.switchUseWalletFirst).isChecked) {
                        findViewById<Switch>(R.id.switchUseWalletFirst).isChecked = false
                    }
                } else {
                    findViewById<ImageButton>(R.id.cbCorporatePayment).imageTintList = null
                    findViewById<ImageButton>(R.id.cbCorporatePayment).setImageDrawable(
                        ContextCompat.getDrawable(this, R.mipmap.ic_unchecked)
                    )
                    findViewById<RelativeLayout>(R.id.relcorpSelection).visibility = View.GONE
                }

                // Runs on both turning on and turning off, so the pay button always reflects the
                // corporate choice.
                validateBookAndPayButton()
            }
        }

        // row clicks forward to their check boxes
        findViewById<RelativeLayout>(R.id.relCreditCardPayment).setOnClickListener {
            findViewById<ImageButton>(R.id.cbCreditCard).callOnClick()
        }
        findViewById<RelativeLayout>(R.id.relSadadPayment).setOnClickListener {
            findViewById<ImageButton>(R.id.cbSadad).callOnClick()
        }
        findViewById<RelativeLayout>(R.id.relCorporatePayment).setOnClickListener {
            findViewById<ImageButton>(R.id.cbCorporatePayment).callOnClick()
        }
        findViewById<RelativeLayout>(R.id.relBankTransferPayment).setOnClickListener {
            findViewById<ImageButton>(R.id.cbBankTransfer).callOnClick()
        }
        // Tapping the wallet header flips the switch. This goes through the same listener as a
        // direct toggle, and does nothing while the header is disabled.
        findViewById<RelativeLayout>(R.id.relPaymentHeader).setOnClickListener {
            findViewById<Switch>(R.id.switchUseWalletFirst).isChecked =
                !findViewById<Switch>(R.id.switchUseWalletFirst).isChecked
        }

        // select bank click
        findViewById<RelativeLayout>(R.id.relBankTransferSelection).setOnClickListener(View.OnClickListener { v -> displayBanksSelectionDialog() })

        // edit credit card button
        findViewById<Button>(R.id.btnEditCreditCard).setOnClickListener(View.OnClickListener { v -> updateCreditCard() })

        // pay button
        findViewById<Button>(R.id.btnProceedChangePayment).setOnClickListener(payOnClickListener)

        // Keeps the tooltip so the scroll listener can close it.
        findViewById<ImageView>(R.id.imgCvvInfo).setOnClickListener { v ->
            this.tooltipCvv = FlyAkeedApp.getInstance()
                ?.showToolTip(
                    findViewById<ImageView>(R.id.imgCvvInfo),
                    getString(R.string.cvv_info),
                    this
                )
        }

        // Business trips reuse the company and purpose cached in the app. Otherwise the first
        // corporate account and its first business purpose are used, when they exist.
        if (FlyAkeedApp.getInstance()!!.isBusinessTripFlight) {
            corporateSelected = FlyAkeedApp.getInstance()!!.cacheCompanySelected
            purposeSelected = FlyAkeedApp.getInstance()!!.cachePurposeOfFlightSelected
        } else if (loggedUser?.userProfile?.data?.corp_accounts?.isNotEmpty() == true) {
            corporateSelected = loggedUser?.userProfile?.data?.corp_accounts?.get(0)
            val nPurposeId: List<UserProfile.PurposeType>? =
                loggedUser?.userProfile?.data?.corp_accounts?.first()?.business_purpose_type
            if (nPurposeId != null && nPurposeId.isNotEmpty()) purposeSelected = nPurposeId[0]
        }

        // Cached data fills the screen at once; the three network calls refresh it later.
        // displayCardDetails must run before the card click so the card row is already filled.
        setDefaultSelectedBank()
        setChangePaymentDetails()
        getSettings()
        getUserProfile()
        getBanks()
        displayCardDetails()

        // Selects card payment by default. No method is selected yet, so the guard lets the click
        // through.
        findViewById<ImageButton>(R.id.cbCreditCard).callOnClick()

        // With a BANK_ID extra, clicking the bank box turns the default card selection back off.
        if (isCreditCardPayment) {
            displayCardDetails()
            validateBookAndPayButton()
        } else if (bankIdSelectedPayment.isNotEmpty()) {
            findViewById<ImageButton>(R.id.cbBankTransfer).callOnClick()
        }
    }

    /**
     * Uses the banks cached in the app, so the bank row is filled before getBanks returns. Does
     * nothing when no cache exists.
     */
    private fun setDefaultSelectedBank() {
        val banksLocal = FlyAkeedApp.getInstance()?.banksLocal
        if (banksLocal != null) {
            banksList.clear()
            banksList.addAll(banksLocal.data)
            // When the stored bank id matches no entry, the first bank is used instead. An empty
            // banksLocal.data leaves no bank selected.
            if (bankIdSelectedPayment?.length ?: 0 > 0) {
                bankSelected = banksLocal.data.find { it.bank_id == bankIdSelectedPayment }
                    ?: banksLocal.data.firstOrNull()
            } else {
                bankSelected = banksLocal.data.firstOrNull()
            }

            setBankSelected(bankSelected)
        }
    }

    /**
     * Decides whether the wallet is offered, fills the wallet amount and the visible payment rows,
     * then formats the price and sets the button and total labels. strGrandTotalPrice is produced
     * here, and the later click handlers depend on it.
     */
    private fun setChangePaymentDetails() {
        // The wallet is offered only when settings exist with isEnableWallet true and the
        // profile's balance is above 0.0; otherwise it is false.
        hasUseWalletFirst = if (appSettings != null && appSettings!!.data != null && appSettings!!.data?.isEnableWallet!!) {
            (loggedUser?.userProfile?.data?.wallets?.walletPoints ?: 0.0) > 0
        } else {
            false
        }

        setWalletPoints(loggedUser?.userProfile?.data?.wallets?.walletPoints ?: 0.0)

        displayAvailablePaymentTypes()

        // For example, a TOTAL_FEES of 450.0 becomes the price string shown in tvwTotalPrice with
        // strCurrency appended.
        strGrandTotalPrice = dGrandPrice.toPriceFormat()

        // Change requests show only pay_change_fees. Bookings show the price on the button and set
        // the trip-total and refundability labels from IS_ROUNDTRIP and IS_REFUNDABLE.
        if (isForChangeRequest) {
            strButtonTextChangePayment = getString(R.string.pay_change_fees)
        } else {
            strButtonTextChangePayment = getString(R.string.book, "$strGrandTotalPrice $strCurrency")
            tvwTripTotalLabel.text = getString(
                if (isRoundtrip) {
                    R.string.total_roundtrip_price
                } else {
                    R.string.trip_total
                }
            )

            tvwPricingMessage.text = getString(
                if (isRefundable) {
                    R.string.refundable_charges_apply
                } else {
                    R.string.non_refundable
                }
            )
        }

        btnProceedChangePayment.text = strButtonTextChangePayment
        tvwTotalPrice.text = strGrandTotalPrice + " " + strCurrency
    }

    /**
     * Shows or hides the payment rows from the current appSettings and flags. It runs again after
     * the profile refresh so the wallet row can follow the new balance.
     */
    private fun displayAvailablePaymentTypes() {
        // The Esal row needs isEnableSadad from settings and no IS_HIDE_ESAL extra.
        if (appSettings != null && appSettings!!.data?.isEnableSadad == true && !isHideEsal) {
            lineCreditCard.visibility = View.VISIBLE
            relSadadPayment.visibility = View.VISIBLE
        } else {
            lineCreditCard.visibility = View.GONE
            relSadadPayment.visibility = View.GONE
        }

        if (hasUseWalletFirst) {
            relUseWalletFirst.visibility = View.VISIBLE
            switchUseWalletFirst.visibility = View.VISIBLE
        } else {
            relUseWalletFirst.visibility = View.GONE
            switchUseWalletFirst.visibility = View.GONE
        }

        // Bank transfer needs isEnableBank and is never offered for a change request.
        if (appSettings != null && appSettings!!.data?.isEnableBank == true && !isForChangeRequest) {
            lineSadadAccount.visibility = View.VISIBLE
            relBankTransferPayment.visibility = View.VISIBLE
        } else {
            lineSadadAccount.visibility = View.GONE
            relBankTransferPayment.visibility = View.GONE
        }

        // The corporate row is always hidden here; corporate payment is only chosen by the
        // business-trip branch of displayOrHidePaymentMethods.
        relCorporatePayment.visibility = View.GONE
        lineCorporate.visibility = View.GONE
    }

    /**
     * Fetches the profile, marks its default card by matching default_cc against cc_list, and
     * saves the user. It then recomputes the wallet availability and payment rows. The loading
     * view is hidden on success, on an error response and on failure.
     */
    private fun getUserProfile() {
        val strLoadingMessage = getString(R.string.loading_please_wait)
        showLoadingView(strLoadingMessage)
        val call = FlyAkeedApp.getInstance()?.api?.getUserProfile(loggedUser?.token, FlyAkeedApp.getInstance()?.defaultLang)
        call?.enqueue(object : Callback<UserProfile> {
            override fun onResponse(
                call: Call<UserProfile>,
                response: Response<UserProfile>
            ) {
                val responseMessage: UserProfile? = response.body()
                if (response.isSuccessful && responseMessage != null) {
                    // Stops at the first card whose credit_cardid equals default_cc. With no match
                    // or a null default_cc, defaultCreditCard is left unset.
                    for (cards: CreditCards in responseMessage.data.cc_list) {
                        if (responseMessage.data.default_cc != null && responseMessage.data.default_cc == cards.credit_cardid) {
                            responseMessage.data.defaultCreditCard = cards
                            break
                        }
                    }

                    // The refreshed default card goes only into the saved profile;
                    // creditCardSelected keeps the card chosen in onCreate.
                    loggedUser?.userProfile = responseMessage
                    FlyAkeedApp.getInstance()?.saveLoggedUser(loggedUser)
                    strEmail = loggedUser?.userProfile?.data?.primary_email ?: ""
                    // Same wallet rule as setChangePaymentDetails, applied to the fresh balance. A
                    // balance dropping to 0.0 hides the wallet row.
                    hasUseWalletFirst = if (appSettings != null && appSettings!!.data != null && appSettings!!.data?.isEnableWallet!!) {
                        (loggedUser?.userProfile?.data?.wallets?.walletPoints ?: 0.0) > 0
                    } else {
                        false
                    }
                    setWalletPoints(loggedUser?.userProfile?.data?.wallets?.walletPoints ?: 0.0)
                    displayAvailablePaymentTypes()
                } else {
                    // The error body is logged only in the Dev environment, and reading it may
                    // throw IOException, which is only printed.
                    try {
                        response.errorBody()?.string()?.let {
                            if (ApiLibrary.flyAkeedEnvironment == Environments.Dev) {
                                if (!TextUtils.isEmpty(it)) {
                                    Log.wtf(TAG, it)
                                }
                            }
                        }
                    } catch (ioException: IOException) {
                        ioException.printStackTrace()
                    }
                }

                hideLoadingView()
            }

            override fun onFailure(call: Call<UserProfile>, t: Throwable) {
                Log.e(TAG, t.message, t)
                hideLoadingView()
            }
        })
    }

    /**
     * Plays the slide-down animation that pairs with the slide-up in onCreate.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.no_slide, R.anim.slide_to_bottom)
    }

    /**
     * Checks that a usable method is chosen, then routes to the change-request or booking call
     * with empty strings for unused arguments. Card payments also require a valid CVC; bank
     * transfers send the selected bank_id.
     */
    private fun payChangesFee() {
        cvc = txtCvc.text.toString().trim()
        // Card chosen with no saved card, and the wallet does not cover the price. The user is
        // scrolled to the payment card with an error.
        if (creditCardSelected == null && isCheckedCreditCardPayment && !isWalletAmountEnoughForTicketPrice) {
            SystemLib.showSnackBarError(activity_change_payment_method, getString(R.string.please_add_cc), Snackbar.LENGTH_LONG)
            focusOnView(cardPaymentMethod)
        } else if (!(isCheckedCreditCardPayment || isEsalPayment || isWalletAmountEnoughForTicketPrice || isBankTransferPayment || isCorporatePayment)) {
            SystemLib.showSnackBarError(activity_change_payment_method, getString(R.string.please_select_mode_of_payment), Snackbar.LENGTH_LONG)
            focusOnView(cardPaymentMethod)
        } else {
            // Esal, corporate and a wallet that covers everything need neither a CVC nor a bank,
            // so they are sent first. A partial wallet combined with bank or card falls through to
            // those branches.
            if (isForChangeRequest) {
                if (isEsalPayment || (isUseWalletFirst && isWalletAmountEnoughForTicketPrice) || isCorporatePayment) {
                    startChangeRequestPayment("", "")
                } else if (isBankTransferPayment) {
                    // A null bankSelected sends null here, and the request builders turn it into
                    // an empty bank_id.
                    startChangeRequestPayment("", bankSelected?.bank_id)
                } else if (isCheckedCreditCardPayment) {
                    // trim with the predicate removes every character at or below a space,
                    // including control characters.
                    cvc = txtCvc.text.toString().trim { it <= ' ' }
                    if (checkCvvIfValid(cvc)) {
                        startChangeRequestPayment(cvc, "")
                    }
                }
            } else {
                // Same routing as the change-request branch, but through the booking
                // change-payment API.
                if (isEsalPayment || isCorporatePayment || (isUseWalletFirst && isWalletAmountEnoughForTicketPrice)) {
                    startChangePaymentMethodFromBooking("", "")
                } else if (isBankTransferPayment) {
                    startChangePaymentMethodFromBooking("", bankSelected?.bank_id)
                } else if (isCheckedCreditCardPayment) {
                    cvc = txtCvc.text.toString().trim { it <= ' ' }
                    if (checkCvvIfValid(cvc)) {
                        startChangePaymentMethodFromBooking(cvc, "")
                    }
                }
            }
        }
    }

    /**
     * Returns true only for a non-empty CVC of at least 3 characters. For example, "" shows
     * invalid_cvc, "12" shows cvv_must_be_3, and "123" passes. On failure it shows the field error
     * and a snackbar and scrolls to the payment card; on success it clears the error.
     */
    private fun checkCvvIfValid(cvc: String): Boolean {
        var cvvIsValid = false
        var cvvMessage = getString(R.string.invalid_cvc)
        tlCvc.isErrorEnabled = false
        tlCvc.error = null
        if (!TextUtils.isEmpty(cvc)) {
            if (cvc.length < 3) {
                cvvMessage = getString(R.string.cvv_must_be_3)
            } else {
                cvvIsValid = true
            }
        }

        if (!cvvIsValid) {
            tlCvc.isErrorEnabled = true
            tlCvc.error = cvvMessage
            SystemLib.showSnackBarError(activity_change_payment_method, cvvMessage, Snackbar.LENGTH_SHORT)
            focusOnView(cardPaymentMethod)
        }

        return cvvIsValid
    }

    /**
     * The public property bankSelected already generates a JVM setter
     * setBankSelected(Banks.Data?). Renaming this method for the JVM avoids a signature clash with
     * that setter.
     */
    @JvmName("showBankSelected")
    private fun setBankSelected(bankSelected: Banks.Data?) {
        tvwBankTransferSelected.text = bankSelected?.bankName
        // Loads the logo with Picasso only when it is non-empty. Otherwise the previous logo stays
        // in the image view.
        if (!TextUtils.isEmpty(bankSelected?.logo)) {
            Picasso.get().load(bankSelected?.logo ?: "").into(imgBankSelectedLogo)
        }
    }

    /**
     * Opens CreditCardActivity in update mode; the card it returns arrives under
     * REQEUST_CREDIT_CARD. A profile without an email gets a snackbar instead.
     */
    private fun updateCreditCard() {
        if (strEmail == "") {
            SystemLib.showSnackBarError(activity_change_payment_method, getString(R.string.add_email_first), Snackbar.LENGTH_SHORT)
        } else {
            val intent = Intent(this, CreditCardActivity::class.java)
            intent.putExtra("IS_UPDATE_CARD", true)
            startActivityForResult(intent, REQEUST_CREDIT_CARD)
        }
    }

    /**
     * Puts the pay button in one of three states. It asks the user to add a card when card is the
     * only choice and no card is saved, and asks for a method when nothing and no wallet is
     * chosen. Otherwise it shows the normal accent button with payOnClickListener, using the
     * submit_booking_request text for corporate payment.
     */
    private fun validateBookAndPayButton() {
        // Book by CC payment without a saved card
        if (creditCardSelected == null && isCheckedCreditCardPayment && !isEsalPayment && !isBankTransferPayment && !isCorporatePayment && !isWalletAmountEnoughForTicketPrice)
            // The gray state's button opens the card editor by clicking btnEditCreditCard instead
            // of paying.
            setAddCcinButtonBook()
        else if (!isCheckedCreditCardPayment && !isUseWalletFirst && !isEsalPayment && !isBankTransferPayment && !isCorporatePayment)
            //Button for forced to select payment mode
            setButtonToSelectPaymentMethod()
        else {
            // Corporate payment gets its own label; every other valid state reuses
            // strButtonTextChangePayment.
            if (isCorporatePayment)
                findViewById<Button>(R.id.btnProceedChangePayment).text = getString(R.string.submit_booking_request)
            else
                findViewById<Button>(R.id.btnProceedChangePayment).text = strButtonTextChangePayment
            findViewById<Button>(R.id.btnProceedChangePayment).setOnClickListener(payOnClickListener)
            findViewById<Button>(R.id.btnProceedChangePayment).background =
                ContextCompat.getDrawable(this, R.drawable.button_accent)
        }
    }

    /**
     * Gray button whose click only scrolls to the payment methods, so no payment can start.
     */
    private fun setButtonToSelectPaymentMethod() {
        findViewById<Button>(R.id.btnProceedChangePayment).text = getString(R.string.please_select_mode_of_payment)
        findViewById<Button>(R.id.btnProceedChangePayment).background =
            ContextCompat.getDrawable(this, R.drawable.button_gray)
        findViewById<Button>(R.id.btnProceedChangePayment).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                focusOnView(findViewById<CardView>(R.id.cardPaymentMethod))
            }
        })
    }

    /**
     * Gray button whose click forwards to the edit-card button and so to updateCreditCard.
     */
    private fun setAddCcinButtonBook() {
        findViewById<Button>(R.id.btnProceedChangePayment).text = getString(R.string.please_add_cc)
        findViewById<Button>(R.id.btnProceedChangePayment).background =
            ContextCompat.getDrawable(this, R.drawable.button_gray)
        findViewById<Button>(R.id.btnProceedChangePayment).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                findViewById<Button>(R.id.btnEditCreditCard).callOnClick()
            }
        })
    }

    /**
     * The scroll is posted so it runs after pending layout, when the target's bottom is known. v
     * must not be null.
     */
    private fun focusOnView(v: View?) {
        findViewById<ScrollView>(R.id.svwPaymentMethod).post(Runnable {
            findViewById<ScrollView>(R.id.svwPaymentMethod).smoothScrollTo(0, v!!.bottom)
        })
    }

    /**
     * Builds a single-choice list of bank names with the current bank pre-checked. Picking one
     * closes the dialog and shows that bank. A null name becomes an empty row, and with no match
     * the first row is checked.
     */
    private fun displayBanksSelectionDialog() {
        var bankIndex = 0
        val banksDescriptionList = ArrayList<String>()
        for (i in banksList.indices) {
            if (banksList[i].bank_id == (bankSelected?.bank_id ?: ""))
                bankIndex = i
            banksDescriptionList.add(
                if (banksList[i].bankName != null)
                    banksList[i].bankName!!
                else
                    ""
            )
        }

        val adapter = ArrayAdapter<String>(
            this,
            android.R.layout.simple_list_item_single_choice
        )

        adapter.addAll(banksDescriptionList)

        val dlgAlert = AlertDialog.Builder(this)
        dlgAlert.setCancelable(true)
        // The index i from the dialog lines up with banksList because the adapter was filled in
        // the same order.
        dlgAlert.setSingleChoiceItems(
            adapter,
            bankIndex,
            object : DialogInterface.OnClickListener {
                override fun onClick(
                    dialogInterface: DialogInterface,
                    i: Int
                ) {
                    dialogInterface.dismiss()
                    bankSelected = banksList[i]
                    setBankSelected(bankSelected)
                }
            }).create().show()
    }

    /**
     * Recomputes whether the wallet pays everything, updates the method boxes and button, and then
     * enables or locks the wallet controls. For example, a price of 450.0 and a wallet of 500.0
     * with the switch on clears all methods; switching it off reselects a default method.
     */
    private fun checkIfWalletIsEnoughForTripPrice(isUseWallet: Boolean) {
        isWalletAmountEnoughForTicketPrice = isUseWallet && dGrandPrice <= dWalletPoints
        displayOrHidePaymentMethods(isWalletAmountEnoughForTicketPrice)
        validateBookAndPayButton()
        // The wallet is locked only when corporate payment is chosen and the wallet is smaller
        // than the price; in every other case it stays enabled.
        if (isCorporatePayment && hasUseWalletFirst && dGrandPrice > dWalletPoints) {
            findViewById<RelativeLayout>(R.id.relPaymentHeader).isEnabled = false
            findViewById<Switch>(R.id.switchUseWalletFirst).isEnabled = false
        } else {
            findViewById<Switch>(R.id.switchUseWalletFirst).isEnabled = true
            findViewById<RelativeLayout>(R.id.relPaymentHeader).isEnabled = true
        }
    }

    /**
     * When the wallet covers everything, all four flags and icons are cleared directly, without
     * calling the click handlers, so their mutual-exclusion guards are skipped. When it does not,
     * and nothing is selected and the wallet is off, a default method is clicked: card for normal
     * flights, corporate for business trips.
     */
    private fun displayOrHidePaymentMethods(isWalletEnoughForPayment: Boolean) {
        if (isWalletEnoughForPayment) {
            isCheckedCreditCardPayment = false
            findViewById<RelativeLayout>(R.id.relCreditCardPaymentType).visibility = View.GONE
            findViewById<ImageButton>(R.id.cbCreditCard).imageTintList = null
            findViewById<ImageButton>(R.id.cbCreditCard).setImageDrawable(
                ContextCompat.getDrawable(this, R.mipmap.ic_unchecked)
            )
            isEsalPayment = false
            findViewById<ImageButton>(R.id.cbSadad).imageTintList = null
            findViewById<ImageButton>(R.id.cbSadad).setImageDrawable(
                ContextCompat.getDrawable(this, R.mipmap.ic_unchecked)
            )
            isBankTransferPayment = false
            findViewById<ImageButton>(R.id.cbBankTransfer).imageTintList = null
            findViewById<ImageButton>(R.id.cbBankTransfer).setImageDrawable(
                ContextCompat.getDrawable(this, R.mipmap.ic_unchecked)
            )
            findViewById<RelativeLayout>(R.id.relBankTransferSelection).visibility = View.GONE
            isCorporatePayment = false
            findViewById<ImageButton>(R.id.cbCorporatePayment).imageTintList = null
            findViewById<ImageButton>(R.id.cbCorporatePayment).setImageDrawable(
                ContextCompat.getDrawable(this, R.mipmap.ic_unchecked)
            )
            findViewById<RelativeLayout>(R.id.relcorpSelection).visibility = View.GONE
            // Restores the price text on the booking path, since the wallet alone now pays the
            // full amount.
            if (!isForChangeRequest) {
                strButtonTextChangePayment = getString(
                    R.string.book,
                    "$strGrandTotalPrice $strCurrency"
                )
                findViewById<Button>(R.id.btnProceedChangePayment).text = strButtonTextChangePayment
            }
        } else if (!isCheckedCreditCardPayment && !isEsalPayment && !isBankTransferPayment && !isCorporatePayment && !isUseWalletFirst && !FlyAkeedApp.getInstance()!!.isBusinessTripFlight)
            // With every flag false, the clicked handler's guard passes, so the default method is
            // turned on.
            findViewById<ImageButton>(R.id.cbCreditCard).callOnClick() else if (!isCheckedCreditCardPayment && !isEsalPayment && !isBankTransferPayment && !isCorporatePayment && !isUseWalletFirst && FlyAkeedApp.getInstance()!!.isBusinessTripFlight)
            findViewById<ImageButton>(R.id.cbCorporatePayment).callOnClick()
    }

    /**
     * Shows the saved card's last digits and brand icon with the edit button and CVC field, or the
     * add-card row when there is no card.
     */
    private fun displayCardDetails() {
        if (creditCardSelected != null) {
            findViewById<TextView>(R.id.tvwCreditCardNumber).text =
                creditCardSelected!!.getCardFourEndingNumber(this)
            findViewById<ImageView>(R.id.imgCreditCardPaymentIcon).setImageDrawable(
                SystemLib.getCreditCardIcon(this, creditCardSelected!!.cc_brand)
            )
            findViewById<Button>(R.id.btnEditCreditCard).visibility = View.VISIBLE
            findViewById<RelativeLayout>(R.id.relCardCvc).visibility = View.VISIBLE
        } else {
            setEmptyCardDetailsView()
        }
    }

    /**
     * Hides the CVC row, so no CVC can be typed until a card exists.
     */
    private fun setEmptyCardDetailsView() {
        findViewById<ImageView>(R.id.imgCreditCardPaymentIcon).setImageDrawable(
            ContextCompat.getDrawable(this, R.mipmap.ic_add)
        )
        findViewById<TextView>(R.id.tvwCreditCardNumber).text =
            getString(R.string.add_new_card)
        findViewById<Button>(R.id.btnEditCreditCard).visibility = View.GONE
        findViewById<RelativeLayout>(R.id.relCardCvc).visibility = View.GONE
    }

    /**
     * Only stores the new settings. The payment rows are redrawn from them the next time
     * displayAvailablePaymentTypes runs.
     */
    private fun getSettings() {
        FlyAkeedApp.getInstance()?.api?.getDynamicSettings()?.enqueue(object :
            Callback<SettingsResponse> {
            override fun onResponse(
                call: Call<SettingsResponse>,
                response: Response<SettingsResponse>
            ) {
                if (response.isSuccessful) {
                    appSettings = response.body()
                }
            }

            override fun onFailure(
                call: Call<SettingsResponse>,
                t: Throwable
            ) {
                Log.e("getSettings", t.message.toString())
            }
        })
    }

    /**
     * Refreshes the bank list and caches it in the app. It hides the bank progress bar on success,
     * on an error response and on failure; failures are only logged.
     */
    private fun getBanks() {
        val call = FlyAkeedApp.getInstance()?.api?.getBanks(
            loggedUser?.token,
            FlyAkeedApp.getInstance()?.defaultLang
        )
        call?.enqueue(object : Callback<Banks> {
            override fun onResponse(
                call: Call<Banks>,
                response: Response<Banks>
            ) {
                val banks = response.body()
                if (response.isSuccessful && banks != null) {
                    banksList.clear()
                    banksList.addAll(banks.data)
                    // The first fetched bank replaces the selection only when no BANK_ID extra was
                    // given. A bank chosen from the cache or the dialog stays otherwise.
                    if (bankIdSelectedPayment.isEmpty() && banks.data.size > 0) {
                        bankSelected = banksList[0]
                        if (bankSelected != null)
                            setBankSelected(bankSelected)
                    }
                    // Cached so the next screen can fill its bank row at once in
                    // setDefaultSelectedBank.
                    FlyAkeedApp.getInstance()?.setBanksLocal(banks)
                }
                // Checked against null before use, in case the layout has no such progress bar.
                if (findViewById<ProgressBar>(R.id.pbarBankTransfer) != null)
                    findViewById<ProgressBar>(R.id.pbarBankTransfer).visibility = View.GONE
            }

            override fun onFailure(
                call: Call<Banks>,
                t: Throwable
            ) {
                if (findViewById<ProgressBar>(R.id.pbarBankTransfer) != null)
                    findViewById<ProgressBar>(R.id.pbarBankTransfer).visibility = View.GONE
                val message = SystemLib.generateFailureErrorMessage(
                    t,
                    getString(R.string.unstable_conn),
                    getString(R.string.unable_to_process_request),
                    "BookingSummaryActivity"
                )
                Log.e("BookingSummaryActivity", message)
            }
        })
    }

    /**
     * Stores the balance and shows it in SAR. The wallet row is shown and the header enabled only
     * for a positive balance, and the amount turns dark red when the price exceeds it. For
     * example, a balance of 0.0 hides the row and disables the header.
     */
    private fun setWalletPoints(walletPoints: Double) {
        dWalletPoints = walletPoints
        val walletPointsInSar = "(" + walletPoints.toPriceFormat() + " " + getString(R.string.sar) + ")"
        findViewById<TextView>(R.id.tvwWalletCurrentAmount).text = walletPointsInSar
        if (dWalletPoints > 0) {
            findViewById<RelativeLayout>(R.id.relUseWalletFirst).visibility = View.VISIBLE
            findViewById<Switch>(R.id.switchUseWalletFirst).visibility = View.VISIBLE
            findViewById<RelativeLayout>(R.id.relPaymentHeader).isEnabled = true
        } else {
            findViewById<RelativeLayout>(R.id.relUseWalletFirst).visibility = View.GONE
            findViewById<Switch>(R.id.switchUseWalletFirst).visibility = View.GONE
            findViewById<RelativeLayout>(R.id.relPaymentHeader).isEnabled = false
        }
        // Red means the wallet cannot cover dGrandPrice alone, so it can only be combined with
        // another method.
        findViewById<TextView>(R.id.tvwWalletCurrentAmount).setTextColor(
            if (dGrandPrice > dWalletPoints)
                ContextCompat.getColor(this, R.color.dark_red)
            else
                ContextCompat.getColor(this, R.color.colorAccentDark)
        )
        // The wallet is restricted when the usable amount differs from the profile's total
        isWalletRestrictedToFlightType =
            (loggedUser?.userProfile?.data?.wallets?.walletPoints ?: 0.0) != dWalletPoints
    }

    /**
     * Handles results from verification, Sadad, the card editor and the Esal details screen, all
     * with RESULT_OK. Any other request code or a cancelled result goes to super.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {

        if (resultCode == Activity.RESULT_OK
            && requestCode == REQUEST_3D_SECURE
        ) {
            val bundle = data?.extras

            // A verified payment for a change request shows the success dialog with the paid
            // amount, while a booking change goes on to ticketing. A failure records the card as
            // failed and shows the failed-card dialog.
            if (bundle?.getBoolean("IS_SECURED") == true) {
                if(isForChangeRequest) {
                    val mainMsg = getString(R.string.payment_successful)
                    val subMessage = ""
                    val optionalMsg = "${getString(R.string.you_paid)} $strGrandTotalPrice $strCurrency"
                    displaySuccessChangeRequestPaymentDialog(mainMsg, subMessage, optionalMsg)
                }else {
                    getTicketDetails()
                }
            } else {

                // Setting isSelectOtherCard and strFailCardId makes the next card picked in
                // CreditCardActivity retry payment and count attempts on the same card.
                val errorMsg =  getString(R.string.please_update_card_or_change_payment2)
                val amountPrice = "$strCurrency $strGrandTotalPrice"
                isSelectOtherCard = true
                strFailCardId = creditCardSelected?.credit_cardid ?: ""
                SystemLib.displayFailedCardPaymentDialog(this, errorMsg, amountPrice, creditCardSelected, object: View.OnClickListener{
                    override fun onClick(view: View?) {
                        focusOnView(findViewById<CardView>(R.id.cardPaymentMethod))
                    }
                }, false)
            }

        } else if (resultCode == Activity.RESULT_OK
            && requestCode == REQUEST_SADAD_PAYMENT
        ) {
            // Missing extras count as false. IS_SECURED wins over IS_SADAD; with neither, the
            // failed-card dialog is shown.
            val bundle = data?.extras
            val isSecured = bundle?.getBoolean("IS_SECURED") ?: false
            val isSadad = bundle?.getBoolean("IS_SADAD") ?: false

            // A Sadad request that succeeded still needs the user to finish paying, so the dialog
            // uses the payment_requested and please_complete_payment texts.
            if (isSecured) {
                val mainMsg = getString(R.string.payment_requested)
                val subMessage = getString(R.string.please_complete_payment)
                val optionalMsg = "$strGrandTotalPrice $strCurrency"
                displaySuccessChangeRequestPaymentDialog(mainMsg, subMessage, optionalMsg)
            }else if (isSadad) {
                SystemLib.showSnackBarError(
                    findViewById<LinearLayout>(R.id.activity_change_payment_method),
                    getString(R.string.sadad_payment_failed),
                    Snackbar.LENGTH_LONG
                )
            }else {
                val errorMsg =  getString(R.string.please_update_card_or_change_payment2)
                val amountPrice = "$strCurrency $strGrandTotalPrice"
                SystemLib.displayFailedCardPaymentDialog(this, errorMsg, amountPrice, creditCardSelected!!, object: View.OnClickListener{
                    override fun onClick(view: View?) {
                        focusOnView(findViewById<CardView>(R.id.cardPaymentMethod))
                    }
                }, false)
            }

        }  else if (resultCode == Activity.RESULT_OK
            && requestCode == REQUEST_3D_SECURE_1_SAR) {

            // A verified card resends the change-request payment with the CVC kept in the cvc
            // field from the last pay attempt.
            val bundle = data?.extras
            if(bundle?.getBoolean("IS_SECURED") == true) {
                startChangeRequestPayment(cvc, "")
            }else {
                SystemLib.showSnackBarError(
                    findViewById<LinearLayout>(R.id.activity_change_payment_method),
                    getString(R.string.cant_verify_credit_card),
                    Snackbar.LENGTH_LONG
                )
            }
        } else if (resultCode == Activity.RESULT_OK
            && requestCode == REQEUST_CREDIT_CARD) {

            // Updates the card and button from the CREDIT_CARD JSON. During a retry after a
            // failure, choosing the same card again counts an attempt: the first and second
            // re-press pay, and the third shows the retry-limit dialog. A different card resets
            // the count and pays at once.
            val bundle = data?.extras
            bundle?.let {
                creditCardSelected = gson.fromJson(it.getString("CREDIT_CARD"), CreditCards::class.java)
                validateBookAndPayButton()
                displayCardDetails()

                if (isSelectOtherCard) {
                    if(TextUtils.equals(creditCardSelected!!.credit_cardid, strFailCardId)) {
                        nCountRetryPayment++
                        if (nCountRetryPayment >= 3) {
                            displayFailedCardRetryExceed()
                        } else {
                            findViewById<Button>(R.id.btnProceedChangePayment).callOnClick()
                        }
                    }else {
                        nCountRetryPayment = 0
                        findViewById<Button>(R.id.btnProceedChangePayment).callOnClick()
                    }
                }
            }

        }  else if(resultCode == Activity.RESULT_OK
            && requestCode == REQUEST_ESAL_PAYMENT) {

            // Hands non-empty Esal details back to the caller and closes this screen; an empty
            // result keeps the screen open.
            val eSalDetails = data?.extras?.getString("ESAL_DETAILS")
            if(!TextUtils.isEmpty(eSalDetails)) {
                val intent = Intent()
                intent.putExtra("ESAL_DETAILS", eSalDetails)
                setResult(Activity.RESULT_OK, intent)
                finish()
            }

        }
        else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * Builds the booking change-payment request. It sends bookingid, the card id and CVC for card
     * payments, and the bank_id for bank transfers, plus a payment_gateway string that is also
     * stored in the paymentGateway field for ticketing. The response is handled by
     * StartChangePaymentMethodFromBookingCallback.
     */
    private fun startChangePaymentMethodFromBooking(cvc: String?,  bankId: String?) {
        showLoadingView("${getString(R.string.processing_payment)}. ${getString(R.string.please_wait)}")

        // The gateway starts as "esal" or "cc". Bank overrides it to "bank"; corporate and card
        // both keep "cc".
        var paymentGateway = if (isEsalPayment) "esal" else "cc"

        val params = HashMap<String, String?>()
        params["bookingid"] = bookingId

        if (isCheckedCreditCardPayment) {
            params["purchase_card"] = creditCardSelected?.credit_cardid ?: ""
            params["cvc"] = cvc
        }

        // Bank transfer wins over the Esal or card default, since only one method flag can be set.
        if (isBankTransferPayment) {
            params["bank_id"] = bankId ?: ""
            paymentGateway = "bank"
        }

        // Wallet alone when it covers the price or no other method is chosen, otherwise combined
        if (isUseWalletFirst) {
            if (isWalletAmountEnoughForTicketPrice) {
                paymentGateway = "wallet"
            }else {
                if (isCheckedCreditCardPayment || isEsalPayment || isBankTransferPayment) {
                    paymentGateway= "$paymentGateway,wallet"
                }else {
                    paymentGateway = "wallet"
                }
            }

        }

        // Examples: card with a wallet that falls short gives "cc,wallet", Esal gives
        // "esal,wallet", a wallet that covers everything gives "wallet", and bank alone gives
        // "bank".
        params["payment_gateway"] = paymentGateway
        this.paymentGateway = paymentGateway

        if(ApiLibrary.flyAkeedEnvironment == Environments.Dev)
            // params - "cvc" builds a copy without the CVC, so the log line never contains it.
            Log.wtf(TAG, "Change Payment params: ${gson.toJson(params - "cvc")}")

        var callToUse: Call<ChangePaymentResponse>? =  FlyAkeedApp
            .getInstance()
            ?.getApi()
            ?.changePayment(params.toMap(), "${loggedUser?.token ?: ""}")

        // Bookings made through the new master pricer go to the new API only when settings also
        // enable master pricer; otherwise the old API call is kept.
        if (appSettings?.data?.isEnableMasterPricer() == true) {
            if(isBookedFromNewMasterpricer) {
                callToUse  = FlyAkeedApp
                    .getInstance()
                    ?.getNewApi()
                    ?.changePayment(params.toMap(), "${loggedUser?.token ?: ""}")
            }

        }


        callToUse?.enqueue(StartChangePaymentMethodFromBookingCallback(this))
    }

    /**
     * Builds the change-request payment. The card id is sent as card_id, there is no bookingid,
     * and the conversation token is sent as token. The gateway is built as in the booking path,
     * but only the local variable holds it; the paymentGateway field is not updated. The response
     * is handled by ChangeRequestPaymentCallback.
     */
    private fun startChangeRequestPayment(cvc: String?, bankId: String?) {
        showLoadingView("${getString(R.string.processing_payment)}. ${getString(R.string.please_wait)}")

        var paymentGateway = if (isEsalPayment) "esal" else "cc"

        val params = HashMap<String, String?>()

        // A card is sent only when card payment is chosen; Esal, corporate and a wallet that
        // covers everything send no card_id.
        if (isCheckedCreditCardPayment) {
            params["card_id"] = creditCardSelected?.credit_cardid ?: ""
            params["cvc"] = cvc
        }

        if (isBankTransferPayment) {
            params["bank_id"] = bankId ?: ""
            paymentGateway = "bank"
        }

        if (isUseWalletFirst) {
            if (isWalletAmountEnoughForTicketPrice) {
                paymentGateway = "wallet"
            }else {
                if (isCheckedCreditCardPayment || isEsalPayment || isBankTransferPayment) {
                    paymentGateway= "$paymentGateway,wallet"
                }else {
                    paymentGateway = "wallet"
                }
            }
        }

        // Example: Esal with a partial wallet sends payment_gateway "esal,wallet" together with
        // the token from TOKEN_DATA.
        params["payment_gateway"] = paymentGateway
        params["token"] = strTokenData

        if(ApiLibrary.flyAkeedEnvironment == Environments.Dev)
            Log.wtf(TAG, "Change Request Payment params: ${gson.toJson(params - "cvc")}")

        // Always uses the original API; change requests have no master pricer branch.
        val callToUse: Call<ChangeRequestPaymentResponse>? =  FlyAkeedApp
            .getInstance()
            ?.getApi()
            ?.changeRequestPay(loggedUser?.token, params.toMap())

        callToUse?.enqueue(ChangeRequestPaymentCallback(this))
    }

    /**
     * Reports a payment error to the caller as RESULT_OK with IS_PAYMENT_ERROR true, then closes.
     */
    fun goBackAndSendPaymentError() {
        val intent = Intent()
        intent.putExtra("IS_PAYMENT_ERROR", true)
        setResult(RESULT_OK, intent)

        finish()
    }

    /**
     * Shows the non-cancelable success dialog for a change request. It lists the wallet share, the
     * card's last four digits or the Esal row, notifies customer service over the socket, and
     * returns to the caller when the button is pressed. Empty sub and optional messages hide their
     * lines.
     */
    fun displaySuccessChangeRequestPaymentDialog(mainMsg: String, subMessage: String, optionalMsg: String) {
        val dialogView = LayoutInflater.from(this)
            .inflate(R.layout.dialog_success_payment_layout, null)

        val btnCloseDialog = dialogView.findViewById<Button>(R.id.btnCloseDialog)
        val tvwSuccessMessage = dialogView.findViewById<TextView>(R.id.tvwSuccessMessage)
        val tvwPaymentSuccess = dialogView.findViewById<TextView>(R.id.tvwPaymentSuccess)
        val tvwOptionalMessage = dialogView.findViewById<TextView>(R.id.tvwOptionalMessage)
        val tvwWalletLabel = dialogView.findViewById<TextView>(R.id.tvwWalletLabel)
        val tvwEndsInCardNumDialog = dialogView.findViewById<TextView>(R.id.tvwEndsInCardNumDialog)
        val tvwSadadEsalLabel = dialogView.findViewById<TextView>(R.id.tvwSadadEsalLabel)

        val relPaymentType = dialogView.findViewById<RelativeLayout>(R.id.relPaymentType)
        val relWalletPayDialog = dialogView.findViewById<RelativeLayout>(R.id.relWalletPayDialog)
        val relSadadPayDialog = dialogView.findViewById<RelativeLayout>(R.id.relSadadPayDialog)
        val relCreditCardDetailsDialog = dialogView.findViewById<RelativeLayout>(R.id.relCreditCardDetailsDialog)
        val imgCardLogo = dialogView.findViewById<ImageView>(R.id.imgCardLogo)

        tvwPaymentSuccess.text = mainMsg

        if(!TextUtils.isEmpty(subMessage)) {
            tvwSuccessMessage.visibility = View.VISIBLE
            tvwSuccessMessage.text = subMessage
        }else {
            tvwSuccessMessage.visibility = View.GONE
        }

        if(!TextUtils.isEmpty(optionalMsg)) {
            tvwOptionalMessage.visibility = View.VISIBLE
            tvwOptionalMessage.text = optionalMsg
        }else {
            tvwOptionalMessage.visibility = View.GONE
        }

        relPaymentType.visibility = View.VISIBLE
        btnCloseDialog.text = getString(R.string.done)

        // A wallet that covers everything is labelled only "wallet"; a partial wallet shows the
        // paidWallet amount from the response, e.g. "(100.00 SAR)".
        if (isUseWalletFirst) {
            relWalletPayDialog.visibility = View.VISIBLE
            tvwWalletLabel.text = if (isWalletAmountEnoughForTicketPrice) {
                getString(R.string.wallet)
            }else {
                "(${changeRequestResponse?.data?.paidWallet?.toPriceFormat()} $strCurrency)"
            }
        }

        // With a wallet share, the card line also shows total_2 from the response, the part
        // charged to the card.
        if (isCheckedCreditCardPayment && creditCardSelected != null) {
            relCreditCardDetailsDialog.visibility = View.VISIBLE
            relSadadPayDialog.visibility = View.GONE

            var endsInLastFourDigits = "${getString(R.string.ends_in)} ${creditCardSelected?.cc_number?.takeLast(4)}"
            if (isUseWalletFirst) {
                endsInLastFourDigits = "${getString(R.string.ends_in)} ${creditCardSelected?.cc_number?.takeLast(4)} (${changeRequestResponse?.data?.total_2?.toPriceFormat()} $strCurrency)"
            }
            tvwEndsInCardNumDialog.text = endsInLastFourDigits

            imgCardLogo.setImageDrawable(SystemLib.getCreditCardIcon(this, creditCardSelected?.cc_brand))

        }else if (isEsalPayment) {
            relCreditCardDetailsDialog.visibility = View.GONE
            relSadadPayDialog.visibility = View.VISIBLE
            if (isUseWalletFirst) {
                tvwSadadEsalLabel.visibility = View.VISIBLE
                tvwSadadEsalLabel.text = "(${changeRequestResponse?.data?.total_2?.toPriceFormat()} $strCurrency)"
            }else {
                tvwSadadEsalLabel.visibility = View.GONE
            }
            // For Esal the close button leads to payment instructions, because goBackToAkeedCare
            // opens the Esal details screen.
            btnCloseDialog.text = getString(R.string.view_payment_instructions)
        }else {
            relCreditCardDetailsDialog.visibility = View.GONE
            relSadadPayDialog.visibility = View.GONE
        }


        // The notice is emitted before the dialog appears, so it goes out even if the user never
        // closes the dialog.
        emitChangePaymentToCsr();

        val alertBuilder = AlertDialog.Builder(this)
        alertBuilder.setView(dialogView)
        // Not cancelable, so the user can only leave through the button and its goBackToAkeedCare
        // result.
        alertBuilder.setCancelable(false)

        val dialog = alertBuilder.show()

        btnCloseDialog.setOnClickListener {
            dialog?.dismiss()
            goBackToAkeedCare();
        }
    }

    /**
     * Sends token_data and message_id under strEventToEmit, but only while the app socket exists
     * and is connected; nothing is queued for later. A JSON error is only logged.
     */
    fun emitChangePaymentToCsr() {
        val jsonChangePayment = JSONObject()
        try {
            jsonChangePayment.put("token_data", strTokenData)
            jsonChangePayment.putOpt("message_id", strMessageId)

            // Both the socket object and its connection are checked, so a missing or dropped
            // socket skips the emit silently.
            if (FlyAkeedApp.getInstance()!!.akeedCareSocket
                    .mSocket != null && FlyAkeedApp.getInstance()!!.akeedCareSocket
                    .mSocket!!.connected()){

                FlyAkeedApp.getInstance()!!.akeedCareSocket.mSocket?.emit(strEventToEmit, jsonChangePayment,
                    Ack {
                        val defaultData = it[0].toString()
                        Log.wtf(TAG, "sent message: $defaultData")

                    })
            }
        } catch (e: JSONException) {
            Log.e(TAG, e.message, e)
        }

    }

    /**
     * Opens the Esal details with the change-request flag and the Esal payment status from the
     * response; its result returns as REQUEST_ESAL_PAYMENT.
     */
    private fun goToEsalPaymentDetailsForChangeReq() {
        val intent = Intent(this, EsalPaymentDetailsActivity::class.java)
        intent.putExtra("ESAL_DETAILS", gson.toJson(esalPaymentDetails))
        intent.putExtra("IS_CHANGE_REQUEST", true)
        val paymentStatus = changeRequestResponse?.data?.esal_payments?.status
        intent.putExtra("CR_PAYMENT_STATUS", paymentStatus)
        startActivityForResult(intent, REQUEST_ESAL_PAYMENT)
    }

    /**
     * Opens the Esal details for a booking change; no request flag or status is sent.
     */
    private fun goToEsalPaymentDetailsForChangePayment() {
        val intent = Intent(this, EsalPaymentDetailsActivity::class.java)
        intent.putExtra("ESAL_DETAILS", gson.toJson(esalPaymentDetails))
        startActivityForResult(intent, REQUEST_ESAL_PAYMENT)
    }

    /**
     * Shows the non-cancelable booking success dialog with the route codes and addresses, flight
     * date and messages, using the roundtrip icon when needed. For Esal the button opens the Esal
     * details; otherwise it returns RESULT_OK to the caller.
     */
    @SuppressLint("InflateParams")
    fun displaySuccessChangePaymentFromBooking(successMessage: String, subSuccessMessage: String) {
        val builder: AlertDialog.Builder
        val dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_success_booking_layout, null)

        val tvwDepartureCode = dialogView.findViewById(R.id.tvwCityFrom) as TextView
        val tvwDestinationCode = dialogView.findViewById(R.id.tvwCityTo) as TextView
        val tvwDepartureAirportName = dialogView.findViewById(R.id.tvwCityFullFrom) as TextView
        val tvwDestinationAirportName = dialogView.findViewById(R.id.tvwCityFullTo) as TextView
        val tvwFlightBooked = dialogView.findViewById(R.id.tvwFlightBooked) as TextView
        val tvwPaymentSuccess = dialogView.findViewById(R.id.tvwPaymentSuccess) as TextView
        val tvwTripLabel = dialogView.findViewById(R.id.tvwTripLabel) as ImageView
        val btnSeeDetails = dialogView.findViewById(R.id.btnSeeDetails) as Button
        val tvwDateFlight = dialogView.findViewById(R.id.tvwDateFlight) as TextView

        tvwPaymentSuccess.text = successMessage
        tvwFlightBooked.text = subSuccessMessage
        tvwDateFlight.text = dateFlights

        tvwDepartureCode.text = countryFrom?.code
        tvwDepartureAirportName.text = countryFrom?.getAddress()
        tvwDestinationCode.text = countryTo?.code
        tvwDestinationAirportName.text = countryTo?.getAddress()

        // One-way trips keep the layout's default trip icon.
        if (isRoundtrip){
            tvwTripLabel.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_roundtrip_gray))
        }
        builder = AlertDialog.Builder(this@ChangePaymentMethodActivity)
        builder.setView(dialogView)
        builder.setCancelable(false)
        val alertDialog = builder.show()

        if(isEsalPayment){
            btnSeeDetails.text = getString(R.string.close)
            btnSeeDetails.setOnClickListener {
                alertDialog.dismiss()
                goToEsalPaymentDetailsForChangePayment()
            }
        }else{
            btnSeeDetails.setOnClickListener {
                alertDialog.dismiss()
                goBackToBookingDetails()
            }
        }

    }

    /**
     * Returns RESULT_OK with no data so the caller can reload the booking.
     */
    private fun goBackToBookingDetails() {
        setResult(Activity.RESULT_OK)
        finish()
    }

    /**
     * Sends the caller the method used as PAYMENT_METHOD, e.g. "cc,wallet", "esal,wallet",
     * "wallet", "cc" or "esal", plus the card as CC_DETAILS, and closes. Bank or corporate without
     * a wallet set no PAYMENT_METHOD. For Esal it also starts the Esal details screen before
     * finishing.
     */
    fun goBackToAkeedCare() {

        val data = Intent()

        // The wallet branch covers card, Esal or wallet-only; other methods with a wallet fall to
        // the plain "wallet" value.
        if (isUseWalletFirst){

            if (isCheckedCreditCardPayment){
                data.putExtra("PAYMENT_METHOD", "cc,wallet")
            }else{
                if(isEsalPayment) {
                    goToEsalPaymentDetailsForChangeReq()
                    data.putExtra("PAYMENT_METHOD", "esal,wallet")
                }else{
                    data.putExtra("PAYMENT_METHOD", "wallet")
                }
            }

        }else{
            if (isCheckedCreditCardPayment){
                data.putExtra("PAYMENT_METHOD", "cc")
            }else{
                if(isEsalPayment){
                    goToEsalPaymentDetailsForChangeReq()
                    esalPaymentDetails?.let { data.putExtra("ESAL_DETAILS", gson.toJson(it)) }
                    data.putExtra("PAYMENT_METHOD", "esal")
                }
            }
        }

        // Added in every case; it carries the Gson form of whatever card is selected, even for
        // non-card methods.
        data.putExtra("CC_DETAILS", gson.toJson(creditCardSelected))

        setResult(Activity.RESULT_OK, data)
        finish()
    }

    /**
     * Keeps the returned snackbar so hideLoadingView can close the same one.
     */
    private fun showLoadingView(strLoadingMessage: String){
        snackBarLoading = FlyAkeedApp.getInstance()?.showLoadingView(
            strLoadingMessage,
            findViewById<LinearLayout>(R.id.activity_change_payment_method),
            this, (this@ChangePaymentMethodActivity.findViewById(R.id.activity_change_payment_method) as
                    LinearLayout))
    }

    /**
     * Closes the snackbar from the last showLoadingView call.
     */
    fun hideLoadingView(){
        FlyAkeedApp.getInstance()?.hideLoadingView(snackBarLoading,
            findViewById<LinearLayout>(R.id.activity_change_payment_method))
    }

    /**
     * Shown after three attempts with the same failed card. Its button opens CreditCardActivity
     * (without update mode) to pick another card and keeps the retry flags set, so the returned
     * card pays again.
     */
    @SuppressLint("InflateParams")
    private fun displayFailedCardRetryExceed() {

        val dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_failed_payment_layout, null)


        dialogView?.run {
            val tvwPaymentSuccess: TextView =findViewById(R.id.tvwPaymentSuccess)
            val tvwFlightBooked: TextView =findViewById(R.id.tvwFlightBooked)
            val btnUpdateCC: Button = findViewById(R.id.btnUpdateCc)

            tvwPaymentSuccess.text = getString(R.string.please_select_another_cc)
            tvwFlightBooked.text = getString(R.string.this_card_is_failed_several_times)

            val builder = AlertDialog.Builder(this@ChangePaymentMethodActivity)
            builder.setView(dialogView)
            builder.setCancelable(false)
            val alertDialog = builder.show()

            btnUpdateCC.text = getString(R.string.select_other_card)

            // strFailCardId is refreshed from the current card, so the next comparison counts
            // against it.
            btnUpdateCC.setOnClickListener {
                alertDialog.dismiss()
                val intent = Intent(this@ChangePaymentMethodActivity, CreditCardActivity::class.java)
                isSelectOtherCard = true
                strFailCardId = creditCardSelected?.credit_cardid!!
                startActivityForResult(intent, REQEUST_CREDIT_CARD)
            }

        }
    }

    /**
     * Dismisses only while the activity is not finishing and the dialog is showing, so a late
     * callback does not touch a closed window.
     */
    private fun dismissProgressDialog(progressDialog: Dialog?) {
        if (!isFinishing && progressDialog != null) {
            if (progressDialog.isShowing) {
                progressDialog.dismiss()
            }
        }
    }

    /**
     * Issues the ticket after a verified booking change, using strSessionId, bookingId and the
     * stored paymentGateway. On success it broadcasts the app-rate request with the booking id,
     * shows the success dialog and logs the purchase. On failure it tells customer service and
     * shows the ticketing-failed dialog. The progress dialog is closed in each case.
     */
    fun getTicketDetails() {
        var progressIssuingTicket = SystemLib.dialogProgressIssuingTicket(this@ChangePaymentMethodActivity, false)
        progressIssuingTicket?.show()
        // The original API is used unless settings enable master pricer and the booking came from
        // the new master pricer.
        var resultCall = FlyAkeedApp.getInstance()?.api?.postTicketing(loggedUser?.token, strSessionId, bookingId, paymentGateway)
        // Bookings made through the new master pricer are ticketed by its own API
        if (appSettings?.data != null && appSettings?.data?.isEnableMasterPricer == true){
            if (isBookedFromNewMasterpricer){
                resultCall = FlyAkeedApp.getInstance()?.newApi?.postTicketing(loggedUser?.token, strSessionId, bookingId, paymentGateway)
            }
        }
        resultCall?.enqueue(object : Callback<BookingResponse> {
            override fun onResponse(call: Call<BookingResponse>, response: Response<BookingResponse>) {
                val retrievedData = response.body()
                // Clearing isSelectOtherCard stops a later card pick from re-running payment.
                if (response.isSuccessful && retrievedData != null) {
                    isSelectOtherCard = false
                    val showAppRate = Intent(getString(R.string.RECEIVER_SHOW_APP_RATE))
                    showAppRate.putExtra("booking_id", retrievedData.data?.bookingid)
                    sendBroadcast(showAppRate)
                    displaySuccessChangePaymentFromBooking(getString(R.string.success2), getString(
                        R.string.happy_flying))
                    logEventsEcommercePurchase()

                } else {
                    var errorCode = ""
                    var errorMessage = ""
                    var strContent: String? = null
                    // The error body is parsed as JSON; a missing error_message or unparseable
                    // body falls back to the generic message, and code stays empty when absent.
                    try {
                        strContent = response.errorBody()?.string()
                        val jsError = JSONObject(strContent)
                        errorMessage = if (TextUtils.isEmpty(jsError.optString("error_message"))) {
                            getString(R.string.something_went_wrong_sorry)
                        } else {

                            jsError.getString("error_message")
                        }

                        errorCode = jsError.optString("code")

                        Log.e("ChangePayment", "onResponse: $strContent")

                    } catch (e: Exception) {
                        e.printStackTrace()
                        Log.e("ChangePayment", "onResponse: ", e)
                        errorMessage = getString(R.string.something_went_wrong_sorry)
                    }
                    // Customer service is notified before any dialog, whether or not the screen is
                    // still open.
                    sendFailedMessageToCsr(bookingId, "ticket_failed")

                    // The dialog needs a live activity; a finishing screen only gets a snackbar
                    // with the message and code, e.g. "message (E12)".
                    if (!this@ChangePaymentMethodActivity.isFinishing){
                        displayTicketingFailedDialog()
                    }else {
                        SystemLib.showSnackBarError(this@ChangePaymentMethodActivity.findViewById<LinearLayout>(R.id.activity_change_payment_method), "$errorMessage ($errorCode)", 0)
                    }

                    Log.e("BookingSummaryActivity", errorMessage)

                }
                dismissProgressDialog(progressIssuingTicket)
            }

            // Network failures get the same report and dialog as error responses, with no snackbar
            // fallback.
            override fun onFailure(call: Call<BookingResponse>, t: Throwable) {
                Log.e(TAG, t?.message, t)
                dismissProgressDialog(progressIssuingTicket)
                sendFailedMessageToCsr(bookingId, "ticket_failed")
                if (!this@ChangePaymentMethodActivity.isFinishing){
                    displayTicketingFailedDialog()
                }
            }
        })

    }

    /**
     * Builds a system message describing the failed booking and sends it with device details over
     * the chat socket when it is connected. It expects at least one outbound segment, and inbound
     * segments on round trips, because first() and last() throw on an empty list. The payment line
     * is derived from the stored paymentGateway.
     */
    private fun sendFailedMessageToCsr(bookingID: String, strEvent: String) {
        //Outbound Details
        val widOutbound = arrOutbounds.first()
        val oFlight = widOutbound.flight_no ?: ""
        val oDepTime = arrOutbounds[0].getDepTime()
        val oArrTime = arrOutbounds.last().getArrTime()
        // Stops are segments minus one: 3 segments give " 2 stops", 2 give " 1 stop", and 1 gives
        // "".
        val idxOutStops = arrOutbounds.size - 1
        val oStop = if (idxOutStops > 1) " $idxOutStops ${getString(R.string._stops)}"
        else if (idxOutStops > 0) " $idxOutStops ${getString(R.string._stop)}"
        else ""

        //Inbound Details
        val iFlight: String
        val iDepTime: String
        val iArrTime: String
        val iStop: String
        // One-way trips leave every inbound field empty, and the inbound line is replaced by a
        // blank line later.
        if (isRoundtrip) {
            iFlight = arrInbounds.first().flight_no ?: ""
            iDepTime = arrInbounds.first().getDepTime()
            iArrTime = arrInbounds.last().getArrTime()
            val idxInStops = arrInbounds.size - 1
            iStop = if (idxInStops > 1) " $idxInStops ${getString(R.string._stops)}"
            else if (idxInStops > 0) " $idxInStops ${getString(R.string._stop)}"
            else ""
        } else {
            iFlight = ""
            iDepTime = ""
            iArrTime = ""
            iStop = ""
        }

        //Payment Details
        var strPaymentMethod = ""
        // A two-part gateway such as "cc,wallet" becomes the localized "credit card and wallet"; a
        // single part such as "bank" becomes just its label; unknown parts become empty.
        if (paymentGateway.isNotEmpty()) {
            val arrPayment = paymentGateway.split(",")
            strPaymentMethod = if (arrPayment.size == 2) {
                when (arrPayment[0].toLowerCase(Locale.ENGLISH)) {
                    "wallet" -> "${getString(R.string.wallet)} ${getString(R.string.and).plus(" ")}"
                    "bank" -> "${getString(R.string.bank_transfer)} ${getString(R.string.and).plus(" ")}"
                    "esal" -> "${getString(R.string.sadad)} ${getString(R.string.and).plus(" ")}"
                    "cc" -> "${getString(R.string.credit_card)} ${getString(R.string.and).plus(" ")}"
                    else -> ""
                } + when (arrPayment[1].toLowerCase(Locale.ENGLISH)) {
                    "wallet" -> getString(R.string.wallet)
                    "bank" -> getString(R.string.bank_transfer)
                    "esal" -> getString(R.string.sadad)
                    "cc" -> getString(R.string.credit_card)
                    else -> ""
                }
            } else when (arrPayment[0].toLowerCase(Locale.ENGLISH)) {
                "wallet" -> getString(R.string.wallet)
                "bank" -> getString(R.string.bank_transfer)
                "esal" -> getString(R.string.sadad)
                "cc" -> getString(R.string.credit_card)
                else -> ""
            }
        }

        //Message Details
        var strTripPath = "${countryFrom?.code} - ${countryTo?.code}"
        val flyAkeedApp = FlyAkeedApp.getInstance()
        // Non-English text reverses the route order, e.g. "RUH - JED" becomes "JED - RUH", to read
        // right-to-left.
        if (flyAkeedApp != null && !flyAkeedApp.isEnglish)
            strTripPath = "${countryTo?.code} - ${countryFrom?.code}"

        val strTripType = getString(if (isRoundtrip) R.string.round_trip else R.string.oneway)
        val strCabinClass = SystemLib.getCabinType(FlyAkeedApp.getInstance()?.selectedCabins, this)
        // Only the three known events get a header; any other value leaves it empty.
        val strHeader = when (strEvent) {
            "ticket_failed" -> getString(R.string.ticketing_failed)
            "payment_failed" -> getString(R.string.payment_failed)
            "booking_failed" -> getString(R.string.booking_failed)
            else -> ""
        }

        val flyAkeedApp2 = FlyAkeedApp.getInstance()
        // The non-English version adds U+200F right-to-left marks before mixed-direction pieces,
        // so codes and times keep their order in a right-to-left chat.
        var strMessage: String = if (flyAkeedApp2 != null && flyAkeedApp2.isEnglish) {
            "" + getString(R.string.system_generated_message) + "\n\n" +
                    "${strHeader} ${bookingID}\n" +
                    "${strTripPath} (${strTripType})\n" +
                    "${dateFlights}\n" +
                    "${strPassengers}\n" +
                    "${getString(R.string.cabin)}: ${strCabinClass}\n" +
                    "${strGrandTotalPrice} ${strCurrency}\n\n" +
                    "${getString(R.string.outbound)} ${oFlight} ${oDepTime} - ${oArrTime}${oStop}\n"
                        .plus(if (!isRoundtrip) "\n" else "${getString(R.string.inbound)} ${iFlight} ${iDepTime} - ${iArrTime}${iStop}\n\n")
        } else {
            "" + "\u200F" + getString(R.string.system_generated_message) + "\n\n" +
                    "${strHeader} ${bookingID}\n" +
                    "\u200F${strTripPath} (${strTripType})\n" +
                    "${dateFlights}\n" +
                    "${strPassengers}\n" +
                    "${getString(R.string.cabin)}: ${strCabinClass}\n" +
                    "${strGrandTotalPrice} ${strCurrency}\n\n" +
                    "${getString(R.string.outbound)} " +
                    "\u200F$oFlight \u200F$oDepTime - $oArrTime${"\u200F$oStop"}\n"
                        .plus(if (!isRoundtrip) "\n" else
                            "${getString(R.string.inbound)} \u200F$iFlight " +
                                    "\u200F$iDepTime - $iArrTime" +
                                    "\u200F$iStop\n\n"
                        )
        }
        // Appended after both language variants, so every message ends with the payment method
        // line.
        strMessage += "${getString(R.string.payment_method)}: $strPaymentMethod"
        // Sent only when the socket is connected; a JSON error is logged under the emit key.
        try {
            val jsonMessage = JSONObject()
            jsonMessage.put("message", strMessage)
            jsonMessage.put("device", SystemLib.getDeviceDetails(this))

            val extraData = JSONArray()
            val jsonExtraData = JSONObject()
            jsonExtraData.put("bookingid", bookingID)
            jsonExtraData.put("event", strEvent)
            extraData.put(0, jsonExtraData)
            jsonMessage.put("extra_data", extraData)
            if (FlyAkeedApp.getInstance()?.akeedCareSocket?.mSocket?.connected() == true) {
                FlyAkeedApp.getInstance()?.akeedCareSocket?.mSocket?.emit(
                    AppSockets.CHAT_SEND_EMIT_KEY,
                    jsonMessage,
                    Ack { }
                )
            }
        } catch (E: JSONException) {
            Log.e(AppSockets.CHAT_SEND_EMIT_KEY, "", E)
        }
    }

    /**
     * Non-cancelable dialog showing the passengers. Contacting customer service opens
     * AkeedCareActivity, returns RESULT_OK and closes this screen.
     */
    private fun displayTicketingFailedDialog() {
        val view = LayoutInflater.from(this).inflate(R.layout.dialog_ticketing_failed_layout, null)
        val tvwNumberPassengers = view.findViewById<TextView>(R.id.tvwNumberPassengers)
        val tvwPassengerTypes = view.findViewById<TextView>(R.id.tvwPassengerTypes)
        val relContactAkeedCare = view.findViewById<RelativeLayout>(R.id.relContactAkeedCare)
        tvwPassengerTypes.text = strPassengers
        tvwNumberPassengers.text = strNumOfPassengers

        val builder: AlertDialog.Builder = AlertDialog.Builder(this)
        builder.setView(view)
        builder.setCancelable(false)
        val dialog = builder.show()
        relContactAkeedCare.setOnClickListener {
            dialog.dismiss()
            startActivity(Intent(this@ChangePaymentMethodActivity, AkeedCareActivity::class.java))
            setResult(RESULT_OK)
            finish()
        }
    }

    /**
     * Logs the purchase to Firebase and Facebook with the route, passengers, cabin, flight numbers
     * and a checkout option. The checkout option follows the last matching rule, so a wallet that
     * covers everything wins over any other method.
     */
    private fun logEventsEcommercePurchase() {
        val strSearchTerm = "${if (isRoundtrip) "Roundtrip" else "Oneway"}"
        val strOrigin = countryFrom?.code
        val strDestination = countryTo?.code
        val strCurrencyCode = FlyAkeedApp.getInstance()?.defaultCurrency?.code
        val strValue = dGrandPrice.toPriceFormat()
        var strPaymentType = ""
        var strFlightNumbers = ""
        // Outbounds [X1, X2] and inbounds [Y1] give " - X1 - X2 ,  - Y1".
        arrOutbounds.forEach { strFlightNumbers = "$strFlightNumbers - ${it.flight_no}" }
        strFlightNumbers = "$strFlightNumbers , "
        arrInbounds.forEach { strFlightNumbers = "$strFlightNumbers - ${it.flight_no}" }

        val params = Bundle()
        params.putString(FirebaseAnalytics.Param.START_DATE, dateFlights)
        params.putString(FirebaseAnalytics.Param.ORIGIN, strOrigin)
        params.putString(FirebaseAnalytics.Param.DESTINATION, strDestination)
        params.putInt(FirebaseAnalytics.Param.NUMBER_OF_PASSENGERS, FlyAkeedApp.getInstance()!!.numOfPassengers)
        params.putString(FirebaseAnalytics.Param.TRAVEL_CLASS, FlyAkeedApp.getInstance()!!.selectedCabins)
        params.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, "Available")
        params.putString(FirebaseAnalytics.Param.SEARCH_TERM, strSearchTerm)
        if (isRoundtrip) params.putString(FirebaseAnalytics.Param.END_DATE, dateFlights)
        params.putString(FirebaseAnalytics.Param.ITEM_ID, bookingId)
        params.putString(FirebaseAnalytics.Param.FLIGHT_NUMBER, strFlightNumbers)
        params.putString(FirebaseAnalytics.Param.PRICE, dGrandPrice.toPriceFormat())

        // The checks run in order and each later match overwrites strPaymentType, e.g. bank with a
        // selected bank gives "bank : " plus its bank_id.
        if (isCheckedCreditCardPayment && creditCardSelected != null &&
            creditCardSelected!!.cardValueType != null
        ) strPaymentType = creditCardSelected!!.cardValueType!!
        if (isEsalPayment) strPaymentType = "esal"
        if (isBankTransferPayment) strPaymentType =
            if (bankSelected != null) "bank : ${bankSelected?.bank_id}" else "bank"
        if (isCorporatePayment) strPaymentType =
            if (corporateSelected != null) "business : ${corporateSelected?.corp_id}" else "corp"
        if (isUseWalletFirst && isWalletAmountEnoughForTicketPrice) strPaymentType = "wallet"
        params.putString("checkout_option", strPaymentType)

        // The monetary VALUE is only attached in the Prod environment; other builds log the event
        // without it.
        if (ApiLibrary.flyAkeedEnvironment == Environments.Prod) {
            params.putDouble(FirebaseAnalytics.Param.VALUE, dGrandPrice)
        }
        params.putString(FirebaseAnalytics.Param.CURRENCY, FlyAkeedApp.getInstance()?.defaultCurrency?.code)
        params.putString(FirebaseAnalytics.Param.TRANSACTION_ID, strSessionId)
        firebaseAnalytics.logEvent("ecommerce_purchase", params)

        //Facebook
        val strContent = "$dateFlights , $strOrigin - $strDestination , " +
                "${FlyAkeedApp.getInstance()?.numOfPassengers} Passengers" + ", " +
                "${FlyAkeedApp.getInstance()?.selectedCabins} , " + "$strSearchTerm" +
                " , $bookingId , $strValue , $strFlightNumbers , $strPaymentType"
        val facebookBundle = Bundle()
        facebookBundle.putString(AppEventsConstants.EVENT_PARAM_CONTENT_TYPE, "Available")
        facebookBundle.putString(AppEventsConstants.EVENT_PARAM_CONTENT_ID, strSessionId)
        facebookBundle.putString(AppEventsConstants.EVENT_PARAM_CONTENT, strContent)
        facebookBundle.putString(AppEventsConstants.EVENT_PARAM_CURRENCY, strCurrencyCode)
        // java.util.Currency.getInstance needs a valid ISO 4217 code such as "SAR", and the
        // default currency code must not be null here.
        facebookAnalytics?.logPurchase(BigDecimal.valueOf(dGrandPrice), java.util.Currency.getInstance(strCurrencyCode!!), facebookBundle)
    }
}
