package com.syribex.wcflyakeed.Activities

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.Uri
import android.os.Build
import android.os.Build.VERSION.SDK_INT
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.Html
import android.text.Spanned
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.TableLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SwitchCompat
import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import com.androidadvance.topsnackbar.TSnackbar
import com.facebook.appevents.AppEventsConstants
import com.facebook.appevents.AppEventsLogger
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.textfield.TextInputLayout
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.squareup.picasso.Picasso
import com.syribex.wcflyakeed.ApiModels.AirlineListResponse
import com.syribex.wcflyakeed.ApiModels.ApiErrorResponse
import com.syribex.wcflyakeed.ApiModels.Banks
import com.syribex.wcflyakeed.ApiModels.BookingFeeResponse
import com.syribex.wcflyakeed.ApiModels.BookingResponse
import com.syribex.wcflyakeed.ApiModels.ChangeRequestResponse
import com.syribex.wcflyakeed.ApiModels.CheckVoucherResponse
import com.syribex.wcflyakeed.ApiModels.FlightList2
import com.syribex.wcflyakeed.ApiModels.InBound
import com.syribex.wcflyakeed.ApiModels.LoginOtpResponse
import com.syribex.wcflyakeed.ApiModels.Outbound
import com.syribex.wcflyakeed.ApiModels.PurposeFlightResponse
import com.syribex.wcflyakeed.ApiModels.RecommendationResponse
import com.syribex.wcflyakeed.ApiModels.SettingsResponse
import com.syribex.wcflyakeed.ApiModels.UnavailableBookingDetails
import com.syribex.wcflyakeed.ApiModels.UserProfile
import com.syribex.wcflyakeed.ApiModels.multi_pricer_models.policies_result_response.PolicyInBoundResult
import com.syribex.wcflyakeed.ApiModels.multi_pricer_models.policies_result_response.PolicyOutBoundResult
import com.syribex.wcflyakeed.ApiModels.multi_pricer_models.policies_result_response.Reason
import com.syribex.wcflyakeed.Classes.Enums
import com.syribex.wcflyakeed.Classes.Environments
import com.syribex.wcflyakeed.Classes.FirebaseScreenNames
import com.syribex.wcflyakeed.Classes.FlyAkeedApp
import com.syribex.wcflyakeed.Libraries.ApiLibrary
import com.syribex.wcflyakeed.Models.Currency
import com.syribex.wcflyakeed.R
import com.syribex.wcflyakeed.Realm.RealmLib
import com.syribex.wcflyakeed.RealmModels.CountryRoute
import com.syribex.wcflyakeed.Socketing.AppSockets
import com.syribex.wcflyakeed.data.entities.CreditCards
import com.syribex.wcflyakeed.data.entities.EsalPaymentDetails
import com.syribex.wcflyakeed.network.FlyAkeedApi
import com.syribex.wcflyakeed.network.MultiPricerApi
import com.syribex.wcflyakeed.network.responses.VerifyCreditCardResponse
import com.syribex.wcflyakeed.ui.booking_details.BookingDetailsActivity
import com.syribex.wcflyakeed.ui.credit_card.CreditCardActivity
import com.syribex.wcflyakeed.ui.passenger.PassengerSelectionActivity
import com.syribex.wcflyakeed.utils.SystemLib
import com.syribex.wcflyakeed.utils.enums.AppTheme
import com.syribex.wcflyakeed.utils.enums.FlightType
import com.syribex.wcflyakeed.utils.hide
import com.syribex.wcflyakeed.utils.setBackgroundTint
import com.syribex.wcflyakeed.utils.setImageTint
import com.syribex.wcflyakeed.utils.setTextColorRes
import com.syribex.wcflyakeed.utils.show
import com.syribex.wcflyakeed.utils.toPriceFormat
import com.syribex.wcflyakeed.utils.toTitleCase
import io.socket.client.Ack
import java.io.IOException
import java.math.BigDecimal
import java.util.ArrayList
import java.util.Calendar
import java.util.HashMap
import java.util.Locale
import kotlinx.android.synthetic.main.activity_booking_summary.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import okhttp3.ResponseBody
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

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
    /**
     * These request codes let the activity result tell a departure change from an arrival change.
     */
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

    /**
     * A value of 0.0 selects the "any price" label when the total is unavailable.
     */
    var dMaxPricePerTicket = 0.0
    private var bankSelected: Banks.Data? = null

    internal var bookingFeeResponse: BookingFeeResponse? = null

    private var calendarDeparture: Calendar? = null
    private var calendarReturn: Calendar? = null

    /**
     * Undiscounted total. The voucher discount is always taken from this value. It is used to
     * recompute the shown total when a voucher applies; otherwise the caller's totalAmt is shown
     * unchanged. This total feeds both the formatted price strings and the raw revenue value in the
     * analytics events.
     */
    var dGrandPrice = 0.0
    var strBook = ""
    var nBookingFee = 0.0
    var dMainPriceWithoutDisc = 0.0
    var voucherInfo: BookingFeeResponse.VoucherInfo? = null
    var dTotalMaxBudget = 0.0

    // Flight Info
    private var strPassengers = ""
    var strGrandTotalPrice = ""

    var strCurrency = ""
    var strTaxAmount = ""
    var strServiceFee = ""
    var strBaseFare = ""

    private var settingsResponse: SettingsResponse? = null
    var recommendationResponse: RecommendationResponse? = null

    var currencySelected: Currency? = null
    //model responses
    var creditCardSelected: CreditCards? = null

    var handler: Handler? = null
    private var snackBarLoading: TSnackbar? = null

    private var realmLib: RealmLib? = null

    /**
     * Intent extra keys for the 3D Secure URL and payment id.
     */
    public val _3D_SECURE = "3D_SECURE_URL"
    public val _3D_SECURE_PAYMENT_ID = "3D_SECURE_PAYMENT_ID"

    /**
     * Id of the card that exhausted its retries. A returned card matching it keeps counting
     * retries.
     */
    private var strFailCardId = ""

    private var hasSeatMap = false

    /**
     * Request code that matches the 3D Secure activity's result.
     */
    private val REQUEST_3D_SECURE_1_SAR = 6

    // Request codes are assigned during construction
    public val REQUEST_3D_SECURE = 1
    public val REQUEST_BANK_TRANSFER_PAYMENT = 7
    val REQUEST_SADAD_PAYMENT = 8
    /**
     * Request code passed to startActivityForResult for the cost center list; it marks the
     * CostCenterListActivity result.
     */
    val REQUEST_COST_CENTER_LIST = 10

    private var isSelectOtherCard = false

    private var isSeatMapSelected = false

    //Booking Flow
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
    /**
     * Counts consecutive booking attempts with the card recorded in strFailCardId.
     */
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
    private var cvc: String = ""

    var isPriceChanged = false

    var bookingid: String = ""

    private var isWalletAmountEnoughForTicketPrice = false
    var isWalletRestrictedToFlightType = false
    /**
     * Gates the wallet promo. It is the only source that sets the amount the other promos must
     * beat.
     */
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

    /**
     * Maps each market airline code to itself. It is filled across segments and is not cleared
     * when the table is rebuilt.
     */
    private var hmAirlines: HashMap<String?, String> = HashMap()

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
    /**
     * Reruns the Book button validation after every edit of the max budget field. It is attached
     * only in the wait-and-book branch below.
     */
    val maxBudgetTextChangedListener = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }

        override fun afterTextChanged(s: Editable?) {
            validateBookAndPayButton()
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


        // The booking-confirm and purpose-of-travel actions are added to this filter.
        val intentFilter = IntentFilter()
        intentFilter.addAction(getString(R.string.RECEIVER_FINISH_BOOK_CONFIRM))
        intentFilter.addAction(AppSockets.LISTEN_PURPOSE_OF_FLIGHT_ACTION)

        this.registerReceiver(broadcastReceiver, intentFilter)

    }



    override fun onSaveInstanceState(outState: Bundle) {
        Log.d("TRACE_STATE","onSaveInstanceState")
        if (countryFrom!=null){
            val countryRoute=CountryRoute()
            countryRoute.airport_id=countryFrom!!.airport_id
            countryRoute.state=countryFrom!!.state
            countryRoute.is_arabic=countryFrom!!.is_arabic
            countryRoute.lat=countryFrom!!.lat
            countryRoute.lon=countryFrom!!.lon
            countryRoute.code=countryFrom!!.code
            countryRoute.name=countryFrom!!.name
            countryRoute.name_ar=countryFrom!!.name_ar
            countryRoute.country=countryFrom!!.country
            countryRoute.country_ar=countryFrom!!.country_ar
            countryRoute.address=countryFrom!!.address
            countryRoute.address_ar=countryFrom!!.address_ar
            countryRoute.sectionLetter=countryFrom!!.sectionLetter
            countryRoute.sectionIndex=countryFrom!!.sectionIndex
            // Fields are copied one by one into a new CountryRoute before serializing, so only the
            // fields listed here are saved. A field added to CountryRoute must also be copied
            // here, or it is dropped from the saved state.
            outState.putString("STATE_FROM_COUNTRY", gson.toJson(countryRoute))
        }
        if (countryTo!=null){
            val countryRoute=CountryRoute()
            countryRoute.airport_id=countryTo!!.airport_id
            countryRoute.state=countryTo!!.state
            countryRoute.is_arabic=countryTo!!.is_arabic
            countryRoute.lat=countryTo!!.lat
            countryRoute.lon=countryTo!!.lon
            countryRoute.code=countryTo!!.code
            countryRoute.name=countryTo!!.name
            countryRoute.name_ar=countryTo!!.name_ar
            countryRoute.country=countryTo!!.country
            countryRoute.country_ar=countryTo!!.country_ar
            countryRoute.address=countryTo!!.address
            countryRoute.address_ar=countryTo!!.address_ar
            countryRoute.sectionLetter=countryTo!!.sectionLetter
            countryRoute.sectionIndex=countryTo!!.sectionIndex
            outState.putString("STATE_TO_COUNTRY", gson.toJson(countryRoute))
        }
        super.onSaveInstanceState(outState)
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        Log.d("TRACE_STATE","onRestoreInstanceState")
    }

    override fun onStart() {
        super.onStart()
        FlyAkeedApp.getInstance()!!.akeedCareSocket.attempStartSocket()
        val banksLocal = FlyAkeedApp.getInstance()!!.banksLocal
        if (banksLocal != null) {
            banksList.clear()
            banksList.addAll(banksLocal.data)
            // The cached list shows at once, with its first bank preselected. This needs a
            // non-empty data list, or indexing throws.
            this.bankSelected = banksLocal.data[0]
            setBankSelected(bankSelected!!)
        }
        // Runs whether or not a cached list exists.
        getBanks()
    }

    override fun onStop() {
        super.onStop()
        FlyAkeedApp.getInstance()?.inBookingProcessPages=false
    }

    override fun onDestroy() {
        super.onDestroy()
        // Copied to a local val so the null check smart-casts the mutable property.
        val receiver = broadcastReceiver
        if (receiver!=null)
            unregisterReceiver (receiver)
    }

    private fun setBankSelected(bankSelected: Banks.Data) {
        findViewById<TextView>(R.id.tvwBankTransferSelected).text = bankSelected.bankName
        // With an empty logo, nothing is loaded, so the image view keeps whatever it showed
        // before.
        if (!TextUtils.isEmpty(bankSelected.logo))
            Picasso.get().load(bankSelected.logo).into(findViewById<ImageView>(R.id.imgBankSelectedLogo))

    }

    override fun onResume() {
        super.onResume()
      // Set true here and false in onStop, so the flag holds only while this screen is in the
      // foreground.
      FlyAkeedApp.getInstance()?.inBookingProcessPages=true
        // If any one of the three flags is set, the screen is logged as unavailable checkout.
        if (isUnavailableBooking||isNotOperational||isNotBookable) {

            firebaseAnalytics.setCurrentScreen(this, FirebaseScreenNames.unavailable_checkout.name, null)
        } else {
            firebaseAnalytics.setCurrentScreen(this, FirebaseScreenNames.available_checkout.name, null)
        }
    }

    override fun finish() {
        super.finish()
        // Slide direction is mirrored when not English, so the exit animation follows the layout
        // direction.
        if (FlyAkeedApp.getInstance()!!.isEnglish){
            overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right)
        }else{
            overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left)
        }

    }

    private fun initializeUI() {
        if (FlyAkeedApp.getInstance()!!.isEnglish()) {
            overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left)
        } else {
            overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right)
        }
        settingsResponse = FlyAkeedApp.getInstance()?.getSettings()
        // If there is no app instance, this is not treated as a round trip.
        isRoundTrip = FlyAkeedApp.getInstance() != null && FlyAkeedApp.getInstance()!!.isRoundTrip()

        // Card choice order: the profile's default card, then the first verified card, then the
        // first card in the list. With no cards, creditCardSelected keeps its prior value.
        if (loggedUser?.userProfile?.data?.defaultCreditCard != null) {
            creditCardSelected = loggedUser?.userProfile?.data?.defaultCreditCard
        } else if (loggedUser?.userProfile?.data?.cc_list?.isNotEmpty() == true) {
            creditCardSelected = loggedUser?.userProfile?.data?.cc_list?.firstOrNull { it.isVerified() }
                ?: loggedUser?.userProfile?.data?.cc_list?.first()
        }

        realmLib = RealmLib(this)

        // Points are read only when both wallet_point and total exist. A non-numeric wallet_point
        // gives 0.
        if (loggedUser?.userProfile?.data?.subscription?.wallet_point != null && loggedUser?.userProfile?.data?.subscription?.total != null) {
            nMilesPoints = loggedUser?.userProfile?.data?.subscription?.wallet_point?.toIntOrNull() ?: 0
        }

        btnBack.setOnClickListener { onBackPressed() }

        // currencySelected must be set before this runs, or this line throws.
        tvwCurrencyMaxBudget.text = currencySelected!!.getCodeTranslated(this)

        isDomesticFlight = FlyAkeedApp.getInstance()!!.isSelectedFlightIsDomestic()

        // International and GCC flights show the taxes label. Every other flight type shows the
        // VAT label.
        when {
            (FlyAkeedApp.getInstance()?.getFlightTypeSelected() == FlightType.INTERNATIONAL
                    || FlyAkeedApp.getInstance()?.getFlightTypeSelected() == FlightType.GCC) -> tvwTripTaxesLabel.text =
                    getString(R.string.includes_taxes_fees)
            else -> tvwTripTaxesLabel.text = getString(R.string.includes_vat_and_fees)
        }

        if (isRoundTrip) tvwTripTotalLabel.text = getString(R.string.roundtrip_total)

        btnChangeDepartureList.setOnClickListener { goToOutboundFlights() }

        btnChangeReturnFlight.setOnClickListener { goToInboundFlights() }

        // Tapping the agreement text toggles the checkbox through its own listener, so the Book
        // button is revalidated too.
        tvwTermsAndConAgree.setOnClickListener { btnTermsAndCondition.performClick() }

        txtCvc.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Any typing in the CVC field clears the error set by the Book button.
                tlCvc.isErrorEnabled = false
                tlCvc.error = null
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun afterTextChanged(s: Editable) {

            }
        })

        relCardInfo.setOnClickListener { updateCreditCard() }

        cbCreditCard.setOnClickListener {
            // Any change of payment type hides the company policies card.
            val cardView = cardCompanyPolicies
            if (cardView != null) {
                cardCompanyPolicies.hide()
            }

            // Don't uncheck the credit card when no other payment type is selected
            if (!isUnavailableBooking && !isNotOperational && !isNotBookable) {
                if (!isEsalPayment && !isBankTransferPayment && !isCorporatePayment && isCheckedCreditCardPayment) return@setOnClickListener
            } else if (dWalletPoints == 0.0) {
                // When the booking is unavailable, not operational or not bookable and the wallet
                // is empty, credit card may be unchecked only if the wallet amount covers the
                // ticket, or another of corporate or Sadad is selected.
                if (!isCorporatePayment && !isEsalPayment && isCheckedCreditCardPayment && !isWalletAmountEnoughForTicketPrice) return@setOnClickListener
            } else {
                // With a non-empty wallet in that state, credit card may be unchecked only while
                // wallet-first is on, or corporate or Sadad is selected.
                if (!switchUseWalletFirst.isChecked && isCheckedCreditCardPayment && !isCorporatePayment && !isEsalPayment) return@setOnClickListener
            }

            isCheckedCreditCardPayment = !isCheckedCreditCardPayment
            if (isCheckedCreditCardPayment) {
                cbCreditCard.setImageDrawable(
                    ContextCompat.getDrawable(
                        this,
                        R.drawable.ic_checkbox_circle_filled
                    )
                )
                // The default theme keeps the drawable's own color. Other themes tint it with the
                // secondary color.
                if (FlyAkeedApp.getInstance()!!.getAppColorTheme() != AppTheme.FLYAKEED)
                    cbCreditCard.setImageTint(FlyAkeedApp.getInstance()!!.getSecondaryColorRes())
                relCreditCardPaymentType.visibility = View.VISIBLE

                // The flag was already flipped above, so each other checkbox's guard sees credit
                // card as selected and lets itself uncheck. Flipping the flag after these calls
                // would let a guard block the uncheck and leave two payment types selected.
                if (isEsalPayment) cbSadad.callOnClick()
                if (isBankTransferPayment) cbBankTransfer.callOnClick()
                if (isCorporatePayment) cbCorporatePayment.callOnClick()

                setDiscountFromPaymentTypes()
                validateBookAndPayButton()

                relPaymentHeader.isEnabled = true
                switchUseWalletFirst.isEnabled = true
                if (isWalletAmountEnoughForTicketPrice) {
                    // Choosing another payment type turns off wallet-first when the wallet alone
                    // covers the price. Setting isChecked here also runs the switch listener.
                    if (switchUseWalletFirst.isChecked) switchUseWalletFirst.isChecked = false
                }
            } else {
                relCreditCardPaymentType.visibility = View.GONE
                // The tint is cleared so the unchecked icon is not drawn in the selected color.
                cbCreditCard.imageTintList = null
                cbCreditCard.setImageDrawable(
                    ContextCompat.getDrawable(
                        this,
                        R.mipmap.ic_unchecked
                    )
                )
            }
        }

        cbSadad.setOnClickListener {
            val cardView = cardCompanyPolicies
            if (cardView != null) {
                cardCompanyPolicies.hide()
            }

            // Don't uncheck Sadad when no other payment type is selected
            if (!isUnavailableBooking && !isNotOperational && !isNotBookable) {
                if (!isCheckedCreditCardPayment && !isBankTransferPayment && !isCorporatePayment && isEsalPayment) return@setOnClickListener
            } else if (dWalletPoints == 0.0) {
                // Same rule as for credit card: with an empty wallet, Sadad stays checked unless
                // the wallet covers the ticket or corporate or credit card is selected.
                if (!isCorporatePayment && isEsalPayment && !isCheckedCreditCardPayment && !isWalletAmountEnoughForTicketPrice) return@setOnClickListener
            } else {
                if (!switchUseWalletFirst.isChecked && !isCheckedCreditCardPayment && !isCorporatePayment && isEsalPayment) return@setOnClickListener
            }

            isEsalPayment = !isEsalPayment
            if (isEsalPayment) {
                cbSadad.setImageDrawable(
                    ContextCompat.getDrawable(
                        this,
                        R.drawable.ic_checkbox_circle_filled
                    )
                )
                if (FlyAkeedApp.getInstance()!!.getAppColorTheme() != AppTheme.FLYAKEED)
                    cbSadad.setImageTint(FlyAkeedApp.getInstance()!!.getSecondaryColorRes())

                // As with credit card, Sadad's flag is set first so the other types' guards allow
                // them to uncheck.
                if (isCheckedCreditCardPayment) cbCreditCard.callOnClick()
                if (isBankTransferPayment) cbBankTransfer.callOnClick()
                if (isCorporatePayment) cbCorporatePayment.callOnClick()

                setDiscountFromPaymentTypes()
                validateBookAndPayButton()

                relPaymentHeader.isEnabled = true
                switchUseWalletFirst.isEnabled = true
                if (isWalletAmountEnoughForTicketPrice) {
                    if (switchUseWalletFirst.isChecked) switchUseWalletFirst.isChecked = false
                }
            } else {
                cbSadad.imageTintList = null
                cbSadad.setImageDrawable(
                    ContextCompat.getDrawable(
                        this,
                        R.mipmap.ic_unchecked
                    )
                )
            }
        }

        cbBankTransfer.setOnClickListener {
            val cardView = cardCompanyPolicies
            if (cardView != null) {
                cardCompanyPolicies.hide()
            }

            // This guard does not depend on booking availability, so bank transfer always stays
            // checked while it is the only payment type.
            if (!isCheckedCreditCardPayment && !isEsalPayment && !isCorporatePayment && isBankTransferPayment) return@setOnClickListener
            isBankTransferPayment = !isBankTransferPayment
            if (isBankTransferPayment) {
                cbBankTransfer.setImageDrawable(
                    ContextCompat.getDrawable(
                        this,
                        R.drawable.ic_checkbox_circle_filled
                    )
                )
                if (FlyAkeedApp.getInstance()!!.getAppColorTheme() != AppTheme.FLYAKEED)
                    cbBankTransfer.setImageTint(FlyAkeedApp.getInstance()!!.getSecondaryColorRes())

                relBankTransferSelection.visibility = View.VISIBLE

                // Bank transfer's flag is set first so credit card, Sadad and corporate can
                // uncheck here.
                if (isCheckedCreditCardPayment) cbCreditCard.callOnClick()
                if (isEsalPayment) cbSadad.callOnClick()
                if (isCorporatePayment) cbCorporatePayment.callOnClick()

                setDiscountFromPaymentTypes()
                validateBookAndPayButton()
                switchUseWalletFirst.isEnabled = true
                relPaymentHeader.isEnabled = true
                if (isWalletAmountEnoughForTicketPrice) {
                    if (switchUseWalletFirst.isChecked) switchUseWalletFirst.isChecked = false
                }
            } else {
                cbBankTransfer?.imageTintList = null
                cbBankTransfer.setImageDrawable(
                    ContextCompat.getDrawable(
                        this,
                        R.mipmap.ic_unchecked
                    )
                )
                relBankTransferSelection.visibility = View.GONE
            }
        }

        // This also fires for programmatic changes to isChecked, such as from the header or the
        // payment checkboxes. Nothing is updated until hasUseWalletFirst is set.
        switchUseWalletFirst.setOnCheckedChangeListener { _, isChecked ->
            if (hasUseWalletFirst) {
                isUseWalletFirst = isChecked
                checkIfWalletIsEnoughForTripPrice(isChecked)
            }
        }

        cbCorporatePayment.setOnClickListener {
            // Corporate payment stays checked while it is the only selected payment type.
            if (!isCheckedCreditCardPayment && !isEsalPayment && !isBankTransferPayment && isCorporatePayment) return@setOnClickListener
            isCorporatePayment = !isCorporatePayment
            if (isCorporatePayment) {
                enableCorporatePayment()
            } else {
                cbCorporatePayment.imageTintList = null
                cbCorporatePayment.setImageDrawable(
                    ContextCompat.getDrawable(
                        this,
                        R.mipmap.ic_unchecked
                    )
                )
                relcorpSelection.visibility = View.GONE
                cardEmployeeNotes.visibility = View.GONE
                cardCompanionPolicy.visibility = View.GONE
                cardVoucher.visibility = View.VISIBLE
            }

            // Recommendations depend on whether corporate payment is on, so they are reloaded only
            // when the booking is available.
            if (!isUnavailableBooking && !isNotOperational && !isNotBookable) {
                isShowShimmerLoadingPayment = false
                getRecommendations()
            }
            validateBookAndPayButton()
        }

        relCreditCardPayment.setOnClickListener {
            cbCreditCard.callOnClick()
        }

        relSadadPayment.setOnClickListener {
            cbSadad.callOnClick()
        }

        relCorporatePayment.setOnClickListener {
            cbCorporatePayment.callOnClick()
        }

        relBankTransferPayment.setOnClickListener {
            cbBankTransfer.callOnClick()
        }

        relPaymentHeader.setOnClickListener {
            // Tapping the header toggles the switch, which runs its change listener.
            switchUseWalletFirst.isChecked = !switchUseWalletFirst.isChecked
        }

        // The two-argument fromHtml exists only from API 24; older versions use the one-argument
        // form.
        tvwAkeedCareContact.text = if (SDK_INT >= Build.VERSION_CODES.N)
            Html.fromHtml(
                getString(R.string.should_you_have_any_questions),
                Html.FROM_HTML_MODE_LEGACY
            )
        else Html.fromHtml(getString(R.string.should_you_have_any_questions))


        if (FlyAkeedApp.getInstance()!!.getAppColorTheme() != AppTheme.FLYAKEED) {
            // Integer.toHexString gives the ARGB value as hex, e.g. 0xFF1A2B3C gives "FF1A2B3C",
            // and parseColor turns "#FF1A2B3C" back into the same int.
            val color = Color.parseColor(
                "#" + Integer.toHexString(
                    ContextCompat.getColor(
                        this,
                        FlyAkeedApp.getInstance()!!.getSecondaryColorRes()
                    )
                ).uppercase()
            )
            val secondaryColor = Color.parseColor(
                "#" + Integer.toHexString(
                    ContextCompat.getColor(
                        this,
                        FlyAkeedApp.getInstance()!!.getEighthColor()
                    )
                ).uppercase()
            )
            // The mask drops the alpha byte, so the color is written as #RRGGBB, e.g. 0xFF1A2B3C
            // becomes "#1A2B3C".
            val htmlFeedback =
                "<string><font color=" + String.format("#%06X", 0xFFFFFF and secondaryColor) + ">Should you have any questions with regards to your bookings and payment, you can contact</font> <b><u><font color=" + color + ">AkeedCare Customer Support.</font></u></b></string>"
            tvwAkeedCareContact.text = if (SDK_INT >= Build.VERSION_CODES.N)
                Html.fromHtml(htmlFeedback, Html.FROM_HTML_MODE_LEGACY)
            else Html.fromHtml(htmlFeedback)
        }

        tvwAkeedCareContact.setOnClickListener {
            startActivity(Intent(this, AkeedCareActivity::class.java))
        }

        relPoliciesOutbound.setOnClickListener {
            goToFareRulesPage(false)
        }

        relPoliciesInbound.setOnClickListener {
            goToFareRulesPage(true)
        }

        btnTermsAndCondition.setOnClickListener {
            isTermsAndConditionChecked = !isTermsAndConditionChecked
            if (isTermsAndConditionChecked) {
                btnTermsAndCondition.setImageDrawable(
                    ContextCompat.getDrawable(
                        this,
                        R.drawable.ic_checkbox_circle_filled
                    )
                )
                if (FlyAkeedApp.getInstance()!!.getAppColorTheme() != AppTheme.FLYAKEED)
                    btnTermsAndCondition.setImageTint(FlyAkeedApp.getInstance()!!.getSecondaryColorRes())
            } else {
                btnTermsAndCondition.imageTintList = null
                btnTermsAndCondition.setImageDrawable(
                    ContextCompat.getDrawable(
                        this,
                        R.mipmap.ic_unchecked
                    )
                )
            }
            validateBookAndPayButton()
        }

        relBankTransferSelection.setOnClickListener {
            displayBanksSelectionDialog()
        }

        btnEditCreditCard.setOnClickListener {
            updateCreditCard()
        }

        tvwTermsAndCon.setOnClickListener {
            val strUrl =
                FlyAkeedApp.getInstance()?.getSettings()?.getData()?.getProdUrlExternalMobileWeb() + "#/external/terms/" + FlyAkeedApp.getInstance()?.getDefaultLang()

            val intent = Intent(this, WebViewActivity::class.java)
            intent.putExtra("IS_TERMS_AND_CON", true)
            intent.putExtra("URL_WEB", strUrl)
            intent.putExtra("TITLE", getString(R.string.terms_and_condition2))
            firebaseAnalytics.setCurrentScreen(
                this,
                FirebaseScreenNames.view_terms.name,
                null
            )
            startActivity(intent)
        }

        btnBook.setOnClickListener(bookOnClickListener)

        txtVoucherCode.addTextChangedListener(VoucherCodeTextWatcher(this))

        imgCvvInfo.setOnClickListener {
            FlyAkeedApp.getInstance()!!.showToolTip(imgCvvInfo, getString(R.string.cvv_info), this)
        }

        btnRetryLoadPolicies.setOnClickListener {
            // A retry does anything only while the purpose-of-travel status is awaited.
            if (isWaitingPurposeOfTravelStatus)
                getPurposeOfTravelPolicies(
                    FlyAkeedApp.getInstance()!!.getSessionId(),
                    "recommendation"
                )
        }

        //retrieve data
        if (isCorporatePayment) {
            corporateSelected = FlyAkeedApp.getInstance()!!.getCacheCompanySelected()
            purposeSelected = FlyAkeedApp.getInstance()!!.getCachePurposeOfFlightSelected()
        } else {
            if (loggedUser?.userProfile?.data?.corp_accounts != null && loggedUser?.userProfile?.data?.corp_accounts!!.isNotEmpty()) {
                corporateSelected = loggedUser?.userProfile?.data?.corp_accounts!![0]
                val listPurpose = loggedUser?.userProfile?.data?.corp_accounts!![0].business_purpose_type
                if (listPurpose != null && listPurpose.isNotEmpty()) {
                    purposeSelected = listPurpose[0]
                }
            }
        }

        if (FlyAkeedApp.getInstance()?.getEnableCovidAlerts() == true) {
            relCovidAlert.visibility = View.VISIBLE
            tvwAlertTitle.text = getString(R.string.covid19_advisory)
            tvwAlertDesc.text = getString(R.string.due_to_covid19)
            btnLearnMore.setOnClickListener {
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse(getString(R.string.covid19_url_learn_more))
                    )
                )
            }
        } else relCovidAlert.visibility = View.GONE

        setBookingSummary()
    }

    fun enableCorporatePayment() {
        // Each method still marked as selected is clicked again so its own handler runs before the
        // corporate options are shown.
        if (isCheckedCreditCardPayment) {
            findViewById<ImageButton>(R.id.cbCreditCard).callOnClick()
        }

        if (isBankTransferPayment) {
            findViewById<ImageButton>(R.id.cbBankTransfer).callOnClick()
        }

        if (isEsalPayment) {
            findViewById<ImageButton>(R.id.cbSadad).callOnClick()
        }

        findViewById<CardView>(R.id.cardVoucher).visibility = View.GONE
        findViewById<CardView>(R.id.cardEmployeeNotes).visibility = View.VISIBLE
        findViewById<RelativeLayout>(R.id.relcorpSelection).visibility = View.VISIBLE

        findViewById<ImageButton>(R.id.cbCorporatePayment).setImageDrawable(
            ContextCompat.getDrawable(this, R.drawable.ic_checkbox_circle_filled)
        )

        // The FLYAKEED theme keeps the drawable's own colors; other themes tint it with the
        // secondary color.
        if (FlyAkeedApp.getInstance()!!.appColorTheme != AppTheme.FLYAKEED) {
            findViewById<ImageButton>(R.id.cbCorporatePayment).setImageTint(FlyAkeedApp.getInstance()!!.secondaryColorRes)
        }

        // The arrow and click handler appear only when there is more than one account to choose
        // from. Otherwise the listener is removed so taps do nothing.
        if (nCorpListTotal > 1) {
            findViewById<ImageView>(R.id.imgCorporateArrowLogo).visibility = View.VISIBLE
            findViewById<RelativeLayout>(R.id.relCorporateSelection).setOnClickListener { displayCorporateCompaniesDialog() }
        } else {
            findViewById<ImageView>(R.id.imgCorporateArrowLogo).visibility = View.INVISIBLE
            findViewById<RelativeLayout>(R.id.relCorporateSelection).setOnClickListener(null)
        }

        if (nPurposeTotal > 1) {
            findViewById<ImageView>(R.id.imgPurposeArrowLogo).visibility = View.VISIBLE
            findViewById<RelativeLayout>(R.id.relPurposeSelect).setOnClickListener {
                val intent = Intent(this, CostCenterListActivity::class.java).apply {
                    // corporateSelected must be set before the purpose row is tapped, or the !!
                    // throws.
                    putExtra("CORP_SELECTED_ID", corporateSelected!!.corp_id)
                    // The current purpose ID is sent only when one has been chosen.
                    purposeSelected?.let { putExtra("PURPOSE_SELECTED_ID", it._id) }
                }

                startActivityForResult(intent, REQUEST_COST_CENTER_LIST)
            }
        } else {
            findViewById<ImageView>(R.id.imgPurposeArrowLogo).visibility = View.INVISIBLE
            findViewById<RelativeLayout>(R.id.relPurposeSelect).setOnClickListener(null)
            // With one purpose or none and nothing selected, the whole purpose row is hidden.
            if(purposeSelected == null){
                findViewById<RelativeLayout>(R.id.relCorpPurposeSelection).visibility = View.GONE
            }
        }
        setDiscountFromPaymentTypes()

        if ((isUnavailableBooking || isNotOperational || isNotBookable)) {
            // For unavailable or non-bookable bookings the wallet is compared with dTotalMaxBudget
            // rather than dGrandPrice, and a budget of 0.0 always disables it. Example: budget 500
            // with wallet 500 enables the switch.
            if (hasUseWalletFirst && dTotalMaxBudget <= dWalletPoints && dTotalMaxBudget != 0.0) {
                findViewById<SwitchCompat>(R.id.switchUseWalletFirst).isEnabled = true
                findViewById<RelativeLayout>(R.id.relPaymentHeader).isEnabled = true
            } else {
                FlyAkeedApp.getInstance()!!.showToolTip(
                    findViewById<SwitchCompat>(R.id.switchUseWalletFirst),
                    getString(R.string.wallet_is_not_available_corp),
                    this
                )
                findViewById<RelativeLayout>(R.id.relPaymentHeader).isEnabled = false
                findViewById<SwitchCompat>(R.id.switchUseWalletFirst).isEnabled = false
                isUseWalletFirst = false
            }
        } else {
            // The non-short-circuit `and` evaluates every operand. These are plain fields, so the
            // result matches `&&`. Example: price 1200 with wallet 1000 disables the wallet
            // controls and clears isUseWalletFirst.
            if(isCorporatePayment and hasUseWalletFirst and (dGrandPrice > dWalletPoints)){
                findViewById<RelativeLayout>(R.id.relPaymentHeader).isEnabled = false
                findViewById<SwitchCompat>(R.id.switchUseWalletFirst).isEnabled = false
                isUseWalletFirst = false
            }else{
                findViewById<SwitchCompat>(R.id.switchUseWalletFirst).isEnabled = true
                findViewById<RelativeLayout>(R.id.relPaymentHeader).isEnabled = true

            }
        }
        displayOrHideCompanyPolicyCompanion()

        // The switch always ends up unchecked, even when the steps above enabled it.
        if(findViewById<SwitchCompat>(R.id.switchUseWalletFirst).isChecked){
            findViewById<SwitchCompat>(R.id.switchUseWalletFirst).isChecked = false
        }
    }

    private fun goToFareRulesPage(isInbound: Boolean) {
        val intent = Intent(this@BookingSummaryActivity, FareRulesActivity::class.java)
        intent.putExtra("IS_FROM_BOOKING_SUMMARY", true)
        // IS_OUTBOUND is always the opposite of IS_INBOUND.
        intent.putExtra("IS_OUTBOUND", !isInbound)
        intent.putExtra("IS_INBOUND", isInbound)

        // Gson turns a null response or field into the string "null", so every extra is always
        // present.
        intent.putExtra(
            "FLIGHT_INFO_PRICING",
            gson.toJson(recommendationResponse?.data?.flightInfoPricing)
        )
        intent.putExtra(
            "FARE_CHECK_RULES",
            gson.toJson(recommendationResponse?.data?.fareCheckRules)
        )
        intent.putExtra(
            "AIR_FLIGHT_INFO",
            gson.toJson(recommendationResponse?.data?.airFlightInfo)
        )

        startActivity(intent)
    }

    fun checkIfWalletIsEnoughForTripPrice(isUseWallet: Boolean) {
        // Wallet counts as enough in two cases. For unavailable, non-operational or non-bookable
        // bookings it must cover dTotalMaxBudget, and a zero budget never qualifies. Otherwise it
        // must cover dGrandPrice. Example: price 800 with wallet 800 gives true; budget 0 with
        // wallet 500 gives false.
        isWalletAmountEnoughForTicketPrice = (isUseWallet
                && (isUnavailableBooking || isNotOperational || isNotBookable)
                && (dTotalMaxBudget <= dWalletPoints) && (dTotalMaxBudget != 0.0))
                || (isUseWallet && dGrandPrice <= dWalletPoints
                && ((!isUnavailableBooking && !isNotOperational && !isNotBookable)))

        displayOrHidePaymentMethods(isWalletAmountEnoughForTicketPrice)
        setDiscountFromPaymentTypes()
        validateBookAndPayButton()
        // When payment is not corporate, unavailable bookings leave the wallet controls exactly as
        // they were.
        if((isUnavailableBooking || isNotOperational || isNotBookable)) {
            if (isCorporatePayment) {
                if(hasUseWalletFirst and ((dTotalMaxBudget <= dWalletPoints) and
                            (dTotalMaxBudget != 0.0))){
                    findViewById<SwitchCompat>(R.id.switchUseWalletFirst).isEnabled = true
                    findViewById<RelativeLayout>(R.id.relPaymentHeader).isEnabled = true

                    if(findViewById<SwitchCompat>(R.id.switchUseWalletFirst).isChecked){
                        findViewById<SwitchCompat>(R.id.switchUseWalletFirst).isChecked = false
                    }
                }else{
                    findViewById<SwitchCompat>(R.id.switchUseWalletFirst).isChecked = false
                    findViewById<RelativeLayout>(R.id.relPaymentHeader).isEnabled = false
                    findViewById<SwitchCompat>(R.id.switchUseWalletFirst).isEnabled = false
                    isUseWalletFirst = false
                }
            }
        }else{
            // Unlike the same check in enableCorporatePayment, this branch only disables the
            // controls and leaves isUseWalletFirst unchanged.
            if(isCorporatePayment and hasUseWalletFirst and (dGrandPrice > dWalletPoints)){
                findViewById<RelativeLayout>(R.id.relPaymentHeader).isEnabled = false
                findViewById<SwitchCompat>(R.id.switchUseWalletFirst).isEnabled = false
            }else{
                findViewById<SwitchCompat>(R.id.switchUseWalletFirst).isEnabled = true
                findViewById<RelativeLayout>(R.id.relPaymentHeader).isEnabled = true
            }
        }
    }

    private fun displayOrHidePaymentMethods(isWalletEnough: Boolean) {
        if (isWalletEnough) {
            // The wallet covers the price, so every other payment method is cleared
            isCheckedCreditCardPayment = false
            findViewById<RelativeLayout>(R.id.relCreditCardPaymentType).visibility = View.GONE
            findViewById<ImageButton>(R.id.cbCreditCard).imageTintList = null
            findViewById<ImageButton>(R.id.cbCreditCard).setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.ic_unchecked))

            // The safe call lets layouts without this card skip the step.
            findViewById<CardView>(R.id.cardCompanyPolicies)?.hide()

            isEsalPayment = false
            findViewById<ImageButton>(R.id.cbSadad).imageTintList = null
            findViewById<ImageButton>(R.id.cbSadad).setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.ic_unchecked))

            isBankTransferPayment = false
            findViewById<ImageButton>(R.id.cbBankTransfer).imageTintList = null
            findViewById<ImageButton>(R.id.cbBankTransfer).setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.ic_unchecked))
            findViewById<RelativeLayout>(R.id.relBankTransferSelection).visibility = View.GONE

            // The corporate flag is cleared before getRecommendations runs, so the reload sees a
            // non-corporate booking. The reload happens only when corporate was actually selected.
            if (isCorporatePayment) {
                isCorporatePayment = false
                isShowShimmerLoadingPayment = false
                getRecommendations()
            }
            findViewById<ImageButton>(R.id.cbCorporatePayment).imageTintList = null
            findViewById<ImageButton>(R.id.cbCorporatePayment).setImageDrawable(
                ContextCompat.getDrawable(this, R.mipmap.ic_unchecked)
            )
            findViewById<RelativeLayout>(R.id.relcorpSelection).visibility = View.GONE
            findViewById<CardView>(R.id.cardEmployeeNotes).visibility = View.GONE
            findViewById<CardView>(R.id.cardCompanionPolicy).visibility = View.GONE

        } else {
            // No payment method chosen yet: default to credit card, or corporate for business trips
            if (!isCheckedCreditCardPayment && !isEsalPayment && !isBankTransferPayment && !isCorporatePayment && !isUseWalletFirst && FlyAkeedApp.getInstance()?.isBusinessTripFlight() != true) {
                // A null app instance counts as a non-business trip, so it falls back to credit
                // card. The default applies only when nothing is selected and the wallet is off.
                findViewById<ImageButton>(R.id.cbCreditCard).callOnClick()
            } else if (!isCheckedCreditCardPayment && !isEsalPayment && !isBankTransferPayment && !isCorporatePayment && !isUseWalletFirst && FlyAkeedApp.getInstance()
                    ?.isBusinessTripFlight() == true
            ) findViewById<ImageButton>(R.id.cbCorporatePayment).callOnClick()
        }
    }

    /**
     * Works out the grand total from the discount of the chosen payment type and the voucher,
     * then shows the total and refreshes the book button.
     */
    fun setDiscountFromPaymentTypes() {

        // When the booking cannot go ahead, nothing is recalculated and the price labels keep
        // their earlier values.
        if (isUnavailableBooking || isNotBookable || isNotOperational)
            return

        // Starts from the undiscounted price on every call, so calling this again after the
        // payment type changes never stacks discounts.
        dGrandPrice = dMainPriceWithoutDisc

        var discountAmount = 0.0

        // Matches "SAR" in any letter case and swaps it for the localized label used in the book
        // button text below.
        if (!TextUtils.isEmpty(strCurrency)
            && strCurrency?.toUpperCase(Locale.ENGLISH) == "SAR"
        )
            strCurrency = getString(R.string.sar)

        // Without a recommendation there is no promo data, so only the currency label has changed.
        if (recommendationResponse == null)
            return

        // All display and button updates sit inside this block, so with no available promo the
        // total and the book button are left as they were.
        if (recommendationResponse?.data != null && recommendationResponse?.data?.promo != null
            && recommendationResponse?.data?.promo?.hasAvailablePromo() == true) {

            if (recommendationResponse?.data?.promo?.available_promo != null) {

                if (recommendationResponse?.data?.promo?.available_promo?.WALLET != null && isUseWalletFirst
                    && recommendationResponse?.data?.promo?.available_promo?.WALLET?.isNotEmpty() == true) {

                    val walletPromo = recommendationResponse?.data?.promo?.available_promo?.WALLET?.first()
                    // The total becomes the server's grossPrice whenever one is sent, and
                    // discountAmount records the wallet discount that card promos must beat.
                    val grossPrice = recommendationResponse?.data?.promo?.grossPrice ?: (0.0 - (walletPromo?.discountAmount ?: 0.0))
                    discountAmount = walletPromo?.discountAmount ?: 0.0

                    if (isUseWalletFirst) {

                        dGrandPrice = grossPrice
                    }
                }

                if (isCheckedCreditCardPayment && creditCardSelected != null) {

                    // Card promos are skipped when the wallet alone covers the ticket.
                    if (!isWalletAmountEnoughForTicketPrice) {

                        when (creditCardSelected?.cardType) {

                            Enums.CreditCardBrand.VISA -> {

                                if (recommendationResponse?.data?.promo?.available_promo?.VISA != null
                                    && (recommendationResponse?.data?.promo?.available_promo?.VISA?.size ?: 0) > 0
                                ) {
                                    val visaPromo = recommendationResponse?.data?.promo?.available_promo?.VISA?.first()
                                    // A card promo wins only if its discount is larger than the
                                    // wallet one, e.g. wallet 50 and VISA 30 keeps the wallet
                                    // price. Without the wallet discountAmount is 0, so any
                                    // positive card discount applies.
                                    if ((visaPromo?.discountAmount ?: 0.0) > discountAmount)
                                        dGrandPrice = recommendationResponse?.data?.promo?.grossPrice ?: (0.0 - (visaPromo?.discountAmount ?: 0.0))
                                }
                            }

                            Enums.CreditCardBrand.MASTERCARD -> {

                                if (recommendationResponse?.data?.promo?.available_promo?.MASTERCARD != null
                                    && recommendationResponse?.data?.promo?.available_promo?.MASTERCARD?.isNotEmpty() == true
                                ) {
                                    val mastercardPromo = recommendationResponse?.data?.promo?.available_promo?.MASTERCARD?.first()
                                    if ((mastercardPromo?.discountAmount ?: 0.0) > discountAmount)
                                        dGrandPrice = recommendationResponse?.data?.promo?.grossPrice ?: (0.0 - (mastercardPromo?.discountAmount ?: 0.0))
                                }
                            }

                            Enums.CreditCardBrand.MADA -> {

                                if (recommendationResponse?.data?.promo?.available_promo?.MADA != null
                                    && recommendationResponse?.data?.promo?.available_promo?.MADA?.isNotEmpty() == true
                                ) {
                                    val madaPromo = recommendationResponse?.data?.promo?.available_promo?.MADA?.first()
                                    if ((madaPromo?.discountAmount ?: 0.0) > discountAmount)
                                        dGrandPrice = recommendationResponse?.data?.promo?.grossPrice ?: (0.0 - (madaPromo?.discountAmount ?: 0.0))
                                }
                            }

                            Enums.CreditCardBrand.AMEX -> {

                                if (recommendationResponse?.data?.promo?.available_promo?.AMEX != null
                                    && recommendationResponse?.data?.promo?.available_promo?.AMEX?.isNotEmpty() == true
                                ) {
                                    val amexPromo = recommendationResponse?.data?.promo?.available_promo?.AMEX?.first()
                                    if ((amexPromo?.discountAmount ?: 0.0) > discountAmount)
                                        dGrandPrice = recommendationResponse?.data?.promo?.grossPrice ?: (0.0 - (amexPromo?.discountAmount ?: 0.0))
                                }
                            }

                            else -> {
                            }
                        }
                    }
                }

                if (recommendationResponse?.data?.promo?.available_promo?.SADAD != null && isEsalPayment
                    && recommendationResponse?.data?.promo?.available_promo?.SADAD?.isNotEmpty() == true) {

                    val sadadPromo = recommendationResponse?.data?.promo?.available_promo?.SADAD?.first()
                    // The SADAD price is set whatever the wallet discount is.
                    dGrandPrice = recommendationResponse?.data?.promo?.grossPrice ?: (0.0 - (sadadPromo?.discountAmount ?: 0.0))
                    if ((sadadPromo?.discountAmount ?: 0.0) > discountAmount)
                        dGrandPrice = recommendationResponse?.data?.promo?.grossPrice ?: (0.0 - (sadadPromo?.discountAmount ?: 0.0))
                }

                if (recommendationResponse?.data?.promo?.available_promo?.BANK != null && isBankTransferPayment
                    && recommendationResponse?.data?.promo?.available_promo?.BANK?.isNotEmpty() == true) {

                    val bankPromo = recommendationResponse?.data?.promo?.available_promo?.BANK?.first()
                    if ((bankPromo?.discountAmount ?: 0.0) > discountAmount)
                        dGrandPrice = recommendationResponse?.data?.promo?.grossPrice ?: (0.0 - (bankPromo?.discountAmount ?: 0.0))
                }
            }

            // The voucher only applies inside the promo branch, after the payment-type price is
            // chosen.
            if (isVoucherValid && checkVoucherResponse != null) {

                val discount = checkVoucherResponse!!.data.data.discount

                findViewById<TextView>(R.id.tvwVoucherDiscount)!!.text = "- " + discount.toPriceFormat() + " " + FlyAkeedApp.getInstance()!!.defaultCurrency!!.getCodeTranslated(this)

                // The voucher is subtracted from the chosen price, e.g. 900.0 - 100.0 formats as
                // the total for 800.
                strGrandTotalPrice = (dGrandPrice - checkVoucherResponse!!.data.data.discount).toPriceFormat()
            } else
                strGrandTotalPrice = dGrandPrice.toPriceFormat()

            findViewById<TextView>(R.id.tvwTotalPrice)!!.text = strGrandTotalPrice
            strBook = getString(R.string.book, strGrandTotalPrice + " " + strCurrency)
            // Runs last so the button check sees the updated strBook and total.
            validateBookAndPayButton()
        }
    }

    internal fun displayCorporateCompaniesDialog() {

        lateinit var listAdapter: ArrayAdapter<String>

        // Unavailable, non-operational and non-bookable trips take their company list from the
        // booking-fee response, with no preselected row. Every other trip uses the recommendation
        // response and checks the current company.
        if (isUnavailableBooking || isNotOperational || isNotBookable) {

            if (bookingFeeResponse != null) {
                val mList = bookingFeeResponse?.data?.payment_methods?.corp_list

                if (mList != null && mList.isNotEmpty()) {

                    val temp = java.util.ArrayList<String?>()
                    val mCorpList = bookingFeeResponse?.data?.payment_methods?.corp_list
                            ?: java.util.ArrayList()

                    for (item in mCorpList) {
                        temp.add(item.commercial_name)
                    }

                    listAdapter = ArrayAdapter(this, android.R.layout.simple_list_item_single_choice)
                    listAdapter.addAll(temp)

                    AlertDialog.Builder(this)
                            .setCancelable(true)
                            .setAdapter(listAdapter, BookingFeeCorporateClickListener(this))
                            .create().show()
                }
            }
        } else {

            if (recommendationResponse != null) {
                var selectedIndex: Int

                if (recommendationResponse?.data?.payment_methods?.corp_list?.isNotEmpty() == true) {
                    val temp = ArrayList<String?>()
                    // Preselect the currently chosen company, first entry otherwise
                    selectedIndex = 0
                    // If no entry matches corporateSelected, selectedIndex stays 0 and the first
                    // company is checked.
                    recommendationResponse?.data?.payment_methods?.corp_list?.forEachIndexed { index, item ->
                        temp.add(item.commercial_name)
                        if (corporateSelected?.corp_id == item.corp_id) {
                            selectedIndex = index
                        }
                    }

                    listAdapter = ArrayAdapter(this, android.R.layout.simple_list_item_single_choice)
                    listAdapter.addAll(temp)

                    AlertDialog.Builder(this)
                            .setCancelable(true)
                            .setSingleChoiceItems(listAdapter, selectedIndex, CorporateCompanyClickListener(this))
                            .create().show()
                }
            }
        }
    }

    private fun displayBanksSelectionDialog() {

        val temp = ArrayList<String>()
        // Every bank must have a name, because a null bankName throws here before the dialog
        // opens.
        banksList.forEach { item ->
            temp.add(item.bankName!!)
        }

        val listAdapter = ArrayAdapter<String>(this, android.R.layout.simple_list_item_single_choice)
        listAdapter.addAll(temp)

        // indexOfFirst gives -1 when the chosen bank is no longer in banksList, and a checked item
        // of -1 leaves every row unchecked.
        val index = if (bankSelected != null) {
            banksList.indexOfFirst { it.bank_id == bankSelected?.bank_id }
        } else 0

        AlertDialog.Builder(this)
            .setCancelable(true)
            .setSingleChoiceItems(listAdapter, index) { dialog, which ->

                dialog.dismiss()
                // `which` indexes banksList directly, because the adapter rows were added in the
                // same order.
                bankSelected = banksList[which]

                setBankSelected(bankSelected!!)

            }
            .create().show()
    }

    internal fun updateCreditCard() {

        // An empty email stops here with a snackbar, and the card screen is not opened.
        if (strEmail.equals("")) {
            SystemLib.showSnackBarError(activity_booking_summary, getString(R.string.add_email_first), -1)
            return
        }
        val intent = Intent(this, CreditCardActivity::class.java)
        intent.putExtra("IS_UPDATE_CARD", true)
        // IS_UNAVAILABLE is true when any one of the three unavailable flags is set.
        intent.putExtra("IS_UNAVAILABLE", isNotBookable || isNotOperational || isUnavailableBooking)
        startActivityForResult(intent, REQEUST_CREDIT_CARD)
    }

    override fun onBackPressed() {
        // The default back handling runs first. Outside a change request, passenger selection is
        // then reopened with IS_FROM_BOOKING_CONFIRMATION and this screen finishes.
        super.onBackPressed()

        // Return to passenger selection unless this is a change request
        if (!FlyAkeedApp.getInstance()!!.isChangeRequest()) {
            val intent = Intent(this, PassengerSelectionActivity::class.java)
            intent.putExtra("IS_FROM_BOOKING_CONFIRMATION", true)
            startActivity(intent)
            finish()
        }
    }

    private fun setBookingSummary() {

        getUserProfile()

        selectedOutbound = FlyAkeedApp.getInstance()?.selectedRender
        selectedInBound = FlyAkeedApp.getInstance()?.selectedInbound

        // Fresh calendars receive only the millis, so later edits here leave the app-wide dates
        // unchanged. A missing date falls back to the current time.
        calendarDeparture = Calendar.getInstance(Locale.ENGLISH)
        calendarReturn = Calendar.getInstance(Locale.ENGLISH)

        calendarDeparture?.timeInMillis = FlyAkeedApp.getInstance()?.departureDate?.timeInMillis
                ?: Calendar.getInstance(Locale.ENGLISH).timeInMillis
        calendarReturn?.timeInMillis = FlyAkeedApp.getInstance()?.returnDate?.timeInMillis
                ?: Calendar.getInstance(Locale.ENGLISH).timeInMillis


        cardWarning.visibility = View.GONE
        tvwCurrencyTotalTrip.text = ""

        loadSelectedFlights()
        loadPassengers()

        // A bookable trip keeps corporate or card payment, hides the wait-list labels, shows the
        // payment shimmer and loads recommendations. Otherwise the payment views are reduced and
        // booking fees are fetched instead.
        if (!isUnavailableBooking && !isNotOperational && !isNotBookable) {

            if (isCorporatePayment) {
                enableCorporatePayment()
            } else {
                // callOnClick runs the checkbox's click listener as if the user had tapped it.
                cbCreditCard.callOnClick()
            }

            tvwWaitListOutbound.visibility = View.GONE
            tvwWaitListInbound.visibility = View.GONE

            isShowShimmerLoadingPayment = true

            getRecommendations()
        } else {

            if (creditCardSelected != null) {
                // In the unavailable modes a selected mada card is swapped for a non-mada card.
                if (creditCardSelected!!.isMadaCard()) {
                    setNonMadaCardAsSelectedCard()
                }

                // For a business trip the credit-card option is not clicked.
                if (FlyAkeedApp.getInstance()?.isBusinessTripFlight() != true) {
                    cbCreditCard.callOnClick()
                }

            }

            // This runs before the fee request, so the corporate and bank-transfer flags are
            // already cleared when that request is made.
            setUnavailableModeViews()
            getBookingFeeAndGetVoucherDisc(false)
        }

        // Set details
        setSummaryDetails()
        displayCardDetails()
    }

    internal fun setUnavailableModeViews() {

        isCorporatePayment = false
        isBankTransferPayment = false

        cardCompanyPolicies.visibility = View.GONE
        cardEmployeeNotes.visibility = View.GONE
        cardCompanionPolicy.visibility = View.GONE

        lineSadadAccount.visibility = View.GONE

        relBankTransferPayment.visibility = View.GONE
        imgMadaLogo.visibility = View.GONE

        tvwCreditCardPaymentLabel.text = getString(R.string.credit_card)
    }

    fun getBookingFeeAndGetVoucherDisc(isCheckVoucher: Boolean) {
        val parameters = HashMap<String, String?>()

        val flightType = if (isRoundTrip) "R" else "O"
        val strPassengerCount =
                (nAdults + nChildren + nInfants).toString()
        // calendarDeparture must be set before this is called; otherwise it throws.
        val strDepartDate = SystemLib.apiDateFormatter.format(calendarDeparture!!.time)
        var strAirlineIataCode = ""


        if (hmAirlines.size > 0) {
            for (entry in hmAirlines.entries) {
                strAirlineIataCode += entry.key + ","
            }
            // Drops the trailing comma, so keys "SV" and "EK" give "SV,EK". The order follows
            // HashMap iteration, not insertion. With no airlines the value stays an empty string.
            strAirlineIataCode =
                    strAirlineIataCode.substring(0, strAirlineIataCode.length - 1)
        }

        parameters["flight_type"] = flightType
        parameters["from"] = countryFrom!!.code
        parameters["to"] = countryTo!!.code
        parameters["cabin"] =
                FlyAkeedApp.getInstance()!!.selectedCabins
        parameters["pref_airlines"] = strAirlineIataCode
        parameters["pass_count"] = strPassengerCount
        parameters["dep_date"] = strDepartDate
        parameters["currency"] = currencySelected!!.code!!.toUpperCase()
        // ret_date is sent only for round trips, which then need calendarReturn.
        if (isRoundTrip) parameters["ret_date"] = SystemLib.apiDateFormatter.format(calendarReturn!!.time)
        if (isCheckVoucher) parameters["voucher_code"] = txtVoucherCode.text.toString().trim { it <= ' ' }
        // Keys are indexed, for example "passengers[0]" and "passengers[1]", in list order.
        for (x in SystemLib.lstPassengers.indices) {
            parameters["passengers[$x]"] =
                    SystemLib.lstPassengers[x].passengerid
        }
        parameters["booking_interface"] = "mobile_android"

        // The flight IDs may be null and are then sent as null values.
        parameters["outbound_flightID"] = outbound_flightID
        parameters["inbound_flightID"] = inbound_flightID

        parameters["session_id"] = FlyAkeedApp.getInstance()
            ?.sessionId


        parameters["outbound_type"] = "0"
        parameters["inbound_type"] = "0"


        // A voucher check clears the earlier voucher state and error before asking again, so a
        // stale valid flag never survives a new check.
        if (isCheckVoucher) {
            progressVoucher.visibility = View.VISIBLE
            tvwVoucherDiscount.visibility = View.GONE
            isVoucherValid = false
            tlVoucherCode.isErrorEnabled = false
            tlVoucherCode.error = null

            // An empty or blank code sends no request and leaves isVoucherValid false.
            if (TextUtils.isEmpty(txtVoucherCode.text.toString().trim { it <= ' ' })) {
                progressVoucher.visibility = View.GONE
                tvwVoucherDiscount.visibility = View.GONE
                tlVoucherCode.isErrorEnabled = false
                tlVoucherCode.error = null
                return
            }
        } else {
            // Connectivity is checked only on the full booking-fee path; voucher checks skip it.
            var strErrorMessage = ""
            var isInternetAvailable = false
            val cm = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val activeNetwork: NetworkInfo? = cm.activeNetworkInfo
            if (activeNetwork != null) {
                // A failover message may be set even when the network still counts as available,
                // and then the request goes ahead.
                if (activeNetwork.isFailover) strErrorMessage = getString(R.string.internet_fail_over)
                if (activeNetwork.isAvailable || activeNetwork.isConnectedOrConnecting) isInternetAvailable =
                        true
            } else strErrorMessage = getString(R.string.no_internet_connection)
            if (!isInternetAvailable) {
                // The retry listener calls this method again with the same voucher flag.
                SystemLib.displayErrorInBookingSummary(
                    this@BookingSummaryActivity,
                    getString(R.string.something_went_wrong),
                    strErrorMessage,
                    getString(R.string.please_try_again),
                    View.OnClickListener { getBookingFeeAndGetVoucherDisc(isCheckVoucher); },
                    false
                )
                return
            }
            showShimmerLoadingPaymentTypes()
            showLoadingView(getString(R.string.finishing_up))
        }


        // Call api
        var call: Call<BookingFeeResponse>? = null
        val apiService = FlyAkeedApp.getInstance()
            ?.api
        if (apiService != null) {

            call = apiService.getBookingFee(
                    if (loggedUser == null) null else loggedUser!!.token, parameters.toMap()
            )
        }

        // The master pricer API replaces the default one when enabled in settings
        if (settingsResponse?.data?.isEnableMasterPricer == true) {
            // When the master pricer is enabled this replaces the call built above, so only one
            // request is sent. With no logged user the token is null.
            call = FlyAkeedApp.getInstance()?.newApi?.getBookingFee(
                loggedUser?.token, parameters.toMap() as Map<String, String>
            )
        }

        // If neither service is available, call is null and no request is sent.
        call?.enqueue(BookingFeeCallback(this, isCheckVoucher))
    }

    fun computeAndSetTotalMaxBudget() {
        val totalPassengers = nAdults + nChildren + nInfants
        var newDbBookingFee = nBookingFee

         // When miles are used first, the booking fee is left out of the budget.
         if(bookingFeeResponse?.data?.isUseMilesFirst == true) newDbBookingFee = 0.0

        // A max price of zero or less means no limit, shown as "any price".
        if (dMaxPricePerTicket > 0) {
            // Fee 50, max 500 per ticket, 3 passengers gives 50 + 500 * 3 = 1550.
            dTotalMaxBudget = newDbBookingFee + dMaxPricePerTicket * totalPassengers
            if (isVoucherValid) {
                // Only FIXED vouchers lower the budget here. A FIXED discount of 100 turns 1550
                // into 1450, and a missing amount counts as 0.
                if ((voucherInfo != null) and (voucherInfo?.voucher_info?.discount_type == "FIXED")) {
                    dTotalMaxBudget = newDbBookingFee +
                        (dMaxPricePerTicket * totalPassengers) - (voucherInfo?.discount_info?.discountAmount?: 0.00)
                }
            }
            // A discount that brings the budget to zero or below also shows "any price".
            if (dTotalMaxBudget > 0) {
                tvwTotalPrice.text = dTotalMaxBudget.toPriceFormat()
                tvwCurrencyTotalTrip.text = currencySelected?.getCodeTranslated(this)
            } else {
                tvwTotalPrice.text = getString(R.string.any_price)
                tvwCurrencyTotalTrip.text = ""
            }
        } else {
            tvwTotalPrice.text = getString(R.string.any_price)
            tvwCurrencyTotalTrip.text = ""
        }
    }

    fun setWalletColorStatus() {
        // Accent is the default color, and the branches below may override it.
        tvwWalletCurrentAmount.setTextColor(
            ContextCompat.getColor(
                this@BookingSummaryActivity,
                R.color.colorAccentDark
            )
        )

        /**
         * This part sets the default color for wallet according to remaining balance.
         */
        if (dWalletPoints == 0.0) {
            tvwWalletCurrentAmount.setTextColor(
                ContextCompat.getColor(
                    this@BookingSummaryActivity,
                    R.color.dark_red
                )
            )
        } else {
            val data = bookingFeeResponse?.data ?: return
            // Top-up warnings apply only to GCC or MENA flights. A null flag does not count as
            // false, so it does not return here.
            if(data.isGccFlight == false && data.isMenaFlight == false) return

            // if wallet is less than the international top-up amount
            if (bookingFeeResponse != null) {
                // A missing or unparseable international top-up counts as 0.0, so the balance is
                // never below it and the color stays accent.
                if ((dWalletPoints <
                            bookingFeeResponse?.data
                                ?.payment_methods
                                ?.wallet_topup
                                ?.international
                                ?.toDoubleOrNull() ?: 0.00)
                ) {
                    tvwWalletCurrentAmount.setTextColor(
                            ContextCompat.getColor(
                                    this@BookingSummaryActivity,
                                    R.color.dark_red
                            )
                    )
                }
            }
        }
    }

    private fun getUserProfile() {
        val apiService = FlyAkeedApp.getInstance()!!
            .api
        val call = apiService.getUserProfile(
            loggedUser?.token,
            FlyAkeedApp.getInstance()?.defaultLang
        )

        call.enqueue(object : Callback<UserProfile?> {
            override fun onResponse(
                call: Call<UserProfile?>,
                response: Response<UserProfile?>
            ) {
                val mUserProfile = response.body()
                if (response.isSuccessful && mUserProfile != null) {
                    // The first card whose ID equals default_cc becomes the default. Without a
                    // match it is left unset.
                    for (creditCards in mUserProfile.data.cc_list) {
                        if (mUserProfile.data.default_cc != null)
                            if (mUserProfile.data.default_cc == creditCards.credit_cardid) {
                                mUserProfile.data.defaultCreditCard = creditCards
                                break
                            }
                    }
                    loggedUser?.userProfile = mUserProfile
                    // The refreshed profile is saved only when a user is logged in.
                    if (loggedUser != null) FlyAkeedApp.getInstance()
                        ?.saveLoggedUser(loggedUser)

                    val strHintEmail = getString(R.string.add_email)

                    // strEmail becomes an empty string when the primary email is missing or blank.
                    strEmail = ""
                    if (loggedUser?.userProfile?.data?.primary_email?.isBlank() == false) {
                        strEmail = loggedUser?.userProfile?.data?.primary_email ?: ""
                    }
                } else {
                    // Reading errorBody can throw IOException, which falls back to the unstable
                    // connection message.
                    try {
                        SystemLib.showSnackBarError(
                                (findViewById<View>(R.id.activity_booking_summary) as LinearLayout),
                                SystemLib.generateErrorMessage(
                                        response.errorBody()?.string(), getString(R.string.unable_to_get_booking_fee),
                                        getString(R.string.unable_to_process_request), "BookingSummaryActivity"
                                ),
                                0
                        )
                    } catch (e: IOException) {
                        e.printStackTrace()
                        SystemLib.showSnackBarError(
                                (findViewById<View>(R.id.activity_booking_summary) as LinearLayout),
                                getString(R.string.unstable_conn), 0)
                    }
                }
            }

            override fun onFailure(call: Call<UserProfile?>, t: Throwable) {
                SystemLib.showSnackBarError((findViewById<View>(R.id.activity_booking_summary) as LinearLayout), SystemLib.generateFailureErrorMessage(
                        t, getString(R.string.unstable_conn),  getString(R.string.unable_to_process_request), "BookingSummaryActivity"
                ), 0)
            }
        })
    }

    // Fills the summary screen with dates, route names, email, price and change-request details.
    fun setSummaryDetails() {
        // Throws if calendarDeparture is still null, so it must be set before this is called. In
        // non-English mode the Arabic formatting replaces the English one.
        var strDepartureDate: String =
            SystemLib.dateFormatter4_en.format(calendarDeparture!!.getTime())
        if (!FlyAkeedApp.getInstance()!!.isEnglish) {
            strDepartureDate =
                SystemLib.dateFormatter4Ar(calendarDeparture!!.getTime())
        }
        findViewById<TextView>(R.id.tvwDepartureDate)!!.text = strDepartureDate


        if (!isRoundTrip) {
            findViewById<CardView>(R.id.cardReturnSummary).visibility = (View.GONE)

        } else {
            // calendarReturn is read only for round trips and must be non-null then.
            var strReturnDate: String =
                SystemLib.dateFormatter4_en.format(calendarReturn!!.getTime())
            if (FlyAkeedApp.getInstance()?.getDefaultLang() == "ar") {
                strReturnDate =
                    SystemLib.dateFormatter4Ar(calendarReturn!!.getTime())
            }
            findViewById<TextView>(R.id.tvwReturnDate)!!.text = strReturnDate
        }

        getString(R.string.add_email)
        strEmail = ""
        // A blank or missing primary email leaves strEmail empty.
        if (!loggedUser?.userProfile?.data?.primary_email.isNullOrBlank()) {
            strEmail = loggedUser?.userProfile?.data?.primary_email ?: ""
        }

        val drawable =
            ContextCompat.getDrawable(
                this,
                if (isRoundTrip) R.drawable.ic_roundtrip_gray else R.drawable.ic_right_arrow
            )
        findViewById<TextView>(R.id.tvwCityFrom).text = countryFrom?.code ?: ""
        findViewById<TextView>(R.id.tvwCityFullFrom).text = SystemLib.toTitleCase(countryFrom?.getAddress()) ?: ""
        findViewById<TextView>(R.id.tvwCityTo).text = countryTo?.code ?: ""
        findViewById<TextView>(R.id.tvwCityFullTo).text = SystemLib.toTitleCase(countryTo?.getAddress()) ?: ""
        findViewById<ImageView>(R.id.imgPlaneDepart).setImageDrawable(drawable)


        // Hidden by default. Only the wait-and-book branch below shows it again.
        findViewById<CardView>(R.id.cardMaxBudget).visibility = (View.GONE)

        if (isWalletRestrictedToFlightType) {
            findViewById<TextView>(R.id.tvwWalletBreakdownRestricted).visibility = (View.VISIBLE)
        } else {
            findViewById<TextView>(R.id.tvwWalletBreakdownRestricted).visibility = (View.GONE)
        }

        // Any one of the three flags switches to wait-and-book mode. The total then reads as "any
        // price", the max budget input appears, and validation reruns with it.
        if (isUnavailableBooking || isNotOperational || isNotBookable) {
            strBook = getString(R.string.wait_and_book)

            findViewById<Button>(R.id.btnBook).background = ContextCompat.getDrawable(this, R.drawable.button_tertiary)

            findViewById<Button>(R.id.btnBook).text = strBook

            findViewById<CardView>(R.id.cardMaxBudget).visibility = (View.VISIBLE)

            findViewById<TextView>(R.id.tvwTripTotalLabel).text = getString(R.string.total_max_price)

            findViewById<TextView>(R.id.tvwTotalPrice).text = getString(R.string.any_price)

            findViewById<EditText>(R.id.txtMaxBudget).addTextChangedListener(maxBudgetTextChangedListener)

            findViewById<ImageView>(R.id.imgInfo).setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    displayUnavailableTotalSummary()
                }
            })

            validateBookAndPayButton()
        }

        // A change request swaps the trip details, payment method and voucher cards for the
        // submit-change-request panel.
        var isChangeRequest =
            FlyAkeedApp.getInstance()?.isChangeRequest == true

        if (isChangeRequest) {
            findViewById<RelativeLayout>(R.id.relSubmitChangeRequest).visibility = (View.VISIBLE)

            findViewById<RelativeLayout>(R.id.relAvailableTripDetails).visibility = (View.GONE)

            findViewById<CardView>(R.id.cardPaymentMethod).visibility = (View.GONE)

            findViewById<CardView>(R.id.cardVoucher).visibility = (View.GONE)

            if (dGrandPrice > 0) {
                // A missing or non-numeric stored total becomes 0.0, so the whole grand price then
                // counts as the difference.
                var dPreviousTotal =
                    FlyAkeedApp.getInstance()?.bookingTotalForChangeRequest?.toDoubleOrNull() ?: 0.0

                // For example, 1200 against 1000 shows 200, while 1200 against 1500 gives -300 and
                // shows "0".
                var dDifference = dGrandPrice - dPreviousTotal


                // Whenever a recommendation response exists, the server's priceDifference wins
                // over the local difference. Without change_request_info it shows 0.
                if (recommendationResponse != null) {
                    if (recommendationResponse?.data?.change_request_info != null) {
                        findViewById<TextView>(R.id.tvwTotalFees).text =
                            (recommendationResponse?.data?.change_request_info?.getPriceDifference()?.toPriceFormat() + " " + strCurrency)
                    } else {
                        findViewById<TextView>(R.id.tvwTotalFees).text = ("0 " + strCurrency)
                    }
                } else if (dDifference > 0) {
                    findViewById<TextView>(R.id.tvwTotalFees).text =
                        (((dDifference).toPriceFormat()) + " " + strCurrency)
                } else {
                    findViewById<TextView>(R.id.tvwTotalFees).text = ("0" + " " + strCurrency)
                }
            } else {
                // A zero or negative grand price leaves the fee text empty.
                findViewById<TextView>(R.id.tvwTotalFees).text = ""
            }

            findViewById<Button>(R.id.btnSubmitChangeRequest).setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    submitChangeRequest()
                }
            })

            validateBookAndPayButton()
        }
    }

    /**
     * Submits a change for an existing booking using the currently selected flights. It shows a
     * progress dialog while the request runs and ends in a success or failure view.
     */
    private fun submitChangeRequest() {
        val connMgr = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val networkInfo = connMgr.activeNetworkInfo
        var internetState = false
        var strErrorInternet = ""

        //Check for internet availability
        if (networkInfo != null) {
            if (networkInfo.isFailover) {
                internetState = false
                strErrorInternet = getString(R.string.internet_fail_over)
            }
            // This check runs after the failover check and can set internetState back to true. So
            // the failover message is only shown when the network is neither available nor
            // connecting.
            if (networkInfo.isAvailable || networkInfo.isConnectedOrConnecting) {
                internetState = true
            }
        } else {
            internetState = false
            strErrorInternet = getString(R.string.no_internet_connection)
        }
        if (!internetState) {
            SystemLib.showSnackBarError(findViewById<View>(R.id.activity_booking_summary) as LinearLayout, strErrorInternet, Snackbar.LENGTH_SHORT)
            return
        }

        val params = HashMap<String, String>()
        // A missing app instance or id is sent as an empty string, not omitted.
        params["bookingid"] = FlyAkeedApp.getInstance()?.bookingIdForChangeRequest ?: ""
        params["session_id"] = FlyAkeedApp.getInstance()?.sessionId ?: ""

        // With master pricing on, a round trip takes its outbound flight id from the outbound
        // paired with the chosen inbound, not from selectedOutbound. One-way trips and the
        // non-master-pricing path both use selectedOutbound.
        if (settingsResponse?.data != null && settingsResponse?.data!!.isEnableMasterPricer) {
            if (isRoundTrip) {
                params["outbound_flightID"] = selectedInBound?.outBound?.flightID ?: ""
            } else {
                params["outbound_flightID"] = selectedOutbound?.flightID ?: ""
            }
        } else {
            params["outbound_flightID"] = selectedOutbound?.flightID ?: ""
        }
        // Both flight types are always sent as "1". The inbound keys are only added for a round
        // trip that has an inbound selected.
        params["outbound_type"] = "1"
        if (isRoundTrip && selectedInBound != null) {
            // The same rule applies to the inbound id. With master pricing on, it is read from
            // selectedInBound.outBound. Otherwise it is the inbound's own flightID.
            if (settingsResponse?.data != null && settingsResponse?.data!!.isEnableMasterPricer) {
                params["inbound_flightID"] = selectedInBound?.outBound?.flightID ?: ""
            } else {
                params["inbound_flightID"] = selectedInBound?.flightID ?: ""
            }
            params["inbound_type"] = "1"
        }

        progressBooking = SystemLib.dialogProgressBooking(this, false, countryFrom, countryTo, getString(R.string.submitting_change_request))
        progressBooking?.show()

        var callChange: Call<ChangeRequestResponse>? = null
        val api: FlyAkeedApi? = FlyAkeedApp.getInstance()?.api
        if (api != null) {
            callChange = api.requestChangeFlight(params.toMap(), loggedUser?.token)
        }
        // With master pricing enabled, this call replaces the one built from the default API, so
        // at most one request is sent. If newApi is null, callChange ends up null and nothing is
        // sent.
        if (settingsResponse?.data != null && settingsResponse?.data!!.isEnableMasterPricer) {
            val apiNew: MultiPricerApi? = FlyAkeedApp.getInstance()?.newApi
            callChange = apiNew?.requestChangeFlight(params.toMap(), loggedUser?.token)
        }
        if (callChange != null) {
            callChange!!.enqueue(object : Callback<ChangeRequestResponse> {
                override fun onResponse(call: Call<ChangeRequestResponse>, response: Response<ChangeRequestResponse>) {
                    var errorMessage = ""
                    val serverResponse = response.body()
                    if (response.isSuccessful && serverResponse != null) {
                        // The booking id returned by the server is kept on the activity after a
                        // successful change request.
                        bookingid = serverResponse?.data?.change_flight_info?.bookingid!!
                        // display success layout
                        val strSubSuccess = getString(R.string.change_not_final_yet)
                        val strMessage = getString(R.string.change_request_submitted)
                        displaySuccessBooking(strMessage, strSubSuccess)
                    } else {
                        errorMessage = getString(R.string.an_error_occured_for_this_flight)
                        try {
                            // The error body is read once here. If reading it fails, the generic
                            // message set above is shown.
                            val serverResponseBody = response.errorBody()?.string()!!
                            if (!serverResponseBody.isNullOrEmpty() && serverResponseBody.length > 0) {
                                // A body that doesn't parse to an error with a non-empty
                                // error_message leaves the generic message in place.
                                val apiErrorResponse: ApiErrorResponse? = gson.fromJson(serverResponseBody, ApiErrorResponse::class.java)
                                if (apiErrorResponse != null) {
                                    if (!TextUtils.isEmpty(apiErrorResponse.error_message)) {
                                        errorMessage = apiErrorResponse.error_message
                                    }
                                    if (!TextUtils.isEmpty(apiErrorResponse.getCode())) {
                                        val errorCode = apiErrorResponse.getCode()
                                    }
                                }
                                Log.e(TAG, serverResponseBody)
                            }
                        } catch (ex: Exception) {
                            ex.printStackTrace()
                        }
                        displayFailedBooking(errorMessage)
                    }

                    // The progress dialog is dismissed after the success or failure view is shown,
                    // on every response path.
                    dismissBookingProgressDialog()
                }

                override fun onFailure(call: Call<ChangeRequestResponse>, t: Throwable) {
                    displayFailedBooking(getString(R.string.an_error_occured_for_this_flight))
                    t.printStackTrace()
                    dismissBookingProgressDialog()
                }
            })
        }

    }

    private fun goToInboundFlights() {
        val intent = Intent(this, InboundFlightsActivity::class.java)
        // I am intending to change inbound flight so i should go to inbound screen
        intent.putExtra("IS_CHANGE_ARR", true)
        // Tells the inbound list whether the outbound is flagged unavailable while changing the
        // arrival flight.
        intent.putExtra("IS_UNAVAILABLE", FlyAkeedApp.getInstance()!!.isOutboundUnavailable())
        startActivityForResult(intent, REQUEST_CHANGE_ARRIVAL)
    }

    private fun goToOutboundFlights() {
        val intent = Intent(this, OutboundFlightsActivity::class.java)
        // I am intending to change outbound flight so i should go to outbound screen
        intent.putExtra("IS_CHANGE_DEP", true)
        startActivityForResult(intent, REQUEST_CHANGE_DEPARTURE)
    }

    fun getRecommendations() {
        val connMgr = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        var internetState = false
        var strErrorInternet = ""

        val networkInfo = connMgr.activeNetworkInfo
        if (networkInfo != null) {
            if (networkInfo.isFailover) {
                strErrorInternet = getString(R.string.internet_fail_over)
            }
            if (networkInfo.isAvailable || networkInfo.isConnectedOrConnecting)
                internetState = true
        } else {
            internetState = false
            strErrorInternet = getString(R.string.no_internet_connection)
        }
        if (!internetState) {
            SystemLib.displayErrorInBookingSummary(this,
                    getString(R.string.something_went_wrong),
                    strErrorInternet,
                    getString(R.string.please_try_again),
                    View.OnClickListener { v ->
                        isShowShimmerLoadingPayment = true
                        getRecommendations()
                    }, false)
            return
        }

        // These flags and totals are reset on every call, including retries, so results from an
        // earlier attempt don't carry over.
        isNotBookable = false
        isNotOperational = false
        hasErrorRecommendation = false
        dMainPriceWithoutDisc = 0.0
        dGrandPrice = 0.0

        if (isShowShimmerLoadingPayment) {
            showShimmerLoadingPaymentTypes()
        }
        val strLoading = getString(R.string.finishing_up)
        showLoadingView(strLoading)

        val params = HashMap<String, String>()
        params["session_id"] = FlyAkeedApp.getInstance()?.sessionId ?: ""
        if (isRoundTrip) {
            params["flight_id"] = selectedInBound?.outBound?.flightID ?: ""
        } else {
            if (selectedOutbound != null) {
                params["flight_id"] = selectedOutbound?.flightID ?: ""
            }
        }
        params["booking_interface"] = "mobile_android"

        // Passengers go out as indexed keys, passengers[0], passengers[1] and so on. An empty list
        // sends no passenger keys, and a null id is sent as an empty string.
        for (position in 0 until SystemLib.lstPassengers.size) {
            params["passengers[$position]"] = SystemLib.lstPassengers[position].passengerid ?: ""
        }

        if (isCorporatePayment) {
            params["corp_id"] = corporateSelected?.corp_id ?: ""
            params["business_purpose_type"] = purposeSelected?.purposeType ?: ""
        }

        // A bookingid is only added while in change-request mode and when a non-empty id exists.
        if (FlyAkeedApp.getInstance()!!.isChangeRequest()
                && !TextUtils.isEmpty(FlyAkeedApp.getInstance()!!.bookingIdForChangeRequest)) {
            params["bookingid"] = FlyAkeedApp.getInstance()?.bookingIdForChangeRequest ?: ""
        }

        Log.d(TAG, "params: " + params)

        var callRecom: Call<ResponseBody>? = null
        val api: FlyAkeedApi? = FlyAkeedApp.getInstance()?.api
        if (api != null) {
            callRecom = api.selectRecommendation(loggedUser?.token,
                    params.toMap())
        }

        if (settingsResponse?.data != null && settingsResponse?.data!!.isEnableMasterPricer) {
            val apiNew: MultiPricerApi? = FlyAkeedApp.getInstance()?.newApi
            callRecom = apiNew?.selectRecommendation(loggedUser?.token,
                    params.toMap())
        }

        if (callRecom != null) {
            callRecom!!.enqueue(RecommendationCallback(this))
        }
    }

    private fun findPoliciesForCorporatePayment(isWaitingForPolicies: Boolean) {
        val strPoliciesResponse: String? = FlyAkeedApp.getInstance()!!.getPoliciesForPurposeOfTravel()
        // When no policies are cached, the loading view is only shown if the caller is waiting for
        // them. Nothing is fetched in that case.
        if (TextUtils.isEmpty(strPoliciesResponse)) {
            if (isWaitingForPolicies) showLoadingPolicies()
        } else {
            // Policies are only requested for a logged-in user.
            if (FlyAkeedApp.getInstance()!!.isUserLogged) {
                var strProcess = "recommendation"
                var strSession = FlyAkeedApp.getInstance()!!.sessionId
                try {
                    val rootObj = JSONObject(strPoliciesResponse)
                    // If session_id is missing, the outer catch keeps the app's sessionId and the
                    // "recommendation" process. If only process is missing, the inner catch keeps
                    // the session read from the JSON.
                    strSession = rootObj.getString("session_id")
                    try {
                        strProcess = rootObj.getString("process")
                    } catch (ignored: JSONException) {
                    }
                } catch (ignored: JSONException) {
                }
                getPurposeOfTravelPolicies(strSession, strProcess)
            }
        }
    }

    fun displayAvailablePaymentTypes() {
        // The Sadad flag controls the card divider line as well as the Sadad row.
        if(recommendationResponse?.data?.payment_methods?.isShowSadad == true) findViewById<View>(R.id.lineCreditCard).visibility = View.VISIBLE
        else {
            findViewById<View>(R.id.lineCreditCard).visibility = View.GONE
            findViewById<RelativeLayout>(R.id.relSadadPayment).visibility = View.GONE
        }

        if(recommendationResponse?.data?.payment_methods?.isShowWallet == true) {
            findViewById<RelativeLayout>(R.id.relUseWalletFirst).visibility = View.VISIBLE
            findViewById<SwitchCompat>(R.id.switchUseWalletFirst).visibility = View.VISIBLE
        }
        else {
            findViewById<RelativeLayout>(R.id.relUseWalletFirst).visibility = View.GONE
            findViewById<SwitchCompat>(R.id.switchUseWalletFirst).visibility = View.GONE
        }

        if(recommendationResponse?.data?.payment_methods?.isShowBankTransfer == true) findViewById<View>(R.id.lineSadadAccount).visibility = View.VISIBLE
        else {
            findViewById<View>(R.id.lineSadadAccount).visibility = View.GONE
            findViewById<RelativeLayout>(R.id.relBankTransferPayment).visibility = View.GONE
        }

        if(recommendationResponse?.data?.payment_methods?.isShowCorporate == true) {
            findViewById<View>(R.id.lineCorporate).visibility = View.VISIBLE

            recommendationResponse?.data?.payment_methods?.corp_list?.let { corpList ->
                if(corpList.isNotEmpty()) {
                    findViewById<View>(R.id.lineCorporate).visibility = View.VISIBLE
                    nCorpListTotal = recommendationResponse?.data?.payment_methods?.corp_list?.size ?: 0
                    if(nCorpListTotal > 1) {
                        findViewById<ImageView>(R.id.imgCorporateArrowLogo).visibility = View.VISIBLE
                        findViewById<RelativeLayout>(R.id.relCorporateSelection).setOnClickListener {
                            displayCorporateCompaniesDialog()
                        }
                    }

                    isMatchedCorp = false
                    // pick the currently selected or previously chosen account, otherwise the first one
                    recommendationResponse?.data?.payment_methods?.corp_list?.associateBy({it.corp_id}, {it}).let {
                        var lstCorpToDisplay = recommendationResponse?.data?.payment_methods?.corp_list ?: arrayListOf()

                        for(corp in lstCorpToDisplay) {
                            // With no prior choice, corporateSelected is null and the comparison
                            // is false for any non-null corp_id. The loop never breaks, so if
                            // several accounts match, the last one in the list wins.
                            if(corp.isCurrentlySelected || corporateSelected?.corp_id.equals(corp.corp_id)) {
                                corporateSelected = corp
                                isMatchedCorp = true
                            }
                        }

                        // first() cannot throw here because the list was checked as non-empty
                        // above.
                        if(!isMatchedCorp) corporateSelected = recommendationResponse?.data?.payment_methods?.corp_list?.first()
                    }

                    findViewById<TextView>(R.id.tvwCorporateSelected).text = corporateSelected?.commercial_name
                    corporateSelected?.business_purpose_type?.apply {
                        // nPurposeTotal is updated only when the purpose list exists. With no list
                        // it keeps its last value.
                        nPurposeTotal = this.size
                        if(nPurposeTotal > 1) {
                            findViewById<ImageView>(R.id.imgPurposeArrowLogo).visibility = View.VISIBLE
                            findViewById<RelativeLayout>(R.id.relPurposeSelect).setOnClickListener {
                                val intent = Intent(this@BookingSummaryActivity, CostCenterListActivity::class.java)
                                // The account and purpose are read when the row is tapped, not
                                // when the listener is set, so later changes to the selection are
                                // picked up.
                                intent.putExtra("CORP_SELECTED_ID", corporateSelected!!.corp_id)
                                if (purposeSelected != null) intent.putExtra("PURPOSE_SELECTED_ID", purposeSelected!!._id)
                                startActivityForResult(intent, REQUEST_COST_CENTER_LIST)
                            }
                        }

                        // The earlier purpose is replaced by this account's entry with the same
                        // _id. When none matches, the account's first purpose is selected.
                        purposeSelected = corporateSelected?.business_purpose_type?.firstOrNull { TextUtils.equals(it._id, purposeSelected?._id) }
                            ?: corporateSelected?.business_purpose_type?.firstOrNull()
                    } ?: run {
                        purposeSelected = corporateSelected?.business_purpose_type?.first()
                    }

                    findViewById<TextView>(R.id.tvwPurposeSelected).text = purposeSelected?.name

                    // here it checks if the selected corporate account has more than 1
                    // cost center. If it is, it will display the cost center selection
                    if((corporateSelected?.business_purpose_type?.size ?: 0) > 1) findViewById<RelativeLayout>(R.id.relCorpPurposeSelection).visibility = View.VISIBLE
                    else findViewById<RelativeLayout>(R.id.relCorpPurposeSelection).visibility = View.GONE
                    // The logo is loaded only when the URL text is non-empty.
                    if(!TextUtils.isEmpty(corporateSelected!!.logo)) Picasso.get().load(corporateSelected!!.logo).into(findViewById<ImageView>(R.id.imgCorporateLogo))
                    displayOrHideCompanyPolicyCompanion()
                }
            }
        } else {
            findViewById<RelativeLayout>(R.id.relCorporatePayment).visibility = View.GONE
            findViewById<View>(R.id.lineCorporate).visibility = View.GONE
        }
    }

    fun displayOrHideCompanyPolicyCompanion() {
        // Hide the card first so each call starts from a clean state and the card disappears once
        // the conditions stop holding.
        findViewById<CardView>(R.id.cardCompanionPolicy).visibility = View.GONE
        if(corporateSelected != null) {
            if(isCorporatePayment) {
                // The approval notice shows only for corporate payment, more than one passenger,
                // and an account that doesn't allow dependents.
                if(!corporateSelected!!.hasDependentAllowed() && SystemLib.lstPassengers.size > 1) {
                    findViewById<TextView>(R.id.tvwCompanionPolicyText).text = getString(R.string.this_option_needs_company_approval, corporateSelected!!.commercial_name)
                    findViewById<CardView>(R.id.cardCompanionPolicy).visibility = View.VISIBLE
                }
            }
        }
    }

    private fun setButtonToSelectPaymentMethod() {
        findViewById<Button>(R.id.btnBook).text = getString(R.string.please_select_mode_of_payment)
        findViewById<Button>(R.id.btnBook).background = ContextCompat.getDrawable(this, R.drawable.button_gray)
        // The tint is applied only for themes other than FLYAKEED. That theme keeps the plain
        // drawable.
        if(FlyAkeedApp.getInstance()!!.appColorTheme != AppTheme.FLYAKEED) findViewById<Button>(R.id.btnBook).setBackgroundTint(R.color.secondary_text)

        findViewById<Button>(R.id.btnBook).setOnClickListener {
            focusOnView(findViewById<CardView>(R.id.cardPaymentMethod))
        }
    }

    fun validateBookAndPayButton() {
        // A change request uses its own button and checks only the terms, never the payment
        // method.
        if(FlyAkeedApp.getInstance()!!.isChangeRequest) {
            if(!isTermsAndConditionChecked) {
                setTermsAndConditionButtonBook()
            } else {
                findViewById<Button>(R.id.btnSubmitChangeRequest).text = getString(R.string.submit_change_request)
                findViewById<Button>(R.id.btnSubmitChangeRequest).background = ContextCompat.getDrawable(this, R.drawable.button_accent)
                findViewById<Button>(R.id.btnSubmitChangeRequest).setOnClickListener{
                    submitChangeRequest()
                }
            }
        } else {
            // Order matters: a missing card comes first, then no payment method at all, then
            // unchecked terms. The card prompt appears only when card payment is chosen, no other
            // method is on, and the wallet can't cover the price.
            if(creditCardSelected == null && isCheckedCreditCardPayment && !isEsalPayment && !isBankTransferPayment && !isCorporatePayment && !isWalletAmountEnoughForTicketPrice) {
                setAddCcinButtonBook()
            } else if(!isCheckedCreditCardPayment && !isUseWalletFirst && !isEsalPayment && !isBankTransferPayment && !isCorporatePayment) {
                setButtonToSelectPaymentMethod()
            } else if(!isTermsAndConditionChecked) {
                setTermsAndConditionButtonBook()
            } else {
                if(isCorporatePayment) findViewById<Button>(R.id.btnBook).text = getString(R.string.submit_booking_request)
                else findViewById<Button>(R.id.btnBook).text = strBook
                findViewById<Button>(R.id.btnBook).setOnClickListener(bookOnClickListener)

                // Unavailable, non-operational or non-bookable flights get a muted background, but
                // the book listener stays attached.
                if(isUnavailableBooking || isNotOperational || isNotBookable) findViewById<Button>(R.id.btnBook).background = ContextCompat.getDrawable(this, R.drawable.button_tertiary)
                else {
                    findViewById<Button>(R.id.btnBook).background = ContextCompat.getDrawable(this, R.drawable.button_accent)
                    if(FlyAkeedApp.getInstance()!!.appColorTheme != AppTheme.FLYAKEED) findViewById<Button>(R.id.btnBook).setBackgroundTint(FlyAkeedApp.getInstance()!!.ninthColor)
                }
            }
        }
    }

//To Set The Book button with its condition if there is no credit card
    private fun setAddCcinButtonBook() {

        val buttonBook: Button = findViewById(R.id.btnBook)
        // Any one of the three flags being true switches the label to please_add_cc2;
        // please_add_cc shows only when all three are false.
        if (!isUnavailableBooking && !isNotOperational && !isNotBookable)
            buttonBook.text = getString(R.string.please_add_cc)
        else
            buttonBook.text = getString(R.string.please_add_cc2)
        buttonBook.background = ContextCompat.getDrawable(this, R.drawable.button_gray)
        // Under the FLYAKEED theme the gray drawable is shown untinted; other themes also tint it
        // with secondary_text. The !! throws if no app instance exists.
        if (FlyAkeedApp.getInstance()!!.appColorTheme != AppTheme.FLYAKEED) {
            val buttonBook: Button = findViewById(R.id.btnBook)
            buttonBook.setBackgroundTint(R.color.secondary_text)
        }
        // Tapping Book here only forwards to the edit-credit-card button's handler, so no booking
        // starts until a card is added.
        buttonBook.setOnClickListener { findViewById<Button>(R.id.btnEditCreditCard).callOnClick() }
    }

//To Set the Book button when the user need to accept the TC
    private fun setTermsAndConditionButtonBook() {
        // Change requests gate btnSubmitChangeRequest instead of btnBook, with the same label,
        // styling and click behaviour.
        if (FlyAkeedApp.getInstance()!!.isChangeRequest) {
            val buttonBook: Button = findViewById(R.id.btnSubmitChangeRequest)
            buttonBook.text = getString(R.string.please_read_tc)
            buttonBook.background = ContextCompat.getDrawable(this, R.drawable.button_gray)
            if (FlyAkeedApp.getInstance()!!.appColorTheme != AppTheme.FLYAKEED) {
                val buttonBook: Button = findViewById(R.id.btnSubmitChangeRequest)
                buttonBook.setBackgroundTint(R.color.secondary_text)
            }
            // Tapping moves focus to the terms card rather than submitting.
            buttonBook.setOnClickListener {
                val cardViewTermsAndConditions: CardView = findViewById(R.id.cardTermsAndCond)
                cardViewTermsAndConditions.requestFocus() }
        }
        else {
            val buttonBook: Button = findViewById(R.id.btnBook)
            buttonBook.text = getString(R.string.please_read_tc)
            buttonBook.background = ContextCompat.getDrawable(this, R.drawable.button_gray)
            if (FlyAkeedApp.getInstance()!!.appColorTheme != AppTheme.FLYAKEED) {
                val buttonBook: Button = findViewById(R.id.btnBook)
                buttonBook.setBackgroundTint(R.color.secondary_text)
            }
            buttonBook.setOnClickListener {
                val cardViewTermsAndConditions: CardView = findViewById(R.id.cardTermsAndCond)
                cardViewTermsAndConditions.requestFocus() }
        }
    }

    /**
     * A method to display total price summary for all fees
     *
     * Screen state decides which rows of the fare breakdown sheet appear, how they are labelled and
     * which promo is shown.
     */
    fun displayTotalSummary(
        baseFare: String,
        taxAmount: String,
        serviceFees: String,
        totalAmt: String
    ) {

        val mBottomSheetDialog = BottomSheetDialog(this@BookingSummaryActivity)
        val mBottomSheetView: View =
            layoutInflater.inflate(R.layout.bottom_flight_total_summary, null)
        mBottomSheetDialog.setContentView(mBottomSheetView)

        val tlFeesTable = mBottomSheetView.findViewById<TableLayout>(R.id.tlFeesTable)
        val mTvwTripTotal = mBottomSheetView.findViewById<TextView>(R.id.tvwTripTotal)
        val mTvwTripTotalText = mBottomSheetView.findViewById<TextView>(R.id.tvwTripTotalText)
        val mBtnDoneSummary = mBottomSheetView.findViewById<Button>(R.id.btnDoneSummary)

        mTvwTripTotal.text = totalAmt

        // Set click listener for the "Done" button that closes the fare breakdown dialog
        mBtnDoneSummary.setOnClickListener { mBottomSheetDialog.dismiss() }

        // Change total label if it's a round trip
        if (isRoundTrip) {
            mTvwTripTotalText.text = getString(R.string.roundtrip_total)
        }

        // Remove views inside the table if there is any
        tlFeesTable.removeAllViews()

        // Infants count towards the plural check, so one adult with one infant gives 2 and the
        // plural label.
        val mnPax = nAdults + nChildren + nInfants
        // Add views to display fees info

        // 1. Base Fare Amount
        val llBaseFares: RelativeLayout = LayoutInflater.from(this@BookingSummaryActivity)
            .inflate(R.layout.bottom_flight_fee_layout_row, null) as RelativeLayout
        val tvwFeeLabel1: TextView = llBaseFares.findViewById(R.id.tvwFeeLabel)
        val tvwFeeAmount1: TextView = llBaseFares.findViewById(R.id.tvwFeeAmount)
        tvwFeeLabel1.text =
            getString(R.string.ticket_price) + " (" + strPassengers + ")"
        // Any count above one switches the singular label to the plural one.
        if (mnPax > 1) {
            tvwFeeLabel1.text =
                getString(R.string.tickets_price) + "(" + strPassengers + ")"
        }
        tvwFeeAmount1.text = baseFare

        // 2. Taxes Amount
        val llTaxFees: RelativeLayout = LayoutInflater.from(this@BookingSummaryActivity)
            .inflate(R.layout.bottom_flight_fee_layout_row, null) as RelativeLayout
        val tvwFeeLabel2: TextView = llTaxFees.findViewById(R.id.tvwFeeLabel)
        val tvwFeeAmount2: TextView = llTaxFees.findViewById(R.id.tvwFeeAmount)
        tvwFeeLabel2.text = getString(R.string.taxes)
        // Domestic flights label the tax row as VAT; the amount stays taxAmount either way.
        if (isDomesticFlight) {
            tvwFeeLabel2.text = getString(R.string.vat)
        }
        tvwFeeAmount2.text = taxAmount

        // 3. Service Fee
        val llServiceFees: RelativeLayout = LayoutInflater.from(this@BookingSummaryActivity)
            .inflate(R.layout.bottom_flight_fee_layout_row, null) as RelativeLayout
        val tvwFeeLabel3: TextView = llServiceFees.findViewById(R.id.tvwFeeLabel)
        val tvwFeeAmount3: TextView = llServiceFees.findViewById(R.id.tvwFeeAmount)
        tvwFeeLabel3.text = getString(R.string.service_fee)
        tvwFeeAmount3.text = serviceFees

        // 4. Voucher Discount
        val llVoucherDiscount: RelativeLayout = LayoutInflater.from(this@BookingSummaryActivity)
            .inflate(R.layout.bottom_flight_fee_layout_row, null) as RelativeLayout
        val tvwFeeLabel4: TextView = llVoucherDiscount.findViewById(R.id.tvwFeeLabel)
        val tvwFeeAmount4: TextView = llVoucherDiscount.findViewById(R.id.tvwFeeAmount)
        tvwFeeLabel4.text = getString(R.string.voucher_discount)

        //  5. Promotion Discount
        val llWalletDiscount: RelativeLayout = LayoutInflater.from(this@BookingSummaryActivity)
            .inflate(R.layout.bottom_flight_fee_layout_row, null) as RelativeLayout
        val tvwFeeLabel5: TextView = llWalletDiscount.findViewById(R.id.tvwFeeLabel)
        val tvwFeeAmount5: TextView = llWalletDiscount.findViewById(R.id.tvwFeeAmount)
        tvwFeeLabel5.text = getString(R.string.promotion_discount)

        // 6. Booking Fee
        val llBookingFees: RelativeLayout = LayoutInflater.from(this@BookingSummaryActivity)
            .inflate(R.layout.bottom_flight_fee_layout_row, null) as RelativeLayout
        val tvwFeeLabel6: TextView = llBookingFees.findViewById(R.id.tvwFeeLabel)
        val tvwFeeAmount6: TextView = llBookingFees.findViewById(R.id.tvwFeeAmount)
        tvwFeeLabel6.text = getString(R.string.booking_fees)
        tvwFeeAmount6.text = "0 " + strCurrency

        // Rows appear in insertion order: base fare, taxes and service fee always, then voucher
        // and promo only when they apply.
        tlFeesTable.addView(llBaseFares)
        tlFeesTable.addView(llTaxFees)
        tlFeesTable.addView(llServiceFees)

        // Only the voucher lowers the shown total. For example, dGrandPrice 1000.0 and discount
        // 150.0 show 850.0 before formatting.
        if (isVoucherValid && checkVoucherResponse != null) {
            val discount = checkVoucherResponse!!.data.data.discount
            tvwFeeAmount4.text = "- " + toPriceFormat(discount) + " " + strCurrency
            tlFeesTable.addView(llVoucherDiscount)

            mTvwTripTotal.text = (toPriceFormat(dGrandPrice - checkVoucherResponse!!.data.data.discount)) + " " + strCurrency
        }

        // Promo related layout
        if ((recommendationResponse?.data?.promo?.hasAvailablePromo() == true)) {

            // Wallet discount that the other promos have to beat
            var dFinalSelectedDiscount = 0.0
            val available_promo =
                recommendationResponse?.data?.promo?.available_promo
            var bPromoSelected = false

            // Promo Discount
            if (available_promo?.WALLET != null && this.isUseWalletFirst && !available_promo.WALLET.isEmpty()) {
                // A null entry or a null amount falls back to 0.0. The wallet row is still shown
                // in that case, with a zero amount.
                dFinalSelectedDiscount = available_promo.WALLET.first()?.discountAmount ?: 0.0
                val total = "- " + toPriceFormat(dFinalSelectedDiscount) + " " + strCurrency
                // Each selected source appends its own suffix to whatever label text is already
                // there.
                tvwFeeLabel5.text = (tvwFeeLabel5.text.toString() + " (" + "wallet" + ")")
                tvwFeeAmount5.text = total
                bPromoSelected = true
            }

            // Card promos need both the card payment flag and a selected card. Their brand decides
            // which list is read.
            if (this.isCheckedCreditCardPayment && creditCardSelected != null) {

                when (creditCardSelected?.cardType) {
                    Enums.CreditCardBrand.VISA -> {
                        if (available_promo?.VISA != null) {
                            if (!available_promo.VISA.isEmpty()) {
                                // Use the first promo if it beats the current discount
                                val visaPromo = available_promo.VISA.first()?.discountAmount ?: 0.0
                                val visaTotal =
                                    "- " + toPriceFormat(visaPromo) + " " + strCurrency

                                // The comparison is strict, so on a tie the wallet promo keeps its
                                // amount. A fallback of 0.0 can never win here.
                                if (visaPromo > dFinalSelectedDiscount) {
                                    tvwFeeAmount5.text = visaTotal
                                    tvwFeeLabel5.text =
                                        (tvwFeeLabel5.text.toString() + " (" + "visa" + ")")
                                    bPromoSelected = true
                                }
                            }
                        }
                    }

                    Enums.CreditCardBrand.MASTERCARD -> {
                        if (available_promo?.MASTERCARD != null) {
                            if (!available_promo.MASTERCARD.isEmpty()) {
                                // Use the first promo if it beats the current discount
                                val mastercardPromo =
                                    available_promo.MASTERCARD.first()?.discountAmount ?: 0.0
                                val mastercardTotal =
                                    "- " + toPriceFormat(mastercardPromo) + " " + strCurrency

                                if (mastercardPromo > dFinalSelectedDiscount) {
                                    tvwFeeAmount5.text = mastercardTotal
                                    tvwFeeLabel5.text =
                                        (tvwFeeLabel5.text.toString() + " (" + "mastercard" + ")")
                                    bPromoSelected = true
                                }
                            }
                        }
                    }

                    Enums.CreditCardBrand.MADA -> {
                        if (available_promo?.MADA != null) {
                            if (!available_promo.MADA.isEmpty()) {
                                // Use the first promo if it beats the current discount
                                val madaPromo =
                                    available_promo.MADA.first()?.discountAmount ?: 0.0
                                val madaTotal =
                                    "- " + toPriceFormat(madaPromo) + " " + strCurrency

                                if (madaPromo > dFinalSelectedDiscount) {
                                    tvwFeeAmount5.text = madaTotal
                                    tvwFeeLabel5.text =
                                        (tvwFeeLabel5.text.toString() + " (" + "mada" + ")")
                                    bPromoSelected = true
                                }
                            }
                        }
                    }

                    Enums.CreditCardBrand.AMEX -> {
                        if (available_promo?.AMEX != null) {
                            if (!available_promo.AMEX.isEmpty()) {
                                // Use the first promo if it beats the current discount
                                val amexPromo = available_promo.AMEX.first()?.discountAmount ?: 0.0
                                val amexTotal = "- " + toPriceFormat(amexPromo) + " " + strCurrency

                                if (amexPromo > dFinalSelectedDiscount) {
                                    tvwFeeAmount5.text = amexTotal
                                    tvwFeeLabel5.text =
                                        (tvwFeeLabel5.text.toString() + " (" + "amex" + ")")
                                    bPromoSelected = true
                                }
                            }
                        }
                    }

                    else -> {}
                }

            }

            // The SADAD promo only applies when isEsalPayment is set.
            if (available_promo?.SADAD != null && this.isEsalPayment) {
                if (!available_promo.SADAD.isEmpty()) {
                    // Use the first promo if it beats the current discount
                    val sadadPromo = available_promo.SADAD.first()?.discountAmount ?: 0.0
                    val sadadTotal = "- " + toPriceFormat(sadadPromo) + " " + strCurrency

                    if (sadadPromo > dFinalSelectedDiscount) {
                        tvwFeeAmount5.text = sadadTotal
                        tvwFeeLabel5.text = (tvwFeeLabel5.text.toString() + " (" + "sadad" + ")")
                        bPromoSelected = true
                    }
                }
            }

            // The bank promo only applies when isBankTransferPayment is set.
            if (available_promo?.BANK != null && this.isBankTransferPayment) {
                if (!available_promo.BANK.isEmpty()) {
                    // Use the first promo if it beats the current discount
                    val bankPromo = available_promo.BANK.first()?.discountAmount ?: 0.0
                    val bankTotal = "- " + toPriceFormat(bankPromo) + " " + strCurrency

                    if (bankPromo > dFinalSelectedDiscount) {
                        tvwFeeAmount5.text = bankTotal
                        tvwFeeLabel5.text = (tvwFeeLabel5.text.toString() + " (" + "bank" + ")")
                        bPromoSelected = true
                    }
                }
            }

            // The promo row is added only if some source was selected. It changes the breakdown
            // but not the shown total.
            if (bPromoSelected) {
                tlFeesTable.addView(llWalletDiscount)
            }
        }

        // Open the bottom sheet fully expanded
        mBottomSheetDialog.setOnShowListener { dialogInterface ->
            val bottomSheet = (dialogInterface as BottomSheetDialog)
                .findViewById<FrameLayout>(com.syribex.wcflyakeed.R.id.design_bottom_sheet)
            // The sheet container is looked up only once the dialog is showing. Without forcing
            // STATE_EXPANDED, tall content could open partly collapsed. If the container is not
            // found, the default state is kept.
            if (bottomSheet != null) {
                BottomSheetBehavior.from(bottomSheet).state = BottomSheetBehavior.STATE_EXPANDED
            }
        }

        // Show the bottom sheet dialog
        mBottomSheetDialog.show()

    }

    /**
     * display total summary dialog
     */
    internal fun displayUnavailableTotalSummary() {

        val context = this

        val dialog = BottomSheetDialog(context)
        val inflater = layoutInflater
        val view = inflater.inflate(R.layout.bottom_flight_total_summary, null)
        dialog.setContentView(view)

        val tblLayout1 = view.findViewById(R.id.tblLayout1) as TableLayout

        val tvwTripTotal = view.findViewById(R.id.tvwTripTotal) as TextView
        val tvwTripTotalLabel = view.findViewById(R.id.tvwTripTotalLabel) as TextView
        val vwLine1 = view.findViewById(R.id.vwLine1) as View
        // The trip total, its label and the line under it are hidden in this summary.
        tvwTripTotal.visibility = View.GONE
        tvwTripTotalLabel.visibility = View.GONE
        vwLine1.visibility = View.GONE

        val btnDoneSummary = view.findViewById(R.id.btnDoneSummary) as Button
        btnDoneSummary.setOnClickListener(DoneSummaryClickListener(dialog))

        // Rows are cleared first so reused table content is not duplicated.
        tblLayout1.removeAllViews()

        // tickets
        val frmTicketsAdult = LayoutInflater.from(context).inflate(R.layout.bottom_flight_fee_layout_row, null) as RelativeLayout
        val tvwFeeLabel1 = frmTicketsAdult.findViewById(R.id.tvwFeeLabel) as TextView
        val tvwFeeAmount1 = frmTicketsAdult.findViewById(R.id.tvwFeeAmount) as TextView
        // Every passenger, infants included, is charged the maximum price per ticket, e.g. 2
        // adults + 1 child + 0 infants at 500.0 gives 1500.0.
        val dTotalTickets = (this.nAdults + this.nChildren + this.nInfants) * this.dMaxPricePerTicket
        tvwFeeLabel1.text = getString(R.string.ticket) + " (" + findViewById<TextView>(R.id.tvwPassengerQty).text + ")"

        // A max price of zero or less shows the "any price" text instead of a total.
        // currencySelected must be non-null whenever the price is positive, and always at the
        // confirmation-fee line.
        val ticket_total_str = if (this.dMaxPricePerTicket > 0 ) {
            dTotalTickets.toPriceFormat() + " " + currencySelected!!.getCodeTranslated(context)
        } else {
            getString(R.string.any_price)
        }

        tvwFeeAmount1.text = ticket_total_str


        // confirmation fee
        val frmTicketConfirmationFee = LayoutInflater.from(context).inflate(R.layout.bottom_flight_fee_layout_row, null) as RelativeLayout
        val tvwFeeLabel2 = frmTicketConfirmationFee.findViewById(R.id.tvwFeeLabel) as TextView
        val tvwFeeAmount2 = frmTicketConfirmationFee.findViewById(R.id.tvwFeeAmount) as TextView
        tvwFeeLabel2.text = getString(R.string.confirmation_fee)

        var booking_fee_str =  nBookingFee.toPriceFormat() + " " + currencySelected!!.getCodeTranslated(context)

        // Miles-first changes only the unit label; the amount shown is still nBookingFee.
        if(this.bookingFeeResponse?.getData()?.isUseMilesFirst() == true){
            booking_fee_str =  nBookingFee.toPriceFormat() + " " + getString(R.string.miles)
        }

        tvwFeeAmount2.text = booking_fee_str


        // voucher discount
        val frmVoucherFee = LayoutInflater.from(context).inflate(R.layout.bottom_flight_fee_layout_row, null) as RelativeLayout
        val tvwFeeLabel3 = frmVoucherFee.findViewById(R.id.tvwFeeLabel) as TextView
        val tvwFeeAmount3 = frmVoucherFee.findViewById(R.id.tvwFeeAmount) as TextView
        tvwFeeLabel3.text = getString(R.string.voucher_discount)

        // promo discount
        val frmPromoFee = LayoutInflater.from(context).inflate(R.layout.bottom_flight_fee_layout_row, null) as RelativeLayout
        val tvwFeeLabel4 = frmPromoFee.findViewById(R.id.tvwFeeLabel) as TextView
        val tvwFeeAmount4 = frmPromoFee.findViewById(R.id.tvwFeeAmount) as TextView
        tvwFeeLabel4.text = getString(R.string.promotion_discount)

        // booking fee
        val frmBookingFee = LayoutInflater.from(context).inflate(R.layout.bottom_flight_fee_layout_row, null) as RelativeLayout
        val tvwFeeLabel5 = frmBookingFee.findViewById(R.id.tvwFeeLabel) as TextView
        val tvwFeeAmount5 = frmBookingFee.findViewById(R.id.tvwFeeAmount) as TextView
        tvwFeeLabel5.text = getString(R.string.booking_fees)
        tvwFeeAmount5.text = "0 " + FlyAkeedApp.getInstance()?.getDefaultCurrency()?.getCodeTranslated(context)


        // add all rows
        tblLayout1.addView(frmTicketsAdult)
        tblLayout1.addView(frmTicketConfirmationFee)
        // The voucher row is added only when the voucher is both valid and loaded.
        if(isVoucherValid && this.voucherInfo != null){

            // By default the raw discount is shown in the default currency without a minus sign.
            // FIXED vouchers show "- amount" in the voucher's own currency, with a missing amount
            // shown as 0.
            var voucher_discount_str = this.voucherInfo?.getDiscount().toString() + " " + FlyAkeedApp.getInstance()!!.getDefaultCurrency()!!.getCodeTranslated(context)

            if(this.voucherInfo?.getVoucher_info()?.getDiscount_type() == "FIXED"){
                val discount_amt = this.voucherInfo?.getDiscount_info()?.getDiscountAmount() ?: 0.0
                voucher_discount_str = "- " + discount_amt.toPriceFormat() + " " + this.voucherInfo?.getVoucher_info()?.getCurrency(context)
            }

            tvwFeeAmount3.text = voucher_discount_str
            tblLayout1.addView(frmVoucherFee)
        }


        dialog.setOnShowListener(SummaryShowListener())
        dialog.show()

    }

    private fun finishOutboundActivity(){
        // ask the outbound flight screen to close
        var str = getString(R.string.RECEIVER_FINISH_OUTBOUND)
        val intent = Intent(str)
        sendBroadcast(intent)
    }

    private fun finishInboundActivity(){
        // ask the inbound flight screen to close
        var str = getString(R.string.RECEIVER_FINISH_INBOUND)
        val intent = Intent(str)
        sendBroadcast(intent)
    }

    internal fun restartDepartureFlightSelection(){
        // gracefully end this activity..
        sendBroadcast(Intent(getString(R.string.RECEIVER_FINISH_SELECT_PASSENGERS)))
        this.finishOutboundActivity()
        this.finish()
    }

    internal fun restartFlightSearch(){
        // gracefully end this activity..
        sendBroadcast(Intent(getString(R.string.RECEIVER_FINISH_SELECT_PASSENGERS)))
        this.finishInboundActivity()
        this.finishOutboundActivity()
        this.finish()
    }

    /**
     * handle final checks, then proceed to booking..
     */
    private fun bookFlight(){

        // A missing card blocks booking only when card payment is chosen and the wallet cannot
        // cover the ticket price; the message then differs between normal and unavailable,
        // not-operational or not-bookable bookings.
        if(creditCardSelected == null && this.isCheckedCreditCardPayment && !this.isWalletAmountEnoughForTicketPrice){

            if(!this.isUnavailableBooking && !this.isNotOperational && !this.isNotBookable) {
                SystemLib.showSnackBarError(findViewById<LinearLayout>(R.id.activity_booking_summary), getString(R.string.please_add_cc), Snackbar.LENGTH_LONG)
            }else{
                SystemLib.showSnackBarError(findViewById<LinearLayout>(R.id.activity_booking_summary), getString(R.string.please_add_cc2), Snackbar.LENGTH_LONG)
            }

            focusOnView(findViewById<CardView>(R.id.cardPaymentMethod))
            return
        }

        // The checks run in a fixed order (card present, terms, payment mode, policy), and the
        // first one that fails shows its error, scrolls to its card and stops.
        if(!isTermsAndConditionChecked){
            SystemLib.showSnackBarError(findViewById<LinearLayout>(R.id.activity_booking_summary), getString(R.string.please_read_tc), Snackbar.LENGTH_LONG)
            focusOnView(findViewById<CardView>(R.id.cardTermsAndCond))
            return
        }

        // Normal bookings accept a sufficient wallet or bank transfer as the payment mode; the
        // other branch drops both and accepts the wallet-first flag instead.
        if (!this.isUnavailableBooking && !this.isNotOperational && !this.isNotBookable){
            if(!isCheckedCreditCardPayment && !isEsalPayment && !isWalletAmountEnoughForTicketPrice && !isBankTransferPayment && !this.isCorporatePayment){
                SystemLib.showSnackBarError(findViewById<LinearLayout>(R.id.activity_booking_summary), getString(R.string.please_select_mode_of_payment), Snackbar.LENGTH_LONG)
                focusOnView(findViewById<CardView>(R.id.cardPaymentMethod))
                return
            }
        }else if(!isCheckedCreditCardPayment && !isEsalPayment && !this.isCorporatePayment && !this.isUseWalletFirst){
            SystemLib.showSnackBarError(findViewById<LinearLayout>(R.id.activity_booking_summary), getString(R.string.please_select_mode_of_payment), Snackbar.LENGTH_LONG)
            focusOnView(findViewById<CardView>(R.id.cardPaymentMethod))
            return
        }

        //for each booking request, always check policy
        if(this.policy_set_restriction && !this.booking_request_policy_passed){
            this.displayRequestBalanceDialog()
            return
        }

        // This branch always returns, so unavailable, not-operational or not-bookable bookings
        // never reach the payment routing below.
        if(this.isUnavailableBooking || this.isNotOperational || this.isNotBookable){

            //check cvc
            cvc = findViewById<EditText>(R.id.txtCvc).text.toString().trim { it <= ' ' }
            // Corporate, wallet and e-sal-without-card payments skip the CVC check and pass
            // whatever was typed.
            if(this.isCorporatePayment || this.isWalletAmountEnoughForTicketPrice || this.isUseWalletFirst ||
                (isEsalPayment && !isCheckedCreditCardPayment )) {
                this.startBookingFlight(cvc, "")
            }else if(isCheckedCreditCardPayment && checkCvvIfValid(cvc)) {

                // Cards that are neither verified nor Mada go through the verify dialog instead of
                // booking directly.
                if (creditCardSelected?.isVerified() == true || creditCardSelected?.isMadaCard() == true) {
                    this.startBookingFlight(cvc, "")
                } else {
                    this.displayDeductToVerifyDialog()
                }

            }

            return
        }

        // E-sal takes priority over bank transfer and card; wallet-first books without a card only
        // when the balance is enough.
        if (isEsalPayment || (this.isUseWalletFirst && this.isWalletAmountEnoughForTicketPrice) || this.isCorporatePayment){
            this.startBookingFlight("", "")

        } else if (isBankTransferPayment) {
            // Bank transfer requires bankSelected to be set; a null bank throws here.
            val bankID = this.bankSelected?.getBank_id()!!
            this.startBookingFlight("", bankID)

        } else if (isCheckedCreditCardPayment){
            //check cvc
            cvc = findViewById<EditText>(R.id.txtCvc)!!.text.toString().trim { it <= ' ' }
            if(checkCvvIfValid(cvc)) {
                this.startBookingFlight(cvc, "")
            }

        }

    }

    /**
     * final stage to check if cvv is valid or not..
     */
    private fun checkCvvIfValid(cvc: String):Boolean {

        var isValid = false
        var strError = getString(R.string.invalid_cvc)

        val tlCvc = findViewById<TextInputLayout>(R.id.tlCvc)!!
        // Any earlier error on the field is cleared first, so a valid entry removes a stale
        // message.
        tlCvc.isErrorEnabled = false
        tlCvc.error = null

        // An empty CVC fails with the generic invalid message, and fewer than 3 characters fails
        // with the length message. Any 3 or more characters pass, with no upper limit or digit
        // check.
        if(!TextUtils.isEmpty(cvc)){
            if(cvc.length < 3) {
                strError = getString(R.string.cvv_must_be_3)
                isValid = false

            }else{
                isValid = true
            }
        }

        if (!isValid){
            tlCvc.isErrorEnabled = true
            tlCvc.error = strError
            SystemLib.showSnackBarError(findViewById<LinearLayout>(R.id.activity_booking_summary), strError, Snackbar.LENGTH_SHORT)
            focusOnView(findViewById<CardView>(R.id.cardPaymentMethod))
        }

        return isValid
    }

    /**
     * display confirmation dialog for verify card without cvv
     */
    @SuppressLint("InflateParams")
    private fun displayDeductToVerifyDialog() {

        val context = this
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_verifycard_without_cvc_layout, null)
        val btnNegative = view.findViewById(R.id.btnNegative) as Button
        val btnPositive = view.findViewById(R.id.btnPositive) as Button

        val dialogBuilder = AlertDialog.Builder(context)
        dialogBuilder.setView(view)
        dialogBuilder.setCancelable(false)

        val alertDialog = dialogBuilder.show()

        btnPositive.setOnClickListener {
            alertDialog.dismiss()
            // Verification is skipped when no CVC was entered.
            if(cvc != "") this.cardVerify(cvc)
        }

        btnNegative.setOnClickListener(DeductVerifyCancelListener(alertDialog))

    }

    /**
     * expands the total summary bottom sheet once it is shown.
     */
    inner class SummaryShowListener : DialogInterface.OnShowListener {
        override fun onShow(dialog: DialogInterface) {

            val d = dialog as BottomSheetDialog
            // If the sheet container is not found, the sheet is left at its default state.
            val bottomSheet = d.findViewById<View>(R.id.design_bottom_sheet) ?: return

            val behavior = BottomSheetBehavior.from(bottomSheet)
            // The 360 ms wait on the main thread lets the sheet lay out, so its measured height
            // can be pinned before it is forced fully expanded.
            GlobalScope.launch(Dispatchers.Main) {
                delay(360)
                val layoutParameters = bottomSheet.layoutParams
                layoutParameters.height = bottomSheet.height
                bottomSheet.layoutParams = layoutParameters
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
    }

    /**
     * closes the total summary bottom sheet.
     */
    inner class DoneSummaryClickListener(private val dialog: BottomSheetDialog) : View.OnClickListener{
        override fun onClick(v: View) {
            // The dialog is dismissed and then cancelled, so both dismiss and cancel listeners can
            // fire.
            dialog.dismiss()
            dialog.cancel()
        }
    }

    inner class DeductVerifyCancelListener(private val dialog:AlertDialog) : View.OnClickListener{
        override fun onClick(view: View) {
            dialog.dismiss()
        }
    }

    // Card verification flow and voucher discount handling.

    // verifies the selected credit card with the given cvc before booking
    private fun cardVerify(cvc: String) {
        val strLoadingMessage = getString(R.string.verifying_credit_card)
        showLoadingView(strLoadingMessage)

        val instance = FlyAkeedApp.getInstance()
        val retrofit = instance?.api
        // Precondition: loggedUser and creditCardSelected must be set, or the !! throws. With no
        // app instance or api, no request is sent.
        val verifyCallBack = if (instance == null || retrofit == null) null
        else retrofit.verifyCreditCard2(loggedUser!!.token, creditCardSelected!!.credit_cardid, cvc)

        verifyCallBack?.enqueue(object : Callback<VerifyCreditCardResponse> {

            override fun onResponse(
                call: Call<VerifyCreditCardResponse>,
                response: Response<VerifyCreditCardResponse>
            ) {
                val verifyCreditCardResponse = response.body()
                if (response.isSuccessful && verifyCreditCardResponse != null) {
                    // Check 3D Secure first, so a card still waiting for it is never booked
                    // directly. If none of the three cases match, only the loading view is hidden.
                    val verifyCreditCardData =
                        verifyCreditCardResponse.data
                    // check if card needs 3D secure
                    if (verifyCreditCardData != null && verifyCreditCardData.is_3d == 1 && verifyCreditCardResponse
                            .data?.isWaiting == true
                    ) {
                        // card requires 3D secure, so start the 3D secure page
                        // with its 3ds_url and payment_id
                        val intent = Intent(this@BookingSummaryActivity, CreditCardSecureOrSadadPaymentActivity::class.java)
                        intent.putExtra(_3D_SECURE, verifyCreditCardResponse.data?._3ds_url)
                        intent.putExtra(_3D_SECURE_PAYMENT_ID, verifyCreditCardResponse.data?.payment_id)
                        // The 3D Secure result comes back to onActivityResult under
                        // REQUEST_3D_SECURE_1_SAR. The loading view is still hidden below right
                        // after this launch.
                        startActivityForResult(intent, REQUEST_3D_SECURE_1_SAR)
                    } else if (verifyCreditCardData != null && verifyCreditCardData.isSuccess) {
                        // card verified
                        startBookingFlight(cvc, "")
                    } else if (verifyCreditCardData != null && verifyCreditCardData.isPaymentError) {
                        // show card verification error
                        SystemLib.showSnackBarError(
                            findViewById<LinearLayout>(R.id.activity_booking_summary),
                            getString(R.string.cant_verify_credit_card), 0
                        )
                    }
                } else {
                    try {
                        // Reading errorBody() can throw IOException, which falls back to the
                        // unstable connection message.
                        val strMsg = SystemLib.generateErrorMessage(response.errorBody()?.string(), getString(R.string.unable_to_verify), getString(R.string.unable_to_process_request), "BookingSummaryActivity")
                        SystemLib.showSnackBarError(
                            findViewById<LinearLayout>(R.id.activity_booking_summary),
                            strMsg,
                            0
                        )
                    } catch (e: IOException) {
                        e.printStackTrace()
                        SystemLib.showSnackBarError(
                            findViewById<LinearLayout>(R.id.activity_booking_summary),
                            getString(R.string.unstable_conn),
                            0
                        )
                    }
                }
                // Runs for every onResponse outcome, so each branch above leaves the loading state
                // to this line.
                hideLoadingView()
            }

            override fun onFailure(call: Call<VerifyCreditCardResponse>, t: Throwable) {
                hideLoadingView()
                val strMsg = SystemLib.generateFailureErrorMessage(t, getString(R.string.unstable_conn), getString(R.string.unable_to_process_request), "BookingSummaryActivity")
                SystemLib.showSnackBarError(
                    findViewById<LinearLayout>(R.id.activity_booking_summary),
                    strMsg,
                    0
                )
            }
        })
    }

    // check if voucher exists and is still valid, show its discount
    // => get total price after discount
    internal fun getVoucherDiscount() {

        // Clear any earlier result first, so an old discount is not shown while a new code is
        // checked.
        this.findViewById<ProgressBar>(R.id.progressVoucher).visibility = View.VISIBLE
        this.findViewById<TextView>(R.id.tvwVoucherDiscount).visibility = View.GONE
        isVoucherValid = false
        this.findViewById<TextInputLayout>(R.id.tlVoucherCode).isErrorEnabled = false
        this.findViewById<TextInputLayout>(R.id.tlVoucherCode).error = null
        // reset the total price
        if (dGrandPrice > 0) this.findViewById<TextView>(R.id.tvwTotalPrice).text = strGrandTotalPrice
        // Uppercasing with Locale.ENGLISH keeps the code the same whatever the device locale's
        // case rules are.
        val strVoucherCode = this.findViewById<EditText>(R.id.txtVoucherCode).text.toString().uppercase(
            Locale.ENGLISH)

        val sessionId = FlyAkeedApp.getInstance()?.sessionId

        // An empty code sends no request and only clears the voucher UI.
        if (!TextUtils.isEmpty(strVoucherCode)) {
            // Guests send a null token. sessionId may also be null.
            FlyAkeedApp.getInstance()!!.api.getVoucherDiscount(if (loggedUser != null) loggedUser!!.token else null, strVoucherCode, sessionId).enqueue(object : Callback<CheckVoucherResponse> {
                override fun onResponse(call: Call<CheckVoucherResponse>, response: Response<CheckVoucherResponse>) {
                    // This is null when the call is not successful. It is only dereferenced on the
                    // success path.
                    checkVoucherResponse = response.body()
                    this@BookingSummaryActivity.findViewById<EditText>(R.id.txtVoucherCode).setError(null)
                    if (response.isSuccessful) {
                        this@BookingSummaryActivity.findViewById<TextInputLayout>(R.id.tlVoucherCode).setError(null)
                        this@BookingSummaryActivity.findViewById<TextView>(R.id.tvwVoucherDiscount).visibility = View.VISIBLE
                        // show the voucher discount
                        val strVoucherDiscount = checkVoucherResponse!!.data.data.discount.toPriceFormat()
                        // For a discount of 150, this gives "- " plus the formatted 150, a space
                        // and the translated currency code.
                        val voucherText = buildString {
                            append("- ")
                            append(strVoucherDiscount)
                            append(" ")
                            append(FlyAkeedApp.getInstance()!!.defaultCurrency!!.getCodeTranslated(this@BookingSummaryActivity))
                        }
                        this@BookingSummaryActivity.findViewById<TextView>(R.id.tvwVoucherDiscount).text = voucherText
                        // Set even when a booking flag below skips the discounted total.
                        isVoucherValid = true

                        // calculate grand total price with discount applied
                        if (!isUnavailableBooking && !isNotBookable && !isNotOperational) {
                            // dGrandPrice stays the undiscounted base, so checking another voucher
                            // subtracts from the original price and does not stack. For example,
                            // 1200.0 - 150.0 gives 1050.0.
                            val dGrandTotalPrice = dGrandPrice - checkVoucherResponse!!.data.data.discount
                            // strGrandTotalPrice now holds the discounted price.
                            // removeVoucherDiscountAndResetTotalPrice rebuilds it from
                            // dGrandPrice.
                            strGrandTotalPrice = dGrandTotalPrice.toPriceFormat()
                            this@BookingSummaryActivity.findViewById<TextView>(R.id.tvwTotalPrice).text = strGrandTotalPrice
                            // change text of book button
                            strBook = this@BookingSummaryActivity.getString(
                                R.string.book,
                                "$strGrandTotalPrice $strCurrency"
                            )
                            // show or hide pay book button
                            validateBookAndPayButton()
                        }
                    } else {
                        // This default message stays when the error body is missing or lacks a
                        // data.message string.
                        var strError: String? = this@BookingSummaryActivity.getString(R.string.invalid_voucher_code)
                        var strErrorBody: String? = null
                        try {
                            strErrorBody = response.errorBody()?.string()
                            val checkVoucherResponse = JSONObject(strErrorBody)
                            strError = checkVoucherResponse.getJSONObject("data").getString("message")

                            Log.e("BookingSummaryActivity", "onResponse: $strErrorBody")
                        } catch (e: Exception) {
                            e.printStackTrace()
                            if (strError == null) strError = this@BookingSummaryActivity.getString(R.string.invalid_voucher_code)
                        }
                        this@BookingSummaryActivity.findViewById<TextInputLayout>(R.id.tlVoucherCode).isErrorEnabled = true
                        this@BookingSummaryActivity.findViewById<TextInputLayout>(R.id.tlVoucherCode).error = strError

                        // after failure, reset the total price and booking button
                        removeVoucherDiscountAndResetTotalPrice()
                    }
                    // Hides the spinner on both response paths. onFailure hides it itself.
                    this@BookingSummaryActivity.findViewById<ProgressBar>(R.id.progressVoucher).visibility = View.GONE

                }

                override fun onFailure(call: Call<CheckVoucherResponse>, t: Throwable) {
                    Log.e("BookingSummaryActivity", "onFailure: ", t)
                    t.printStackTrace()
                    this@BookingSummaryActivity.findViewById<ProgressBar>(R.id.progressVoucher).visibility = View.GONE
                    this@BookingSummaryActivity.findViewById<TextInputLayout>(R.id.tlVoucherCode).isErrorEnabled = true
                    this@BookingSummaryActivity.findViewById<TextInputLayout>(R.id.tlVoucherCode).error = this@BookingSummaryActivity.getString(R.string.invalid_voucher_code)

                    // after failure, reset the total price and booking button
                    removeVoucherDiscountAndResetTotalPrice()
                }
            })
        } else {
            this.findViewById<ProgressBar>(R.id.progressVoucher).visibility = View.GONE
            this.findViewById<TextView>(R.id.tvwVoucherDiscount).visibility = View.GONE
            this.findViewById<TextInputLayout>(R.id.tlVoucherCode).isErrorEnabled = false
            this.findViewById<TextInputLayout>(R.id.tlVoucherCode).error = null
        }
    }

    /**
     * Drops the discount and rebuilds the total and book button from the undiscounted dGrandPrice.
     */
    internal fun removeVoucherDiscountAndResetTotalPrice() {
        this.isVoucherValid = false
        this.findViewById<TextView>(R.id.tvwVoucherDiscount).visibility = View.GONE
        strGrandTotalPrice = dGrandPrice.toPriceFormat()

        if (dGrandPrice > 0) {
            // set total price and book button without discount applied
            this.findViewById<TextView>(R.id.tvwTotalPrice).text = strGrandTotalPrice
            // change text of book button
            strBook = this.getString(
                R.string.book,
                "$strGrandTotalPrice $strCurrency"
            )
            validateBookAndPayButton()
        } else if (isUnavailableBooking || isNotBookable || isNotOperational) {
            // With no price and a booking flag set, a zero max ticket price shows the "any price"
            // label with no currency.
            if (dMaxPricePerTicket == 0.0) {
                this.findViewById<TextView>(R.id.tvwTotalPrice).text = this.getString(R.string.any_price)
                this.findViewById<TextView>(R.id.tvwCurrencyTotalTrip).text = ""
            }
        }
    }

    private fun startBookingFlight(cvc: String?, bankID: String?) {
        if (isEsalPayment) {
            progressBooking = SystemLib.dialogProgressBooking(this, false, countryFrom, countryTo, true)
        } else {
            progressBooking = SystemLib.dialogProgressBooking(this, false, countryFrom, countryTo, getString(R.string.booking_your_flight2))
        }
        progressBooking?.show()
        // "0" marks a leg as unavailable and "1" as available. A one-way trip sends an empty
        // inbound_type.
        val outbound_type = if (FlyAkeedApp.getInstance()!!.isOutboundUnavailable) {
            "0"
        } else {
            "1"
        }
        val inbound_type = if (isRoundTrip) {
            if (FlyAkeedApp.getInstance()!!.isInboundUnavailable) {
                "0"
            } else {
                "1"
            }
        } else {
            ""
        }
        // An empty budget field is sent as "0". It is only posted for waiting bookings.
        val maxBudget = if (TextUtils.isEmpty(findViewById<EditText>(R.id.txtMaxBudget)!!.text.toString()))
            "0"
        else
            findViewById<EditText>(R.id.txtMaxBudget)!!.text.toString()

        var outbound_flightID = ""
        var inbound_flightID = ""

        // A booking becomes a waiting booking when seats are not available, the flight is not
        // operational or not bookable, or either leg is marked unavailable. This flag drives the
        // "wait" field and decides whether max_price is posted.
        isWaitingFlight = if (!isSeatsAvailable || isNotOperational || isNotBookable || FlyAkeedApp.getInstance()!!.isInboundUnavailable || FlyAkeedApp.getInstance()!!.isOutboundUnavailable) {
            true
        } else {
            false
        }
        val strIsWaitingFlight = if (isWaitingFlight) {
            "1"
        } else {
            "0"
        }

        // Unavailable flights are sent as a comma-separated list of flight IDs
        if (FlyAkeedApp.getInstance()?.isOutboundUnavailable == true) {
            SystemLib.selectedUnavailableOutbound.forEach { i ->
                outbound_flightID += i.value.flightID + ","
            }
            // This drops the trailing comma, so IDs A and B give "A,B". An empty selection leaves
            // the value as "".
            outbound_flightID = outbound_flightID.dropLast(1)
        } else {
            // On a round trip with the inbound available, the outbound ID comes from the outBound
            // paired with selectedInBound, not from selectedOutbound. If the app instance is null,
            // the comparison with false fails and selectedOutbound is used.
            outbound_flightID = if (isRoundTrip && FlyAkeedApp.getInstance()?.isInboundUnavailable == false) {
                selectedInBound?.outBound?.flightID ?: ""
            } else {
                selectedOutbound?.flightID ?: ""
            }
        }

        if (isRoundTrip) {
            if (FlyAkeedApp.getInstance()?.isInboundUnavailable == true) {
                SystemLib.selectedUnavailableInbound.forEach { i ->
                    inbound_flightID += i.value.flightID + ","
                }
                inbound_flightID = inbound_flightID.dropLast(1)
            } else {
                inbound_flightID = if (selectedInBound != null && FlyAkeedApp.getInstance()?.isOutboundUnavailable == false) {
                    selectedInBound?.outBound?.flightID ?: ""
                } else {
                    selectedInBound?.flightID ?: ""
                }
            }
        } else {
            inbound_flightID = ""
        }

        val postBookings = HashMap<String, String?>()
        postBookings["session_id"] = FlyAkeedApp.getInstance()!!.sessionId
        postBookings["phone1_type"] = "mobile"
        postBookings["phone1_country"] = loggedUser?.userProfile?.data?.phone_country ?: ""
        postBookings["phone1_no"] = loggedUser?.userProfile?.data?.phone_number ?: ""
        postBookings["email"] = strEmail
        postBookings["outbound_flightID"] = outbound_flightID
        postBookings["outbound_type"] = outbound_type
        postBookings["inbound_flightID"] = inbound_flightID
        postBookings["inbound_type"] = inbound_type
        postBookings["wait"] = strIsWaitingFlight
        postBookings["booking_interface"] = "mobile_android"
        // The gateway starts as "cc", and each later payment flag overwrites it. If several flags
        // are set, the last one checked wins, in the order esal, bank, then corporate. If none is
        // set and the wallet is not used, "cc" is sent even without a purchase_card.
        strPaymentGateway = "cc"
        if (isCheckedCreditCardPayment) {
            val creditCardID = creditCardSelected?.credit_cardid.orEmpty()
            postBookings["purchase_card"] = creditCardID
        }

        if (isEsalPayment) {
            strPaymentGateway = "esal"
        }

        if (isBankTransferPayment) {
            strPaymentGateway = "bank"
            postBookings["bank_id"] = bankID
        }

        if (isCorporatePayment) {
            strPaymentGateway = "corporate"
            corporateSelected?.let {
                val corpId = it.corp_id
                postBookings["corp_id"] = corpId
            }

            purposeSelected?.let {
                val purpID = it._id
                postBookings["purpose_of_travel_id"] = purpID
            }
            val employeeNotes = findViewById<EditText>(R.id.txtEmployeeNotes).text.toString().trim()

            if (!TextUtils.isEmpty(employeeNotes))
                postBookings["employee_note"] = employeeNotes
        }

        // When the wallet is used first and covers the ticket, "wallet" replaces any other choice.
        // Otherwise it is appended as a second gateway, for example "corporate" becomes
        // "corporate,wallet". With no other method flagged, the result is plain "wallet".
        if (isUseWalletFirst) {
            if (isWalletAmountEnoughForTicketPrice) {
                strPaymentGateway = "wallet"
            } else {
                strPaymentGateway = if (isCheckedCreditCardPayment || isCorporatePayment || isEsalPayment || isBankTransferPayment) {
                    strPaymentGateway + ",wallet"
                } else {
                    "wallet"
                }
            }
        }

        postBookings["payment_gateway"] = strPaymentGateway
        // The same three flags choose the unavailable-booking endpoint further down. A valid
        // voucher is posted only if the response object for that path is present: voucherInfo
        // here, checkVoucherResponse otherwise.
        if (isUnavailableBooking || isNotOperational || isNotBookable) {
            if (isVoucherValid) {
                voucherInfo?.let {
                    // Locale.ENGLISH keeps upper-casing independent of the device locale, so
                    // letters such as "i" do not change to a locale-specific form.
                    postBookings["voucher_code"] = findViewById<EditText>(R.id.txtVoucherCode)!!.text.toString().trim { it <= ' ' }.uppercase(Locale.ENGLISH)
                }
            }
        } else {
            if (isVoucherValid) {
                checkVoucherResponse?.let {
                    postBookings["voucher_code"] = findViewById<EditText>(R.id.txtVoucherCode)!!.text.toString().trim { it <= ' ' }.uppercase(Locale.ENGLISH)
                }
            }
        }
        if (isWaitingFlight) {
            postBookings["max_price"] = maxBudget
        }

        postBookings["cvc"] = cvc

        // Passengers are keyed passengers[0], passengers[1] and so on, in lstPassengers order.
        SystemLib.lstPassengers.forEachIndexed { ix, passengers ->
            postBookings["passengers[$ix]"] = passengers.passengerid
        }

        // Creating both calls sends nothing, because only the one enqueued below is executed. When
        // master pricer is enabled, newApi versions replace both calls.
        var callBookingFlightInterface = FlyAkeedApp.getInstance()?.api?.postBooking(postBookings.toMap(), loggedUser?.token
                ?: "", FlyAkeedApp.getInstance()?.getDefaultLang())
        var callBookingFlightUnavailableInterface = FlyAkeedApp.getInstance()?.api?.postBookingWithUnavailable(postBookings.toMap(), loggedUser?.token
                ?: "", FlyAkeedApp.getInstance()?.getDefaultLang())

        settingsResponse?.data?.let {
            if (it.isEnableMasterPricer()) {
                callBookingFlightInterface = FlyAkeedApp.getInstance()?.newApi?.postBooking(postBookings.toMap(), loggedUser?.token, FlyAkeedApp.getInstance()?.getDefaultLang())
                callBookingFlightUnavailableInterface = FlyAkeedApp.getInstance()?.newApi?.postBookingWithUnavailable(postBookings.toMap(), loggedUser?.token, FlyAkeedApp.getInstance()?.getDefaultLang())
            }
        }

        if (isUnavailableBooking || isNotOperational || isNotBookable) {
            callBookingFlightUnavailableInterface?.enqueue(object : Callback<UnavailableBookingDetails> {
                override fun onResponse(call: Call<UnavailableBookingDetails>, response: Response<UnavailableBookingDetails>) {
                    val resource = response.body()
                    if (response.isSuccessful && resource != null) {
                        bookingid = resource.data.bookingid
                        resource.data?.bookingDetail?.let {
                            if (resource.data.bookingDetail.edit_payment_methods != null) {
                                // If edit_payment_methods is present but user_wallet is null, the
                                // !! throws inside the callback.
                                isTopUp = resource.data.bookingDetail.edit_payment_methods.user_wallet!!.isTopUp
                            }
                        }
                        // The fee is labelled in miles when the booking fee response says miles
                        // are used first, and in the R.string.sar unit otherwise.
                        if (bookingFeeResponse?.data?.isUseMilesFirst() == true) {
                            displaySuccessBooking(
                                    getString(R.string.booking_submitted)
                                    ,
                                    getString(R.string.confirmation_fee_succes_msg_miles, "${toPriceFormat(nBookingFee)} ${getString(R.string.miles)}")
                            )
                        } else {
                            displaySuccessBooking(
                                    getString(R.string.booking_submitted)
                                    ,
                                    getString(R.string.confirmation_fee_succes_msg_wallet, "${toPriceFormat(nBookingFee)} ${getString(R.string.sar)}")
                            )
                        }
                        dismissBookingProgressDialog()
                    } else {
                        var errMessage: String
                        var errorCode: String? = null
                        try {
                            // A null or non-JSON body, or a missing key, lands in the catch and
                            // shows only the not-deducted message. Because error_message is read
                            // before code, a body without error_message also leaves errorCode
                            // null.
                            val errorBody = response.errorBody()?.string()
                            val jsonObjectError = JSONObject(errorBody)
                            val eMessage = jsonObjectError.getString("error_message")
                            errorCode = jsonObjectError.getString("code")
                            errMessage = "$eMessage. ${getString(R.string.you_werent_deducted)}"
                            Log.e("BookingSummaryActivity", "onResponse: $errorBody")
                        } catch (e: Exception) {
                            e.printStackTrace()
                            errMessage = getString(R.string.you_werent_deducted)
                        }

                        // For code "0005", the server's message is replaced by the generic
                        // booking-failed text.
                        if (TextUtils.equals("0005", errorCode)) {
                            errMessage = "${getString(R.string.booking_failed)}. ${getString(R.string.you_werent_deducted)}"
                        }
                        // When the activity is finishing, a snackbar is used instead of the
                        // failed-booking dialog.
                        if (!isFinishing)
                            SystemLib.displayFailedBooking(this@BookingSummaryActivity, errMessage, getString(R.string.close), View.OnClickListener { }, isRoundTrip, true)
                        else
                            SystemLib.showSnackBarError(findViewById<LinearLayout>(R.id.activity_booking_summary), errMessage, 0)
                        Log.e("BookingSummaryActivity", errMessage)
                    }
                    // This runs after both the success and the error branch. On success the dialog
                    // is dismissed a second time.
                    dismissBookingProgressDialog()
                }

                override fun onFailure(call: Call<UnavailableBookingDetails>, t: Throwable) {
                    dismissBookingProgressDialog()
                    val errorMessage = SystemLib.generateFailureErrorMessage(t, getString(R.string.unstable_conn), getString(R.string.unable_to_process_request), "BookingSummaryActivity")
                    SystemLib.showSnackBarError(findViewById<LinearLayout>(R.id.activity_booking_summary), errorMessage, 0)
                }
            })
        } else {
            callBookingFlightInterface?.enqueue(BookingFlightResponseCallback(this))
        }
    }

    fun displayFailedBooking(errorMsg: String?) {
        // Shows the full failed-booking dialog while the activity is alive. Once it is finishing,
        // it falls back to a snackbar, and both offer restarting the flight search.
        if (!isFinishing) { // ensure that the activity is still running
            SystemLib.displayFailedBooking(this@BookingSummaryActivity, errorMsg, getString(R.string.choose_other_flight), { restartFlightSearch() }, isRoundTrip, false)
        } else {
            SystemLib.showSnackBarErrorWithAction(findViewById<LinearLayout>(R.id.activity_booking_summary), errorMsg, -2, getString(R.string.change), { restartFlightSearch() })
        }
    }

    /**
     * Logs the completed purchase to Firebase ("ecommerce_purchase") and Facebook (logPurchase),
     * using the selected flights, passengers, cabin, payment method and any voucher.
     * firebaseAnalytics must be initialised before this runs.
     */
    private fun logEventsEcommercePurchase() {
        val dDeparture = calendarDeparture?.time
        val dReturn = calendarReturn?.time
        val departureDate = SystemLib.apiDateFormatter.format(dDeparture)
        val returnDate = SystemLib.apiDateFormatter.format(dReturn)
        val tripType = if (isRoundTrip) "Roundtrip" else "Oneway"
        val from = countryFrom?.code
        val to = countryTo?.code
        // The return date is part of this text even for one-way trips. The end_date parameter
        // below is sent only for round trips.
        val date = "$departureDate - $returnDate"
        val currency = FlyAkeedApp.getInstance()?.defaultCurrency?.code

        val price = dGrandPrice.toPriceFormat()
        var itemId = ""
        var flightNumber = ""
        if (isRoundTrip) {
            //id is concatenated with outbound flight id
            itemId = selectedOutbound?.flightID + " | " + selectedInBound?.flightID + " outbound:" + selectedInBound?.outBound?.flightID
            flightNumber = selectedOutbound?.completeFlightNumber + "|" + selectedInBound?.completeFlightNumber
        } else {
            itemId = selectedOutbound?.flightID ?: ""
            flightNumber = selectedOutbound?.completeFlightNumber ?: ""
        }
        var paymentType = ""
        if (isCheckedCreditCardPayment) {
            paymentType = creditCardSelected?.cardValueType ?: ""
        }
        if (isEsalPayment) {
            paymentType = "esal"
        }
        if (isBankTransferPayment) {
            paymentType = if (bankSelected != null) "bank : " + bankSelected!!.bank_id else "bank"
        }
        if (isCorporatePayment) {
            paymentType = if (corporateSelected != null) "business : " + corporateSelected!!.corp_id else "corp"
        }
        // Later checks override earlier ones, so precedence runs wallet, corporate, bank, esal,
        // card. Wallet wins only when the user chose wallet-first and the balance covers the whole
        // ticket.
        if (isUseWalletFirst && isWalletAmountEnoughForTicketPrice) {
            paymentType = "wallet"
        }
        val bundle = Bundle()
        bundle.putString("start_date", departureDate)
        bundle.putString("origin", from)
        bundle.putString("destination", to)
        // The !! calls throw if FlyAkeedApp has no instance, so this assumes the application is
        // initialised.
        bundle.putInt("number_of_passengers", FlyAkeedApp.getInstance()!!.numOfPassengers)
        bundle.putString("travel_class", FlyAkeedApp.getInstance()!!.selectedCabins)
        bundle.putString("item_category", "Available")
        bundle.putString("search_term", tripType)
        if (isRoundTrip) {
            bundle.putString("end_date", returnDate)
        }
        bundle.putString("item_id", itemId)
        bundle.putString("flight_number", flightNumber)
        bundle.putString("price", dGrandPrice.toPriceFormat())
        bundle.putString("checkout_option", paymentType)
        // The numeric "value" is sent only in the Prod environment, so other builds log no
        // purchase revenue.
        if (ApiLibrary.getFlyAkeedEnvironment() === Environments.Prod) {
            bundle.putDouble("value", dGrandPrice)
        }
        bundle.putString("currency", currency)
        bundle.putString("transaction_id", FlyAkeedApp.getInstance()?.sessionId)
        // The coupon is added only when the voucher was validated and its response kept. It reads
        // the code currently in the field, not a stored copy.
        if (isVoucherValid && checkVoucherResponse != null) {
            // Locale.ENGLISH keeps the upper-casing independent of the device locale, so the same
            // code always yields the same coupon text.
            val promo = findViewById<EditText>(R.id.txtVoucherCode).text.toString().uppercase(Locale.ENGLISH)
            val discount = checkVoucherResponse?.data?.data?.discount
            bundle.putString("coupon", promo + " = " + "-" + discount + " " + FlyAkeedApp.getInstance()?.defaultCurrency?.getCodeTranslated(this))
        }
        firebaseAnalytics.logEvent("ecommerce_purchase", bundle)
        val content = date + " , " + from + " - " + to + " , " + FlyAkeedApp.getInstance()?.numOfPassengers + " Passengers, " + FlyAkeedApp.getInstance()?.selectedCabins + " , " + tripType + " , " + itemId + " , " + price + " , " + flightNumber + " , " + paymentType
        var contentAndVoucher = ""
        if (isVoucherValid && checkVoucherResponse != null) {
            val promo = findViewById<EditText>(R.id.txtVoucherCode).text.toString().uppercase(Locale.ENGLISH)
            val discount = checkVoucherResponse?.data?.data?.discount
            // This matches content, with the promo and discount inserted before the payment type.
            contentAndVoucher = date + " , " + from + " - " + to + " , " + FlyAkeedApp.getInstance()?.numOfPassengers + " Passengers, " + FlyAkeedApp.getInstance()?.selectedCabins + " , " + tripType + " , " + itemId + " , " + price + " , " + flightNumber + " , " + promo + " = -" + discount + " % , " + paymentType
        }
        val paramsFacebook = Bundle()
        paramsFacebook.putString(AppEventsConstants.EVENT_PARAM_CONTENT_TYPE, "Available")
        paramsFacebook.putString(AppEventsConstants.EVENT_PARAM_CONTENT_ID, FlyAkeedApp.getInstance()?.sessionId)
        paramsFacebook.putString(AppEventsConstants.EVENT_PARAM_CONTENT, if (isVoucherValid && checkVoucherResponse != null) contentAndVoucher else content)
        paramsFacebook.putString(AppEventsConstants.EVENT_PARAM_CURRENCY, currency)
        // currency must be an ISO 4217 code. Currency.getInstance throws on null or on any code it
        // does not recognise, and facebookAnalytics must already be set.
        facebookAnalytics!!.logPurchase(BigDecimal.valueOf(dGrandPrice), java.util.Currency.getInstance(currency), paramsFacebook)
    }

    /**
     * Logs the start of checkout to Firebase and Facebook with the same trip details as the
     * purchase event, but without payment method or voucher.
     */
    fun logEventsBeginCheckoutAvailable() {
        val dDeparture = calendarDeparture?.time
        val dReturn = calendarReturn?.time
        val departureDate = SystemLib.apiDateFormatter.format(dDeparture)
        val returnDate = SystemLib.apiDateFormatter.format(dReturn)
        val tripType = if (isRoundTrip) "Roundtrip" else "Oneway"
        val from = countryFrom?.code
        val to = countryTo?.code
        val date = "$departureDate - $returnDate"
        val currency = FlyAkeedApp.getInstance()?.defaultCurrency?.code

        val price = dGrandPrice.toPriceFormat()
        var itemId = ""
        var flightNumber = ""
        if (isRoundTrip) {
            //id is concatenated with outbound flight id
            itemId = selectedOutbound?.flightID + " - " + selectedInBound?.flightID + " outbound: " + selectedInBound?.outBound?.flightID
            //flightNumber is concatenated with return flightNumber
            flightNumber = selectedOutbound?.completeFlightNumber + "|" + selectedInBound?.completeFlightNumber
        } else {
            itemId = selectedOutbound?.flightID ?: ""
            flightNumber = selectedOutbound?.completeFlightNumber ?: ""
        }
        val bundle = Bundle()
        bundle.putString("start_date", departureDate)
        bundle.putString("origin", from)
        bundle.putString("destination", to)
        bundle.putInt("number_of_passengers", FlyAkeedApp.getInstance()!!.numOfPassengers)
        bundle.putString("travel_class", FlyAkeedApp.getInstance()!!.selectedCabins)
        bundle.putString("item_category", "Available")
        bundle.putString("search_term", tripType)
        if (isRoundTrip) {
            bundle.putString("end_date", returnDate)
        }
        bundle.putString("item_id", itemId)
        bundle.putString("flight_number", flightNumber)
        // Here "value" is the formatted price string, not the Double that the purchase event
        // sends.
        bundle.putString("value", price)
        bundle.putString("currency", currency)
        bundle.putString("transaction_id", FlyAkeedApp.getInstance()!!.sessionId)
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.BEGIN_CHECKOUT, bundle)

        val id = FlyAkeedApp.getInstance()!!.sessionId
        val numberOfPassengers = FlyAkeedApp.getInstance()!!.numOfPassengers
        val cabinType = FlyAkeedApp.getInstance()!!.selectedCabins
        val priceA = dGrandPrice.toPriceFormat()
        val content = date + " , " + from + " - " + to + " , " + numberOfPassengers + " Passengers, " + cabinType + " , " + tripType + " , " + itemId + " , " + priceA + " , " + flightNumber
        val paramsFacebook = Bundle()
        paramsFacebook.putString(AppEventsConstants.EVENT_PARAM_CONTENT_TYPE, "Available")
        paramsFacebook.putString(AppEventsConstants.EVENT_PARAM_CONTENT_ID, id)
        paramsFacebook.putString(AppEventsConstants.EVENT_PARAM_CONTENT, content)
        paramsFacebook.putString(AppEventsConstants.EVENT_PARAM_CURRENCY, currency)
        facebookAnalytics!!.logEvent(AppEventsConstants.EVENT_NAME_INITIATED_CHECKOUT, paramsFacebook)
    }

    fun logEventsBeginCheckoutUnavailable(){
        // Both calendarDeparture and calendarReturn must be set before this runs, even for a
        // one-way trip, because both are dereferenced here.
        val sDepartureDate = SystemLib.apiDateFormatter.format(calendarDeparture!!.time)
        val sReturnDate = SystemLib.apiDateFormatter.format(calendarReturn!!.time)
        val sSearchTerm = if (isRoundTrip) "Roundtrip" else "Oneway"
        val sOrigin = countryFrom?.code ?: ""
        val sDestination = countryTo?.code ?: ""
        val sFlyDetails = "$sDepartureDate - $sReturnDate"
        val sCurrencyCode = FlyAkeedApp.instance?.defaultCurrency?.code ?: ""

        var sFlightNumber = ""
        var sUnavailableID = ""
        val strTotalPassengerBudget = dTotalMaxBudget.toPriceFormat()

        val params = Bundle()
        params.putString(FirebaseAnalytics.Param.START_DATE,sDepartureDate)
        params.putString(FirebaseAnalytics.Param.ORIGIN,sOrigin)
        params.putString(FirebaseAnalytics.Param.DESTINATION,sDestination)
        params.putInt(FirebaseAnalytics.Param.NUMBER_OF_PASSENGERS,
            FlyAkeedApp.instance!!.numOfPassengers)
        params.putString(FirebaseAnalytics.Param.TRAVEL_CLASS,
            FlyAkeedApp.instance!!.selectedCabins)
        params.putString(FirebaseAnalytics.Param.ITEM_CATEGORY,"Unavailable")


        params.putString(FirebaseAnalytics.Param.SEARCH_TERM,sSearchTerm)

        // If a round trip has both legs unavailable, or neither, no IDs are collected and ITEM_ID
        // and FLIGHT_NUMBER are sent as empty strings.
        if (isRoundTrip) {
            params.putString(FirebaseAnalytics.Param.END_DATE,sReturnDate)
            // Only the case where exactly one leg is unavailable is reported

            if (FlyAkeedApp.instance!!.isOutboundUnavailable && !FlyAkeedApp.instance!!.isInboundUnavailable) {
                for ((key, value) in SystemLib.selectedUnavailableOutbound) {
                    sUnavailableID += key + ","
                    sFlightNumber += value.flightID + ","
                }
                // The outbound IDs come first, then " | ", then the chosen inbound leg, so
                // unavailable outbound keys A1 and A2 with inbound B7 give "A1,A2, | B7", keeping
                // the trailing comma.
                sUnavailableID += " | ${selectedInBound?.inBoundID}"
                sFlightNumber += " | ${selectedInBound?.flightID}"
            }
            else if (!FlyAkeedApp.instance!!.isOutboundUnavailable && FlyAkeedApp.instance!!.isInboundUnavailable) {
                for ((key, value) in SystemLib.selectedUnavailableInbound) {
                    sUnavailableID += key + ","
                    sFlightNumber += value.flightID + ","
                }
                // The outbound leg is prefixed so the order stays "outbound | inbound", matching
                // the branch above.
                sUnavailableID = "${selectedOutbound?.outBoundID} | $sUnavailableID"
                sFlightNumber = "${selectedOutbound?.flightID} | $sFlightNumber"
            }

        }else{
            for((key, value) in SystemLib.selectedUnavailableOutbound) {
                sUnavailableID += key + ","
                sFlightNumber+= value.flightID + ","
            }

        }
        params.putString(FirebaseAnalytics.Param.ITEM_ID,sUnavailableID)
        params.putString(FirebaseAnalytics.Param.FLIGHT_NUMBER,sFlightNumber)
        params.putString(FirebaseAnalytics.Param.CURRENCY,sCurrencyCode)
        // VALUE is sent as the formatted price string, not as a number.
        params.putString(FirebaseAnalytics.Param.VALUE,strTotalPassengerBudget)

        params.putString(FirebaseAnalytics.Param.TRANSACTION_ID,FlyAkeedApp.instance!!.sessionId)

        if (isVoucherValid && checkVoucherResponse != null){
            // The code is upper-cased with Locale.ENGLISH so the device language cannot change the
            // letters, for example a Turkish dotted i. The result reads "CODE = -discount
            // currency".
            val discount = "${findViewById<EditText>(R.id.txtVoucherCode).text.toString().toUpperCase(Locale.ENGLISH)} " +
                    "= -${checkVoucherResponse!!.data.data.discount.toDouble()} ${FlyAkeedApp.instance!!.defaultCurrency!!.getCodeTranslated(this)}"
            params.putString(FirebaseAnalytics.Param.COUPON,discount)
        }
        // Log an app event on Firebase
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.BEGIN_CHECKOUT, params)

        // Facebook gets one comma-separated summary of the same fields that Firebase receives
        // separately.
        val content = "$sFlyDetails , $sOrigin - $sDestination , ${FlyAkeedApp.instance!!.numOfPassengers} Passengers, ${FlyAkeedApp.instance!!.selectedCabins} , $sSearchTerm , $sUnavailableID , $strTotalPassengerBudget , $sFlightNumber"
        val paramsFacebook = Bundle()
        paramsFacebook.putString(AppEventsConstants.EVENT_PARAM_CONTENT_TYPE, "Unavailable")

        paramsFacebook.putString(AppEventsConstants.EVENT_PARAM_CONTENT_ID, FlyAkeedApp.instance!!.sessionId)
        paramsFacebook.putString(AppEventsConstants.EVENT_PARAM_CONTENT, content)
        paramsFacebook.putString(AppEventsConstants.EVENT_PARAM_CURRENCY, sCurrencyCode)
        facebookAnalytics?.logEvent(AppEventsConstants.EVENT_NAME_INITIATED_CHECKOUT, paramsFacebook)
    }

    fun getTicketDetails() {

        progressIssuingTicket = SystemLib.dialogProgressIssuingTicket(this@BookingSummaryActivity ,false)
        progressIssuingTicket?.show()


        // A Retrofit Call sends nothing until enqueue, so replacing the first call below means
        // only one request is made.
        var postTicketingCall: Call<BookingResponse>? = null


        val api = FlyAkeedApp.instance?.api
        if (FlyAkeedApp.instance != null && api != null) {
            postTicketingCall =
                api.postTicketing(  loggedUser?.token,FlyAkeedApp.instance?.sessionId,bookingid,strPaymentGateway)

        }

        // With master pricer enabled, newApi takes over from api. If newApi is unavailable, the
        // call is cleared and no ticketing request is sent.
        if (settingsResponse != null && settingsResponse!!.data != null && settingsResponse!!.data.isEnableMasterPricer) {

            val apiNew = FlyAkeedApp.instance?.newApi
            if (FlyAkeedApp.instance != null && apiNew != null) {

               postTicketingCall =
                    apiNew.postTicketing(
                        loggedUser?.token,
                        FlyAkeedApp.instance?.sessionId ?: null,
                        bookingid,
                        strPaymentGateway
                    )
            } else {
                postTicketingCall = null
            }
        }

        postTicketingCall?.enqueue(object : Callback<BookingResponse> {
            override fun onFailure(call: Call<BookingResponse>, t: Throwable) {
                Log.e(TAG, t.message, t)
                dismissTicketProgressDialog()

                // A transport failure and a non-2xx reply both report the same "ticket_failed"
                // reason for this booking.
                sendFailedMessageToCsr(bookingid,"ticket_failed")

                // The dialog is only shown while the activity is not finishing, so it never
                // attaches to a closing window.
                if (!this@BookingSummaryActivity.isFinishing)
                    displayTicketingFailedDialog()
            }

            override fun onResponse(call: Call<BookingResponse>, response: Response<BookingResponse>) {


                val dBookingResponse = response.body()

                // Success needs both a 2xx status and a parsed body. Anything else takes the error
                // path.
                if (response.isSuccessful && dBookingResponse != null) {
                    // The card choice is reset once a ticket is issued.
                    this@BookingSummaryActivity.isSelectOtherCard = false

                    showAppRate(dBookingResponse.data.bookingid)

                    displaySuccessBooking(getString(R.string.success2),getString(R.string.happy_flying))

                    logEventsEcommercePurchase()
                } else {

                    var jsonObject: JSONObject?
                    var strErrorMessage = ""
                    var strErrorCode = ""
                    try {
                        // A missing or non-JSON error body makes JSONObject throw. The catch then
                        // uses the generic message with an empty code.
                        val strErrorBody = response.errorBody()?.string()
                        jsonObject = JSONObject(strErrorBody)
                        // An absent or blank "error_message" also falls back to the generic text.
                        strErrorMessage = if (TextUtils.isEmpty(jsonObject.optString("error_message"))) {
                            getString(R.string.something_went_wrong_sorry)
                        } else {
                            jsonObject.getString("error_message")
                        }
                        strErrorCode = jsonObject.optString("code")

                        Log.e("BookingSummaryActivity", "onResponse: $strErrorBody")
                    } catch (e: Exception) {
                        e.printStackTrace()
                        Log.e("BookingSummaryActivity", "onResponse: ", e)
                        strErrorMessage = getString(R.string.something_went_wrong_sorry)
                    }

                    sendFailedMessageToCsr(bookingid,"ticket_failed")

                    // The snackbar with "message (code)" is only used when the activity is already
                    // finishing.
                    if (!isFinishing)
                        displayTicketingFailedDialog()
                    else
                        SystemLib.showSnackBarError(
                            findViewById<LinearLayout>(R.id.activity_booking_summary),
                            "$strErrorMessage ($strErrorCode)",
                            Snackbar.LENGTH_LONG
                        )

                    Log.e("BookingSummaryActivity", strErrorMessage)
                }

                // The progress dialog is dismissed after both the success and error paths.
                // onFailure dismisses it by itself.
                dismissTicketProgressDialog()

            }

        })
    }

    fun displaySuccessBooking(successMessage: String, subSuccessMessage: String) {
        val builder: AlertDialog.Builder
        val dialog: AlertDialog
        val inflater = LayoutInflater.from(this)
        //inflate the view
        val dialogView = inflater.inflate(R.layout.dialog_success_booking_layout, null)
        val tvwCityFrom = dialogView.findViewById<TextView>(R.id.tvwCityFrom)
        val tvwCityTo = dialogView.findViewById<TextView>(R.id.tvwCityTo)
        val tvwCityFullFrom = dialogView.findViewById<TextView>(R.id.tvwCityFullFrom)
        val tvwCityFullTo = dialogView.findViewById<TextView>(R.id.tvwCityFullTo)
        val tvwFlightBooked:TextView = dialogView.findViewById(R.id.tvwFlightBooked)
        val tvwPaymentSuccess:TextView = dialogView.findViewById(R.id.tvwPaymentSuccess)
        val ivRoundTrip:ImageView = dialogView.findViewById(R.id.ivRoundTrip)

        val btnSeeDetails: Button = dialogView.findViewById(R.id.btnSeeDetails)
        val relTopupLater = dialogView.findViewById<RelativeLayout>(R.id.relTopupLater)
        val tvwWalletITopUpMessage = dialogView.findViewById<TextView>(R.id.tvwWalletTopUpMessage)
        val tvwDateFlights = dialogView.findViewById<TextView>(R.id.tvwDateFlight)
        val relMain = dialogView.findViewById<RelativeLayout>(R.id.relativeLayoutMain)

        // Any theme other than FLYAKEED recolors the dialog with that theme's palette; the default
        // look comes from the layout.
        if (FlyAkeedApp.getInstance()!!.appColorTheme != AppTheme.FLYAKEED) {
            relMain.setBackgroundResource(FlyAkeedApp.getInstance()!!.fifthColor)
            tvwPaymentSuccess.setTextColorRes(FlyAkeedApp.getInstance()!!.secondaryColorRes)
            tvwFlightBooked.setTextColorRes(FlyAkeedApp.getInstance()!!.thirtheenthColor)
            tvwCityFrom.setTextColorRes(FlyAkeedApp.getInstance()!!.eighthColor)
            tvwCityTo.setTextColorRes(FlyAkeedApp.getInstance()!!.eighthColor)
            tvwCityFullFrom.setTextColorRes(FlyAkeedApp.getInstance()!!.thirtheenthColor)
            tvwCityFullTo.setTextColorRes(FlyAkeedApp.getInstance()!!.thirtheenthColor)
            tvwDateFlights.setTextColorRes(FlyAkeedApp.getInstance()!!.thirtheenthColor)
            btnSeeDetails.setBackgroundTint(FlyAkeedApp.getInstance()!!.ninthColor)
        }

        tvwPaymentSuccess.text = successMessage
        tvwFlightBooked.text = subSuccessMessage
        tvwDateFlights.text = dateFlights


        //For the Wallet usewithin the settings
        if (isUseWalletFirst && (isUnavailableBooking || isNotOperational || isNotBookable)) {
            // A budget of exactly 0.00 is treated as no budget set, which moves to the top-up
            // recommendation branch below.
            if (dTotalMaxBudget != 0.00) {
                // A top-up prompt appears only when the budget exceeds the wallet balance, e.g.
                // budget 1500 against 1000 in the wallet; equal amounts show nothing.
                if (dTotalMaxBudget > dWalletPoints) {
                    if (isTopUp) {
                        relTopupLater.visibility = View.VISIBLE
                        tvwWalletITopUpMessage.visibility = View.VISIBLE
                        tvwWalletITopUpMessage.text = getString(R.string.budget_is_higer_topup_msg)
                        btnSeeDetails.text = getString(R.string.topup_wallet)
                        tvwDateFlights.visibility = View.GONE
                    }
                }
            } else {
                if (isTopUp) {
                    // With no budget, the top-up recommendation is shown only while the wallet
                    // balance is above zero.
                    if (dWalletPoints > 0) {
                        relTopupLater.visibility = View.VISIBLE
                        tvwWalletITopUpMessage.visibility = View.VISIBLE
                        tvwWalletITopUpMessage.text = getString(R.string.we_recommend_topup_wallet)
                        btnSeeDetails.text = getString(R.string.topup_wallet)
                        tvwDateFlights.visibility = View.GONE
                    }
                }
            }
        }
        // countryFrom and countryTo must be set before this dialog is shown, or the !! throws.
        tvwCityFrom.text = countryFrom!!.code
        tvwCityFullFrom.text = SystemLib.toTitleCase(countryFrom!!.getAddress())
        tvwCityTo.text = countryTo!!.code
        tvwCityFullTo.text = SystemLib.toTitleCase(countryTo!!.getAddress())
        if (isRoundTrip) {
            ivRoundTrip.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_roundtrip_gray))
        }

        builder = AlertDialog.Builder(this)
        builder.setView(dialogView)
        // Not cancelable: the user can only leave through the button or the top-up-later row, so
        // one of the navigation paths always runs.
        builder.setCancelable(false)
        // show() returns the dialog that the click handlers below dismiss, so every listener is
        // attached after this call.
        dialog = builder.show()

        // The Esal flow applies only to a booking that is confirmed, meaning none of the
        // unavailable, not-operational or not-bookable flags is set; otherwise the button opens
        // booking details.
        if (isEsalPayment && !isUnavailableBooking && !isNotOperational && !isNotBookable) {
            btnSeeDetails.text = getString(R.string.close)
            btnSeeDetails.setOnClickListener {
                dialog.dismiss()
                goToEsalPaymentDetails()
            }
        } else {
            btnSeeDetails.setOnClickListener {
                dialog.dismiss()
                goToBookingDetails(bookingid)
            }
        }

        // Only the label changes when bookingIdForChangeRequest is empty; the earlier listener
        // stays in place.
        if (FlyAkeedApp.getInstance()!!.isChangeRequest) {
            btnSeeDetails.text = getString(R.string.go_to_akeedcare)
            if (!TextUtils.isEmpty(
                    FlyAkeedApp.getInstance()!!.bookingIdForChangeRequest
                )
            ) {
                btnSeeDetails.setOnClickListener {
                    finishOutboundActivity()
                    finishInboundActivity()
                    finishSearchRoutes()
                    startActivity(
                        Intent(
                            this@BookingSummaryActivity,
                            AkeedCareActivity::class.java
                        )
                    )
                    finish()
                }
            }
        }

        //For the Wallet usewithin the settings
        if (isUseWalletFirst && (isUnavailableBooking || isNotOperational || isNotBookable)) {
            if (dTotalMaxBudget != 0.00) {
                if (dTotalMaxBudget > dWalletPoints) {
                    if (isTopUp) {
                        // These listeners are set last on purpose: they replace both the default
                        // see-details handler and the change-request handler, so the top-up path
                        // wins whenever its conditions hold.
                        btnSeeDetails.setOnClickListener {
                            dialog.dismiss()
                            val intent: Intent? = Intent(
                                this@BookingSummaryActivity,
                                TransferToWalletActivity::class.java
                            )
                            finishOutboundActivity()
                            finishInboundActivity()
                            startActivity(intent)
                            finish()
                        }
                        relTopupLater.setOnClickListener {
                            dialog.dismiss()
                            goToBookingDetails(bookingid)
                        }
                    }
                }
            } else {
                if (isTopUp) {
                    if (dWalletPoints > 0) {
                        btnSeeDetails.setOnClickListener {
                            dialog.dismiss()
                            val intent: Intent? = Intent(
                                this@BookingSummaryActivity,
                                TransferToWalletActivity::class.java
                            )
                            finishInboundActivity()
                            finishOutboundActivity()
                            startActivity(intent)
                            finish()
                        }
                        relTopupLater.setOnClickListener {
                            dialog.dismiss()
                            goToBookingDetails(bookingid)
                        }
                    }
                }
            }
        }
    }

    private fun goToEsalPaymentDetails() {
        val intent = Intent(this@BookingSummaryActivity, EsalPaymentDetailsActivity::class.java)
        // The payment details travel as JSON text; a null value is serialized by Gson as the
        // string "null".
        intent.putExtra("ESAL_DETAILS", gson.toJson(esalPaymentDetails))
        intent.putExtra("IS_FROM_BOOKING_SUMMARY", true)
        intent.putExtra("BOOKING_ID", bookingid)
        // This activity is not finished here, so it stays alive to receive the
        // REQUEST_ESAL_PAYMENT result.
        startActivityForResult(intent, REQUEST_ESAL_PAYMENT)
    }

    private fun finishSearchRoutes() {
        // The action comes from a string resource, so receivers must register the same resource
        // value to hear it.
        val routeIntent = Intent(getString(R.string.RECEIVER_FINISH_SEARCH_ROUTES))
        routeIntent.putExtra("BOOKING_ID", bookingid)
        sendBroadcast(routeIntent)
    }

    private fun goToBookingDetails(bookingID: String) {
        val intent = Intent(this@BookingSummaryActivity, BookingDetailsActivity::class.java)
        finishOutboundActivity()
        finishInboundActivity()
        finishSearchRoutes()
        intent.putExtra("BOOKING_ID", bookingID)
        intent.putExtra("DETAILS_ONLY", false)
        // WAITING marks a booking that could not be completed right away.
        if (isUnavailableBooking || isNotOperational || isNotBookable) {
            intent.putExtra("WAITING", true)
        }
        // During a change request the details screen is not opened; this activity just finishes.
        if (!FlyAkeedApp.getInstance()!!.isChangeRequest) {
            startActivity(intent)
        }
        finish()
    }

    private fun goToAkeedCareSupportAndBookingDetails(bookingID: String) {
        val akeedcareIntent = Intent(this@BookingSummaryActivity, AkeedCareActivity::class.java)
        val bookingDetailsIntent =
            Intent(this@BookingSummaryActivity, BookingDetailsActivity::class.java)
        // The details screen opens without animation because AkeedCare is started on top of it
        // straight away.
        bookingDetailsIntent.flags = android.content.Intent.FLAG_ACTIVITY_NO_ANIMATION
        finishOutboundActivity()
        finishInboundActivity()
        finishSearchRoutes()
        // With an empty id only AkeedCare opens; otherwise details is started first so that
        // AkeedCare ends up on top.
        if (bookingID.isNotEmpty()) {
            akeedcareIntent.putExtra("BOOKING_ID", bookingID)
            bookingDetailsIntent.putExtra("BOOKING_ID", bookingID)
            bookingDetailsIntent.putExtra("DETAILS_ONLY", false)
            if (isUnavailableBooking || isNotOperational || isNotBookable) {
                bookingDetailsIntent.putExtra("WAITING", true)
            }
            startActivity(bookingDetailsIntent)
        }
        startActivity(akeedcareIntent)
        finish()
    }

    /**
     * Rebuilds the passenger rows and the count summary from SystemLib.lstPassengers, so it can be
     * called again after the list changes.
     */
    fun loadPassengers() {
        val tblPassengers = findViewById<TableLayout>(R.id.tblPassengers)
        tblPassengers.removeAllViews()
        // The counters are reset here so that a repeated call recounts from zero instead of adding
        // to the previous totals.
        nAdults = 0
        nChildren = 0
        nInfants = 0
        var type = ""
        for (passengers in SystemLib.lstPassengers) {
            type = ""
            val mInflater = LayoutInflater.from(this)
            val viewPassenger: View = mInflater.inflate(R.layout.passenger_booking_summary_row, null)
            val relPassenger = viewPassenger as RelativeLayout

            val tvwName = relPassenger.findViewById<TextView>(R.id.tvwName)
            val tvwType = relPassenger.findViewById<TextView>(R.id.tvwType)
            val tvwSeats = relPassenger.findViewById<TextView>(R.id.tvwSeats)
            val tvwInitials = relPassenger.findViewById<TextView>(R.id.tvwInitials)
            val imgBtnSeat = relPassenger.findViewById<ImageView>(R.id.imgSeat)
            val btnAddSeat = relPassenger.findViewById<ImageButton>(R.id.btnAddSeat)

            val relPassengerCard = relPassenger.findViewById<RelativeLayout>(R.id.relPassenger)
            val relRoundIcon = relPassenger.findViewById<RelativeLayout>(R.id.relRoundIcon)

            relPassengerCard.isClickable = false

            if (!hasSeatMap) {
                imgBtnSeat.visibility = View.GONE
                btnAddSeat.visibility = View.GONE
            }
            if (passengers.type != null)
                type = passengers.type
            // The title-cased type is looked up in PASSENGER_TYPES, and its index picks the
            // localized label from R.array.passenger_types, so both arrays must keep the same
            // order. A type with no match is shown in title case as it is.
            type = SystemLib.toTitleCase(type)
            var localized_type = type
            val passenger_types = SystemLib.PASSENGER_TYPES

            for (i in passenger_types.indices) {
                if (type == SystemLib.PASSENGER_TYPES[i]) {
                    localized_type = resources.getStringArray(R.array.passenger_types)[i]
                    break
                }
            }

            // Any value other than "passport", including null, is labelled as a national ID.
            val document_type = when (passengers.travel_document_type) {
                "passport" -> getString(R.string.passport2)
                else -> getString(R.string.national_id)
            }
            tvwType.text = "$localized_type - ${passengers.travel_document} ($document_type)"
            tvwName.text = "${passengers.first_name.toTitleCase()} ${passengers.family_name.toTitleCase()}"

            // take(1) gives "" for an empty name instead of throwing.
            val initialFirstName = passengers.first_name?.take(1)?.uppercase(Locale.ENGLISH)
            val initialLastName = passengers.family_name?.take(1)?.uppercase(Locale.ENGLISH)
            tvwInitials.text = initialFirstName + initialLastName

            // Theme Coloring
            val app = FlyAkeedApp.getInstance()!!
            // Rows keep their layout colors under the FLYAKEED theme and are recolored only for
            // the other themes.
            if (app.appColorTheme != AppTheme.FLYAKEED) {
                tvwName.setTextColorRes(app.eighthColor)
                tvwType.setTextColorRes(app.thirtheenthColor)
                relRoundIcon.setBackgroundTint(FlyAkeedApp.getInstance()!!.secondaryColorRes)
            }
            // Counting uses the raw lowercase type, not the title-cased one. Any other value still
            // gets a row but is left out of the summary counts.
            when (passengers.type) {
                "adult" -> ++nAdults

                "child" -> ++nChildren

                "infant" -> ++nInfants

                else -> {}
            }
            tblPassengers.addView(relPassenger)
        }
        val seperator = ","
        strPassengers = ""
        var adultPassengers = ""
        var childrenPassengers = ""
        var infantPassengers = ""

        // A separator follows a group only when a later group is present. For example, 2 adults, 0
        // children and 1 infant give "2 Adults ,1 Infant ", and a list with no known types gives
        // an empty string.
        if (nAdults > 0) {
            adultPassengers = nAdults.toString() + " " + (if (nAdults > 1) getString(R.string.adults) else getString(R.string.adult)) + " "

            adultPassengers += if (nChildren > 0 || nInfants > 0) seperator else ""
        }
        if (nChildren > 0) {
            childrenPassengers = nChildren.toString() + " " + (if (nChildren > 1) getString(R.string.children) else getString(R.string.child)) + " "
            childrenPassengers += if (nInfants > 0) seperator else ""
        }
        if (nInfants > 0) infantPassengers = nInfants.toString() + " " + (if (nInfants > 1) getString(R.string.infants) else getString(R.string.infant)) + " "
        strPassengers = adultPassengers + childrenPassengers + infantPassengers


        val tvwPassengers = findViewById<TextView>(R.id.tvwPassengerQty)
        tvwPassengers.text = strPassengers

    }

    /**
     * All four tables are cleared first so that reloading does not duplicate rows.
     */
    private fun loadSelectedFlights() {
        findViewById<TableLayout>(R.id.tblDepartureFlights).removeAllViews()
        findViewById<TableLayout>(R.id.tblReturnFlights).removeAllViews()
        findViewById<TableLayout>(R.id.tblDepartureUnavailable).removeAllViews()
        findViewById<TableLayout>(R.id.tblReturnUnavailable).removeAllViews()

        //DEPARTURE
        if (FlyAkeedApp.getInstance()?.isOutboundUnavailable == true) {
            loadUnavailableDepartureFlights()
            //Hide Policies Section
            val relPoliciesOutbound = findViewById<RelativeLayout>(R.id.relPoliciesOutbound)
            relPoliciesOutbound.visibility = View.GONE
        } else {
            //Display Policies Section
            val relPoliciesOutbound = findViewById<RelativeLayout>(R.id.relPoliciesOutbound)
            relPoliciesOutbound.visibility = View.VISIBLE
            loadDepartureFlight(selectedOutbound)
        }

        //RETURN
        if (FlyAkeedApp.getInstance()!!.isInboundUnavailable) {
            loadUnavailableReturnFlights()
            //Hide Policies Section
            val relPoliciesInbound = findViewById<RelativeLayout>(R.id.relPoliciesInbound)
            relPoliciesInbound.visibility = View.GONE
        } else {
            //Display Policies Section
            val relPoliciesInbound = findViewById<RelativeLayout>(R.id.relPoliciesInbound)
            relPoliciesInbound.visibility = View.VISIBLE
            // A return flight is drawn only for a round trip that has a selected inbound.
            if (isRoundTrip && selectedInBound != null) loadReturnFlight(selectedInBound!!)
        }

        // This needs calendarDeparture, and also calendarReturn, because the range string is built
        // before the one-way check replaces it.
        setDateDepartureAndReturn()
    }

    private fun setDateDepartureAndReturn() {
        if (FlyAkeedApp.getInstance()!!.isEnglish) {
            dateFlights = SystemLib.dateFormatter6_en.format(calendarDeparture!!.time) + " - " + SystemLib.dateFormatter6_en.format(calendarReturn!!.time)
            if (!isRoundTrip) {
                dateFlights = SystemLib.dateFormatter6_en.format(calendarDeparture!!.time)
            }
            val tvwDates = findViewById<TextView>(R.id.tvwDateDuration)
            tvwDates.text = dateFlights
        } else {
            dateFlights = SystemLib.dateFormatter6Ar(calendarDeparture!!.time) + " - " + SystemLib.dateFormatter6Ar(calendarReturn!!.time)
            if (!isRoundTrip) {
                dateFlights = SystemLib.dateFormatter6Ar(calendarDeparture!!.time)
            }
            val tvwDates = findViewById<TextView>(R.id.tvwDateDuration)
            tvwDates.text = dateFlights
        }
    }

    private fun loadUnavailableDepartureFlights() {
        // Rows follow the iteration order of the map.
        val it = SystemLib.selectedUnavailableOutbound.entries.iterator()
        val tvwWaitListOutbound = findViewById<TextView>(R.id.tvwWaitListOutbound)
        tvwWaitListOutbound.visibility = View.VISIBLE
        var i = 0

        while (it.hasNext()) {
            val next = it.next() as Map.Entry<*, *>
            val outBound = next.value as Outbound

            val mInflater = LayoutInflater.from(this)
            val mViewFlightRow: View = mInflater.inflate(R.layout.unavailable_flights_layout_row, null)
            val relUnavailableFlights = mViewFlightRow as RelativeLayout

            val imgAirlineLogo = relUnavailableFlights.findViewById<ImageView>(R.id.imgAirportLogo)
            val tvwFlightNo = relUnavailableFlights.findViewById<TextView>(R.id.tvwFlightNo)
            val tvwTimeFrom = relUnavailableFlights.findViewById<TextView>(R.id.tvwTimeFrom)
            val tvwTimeTo = relUnavailableFlights.findViewById<TextView>(R.id.tvwTimeTo)
            val btnWaitingInfo = relUnavailableFlights.findViewById<ImageButton>(R.id.btnWaitingInfo)

            tvwTimeFrom.text = outBound.depTimeFormatted
            tvwTimeTo.text = outBound.arrTimeFormatted
            imgAirlineLogo.setImageDrawable(SystemLib.getAirlineIcon(outBound.marketCode, this))
            btnWaitingInfo.setOnClickListener { viewFlightDetailsUnavailableDeparture(outBound) }

            // marketCode must be non-null. Using it as both key and value keeps each airline only
            // once across both directions.
            hmAirlines[outBound.marketCode] = outBound.marketCode!!
            // After the loop, this holds the flightID of the last entry iterated, or "" if that
            // entry had none.
            outbound_flightID = outBound.flightID ?: ""

            // The outbound row shows the whole outBoundID, while the return row shows only the
            // part before "~".
            tvwFlightNo.text = outBound.outBoundID
            val tblDepartureUnavailable = findViewById<TableLayout>(R.id.tblDepartureUnavailable)
            tblDepartureUnavailable.addView(relUnavailableFlights)

            ++i
        }

        val tvwDepartureFlightNums = findViewById<TextView>(R.id.tvwWaitListOutbound)
        // i equals the number of rows added, so an empty map shows a count of 0.
        tvwDepartureFlightNums.text = getString(R.string.flights_num, i.toString())
    }

    private fun loadUnavailableReturnFlights() {
        val it = SystemLib.selectedUnavailableInbound.entries.iterator()
        val tvwWaitListInbound = findViewById<TextView>(R.id.tvwWaitListInbound)
        tvwWaitListInbound.visibility = View.VISIBLE
        var i = 0

        while (it.hasNext()) {
            val next = it.next() as Map.Entry<*, *>
            val inBound = next.value as InBound

            val mInflater = LayoutInflater.from(this)
            val mViewFlightRow: View = mInflater.inflate(R.layout.unavailable_flights_layout_row, null)
            val relUnavailableFlights = mViewFlightRow as RelativeLayout

            val imgAirlineLogo = relUnavailableFlights.findViewById<ImageView>(R.id.imgAirportLogo)
            val tvwInBoundID = relUnavailableFlights.findViewById<TextView>(R.id.tvwFlightNo)
            val tvwTimeFrom = relUnavailableFlights.findViewById<TextView>(R.id.tvwTimeFrom)
            val tvwTimeTo = relUnavailableFlights.findViewById<TextView>(R.id.tvwTimeTo)
            val btnWaitingInfo = relUnavailableFlights.findViewById<ImageButton>(R.id.btnWaitingInfo)

            btnWaitingInfo.setOnClickListener { viewFlightDetailsUnavailableReturn(inBound) }

            tvwTimeFrom.text = inBound.getDepTimeFormatted()
            tvwTimeTo.text = inBound.getArrTimeFormatted()
            imgAirlineLogo.setImageDrawable(SystemLib.getAirlineIcon(inBound.marketCode, this))
            hmAirlines[inBound.marketCode] = inBound.marketCode!!
            // After the loop, this holds the flightID of the last entry iterated.
            inbound_flightID = inBound.flightID ?: ""

            // The flight number is the part of the inbound ID before the first "~"
            val inBoundID = inBound.inBoundID!!.split("\\~".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            tvwInBoundID.text = inBoundID[0]

            val tblReturnUnavailable = findViewById<TableLayout>(R.id.tblReturnUnavailable)
            tblReturnUnavailable.addView(relUnavailableFlights)
            ++i
        }

        val tvwReturnFlightNums = findViewById<TextView>(R.id.tvwWaitListInbound)
        tvwReturnFlightNums.text = getString(R.string.flights_num, i.toString())
    }

    // Fills the return-flight table with one row per segment, followed by a layover row where there is one.
    fun loadReturnFlight(inbound: InBound) {
        // Clearing the table first keeps repeated calls from stacking duplicate rows for the same
        // inbound leg.
        findViewById<TableLayout>(R.id.tblReturnFlights).removeAllViews()

        val context: Context = this@BookingSummaryActivity

        for (i in inbound.segments) {
            // The row is inflated without a parent and only attached once every field is filled
            // in.
            @SuppressLint("InflateParams") val tbrow: LinearLayout =
                LayoutInflater.from(context).inflate(R.layout.flights_layout_summary_row, null) as LinearLayout

            val imgAirlineIcon = tbrow.findViewById<ImageView>(R.id.imgAirlineIcon)
            val tvwTimeFrom = tbrow.findViewById<TextView>(R.id.tvwTimeFrom)

            val tvwDateFrom = tbrow.findViewById<TextView>(R.id.tvwDateFrom)
            val tvwAirportNameFrom = tbrow.findViewById<TextView>(R.id.tvwAirportNameFrom)
            val tvwCountryFrom = tbrow.findViewById<TextView>(R.id.tvwCountryFrom)
            val tvwCountryCodeFrom = tbrow.findViewById<TextView>(R.id.tvwCountryCodeFrom)
            val tvwTerminalFrom = tbrow.findViewById<TextView>(R.id.tvwTerminalFrom)
            val tvwTerminalTo = tbrow.findViewById<TextView>(R.id.tvwTerminalTo)


            val tvwTimeTo = tbrow.findViewById<TextView>(R.id.tvwTimeTo)
            val tvwDateTo = tbrow.findViewById<TextView>(R.id.tvwDateTo)
            val tvwAirportNameTo = tbrow.findViewById<TextView>(R.id.tvwAirportNameTo)
            val tvwCountryTo = tbrow.findViewById<TextView>(R.id.tvwCountryTo)
            val tvwCountryCodeTo = tbrow.findViewById<TextView>(R.id.tvwCountryCodeTo)

            val tvwAirplaneName = tbrow.findViewById<TextView>(R.id.tvwAirplaneName)
            val tvwFlightNumber = tbrow.findViewById<TextView>(R.id.tvwFlightNumber)
            val tvwCabinType = tbrow.findViewById<TextView>(R.id.tvwCabinType)
            val tvwTimeDuration = tbrow.findViewById<TextView>(R.id.tvwTimeDuration)

            val imgWifi = tbrow.findViewById<ImageView>(R.id.imgWifi)
            val imgFlatSeat = tbrow.findViewById<ImageView>(R.id.imgFlatSeat)
            val imgSmoking = tbrow.findViewById<ImageView>(R.id.imgSmoking)
            val imgPower = tbrow.findViewById<ImageView>(R.id.imgPower)
            val imgEntertainment = tbrow.findViewById<ImageView>(R.id.imgEntertainment)

            val relOperatedBy = tbrow.findViewById<RelativeLayout>(R.id.relOperatedBy)
            val tvwOperatedAirline = tbrow.findViewById<TextView>(R.id.tvwOperatedAirline)
            val imgOperatedAirlineLogo = tbrow.findViewById<ImageView>(R.id.imgOperatedAirline)

            val relativeLayoutMain = tbrow.findViewById<RelativeLayout>(R.id.relativeLayoutMain)

            tvwCountryCodeTo.text = i.to
            tvwCountryCodeFrom.text = i.from

            // Under the FLYAKEED theme these overrides are skipped and the layout's own colours
            // remain.
            if (FlyAkeedApp.instance!!.appColorTheme != AppTheme.FLYAKEED) {
                tvwCountryCodeFrom.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
                tvwCountryCodeTo.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
                tvwTimeFrom.setTextColorRes(FlyAkeedApp.instance!!.thirtheenthColor)
                tvwTimeTo.setTextColorRes(FlyAkeedApp.instance!!.thirtheenthColor)

                tvwAirportNameFrom.setTextColorRes(FlyAkeedApp.instance!!.thirtheenthColor)
                tvwAirportNameTo.setTextColorRes(FlyAkeedApp.instance!!.thirtheenthColor)

                tvwAirplaneName.setTextColorRes(FlyAkeedApp.instance!!.thirtheenthColor)
                tvwFlightNumber.setTextColorRes(FlyAkeedApp.instance!!.thirtheenthColor)
                tvwCabinType.setTextColorRes(FlyAkeedApp.instance!!.thirtheenthColor)
                tvwTimeDuration.setTextColorRes(FlyAkeedApp.instance!!.thirtheenthColor)

                tvwTerminalFrom.setTextColorRes(FlyAkeedApp.instance!!.thirtheenthColor)
                tvwTerminalTo.setTextColorRes(FlyAkeedApp.instance!!.thirtheenthColor)

                imgWifi.setImageTint(FlyAkeedApp.instance!!.secondaryColorRes)
                imgFlatSeat.setImageTint(FlyAkeedApp.instance!!.secondaryColorRes)
                imgSmoking.setImageTint(FlyAkeedApp.instance!!.secondaryColorRes)
                imgPower.setImageTint(FlyAkeedApp.instance!!.secondaryColorRes)
                imgEntertainment.setImageTint(FlyAkeedApp.instance!!.secondaryColorRes)
                relativeLayoutMain.setBackgroundResource(FlyAkeedApp.instance!!.fifthColor)
            }

            // Routes are matched by exact code. When there is no match, the raw code is shown as
            // the location and the airport name keeps its layout text.
            val cr_from = FlyAkeedApp.instance?.allRoutesList?.firstOrNull { s ->
                TextUtils.equals(i.from, s.code)
            }

            val cr_to = FlyAkeedApp.instance?.allRoutesList?.firstOrNull { s ->
                TextUtils.equals(i.to, s.code)
            }

            val from = if (cr_from == null) i.from else cr_from.fullAddress

            val to = if (cr_to == null) i.to else cr_to.fullAddress
            cr_from?.let {
                tvwAirportNameFrom.text = it.airportName
            }
            cr_to?.let {
                tvwAirportNameTo.text = it.airportName
            }

            tvwCountryFrom.text = from
            tvwCountryTo.text = to

            var airServices: List<String>? = null
            var arr_str: String
            try {
                // inFlightSrv may hold either a list of service ids or a single id string. A cast
                // to List does not check element types, so a non-List value throws here and is
                // read as a string instead.
                airServices = i.inFlightSrv as List<String>
                arr_str = ""
            } catch (e: Exception) {
                // A null value becomes "", which skips the single-id branch below.
                arr_str = (i.inFlightSrv ?: "") as String
            }
            if (airServices != null && airServices.isNotEmpty()) {
                for (value: String? in airServices) {
                    // Each entry must be a numeric string, because Integer.valueOf is applied to
                    // it directly.
                    val service_id = Integer.valueOf(value)
                    SystemLib.setServices(
                        service_id,
                        imgEntertainment,
                        imgSmoking,
                        imgPower,
                        imgFlatSeat,
                        imgWifi
                    )
                }
            }
            // The list branch leaves arr_str as "", so at most one of the two branches applies
            // icons.
            if (arr_str != "") {
                val service_id = Integer.valueOf(arr_str)
                SystemLib.setServices(
                    service_id,
                    imgEntertainment,
                    imgSmoking,
                    imgPower,
                    imgFlatSeat,
                    imgWifi
                )
            }
            tvwTimeFrom.text = i.depTime
            tvwDateFrom.text = i.depDate
            // The cabin type comes from the whole inbound leg, so every segment row shows the same
            // value.
            tvwCabinType.text = inbound.getCabinType(context)

            tvwTimeTo.text = i.arrTime
            tvwDateTo.text = i.arrDate

            val hmBookableAirlines = FlyAkeedApp.hmBookableAirlines
            if (hmBookableAirlines.containsKey(i.marketCode?.uppercase(Locale.ENGLISH))) {
                val bookableAirline =
                    FlyAkeedApp.hmBookableAirlines[i.marketCode?.uppercase(Locale.ENGLISH)]

                tvwAirplaneName.text = bookableAirline?.name
            } else if (SystemLib.airlineDetailsHashMap.containsKey(i.marketCode)) {
                // In Arabic an empty ar name falls back to the English name, so the label is not
                // left blank.
                if (FlyAkeedApp.instance!!.isEnglish) {
                    val details = SystemLib.airlineDetailsHashMap[i.marketCode]
                    tvwAirplaneName.text = details?.en
                } else {
                    val details = SystemLib.airlineDetailsHashMap[i.marketCode]
                    if (details?.ar == "") {
                        val details =
                            SystemLib.airlineDetailsHashMap[i.marketCode]
                        tvwAirplaneName.text =
                            details?.en
                    } else {
                        tvwAirplaneName.text =
                            details?.ar
                    }
                }
            } else {
                // This is the last lookup. If the code is in none of the three maps, the airline
                // name keeps its layout text.
                if (SystemLib.hmAirlineCodeAndDetails
                        .containsKey(i.marketCode)
                ) {
                    tvwAirplaneName.text =
                        SystemLib.hmAirlineCodeAndDetails[i.marketCode]
                }
            }

            // The operated-by block is shown only when a different, non-null carrier actually
            // flies the segment.
            if (i.operatingCode != null && i.marketCode != i.operatingCode) {
                relOperatedBy.visibility = View.VISIBLE
                val hmBookableAirlines = FlyAkeedApp.hmBookableAirlines
                if (hmBookableAirlines.containsKey(i.operatingCode?.uppercase(Locale.ENGLISH))) {
                    val FlyAkeedAirline =
                        FlyAkeedApp.hmBookableAirlines[i.operatingCode?.uppercase(Locale.ENGLISH)]
                    tvwOperatedAirline.text = FlyAkeedAirline?.name
                } else if (SystemLib.airlineDetailsHashMap
                        .containsKey(i.operatingCode)
                ) {
                    if (FlyAkeedApp.instance!!.isEnglish) {
                        val details =
                            SystemLib.airlineDetailsHashMap[i.operatingCode]

                        tvwOperatedAirline.text = details?.en
                    } else {
                        if (SystemLib.airlineDetailsHashMap[i.operatingCode]?.ar == "") {
                            val details =
                                SystemLib.airlineDetailsHashMap[i.operatingCode]

                            tvwOperatedAirline.text = details?.en
                        } else {
                            val details =
                                SystemLib.airlineDetailsHashMap[i.operatingCode]

                            tvwOperatedAirline.text = details?.ar
                        }
                    }
                } else {
                    if (SystemLib.hmAirlineCodeAndDetails
                            .containsKey(i.operatingCode)
                    ) {
                        tvwOperatedAirline.text = SystemLib.hmAirlineCodeAndDetails[i.operatingCode]
                    }
                }

                val drawable = SystemLib.getAirlineIcon(i.operatingCode, context)
                val defaultDrawable = ContextCompat.getDrawable(context, R.mipmap.blank)

                // The logo is used only when getAirlineIcon returned something other than the
                // blank placeholder, compared by constantState. Otherwise, or when the placeholder
                // cannot be loaded, the operating airline's name is shown as text.
                if (defaultDrawable != null) {
                    if (drawable != null && drawable.constantState != defaultDrawable.constantState) {
                        imgOperatedAirlineLogo.setImageDrawable(
                            SystemLib.getAirlineIcon(
                                i.operatingCode,
                                context
                            )
                        )
                        imgOperatedAirlineLogo.visibility = View.VISIBLE
                    } else {
                        tvwOperatedAirline.visibility = View.VISIBLE
                    }
                } else {
                    tvwOperatedAirline.visibility = View.VISIBLE
                }

            }
            tvwFlightNumber.text = i.completeFlightNumber
            // This requires a non-null marketCode, and the row has already been half-filled by
            // this point. Keying by the code itself makes repeated segments of the same airline
            // collapse into one entry.
            hmAirlines[i.marketCode] = i.marketCode!!

            imgAirlineIcon.setImageDrawable(SystemLib.getAirlineIcon(i.marketCode, context))

            tvwTimeDuration.text = i.durationsFull

            // The terminal line is hidden when no terminal is given. This avoids a bare "Terminal"
            // label.
            if (i.fromTerminal.isNullOrEmpty()) {
                tvwTerminalFrom.visibility = View.GONE
            } else {
                tvwTerminalFrom.visibility = View.VISIBLE
                tvwTerminalFrom.text = getString(R.string.terminal, i.fromTerminal)
            }

            if (i.toTerminal.isNullOrEmpty()) {
                tvwTerminalTo.visibility = View.GONE
            } else {
                tvwTerminalTo.visibility = View.VISIBLE
                tvwTerminalTo.text = getString(R.string.terminal, i.toTerminal)
            }

            findViewById<TableLayout>(R.id.tblReturnFlights)!!.addView(tbrow)
            // The layover row is added directly after its segment. This keeps the table ordered as
            // segment, layover, then the next segment.
            if (i.layOver != null) {
                @SuppressLint("InflateParams") val layover_layout_row: LinearLayout = LayoutInflater
                    .from(context).inflate(R.layout.flights_layover_layout_row, null) as LinearLayout
                val tvwLayover: TextView = layover_layout_row.findViewById(R.id.tvwLayover)

                // The layover text combines the layover duration with the arrival country of this
                // segment, which is where the wait happens.
                tvwLayover.text = getString(
                    R.string.layover_value,
                    i.layOverDuration,
                    i.getFullCountryNameTo(context)
                )
                findViewById<TableLayout>(R.id.tblReturnFlights)!!.addView(layover_layout_row)
            }
        }

    }

    fun loadDepartureFlight(outBound: Outbound?) {
        // Rows are cleared first, so calling this again replaces the list instead of appending.
        // Null or empty input leaves the table empty.
        findViewById<TableLayout>(R.id.tblDepartureFlights).removeAllViews()
        if (outBound == null || outBound.segments == null || outBound.segments!!.isEmpty()) {
            return
        }
        var vwFlightsRow: LinearLayout
        for (segment in outBound.segments!!) {
            // With a null parent, the layout params on the row's root are dropped, and the
            // TableLayout applies its own defaults when the row is added.
            vwFlightsRow = LayoutInflater.from(this).inflate(R.layout.flights_layout_summary_row, null) as LinearLayout
            val tvwTimeFrom = vwFlightsRow.findViewById<TextView>(R.id.tvwTimeFrom)
            val tvwDateFrom = vwFlightsRow.findViewById<TextView>(R.id.tvwDateFrom)
            val tvwAirportNameFrom = vwFlightsRow.findViewById<TextView>(R.id.tvwAirportNameFrom)
            val tvwCountryFrom = vwFlightsRow.findViewById<TextView>(R.id.tvwCountryFrom)
            val tvwCountryCodeFrom = vwFlightsRow.findViewById<TextView>(R.id.tvwCountryCodeFrom)
            val tvwTerminalFrom = vwFlightsRow.findViewById<TextView>(R.id.tvwTerminalFrom)
            val tvwTimeTo = vwFlightsRow.findViewById<TextView>(R.id.tvwTimeTo)
            val tvwDateTo = vwFlightsRow.findViewById<TextView>(R.id.tvwDateTo)
            val tvwAirportNameTo = vwFlightsRow.findViewById<TextView>(R.id.tvwAirportNameTo)
            val tvwCountryTo = vwFlightsRow.findViewById<TextView>(R.id.tvwCountryTo)
            val tvwCountryCodeTo = vwFlightsRow.findViewById<TextView>(R.id.tvwCountryCodeTo)
            val tvwTerminalTo = vwFlightsRow.findViewById<TextView>(R.id.tvwTerminalTo)
            val tvwAirplaneName = vwFlightsRow.findViewById<TextView>(R.id.tvwAirplaneName)
            val tvwFlightNumber = vwFlightsRow.findViewById<TextView>(R.id.tvwFlightNumber)
            val tvwCabinType = vwFlightsRow.findViewById<TextView>(R.id.tvwCabinType)
            val tvwTimeDuration = vwFlightsRow.findViewById<TextView>(R.id.tvwTimeDuration)
            val imgWifi = vwFlightsRow.findViewById<ImageView>(R.id.imgWifi)
            val imgFlatSeat = vwFlightsRow.findViewById<ImageView>(R.id.imgFlatSeat)
            val imgSmoking = vwFlightsRow.findViewById<ImageView>(R.id.imgSmoking)
            val imgPower = vwFlightsRow.findViewById<ImageView>(R.id.imgPower)
            val imgEntartainment = vwFlightsRow.findViewById<ImageView>(R.id.imgEntertainment)
            val relOperatedBy = vwFlightsRow.findViewById<RelativeLayout>(R.id.relOperatedBy)
            val tvwOperatedAirline = vwFlightsRow.findViewById<TextView>(R.id.tvwOperatedAirline)
            val imgOperatedAirline = vwFlightsRow.findViewById<ImageView>(R.id.imgOperatedAirline)
            val imgAirlineIcon = vwFlightsRow.findViewById<ImageView>(R.id.imgAirlineIcon)
            val vwMainLayout = vwFlightsRow.findViewById<RelativeLayout>(R.id.relativeLayoutMain)
            // Routes are matched by exact code. When no match is found, the raw code is shown as
            // the country, and the airport name keeps its layout default.
            var objCountryRoute = FlyAkeedApp.instance?.allRoutesList?.firstOrNull { x -> TextUtils.equals(segment?.from, x.code) }
            var objCountryRouteTo = FlyAkeedApp.instance?.allRoutesList?.firstOrNull { x -> TextUtils.equals(segment?.to, x.code) }
            var countryFrom = if (objCountryRoute == null) segment?.from else objCountryRoute.fullAddress
            var countryTo = if (objCountryRouteTo == null) segment?.to else objCountryRouteTo.fullAddress
            if (objCountryRoute != null) {
                tvwAirportNameFrom.text = objCountryRoute.airportName
            }
            if (objCountryRouteTo != null) {
                tvwAirportNameTo.text = objCountryRouteTo.airportName
            }
            tvwCountryFrom.text = countryFrom
            tvwCountryTo.text = countryTo

            //Service Icons
            //inFlightSrv holds either a list of service keys or a single key
            var strInflightService: String
            var obList: List<String>? = null
            try {
                // A null inFlightSrv also lands in the catch: casting null to the non-null List
                // type throws, and the cast to String? there then yields null, so
                // strInflightService becomes "" and no service icon is set. The value must be a
                // List, a String or null, or the catch rethrows.
                obList = segment?.inFlightSrv as List<String>
                strInflightService = ""
            } catch (ex: Exception) {
                strInflightService = segment?.inFlightSrv as String? ?: ""
            }

            if (obList != null && obList.size > 0) {
                for (`object` in obList) {
                    // Each key must be a decimal string, because Integer.valueOf throws on
                    // anything else, e.g. "3" gives 3.
                    val serviceKey = Integer.valueOf(`object`)
                    SystemLib.setServices(serviceKey, imgEntartainment, imgSmoking, imgPower,
                        imgFlatSeat, imgWifi)
                }
            }
            if (strInflightService != "") {
                val serviceKey = Integer.valueOf(strInflightService)
                SystemLib.setServices(serviceKey, imgEntartainment, imgSmoking, imgPower,
                    imgFlatSeat, imgWifi)
            }
            //End service

            //Departure
            tvwTimeFrom.text = segment?.depTime
            tvwDateFrom.text = segment?.depDate
            tvwCountryCodeFrom.text = segment?.from
            // The cabin type comes from the whole outbound, so every segment row shows the same
            // value.
            tvwCabinType.text = outBound.getCabinType(this)

            //Arrival
            tvwTimeTo.text = segment?.arrTime
            tvwDateTo.text = segment?.arrDate
            tvwCountryCodeTo.text = segment?.to

            if (FlyAkeedApp.instance!!.getAppColorTheme() !== AppTheme.FLYAKEED) {
                tvwCountryCodeFrom.setTextColorRes(FlyAkeedApp.instance!!.getEighthColor())
                tvwCountryCodeTo.setTextColorRes(FlyAkeedApp.instance!!.getEighthColor())

                tvwTimeFrom.setTextColorRes(FlyAkeedApp.instance!!.getThirtheenthColor())
                tvwTimeTo.setTextColorRes(FlyAkeedApp.instance!!.getThirtheenthColor())
                tvwAirportNameFrom.setTextColorRes(FlyAkeedApp.instance!!.getThirtheenthColor())
                tvwAirportNameTo.setTextColorRes(FlyAkeedApp.instance!!.getThirtheenthColor())
                tvwAirplaneName.setTextColorRes(FlyAkeedApp.instance!!.getThirtheenthColor())
                tvwFlightNumber.setTextColorRes(FlyAkeedApp.instance!!.getThirtheenthColor())
                tvwCabinType.setTextColorRes(FlyAkeedApp.instance!!.getThirtheenthColor())
                tvwTimeDuration.setTextColorRes(FlyAkeedApp.instance!!.getThirtheenthColor())
                tvwTerminalFrom.setTextColorRes(FlyAkeedApp.instance!!.getThirtheenthColor())
                tvwTerminalTo.setTextColorRes(FlyAkeedApp.instance!!.getThirtheenthColor())

                imgWifi.setImageTint(FlyAkeedApp.instance!!.getSecondaryColorRes())
                imgFlatSeat.setImageTint(FlyAkeedApp.instance!!.getSecondaryColorRes())
                imgSmoking.setImageTint(FlyAkeedApp.instance!!.getSecondaryColorRes())
                imgPower.setImageTint(FlyAkeedApp.instance!!.getSecondaryColorRes())
                imgEntartainment.setImageTint(FlyAkeedApp.instance!!.getSecondaryColorRes())

                vwMainLayout.setBackgroundResource(FlyAkeedApp.instance!!.getFifthColor())
            }

            var bookAirlineObject: AirlineListResponse.Data?
            if (FlyAkeedApp.hmBookableAirlines.containsKey(segment?.marketCode?.toUpperCase(Locale.ENGLISH))) {
                bookAirlineObject = FlyAkeedApp.hmBookableAirlines[segment?.marketCode?.toUpperCase(Locale.ENGLISH)]
                tvwAirplaneName.text = bookAirlineObject?.name
            } else {
                //Marketing Carrier
                if (SystemLib.airlineDetailsHashMap.containsKey(segment?.marketCode)) {
                    //If English Selected
                    if (FlyAkeedApp.instance!!.isEnglish) {
                        tvwAirplaneName.text = SystemLib.airlineDetailsHashMap[segment?.marketCode]?.en
                    } else { //If Arabic is selected
                        val strArabicName = SystemLib.airlineDetailsHashMap[segment?.marketCode]?.ar
                        // Only an empty Arabic name falls back to English. A missing Arabic value
                        // (null) is set as-is.
                        if (strArabicName == "") {
                            tvwAirplaneName.text = SystemLib.airlineDetailsHashMap[segment?.marketCode]?.en
                        } else {
                            tvwAirplaneName.text = strArabicName
                        }
                    }
                } else if (SystemLib.hmAirlineCodeAndDetails.containsKey(segment?.marketCode)) {
                    tvwAirplaneName.text = SystemLib.hmAirlineCodeAndDetails[segment?.marketCode]
                }
            }

            //Operating Carrier
            if ((segment?.operatingCode != null) && (segment.marketCode != segment.operatingCode)) {
                relOperatedBy.visibility = View.VISIBLE
                if (FlyAkeedApp.hmBookableAirlines.containsKey(segment.operatingCode!!.toUpperCase(Locale.ENGLISH))) {
                    bookAirlineObject = FlyAkeedApp.hmBookableAirlines[segment.operatingCode!!.toUpperCase(Locale.ENGLISH)]
                    tvwOperatedAirline.text = bookAirlineObject?.name
                } else {
                    if (SystemLib.airlineDetailsHashMap.containsKey(segment.operatingCode)) {
                        //If English Selected
                        if (FlyAkeedApp.instance!!.isEnglish) {
                            tvwOperatedAirline.text = SystemLib.airlineDetailsHashMap[segment.operatingCode]?.en
                        } else { //If Arabic is selected
                            val strArabicName = SystemLib.airlineDetailsHashMap[segment.operatingCode]?.ar
                            if (strArabicName == "") {
                                tvwOperatedAirline.text = SystemLib.airlineDetailsHashMap[segment.operatingCode]?.en
                            } else {
                                tvwOperatedAirline.text = strArabicName
                            }
                        }
                    } else if (SystemLib.hmAirlineCodeAndDetails.containsKey(segment.operatingCode)) {
                        tvwOperatedAirline.text = SystemLib.hmAirlineCodeAndDetails[segment.operatingCode]
                    }
                }

                val drwAirlineIcon = SystemLib.getAirlineIcon(segment.operatingCode, this)
                val drwBlank = ContextCompat.getDrawable(this, R.mipmap.blank)
                if (drwBlank == null) {
                    tvwOperatedAirline.visibility = View.VISIBLE
                } else if (drwAirlineIcon != null && drwAirlineIcon.constantState != drwBlank.constantState) {
                    imgOperatedAirline.setImageDrawable(SystemLib.getAirlineIcon(segment.operatingCode, this))
                    imgOperatedAirline.visibility = View.VISIBLE
                } else {
                    tvwOperatedAirline.visibility = View.VISIBLE
                }
            }

            //End

            //Flight Number
            tvwFlightNumber.text = segment?.completeFlightNumber

            //Airlines
            hmAirlines[segment?.marketCode] = segment?.marketCode!!
            imgAirlineIcon.setImageDrawable(
                SystemLib.getAirlineIcon(
                    segment.marketCode,
                    this
                )
            )
            //End Airlines

            //Flight Duration
            tvwTimeDuration.text = segment.durationsFull
            //End Flight Duration

            //Terminals
            if (segment.fromTerminal != null && segment.fromTerminal!!.isNotEmpty() == true) {
                tvwTerminalFrom.visibility = View.VISIBLE
                tvwTerminalFrom.text = getString(R.string.terminal, segment.fromTerminal)
            } else {
                tvwTerminalFrom.visibility = View.GONE
            }
            if (segment.toTerminal != null && segment.toTerminal!!.isNotEmpty() == true) {
                tvwTerminalTo.text = getString(R.string.terminal, segment.toTerminal)
                tvwTerminalTo.visibility = View.VISIBLE
            } else {
                tvwTerminalTo.visibility = View.GONE
            }
            //End Terminals
            findViewById<TableLayout>(R.id.tblDepartureFlights)!!.addView(vwFlightsRow)

            //Layover
            if (segment.layOver != null) {
                // A layover row is added only when layOver is set. It shows the layover duration
                // and the full country name of this segment's arrival point.
                val vwLayoverRow = LayoutInflater.from(this).inflate(R.layout.flights_layover_layout_row, null) as LinearLayout
                val tvwLayover = vwLayoverRow.findViewById<TextView>(R.id.tvwLayover)
                tvwLayover.text = getString(R.string.layover_value,segment.layOverDuration,segment.getFullCountryNameTo(this))
                findViewById<TableLayout>(R.id.tblDepartureFlights)!!.addView(vwLayoverRow)
            }
            //End layover
        }
    }

    private fun displayCardDetails(){
        if(creditCardSelected != null){
            findViewById<TextView>(R.id.tvwCreditCardNumber).text = creditCardSelected!!.getCardFourEndingNumber(this)
            findViewById<ImageView>(R.id.imgCreditCardPaymentIcon).setImageDrawable(SystemLib.getCreditCardIcon(this, creditCardSelected!!.cc_brand))
            findViewById<Button>(R.id.btnEditCreditCard).visibility = View.VISIBLE
            findViewById<RelativeLayout>(R.id.relCardCvc).visibility = View.VISIBLE
        }
        else {
            setEmptyCardDetailsView()
        }
    }

    /**
     * Shows the add-new-card prompt and hides edit and CVC, which only apply to an existing card.
     */
    private fun setEmptyCardDetailsView(){
        findViewById<ImageView>(R.id.imgCreditCardPaymentIcon)!!.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.ic_add))
        findViewById<TextView>(R.id.tvwCreditCardNumber)!!.text = getString(R.string.add_new_card)
        findViewById<Button>(R.id.btnEditCreditCard)!!.visibility = View.GONE
        findViewById<RelativeLayout>(R.id.relCardCvc)!!.visibility = View.GONE
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {

        if(resultCode == Activity.RESULT_OK  &&  requestCode == REQUEST_3D_SECURE){
            val bundle : Bundle? = data?.extras
            // Missing extras or a missing key both count as not secured and show the failure
            // dialog.
            val bReturn : Boolean = bundle?.getBoolean("IS_SECURED")?:false

            if(bReturn) {
                getTicketDetails()
            }
            else {
                isSelectOtherCard = true
                strFailCardId = creditCardSelected?.credit_cardid ?: ""
                // Requires a selected card; the !! throws if 3D Secure returns unsecured with no
                // card chosen.
                SystemLib.displayFailedCardPaymentDialog(this, getString(R.string.please_update_card_or_change_payment2), "${strCurrency} ${strGrandTotalPrice}", creditCardSelected!!, View.OnClickListener {
                    focusOnView(findViewById<CardView>(R.id.cardPaymentMethod))
                },
                    false)
            }
        }
        else if(resultCode == Activity.RESULT_OK  &&  requestCode == REQUEST_SADAD_PAYMENT){
            val bundle : Bundle? = data?.extras
            val bReturn : Boolean = bundle?.getBoolean("IS_SECURED")?:false
            val bIsSadad: Boolean = bundle?.getBoolean("IS_SADAD")?:false
            if(bReturn) {
                getTicketDetails()
            }
            else {
                // Both SADAD and card outcomes come back under one request code, and this flag
                // picks the matching failure dialog.
                if(bIsSadad){
                    displayFailedSadadPayment()
                }
                else {
                    SystemLib.displayFailedCardPaymentDialog(
                        this,
                        getString(R.string.please_update_card_or_change_payment2),
                        "${strCurrency} ${strGrandTotalPrice}",
                        creditCardSelected!!,
                        View.OnClickListener {
                            focusOnView(findViewById<CardView>(R.id.cardPaymentMethod))
                        },
                        false
                    )
                }
            }
        }
        else if(resultCode == Activity.RESULT_OK  &&  requestCode == REQUEST_3D_SECURE_1_SAR){
            val bundle : Bundle? = data?.extras
            val bReturn : Boolean = bundle?.getBoolean("IS_SECURED")?:false
            // The 1 SAR check only verifies the card. On success the booking runs with the CVC
            // kept in cvc.
            if(bReturn == true){
                startBookingFlight(cvc, "")
            }
            else {
                SystemLib.showSnackBarError(
                    findViewById<LinearLayout>(R.id.activity_booking_summary),
                    getString(R.string.cant_verify_credit_card),
                    0
                )
            }
        }
        else if(resultCode == Activity.RESULT_OK  &&  requestCode == REQEUST_CREDIT_CARD){
            val bundle : Bundle? = data?.extras
            if(bundle != null) {
                // The card arrives as JSON under CREDIT_CARD. Discount and button state are
                // refreshed before the card is shown.
                creditCardSelected = gson.fromJson(bundle.getString("CREDIT_CARD"), CreditCards::class.java)
                setDiscountFromPaymentTypes()
                validateBookAndPayButton()
                displayCardDetails()

                // Set by a card refused at 3-D Secure and by the retry-exceeded dialog. A card
                // picked after either re-submits the booking automatically.
                if(isSelectOtherCard == true){
                    if(TextUtils.equals(creditCardSelected!!.credit_cardid , strFailCardId)){
                        // Pre-increment, so a count of 3 is reached on the third return with the
                        // same failed card. For example, 0→1 and 1→2 each re-trigger Book, and 2→3
                        // shows the retry-exceeded dialog instead.
                        if((++nCountRetryPayment) >= 3) {
                            displayFailedCardRetryExceed()
                        }
                        else {
                            findViewById<Button>(R.id.btnBook).callOnClick()
                        }
                    }
                    else {
                        // A different card starts a fresh retry sequence, so the counter goes back
                        // to zero before booking again.
                        nCountRetryPayment = 0
                        findViewById<Button>(R.id.btnBook).callOnClick()
                    }
                }
            }
        }
        else if(resultCode == Activity.RESULT_OK  &&  (requestCode == REQUEST_CHANGE_DEPARTURE  ||  requestCode == REQUEST_CHANGE_ARRIVAL)){


            // Changing either leg can change availability, so both legs are re-checked before the
            // summary is rebuilt.
            isUnavailableBooking = FlyAkeedApp.getInstance()!!.isOutboundUnavailable()  ||  FlyAkeedApp.getInstance()!!.isInboundUnavailable()

            setBookingSummary()
        }
        else if(resultCode == Activity.RESULT_OK  &&  requestCode == REQUEST_BANK_TRANSFER_PAYMENT){
            // These payments finish outside the app flow, so the stored bookingid goes straight to
            // booking details.
            goToBookingDetails(bookingid)
        }
        else if(resultCode == Activity.RESULT_OK  &&  requestCode == REQUEST_ESAL_PAYMENT){
            goToBookingDetails(bookingid)
        }
        else if(resultCode == Activity.RESULT_OK  &&  requestCode == REQUEST_COST_CENTER_LIST){
            val strCostCenter : String? = data?.getStringExtra("COST_CENTER_SELECTED")
            // A null or empty selection leaves the current purpose unchanged.
            if(TextUtils.isEmpty(strCostCenter) == false) {
                purposeSelected = gson.fromJson(strCostCenter, UserProfile.PurposeType::class.java)

                findViewById<TextView>(R.id.tvwPurposeSelected).text = purposeSelected!!.name
                // Cleared before recommendations are reloaded for the new purpose.
                isShowShimmerLoadingPayment = false

                getRecommendations()
            }
        }

        else {
            // Any non-OK result, such as a cancelled card picker, lands here and leaves the screen
            // state unchanged.
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    private fun displayFailedSadadPayment() {
        val inflater: LayoutInflater = LayoutInflater.from(this)
        val v = inflater.inflate(R.layout.dialog_failed_sadad_payment_layout, null)
        val tvwFrom  = v.findViewById<TextView>(R.id.tvwFrom)
        val tvwTo    = v.findViewById<TextView>(R.id.tvwTo)
        val tvwFromAirportName = v.findViewById<TextView>(R.id.tvwFromAirportName)
        val tvwToAirportName   = v.findViewById<TextView>(R.id.tvwToAirportName)
        val imgDirection   = v.findViewById<ImageView>(R.id.imgDirection)
        val btnRetryBook   = v.findViewById<Button>(R.id.btnRetryBook)
        tvwFrom.text = countryFrom?.code
        tvwFromAirportName.text = SystemLib.toTitleCase(countryFrom?.getAddress())
        tvwTo.text = countryTo?.code
        tvwToAirportName.text = SystemLib.toTitleCase(countryTo?.getAddress())
        
        if(isRoundTrip) {
            imgDirection.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_roundtrip_gray))
        }

        val builder = AlertDialog.Builder(this)
        builder.setView(v)
        builder.setCancelable(true)
        // show() returns the dialog so the retry button can dismiss it.
        val dialog = builder.show()

        btnRetryBook.setOnClickListener {
            // Dismissed first so the dialog does not stay over the new booking attempt.
            dialog.dismiss()
            findViewById<Button>(R.id.btnBook).callOnClick()
        }
    }

    private fun displayFailedCardRetryExceed() {
        val inflater: LayoutInflater = LayoutInflater.from(this)
        val v = inflater.inflate(R.layout.dialog_failed_payment_layout, null)
        val tvwPaymentSuccess  = v.findViewById<TextView>(R.id.tvwPaymentSuccess)
        val tvwFlightBooked    = v.findViewById<TextView>(R.id.tvwFlightBooked)
        val imgDirection   = v.findViewById<ImageView>(R.id.imgDirection)
        val btnUpdateCc   = v.findViewById<Button>(R.id.btnUpdateCc)

        tvwPaymentSuccess.text = getString(R.string.please_select_another_cc)
        tvwFlightBooked.text = getString(R.string.this_card_is_failed_several_times)

        if(isRoundTrip) {
            imgDirection.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_roundtrip_gray))
        }

        val builder = AlertDialog.Builder(this)
        builder.setView(v)
        // Not cancelable, so the only way out is to pick another card.
        builder.setCancelable(false)
        val dialog = builder.show()
        btnUpdateCc.text = getString(R.string.select_other_card)

        btnUpdateCc.setOnClickListener {
            dialog.dismiss()

            val intent = Intent(this, CreditCardActivity::class.java)
            isSelectOtherCard = true
            // Requires a selected card with an id, or the !! throws. This id is compared against
            // the returned card in onActivityResult.
            strFailCardId = creditCardSelected?.credit_cardid!!
            startActivityForResult(intent, REQEUST_CREDIT_CARD)
        }
    }

    // Bottom sheet with the flight details of an unavailable departure
    private fun viewFlightDetailsUnavailableDeparture
                (
        outBoundSelected: Outbound,
    ) {
        val detailsDialog = BottomSheetDialog(this)
        val v = layoutInflater.inflate(R.layout.bottom_flight_details_layout, null)
        detailsDialog.setContentView(v)

        val tblFlights = v.findViewById<TableLayout>(R.id.tblFlights)
        val lnrMain = v.findViewById<LinearLayout>(R.id.lnrMain)
        val btnSelectFlight = v.findViewById<Button>(R.id.btnSelectFlight)
        val btnJoinWaitList = v.findViewById<Button>(R.id.btnJoinWaitList)
        val relAvailableTripDetails = v.findViewById<RelativeLayout>(R.id.rltBottom)
        val tvwEstimatedPriceFlight = v.findViewById<TextView>(R.id.tvwEstimatedPriceFlight)
        val tvwCurrencyEstimated = v.findViewById<TextView>(R.id.tvwCurrencyEstimated)

        //region Set Click Listener
        val onClickListenerSelectFlight = View.OnClickListener { detailsDialog.dismiss() }
        btnSelectFlight.setOnClickListener(onClickListenerSelectFlight)
        // Both buttons only dismiss the sheet; the wait-list button is relabelled as the close
        // button below.
        btnJoinWaitList.setOnClickListener(onClickListenerSelectFlight)
        //endregion

        //Remove all views in the tblFlights
        tblFlights.removeAllViews()

        // Only the close button stays visible, so this sheet offers no way to select the flight.
        relAvailableTripDetails.visibility = View.GONE
        btnJoinWaitList.text = getString(R.string.close)
        btnJoinWaitList.visibility = View.VISIBLE
        btnSelectFlight.visibility = View.GONE

        // Throws if no currency has been chosen, so currencySelected must be set before this sheet
        // is opened.
        tvwCurrencyEstimated.text = currencySelected!!.getCodeTranslated(this)
        // The estimated price is always shown as a zero-to-zero range, whatever the segments
        // contain.
        val pricesRangeEstimated = "${0.0.toPriceFormat()} - ${0.0.toPriceFormat()}"
        tvwEstimatedPriceFlight.text = pricesRangeEstimated

        // With no segments the table stays empty and only the header parts of the sheet are shown.
        if (outBoundSelected.segments.size > 0) {
            for (m in outBoundSelected.segments) {
                //region Variable declaration
                val flightInformationRowLayout =
                    LayoutInflater.from(this).inflate(R.layout.flights_layout_summary_row, null) as LinearLayout

                val imgAirlineIcon =
                    flightInformationRowLayout.findViewById<ImageView>(R.id.imgAirlineIcon)
                val tvwTimeFrom =
                    flightInformationRowLayout.findViewById<TextView>(R.id.tvwTimeFrom)
                val tvwDateFrom =
                    flightInformationRowLayout.findViewById<TextView>(R.id.tvwDateFrom)
                val tvwAirportNameFrom =
                    flightInformationRowLayout.findViewById<TextView>(R.id.tvwAirportNameFrom)
                val tvwCountryFrom =
                    flightInformationRowLayout.findViewById<TextView>(R.id.tvwCountryFrom)
                val tvwCountryCodeFrom =
                    flightInformationRowLayout.findViewById<TextView>(R.id.tvwCountryCodeFrom)

                val tvwTimeTo =
                    flightInformationRowLayout.findViewById<TextView>(R.id.tvwTimeTo)
                val tvwDateTo = flightInformationRowLayout.findViewById<TextView>(R.id.tvwDateTo)
                val tvwAirportNameTo =
                    flightInformationRowLayout.findViewById<TextView>(R.id.tvwAirportNameTo)
                val tvwCountryTo =
                    flightInformationRowLayout.findViewById<TextView>(R.id.tvwCountryTo)
                val tvwCountryCodeTo =
                    flightInformationRowLayout.findViewById<TextView>(R.id.tvwCountryCodeTo)
                val tvwAirplaneName =
                    flightInformationRowLayout.findViewById<TextView>(R.id.tvwAirplaneName)
                val tvwFlightNumber =
                    flightInformationRowLayout.findViewById<TextView>(R.id.tvwFlightNumber)
                val tvwCabinType =
                    flightInformationRowLayout.findViewById<TextView>(R.id.tvwCabinType)
                val tvwTimeDuration =
                    flightInformationRowLayout.findViewById<TextView>(R.id.tvwTimeDuration)

                val imgWifi = flightInformationRowLayout.findViewById<ImageView>(R.id.imgWifi)
                val imgFlatSeat = flightInformationRowLayout.findViewById<ImageView>(R.id.imgFlatSeat)
                val imgSmoking = flightInformationRowLayout.findViewById<ImageView>(R.id.imgSmoking)
                val imgPower = flightInformationRowLayout.findViewById<ImageView>(R.id.imgPower)
                val imgEntertainment = flightInformationRowLayout.findViewById<ImageView>(R.id.imgEntertainment)

                //endregion

                val value = if (m?.inFlightSrv is List<*>) m.inFlightSrv as List<String> else emptyList()
                // inFlightSrv can arrive either as a list of codes or as a single code string, so
                // both forms are read and applied.
                val valueString: String =
                    if (m?.inFlightSrv is String) m.inFlightSrv as String else ""


                val isEmpty = value.isEmpty()
                if (isEmpty == false) {
                    for (serviceVal in value) {
                        // Each service code must be numeric; a non-numeric entry throws
                        // NumberFormatException and the sheet is never shown.
                        val serviceValInt = serviceVal.toInt()
                        SystemLib.setServices(
                            serviceValInt,
                            imgEntertainment,
                            imgSmoking,
                            imgPower,
                            imgFlatSeat,
                            imgWifi
                        )
                    }
                }

                // An empty string means no single service code was sent.
                if (valueString != "") {
                    val serviceValInt = valueString.toInt()
                    SystemLib.setServices(
                        serviceValInt,
                        imgEntertainment,
                        imgSmoking,
                        imgPower,
                        imgFlatSeat,
                        imgWifi
                    )
                }

                //region Set From Information
                tvwTimeFrom.text = m?.depTime
                tvwDateFrom.text = m?.depDate

                tvwCountryCodeFrom.text = m?.from
                tvwCountryCodeTo.text = m?.to

                tvwCabinType.text = outBoundSelected.getCabinType(this)

                // Under the FLYAKEED theme the layout's own colors are kept; other themes recolor
                // codes and service icons.
                if (FlyAkeedApp.instance!!.appColorTheme != AppTheme.FLYAKEED) {
                    tvwCountryCodeFrom.setTextColorRes(FlyAkeedApp.instance!!.primaryColorRes)
                    tvwCountryCodeTo.setTextColorRes(FlyAkeedApp.instance!!.primaryColorRes)

                    imgWifi.setImageTint(FlyAkeedApp.instance!!.secondaryColorRes)
                    imgFlatSeat.setImageTint(FlyAkeedApp.instance!!.secondaryColorRes)
                    imgSmoking.setImageTint(FlyAkeedApp.instance!!.secondaryColorRes)
                    imgPower.setImageTint(FlyAkeedApp.instance!!.secondaryColorRes)
                    imgEntertainment.setImageTint(FlyAkeedApp.instance!!.secondaryColorRes)
                }

                //endregion

                //region Set To Information

                val fromRoute =
                    FlyAkeedApp.instance?.allRoutesList?.firstOrNull { TextUtils.equals(m?.from, it.code) }
                val toRoute = FlyAkeedApp.instance?.allRoutesList?.firstOrNull { TextUtils.equals(m?.to, it.code) }

                //region Airport Name / Address
                val txtAddressFrom = if (fromRoute == null) m?.from else fromRoute.fullAddress
                // Falls back to the raw airport code when the route list has no matching entry or
                // is not loaded.
                val txtAddressTo = if (toRoute == null) m?.to else toRoute.fullAddress
                //endregion

                if (fromRoute != null) {
                    // When no route matches, the airport name keeps whatever text the row layout
                    // defines.
                    tvwAirportNameFrom.text = fromRoute.airportName
                }

                if (toRoute != null) {
                    tvwAirportNameTo.text = toRoute.airportName
                }

                tvwCountryFrom.text = txtAddressFrom
                tvwCountryTo.text = txtAddressTo

                //endregion

                //region Set Arrival Info

                tvwTimeTo.text = m?.arrTime
                tvwDateTo.text = m?.arrDate

                // The market code is shown first and is replaced only if one of the airline tables
                // below has a name for it.
                tvwAirplaneName.text = m?.marketCode

                //get airline name from APIs
                if (FlyAkeedApp.hmBookableAirlines.containsKey(m?.marketCode?.uppercase(Locale.ENGLISH))) {
                    val airline = FlyAkeedApp.hmBookableAirlines[m?.marketCode?.uppercase(Locale.ENGLISH)]
                    tvwAirplaneName.text = airline?.name
                } else if (SystemLib.airlineDetailsHashMap.containsKey(m?.marketCode)) {
                    if (FlyAkeedApp.instance!!.isEnglish) {
                        tvwAirplaneName.text = SystemLib.airlineDetailsHashMap[m?.marketCode]?.en
                    } else {
                        val ar = SystemLib.airlineDetailsHashMap[m?.marketCode]?.ar
                        // Arabic names may be stored empty, in which case the English name is
                        // shown instead.
                        if (ar == "") {
                            tvwAirplaneName.text = SystemLib.airlineDetailsHashMap[m?.marketCode]?.en
                        } else {
                            tvwAirplaneName.text = ar
                        }
                    }
                } else if (SystemLib.hmAirlineCodeAndDetails.containsKey(m?.marketCode)) {
                    // Last lookup source, used only when neither airline table above has the code.
                    tvwAirplaneName.text = SystemLib.hmAirlineCodeAndDetails[m?.marketCode]
                }

                //endregion

                imgAirlineIcon.setImageDrawable(SystemLib.getAirlineIcon(m?.marketCode, this))

                //region Set Flight Number & Duration
                tvwFlightNumber.text = m?.completeFlightNumber
                tvwTimeDuration.text = m?.durationsFull
                //endregion

                tblFlights.addView(flightInformationRowLayout)

                //region Set Layover
                /*
                    Check if the trip has layover or not.
                */
                if (m?.layOver != null) {
                    // Added after the segment's own row, so the layover appears between this
                    // segment and the next.
                    val flightLayoverLayout =
                        LayoutInflater.from(this).inflate(R.layout.flights_layover_layout_row, null) as LinearLayout

                    val tvwLayover = flightLayoverLayout.findViewById<TextView>(R.id.tvwLayover)
                    // The layover city is the arrival country of the current segment.
                    tvwLayover.text = getString(R.string.layover_value, m.layOverDuration, m.getFullCountryNameTo(this))

                    tblFlights.addView(flightLayoverLayout)
                }
                //endregion
            }
        }

        lnrMain.visibility = View.VISIBLE

        // Registered before show() so it runs on the first display; without it the sheet opens at
        // its peek height.
        detailsDialog.setOnShowListener { dialogInterface ->
            // Open the sheet fully expanded
            val bottomSheet = (dialogInterface as BottomSheetDialog)
                .findViewById<View>(com.syribex.wcflyakeed.R.id.design_bottom_sheet)
            // The sheet view is looked up by the Material bottom sheet id and is skipped if not
            // found.
            if (bottomSheet != null) {
                BottomSheetBehavior.from(bottomSheet).state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
        detailsDialog.show()
    }

    // Shows the segments of a return flight that can't be booked in a bottom sheet,
    // with a zero price estimate and only a close button.
    private fun viewFlightDetailsUnavailableReturn(inBound: InBound) {
        val bottomSheetDialog = BottomSheetDialog(this@BookingSummaryActivity)
        val dialogView =
            layoutInflater.inflate(R.layout.bottom_flight_details_layout, null)
        bottomSheetDialog.setContentView(dialogView)
        val tblFlights = dialogView.findViewById<TableLayout>(R.id.tblFlights)
        val lnrMain = dialogView.findViewById<LinearLayout>(R.id.lnrMain)
        val btnSelectFlight = dialogView.findViewById<Button>(R.id.btnSelectFlight)
        val btnJoinWaitList = dialogView.findViewById<Button>(R.id.btnJoinWaitList)
        val rltPriceTag = dialogView.findViewById<RelativeLayout>(R.id.rltPriceTag)
        val tvwEstimatedPriceFlight = dialogView.findViewById<TextView>(R.id.tvwEstimatedPriceFlight)
        val tvwCurrencyEstimated = dialogView.findViewById<TextView>(R.id.tvwCurrencyEstimated)
        // One listener serves both buttons, but the select button is hidden below, so the
        // relabelled wait-list button is the only way out besides dismissing the sheet.
        val listener = ReturnSelectFlightClickListener(bottomSheetDialog)
        btnJoinWaitList.setOnClickListener(listener)
        btnSelectFlight.setOnClickListener(listener)
        // The table is cleared before rows are added, so it only ever shows this flight's
        // segments.
        tblFlights.removeAllViews()
        rltPriceTag.visibility = View.GONE
        btnJoinWaitList.visibility = View.VISIBLE
        btnJoinWaitList.text = getString(R.string.close)
        btnSelectFlight.visibility = View.GONE
        // currencySelected must be set before this runs, because the !! throws a
        // NullPointerException when it is null.
        tvwCurrencyEstimated.text = currencySelected!!.getCodeTranslated(this@BookingSummaryActivity)
        // The estimate is the translated currency code followed by two formatted zeros joined by "
        // - ". The price tag holding it was hidden above, so the text is only set, never seen,
        // unless that visibility changes.
        val priceEstimationWithCurrency = (currencySelected!!.getCodeTranslated(this@BookingSummaryActivity)
                + " " + 0.0.toPriceFormat() + " - "
                + 0.0.toPriceFormat())
        tvwEstimatedPriceFlight.text = priceEstimationWithCurrency
        // With no segments the sheet still opens, showing no rows and only the close button.
        if (inBound.segments.size > 0) {
            for (segment in inBound.segments) {
                val trFlightsLayout = LayoutInflater.from(this@BookingSummaryActivity).inflate(
                    R.layout.flights_layout_summary_row,
                    null
                ) as LinearLayout
                val imgAirlineIcon = trFlightsLayout.findViewById<ImageView>(R.id.imgAirlineIcon)
                val tvwTimeFrom = trFlightsLayout.findViewById<TextView>(R.id.tvwTimeFrom)
                val tvwDateFrom = trFlightsLayout.findViewById<TextView>(R.id.tvwDateFrom)
                val tvwAirportNameFrom =
                    trFlightsLayout.findViewById<TextView>(R.id.tvwAirportNameFrom)
                val tvwCountryFrom = trFlightsLayout.findViewById<TextView>(R.id.tvwCountryFrom)
                val tvwCountryCodeFrom =
                    trFlightsLayout.findViewById<TextView>(R.id.tvwCountryCodeFrom)
                val tvwTimeTo = trFlightsLayout.findViewById<TextView>(R.id.tvwTimeTo)
                val tvwDateTo = trFlightsLayout.findViewById<TextView>(R.id.tvwDateTo)
                val tvwAirportNameTo = trFlightsLayout.findViewById<TextView>(R.id.tvwAirportNameTo)
                val tvwCountryTo = trFlightsLayout.findViewById<TextView>(R.id.tvwCountryTo)
                val tvwCountryCodeTo = trFlightsLayout.findViewById<TextView>(R.id.tvwCountryCodeTo)
                val tvwAirplaneName = trFlightsLayout.findViewById<TextView>(R.id.tvwAirplaneName)
                val tvwFlightNumber = trFlightsLayout.findViewById<TextView>(R.id.tvwFlightNumber)
                val tvwCabinType = trFlightsLayout.findViewById<TextView>(R.id.tvwCabinType)
                val tvwTimeDuration = trFlightsLayout.findViewById<TextView>(R.id.tvwTimeDuration)

                val imgWifi = trFlightsLayout.findViewById<ImageView>(R.id.imgWifi)
                val imgFlatSeat = trFlightsLayout.findViewById<ImageView>(R.id.imgFlatSeat)
                val imgSmoking = trFlightsLayout.findViewById<ImageView>(R.id.imgSmoking)
                val imgPower = trFlightsLayout.findViewById<ImageView>(R.id.imgPower)
                val imgEntertainment = trFlightsLayout.findViewById<ImageView>(R.id.imgEntertainment)
                // In-flight services come either as a list of codes or as a single code
                var inFlightSrvList: List<String>? = null
                var inFlightSrvString = ""
                // The service field arrives untyped, so it is checked as a list first and then as
                // a string; any other type, or null, leaves both empty and no service icons are
                // set.
                if (segment.inFlightSrv is List<*>) {
                    // The cast is unchecked, so a list holding non-string items only fails later
                    // when an element is used as a String.
                    inFlightSrvList = segment.inFlightSrv as List<String>
                }
                if (segment.inFlightSrv is String) {
                    inFlightSrvString = segment.inFlightSrv as String
                }
                if (inFlightSrvList != null && inFlightSrvList.size > 0) {
                    for (code in inFlightSrvList) {
                        // Every code must parse as a whole number, because Integer.valueOf throws
                        // NumberFormatException otherwise and nothing in this method catches it.
                        // Each code in the list is applied in turn to the same five icons.
                        val codeInt = Integer.valueOf(code)
                        SystemLib.setServices(
                            codeInt,
                            imgEntertainment,
                            imgSmoking,
                            imgPower,
                            imgFlatSeat,
                            imgWifi
                        )
                    }
                }
                // An empty string means the segment carries no single service code.
                if (inFlightSrvString != "") {
                    val codeInt = Integer.valueOf(inFlightSrvString)
                    SystemLib.setServices(
                        codeInt,
                        imgEntertainment,
                        imgSmoking,
                        imgPower,
                        imgFlatSeat,
                        imgWifi
                    )
                }
                tvwTimeFrom.text = segment.depTime
                tvwDateFrom.text = segment.depDate
                tvwCountryCodeTo.text = segment.to
                tvwCountryCodeFrom.text = segment.from
                // The cabin type comes from the whole bound, so every segment row shows the same
                // value.
                tvwCabinType.text = inBound.getCabinType(this@BookingSummaryActivity)
                // Theme tints are applied only for themes other than FLYAKEED; the FLYAKEED theme
                // keeps the colours defined in the row layout.
                if (FlyAkeedApp.getInstance()!!.appColorTheme !== AppTheme.FLYAKEED) {
                    tvwCountryCodeFrom.setTextColorRes(FlyAkeedApp.getInstance()!!.primaryColorRes)
                    tvwCountryCodeTo.setTextColorRes(FlyAkeedApp.getInstance()!!.primaryColorRes)
                    imgWifi.setImageTint(FlyAkeedApp.getInstance()!!.secondaryColorRes)
                    imgFlatSeat.setImageTint(FlyAkeedApp.getInstance()!!.secondaryColorRes)
                    imgSmoking.setImageTint(FlyAkeedApp.getInstance()!!.secondaryColorRes)
                    imgPower.setImageTint(FlyAkeedApp.getInstance()!!.secondaryColorRes)
                    imgEntertainment.setImageTint(FlyAkeedApp.getInstance()!!.secondaryColorRes)
                }
                var countryRouteFrom: CountryRoute? = null
                var countryRouteTo: CountryRoute? = null
                val allRoutesList = FlyAkeedApp.getInstance()?.allRoutesList
                // Each scan stops at the first route whose code matches. When no route matches,
                // the address shows the raw airport code and the airport name keeps whatever the
                // row layout already holds.
                if (FlyAkeedApp.getInstance() != null && allRoutesList != null) {
                    for (countryRoute in allRoutesList) {
                        if (TextUtils.equals(segment.from, countryRoute.code)) {
                            countryRouteFrom = countryRoute
                            break
                        }
                    }
                    for (countryRoute in allRoutesList) {
                        if (TextUtils.equals(segment.to, countryRoute.code)) {
                            countryRouteTo = countryRoute
                            break
                        }
                    }
                }
                val fullAddressFrom = if (countryRouteFrom == null) segment.from else countryRouteFrom.fullAddress
                val fullAddressTo = if (countryRouteTo == null) segment.to else countryRouteTo.fullAddress
                if (countryRouteFrom != null) {
                    tvwAirportNameFrom.text = countryRouteFrom.airportName
                }
                if (countryRouteTo != null) {
                    tvwAirportNameTo.text = countryRouteTo.airportName
                }
                tvwCountryFrom.text = fullAddressFrom
                tvwCountryTo.text = fullAddressTo
                tvwTimeTo.text = segment.arrTime
                tvwDateTo.text = segment.arrDate
                tvwAirplaneName.text = segment.marketCode
                val hmBookableAirlines = FlyAkeedApp.getHmBookableAirlines()
                // Only the bookable-airlines map is looked up with the code uppercased in
                // Locale.ENGLISH, so "sv" and "SV" match the same entry; the two SystemLib maps
                // below are looked up with the code exactly as received.
                val marketCodeUppercased = segment.marketCode?.uppercase(Locale.ENGLISH)
                // The name sources are tried in a fixed order: bookable airlines, then the
                // bilingual details map, then the plain code-to-name map. If none has the code,
                // the raw market code set just above stays on screen.
                if (hmBookableAirlines.containsKey(marketCodeUppercased)) {
                    val data = hmBookableAirlines[marketCodeUppercased]
                    tvwAirplaneName.text = data?.name
                } else if (SystemLib.airlineDetailsHashMap
                        .containsKey(segment.marketCode)
                ) {
                    if (FlyAkeedApp.getInstance()!!.isEnglish) {
                        tvwAirplaneName.text = SystemLib.airlineDetailsHashMap[segment.marketCode]?.en
                    } else {
                        val airlineNameAr = SystemLib.airlineDetailsHashMap[segment.marketCode]?.ar
                        // Only an exact empty Arabic name falls back to English; a null Arabic
                        // name is shown as is.
                        if (airlineNameAr == "") {
                            tvwAirplaneName.text = SystemLib.airlineDetailsHashMap[segment.marketCode]?.en
                        } else {
                            tvwAirplaneName.text = airlineNameAr
                        }
                    }
                } else if (SystemLib.hmAirlineCodeAndDetails
                        .containsKey(segment.marketCode)
                ) {
                    tvwAirplaneName.text = SystemLib.hmAirlineCodeAndDetails[segment.marketCode]
                }
                imgAirlineIcon.setImageDrawable(
                    SystemLib.getAirlineIcon(
                        segment.marketCode,
                        this@BookingSummaryActivity
                    )
                )
                tvwFlightNumber.text = segment.completeFlightNumber
                tvwTimeDuration.text = segment.durationsFull
                tblFlights.addView(trFlightsLayout)

                // Layover section
                if (segment.layOver != null) {
                    val trLayoverLayout = LayoutInflater.from(this@BookingSummaryActivity).inflate(
                        R.layout.flights_layover_layout_row,
                        null
                    ) as LinearLayout
                    val tvwLayover = trLayoverLayout.findViewById<TextView>(R.id.tvwLayover)


                    tvwLayover.text = getString(
                        R.string.layover_value,
                        segment.layOverDuration,
                        segment.getFullCountryNameTo(this@BookingSummaryActivity)
                    )
                    tblFlights.addView(trLayoverLayout)
                }
            }
        }
        // The main content is made visible only after every row has been added.
        lnrMain.visibility = View.VISIBLE
        bottomSheetDialog.setOnShowListener(ReturnSheetOnShowListener)
        bottomSheetDialog.show()
    }

    // Loads the names and addresses of both airports in the app language;
    // on failure the airport codes are shown instead.
    private fun getAirportDetails(
        codeFrom: String,
        codeTo: String,
        tvwAirportNameFrom: TextView,
        tvwAirportNameTo: TextView,
        tvwAddressFrom: TextView,
        tvwAddressTo: TextView
    ) {
        // Both codes go in one request, joined by a comma, and the response's "data" object is
        // keyed by each code.
        FlyAkeedApp.getInstance()!!.api
            .getAirportDetails("$codeFrom,$codeTo")
            .enqueue(
                object : Callback<ResponseBody?> {
                    override fun onResponse(
                        call: Call<ResponseBody?>,
                        response: Response<ResponseBody?>
                    ) {
                        val body = response.body()
                        if (response.isSuccessful && body != null) {
                            try {
                                val jsonResponse = JSONObject(body.string())
                                val data = jsonResponse.getJSONObject("data")
                                // A missing "data" object or a missing code makes getJSONObject
                                // throw JSONException. The catch below handles it, and all four
                                // views keep their previous text.
                                val jsonObjectCodeFrom = data.getJSONObject(codeFrom)
                                    .getJSONObject("en")
                                val jsonObjectCodeTo = data.getJSONObject(codeTo).getJSONObject("en")
                                // The Arabic objects are read up front for both airports, so a
                                // response missing "ar" for either code also ends in the catch,
                                // even when the app is in English.
                                val jsonObjectCodeFromAr = data.getJSONObject(codeFrom).getJSONObject("ar")
                                val jsonObjectCodeToAr = data.getJSONObject(codeTo).getJSONObject("ar")
                                val airportNameFrom: String
                                val airportNameTo: String
                                val addressFrom: String
                                val addressTo: String
                                if (FlyAkeedApp.getInstance()!!.isEnglish) {
                                    airportNameFrom = jsonObjectCodeFrom.getString("name")
                                    airportNameTo = jsonObjectCodeTo.getString("name")
                                    // The address is built as "address, country"; for example,
                                    // address "Jeddah" with country "Saudi Arabia" gives "Jeddah,
                                    // Saudi Arabia".
                                    addressFrom = jsonObjectCodeFrom.getString("address") + ", " + jsonObjectCodeFrom.getString(
                                        "country"
                                    )
                                    addressTo = jsonObjectCodeTo.getString("address") + ", " + jsonObjectCodeTo.getString(
                                        "country"
                                    )
                                } else {
                                    if (jsonObjectCodeFromAr != null) {
                                        airportNameFrom = jsonObjectCodeFromAr.getString("name")
                                        addressFrom =
                                            jsonObjectCodeFromAr.getString("address") + ", " + jsonObjectCodeFromAr.getString(
                                                "country"
                                            )
                                    } else {
                                        airportNameFrom = jsonObjectCodeFrom.getString("name")
                                        addressFrom =
                                            jsonObjectCodeFrom.getString("address") + ", " + jsonObjectCodeFrom.getString(
                                                "country"
                                            )
                                    }
                                    if (jsonObjectCodeToAr != null) {
                                        airportNameTo = jsonObjectCodeToAr.getString("name")
                                        addressTo =
                                            jsonObjectCodeToAr.getString("address") + ", " + jsonObjectCodeToAr.getString(
                                                "country"
                                            )
                                    } else {
                                        airportNameTo = jsonObjectCodeTo.getString("name")
                                        addressTo =
                                            jsonObjectCodeTo.getString("address") + ", " + jsonObjectCodeTo.getString(
                                                "country"
                                            )
                                    }
                                }
                                tvwAirportNameFrom.text = airportNameFrom
                                tvwAirportNameTo.text = airportNameTo
                                tvwAddressFrom.text = addressFrom
                                tvwAddressTo.text = addressTo
                            } catch (e: Exception) {
                                e.printStackTrace()
                                Log.e("BookingSummaryActivity", "onResponse: ", e)
                            }
                        } else {
                            // Reading the error body can throw IOException, which is reported as
                            // an unstable connection instead of the server's message.
                            try {
                                val errorBody = response.errorBody()
                                val errorBodyString = errorBody?.string()
                                // The first string is passed as the request-specific message and
                                // the second as the general one. Which one is shown for a given
                                // error body is decided in generateErrorMessage.
                                val errorString = SystemLib.generateErrorMessage(
                                    errorBodyString,
                                    getString(R.string.unable_to_load_airport_details),
                                    getString(R.string.unable_to_process_request),
                                    "BookingSummaryActivity"
                                )
                                // The snackbar is attached to this activity's root layout, found
                                // by its id at the moment the response arrives.
                                SystemLib.showSnackBarError(
                                    findViewById<LinearLayout>(R.id.activity_booking_summary),
                                    errorString,
                                    Snackbar.LENGTH_LONG
                                )
                            } catch (e: IOException) {
                                e.printStackTrace()
                                SystemLib.showSnackBarError(
                                    findViewById<LinearLayout>(R.id.activity_booking_summary),
                                    getString(R.string.unstable_conn),
                                    Snackbar.LENGTH_LONG
                                )
                            }
                        }
                    }

                    // On a network failure only the two name views fall back to the airport codes;
                    // the address views are left unchanged.
                    override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {
                        Log.e("BookingSummaryActivity", "onFailure: ", t)
                        tvwAirportNameFrom.text = codeFrom
                        tvwAirportNameTo.text = codeTo
                    }
                }
            )
    }

    /**
     * Stores the amount, shows it in brackets with the currency, and updates the wallet
     * restriction flag below.
     */
    internal fun setWalletPoints(walletAmount: Double) {
        dWalletPoints = walletAmount

        val strAmount = "(" + walletAmount.toPriceFormat() + " " + getString(R.string.sar) + ")"
        val tvwWalletCurrentAmount: TextView = findViewById(R.id.tvwWalletCurrentAmount)
        tvwWalletCurrentAmount.text = strAmount

        //region VALIDATE IF WALLET POINTS CHANGED SO THAT USER SELECT THE CORRECT FLIGHT TYPE
        isWalletRestrictedToFlightType = loggedUser?.userProfile?.data?.wallets?.walletPoints!! != dWalletPoints
        //endregion
    }

    private fun getBanks() {
        val call = FlyAkeedApp.getInstance()?.api?.getBanks(loggedUser?.token, FlyAkeedApp.getInstance()!!.defaultLang)
        call?.enqueue(object: Callback<Banks> {
            override fun onResponse(call: Call<Banks>, response: Response<Banks>) {
                val banks = response.body()
                // The bank list is replaced only on a successful, non-null body. A failure or
                // empty body leaves the previous list as it was.
                if(response.isSuccessful && banks != null) {
                    banksList.clear()
                    banksList.addAll(banks.data)

                    // An empty list keeps whatever bank was selected before. Otherwise the first
                    // bank becomes the selection.
                    if(banks.data.size > 0) {
                        bankSelected = banksList[0]
                        if(bankSelected != null) {
                            setBankSelected(bankSelected!!)
                        }
                    }
                }
                // The progress bar is hidden on every response, successful or not. It is
                // null-checked because the current layout may not contain it.
                if(findViewById<ProgressBar>(R.id.pbarBankTransfer) != null) findViewById<ProgressBar>(R.id.pbarBankTransfer).visibility = View.GONE
            }

            override fun onFailure(call: Call<Banks>, t: Throwable) {
                if(findViewById<ProgressBar>(R.id.pbarBankTransfer) != null) findViewById<ProgressBar>(R.id.pbarBankTransfer).visibility = View.GONE
                Log.e("BookingSummaryActivity", SystemLib.generateFailureErrorMessage(t, getString(R.string.unstable_conn), getString(R.string.unable_to_process_request), "BookingSummaryActivity"))
            }
        })
    }

    /**
     * The loop keeps overwriting, so the last non-Mada card in the list wins. If every card is
     * Mada, the selection ends up null. With no logged user, the current selection is left
     * untouched.
     */
    private fun setNonMadaCardAsSelectedCard() {
        if (loggedUser != null) {
            creditCardSelected = null
            for (cc in loggedUser!!.userProfile.data.cc_list) {
                if(!cc.isMadaCard()){
                    creditCardSelected = cc
                }
            }
        }
    }

    private fun dismissTicketProgressDialog() {
        // Dismissal is skipped while the activity is finishing, and when the dialog is absent or
        // already hidden.
        if(!isFinishing) {
            if(progressIssuingTicket != null) {
                if(progressIssuingTicket!!.isShowing) progressIssuingTicket!!.dismiss()
            }
        }
    }

    internal fun dismissBookingProgressDialog() {
        if(!isFinishing) {
            if(progressBooking != null) {
                if(progressBooking!!.isShowing) progressBooking!!.dismiss()
            }
        }
    }

    internal fun showAppRate(bookingid: String) {
        // The broadcast action comes from a string resource, and receivers read the id under the
        // "booking_id" key.
        val showAppRate = Intent(getString(R.string.RECEIVER_SHOW_APP_RATE))
        showAppRate.putExtra("booking_id", bookingid)
        sendBroadcast(showAppRate)
    }

    internal fun focusOnView(view: View) {
        val mScrollView: ScrollView = findViewById(R.id.svwBookingSummary)
        mScrollView.post(object:Runnable {
            override fun run() {
                // The scroll is posted so it runs after pending layout, when view.y is settled.
                // view.y is relative to the view's own parent.
                mScrollView.smoothScrollTo(0, view.y.toInt())
            }
        })
    }

    //region DISPLAY TICKETING FAILED DIALOG
    private fun displayTicketingFailedDialog() {
        val dialogView = LayoutInflater.from(this@BookingSummaryActivity).inflate(R.layout.dialog_ticketing_failed_layout, null)
        val tvwNumberPassengers: TextView = dialogView.findViewById(R.id.tvwNumberPassengers)
        val tvwPassengerTypes: TextView = dialogView.findViewById(R.id.tvwPassengerTypes)
        val relContactAkeedCare: RelativeLayout = dialogView.findViewById(R.id.relContactAkeedCare)

        // With a null passenger list no dialog is shown at all. With an empty list the dialog is
        // shown with the layout's default texts.
        if(SystemLib.lstPassengers != null) {
            if(SystemLib.lstPassengers.size > 0) {
                if(SystemLib.lstPassengers.size == 1) {
                    tvwNumberPassengers.text = SystemLib.lstPassengers.size.toString() + " " + getString(R.string.passenger)
                }
                else {
                    tvwNumberPassengers.text = SystemLib.lstPassengers.size.toString() + " " + getString(R.string.passengers2)
                }

                var strPassengerTypes = ""

                //region GET THE NUMBER OF ADULTS, CHILDREN and INFANT
                var adultsCount = 0
                var childrenCount = 0
                var infantCount = 0
                // Types other than adult, child and infant add to the total count above but not to
                // this breakdown.
                for(passengers in SystemLib.lstPassengers) {
                    if(passengers.type != null) {
                        when (passengers.type) {
                            "adult" -> adultsCount++
                            "child" -> childrenCount++
                            "infant" -> infantCount++
                        }
                    }
                }
                //endregion

                //region PASSENGER TYPE FORMATING
                //Adult
                var strAdultCount = ""
                // Example: 2 adults, 1 child and no infants gives "2 adults ,1 child ". The comma
                // goes after a group's trailing space, and only when the next group is non-empty.
                // An adult count followed only by infants gets no comma.
                if(adultsCount > 0) {
                    strAdultCount = if (adultsCount > 1) {
                        adultsCount.toString() + " " + getString(R.string.adults) + " "
                    } else {
                        adultsCount.toString() + " " + getString(R.string.adult) + " "
                    }
                    strAdultCount += if(childrenCount > 0) "," else ""
                }

                //Children
                var strChildrenCount = ""
                if(childrenCount > 0) {
                    strChildrenCount = if(childrenCount > 1) {
                        childrenCount.toString() + " " + getString(R.string.children) + " "
                    }
                    else {
                        childrenCount.toString() + " " + getString(R.string.child) + " "
                    }
                    strChildrenCount += if(infantCount > 0) "," else ""
                }

                //Infant
                var strInfantCount = ""
                if(infantCount > 0) {
                    strInfantCount = if(infantCount > 1) {
                        infantCount.toString() + " " + getString(R.string.infants) + " "
                    }
                    else {
                        infantCount.toString() + " " + getString(R.string.infant) + " "
                    }
                }

                //Display the passenger type(s)
                strPassengerTypes += strAdultCount + strChildrenCount + strInfantCount
                tvwPassengerTypes.text = strPassengerTypes
                //endregion
            }

            val builder = AlertDialog.Builder(this@BookingSummaryActivity)
            builder.setView(dialogView)
            // The dialog is not cancelable, so the contact action is the only way out.
            builder.setCancelable(false)
            val mDialog = builder.show()

            relContactAkeedCare.setOnClickListener(object: View.OnClickListener {
                override fun onClick(v: View?) {
                    mDialog.dismiss() //Dismiss the dialog
                    goToAkeedCareSupportAndBookingDetails(bookingid)
                }
            })
        }
    }

    //endregion

    //region LOAD/GET COMPANY TRAVEL POLICIES
    private fun getPurposeOfTravelPolicies(strSession: String, strProcess: String) {
        Log.e("purpose_of_travel", "session: $strSession")

        showLoadingPolicies()
        FlyAkeedApp.getInstance()!!.api.getPurposeOfTravelPolicies(loggedUser?.token, strSession, strProcess).enqueue(object: Callback<PurposeFlightResponse> {
            override fun onResponse(call: Call<PurposeFlightResponse>, response: Response<PurposeFlightResponse>) {
                // Hide runs first because it sets relUnablePolicies to GONE. The fallback cards
                // shown below would be hidden again if the order were swapped.
                hideLoadingPolicies()
                if(response.isSuccessful) {
                    purposeFlightResponse = response.body()

                    // A successful response with no data still shows a snackbar. An HTTP error or
                    // a network failure shows no snackbar.
                    if(purposeFlightResponse?.data != null) displayPolicies(purposeFlightResponse?.data!!)
                    else {
                        // The fallback cards appear only while a purpose-of-travel status is
                        // awaited. Otherwise the policy section is left as hide set it.
                        if (isWaitingPurposeOfTravelStatus) {
                            findViewById<CardView>(R.id.cardCompanyPolicies).visibility = View.VISIBLE
                            findViewById<CardView>(R.id.cardEmployeeNotes).visibility = View.VISIBLE
                            findViewById<RelativeLayout>(R.id.relUnablePolicies).visibility = View.VISIBLE
                        }
                        SystemLib.showSnackBarError(findViewById<LinearLayout>(R.id.activity_booking_summary), getString(R.string.unable_to_check_company_policies), Snackbar.LENGTH_SHORT)
                    }
                }
                else if (isWaitingPurposeOfTravelStatus) {
                    findViewById<CardView>(R.id.cardCompanyPolicies).visibility = View.VISIBLE
                    findViewById<CardView>(R.id.cardEmployeeNotes).visibility = View.VISIBLE
                    findViewById<RelativeLayout>(R.id.relUnablePolicies).visibility = View.VISIBLE
                }
            }

            override fun onFailure(call: Call<PurposeFlightResponse>, t: Throwable) {
                Log.e("BookingSummary", t.message, t)
                hideLoadingPolicies()
                if (isWaitingPurposeOfTravelStatus) {
                    findViewById<CardView>(R.id.cardCompanyPolicies).visibility = View.VISIBLE
                    findViewById<CardView>(R.id.cardEmployeeNotes).visibility = View.VISIBLE
                    findViewById<RelativeLayout>(R.id.relUnablePolicies).visibility = View.VISIBLE
                }
            }
        })
    }

    //endregion

    //region SHOW/HIDE LOADING GET POLICIES
    private fun showLoadingPolicies() {
        // The flag stops repeated calls from restarting the expand animation. Only
        // hideLoadingPolicies clears it.
        if(!isLoadingPolicies) {
            isLoadingPolicies = true
            findViewById<TextView>(R.id.tvwLoadingPolicies).visibility = View.VISIBLE
            findViewById<RelativeLayout>(R.id.relPolicies).visibility = View.GONE
            findViewById<RelativeLayout>(R.id.relUnablePolicies).visibility = View.GONE

            //region APPLY ANIMATION LOADING POLICIES SHOW - EXPAND THE LOADING SECTION HEIGHT
            val animator = ValueAnimator.ofInt(0, nLoadingUIHeight)
            animator.addUpdateListener(object: ValueAnimator.AnimatorUpdateListener  {
                override fun onAnimationUpdate(animation: ValueAnimator) {
                    val nAnimatorHeight = animation.animatedValue as Int

                    // This cast requires relLoadingPolicies to sit inside a LinearLayout. Any
                    // other parent would throw here on the first frame.
                    var animatorLayoutParams: LinearLayout.LayoutParams = findViewById<RelativeLayout>(R.id.relLoadingPolicies).layoutParams as LinearLayout.LayoutParams
                    animatorLayoutParams.height = nAnimatorHeight
                    findViewById<RelativeLayout>(R.id.relLoadingPolicies).layoutParams = animatorLayoutParams
                    findViewById<RelativeLayout>(R.id.relLoadingPolicies).requestLayout()
                }
            })
            // Example: with nLoadingUIHeight at 240, the section grows from 0 to 240 px over 300
            // ms. At 0 it stays collapsed.
            animator.duration = 300
            animator.start()
            //endregion
        }
    }

    private fun hideLoadingPolicies() {
        // Calling hide while nothing is loading does nothing. This includes the second of two
        // calls, so the collapse animation never runs twice.
        if(isLoadingPolicies) {
            isLoadingPolicies = false
            findViewById<TextView>(R.id.tvwLoadingPolicies).visibility = View.GONE
            findViewById<RelativeLayout>(R.id.relUnablePolicies).visibility = View.GONE
            findViewById<RelativeLayout>(R.id.relPolicies).visibility = View.VISIBLE

            //region APPLY ANIMATION LOADING POLICIES HIDE - COLLAPSE THE LOADING SECTION HEIGHT
            val animator = ValueAnimator.ofInt(nLoadingUIHeight, 0)
            animator.addUpdateListener(object: ValueAnimator.AnimatorUpdateListener  {
                override fun onAnimationUpdate(animation: ValueAnimator) {
                    val nAnimatorHeight = animation.animatedValue as Int

                    var animatorLayoutParams: LinearLayout.LayoutParams = findViewById<RelativeLayout>(R.id.relLoadingPolicies).layoutParams as LinearLayout.LayoutParams
                    animatorLayoutParams.height = nAnimatorHeight
                    findViewById<RelativeLayout>(R.id.relLoadingPolicies).layoutParams = animatorLayoutParams
                    findViewById<RelativeLayout>(R.id.relLoadingPolicies).requestLayout()
                }
            })
            animator.duration = 300
            animator.start()
            //endregion
        }
    }
    //endregion

    // Company policy labels, the approval and rejection rule rows, and the outbound and inbound
    // policy checks for the selected flights.

    /**
     * Shows or hides the policy cards for the selected outbound flight and, on a round trip, the
     * selected inbound flight. Auto-reject reasons go to the rejected table and all other reasons
     * go to the approval table.
     */
    private fun displayPolicies(purposeOfFlightData: PurposeFlightResponse.Data) {
        var isApprovalPoliciesDuplicated = false
        var isRejectedPoliciesDuplicated = false
        // One map for both tables: a policy already shown in either table is not added again
        val displayedPolicies = mutableMapOf<String, FlightList2.Reason>()

        // The flags overload of Html.fromHtml exists only from API 24, so older devices use the
        // single-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            findViewById<TextView>(R.id.tvwBookRejectedPolicyLabel).text = Html.fromHtml(getString(R.string.policy_booking_rejected_label, purposeOfFlightData.companyName), Html.FROM_HTML_MODE_LEGACY)
            findViewById<TextView>(R.id.tvwBookApprovalPolicyLabel).text = Html.fromHtml(getString(R.string.policy_for_approval_label, purposeOfFlightData.companyName), Html.FROM_HTML_MODE_LEGACY)
        } else {
            findViewById<TextView>(R.id.tvwBookRejectedPolicyLabel).text = Html.fromHtml(getString(R.string.policy_booking_rejected_label, purposeOfFlightData.companyName))
            findViewById<TextView>(R.id.tvwBookApprovalPolicyLabel).text = Html.fromHtml(getString(R.string.policy_for_approval_label, purposeOfFlightData.companyName))
        }
        // If there are no outbound results and no pending status, no view below is changed, so the
        // cards keep their previous visibility.
        if (purposeOfFlightData.outbound.isNotEmpty()) {
            findViewById<CardView>(R.id.cardCompanyPolicies).visibility = View.VISIBLE
            findViewById<CardView>(R.id.cardEmployeeNotes).visibility = View.VISIBLE
            findViewById<RelativeLayout>(R.id.relApprovalBookingPolicyRules).visibility = View.GONE
            findViewById<RelativeLayout>(R.id.relRejectedBookingPolicyRules).visibility = View.GONE
            // Both tables are cleared first so that calling this again does not stack rows from an
            // earlier call.
            findViewById<TableLayout>(R.id.tblRejectPolicies).removeAllViews()
            findViewById<TableLayout>(R.id.tblApprovalPolicies).removeAllViews()

            var isValidPurpose = false
            for (outbound in purposeOfFlightData.outbound) {
                // This assumes an outbound flight was selected before the call; a null selection
                // throws here.
                if (outbound.flightId == selectedOutbound!!.flightID) {
                    // This stays false when no entry matches the selected flight, so a passing
                    // inbound leg alone cannot hide the cards later.
                    isValidPurpose = outbound.passed
                    if (isValidPurpose) {
                        findViewById<CardView>(R.id.cardCompanyPolicies).visibility = View.GONE
                        findViewById<CardView>(R.id.cardEmployeeNotes).visibility = View.GONE
                        break
                    } else {
                        // A failed leg with no reasons keeps the cards visible, but both rule
                        // sections stay GONE.
                        if (outbound.reason.isNotEmpty()) {
                            for (vPolicyReason in outbound.reason) {
                                // Budget reasons are never listed. Lower-casing with
                                // Locale.ENGLISH keeps the match from depending on the device
                                // locale.
                                if (vPolicyReason.policy.toLowerCase(Locale.ENGLISH) != "budget") {
                                    val policyRow = LayoutInflater.from(this).inflate(R.layout.activity_company_policies_layout_row, null) as RelativeLayout
                                    if (vPolicyReason.isAutoReject) {
                                        findViewById<RelativeLayout>(R.id.relRejectedBookingPolicyRules).visibility = View.VISIBLE
                                        policyRow.findViewById<TextView>(R.id.tvwPolicyText).text = vPolicyReason.reasonMessage

                                        // The duplicate check runs before the put on the next
                                        // step, so only the first reason for a given policy name
                                        // adds a row. Later reasons with that name, from either
                                        // leg or either table, only overwrite the map entry.
                                        isRejectedPoliciesDuplicated = displayedPolicies.containsKey(vPolicyReason.policy)
                                        if (!isRejectedPoliciesDuplicated) {
                                            findViewById<TableLayout>(R.id.tblRejectPolicies).addView(policyRow)
                                        }
                                        displayedPolicies[vPolicyReason.policy] = vPolicyReason
                                    } else {
                                        findViewById<RelativeLayout>(R.id.relApprovalBookingPolicyRules).visibility = View.VISIBLE

                                        val policyRowTextView = policyRow.findViewById<TextView>(R.id.tvwPolicyText)
                                        val policyRowImageView = policyRow.findViewById<ImageView>(R.id.imgPolicyStatus)
                                        policyRowImageView.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.ic_alert_circle))
                                        policyRowTextView.text = vPolicyReason.reasonMessage

                                        isApprovalPoliciesDuplicated = displayedPolicies.containsKey(vPolicyReason.policy)
                                        if (!isApprovalPoliciesDuplicated) {
                                            findViewById<TableLayout>(R.id.tblApprovalPolicies).addView(policyRow)
                                        }
                                        displayedPolicies[vPolicyReason.policy] = vPolicyReason
                                    }
                                }
                            }
                        }
                    }
                    // Only the first entry whose id matches the selected flight is used.
                    break
                }
            }

            if (isRoundTrip) {
                if (purposeOfFlightData.inbound.isNotEmpty()) {
                    // A round trip shows the cards again even if the outbound leg passed. They are
                    // hidden again only when both legs passed.
                    findViewById<CardView>(R.id.cardCompanyPolicies).visibility = View.VISIBLE
                    findViewById<CardView>(R.id.cardEmployeeNotes).visibility = View.VISIBLE

                    for (inbound in purposeOfFlightData.inbound) {
                        if (inbound.flightId == selectedInBound!!.flightID) {
                            // The companion policy card is hidden only on this path. It is hidden
                            // only when the inbound leg and the outbound leg both passed.
                            if (inbound.passed && isValidPurpose) {
                                findViewById<CardView>(R.id.cardCompanyPolicies).visibility = View.GONE
                                findViewById<CardView>(R.id.cardEmployeeNotes).visibility = View.GONE
                                findViewById<CardView>(R.id.cardCompanionPolicy).visibility = View.GONE
                            } else if (inbound.reason.isNotEmpty()) {
                                for (vPolicyReason in inbound.reason) {
                                    if (vPolicyReason.policy.toLowerCase(Locale.ENGLISH) != "budget") {
                                        val policyRow = LayoutInflater.from(this).inflate(R.layout.activity_company_policies_layout_row, null) as RelativeLayout
                                        if (vPolicyReason.isAutoReject) {
                                            findViewById<RelativeLayout>(R.id.relRejectedBookingPolicyRules).visibility = View.VISIBLE
                                            policyRow.findViewById<TextView>(R.id.tvwPolicyText).text = vPolicyReason.reasonMessage

                                            isRejectedPoliciesDuplicated = displayedPolicies.containsKey(vPolicyReason.policy)
                                            if (!isRejectedPoliciesDuplicated) {
                                                findViewById<TableLayout>(R.id.tblRejectPolicies).addView(policyRow)
                                            }
                                            displayedPolicies[vPolicyReason.policy] = vPolicyReason
                                        } else {
                                            findViewById<RelativeLayout>(R.id.relApprovalBookingPolicyRules).visibility = View.VISIBLE

                                            val policyRowTextView = policyRow.findViewById<TextView>(R.id.tvwPolicyText)
                                            val policyRowImageView = policyRow.findViewById<ImageView>(R.id.imgPolicyStatus)
                                            policyRowImageView.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.ic_alert_circle))
                                            policyRowTextView.text = vPolicyReason.reasonMessage

                                            isApprovalPoliciesDuplicated = displayedPolicies.containsKey(vPolicyReason.policy)
                                            if (!isApprovalPoliciesDuplicated) {
                                                findViewById<TableLayout>(R.id.tblApprovalPolicies).addView(policyRow)
                                            }
                                            displayedPolicies[vPolicyReason.policy] = vPolicyReason
                                        }
                                    }
                                }
                            }
                            break
                        }
                    }

                }
            }
        } else if (isWaitingPurposeOfTravelStatus) {
            findViewById<CardView>(R.id.cardCompanyPolicies).visibility = View.VISIBLE
            findViewById<CardView>(R.id.cardEmployeeNotes).visibility = View.VISIBLE
            // There are no outbound results while the purpose-of-travel status is still pending,
            // so the unable-to-check section is shown instead of rule rows.
            findViewById<RelativeLayout>(R.id.relUnablePolicies).visibility = View.VISIBLE
        }
    }

    /**
     * Renders the policy tables from reasons that already exclude "budget". Each call clears
     * tblNoPolicyViolation, tblRejectPolicies and tblApprovalPolicies before adding rows, so
     * calling it again replaces rows rather than adding to them.
     */
    private fun displayPolicies(filteredReasons: List<Reason>, policyCompanyName: String){


        // The card is only ever shown here, never hidden, so it keeps whatever visibility it had
        // when the payment is not corporate.
        if (isCorporatePayment){
            findViewById<CardView>(R.id.cardCompanyPolicies)?.show()
        }

        val tblNoPolicyViolation = findViewById<TableLayout>(R.id.tblNoPolicyViolation)
        // Cleared before both branches, so the custom-message row added at the end does not pile
        // up across calls.
        tblNoPolicyViolation.removeAllViews()

        if (filteredReasons.isEmpty()){
            // Passing a null root means the row's own root layout params are not applied until
            // addView gives it the table's defaults.
            val layout = LayoutInflater.from(this@BookingSummaryActivity).inflate(
                R.layout.activity_company_policies_layout_row,
                null
            ) as RelativeLayout
            val tvwPolicyText = layout.findViewById<TextView>(R.id.tvwPolicyText)
            val imgPolicyStatus = layout.findViewById<ImageView>(R.id.imgPolicyStatus)
            imgPolicyStatus.setImageDrawable(
                ContextCompat.getDrawable(this@BookingSummaryActivity, R.drawable.ic_check_circle)
            )
            tvwPolicyText.text = getString(R.string.no_violations_present)

            // The eighthColor text colour applies only outside the FLYAKEED theme, which keeps the
            // layout's own colour.
            if (FlyAkeedApp.getInstance()!!.appColorTheme != AppTheme.FLYAKEED) {
                tvwPolicyText.setTextColorRes(FlyAkeedApp.getInstance()!!.eighthColor)
            }


            findViewById<TableLayout>(R.id.tblNoPolicyViolation)
                .addView(layout)

            findViewById<TableLayout>(R.id.tblNoPolicyViolation)
                .show()

            findViewById<RelativeLayout>(R.id.relRejectedBookingPolicyRules)
                .hide()
            findViewById<RelativeLayout>(R.id.relApprovalBookingPolicyRules)
                .hide()
        } else {


            // FROM_HTML_MODE_LEGACY needs API 24 (N). Older devices fall back to the
            // single-argument overload, which renders the same legacy HTML.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                findViewById<TextView>(R.id.tvwBookRejectedPolicyLabel).text = Html.fromHtml(
                    getString(
                        R.string.policy_booking_rejected_label,
                        policyCompanyName
                    ),
                    Html.FROM_HTML_MODE_LEGACY
                )

                findViewById<TextView>(R.id.tvwBookApprovalPolicyLabel).text = getString(R.string.this_request_needs)
            } else {
                findViewById<TextView>(R.id.tvwBookRejectedPolicyLabel).text = Html.fromHtml(
                    getString(
                        R.string.policy_booking_rejected_label,
                        policyCompanyName
                    )
                )

                findViewById<TextView>(R.id.tvwBookApprovalPolicyLabel).text =
                    getString(R.string.this_request_needs)


            }
            // A reason whose isAutoReject is null matches neither this filter nor the one below,
            // so it appears in no table.
            val rejectPolicies = filteredReasons.filter {
                it.isAutoReject == true
            }

            //show rejected policies
            if (rejectPolicies.isNotEmpty()) {

                val tblRejectPolicies = findViewById<TableLayout>(R.id.tblRejectPolicies)
                tblRejectPolicies.removeAllViews()
                for (item in rejectPolicies) {
                    val layout = LayoutInflater.from(this@BookingSummaryActivity).inflate(
                        R.layout.activity_company_policies_layout_row,
                        null
                    ) as RelativeLayout
                    val tvwPolicyText = layout.findViewById<TextView>(R.id.tvwPolicyText)
                    if (FlyAkeedApp.getInstance()!!.appColorTheme != AppTheme.FLYAKEED) {
                        tvwPolicyText.setTextColorRes(FlyAkeedApp.getInstance()!!.eighthColor)
                    }
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        tvwPolicyText.text =
                            if (FlyAkeedApp.getInstance()!!.isEnglish()) Html.fromHtml(
                                item.reason,
                                Html.FROM_HTML_MODE_LEGACY
                            )
                            else Html.fromHtml(item.reasonAr, Html.FROM_HTML_MODE_LEGACY)
                    } else {
                        tvwPolicyText.text =
                            if (FlyAkeedApp.getInstance()!!.isEnglish()) Html.fromHtml(item.reason)
                            else Html.fromHtml(item.reasonAr)

                    }
                    findViewById<TableLayout>(R.id.tblRejectPolicies)
                        .addView(layout)

                }
                findViewById<RelativeLayout>(R.id.relRejectedBookingPolicyRules)
                    .show()
            } else findViewById<RelativeLayout>(R.id.relRejectedBookingPolicyRules)
                .hide()

            //show approval policies
            val approvalPolicies = filteredReasons.filter {
                it.isAutoReject == false
            }

            if (approvalPolicies.isNotEmpty()) {
                val tblApprovalPolicies = findViewById<TableLayout>(R.id.tblApprovalPolicies)
                tblApprovalPolicies.removeAllViews()
                approvalPolicies.forEach { item ->
                    val layout = LayoutInflater.from(this@BookingSummaryActivity).inflate(
                        R.layout.activity_company_policies_layout_row,
                        null
                    ) as RelativeLayout

                    val tvwPolicyText = layout.findViewById<TextView>(R.id.tvwPolicyText)
                    val imgPolicyStatus = layout.findViewById<ImageView>(R.id.imgPolicyStatus)
                    imgPolicyStatus.setImageDrawable(
                        ContextCompat.getDrawable(
                            this@BookingSummaryActivity,
                            R.mipmap.ic_alert_circle
                        )
                    )

                    if (FlyAkeedApp.getInstance()!!.appColorTheme != AppTheme.FLYAKEED) {
                        tvwPolicyText.setTextColorRes(FlyAkeedApp.getInstance()!!.eighthColor)
                    }
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        tvwPolicyText.text =
                            if (FlyAkeedApp.getInstance()!!.isEnglish()) Html.fromHtml(
                                item.reason,
                                Html.FROM_HTML_MODE_LEGACY
                            )
                            else Html.fromHtml(item.reasonAr, Html.FROM_HTML_MODE_LEGACY)
                    } else {
                        tvwPolicyText.text =
                            if (FlyAkeedApp.getInstance()!!.isEnglish()) Html.fromHtml(item.reason)
                            else Html.fromHtml(item.reasonAr)

                    }
                    findViewById<TableLayout>(R.id.tblApprovalPolicies)
                        .addView(layout)
                }
                findViewById<RelativeLayout>(R.id.relApprovalBookingPolicyRules)
                    .show()
            } else {
                findViewById<RelativeLayout>(R.id.relApprovalBookingPolicyRules).hide()
            }
        }

        // custom policy request limit message
        val customPolicyMessage : String = if(FlyAkeedApp.getInstance()!!.isEnglish()) {
            // A null message becomes empty, so no extra row is added.
            policy_request_limit_message ?: ""
        } else {
            policy_request_limit_message_ar ?: ""
        }
        // This row goes into tblNoPolicyViolation in both branches. That table is only made
        // visible in the empty-reasons branch.
        if(customPolicyMessage.isNotEmpty()) {
            val layout = LayoutInflater.from(this@BookingSummaryActivity).inflate(
                R.layout.activity_company_policies_layout_row,
                null
            ) as RelativeLayout

            val tvwPolicyText = layout.findViewById<TextView>(R.id.tvwPolicyText)
            val imgPolicyStatus = layout.findViewById<ImageView>(R.id.imgPolicyStatus)
            imgPolicyStatus.setImageDrawable(
                ContextCompat.getDrawable(
                    this@BookingSummaryActivity,
                    R.drawable.ic_check_circle
                )
            )

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                tvwPolicyText.text = Html.fromHtml(customPolicyMessage, Html.FROM_HTML_MODE_LEGACY)
            } else {
                tvwPolicyText.text = Html.fromHtml(customPolicyMessage)
            }
            findViewById<TableLayout>(R.id.tblNoPolicyViolation)
                .addView(layout)
        }
    }

    /**
     * Both arrays may be null. When one is non-null it must hold at least one element, because
     * first() throws NoSuchElementException on an empty list.
     */
    internal fun handlePolicies(
        jPolicyInboundResult: JSONArray?,
        jPolicyOutboundResult: JSONArray?,
        policySetRestriction: Boolean?,
        policyCompanyName: String?){
        var policyInboundResult: List<PolicyInBoundResult>? = null
        var policyOutboundResult: List<PolicyOutBoundResult>? = null

        if (jPolicyInboundResult != null)
        {
            // The JSONArray is written back to text so Gson can map it onto the model array.
            policyInboundResult = gson.fromJson(
                jPolicyInboundResult.toString(),
                Array<PolicyInBoundResult>::class.java
            ).toList()
        }

        if (jPolicyOutboundResult != null)
        {
            policyOutboundResult = gson.fromJson(
                jPolicyOutboundResult.toString(),
                Array<PolicyOutBoundResult>::class.java
            ).toList()
        }

        Log.d(TAG, "Policy Inbound Result: " + policyInboundResult)
        Log.d(TAG, "Policy Outbound Result: " + policyOutboundResult)

        val policyList = arrayListOf<Reason>()
        policyInboundResult?.let {
            // Only the first inbound result's reasons are used. Later elements are ignored.
            it.first().reason?.let { policyList.addAll(it) }
        }

        policyOutboundResult?.let {
            it.first().reason?.let { policyList.addAll(it) }
        }

        // Every reason needs a non-null policy, or !! throws. "budget" is dropped in any letter
        // case. distinct() then merges reasons that are equal under Reason.equals; for example,
        // the same rule reported inbound and outbound shows as one row instead of two.
        val filteredReasons = policyList.filter {it.policy!!.lowercase(Locale.ENGLISH) != "budget" }.distinct() //distinct() will remove duplicates

        Log.d(TAG, "list size without distinct: " + policyList.size)
        Log.d(TAG, "list size with distinct: " + filteredReasons.size)

        //show policies
        displayPolicies(filteredReasons, policyCompanyName ?: "")

        //for bookingRequest Policy
        val bookingRequestPolicy = policyList.find {
            // This searches the unfiltered list with a case-sensitive match, so a bookingRequest
            // reason counts here even if distinct() merged it away.
            it.policy == "bookingRequest"
        }
        // When no bookingRequest reason exists, the booking counts as passed.
        booking_request_policy_passed = bookingRequestPolicy?.hasPassed ?: true

        // policy set restriction
        policySetRestriction?.let {
            // A null policySetRestriction leaves the previous value unchanged.
            policy_set_restriction = it
        }
    }

    private fun showLoadingView(strLoadingMessage: String?) {
        snackBarLoading = FlyAkeedApp.getInstance()!!.showLoadingView(
            strLoadingMessage,
            findViewById<LinearLayout>(R.id.activity_booking_summary),
            this@BookingSummaryActivity,
            findViewById<LinearLayout>(R.id.activity_booking_summary)
        )
    }

    /**
     * snackBarLoading is still null if showLoadingView never ran, and it is passed on as is.
     */
    fun hideLoadingView (){
        FlyAkeedApp.getInstance()!!.hideLoadingView(
            snackBarLoading, findViewById<LinearLayout>(R.id.activity_booking_summary))
    }

    /**
     * Exactly one of the shimmer and the payment list is visible at a time. GONE removes the
     * hidden one from layout instead of just hiding it.
     */
    private fun showShimmerLoadingPaymentTypes() {
        findViewById<ShimmerFrameLayout>(R.id.shimmerPaymentMethods).visibility = View.VISIBLE
        findViewById<RelativeLayout>(R.id.lnrTypesOfPayment).visibility = View.GONE
    }

    internal fun hideShimmerLoadingPaymentTypes() {
        findViewById<ShimmerFrameLayout>(R.id.shimmerPaymentMethods).visibility = View.GONE
        findViewById<RelativeLayout>(R.id.lnrTypesOfPayment).visibility = View.VISIBLE
    }

    /**
     * Builds a plain-text summary of a failed booking and sends it to the care chat socket. If the
     * socket is missing or disconnected, nothing is sent and nothing is reported back.
     */
    fun sendFailedMessageToCsr(bookingID: String, strEvent: String) {
        var strDepartureDateCode = ""
        var strArrivalDateCode = ""
        var strDepTime = ""
        var strStopCityCode = ""
        val departureSegment =
            recommendationResponse?.data?.flightInfo?.outBound
        if (departureSegment != null) {
            val departurePathList =
                departureSegment.segments
            // The first segment supplies the flight number and departure time. The last segment
            // supplies the arrival time, so connecting flights show end-to-end times.
            strDepartureDateCode = departurePathList[0].completeFlightNumber
            strDepTime = departurePathList[0].depTime
            strArrivalDateCode =
                departurePathList[departurePathList.size - 1].arrTime
            // One stop fewer than segments. For example, 3 segments give " 2 stops", 2 give " 1
            // stop" and 1 leaves it empty. The leading space lets it follow the arrival time
            // directly.
            val stops = departurePathList.size - 1
            if (stops > 1) {
                strStopCityCode = " $stops ${getString(R.string._stops)}"
            } else if (stops > 0) {
                strStopCityCode = " $stops ${getString(R.string._stop)}"
            }
        }

        var strStopCityCodeInbound = ""
        var strDepTimeInbound = ""
        var strDepartureDateCodeInbound = ""
        var strArrivalDateCodeInbound = ""
        val departureSegmentInBound =
            recommendationResponse?.data?.flightInfo?.inBound
        // Inbound details are used only for round trips, even if the response carries an inbound
        // leg.
        if (isRoundTrip && departureSegmentInBound != null) {
            val departurePathList =
                departureSegmentInBound.segments
            strDepartureDateCodeInbound =
                departurePathList[0].completeFlightNumber
            strDepTimeInbound = departurePathList[0].depTime
            strArrivalDateCodeInbound =
                departurePathList[departurePathList.size - 1].arrTime
            val stops = departurePathList.size - 1
            if (stops > 1) {
                strStopCityCodeInbound = " $stops ${getString(R.string._stops)}"
            } else if (stops > 0) {
                strStopCityCodeInbound = " $stops ${getString(R.string._stop)}"
            }
        }
        var paymentGateway = ""

        // The gateway value is a comma-separated list. Exactly two entries are joined with the
        // "and" label, for example "wallet,cc" gives the wallet and credit card labels.
        // Unrecognised codes add nothing, and an empty value leaves the method blank.
        if (strPaymentGateway.isNotEmpty()) {
            val paymentGatewayTypes = strPaymentGateway.split(",")
            if (paymentGatewayTypes.size == 2) {
                when (paymentGatewayTypes[0].lowercase(
                    Locale.ENGLISH
                )) {
                    "wallet" -> paymentGateway += getString(R.string.wallet) + " " + getString(R.string.and) + " "
                    "bank" -> paymentGateway += getString(R.string.bank_transfer) + " " + getString(R.string.and) + " "
                    "cc" -> paymentGateway += getString(R.string.credit_card) + " " + getString(R.string.and) + " "
                    "esal" -> paymentGateway += getString(R.string.sadad) + " " + getString(R.string.and) + " "
                }
                when (paymentGatewayTypes[1].lowercase(
                    Locale.ENGLISH
                )) {
                    "wallet" -> paymentGateway += getString(R.string.wallet)
                    "bank" -> paymentGateway += getString(R.string.bank_transfer)
                    "cc" -> paymentGateway += getString(R.string.credit_card)
                    "esal" -> paymentGateway += getString(R.string.sadad)
                }
            } else {
                // With one entry, or more than two, only the first entry is shown.
                when (paymentGatewayTypes[0].lowercase(
                    Locale.ENGLISH
                )) {
                    "wallet" -> paymentGateway = getString(R.string.wallet)
                    "bank" -> paymentGateway = getString(R.string.bank_transfer)
                    "cc" -> paymentGateway = getString(R.string.credit_card)
                    "esal" -> paymentGateway = getString(R.string.sadad)
                }
            }
        }

        val from: String = countryFrom!!.code
        val to: String = countryTo!!.code

        var fromTo = "$from - $to"
        // In the non-English layout the two codes are swapped, so "A - B" becomes "B - A" and
        // reads in right-to-left order.
        if (!FlyAkeedApp.getInstance()!!.isEnglish) {
            fromTo = "${countryTo!!.code} - ${countryFrom!!.code}"
        }

        val strTripType = if (!isRoundTrip) {
            getString(R.string.oneway)
        } else {
            getString(R.string.round_trip)
        }

        val strSelectedCabin = SystemLib.getCabinType(
            FlyAkeedApp.getInstance()!!.selectedCabins, this
        )

        // The date range is built first. For one-way trips it is then replaced by the departure
        // date alone.
        var dateOut: String = if (FlyAkeedApp.getInstance()!!.isEnglish) {
            val dateFormatter8En = SystemLib.dateFormatter8_en
            dateFormatter8En.format(calendarDeparture!!.time) + " - " + dateFormatter8En.format(
                calendarReturn!!.time
            )
        } else {
            SystemLib.dateFormatter8Ar(calendarDeparture!!.time) + " - " + SystemLib.dateFormatter8Ar(
                calendarReturn!!.time
            )
        }
        if (!isRoundTrip) {
            dateOut =
                if (FlyAkeedApp.getInstance()!!.isEnglish) {
                    SystemLib.dateFormatter8_en.format(calendarDeparture!!.time)
                } else {
                    SystemLib.dateFormatter8Ar(
                        calendarDeparture!!.time
                    )
                }
        }
        val bodyMessage: String
        // An unrecognised event leaves the failure label empty, but the message is still built and
        // sent.
        val failedMessage: String = when (strEvent) {
            "payment_failed" -> getString(R.string.payment_failed)
            "ticket_failed" -> getString(R.string.ticketing_failed)
            "booking_failed" -> getString(R.string.booking_failed)
            else -> ""
        }
        // The Arabic message uses right-to-left marks (\u200F) to keep the mixed text ordered
        bodyMessage = if (FlyAkeedApp.getInstance()!!.isEnglish) {
            (getString(R.string.system_generated_message) +
                    "\n\n" +
                    failedMessage +
                    " " +
                    bookingID +
                    "\n" +
                    fromTo +
                    " (" +
                    strTripType +
                    ")" +
                    "\n" +
                    dateOut +
                    "\n" +
                    strPassengers + "\n" +
                    getString(R.string.cabin) +
                    ": " +
                    strSelectedCabin +
                    "\n" +
                    strGrandTotalPrice +
                    " " +
                    strCurrency +
                    "\n" +
                    "\n" +
                    getString(R.string.outbound) +
                    " " +
                    strDepartureDateCode +
                    " " +
                    strDepTime +
                    " - " +
                    strArrivalDateCode +
                    strStopCityCode +
                    "\n" +
                    if (isRoundTrip) getString(R.string.inbound) + " " + strDepartureDateCodeInbound
                            .toString() + " " + strDepTimeInbound + " - " + strArrivalDateCodeInbound + strStopCityCodeInbound + "\n" + "\n" else "\n")
        } else {
            ("\u200F" +
                    getString(R.string.system_generated_message) +
                    "\n\n" +
                    failedMessage +
                    " " +
                    bookingID +
                    "\n" + "\u200F" +
                    fromTo +
                    " (" +
                    strTripType +
                    ")" +
                    "\n" +
                    dateOut +
                    "\n" +
                    strPassengers + "\n" +
                    getString(R.string.cabin) +
                    ": " +
                    strSelectedCabin +
                    "\n" +
                    strGrandTotalPrice +
                    " " +
                    strCurrency +
                    "\n" +
                    "\n" +
                    getString(R.string.outbound) +
                    " " + "\u200F" +
                    strDepartureDateCode +
                    " " + "\u200F" +
                    strDepTime +
                    " - " +
                    strArrivalDateCode + "\u200F" +
                    strStopCityCode +
                    "\n" +
                    if (isRoundTrip) getString(R.string.inbound) + " " + "\u200F" + strDepartureDateCodeInbound
                            .toString() + " " + "\u200F" + strDepTimeInbound + " - " + strArrivalDateCodeInbound + "\u200F" + strStopCityCodeInbound + "\n" + "\n" else "\n")
        }

        // The payment method is appended after the body, which already ends with a blank line.
        val displayText =
            bodyMessage + getString(R.string.payment_method) + ": " + paymentGateway
        val jsonObject = JSONObject()
        try {
            jsonObject.put("message", displayText)
            jsonObject.put("device", SystemLib.getDeviceDetails(this))

            val sessionExtraDataArray = JSONArray()
            val sessionExtraData = JSONObject()
            sessionExtraData.put("bookingid", bookingID)
            sessionExtraData.put("event", strEvent)
            // extra_data is an array holding a single object at index 0, with the booking id and
            // event.
            sessionExtraDataArray.put(0, sessionExtraData)

            jsonObject.put("extra_data", sessionExtraDataArray)

            // The socket is only emitted on when it exists and reports connected. Otherwise the
            // message is dropped.
            if (FlyAkeedApp.getInstance()!!.akeedCareSocket != null &&
                FlyAkeedApp.getInstance()!!.akeedCareSocket.mSocket != null &&
                FlyAkeedApp.getInstance()!!.akeedCareSocket.mSocket!!.connected()
            ) {
                // The acknowledgement callback is empty, so the server's reply is ignored and
                // there is no retry.
                FlyAkeedApp.getInstance()!!.akeedCareSocket.mSocket?.emit(
                    AppSockets.CHAT_SEND_EMIT_KEY,
                    jsonObject,
                    Ack { }
                )
            }
        } catch (e: JSONException) {
            // A JSON failure is logged under the emit key as the tag. In that case the message is
            // not sent.
            Log.e(AppSockets.CHAT_SEND_EMIT_KEY, "", e)
        }
    }

    /**
     * Shows an informational dialog that the user can close only with its OK button.
     */
    private fun displayRequestBalanceDialog() {
        val alertDialogView = LayoutInflater.from(this).inflate(R.layout.dialog_request_balance_layout, null)
        val btnOkay = alertDialogView.findViewById<Button>(R.id.btnOkay)
        val alertDialogBuilder = AlertDialog.Builder(this)
        alertDialogBuilder.setView(alertDialogView)
        // Not cancelable, so the back key and touches outside the dialog do not close it.
        alertDialogBuilder.setCancelable(false)
        // show() returns the dialog instance the OK listener needs in order to dismiss it.
        val alertDialog = alertDialogBuilder.show()
        btnOkay.setOnClickListener { alertDialog.dismiss() }
    }

    // Applies the app's colour theme to the activity's views unless the default theme is active.
    private fun setAppTheme() {
        // With the FLYAKEED theme nothing is touched, so the layout's own colours, and the
        // txtEmployeeNotes hint set in the layout, stay as they are. instance is asserted non-null
        // on every access, so the app object must exist before this runs.
        if (FlyAkeedApp.instance!!.appColorTheme != AppTheme.FLYAKEED) {
            // supportActionBar is asserted non-null, so this throws if the activity has no action
            // bar. Every findViewById below is dereferenced without a check, so setAppTheme must
            // run after the layout holding all these ids is set, or the first missing view throws.
            supportActionBar!!.setBackgroundDrawable(
                ColorDrawable(
                    resources.getColor(FlyAkeedApp.instance!!.primaryColorRes)
                )
            )

            // The status bar uses its own statusBarColorRes rather than the primary colour applied
            // to the action bar.
            this.window.statusBarColor = ContextCompat.getColor(
                this@BookingSummaryActivity,
                FlyAkeedApp.instance!!.statusBarColorRes
            )

            // vwBackground takes the same primary colour as the action bar, so the bar and the
            // area under it read as one block.
            findViewById<View>(R.id.vwBackground).setBackgroundColor(
                ContextCompat.getColor(
                    this@BookingSummaryActivity,
                    FlyAkeedApp.instance!!.primaryColorRes
                )
            )

            // The theme fields are resource ids, not colour ints, which is why they go to
            // setBackgroundResource directly here. Setters that take a colour (lines 36, 93, 135)
            // resolve them first. The top summary panel uses fourthColor while every section panel
            // below uses fifthColor.
            findViewById<RelativeLayout>(R.id.relBookingSummary).setBackgroundResource(FlyAkeedApp.instance!!.fourthColor)
            findViewById<RelativeLayout>(R.id.relReview).setBackgroundResource(FlyAkeedApp.instance!!.fifthColor)
            // Colour roles stay the same across all sections: secondaryColorRes for icons, action
            // buttons and highlighted amounts, eighthColor for main labels and values,
            // thirtheenthColor for sub-labels, dates and hints. Keep new views in the same role so
            // the sections stay consistent.
            findViewById<ImageView>(R.id.imgReview).setImageTint(FlyAkeedApp.instance!!.secondaryColorRes)
            findViewById<TextView>(R.id.tvwHeaderLabel).setTextColorRes(FlyAkeedApp.instance!!.secondaryColorRes)
            findViewById<TextView>(R.id.tvwSubheaderLabel).setTextColorRes(FlyAkeedApp.instance!!.thirtheenthColor)
            findViewById<RelativeLayout>(R.id.relBooking).setBackgroundResource(FlyAkeedApp.instance!!.fifthColor)
            findViewById<TextView>(R.id.tvwCityFrom).setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            findViewById<TextView>(R.id.tvwCityTo).setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            findViewById<TextView>(R.id.tvwCityFullFrom).setTextColorRes(FlyAkeedApp.instance!!.thirtheenthColor)
            findViewById<TextView>(R.id.tvwCityFullTo).setTextColorRes(FlyAkeedApp.instance!!.thirtheenthColor)
            findViewById<TextView>(R.id.tvwDateDuration).setTextColorRes(FlyAkeedApp.instance!!.thirtheenthColor)
            // The two circles take fourthColor, the same as the summary panel behind them, through
            // setBackgroundTint instead of setBackgroundResource.
            findViewById<View>(R.id.viewCircleLeft).setBackgroundTint(FlyAkeedApp.instance!!.fourthColor)
            findViewById<View>(R.id.viewCircleRight).setBackgroundTint(FlyAkeedApp.instance!!.fourthColor)
            findViewById<RelativeLayout>(R.id.departureSummary).setBackgroundResource(FlyAkeedApp.instance!!.fifthColor)
            findViewById<ImageView>(R.id.imgPlaneIcon).setImageTint(FlyAkeedApp.instance!!.secondaryColorRes)
            findViewById<TextView>(R.id.tvwFlightLabel).setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            findViewById<TextView>(R.id.tvwDepartureDate).setTextColorRes(FlyAkeedApp.instance!!.thirtheenthColor)
            findViewById<ImageView>(R.id.imgPoliciesLogo).setImageTint(FlyAkeedApp.instance!!.secondaryColorRes)
            findViewById<TextView>(R.id.tvwViewPoliciesLabel).setTextColorRes(FlyAkeedApp.instance!!.secondaryColorRes)
            findViewById<Button>(R.id.btnChangeDepartureList).setTextColorRes(FlyAkeedApp.instance!!.secondaryColorRes)
            findViewById<RelativeLayout>(R.id.relReturnSummary).setBackgroundResource(FlyAkeedApp.instance!!.fifthColor)
            findViewById<ImageView>(R.id.imgReturnPlaneIcon).setImageTint(FlyAkeedApp.instance!!.secondaryColorRes)
            findViewById<TextView>(R.id.tvwReturnFlightLabel).setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            findViewById<TextView>(R.id.tvwReturnDate).setTextColorRes(FlyAkeedApp.instance!!.thirtheenthColor)
            findViewById<ImageView>(R.id.imgPoliciesInboundLogo).setImageTint(FlyAkeedApp.instance!!.secondaryColorRes)
            findViewById<TextView>(R.id.tvwViewPoliciesInboundLabel).setTextColorRes(FlyAkeedApp.instance!!.secondaryColorRes)
            findViewById<Button>(R.id.btnChangeReturnFlight).setTextColorRes(FlyAkeedApp.instance!!.secondaryColorRes)
            findViewById<RelativeLayout>(R.id.relAllPassengers).setBackgroundResource(FlyAkeedApp.instance!!.fifthColor)
            findViewById<ImageView>(R.id.imgPassengers).setImageTint(FlyAkeedApp.instance!!.secondaryColorRes)
            findViewById<TextView>(R.id.tvwPassengerLabel).setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            findViewById<TextView>(R.id.tvwPassengerQty).setTextColorRes(FlyAkeedApp.instance!!.thirtheenthColor)
            findViewById<RelativeLayout>(R.id.relPaymentMethod).setBackgroundResource(FlyAkeedApp.instance!!.fifthColor)
            findViewById<ImageView>(R.id.imgPayment).setImageTint(FlyAkeedApp.instance!!.secondaryColorRes)
            findViewById<TextView>(R.id.tvwPaymentMethodLabel).setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            findViewById<TextView>(R.id.tvwUseWalletFirstLabel).setTextColorRes(FlyAkeedApp.instance!!.thirtheenthColor)
            findViewById<TextView>(R.id.tvwWalletCurrentAmount).setTextColorRes(FlyAkeedApp.instance!!.secondaryColorRes)
            findViewById<TextView>(R.id.tvwCorporatePaymentLabel).setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            findViewById<TextView>(R.id.tvwInitApprovalProcessLabel).setTextColorRes(FlyAkeedApp.instance!!.thirtheenthColor)
            findViewById<TextView>(R.id.tvwCompanyLabel).setTextColorRes(FlyAkeedApp.instance!!.thirtheenthColor)
            findViewById<TextView>(R.id.tvwCorporateSelected).setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            findViewById<ImageView>(R.id.imgCorporateArrowLogo).setImageTint(FlyAkeedApp.instance!!.secondaryColorRes)
            findViewById<TextView>(R.id.tvwPurposeLabel).setTextColorRes(FlyAkeedApp.instance!!.thirtheenthColor)
            findViewById<TextView>(R.id.tvwPurposeSelected).setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            findViewById<ImageView>(R.id.imgPurposeArrowLogo).setImageTint(FlyAkeedApp.instance!!.secondaryColorRes)
            findViewById<TextView>(R.id.tvwCreditCardPaymentLabel).setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            findViewById<TextView>(R.id.tvwCardPaymentLabel).setTextColorRes(FlyAkeedApp.instance!!.thirtheenthColor)
            findViewById<TextView>(R.id.tvwCreditCardNumber).setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            findViewById<TextView>(R.id.tvwDiscountPercCard).setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            findViewById<Button>(R.id.btnEditCreditCard).setTextColorRes(FlyAkeedApp.instance!!.secondaryColorRes)
            findViewById<TextView>(R.id.tvwCvcLabel).setTextColorRes(FlyAkeedApp.instance!!.thirtheenthColor)
            // EditText.setTextColor takes a resolved ARGB int, so the resource id in eighthColor
            // is resolved through ContextCompat.getColor first. Passing the id itself would be
            // read as a raw colour value.
            findViewById<EditText>(R.id.txtCvc).setTextColor(
                ContextCompat.getColor(
                    this@BookingSummaryActivity,
                    FlyAkeedApp.instance!!.eighthColor
                )
            )
            findViewById<ImageView>(R.id.imgCvvInfo).setImageTint(FlyAkeedApp.instance!!.secondaryColorRes)
            findViewById<TextView>(R.id.tvwSadadPaymentLabel).setTextColor(
                ContextCompat.getColor(
                    this@BookingSummaryActivity,
                    FlyAkeedApp.instance!!.eighthColor
                )
            )
            findViewById<TextView>(R.id.tvwBankTransferPaymentLabel).setTextColor(
                ContextCompat.getColor(
                    this@BookingSummaryActivity,
                    FlyAkeedApp.instance!!.eighthColor
                )
            )
            findViewById<ImageView>(R.id.imgBankTransferPayment).setImageTint(FlyAkeedApp.instance!!.secondaryColorRes)
            // The bank discount uses secondaryColorRes, while the card discount on line 90 uses
            // eighthColor.
            findViewById<TextView>(R.id.tvwDiscountPercBank).setTextColorRes(FlyAkeedApp.instance!!.secondaryColorRes)
            findViewById<TextView>(R.id.tvwBankTransferSelected).setTextColor(
                ContextCompat.getColor(
                    this@BookingSummaryActivity,
                    FlyAkeedApp.instance!!.eighthColor
                )
            )
            findViewById<ImageView>(R.id.imgBankArrow).setImageTint(FlyAkeedApp.instance!!.secondaryColorRes)
            findViewById<RelativeLayout>(R.id.relCompanyPolicies).setBackgroundResource(FlyAkeedApp.instance!!.fifthColor)
            findViewById<ImageView>(R.id.imgCompanyPolicy).setImageTint(FlyAkeedApp.instance!!.secondaryColorRes)
            findViewById<TextView>(R.id.tvwCompanyPoliciesLabel).setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            findViewById<TextView>(R.id.tvwBookRejectedPolicyLabel).setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            findViewById<TextView>(R.id.tvwBookApprovalPolicyLabel).setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            findViewById<RelativeLayout>(R.id.relVoucher).setBackgroundResource(FlyAkeedApp.instance!!.fifthColor)
            findViewById<ImageView>(R.id.imgCoupon).setImageTint(FlyAkeedApp.instance!!.secondaryColorRes)
            findViewById<TextView>(R.id.tvwCouponCodeLabel).setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            findViewById<EditText>(R.id.txtVoucherCode).setTextColor(
                ContextCompat.getColor(
                    this@BookingSummaryActivity,
                    FlyAkeedApp.instance!!.eighthColor
                )
            )
            // ColorStateList.valueOf gives one colour for every state, so the floating hint keeps
            // thirtheenthColor whether the field is focused or not.
            findViewById<TextInputLayout>(R.id.tlVoucherCode).setDefaultHintTextColor(
                ColorStateList.valueOf(
                    ContextCompat.getColor(
                        this@BookingSummaryActivity,
                        FlyAkeedApp.instance!!.thirtheenthColor
                    )
                )
            )
            findViewById<TextView>(R.id.tvwVoucherDiscount).setTextColorRes(FlyAkeedApp.instance!!.secondaryColorRes)
            findViewById<RelativeLayout>(R.id.relEmployeeNotes).setBackgroundResource(FlyAkeedApp.instance!!.fifthColor)
            findViewById<ImageView>(R.id.imgEmployeeNotes).setImageTint(FlyAkeedApp.instance!!.secondaryColorRes)
            findViewById<TextView>(R.id.tvwEmployeeNotesLabel).setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            // The hint text is set only on this themed path. Changing it here has no effect under
            // the FLYAKEED theme.
            findViewById<EditText>(R.id.txtEmployeeNotes).setHint(R.string.enter_employee_notes_or_any_info)
            findViewById<EditText>(R.id.txtEmployeeNotes).setTextColor(
                ContextCompat.getColor(
                    this@BookingSummaryActivity,
                    FlyAkeedApp.instance!!.eighthColor
                )
            )
            findViewById<EditText>(R.id.txtEmployeeNotes).setHintTextColor(
                ContextCompat.getColor(
                    this@BookingSummaryActivity,
                    FlyAkeedApp.instance!!.thirtheenthColor
                )
            )
            findViewById<RelativeLayout>(R.id.relTermsAndCond).setBackgroundResource(FlyAkeedApp.instance!!.fifthColor)
            findViewById<TextView>(R.id.tvwTermsAndConAgree).setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            findViewById<TextView>(R.id.tvwTermsAndCon).setTextColorRes(FlyAkeedApp.instance!!.secondaryColorRes)
            findViewById<RelativeLayout>(R.id.relAvailableTripDetails).setBackgroundResource(FlyAkeedApp.instance!!.fifthColor)
            findViewById<TextView>(R.id.tvwTripTotalLabel).setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            findViewById<ImageView>(R.id.imgInfo).setImageTint(FlyAkeedApp.instance!!.secondaryColorRes)
            findViewById<TextView>(R.id.tvwTripTaxesLabel).setTextColorRes(FlyAkeedApp.instance!!.thirtheenthColor)
            findViewById<TextView>(R.id.tvwCurrencyTotalTrip).setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            findViewById<TextView>(R.id.tvwTotalPrice).setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
        }
    }
}

/**
 * Keeps the voucher apply button in step with the voucher field's text and drops an applied coupon
 * on edit.
 */
class VoucherApplyButtonTextWatcher(private val bookingSummaryActivity: BookingSummaryActivity) :
    TextWatcher {

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

    }

    override fun afterTextChanged(s: Editable) {
        //to hide the message if applied successfully or Invalid
        bookingSummaryActivity.tvwVoucherMessage.visibility = View.GONE
        if (!s.toString().isEmpty()) {
            bookingSummaryActivity.btnApplyVoucher.visibility = View.VISIBLE
            bookingSummaryActivity.hideApplyVoucher.visibility = View.GONE

            // Any edit to a non-empty code discards the applied coupon, so it must be applied
            // again.
            if (bookingSummaryActivity.voucherInfo != null)
                bookingSummaryActivity.voucherInfo = null
        } else {
            // With an empty field there is nothing to apply, so only hideApplyVoucher is shown.
            bookingSummaryActivity.btnApplyVoucher.visibility = View.GONE
            bookingSummaryActivity.hideApplyVoucher.visibility = View.VISIBLE
        }
    }

}
