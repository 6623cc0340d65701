/*
 * Shows a waitlist request summary and lets the user choose a payment method, then submits the
 * request. The trip comes from FlyAkeedApp and the preferences come from a JSON map in the intent.
 * onCreate restores the route and dates. reallyCreate then wires the controls, picks a default
 * card and corporate account, fills the summary and, through setPreferenceSelected, starts the
 * airline and booking-fee requests. The card, eSAL, corporate and wallet flags are shared by
 * handlers that call each other's callOnClick to keep the methods exclusive, and
 * validateBookRequestButton maps those flags onto the book button. Booking runs startQuickBooking,
 * optional card verification or 3-D Secure through onActivityResult, then proceedWaitlistBooking
 * and a success dialog.
 */
package com.syribex.wcflyakeed.Activities

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.Html
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.Switch
import android.widget.TableLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import com.androidadvance.topsnackbar.TSnackbar
import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo
import com.facebook.appevents.AppEventsConstants
import com.facebook.appevents.AppEventsLogger
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.textfield.TextInputLayout
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.minibugdev.drawablebadge.BadgePosition
import com.minibugdev.drawablebadge.DrawableBadge
import com.syribex.wcflyakeed.ApiModels.AirlineResponse
import com.syribex.wcflyakeed.ApiModels.BookingFeeResponse
import com.syribex.wcflyakeed.ApiModels.CheckVoucherResponse
import com.syribex.wcflyakeed.ApiModels.LoginOtpResponse
import com.syribex.wcflyakeed.ApiModels.QuickBookingResponse
import com.syribex.wcflyakeed.ApiModels.SettingsResponse
import com.syribex.wcflyakeed.ApiModels.UserProfile
import com.syribex.wcflyakeed.Bus.AkeedCareEvent
import com.syribex.wcflyakeed.Classes.FirebaseScreenNames
import com.syribex.wcflyakeed.Classes.FlyAkeedApp
import com.syribex.wcflyakeed.Models.Currency
import com.syribex.wcflyakeed.R
import com.syribex.wcflyakeed.RealmModels.CountryRoute
import com.syribex.wcflyakeed.data.entities.CreditCards
import com.syribex.wcflyakeed.data.entities.Passengers
import com.syribex.wcflyakeed.network.responses.VerifyCreditCardResponse
import com.syribex.wcflyakeed.ui.booking_details.QuickBookingDetailsActivity
import com.syribex.wcflyakeed.ui.credit_card.CreditCardActivity
import com.syribex.wcflyakeed.ui.passenger.PassengerSelectionActivity
import com.syribex.wcflyakeed.utils.SystemLib
import com.syribex.wcflyakeed.utils.enums.AppTheme
import com.syribex.wcflyakeed.utils.setImageTint
import com.syribex.wcflyakeed.utils.toPriceFormat
import java.io.IOException
import java.util.ArrayList
import java.util.Calendar
import java.util.LinkedHashMap
import java.util.Locale
import kotlinx.android.synthetic.main.activity_quick_booking_confirmation.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Holds all booking state in the fields below, so every click handler and network callback reads
 * and writes the same values. Only the two routes survive recreation through the saved state; the
 * rest is rebuilt from the app singleton and the intent.
 */
class QuickBookingSummaryActivity : MyMainCompatActivity(){

    /**
     * Taken from FlyAkeedApp's default currency in onCreate. Its code goes into the booking-fee
     * request, and its translated code follows every price label.
     */
    var currencySelected: Currency? = null
    /**
     * Chooses "R" or "O" for the fee request and "return" or "oneway" for submission. It also
     * decides whether the return time row and the second date are shown.
     */
    private var isRoundTrip: Boolean = false

    /**
     * Filled in reallyCreate from the business-trip cache, or else from the user's first corporate
     * account and its first purpose. corp_id and the purpose id are sent only when corporate
     * payment is chosen.
     */
    var corporateSelected: UserProfile.CorpAccount? = null
    var purposeSelected: UserProfile.PurposeType? = null
    /**
     * Starts as the profile's default card, else the first verified card, else the first card. It
     * is replaced by the CreditCardActivity result, and null makes the card row show the add-card
     * view.
     */
    private var creditCardSelected: CreditCards? = null
    var nPurposeTotal: Int = 0
    var nCorpListTotal: Int = 0
    /**
     * Set from the submit response's user_wallet.isTopUp. It is used only to decide whether the
     * success dialog offers a wallet top-up.
     */
    private var isTopUp: Boolean = false
    private var settingsResponse: SettingsResponse? = null
    /**
     * Read for isUseMilesFirst, the corporate list and the GCC or MENA check. It is not assigned
     * in this class, and while it is null those checks take their false branches.
     */
    var bookingFeeResponse: BookingFeeResponse? = null
    /**
     * Total budget computed by computeAndSetTotalMaxBudget, where 0.0 means no budget. Every
     * wallet comparison treats a total of 0.0 as one the wallet cannot cover.
     */
    var dTotalMaxBudget: Double = 0.0
    /**
     * Wallet balance set by setWalletPointsFromGetBookingFee. Whether it is 0.0 changes how the
     * card and eSAL guards decide if a tap may deselect.
     */
    var dWalletPoints: Double = 0.0
    private var airlineResponse: AirlineResponse? = null
    private var firebaseAnalytics: FirebaseAnalytics? = null
    private var facebookAnalytics: AppEventsLogger? = null
    var handler: Handler? = null
    var runnable: Runnable? = null
    private var snackBarLoading: TSnackbar? = null
    //Variables for Extras
    var countryFrom: CountryRoute? = null
    var countryTo: CountryRoute? = null
    /**
     * Always set in onCreate before reallyCreate runs. They stay at epoch zero when the app
     * singleton holds no date.
     */
    private lateinit var calendarDeparture: Calendar
    private lateinit var calendarReturn: Calendar
    /**
     * Confirmation fee shown in the fee label and the summary sheet. computeAndSetTotalMaxBudget
     * leaves it out of the total when isUseMilesFirst is true.
     */
    var nBookingFee: Double = 0.0
    /**
     * When isVoucherValid is true and this is non-null, its discount is listed as its own row in
     * displayTotalSummary.
     */
    private var checkVoucherResponse: CheckVoucherResponse? = null
    /**
     * When isVoucherValid is true and discount_type is FIXED, its discountAmount is subtracted
     * from the fee in the total and shown in the summary sheet.
     */
    var voucherInfo: BookingFeeResponse.VoucherInfo? = null
    //Main Variables
    private var loggedUser: LoginOtpResponse.User? = null
    /**
     * Card payment chosen. It is toggled only by the cbCreditCard handler, or cleared directly by
     * displayOrHidePaymentMethods when the wallet covers the total.
     */
    var isCreditCardPayment: Boolean = false
    /**
     * Mirrors the wallet switch while hasUseWalletFirst is true. On submit it adds the wallet
     * gateway, or makes the wallet the only gateway.
     */
    var isUseWalletFirst: Boolean = false
    /**
     * True unless the profile's wallet balance equals the amount from the booking fee exactly.
     * setSummaryDetails uses it to show the restricted-wallet note.
     */
    var isWalletRestrictedToFlightType: Boolean = false
    /**
     * Gate for the wallet switch listener. Until it is true, flipping the switch moves the control
     * but changes nothing in the payment state.
     */
    var hasUseWalletFirst: Boolean = false
    /**
     * Cleared at the start of each voucher check. While false, no voucher code is sent and no
     * discount is applied to the total.
     */
    var isVoucherValid: Boolean = false
    /**
     * Recounted from SystemLib.lstPassengers by loadPassengers. Their sum is the fee request's
     * pass_count and the multiplier for the per-ticket budget.
     */
    private var nAdults: Int = 0
    private var nChildren: Int = 0
    private var nInfants: Int = 0

    // Flags for payment method selected
    var isCorporatePayment: Boolean = false
    var isEsalPayment: Boolean = false

    private var bookingID: String = ""

    /**
     * Parsed from the subscription's wallet_point with toIntOrNull, so a non-numeric value gives 0
     * instead of throwing.
     */
    internal var nMilesPoints: Int = 0

    // Max price per ticket budget
    private var dMaxPricePerTicket: Double = 0.0
    /**
     * Ranges from 0 to 3 and is read from the preference map. setMaxStops shows it, and submission
     * sends it as max_stop.
     */
    private var nSelectedMaxStops: Int = 0

    /**
     * The 23 h 59 m default is kept unless the preferences give both an hour and a minute.
     * proceedWaitlistBooking turns it into milliseconds.
     */
    private var nHourDurationSelected: Int = 23
    private var nMinDurationSelected: Int = 59

    /**
     * Primary email from the profile, or empty when there is none. An empty value blocks opening
     * the card list.
     */
    private var strEmail: String = ""
    /**
     * HH:mm bounds from the preferences. setPreferenceSelected turns "any time" into 00:00 for a
     * start and 23:59 for an end.
     */
    private var strDepTimeFrom: String = ""
    private var strDepTimeTo: String = ""
    private var strRetTimeFrom: String = ""
    private var strRetTimeTo: String = ""
    /**
     * Comma-separated cabin codes e, b and f. They are sent as they are to both the fee request
     * and the submit request.
     */
    private var strCabins: String = ""
    /**
     * Comma-separated airline codes, or "any" when none were chosen. "any" makes
     * setPreferenceSelected call loadAirlinesList instead of setAirlineSelected.
     */
    private var strPreferredAirlines: String = ""
    /**
     * Per-ticket budget as text, set to "0" when the preference is empty. It is sent unchanged as
     * max_price.
     */
    var strMaxPrice: String = ""
    /**
     * JSON of the preference map. It is passed back to QuickPreferenceActivity when the user edits
     * preferences.
     */
    private var strPreferences: String? = ""
    /**
     * Date text built by setDateDepartureAndReturn. The success dialog reuses it.
     */
    private var dateFlights: String = ""
    /**
     * Last CVC typed into the form. It is kept so the confirm button in displayDeductToVerify can
     * pass it to cardVerify.
     */
    private var cvc: String = ""
    /**
     * Rebuilt by loadPassengers. Its passenger ids become the passenger_information entries on
     * submit.
     */
    private var passengers: ArrayList<Passengers> = arrayListOf()
    /**
     * Preferences keyed by the intent_* string resources. A LinkedHashMap keeps the order in which
     * Gson read the JSON.
     */
    private var hmPreferenceSelected: LinkedHashMap<String, String> = linkedMapOf()

    var isLocalFlight: Boolean = true

    /**
     * Request codes that onActivityResult matches to tell apart results from the preference,
     * passenger, card, 3-D Secure and cost-center screens.
     */
    private val REQUEST_EDIT_PREFS = 999
    private val REQUEST_EDIT_PASSENGER_PREFS = 888
    private val REQEUST_CREDIT_CARD: Int = 444
    private val REQUEST_3D_SECURE_1_SAR: Int = 8789
    val REQUEST_COST_CENTER_LIST: Int = 555
    private var gson: Gson = Gson()

    /**
     * A single shared listener, so validateBookRequestButton can restore the booking action after
     * the grey states replaced it.
     */
    private val bookOnClickListener = View.OnClickListener { startQuickBooking() }

    private var isTermsAndConditionChecked: Boolean = false
    /**
     * True only when the wallet switch is on and a nonzero total fits in the wallet. In that case
     * card and corporate are cleared and the wallet pays alone.
     */
    private var isWalletAmountEnoughForTicketPrice: Boolean = false
    var isMatchedCorp: Boolean = false
    val TAG: String = "QuickBookingSummary"
    /**
     * Extra keys used to pass the 3-D Secure URL and payment id to
     * CreditCardSecureOrSadadPaymentActivity.
     */
    private val _3D_SECURE = "3D_SECURE_URL"
    private val _3D_SECURE_PAYMENT_ID = "3D_SECURE_PAYMENT_ID"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_quick_booking_request)

        // Registered so onAkeedCareBadgeEvent receives badge updates; onDestroy unregisters it.
        EventBus.getDefault().register(this)

        currencySelected = FlyAkeedApp.getInstance()?.defaultCurrency

        firebaseAnalytics = FirebaseAnalytics.getInstance(this)
        facebookAnalytics = AppEventsLogger.newLogger(this)
        handler = Handler()
        countryFrom = FlyAkeedApp.getInstance()?.countryRouteFrom
        countryTo = FlyAkeedApp.getInstance()?.countryRouteTo
        // Trip state lives in the FlyAkeedApp singleton. A missing instance gives a one-way trip
        // with both dates at epoch zero.
        isRoundTrip = FlyAkeedApp.getInstance()?.isRoundTrip ?: false
        calendarDeparture = Calendar.getInstance(Locale.ENGLISH)
        calendarReturn = Calendar.getInstance(Locale.ENGLISH)
        calendarDeparture.timeInMillis = FlyAkeedApp.getInstance()?.departureDate?.timeInMillis ?: 0
        calendarReturn.timeInMillis = FlyAkeedApp.getInstance()?.returnDate?.timeInMillis ?: 0

        // Routes are restored from the JSON written in onSaveInstanceState, but only when the
        // singleton no longer has them.
        if(savedInstanceState != null && (countryFrom == null || countryTo == null)){
            val strCountryTo = savedInstanceState.getString("STATE_TO_COUNTRY")
            val strCountryFrom = savedInstanceState.getString("STATE_FROM_COUNTRY")
            countryFrom = gson.fromJson(strCountryFrom, CountryRoute::class.java)
            countryTo = gson.fromJson(strCountryTo, CountryRoute::class.java)
        }
        // Runs after the restore because setSummaryDetails dereferences both routes with !!.
        reallyCreate()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Only the two routes are saved, as Gson JSON, under keys that onCreate reads back.
        outState.putString("STATE_TO_COUNTRY", gson.toJson(countryTo))
        outState.putString("STATE_FROM_COUNTRY", gson.toJson(countryFrom))
        super.onSaveInstanceState(outState)
    }

    private fun reallyCreate() {
        var instance = FlyAkeedApp.getInstance()
        // English slides in from the right, and any other language uses the mirrored animation.
        // finish() plays the reverse of whichever was used.
        if (instance != null && instance.isEnglish()) {
            overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left)
        } else {
            overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right)
        }
        val intent = intent
        val extras = intent.extras
        if (extras != null) {
            // Preferences arrive as a JSON map. The max-stops entry is converted at once because
            // setMaxStops reads nSelectedMaxStops.
            strPreferences = extras.getString("WAITLIST_PREFS", "")
            if (!TextUtils.isEmpty(strPreferences)) {
                val type = object : TypeToken<LinkedHashMap<String, String>>() {}.type
                hmPreferenceSelected = gson.fromJson<LinkedHashMap<String, String>>(strPreferences, type)
                if (hmPreferenceSelected!!.size > 0) {
                    val strMaxStops: String? =  hmPreferenceSelected!!.get(getString(R.string.intent_selectedstops))
                    nSelectedMaxStops = strMaxStops!!.toInt()
                }
            }
        }

        instance = FlyAkeedApp.getInstance()
        loggedUser = instance?.getLoggedUser()

        // Card preference order: the profile's default card, then the first verified card, then
        // the first card of any kind. A missing or empty list leaves it null.
        if (loggedUser?.userProfile?.data?.defaultCreditCard != null)
            creditCardSelected = loggedUser?.userProfile?.data?.defaultCreditCard
        else {
            val cardList: List<CreditCards>? = loggedUser?.userProfile?.data?.cc_list
            if (cardList != null && cardList.isNotEmpty()) {
                // firstOrNull with isVerified takes the earliest verified card in list order.
                creditCardSelected = cardList.firstOrNull { t -> t.isVerified() }
                if (creditCardSelected == null) {
                    creditCardSelected = cardList.first()
                }
            }
        }

        if (loggedUser?.userProfile?.data?.subscription?.wallet_point != null)
            nMilesPoints = loggedUser?.userProfile?.data?.subscription?.wallet_point?.toIntOrNull() ?: 0

        findViewById<ImageButton>(R.id.btnBack).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                onBackPressed()
            }
        })

        // Opens the preference editor with the current JSON. The REQUEST_EDIT_PREFS branch of
        // onActivityResult handles the result by reloading preferences and fees.
        findViewById<Button>(R.id.btnChangePreferences).setOnClickListener(object:View.OnClickListener {
            override fun onClick(view: View?) {
                val intentToEdit = Intent(this@QuickBookingSummaryActivity, QuickPreferenceActivity::class.java)
                intentToEdit.putExtra("IS_EDIT_PREFS", true)
                intentToEdit.putExtra("WAITLIST_PREFS", strPreferences)
                startActivityForResult(intentToEdit, REQUEST_EDIT_PREFS)
            }

        })

        // An OK result from the passenger editor only triggers loadPassengers, which reads
        // SystemLib.lstPassengers again.
        findViewById<Button>(R.id.btnChangePassengers).setOnClickListener(object : View.OnClickListener{
            override fun onClick(view: View?) {
                val intent = Intent (this@QuickBookingSummaryActivity, PassengerSelectionActivity::class.java)
                intent.putExtra("IS_EDIT_PREFS", true)
                intent.putExtra("IS_WAITLIST", true)
                startActivityForResult(intent, REQUEST_EDIT_PASSENGER_PREFS)
            }
        })

        // Html.fromHtml with a mode flag needs API 24, so older devices use the single-argument
        // form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            findViewById<TextView>(R.id.tvwAkeedCareContact).setText(Html.fromHtml(getString(R.string.should_you_have_any_questions), Html.FROM_HTML_MODE_LEGACY))
        } else {
            findViewById<TextView>(R.id.tvwAkeedCareContact).setText(Html.fromHtml(getString(R.string.should_you_have_any_questions)))
        }

        findViewById<TextView>(R.id.tvwAkeedCareContact).setOnClickListener(object: View.OnClickListener {
            override fun onClick(v: View?) {
                startActivity(
                    Intent(
                        this@QuickBookingSummaryActivity,
                        AkeedCareActivity::class.java
                    )
                )
            }
        })

        findViewById<ImageButton>(R.id.btnChatSupport).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Resets the chat icon to the plain drawable before opening the support screen.
                // setAkeedCareBadge redraws the badge in onResume.
                findViewById<ImageButton>(R.id.btnChatSupport).setImageDrawable(ContextCompat.getDrawable(this@QuickBookingSummaryActivity, R.drawable.ic_support_white))
                startActivity(Intent (this@QuickBookingSummaryActivity, AkeedCareActivity::class.java))
            }
        })

        // Tapping the wallet header flips the switch, which runs its change listener just as a
        // direct toggle would.
        findViewById<RelativeLayout>(R.id.relPaymentHeader).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                findViewById<Switch>(R.id.switchUseWalletFirst).setChecked(!findViewById<Switch>(R.id.switchUseWalletFirst).isChecked)
            }
        })

        findViewById<ImageView>(R.id.imgCvvInfo).setOnClickListener(object: View.OnClickListener {
            override fun onClick(v: View?) {
                FlyAkeedApp.getInstance()!!.showToolTip(v!!, getString (R.string.cvv_info), this@QuickBookingSummaryActivity)
            }
        })

        // Row taps forward to the checkbox handlers, so the same guards and exclusivity rules
        // apply whichever part the user touches.
        findViewById<RelativeLayout>(R.id.relCorporatePayment).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                findViewById<ImageButton>(R.id.cbCorporatePayment).callOnClick()
            }
        })

        findViewById<Button>(R.id.btnEditCreditCard).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                goToCreditCardList()
            }
        })

        // Any typing clears the error that checkCvvIfValid put on the field.
        findViewById<EditText>(R.id.txtCvc).addTextChangedListener(object: TextWatcher {
            override fun afterTextChanged(s: Editable) {

            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                findViewById<TextInputLayout>(R.id.tlCvc).setErrorEnabled(false)
                findViewById<TextInputLayout>(R.id.tlCvc).setError(null)
            }
        })

        findViewById<RelativeLayout>(R.id.relCardInfo).setOnClickListener {
            goToCreditCardList()
        }

        // The card and eSAL rows forward to their checkbox handlers in the same way.
        findViewById<RelativeLayout>(R.id.relCreditCardPayment).setOnClickListener {
            findViewById<ImageButton>(R.id.cbCreditCard).callOnClick()
        }

        findViewById<RelativeLayout>(R.id.relEsalPayment).setOnClickListener {
            findViewById<ImageButton>(R.id.cbEsal).callOnClick()
        }

        findViewById<ImageButton>(R.id.btnTermsAndCondition).setOnClickListener(object: View.OnClickListener {
            override fun onClick(v: View?) {
                // The flag toggles first, and the icon and the book button then follow its new
                // value.
                isTermsAndConditionChecked = !isTermsAndConditionChecked
                if (isTermsAndConditionChecked) {
                    findViewById<ImageButton>(R.id.btnTermsAndCondition).setImageDrawable(ContextCompat.getDrawable(this@QuickBookingSummaryActivity, R.drawable.ic_checkbox_circle_filled))
                    // Tinting with the secondary color applies only to themes other than
                    // AppTheme.FLYAKEED. Unchecking clears the tint so the unchecked icon keeps
                    // its own colors.
                    if (FlyAkeedApp.getInstance()!!.getAppColorTheme() != AppTheme.FLYAKEED) {
                        findViewById<ImageButton>(R.id.btnTermsAndCondition).setImageTint(FlyAkeedApp.getInstance()!!.getSecondaryColorRes())
                    }
                } else {
                    findViewById<ImageButton>(R.id.btnTermsAndCondition).imageTintList = null
                    findViewById<ImageButton>(R.id.btnTermsAndCondition).setImageDrawable(ContextCompat.getDrawable(this@QuickBookingSummaryActivity, R.mipmap.ic_unchecked))
                }

                validateBookRequestButton()
            }
        })

        findViewById<TextView>(R.id.tvwTermsAndConAgree).setOnClickListener(object: View.OnClickListener {
            override fun onClick(v: View?) {
                findViewById<ImageButton>(R.id.btnTermsAndCondition).performClick()
            }
        })

        setMaxDuration()

        findViewById<TextView>(R.id.tvwTermsAndCon).setOnClickListener(object : View.OnClickListener{
            override fun onClick(view: View?) {
                // The terms URL is the settings' external web URL plus the terms route and the
                // default language. It needs getSettings to be non-null at tap time.
                val strWebUrl =  FlyAkeedApp.getInstance()!!.getSettings()!!.getData().getProdUrlExternalMobileWeb() + "#/external/terms/" + FlyAkeedApp.getInstance()!!.getDefaultLang()
                val intent = Intent (this@QuickBookingSummaryActivity, WebViewActivity::class.java)
                intent.putExtra("IS_TERMS_AND_CON", true)
                intent.putExtra("URL_WEB", strWebUrl)
                intent.putExtra("TITLE", getString(R.string.terms_and_condition2))
                firebaseAnalytics!!.setCurrentScreen(
                    this@QuickBookingSummaryActivity, FirebaseScreenNames.view_terms.name,
                    null);
                startActivity(intent)
            }
        })

        findViewById<ImageView>(R.id.imgInfo).setOnClickListener(object: View.OnClickListener {
            override fun onClick(v: View?) {
                displayTotalSummary()
            }
        })

        findViewById<EditText>(R.id.txtVoucherCode).addTextChangedListener(object: TextWatcher{

            override fun afterTextChanged(s: Editable?) {

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {
                // Clearing the voucher text resets its error, shows Apply again and hides the
                // voucher summary label. Non-blank text changes nothing here.
                if (sequence.isNullOrBlank()) {
                    findViewById<TextInputLayout>(R.id.textInputVoucherCode).setErrorEnabled(false)
                    findViewById<TextInputLayout>(R.id.textInputVoucherCode).setError(null)
                    findViewById<View>(R.id.btnApplyCode).visibility = View.VISIBLE
                    findViewById<View>(R.id.tvwPaymentSummaryVoucherLbl).visibility = View.GONE
                }
            }

        })

        findViewById<ImageButton>(R.id.cbCreditCard).setOnClickListener(object: View.OnClickListener {
            override fun onClick(v: View?) {

                // A tap is ignored when it would leave no payment method. With a zero wallet, that
                // is when card is the only method and the wallet cannot cover the total. With a
                // nonzero wallet, it is when card is the only method and the switch is off.
                if (dWalletPoints == 0.0) {
                    if (!isCorporatePayment && !isEsalPayment && isCreditCardPayment && !isWalletAmountEnoughForTicketPrice)
                        return
                } else {
                    if (!findViewById<Switch>(R.id.switchUseWalletFirst).isChecked && isCreditCardPayment && !isCorporatePayment && !isEsalPayment)
                        return
                }

                isCreditCardPayment = !isCreditCardPayment
                if (isCreditCardPayment) {
                    findViewById<ImageButton>(R.id.cbCreditCard).setImageDrawable(ContextCompat.getDrawable(this@QuickBookingSummaryActivity, R.drawable.ic_checkbox_circle_filled))
                    if (FlyAkeedApp.getInstance()!!.getAppColorTheme() != AppTheme.FLYAKEED) {
                        findViewById<ImageButton>(R.id.cbCreditCard).setImageTint(FlyAkeedApp.getInstance()!!.getSecondaryColorRes())
                    }

                    findViewById<RelativeLayout>(R.id.relCreditCardPaymentType).setVisibility(View.VISIBLE)
                    // Turning the card on turns corporate and eSAL off through their handlers.
                    // Their guards pass because isCreditCardPayment is already true.
                    if (isCorporatePayment)
                        findViewById<ImageButton>(R.id.cbCorporatePayment).callOnClick()
                    if (isEsalPayment)
                        findViewById<ImageButton>(R.id.cbEsal).callOnClick()
                    findViewById<Switch>(R.id.switchUseWalletFirst).isEnabled = true
                    findViewById<RelativeLayout>(R.id.relPaymentHeader).isEnabled = true
                } else {
                    findViewById<RelativeLayout>(R.id.relCreditCardPaymentType).setVisibility(View.GONE)
                    findViewById<ImageButton>(R.id.cbCreditCard).imageTintList = null
                    findViewById<ImageButton>(R.id.cbCreditCard).setImageDrawable(ContextCompat.getDrawable(this@QuickBookingSummaryActivity, R.mipmap.ic_unchecked))
                }

                // If the wallet alone covers the total, touching the card turns the switch off.
                // When hasUseWalletFirst is set, that re-runs checkIfWalletIsEnoughForMaxPrice
                // with false.
                if (isWalletAmountEnoughForTicketPrice && findViewById<Switch>(R.id.switchUseWalletFirst).isChecked)
                    findViewById<Switch>(R.id.switchUseWalletFirst).setChecked(false)

                validateBookRequestButton()
            }
        })

        findViewById<ImageButton>(R.id.cbEsal).setOnClickListener(object: View.OnClickListener {
            override fun onClick(v: View?) {

                // The same guard as the card box, with eSAL as the method that would be left
                // alone.
                if (dWalletPoints == 0.0) {
                    if (!isCorporatePayment && isEsalPayment && !isCreditCardPayment && !isWalletAmountEnoughForTicketPrice)
                        return
                } else {
                    if (!findViewById<Switch>(R.id.switchUseWalletFirst).isChecked && isEsalPayment && !isCreditCardPayment && !isCorporatePayment)
                        return
                }

                isEsalPayment = !isEsalPayment
                if (isEsalPayment) {
                    findViewById<ImageButton>(R.id.cbEsal).setImageDrawable(ContextCompat.getDrawable(this@QuickBookingSummaryActivity, R.drawable.ic_checkbox_circle_filled))
                    if (FlyAkeedApp.getInstance()!!.getAppColorTheme() != AppTheme.FLYAKEED) {
                        findViewById<ImageButton>(R.id.cbEsal).setImageTint(FlyAkeedApp.getInstance()!!.getSecondaryColorRes())
                    }

                    findViewById<RelativeLayout>(R.id.relEsalPayment).setVisibility(View.VISIBLE)
                    // Selecting eSAL turns corporate and card off through their handlers, which
                    // see isEsalPayment already true and pass their guards.
                    if (isCorporatePayment)
                        findViewById<ImageButton>(R.id.cbCorporatePayment).callOnClick()
                    if (isCreditCardPayment)
                        findViewById<ImageButton>(R.id.cbCreditCard).callOnClick()
                    findViewById<Switch>(R.id.switchUseWalletFirst).isEnabled = true
                    findViewById<RelativeLayout>(R.id.relPaymentHeader).isEnabled = true
                } else {
                    findViewById<ImageButton>(R.id.cbEsal).imageTintList = null
                    findViewById<ImageButton>(R.id.cbEsal).setImageDrawable(ContextCompat.getDrawable(this@QuickBookingSummaryActivity, R.mipmap.ic_unchecked))
                }

                // The same wallet-switch reset as in the card handler.
                if (isWalletAmountEnoughForTicketPrice && findViewById<Switch>(R.id.switchUseWalletFirst).isChecked)
                    findViewById<Switch>(R.id.switchUseWalletFirst).setChecked(false)

                validateBookRequestButton()
            }
        })

        findViewById<Switch>(R.id.switchUseWalletFirst).setOnCheckedChangeListener(object : CompoundButton.OnCheckedChangeListener {
            override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
                // Changes made before hasUseWalletFirst is set move the switch but are not stored
                // or acted on.
                if (hasUseWalletFirst) {
                    isUseWalletFirst = isChecked
                    checkIfWalletIsEnoughForMaxPrice(isChecked)
                }
            }
        })

        findViewById<ImageButton>(R.id.cbCorporatePayment).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {

                // Corporate payment cannot be chosen while the company or purpose still shows its
                // placeholder text. Taps while it is the only method selected are ignored; the card
                // and eSAL boxes flip their own flag first, so their call still clears it.
                if (isCorporatePayment && !isCreditCardPayment && !isEsalPayment ||
                    !isCorporatePayment && (
                    findViewById<TextView>(R.id.txtBusinessCompany).text.equals(getString(R.string.business_company)) ||
                    findViewById<TextView>(R.id.txtBusinessPurpose).text.equals(getString(R.string.purpose_of_booking))))
                    return

                isCorporatePayment = !isCorporatePayment

                if (isCorporatePayment) {
                    findViewById<ImageButton>(R.id.cbCorporatePayment).setImageDrawable(ContextCompat.getDrawable(this@QuickBookingSummaryActivity, R.drawable.ic_checkbox_circle_filled))
                    if (FlyAkeedApp.getInstance()!!.getAppColorTheme() != AppTheme.FLYAKEED) {
                        findViewById<ImageButton>(R.id.cbCorporatePayment).setImageTint(FlyAkeedApp.getInstance()!!.getSecondaryColorRes())
                    }
                    // Shows the account-number section that goes with a corporate payment.
                    findViewById<View>(R.id.relAccountNumberCustomer).setVisibility(View.VISIBLE)

                    // Card and eSAL are switched off through their handlers. Their guards pass
                    // because isCorporatePayment is already true.
                    if (isCreditCardPayment)
                        findViewById<ImageButton>(R.id.cbCreditCard).callOnClick()
                    if (isEsalPayment)
                        findViewById<ImageButton>(R.id.cbEsal).callOnClick()

                    // While corporate is chosen, the wallet switch and its header are disabled.
                    // They are enabled again when corporate is turned off.
                    findViewById<Switch>(R.id.switchUseWalletFirst).isEnabled = false
                    findViewById<RelativeLayout>(R.id.relPaymentHeader).isEnabled = false
                } else {
                    findViewById<ImageButton>(R.id.cbCorporatePayment).setImageDrawable(ContextCompat.getDrawable(this@QuickBookingSummaryActivity, R.mipmap.ic_unchecked))
                    findViewById<ImageButton>(R.id.cbCorporatePayment).imageTintList = null
                    findViewById<View>(R.id.relAccountNumberCustomer).setVisibility(View.GONE)

                    findViewById<Switch>(R.id.switchUseWalletFirst).isEnabled = true
                    findViewById<RelativeLayout>(R.id.relPaymentHeader).isEnabled = true
                }

                validateBookRequestButton()
            }
        })

        settingsResponse = FlyAkeedApp.getInstance()!!.getSettings()

        // Business trips use the company and purpose cached in the app. Other trips fall back to
        // the user's corporate accounts, when there are any.
        if (FlyAkeedApp.getInstance()!!.isBusinessTripFlight()) {
            corporateSelected = FlyAkeedApp.getInstance()!!.getCacheCompanySelected()
            purposeSelected = FlyAkeedApp.getInstance()!!.getCachePurposeOfFlightSelected()
        } else {
            val lstCorps: ArrayList<UserProfile.CorpAccount>? = loggedUser?.userProfile?.data?.corp_accounts
            if (lstCorps != null && lstCorps.size > 0) {
                // Only the first corporate account is used here, together with its first purpose
                // when it has one.
                corporateSelected = lstCorps.get(0)

                // select default purpose
                val purposes = loggedUser?.userProfile?.data?.corp_accounts!!.get(0).business_purpose_type
                if (purposes != null && purposes.size > 0) {
                    purposeSelected = purposes.get(0)
                }
            }
        }

        // Order matters here. setSummaryDetails runs loadPassengers, whose counts feed pass_count
        // and the budget before setPreferenceSelected starts the fee request.
        setSummaryDetails()

        displayCardDetails()

        if (hmPreferenceSelected != null)
            setPreferenceSelected()

        instance = FlyAkeedApp.getInstance()
        // The advisory block appears only when the app enables it. Its button opens the link
        // resource through an ACTION_VIEW intent.
        if (instance != null && instance.enableCovidAlerts)  {
            findViewById<RelativeLayout>(R.id.relCovidAlert).setVisibility(View.VISIBLE)
            findViewById<TextView>(R.id.tvwAlertTitle).setText(getString(R.string.covid19_advisory))
            findViewById<TextView>(R.id.tvwAlertDesc).setText(getString(R.string.due_to_covid19))
            findViewById<Button>(R.id.btnLearnMore).setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View?) {
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.covid19_url_learn_more))))
                }
            })
       } else {
            findViewById<RelativeLayout>(R.id.relCovidAlert).setVisibility(View.GONE)
        }
    }

    /**
     * Turns the preference map into the displayed summary and the request values. "any time"
     * bounds become 00:00 and 23:59, and a full 00:00 to 23:59 window is shown again as any time;
     * from "any time" to 18:00, for example, shows "00:00 - 18:00". With no preferred airlines it
     * loads the route's airlines, which then request the fee. Otherwise it requests the fee at
     * once and lists the chosen codes.
     */
    private fun setPreferenceSelected() {
        strDepTimeFrom = if(TextUtils.equals(resources.getString(R.string.any_time),
                hmPreferenceSelected.get(resources.getString(R.string.intent_depdatefrom))))
            "00:00" else hmPreferenceSelected.get(resources.getString(R.string.intent_depdatefrom))!!
        strDepTimeTo = if(TextUtils.equals(resources.getString(R.string.any_time),
                hmPreferenceSelected.get(resources.getString(R.string.intent_depdateto))))
            "23:59" else hmPreferenceSelected.get(resources.getString(R.string.intent_depdateto))!!
        strRetTimeFrom = if(TextUtils.equals(resources.getString(R.string.any_time),
                hmPreferenceSelected.get(resources.getString(R.string.intent_retdatefrom))))
            "00:00" else hmPreferenceSelected.get(resources.getString(R.string.intent_retdatefrom))!!
        strRetTimeTo = if(TextUtils.equals(resources.getString(R.string.any_time),
                hmPreferenceSelected.get(resources.getString(R.string.intent_retdateto))))
            "23:59" else hmPreferenceSelected.get(resources.getString(R.string.intent_retdateto))!!
        var strDepTime = "$strDepTimeFrom - $strDepTimeTo"
        if(!TextUtils.isEmpty(strDepTimeFrom) && !TextUtils.isEmpty(strDepTimeTo)){
            strDepTime = if(strDepTimeFrom.equals("00:00") && strDepTimeTo.equals("23:59")) resources.getString(R.string.any_time) else "$strDepTimeFrom - $strDepTimeTo"
        }
        var strRetTime = "$strRetTimeFrom - $strRetTimeTo"
        if(!TextUtils.isEmpty(strRetTimeFrom) && !TextUtils.isEmpty(strRetTimeTo)){
            strRetTime = if(strRetTimeFrom.equals("00:00") && strRetTimeTo.equals("23:59")) resources.getString(R.string.any_time) else "$strRetTimeFrom - $strRetTimeTo"
        }
        findViewById<TextView>(R.id.tvwDepTimeRange).setText(strDepTime)
        findViewById<TextView>(R.id.tvwReturnTimeRange).setText(strRetTime)

        setMaxStops()
        setMaxDuration()
        setCabinsSelected()

        // A missing or empty budget becomes "0", which the label shows as any price.
        strMaxPrice = hmPreferenceSelected[resources.getString(R.string.intent_maxbudget)]!!
        if(TextUtils.isEmpty(strMaxPrice)){
            strMaxPrice = "0"
        }

        val totalMaxBudget = strMaxPrice!!.toDoubleOrNull() ?: 0.0

        val maxPrice = totalMaxBudget.toPriceFormat() + " " + (currencySelected?.getCodeTranslated(this))

        if(totalMaxBudget > 0){
            findViewById<TextView>(R.id.tvwMaxPrice).setText(maxPrice)
        }else{
            findViewById<TextView>(R.id.tvwMaxPrice).setText(getString(R.string.any_price))
        }

        strPreferredAirlines = hmPreferenceSelected[resources.getString(R.string.intent_airlineSelected)] ?: ""
        if(TextUtils.isEmpty(strPreferredAirlines)){
            strPreferredAirlines = "any"
        }

        if(strPreferredAirlines!!.lowercase(Locale.ENGLISH).equals("any")){
            loadAirlinesList()
        }else{
            getBookingFeeAndCheckVoucherDisc(false)

            setAirlineSelected()
        }
    }

    /**
     * Decides whether the wallet alone pays, then updates the methods and the button. For example,
     * a total of 1200 and a wallet of 1500 with the switch on gives true. A total of 0.0 gives
     * false because there is no ceiling to compare against.
     */
    fun checkIfWalletIsEnoughForMaxPrice(isUseWallet: Boolean){
        isWalletAmountEnoughForTicketPrice = isUseWallet && ((dTotalMaxBudget <= dWalletPoints) && dTotalMaxBudget != 0.0)

        displayOrHidePaymentMethods(isWalletAmountEnoughForTicketPrice)

        validateBookRequestButton()

        val switchUseWalletFirst = findViewById<Switch>(R.id.switchUseWalletFirst)
        val relPaymentHeader = findViewById<RelativeLayout>(R.id.relPaymentHeader)

        //check if corporate
        if(isCorporatePayment) {
            // With corporate chosen, the switch is forced off and disabled when the wallet cannot
            // cover a known total; otherwise it is enabled but unchecked. Each isChecked change
            // re-enters this method through the switch listener when hasUseWalletFirst is set.
            if (!hasUseWalletFirst || (dTotalMaxBudget > dWalletPoints) || dTotalMaxBudget == 0.0) {
                switchUseWalletFirst.isChecked = false
                relPaymentHeader.isEnabled = false
                switchUseWalletFirst.isEnabled = false
                isUseWalletFirst = false
            }else {
                switchUseWalletFirst.isEnabled =  true
                relPaymentHeader.isEnabled = true
                if(switchUseWalletFirst.isChecked){
                    switchUseWalletFirst.isChecked = false
                }
            }
        }
    }

    /**
     * When the wallet is enough, card and corporate are cleared directly, without their handlers'
     * guards, and the corporate selection and employee notes are hidden. Otherwise, if no method
     * is chosen and this is not a business trip, the card handler selects card as the default.
     */
    private fun displayOrHidePaymentMethods(isWalletEnough: Boolean){
        val cbCreditCard = findViewById<ImageButton>(R.id.cbCreditCard)
        if(isWalletEnough){
            //if wallet amount is enough
            //then remove payment other methods
            isCreditCardPayment = false
            findViewById<RelativeLayout>(R.id.relCreditCardPaymentType).visibility = View.GONE
            cbCreditCard.setImageTintList(null)
            cbCreditCard.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.ic_unchecked))

            isCorporatePayment = false
            val cbCorporatePayment = findViewById<ImageButton>(R.id.cbCorporatePayment)
            cbCorporatePayment.setImageTintList(null)
            cbCorporatePayment.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.ic_unchecked))
            findViewById<RelativeLayout>(R.id.relcorpSelection).visibility = View.GONE
            findViewById<CardView>(R.id.cardEmployeeNotes).visibility = View.GONE
        }else{

            if(!isCreditCardPayment && !isEsalPayment && !isCorporatePayment && !isUseWalletFirst &&
                !FlyAkeedApp.instance!!.isBusinessTripFlight()){
                //default payment method: credit card
                cbCreditCard.callOnClick()
            }
        }
    }

    /**
     * Rebuilds the airline rows from strPreferredAirlines. Names are looked up first among
     * bookable airlines by upper-cased code, then in airlineDetailsHashMap, then in
     * hmAirlineCodeAndDetails; with no match the raw code is shown. airlineDetailsHashMap gives
     * English, or Arabic falling back to English when empty. A missing icon falls back to a blank
     * image.
     */
    private fun setAirlineSelected() {
        findViewById<LinearLayout>(R.id.lnrAirlinesQuickBook)!!.removeAllViews()

        // dropLastWhile removes trailing empty parts, so "X1,X2," yields two codes.
        val airlineSelectedList = strPreferredAirlines!!.split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        for (airlineCodeStr in airlineSelectedList) {
            val row: RelativeLayout = LayoutInflater.from(this)
                .inflate(R.layout.airline_filter_list_layout_row, null) as RelativeLayout

            val tvwAirlineName: TextView = row.findViewById(R.id.tvwAirlineName) as TextView
            val airlineLogoImg: ImageView = row.findViewById(R.id.imgAirlineLogo) as ImageView

            tvwAirlineName.text = airlineCodeStr
            if (FlyAkeedApp.hmBookableAirlines.containsKey(airlineCodeStr.uppercase(Locale.ENGLISH))) {
                tvwAirlineName.text = FlyAkeedApp.hmBookableAirlines[airlineCodeStr.uppercase(Locale.ENGLISH)]?.name
            }else if (SystemLib.airlineDetailsHashMap.containsKey(airlineCodeStr)) {
                if (FlyAkeedApp.instance!!.isEnglish()) {
                    tvwAirlineName.text = SystemLib.airlineDetailsHashMap[airlineCodeStr]?.en
                } else {
                    if (SystemLib.airlineDetailsHashMap[airlineCodeStr]?.ar == "") {
                        tvwAirlineName.text = SystemLib.airlineDetailsHashMap[airlineCodeStr]?.en
                    } else {
                        tvwAirlineName.text = SystemLib.airlineDetailsHashMap[airlineCodeStr]?.ar
                    }
                }
            } else if (SystemLib.hmAirlineCodeAndDetails.containsKey(airlineCodeStr)) {
                tvwAirlineName.text = SystemLib.hmAirlineCodeAndDetails[airlineCodeStr]
            }

            val airlineIconDrawable = SystemLib.getAirlineIcon(airlineCodeStr, this)
            if (airlineIconDrawable != null) {
                airlineLogoImg.setImageDrawable(airlineIconDrawable)
            } else {
                airlineLogoImg.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.blank))
            }

            findViewById<LinearLayout>(R.id.lnrAirlinesQuickBook)!!.addView(row)
        }
    }

    /**
     * Applies the preferred duration only when both the hour and the minute are present; otherwise
     * the defaults and the layout's text stay. Non-English mode swaps the h and m suffixes for the
     * Arabic letters in the literal.
     */
    private fun setMaxDuration() {
        val duration = hmPreferenceSelected[resources.getString(R.string.intent_hourduration)]
        val minutes = hmPreferenceSelected[resources.getString(R.string.intent_minutesduration)]

        if(!TextUtils.isEmpty(duration)) {
            if(!TextUtils.isEmpty(minutes)) {
                nHourDurationSelected  = if(!TextUtils.isEmpty(duration)) duration!!.toInt() else nHourDurationSelected
                nMinDurationSelected = if(!TextUtils.isEmpty(minutes)) minutes!!.toInt() else nMinDurationSelected
                val maxDurationStr: String =
                    "${nHourDurationSelected}h ${nMinDurationSelected}m"

                findViewById<TextView>(R.id.tvwMaxTripDuration).text = if(FlyAkeedApp.instance!!.isEnglish()) maxDurationStr else "${nHourDurationSelected}س ${nMinDurationSelected}د"
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Valid means at least three characters. Empty input reports invalid_cvc, and one or two
     * characters report cvv_must_be_3; "12", for example, returns false with that message. A
     * failure also marks the field, shows a snackbar and scrolls to the payment card.
     */
    private fun checkCvvIfValid(cvc: String?): Boolean{
        val result = !TextUtils.isEmpty(cvc) && cvc!!.length >= 3

        var strMsg = getString(R.string.invalid_cvc)

        val tlCvc = findViewById<TextInputLayout>(R.id.tlCvc)!!
        // Earlier errors are cleared first, so a valid code leaves the field without an error.
        tlCvc.isErrorEnabled = false
        tlCvc.error = null

        if(!TextUtils.isEmpty(cvc)) {
            if(cvc!!.length < 3){
                strMsg = getString(R.string.cvv_must_be_3)
            }
        }

        if(!result){
            tlCvc.isErrorEnabled = true
            tlCvc.error = strMsg
            SystemLib.showSnackBarError(findViewById<RelativeLayout>(R.id.activity_quick_booking_confirmation), strMsg, Snackbar.LENGTH_SHORT)

            focusOnView(findViewById<CardView>(R.id.cardPaymentMethod))
        }

        return result
    }

    /**
     * The card screen opens only once the profile has an email. The chosen card comes back as JSON
     * under CREDIT_CARD to onActivityResult.
     */
    private fun goToCreditCardList(){
        if (strEmail == "") {
            SystemLib.showSnackBarError(
                findViewById<RelativeLayout>(R.id.activity_quick_booking_confirmation),
                getString(R.string.add_email_first),
                Snackbar.LENGTH_SHORT
            )
            return
        }

        val bundle = Intent(this, CreditCardActivity::class.java)
        bundle.putExtra("IS_UPDATE_CARD", true)
        bundle.putExtra("IS_UNAVAILABLE", true)
        startActivityForResult(bundle, REQEUST_CREDIT_CARD)
    }

    /**
     * After the default back handling, reopens passenger selection in waitlist mode, flagged as
     * coming from this screen. It then finishes so the reverse slide plays.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        val intent = Intent(this, PassengerSelectionActivity::class.java)
        intent.putExtra("IS_FROM_BOOKING_CONFIRMATION", true)
        intent.putExtra("IS_WAITLIST", true)

        startActivity(intent)
        this.finish()
    }

    /**
     * Stores the wallet amount from the fee response and shows it with the sar string. The wallet
     * counts as restricted unless the profile's walletPoints equals that amount exactly; a profile
     * value of 500 against a fee amount of 300, for example, gives true.
     */
    fun setWalletPointsFromGetBookingFee(walletAmount: Double) {
        dWalletPoints = walletAmount
        findViewById<TextView>(R.id.tvwWalletCurrentAmount).text = "(" + walletAmount.toPriceFormat() + " " + getString(R.string.sar) + ")"

        isWalletRestrictedToFlightType = !(loggedUser?.userProfile?.data?.wallets != null && loggedUser?.userProfile?.data?.wallets?.walletPoints == dWalletPoints)
    }

    /**
     * Branch order sets the priority. A missing card for a card payment the wallet cannot cover
     * wins over having no method chosen, which wins over unchecked terms. Each state replaces the
     * button's text, background and listener, and only the last one restores bookOnClickListener.
     */
    internal fun validateBookRequestButton() {

        when {
            creditCardSelected == null && !isWalletAmountEnoughForTicketPrice && isCreditCardPayment -> setAddCcinButtonBook()
            !isCreditCardPayment && !isUseWalletFirst && !isCorporatePayment && !isEsalPayment -> setButtonToSelectPaymentMethod()
            !isTermsAndConditionChecked -> setTermsAndConditionButtonBook()
            else -> {
                findViewById<Button>(R.id.btnBookRequest).text = getString(R.string.join_wait_list)
                findViewById<Button>(R.id.btnBookRequest).setOnClickListener(bookOnClickListener)
                findViewById<Button>(R.id.btnBookRequest).background =  ContextCompat.getDrawable(this, R.drawable.button_tertiary)
            }
        }
    }

    /**
     * A grey button that only scrolls to the payment card instead of booking.
     */
    private fun setButtonToSelectPaymentMethod() {

        findViewById<Button>(R.id.btnBookRequest).text = getString(R.string.please_select_mode_of_payment)
        findViewById<Button>(R.id.btnBookRequest).background =  ContextCompat.getDrawable(this, R.drawable.button_gray)
        findViewById<Button>(R.id.btnBookRequest).setOnClickListener { focusOnView(findViewById<CardView>(R.id.cardPaymentMethod))}
    }

    /**
     * A grey button that opens the card list through the edit button's click handler, so the email
     * check there still applies.
     */
    private fun setAddCcinButtonBook() {
        findViewById<Button>(R.id.btnBookRequest).text = getString(R.string.please_add_cc2)
        findViewById<Button>(R.id.btnBookRequest).background =  ContextCompat.getDrawable(this, R.drawable.button_gray)
        findViewById<Button>(R.id.btnBookRequest).setOnClickListener { findViewById<Button>(R.id.btnEditCreditCard).callOnClick() }
    }

    /**
     * A grey button that only requests focus on the terms card.
     */
    private fun setTermsAndConditionButtonBook() {

        findViewById<Button>(R.id.btnBookRequest).text = getString(R.string.please_read_tc)
        findViewById<Button>(R.id.btnBookRequest).background =  ContextCompat.getDrawable(this, R.drawable.button_gray)
        findViewById<Button>(R.id.btnBookRequest).setOnClickListener { findViewById<CardView>(R.id.cardTermsAndCond).requestFocus() }
    }

    /**
     * Builds a bottom sheet listing the ticket, fee and voucher rows. The trip total row and its
     * divider stay hidden.
     */
    private fun displayTotalSummary() {

        val qbsPriceSummary = BottomSheetDialog(this)

        val view = layoutInflater.inflate(R.layout.bottom_flight_total_summary, null)
        qbsPriceSummary.setContentView(view)

        val mTblFlightFeeList = view.findViewById<TableLayout>(R.id.tblFlightFeeList)
        val mTvwTripTotalLabel = view.findViewById<TextView>(R.id.tvwTripTotal)
        val mTvwTripTotalAmount = view.findViewById<TextView>(R.id.tvwTripTotalAmount)
        val lineView = view.findViewById<View>(R.id.vwLine1)

        mTvwTripTotalLabel.visibility = View.GONE
        mTvwTripTotalAmount.visibility = View.GONE
        lineView.visibility = View.GONE

        val btnDoneSummary = view.findViewById<Button>(R.id.btnDoneSummary)
        btnDoneSummary.setOnClickListener(TotalSummaryDismissListener(qbsPriceSummary))

        mTblFlightFeeList.removeAllViews()

        val baseFarePriceRowLayout = LayoutInflater.from(this)
                .inflate(R.layout.bottom_flight_fee_layout_row, null) as RelativeLayout
        val baseFarePriceLabel = baseFarePriceRowLayout.findViewById<TextView>(R.id.tvwFeeLabel)
        val baseFarePriceAmount = baseFarePriceRowLayout.findViewById<TextView>(R.id.tvwFeeAmount)

        // The ticket row is passengers times the per-ticket budget: 2 adults and 1 child at 800
        // gives 2400. A result of 0 shows any price.
        val dTicketPrice = (nAdults + nChildren + nInfants) * dMaxPricePerTicket

        baseFarePriceLabel.text = String.format("%s (%s)", getString(R.string.ticket), findViewById<TextView>(R.id.tvwPassengerQty).text)
        baseFarePriceAmount.text = if(dTicketPrice>0) "${dTicketPrice.toPriceFormat()} ${currencySelected?.getCodeTranslated(this)}" else getString(R.string.any_price)

        val flightFeeRowLayout = LayoutInflater.from(this)
                .inflate(R.layout.bottom_flight_fee_layout_row, null) as RelativeLayout
        val flightFeeLabel = flightFeeRowLayout.findViewById<TextView>(R.id.tvwFeeLabel)
        val flightFeeAmount = flightFeeRowLayout.findViewById<TextView>(R.id.tvwFeeAmount)

        flightFeeLabel.text = getString(R.string.confirmation_fee)

        var feeAmount = "${nBookingFee.toPriceFormat()} ${currencySelected?.getCodeTranslated(this@QuickBookingSummaryActivity)}"

        // When isUseMilesFirst is true, the fee is labelled in miles instead of the currency.
        if(bookingFeeResponse?.data?.isUseMilesFirst == true){
            feeAmount = "${nBookingFee.toPriceFormat()} ${getString(R.string.miles)}"
        }

        flightFeeAmount.text = feeAmount

        val voucherDiscRowLayout = LayoutInflater.from(this)
                .inflate(R.layout.bottom_flight_fee_layout_row, null) as RelativeLayout
        val voucherDiscLabel = voucherDiscRowLayout.findViewById<TextView>(R.id.tvwFeeLabel)
        val voucherAmountDisc = voucherDiscRowLayout.findViewById<TextView>(R.id.tvwFeeAmount)

        voucherDiscLabel.text = getString(R.string.voucher_discount)

        // A voucher from checkVoucherResponse is placed above the ticket and fee rows, with its
        // discount shown in the selected currency.
        if(isVoucherValid && checkVoucherResponse != null){

            val discParam = checkVoucherResponse as CheckVoucherResponse

            voucherAmountDisc.text = String.format("- %s %s", discParam.data.data.discount, currencySelected?.getCodeTranslated(this))
            mTblFlightFeeList.addView(voucherDiscRowLayout)
        }

        mTblFlightFeeList.addView(baseFarePriceRowLayout)
        mTblFlightFeeList.addView(flightFeeRowLayout)

        // A FIXED discount from voucherInfo shows discountAmount in the voucher's own currency.
        // Other types show its discount value with the selected currency.
        if(isVoucherValid && voucherInfo != null){

            var discValue = "${voucherInfo?.discount} ${currencySelected?.getCodeTranslated(this@QuickBookingSummaryActivity)}"

            if(voucherInfo?.voucher_info?.discount_type == "FIXED"){
                val feeDisc = voucherInfo?.discount_info?.discountAmount?:0.0
                discValue = "- ${feeDisc.toPriceFormat()} ${voucherInfo?.voucher_info?.getCurrency(this@QuickBookingSummaryActivity)}"
            }

            voucherAmountDisc.text = discValue

            mTblFlightFeeList.addView(voucherDiscRowLayout)
        }

        qbsPriceSummary.setOnShowListener(TotalSummaryShowListener)
        qbsPriceSummary.show()
    }

    /**
     * Builds the booking-fee form from the trip, preferences and passengers and enqueues it,
     * adding the typed voucher code when isCheckVoucher is true. Passengers are sent as
     * passengers[0], passengers[1] and so on, with empty ids for missing ones. ret_date is added
     * only for round trips.
     */
    internal fun getBookingFeeAndCheckVoucherDisc(isCheckVoucher: Boolean) {

        val fields = HashMap<String, String>()
        val strFlightType = if (isRoundTrip) "R" else "O"
        val totalPassengers = (nAdults + nChildren + nInfants).toString()
        val strdepDate = SystemLib.apiDateFormatter.format(calendarDeparture.time)

        fields["flight_type"] = strFlightType
        fields["from"] = countryFrom?.code ?: ""
        fields["to"] = countryTo?.code ?: ""
        fields["cabin"] = strCabins
        fields["pref_airlines"] = strPreferredAirlines
        fields["pass_count"] = totalPassengers
        fields["dep_date"] = strdepDate
        fields["currency"] = currencySelected?.code ?: ""

        if (isRoundTrip) {
            val strRetDate = SystemLib.apiDateFormatter.format(calendarReturn.time)
            fields["ret_date"] = strRetDate
        }

        if (isCheckVoucher) {

            // The trim drops every leading and trailing character at or below a space.
            val voucherCode = findViewById<EditText>(R.id.txtVoucherCode).text.toString().trim { it <= ' ' }
            fields["voucher_code"] = voucherCode
        }

        //getting all the passenger ids
        for (i in SystemLib.lstPassengers.indices) {
            val key = "passengers[$i]"
            val passport = SystemLib.lstPassengers[i].passengerid ?: ""
            fields[key] = passport
        }

        fields["booking_interface"] = "mobile_android"

        var call: Call<BookingFeeResponse>? = null

        // A voucher check shows only the voucher spinner and resets validity. A blank code stops
        // before any request and leaves the voucher invalid.
        if (isCheckVoucher) {

            findViewById<ProgressBar>(R.id.progressVoucher).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tvwVoucherDiscount).visibility = View.GONE

            isVoucherValid = false

            findViewById<TextInputLayout>(R.id.tlVoucherCode).isErrorEnabled = false
            findViewById<TextInputLayout>(R.id.tlVoucherCode).error = null

            val strVoucherCode = findViewById<EditText>(R.id.txtVoucherCode).text.toString()

            if (TextUtils.isEmpty(strVoucherCode.trim())) {
                findViewById<ProgressBar>(R.id.progressVoucher).visibility = View.GONE
                findViewById<TextView>(R.id.tvwVoucherDiscount).visibility = View.GONE

                findViewById<TextInputLayout>(R.id.tlVoucherCode).isErrorEnabled = false
                findViewById<TextInputLayout>(R.id.tlVoucherCode).error = null
                return
            }

        }else{
            // A plain fee request first checks connectivity. No active network gives
            // no_internet_connection, and a failover network sets internet_fail_over as the text
            // used if it is also unavailable. The retry button calls this method again with false.
            val cm = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val activeNetwork = cm.activeNetworkInfo
            var strNetworkError = ""
            var isNetworkAvailable = false

            if (activeNetwork != null) {

                if (activeNetwork.isFailover) {
                    strNetworkError = getString(R.string.internet_fail_over)
                }

                // connected to the internet
                isNetworkAvailable = activeNetwork.isAvailable || activeNetwork.isConnectedOrConnecting
            } else {
                strNetworkError = getString(R.string.no_internet_connection)
            }

            if (!isNetworkAvailable) {
                SystemLib.displayErrorInBookingSummary(this,
                        getString(R.string.something_went_wrong), strNetworkError,
                        getString(R.string.please_try_again),
                        View.OnClickListener { getBookingFeeAndCheckVoucherDisc(false) }, false)
                return
            }

            // Only the plain fee request shows the page-level loading view.
            showLoadingView(getString(R.string.finishing_up))
        }

        // An empty token is sent when no user is stored, and a missing app instance means no call
        // is made.
        call = FlyAkeedApp.getInstance()?.api?.getBookingFee(loggedUser?.token?:"", fields.toMap())

        // The callback receives this activity and the voucher flag, so the response handling can
        // tell a voucher check from a plain fee load.
        call?.enqueue(QuickBookingSummaryActivityBookingFeeCallback(this, isCheckVoucher))
    }

    /**
     * Lists the commercial names from the fee response's corporate list in a cancelable dialog,
     * and tapping an entry dismisses it. Nothing is shown when the response or the list is null or
     * empty.
     */
    fun displayCorporateCompaniesDialog() {
        if (bookingFeeResponse != null) {
            val corpList = bookingFeeResponse?.data?.payment_methods?.corp_list
            if (corpList != null && corpList.isNotEmpty()) {
                val companyNames = ArrayList<String?>()
                for (corpAccount in bookingFeeResponse?.data?.payment_methods?.corp_list ?: ArrayList()) {
                    companyNames.add(corpAccount.commercial_name)
                }
                val adapter = ArrayAdapter<String?>(this, android.R.layout.simple_list_item_single_choice)
                adapter.addAll(companyNames)
                AlertDialog.Builder(this)
                    .setCancelable(true)
                    .setAdapter(adapter, DialogInterface.OnClickListener { dialog, _ ->
                        dialog?.dismiss()
                    })
                    .create().show()
            }
        }
    }

    /**
     * A single-choice list of purposes with the current one preselected by _id, or index 0 when
     * none matches. Choosing an entry stores it and updates tvwPurposeSelected. An empty list
     * shows nothing.
     */
    private fun displayCorporatePurposeOfTravelDialog(purposeList: ArrayList<UserProfile.PurposeType>) {
        if (purposeList.size > 0) {
            val purposeNames = ArrayList<String?>()
            var nSelectedIndex = 0
            for (i in 0 until purposeList.size) {
                purposeNames.add(purposeList[i].name)
                // Preselect the purpose that is currently chosen
                if (TextUtils.equals(purposeSelected?._id, purposeList[i]._id)) nSelectedIndex = i
            }
            val adapter = ArrayAdapter<String?>(this, android.R.layout.simple_list_item_single_choice)
            adapter.addAll(purposeNames)
            AlertDialog.Builder(this)
                .setCancelable(true)
                .setSingleChoiceItems(adapter, nSelectedIndex, DialogInterface.OnClickListener { dialog, which ->
                    dialog?.dismiss()
                    purposeSelected = purposeList[which]
                    val tvwPurposeSelected = findViewById<TextView>(R.id.tvwPurposeSelected)
                    tvwPurposeSelected.text = purposeSelected!!.name
                })
                .create().show()
        }
    }

    /**
     * Fetches the route's airlines for the current language and lists them with the same name and
     * icon lookup as setAirlineSelected. Each row is keyed by IATA code, or by name when the code
     * is empty. Success then starts the booking-fee request. Errors hide the loader and report a
     * message, using unstable_conn when the error body cannot be read.
     */
    private fun loadAirlinesList() {

                showLoadingView(resources.getString(R.string.finishing_up))

                FlyAkeedApp.getInstance()!!.api
                    .getAirlines(FlyAkeedApp.getInstance()!!.defaultLang,
                        countryFrom!!.code,countryTo!!.code)
                    .enqueue(object : Callback<AirlineResponse> {
                        override fun onResponse(call: Call<AirlineResponse>, response: Response<AirlineResponse>) {
                            // body() is stored before the success check but is only dereferenced
                            // on success.
                            airlineResponse = response.body()
                            if (response.isSuccessful) {
                                val lnrContainer = findViewById<LinearLayout>(R.id.lnrAirlinesQuickBook)
                                lnrContainer.removeAllViews()

                                val actvity = this@QuickBookingSummaryActivity
                                for (airline in airlineResponse!!.data) {
                                    val rowRelativeLayout =
                                            LayoutInflater.from(this@QuickBookingSummaryActivity).inflate(R.layout.airline_filter_list_layout_row, null) as RelativeLayout
                                    val tvwAirline = rowRelativeLayout.findViewById<TextView>(R.id.tvwAirlineName)
                                    val imgAirline =
                                        rowRelativeLayout.findViewById<ImageView>(R.id.imgAirlineLogo)
                                    val key = if (TextUtils.isEmpty(airline.iata)
                                    ) airline.name
                                    else airline.iata
                                    tvwAirline.text = key
                                    if (FlyAkeedApp.getHmBookableAirlines().containsKey(key.uppercase(
                                            Locale.ENGLISH))) {
                                        val bookableAirline = FlyAkeedApp.getHmBookableAirlines()[key.uppercase(Locale.ENGLISH)]

                                        tvwAirline.text = bookableAirline?.name
                                    } else {
                                        if (SystemLib.airlineDetailsHashMap.containsKey(key)) {
                                            if (FlyAkeedApp.getInstance()!!.isEnglish)
                                                tvwAirline.text = SystemLib.airlineDetailsHashMap[key]?.en
                                            else {
                                                if (SystemLib.airlineDetailsHashMap[key]?.ar == ""
                                                ) tvwAirline.text = SystemLib.airlineDetailsHashMap[key]?.en
                                                else tvwAirline.text = SystemLib.airlineDetailsHashMap[key]?.ar
                                            }
                                        } else {
                                            if (SystemLib.hmAirlineCodeAndDetails.containsKey(key)) {
                                                tvwAirline.text = SystemLib.hmAirlineCodeAndDetails[key]
                                            }
                                        }
                                    }
                                    val airlineIcon =
                                        SystemLib.getAirlineIcon(key, actvity)
                                    if (airlineIcon != null) imgAirline.setImageDrawable(airlineIcon)
                                    else imgAirline.setImageDrawable(
                                        ContextCompat.getDrawable(
                                            actvity,
                                            R.mipmap.blank))

                                    lnrContainer.addView(rowRelativeLayout)
                                }

                                //Get the booking fee and check the voucher discount

                                getBookingFeeAndCheckVoucherDisc(false)
                            } else {
                                try {
                                    val strErrorMessage = SystemLib.generateErrorMessage(
                                            response.errorBody()?.string(),
                                            resources.getString(R.string.unable_to_load_list),
                                            resources.getString(R.string.unable_to_process_request),
                                            TAG
                                    )
                                    SystemLib.showSnackBarError(
                                            findViewById(R.id.activity_quick_booking_confirmation),
                                            strErrorMessage,
                                            0
                                    )
                                } catch (e: IOException) {
                                    e.printStackTrace()
                                    SystemLib.showSnackBarError(
                                            findViewById(R.id.activity_quick_booking_confirmation),
                                            resources.getString(R.string.unstable_conn),
                                            0
                                    )
                                }
                                hideLoadingView()
                            }
                        }

                        override fun onFailure(call: Call<AirlineResponse>, t: Throwable) {
                            hideLoadingView()
                            val strErrorMessage = SystemLib.generateFailureErrorMessage(
                                    t,
                                    resources.getString(R.string.unstable_conn),
                                    resources.getString(R.string.unable_to_process_request),
                                    TAG
                            )
                            SystemLib.showSnackBarError(
                                    findViewById(R.id.activity_quick_booking_confirmation),
                                    strErrorMessage,
                                    0
                            )
                        }
                    })
            }

    /**
     * Builds the cabin label from the codes e, b and f, case-insensitive, always in economy,
     * business, first order with " , " between them, so "b,e" shows economy then business. No
     * codes keeps the economy label, while a list of only unknown codes leaves the label empty.
     */
    private fun setCabinsSelected() {
        strCabins = hmPreferenceSelected[getString(R.string.intent_cabinselected)] ?: ""

        var strCabinsLabel = getString(R.string.economy)

        if (!TextUtils.isEmpty(strCabins))
        {
            val cabinTypesArray = strCabins.split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()

            if (cabinTypesArray.isNotEmpty()) {
                strCabinsLabel = ""
                var showEconomy = false
                var showBusiness = false
                var showFirst = false

                for (cabinSelected in cabinTypesArray) {
                    when(cabinSelected.lowercase(Locale.ENGLISH)) {
                        "e" -> showEconomy = true
                        "b" -> showBusiness = true
                        "f" -> showFirst = true
                    }
                }

                if (showEconomy) strCabinsLabel += getString(R.string.economy)
                if (showBusiness) strCabinsLabel += if (showEconomy) " , " + getString(R.string.business_class) else getString(R.string.business_class)
                if (showFirst)
                {
                    strCabinsLabel +=
                            if (showEconomy || showBusiness) " , " + getString(R.string.first_class)
                            else getString(R.string.first_class)
                }
            }
        }

        val tvwCabinsSelected = findViewById<TextView>(R.id.tvwCabinSelected)
        tvwCabinsSelected.text = strCabinsLabel
    }

    /**
     * Any value other than 1, 2 or 3 shows no_stops.
     */
    private fun setMaxStops() {
        val tvwDirectOnly = findViewById<TextView>(R.id.tvwMaxStops)

        when(nSelectedMaxStops){
            1 -> tvwDirectOnly.text = getString(R.string.one_stop)
            2 -> tvwDirectOnly.text = getString(R.string.two_stops)
            3 -> tvwDirectOnly.text = getString(R.string.three_stops)
            else -> tvwDirectOnly.text = getString(R.string.no_stops)
        }
    }

    /**
     * Each time the screen returns, it reports the waitlist checkout screen to analytics and
     * redraws the support badge with the app's stored count.
     */
    override fun onResume() {
        super.onResume()
        firebaseAnalytics!!.setCurrentScreen(this, FirebaseScreenNames.waitlist_checkout.name, null)
        setAkeedCareBadge(FlyAkeedApp.getInstance()!!.akeedCareBadgeCount)
    }

    /**
     * Plays the reverse of the opening slide, so every exit through finish animates the same way.
     */
    override fun finish() {
        super.finish()
        if (FlyAkeedApp.getInstance()!!.isEnglish)
            overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right)
        else
            overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left)
    }

    /**
     * Round trips show "departure - return", and one-way trips show the departure only. English
     * uses dateFormatter6_en and other languages use dateFormatter6Ar. The text also feeds the
     * success dialog through dateFlights.
     */
    private fun setDateDepartureAndReturn() {
        dateFlights = ""

        if (FlyAkeedApp.getInstance()!!.isEnglish) {
            dateFlights = "${SystemLib.dateFormatter6_en.format(calendarDeparture.time)} - " +
                    "${SystemLib.dateFormatter6_en.format(calendarReturn.time)}"

            if (!isRoundTrip) dateFlights = SystemLib.dateFormatter6_en.format(calendarDeparture.time)

            val tvwDateDuration = findViewById<TextView>(R.id.tvwDateDuration)
            tvwDateDuration.text = dateFlights
        } else {
            dateFlights = "${SystemLib.dateFormatter6Ar(calendarDeparture.time)} - " +
                    "${SystemLib.dateFormatter6Ar(calendarReturn.time)}"

            if (!isRoundTrip) dateFlights = SystemLib.dateFormatter6Ar(calendarDeparture.time)

            val tvwDateDuration = findViewById<TextView>(R.id.tvwDateDuration)
            tvwDateDuration.text = dateFlights
        }
    }

    /**
     * Fills the static summary and preselects a card when one exists and this is not a business
     * trip. That preselection goes through the card handler, so its guards and exclusivity rules
     * apply.
     */
    private fun setSummaryDetails() {
        findViewById<Button>(R.id.btnBookRequest).setOnClickListener(bookOnClickListener)

        if (creditCardSelected != null
                && !FlyAkeedApp.getInstance()!!.isBusinessTripFlight()) {
            findViewById<ImageButton>(R.id.cbCreditCard).callOnClick() //preselect the credit card unless it is a business trip
        }

        strEmail = ""
        if (loggedUser!!.userProfile.data.primary_email != null && loggedUser!!.userProfile.data.primary_email != "") {
            strEmail = loggedUser!!.userProfile.data.primary_email
        }

        val returnFlightIcon = ContextCompat.getDrawable(this, if (this.isRoundTrip) R.drawable.ic_roundtrip_gray else R.drawable.ic_right_arrow)
        findViewById<ImageView>(R.id.imgPlaneDepart).setImageDrawable(returnFlightIcon)

        // One-way trips hide the return time preference row.
        if (!this.isRoundTrip) {
            findViewById<RelativeLayout>(R.id.relReturnPref).visibility = View.GONE
        }

        findViewById<TextView>(R.id.tvwCityFrom).text = countryFrom!!.code
        findViewById<TextView>(R.id.tvwCityFullFrom).text = countryFrom!!.getAddress()
        findViewById<TextView>(R.id.tvwCityTo).text = countryTo!!.code
        findViewById<TextView>(R.id.tvwCityFullTo).text = countryTo!!.getAddress()

        // Reads isWalletRestrictedToFlightType as it stands at this call; only
        // setWalletPointsFromGetBookingFee changes it.
        if (isWalletRestrictedToFlightType)
            findViewById<TextView>(R.id.tvwWalletBreakdownRestricted).visibility = View.VISIBLE
        else
            findViewById<TextView>(R.id.tvwWalletBreakdownRestricted).visibility = View.GONE

        setDateDepartureAndReturn()

        // loadPassengers also starts getUserProfile, and validateBookRequestButton runs after the
        // counts are set.
        loadPassengers()

        validateBookRequestButton()
    }

    /**
     * Runs the checks in order: a missing card for card payment, then unchecked terms, then no
     * method, each stopping with a message. eSAL, corporate, a wallet that covers the total, or
     * the wallet without a card submit at once. Otherwise the CVC must be valid, and cards that
     * are neither verified nor mada go to verification first.
     */
    private fun startQuickBooking() {
        if (creditCardSelected == null && isCreditCardPayment) {
            SystemLib.showSnackBarError(findViewById<RelativeLayout>(R.id.activity_quick_booking_confirmation), getString(R.string.please_add_cc), 0)
            focusOnView(findViewById<CardView>(R.id.cardPaymentMethod))
            return
        } else if (!isTermsAndConditionChecked) {
            SystemLib.showSnackBarError(findViewById<RelativeLayout>(R.id.activity_quick_booking_confirmation), getString(R.string.please_read_tc), 0)
            focusOnView(findViewById<CardView>(R.id.cardTermsAndCond))
        } else if (!isCreditCardPayment && !isCorporatePayment && !isEsalPayment && !isUseWalletFirst) {
            SystemLib.showSnackBarError(findViewById<RelativeLayout>(R.id.activity_quick_booking_confirmation), getString(R.string.please_select_mode_of_payment), 0)
            focusOnView(findViewById<CardView>(R.id.cardPaymentMethod))
        } else if (isEsalPayment || isCorporatePayment || isWalletAmountEnoughForTicketPrice || isUseWalletFirst && !isCreditCardPayment) {
            proceedWaitlistBooking()
        } else {
            cvc = findViewById<EditText>(R.id.txtCvc).text.toString()
            if (checkCvvIfValid(cvc!!)) {
                // unverified non-mada cards have to be verified before booking
                if (creditCardSelected == null || !creditCardSelected!!.isVerified() && !creditCardSelected!!.isMadaCard()) {
                    displayDeductToVerify()
                } else {
                    proceedWaitlistBooking()
                }
            }
        }
    }

    /**
     * A non-cancelable confirm dialog. Confirming calls cardVerify with the CVC kept by
     * startQuickBooking, and does nothing when that is empty. Cancel only dismisses.
     */
    private fun displayDeductToVerify() {
        val alertDialogBuilder = AlertDialog.Builder(this)
        val inflater = LayoutInflater.from(this)
        val view = inflater.inflate(R.layout.dialog_verifycard_without_cvc_layout, null)

        val btnNegative = view.findViewById<View>(R.id.btnNegative) as Button
        val btnPositive = view.findViewById<View>(R.id.btnPositive) as Button

        alertDialogBuilder.setView(view)
        alertDialogBuilder.setCancelable(false)

        val alert = alertDialogBuilder.show()

        btnPositive.setOnClickListener {
            alert.dismiss()

            if (cvc != "") {
                cardVerify(cvc!!)
            }
        }
        btnNegative.setOnClickListener {
            alert.dismiss()
        }
    }

    /**
     * Verifies the selected card with the CVC. A 3-D Secure answer (is_3d of 1 and waiting) opens
     * the secure page with its URL and payment id, and the flow continues in onActivityResult.
     * Plain success re-runs startQuickBooking so the checks run again. A payment error shows
     * cant_verify_credit_card.
     */
    private fun cardVerify(cvc: String) {
        showLoadingView(getString(R.string.verifying_credit_card))

        val flyAkeedApi = FlyAkeedApp.getInstance()?.api
        val responseCall = flyAkeedApi?.verifyCreditCard2(
                loggedUser!!.token,
                creditCardSelected!!.credit_cardid,
                cvc
        )

        responseCall?.enqueue(object : Callback<VerifyCreditCardResponse> {
            override fun onResponse(call: Call<VerifyCreditCardResponse>, response: Response<VerifyCreditCardResponse>) {
                val verifyCreditCardResponse = response.body()
                val strErrorFormat: String
                if (response.isSuccessful && verifyCreditCardResponse != null) {
                    //if 3d secure is required
                    if (verifyCreditCardResponse.data?.is_3d == 1 && verifyCreditCardResponse.data?.isWaiting == true) {
                        val intent = Intent(this@QuickBookingSummaryActivity, CreditCardSecureOrSadadPaymentActivity::class.java)
                        intent.putExtra(_3D_SECURE, verifyCreditCardResponse.data?._3ds_url)
                        intent.putExtra(_3D_SECURE_PAYMENT_ID, verifyCreditCardResponse.data?.payment_id)
                        startActivityForResult(intent, REQUEST_3D_SECURE_1_SAR)
                    } else if (verifyCreditCardResponse.data?.isSuccess == true) {
                        startQuickBooking()
                    } else if (verifyCreditCardResponse.data?.isPaymentError == true) {
                        strErrorFormat = getString(R.string.cant_verify_credit_card)

                        SystemLib.showSnackBarError(findViewById<RelativeLayout>(R.id.activity_quick_booking_confirmation), strErrorFormat, 0)
                    }
                } else {
                    try {
                        strErrorFormat = SystemLib.generateErrorMessage(
                                response.errorBody()?.string(),
                                getString(R.string.unable_to_verify),
                                getString(R.string.unable_to_process_request),
                                TAG
                        )
                        SystemLib.showSnackBarError(findViewById<RelativeLayout>(R.id.activity_quick_booking_confirmation), strErrorFormat, 0)
                    } catch (e: IOException) {
                        e.printStackTrace()
                        SystemLib.showSnackBarError(findViewById<RelativeLayout>(R.id.activity_quick_booking_confirmation), getString(R.string.unstable_conn), 0)
                    }

                }
                // The loader is hidden on every response path, including after the 3-D Secure
                // screen has been started.
                hideLoadingView()
            }

            override fun onFailure(call: Call<VerifyCreditCardResponse>, t: Throwable) {
                hideLoadingView()
                val errorMessage = SystemLib.generateFailureErrorMessage(
                        t,
                        getString(R.string.unstable_conn),
                        getString(R.string.unable_to_process_request),
                        TAG
                )
                SystemLib.showSnackBarError(findViewById<RelativeLayout>(R.id.activity_quick_booking_confirmation), errorMessage, 0)
            }
        })
    }

    /**
     * Submits the waitlist request as bracketed form fields and shows either the success dialog or
     * an error.
     */
    private fun proceedWaitlistBooking() {
        showLoadingView(getString(R.string.submitting_booking_request))

        val oneOrRet = if (isRoundTrip) "return" else "oneway"

        /**
         * Max duration in milli seconds*/
        val maxDurationMilliSeconds = ((nHourDurationSelected * 3600) + (nMinDurationSelected * 60)).toLong() * 1000

        // Seconds are appended to each bound: 23:59 becomes 23:59:59, and other bounds get :00, so
        // 18:00 becomes 18:00:00.
        var strDepTimeFromForApi = "$strDepTimeFrom:00"
        var strDepTimeToForApi = if (strDepTimeTo == "23:59") "$strDepTimeTo:59" else "$strDepTimeTo:00"

        var strRetTimeFromForApi = "$strRetTimeFrom:00"
        var strRetTimeToForApi = if (strRetTimeTo == "23:59") "$strRetTimeTo:59" else "$strRetTimeTo:00"

        val depTimeFromInt = strDepTimeFromForApi.split(":".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[0].toInt()
        val depTimeToInt = strDepTimeToForApi.split(":".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[0].toInt()
        val returnDepTimeFromInt = strRetTimeFromForApi.split(":".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[0].toInt()
        val returnDepTimeToInt = strRetTimeToForApi.split(":".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[0].toInt()

        // Only the hours are compared. 22:00 to 06:00 gives 22 ≥ 6, so the end is flagged as the
        // next day, while the full-day window 00:00 to 23:59 gives 0.
        val isDepartureNextDay = if (depTimeFromInt >= depTimeToInt) "1" else "0"
        val isReturnNextDay = if (returnDepTimeFromInt >= returnDepTimeToInt) "1" else "0"
        val acceptTermsAndConditions = "1"

        val parameters = HashMap<String, String>()
        parameters["booking_details[from]"] = countryFrom!!.code
        parameters["booking_details[to]"] = countryTo!!.code
        parameters["booking_details[one_or_ret]"] = oneOrRet
        parameters["booking_details[date]"] = SystemLib.apiDateFormatter.format(calendarDeparture.time)
        // ret_date is sent on every submission, including one-way trips.
        parameters["booking_details[ret_date]"] = SystemLib.apiDateFormatter.format(calendarReturn.time)
        parameters["booking_details[time_from]"] = strDepTimeFromForApi
        parameters["booking_details[time_to]"] = strDepTimeToForApi
        parameters["booking_details[is_time_to_next_day]"] = isDepartureNextDay
        parameters["booking_details[ret_time_from]"] = strRetTimeFromForApi
        parameters["booking_details[ret_time_to]"] = strRetTimeToForApi
        parameters["booking_details[ret_is_time_to_next_day]"] = isReturnNextDay
        parameters["booking_details[max_price]"] = strMaxPrice
        parameters["booking_details[max_duration]"] = maxDurationMilliSeconds.toString()
        parameters["booking_details[max_stop]"] = nSelectedMaxStops.toString()
        parameters["booking_details[cabin]"] = strCabins
        parameters["booking_details[preferred_airline]"] = strPreferredAirlines
        parameters["booking_details[phone1_type]"] = "mobile"
        parameters["booking_details[phone1_country]"] = loggedUser!!.userProfile.data.phone_country
        parameters["booking_details[phone1_no]"] = loggedUser!!.userProfile.data.phone_number
        parameters["booking_details[email]"] = strEmail
        parameters["booking_details[booking_interface]"] = "mobile_android"
        parameters["booking_details[accept_terms]"] = if (!isTermsAndConditionChecked) "0" else acceptTermsAndConditions
        parameters["booking_details[is_separated]"] = "0"
        parameters["booking_details[is_purchase]"] = "0"

        // These passenger counts come from the app singleton, not from the counts kept by
        // loadPassengers.
        parameters["booking_details[adult]"] = FlyAkeedApp.getInstance()!!.numOfAdults.toString()
        parameters["booking_details[children]"] = FlyAkeedApp.getInstance()!!.numOfChildren.toString()
        parameters["booking_details[infant]"] = FlyAkeedApp.getInstance()!!.numOfInfants.toString()

        // The gateway is esal for eSAL and cc otherwise, and corporate overrides both. With the
        // wallet on, it becomes wallet alone if the wallet covers the total or no other method is
        // chosen. Otherwise ",wallet" is appended, so card plus wallet sends cc,wallet.
        var paymentGateway = ""

        if (isCreditCardPayment) {
            parameters["booking_details[purchase_card]"] = creditCardSelected?.credit_cardid!!
        }

        //Normal payment gateway instead of WALLET
        if (isEsalPayment) {
            paymentGateway = "esal"
        }else{
            paymentGateway = "cc"
        }

        // If corporate is chosen
        if (isCorporatePayment) {
            parameters["booking_details[corp_id]"] = corporateSelected!!.corp_id
            parameters["booking_details[purpose_of_travel_id]"] = purposeSelected?._id ?: ""
            val edtEmployeeNotes = findViewById<EditText>(R.id.txtEmployeeNotes)
            val employeeNotes = edtEmployeeNotes.text.toString().trim()
            if (!TextUtils.isEmpty(employeeNotes)) {
                parameters["booking_details[employee_note]"] = employeeNotes
            }

            paymentGateway = "corporate"
        }

        /*Append also wallet based on user selection*/
        if (isUseWalletFirst) {
            if (isWalletAmountEnoughForTicketPrice || (!isCreditCardPayment && !isCorporatePayment && !isEsalPayment)) {
                paymentGateway = "wallet"
            }else{
                paymentGateway = "$paymentGateway,wallet"
            }
        }

        parameters["booking_details[payment_gateway]"] = paymentGateway

        val numPassenger = passengers.size
        for (i in 0 until numPassenger) {
            val passengerInfoKey = "passenger_information[passengerid][$i]"
            parameters[passengerInfoKey] = passengers[i].passengerid ?: ""
        }

        /* VOUCHER */
        if (isVoucherValid && voucherInfo != null) {
            // The voucher is sent only after a successful check, upper-cased and trimmed.
            val edtVoucherCode = findViewById<EditText>(R.id.txtVoucherCode)!!
            var textVoucherCode = edtVoucherCode.text.toString()
            textVoucherCode = textVoucherCode.toUpperCase(Locale.ENGLISH).trim { it <= ' ' }
            parameters["booking_details[voucher_code]"] = textVoucherCode
        }

        FlyAkeedApp.getInstance()!!.api.submitQuickBooking(
            loggedUser!!.token,
            FlyAkeedApp.getInstance()!!.defaultLang,
            parameters.toMap()
        )
            .enqueue(object : Callback<QuickBookingResponse> {
                override fun onResponse(call: Call<QuickBookingResponse>, response: Response<QuickBookingResponse>) {
                    val quickBookingResponse = response.body()
                    if (response.isSuccessful && quickBookingResponse != null) {
                        // bookingID is kept so nextModule can open the booking details from the
                        // success dialog.
                        bookingID = quickBookingResponse.data.bookingid

                        if (quickBookingResponse.data.bookingDetail.edit_payment_methods.user_wallet != null) {
                            isTopUp = quickBookingResponse.data.bookingDetail?.edit_payment_methods?.user_wallet?.isTopUp ?: false
                        }

                        val strMessage: String

                        // The success text quotes the fee in miles when isUseMilesFirst is true,
                        // and otherwise with the sar string.
                        if (bookingFeeResponse?.data?.isUseMilesFirst == true) {
                            strMessage = getString(R.string.confirmation_fee_succes_msg_miles, toPriceFormat(nBookingFee) + " " + getString(R.string.miles))
                        } else {
                            strMessage = getString(R.string.confirmation_fee_succes_msg_wallet, toPriceFormat(nBookingFee) + " " + getString(R.string.sar))
                        }

                        displaySuccessBookingRequest(getString(R.string.booking_submitted), strMessage)
                    } else {
                        var strErrorMessage = ""
                        var code = ""
                        // Error bodies are read as JSON with error_message and code, and
                        // you_werent_deducted is appended. An unreadable body gives
                        // something_went_wrong_sorry, and code 0005 is replaced by that same text.
                        try {

                            val errorStream = response.errorBody()?.string()
                            val jsonObject = JSONObject(errorStream)
                            strErrorMessage = jsonObject.getString("error_message")
                            code = jsonObject.getString("code")
                            strErrorMessage += ". " + getString(R.string.you_werent_deducted)
                            Log.e(TAG, "onResponse: $errorStream")

                        } catch (e: Exception) {
                            e.printStackTrace()
                            strErrorMessage = getString(R.string.something_went_wrong_sorry)
                        }

                        if (TextUtils.equals("0005", code)) {
                            strErrorMessage = getString(R.string.something_went_wrong_sorry)
                        }

                        // A dialog is shown only while the activity is not finishing; otherwise
                        // the message goes to a snackbar.
                        if (!isFinishing) {
                            SystemLib.displayErrorInBookingSummary(
                                this@QuickBookingSummaryActivity,
                                getString(R.string.booking_failed),
                                strErrorMessage,
                                getString(R.string.close),
                                View.OnClickListener { },
                                false
                            )
                        } else {
                            SystemLib.showSnackBarError(
                                findViewById<View>(R.id.activity_quick_booking_confirmation) as RelativeLayout,
                                strErrorMessage,
                                0
                            )
                        }
                    }

                    hideLoadingView()
                }

                // Network failures use displayFailedBooking with the trip type rather than the
                // error dialog used for server errors.
                override fun onFailure(call: Call<QuickBookingResponse>, t: Throwable) {
                    hideLoadingView()
                    val strErrorMessage =
                        SystemLib.generateFailureErrorMessage(t, getString(R.string.unstable_conn), getString(R.string.unable_to_process_request), TAG)
                    if (!isFinishing) {
                        SystemLib.displayFailedBooking(
                            this@QuickBookingSummaryActivity,
                            strErrorMessage,
                            getString(R.string.close),
                            View.OnClickListener { },
                            isRoundTrip,
                            true
                        )
                    } else {
                        SystemLib.showSnackBarError(
                            findViewById<View>(R.id.activity_quick_booking_confirmation) as RelativeLayout,
                            strErrorMessage,
                            0
                        )
                    }
                }
            })
    }

    /**
     * Broadcasts the finish actions, opens QuickBookingDetailsActivity with BOOKING_ID, then
     * finishes this screen.
     */
    private fun nextModule(bookingID: String?) {
        val i = Intent(this@QuickBookingSummaryActivity, QuickBookingDetailsActivity::class.java)
        finishAllActivitiesBehind()
        i.putExtra("BOOKING_ID", bookingID)
        startActivity(i)
        this@QuickBookingSummaryActivity.finish()
    }

    /**
     * A non-cancelable success dialog showing the route, dates and message, whose button normally
     * opens the booking details. With the wallet switch on and isTopUp set, a top-up offer appears
     * instead. A 2000 budget over a 1500 wallet, for example, shows budget_is_higer_topup_msg, and
     * no budget with a positive wallet shows we_recommend_topup_wallet. In both cases the button
     * opens TransferToWalletActivity and the later row opens the details.
     */
    private fun displaySuccessBookingRequest(title: String?, message: String?) {
        val mInflater = LayoutInflater.from(this@QuickBookingSummaryActivity)
        val mView = mInflater.inflate(R.layout.dialog_success_booking_layout, null)
        val tvwCityFrom = mView.findViewById(R.id.tvwCityFrom) as TextView
        val tvwCityTo = mView.findViewById(R.id.tvwCityTo) as TextView
        val tvwCityFullFrom = mView.findViewById(R.id.tvwCityFullFrom) as TextView
        val tvwCityFullTo = mView.findViewById(R.id.tvwCityFullTo) as TextView
        val tvwFlightBooked = mView.findViewById(R.id.tvwFlightBooked) as TextView
        val tvwPaymentSuccess = mView.findViewById(R.id.tvwPaymentSuccess) as TextView
        val imgTrip = mView.findViewById(R.id.imgTrip) as ImageView
        val btnSeeDetails = mView.findViewById(R.id.btnSeeDetails) as Button
        val relTopupLater = mView.findViewById(R.id.relTopupLater) as RelativeLayout
        val tvwWalletTopUpMessage = mView.findViewById(R.id.tvwWalletTopUpMessage) as TextView
        val tvwDateFlight = mView.findViewById(R.id.tvwDateFlight) as TextView

        tvwPaymentSuccess.text = title
        tvwFlightBooked.text = message
        tvwDateFlight.text = dateFlights

        // An empty message hides its line.
        if (TextUtils.isEmpty(message))
            tvwFlightBooked.visibility = View.GONE


        if (isUseWalletFirst && dTotalMaxBudget != 0.0) {
            if (dTotalMaxBudget > dWalletPoints && isTopUp) {
                relTopupLater.visibility = View.VISIBLE
                tvwWalletTopUpMessage.visibility = View.VISIBLE
                tvwWalletTopUpMessage.text = getString(R.string.budget_is_higer_topup_msg)
                btnSeeDetails.text = getString(R.string.topup_wallet)
                tvwDateFlight.visibility = View.GONE
            }
        } else if (isUseWalletFirst && dTotalMaxBudget == 0.0 && isTopUp && dWalletPoints > 0) {
            relTopupLater.visibility = View.VISIBLE
            tvwWalletTopUpMessage.visibility = View.VISIBLE
            tvwWalletTopUpMessage.text = getString(R.string.we_recommend_topup_wallet)
            btnSeeDetails.text = getString(R.string.topup_wallet)
            tvwDateFlight.visibility = View.GONE
        }


        tvwCityFrom.text = countryFrom?.code
        tvwCityFullFrom.text = countryFrom?.getAddress()
        tvwCityTo.text = countryTo?.code
        tvwCityFullTo.text = countryTo?.getAddress()

        if (isRoundTrip) {
            val d = ContextCompat.getDrawable(this@QuickBookingSummaryActivity, R.drawable.ic_roundtrip_gray)
            imgTrip.setImageDrawable(d)
        }

        val mBuilder = AlertDialog.Builder(this@QuickBookingSummaryActivity).apply {
            setView(mView)
            setCancelable(false)
        }
        val mAlertDialog = mBuilder.show()



        // This is the default action; it is replaced below only when a top-up offer is shown.
        btnSeeDetails.setOnClickListener {
            mAlertDialog.dismiss()
            nextModule(bookingID)
        }


        // These conditions match the visibility checks above, so the listener swap happens exactly
        // when the top-up views are visible.
        if ((isUseWalletFirst && dTotalMaxBudget != 0.0) && dTotalMaxBudget > dWalletPoints && isTopUp) {
            btnSeeDetails.setOnClickListener {
                mAlertDialog.dismiss()
                val i = Intent(this@QuickBookingSummaryActivity, TransferToWalletActivity::class.java)
                finishAllActivitiesBehind()
                startActivity(i)
                finish()
            }
            relTopupLater.setOnClickListener {
                mAlertDialog.dismiss()
                nextModule(bookingID)
            }
        } else if ((isUseWalletFirst && dTotalMaxBudget == 0.0) && isTopUp && dWalletPoints > 0) {
            btnSeeDetails.setOnClickListener {
                mAlertDialog.dismiss()
                val i = Intent(this@QuickBookingSummaryActivity, TransferToWalletActivity::class.java)
                finishAllActivitiesBehind()
                startActivity(i)
                finish()
            }
            relTopupLater.setOnClickListener {
                mAlertDialog.dismiss()
                nextModule(bookingID)
            }
        }
    }

    /**
     * Sends one broadcast for each of five action names taken from string resources; receivers
     * registered for those actions get the finish signal.
     */
    private fun finishAllActivitiesBehind() {
        val intentSelectPassengers = Intent(getString(R.string.RECEIVER_FINISH_SELECT_PASSENGERS))
        sendBroadcast(intentSelectPassengers)
        val finishInbound = Intent(getString(R.string.RECEIVER_FINISH_INBOUND))
        sendBroadcast(finishInbound)
        val finishOutbound = Intent(getString(R.string.RECEIVER_FINISH_OUTBOUND))
        sendBroadcast(finishOutbound)
        val intentPreferences = Intent(getString(R.string.RECEIVER_FINISH_PREFS))
        sendBroadcast(intentPreferences)
        val intentSearchRoutes = Intent(getString(R.string.RECEIVER_FINISH_SEARCH_ROUTES))
        sendBroadcast(intentSearchRoutes)
    }

    /**
     * Rebuilds the passenger rows, counts and list from SystemLib.lstPassengers, then refreshes
     * the profile.
     */
    private fun loadPassengers() {

        val tblAdults = findViewById(R.id.tblAdults) as TableLayout
        val tblChildren = findViewById(R.id.tblChildren) as TableLayout

        val tblInfants = findViewById(R.id.tblInfants) as TableLayout

        tblAdults.removeAllViews()
        tblChildren.removeAllViews()
        tblInfants.removeAllViews()
        // Counts and the list start empty, so calling this again after passengers are edited does
        // not double them.
        passengers!!.clear()

        var view: View = findViewById(R.id.line5)
        view.visibility = View.GONE

        view = findViewById(R.id.line4)
        view.visibility = View.GONE

        nAdults = 0
        nChildren = 0
        nInfants = 0

        val lstSelectedPassengers = SystemLib.lstPassengers
        val size = lstSelectedPassengers.size
        for (i in 0 until size) {

            // This local shadows the passengers field; this.passengers below refers to the list.
            val passengers = SystemLib.lstPassengers[i]

            val mInflater = LayoutInflater.from(this@QuickBookingSummaryActivity)
            val mView = mInflater.inflate(R.layout.passenger_booking_summary_row, null)
            val relPassengerRow = mView as RelativeLayout
            val tvwName = relPassengerRow.findViewById(R.id.tvwName) as TextView
            val tvwType = relPassengerRow.findViewById(R.id.tvwType) as TextView
            val tvwInitials = relPassengerRow.findViewById(R.id.tvwInitials) as TextView
            val imgSeat = relPassengerRow.findViewById(R.id.imgSeat) as ImageView
            val btnAddSeat = relPassengerRow.findViewById(R.id.btnAddSeat) as ImageButton

            val relPassenger = relPassengerRow.findViewById(R.id.relPassenger) as RelativeLayout
            relPassenger.isClickable = false

            imgSeat.visibility = View.GONE
            btnAddSeat.visibility = View.GONE
            var strPassengerType = passengers.type ?: ""

            // The title-cased type is matched against SystemLib.PASSENGER_TYPES and replaced by
            // the entry at the same index of the passenger_types array. With no match, the
            // title-cased text stays.
            strPassengerType = SystemLib.toTitleCase(strPassengerType)
            for (j in SystemLib.PASSENGER_TYPES.indices) {

                if (strPassengerType == SystemLib.PASSENGER_TYPES[j]) {
                    strPassengerType = resources.getStringArray(R.array.passenger_types)[j]
                    break
                }
            }

            var strPassportType = ""
            // Only "passport" shows passport2; every other document type shows national_id.
            when (passengers.travel_document_type) {
                "passport" -> strPassportType = getString(R.string.passport2)
                else -> strPassportType = getString(R.string.national_id)
            }

            tvwType.text = strPassengerType + " - " + passengers.travel_document + " (" + strPassportType + ")"
            tvwName.text = passengers.getCompleteName()
            tvwInitials.text = passengers.getInitials()

            // Table placement uses the raw lower-case type. A type other than adult, child or
            // infant goes into no table but is still added to this.passengers.
            when (passengers.type) {

                "adult" -> {
                    nAdults++
                    tblAdults.addView(relPassengerRow)
                }
                "child" -> {
                    nChildren++
                    tblChildren.addView(relPassengerRow)

                    view = findViewById(R.id.line4)
                    view.visibility = View.VISIBLE
                }

                "infant" -> {

                    nInfants++
                    tblInfants.addView(relPassengerRow)

                    view = findViewById(R.id.line5)
                    view.visibility = View.VISIBLE

                }
            }


            //add to list of passengers
            this.passengers!!.add(passengers)

        }


        // Builds the count line with a comma after a group only when a later group follows. For
        // example, 2 adults and 1 infant give "2 <adults> ,1 <infant> ".
        var strFrom = ""
        if (nAdults > 0) {

            if (nAdults > 1)
                strFrom += "$nAdults ${getString(R.string.adults)} "
            else
                strFrom += "$nAdults ${getString(R.string.adult)} "

            strFrom += if (nChildren > 0 || nInfants > 0) "," else ""
        }

        var strTo = ""
        if (nChildren > 0) {

            if (nChildren > 1)
                strTo += "$nChildren ${getString(R.string.children)} "
            else
                strTo += "$nChildren ${getString(R.string.child)} "

            strTo += if (nInfants > 0) "," else ""
        }

        var strPassenger = ""
        if (nInfants > 0) {
            if (nInfants > 1)
                strPassenger += "$nInfants ${getString(R.string.infants)} "
            else
                strPassenger += "$nInfants ${getString(R.string.infant)} "
        }
        strPassenger = strFrom + strTo + strPassenger

        val tvwPassengerQty = findViewById(R.id.tvwPassengerQty) as TextView
        tvwPassengerQty.text = strPassenger
        // Every passenger reload also fetches the user profile again.
        getUserProfile()

    }

    /**
     * A bottom sheet with three stop choices that set 0, 1 or 2, refresh the label and close the
     * sheet.
     */
    private fun displayMaxStopsBottomView() {

        val mBottomSheetDialog = BottomSheetDialog(this@QuickBookingSummaryActivity)
        val sheetView = layoutInflater.inflate(R.layout.bottom_max_stops_layout, null)
        mBottomSheetDialog.setContentView(sheetView)
        val btnNoStops = sheetView.findViewById(R.id.btnNoStops) as Button
        val btnOneStop = sheetView.findViewById(R.id.btnOneStop) as Button
        val btnTwoMoreStops = sheetView.findViewById(R.id.btnTwoMoreStops) as Button

        btnNoStops.setOnClickListener {

            nSelectedMaxStops = 0
            setMaxStops()
            mBottomSheetDialog.dismiss()
        }
        btnOneStop.setOnClickListener {

            nSelectedMaxStops = 1
            setMaxStops()
            mBottomSheetDialog.dismiss()
        }

        btnTwoMoreStops.setOnClickListener {

            nSelectedMaxStops = 2
            setMaxStops()
            mBottomSheetDialog.dismiss()
        }

        mBottomSheetDialog.show()

    }

    /**
     * Fetches the profile again and marks the card whose id equals default_cc as
     * defaultCreditCard. It saves the profile as the app's logged user and refreshes miles, email
     * and the card view. Errors only show a snackbar, and the old profile stays in place.
     */
    private fun getUserProfile() {

        val api = FlyAkeedApp.getInstance()!!.api

        api.getUserProfile(loggedUser!!.token, FlyAkeedApp.getInstance()!!.defaultLang).enqueue(object : Callback<UserProfile> {
            override fun onResponse(call: Call<UserProfile>, response: Response<UserProfile>) {

                val data = response.body()
                if (response.isSuccessful && data != null) {

                    for (card in data.data.cc_list) {

                        if (data.data.default_cc != null && data.data.default_cc == card.credit_cardid) {

                            data.data.defaultCreditCard = card
                            break
                        }
                    }

                    val user = FlyAkeedApp.getInstance()!!.loggedUser!!
                    user.userProfile = data
                    loggedUser = user
                    FlyAkeedApp.getInstance()!!.saveLoggedUser(user)

                    // Miles are updated only when both wallet_point and total are present.
                    if (loggedUser!!.userProfile.data.subscription.wallet_point != null && loggedUser!!.userProfile.data.subscription.total != null)
                        nMilesPoints = loggedUser!!.userProfile.data.subscription.wallet_point.toIntOrNull() ?: 0

                    if (loggedUser!!.userProfile.data.primary_email != null && loggedUser!!.userProfile.data.primary_email != "") {
                        strEmail = loggedUser!!.userProfile.data.primary_email
                    }
                    displayCardDetails()

                } else {

                    //error like "sorry unable to process request please try again later"
                    try {
                        var strError = response.errorBody()?.string()

                        strError = SystemLib.generateErrorMessage(strError, getString(R.string.unable_to_get_user_profile), getString(R.string.unable_to_process_request), TAG)

                        SystemLib.showSnackBarError(findViewById(R.id.activity_quick_booking_confirmation), strError, Snackbar.LENGTH_LONG)


                    } catch (e: IOException) {

                        e.printStackTrace()
                        SystemLib.showSnackBarError(findViewById(R.id.activity_quick_booking_confirmation), getString(R.string.unstable_conn), Snackbar.LENGTH_LONG)
                    }

                }
            }

            override fun onFailure(call: Call<UserProfile>, t: Throwable) {

                //error like "sorry unable to process request please try again later"
                val strError = SystemLib.generateFailureErrorMessage(t, getString(R.string.unstable_conn), getString(R.string.unable_to_process_request), TAG)

                SystemLib.showSnackBarError(findViewById(R.id.activity_quick_booking_confirmation), strError, Snackbar.LENGTH_LONG)
            }
        })


    }

    /**
     * Display Credit Card Details
     */
    private fun displayCardDetails() {
        // These views come from the kotlinx synthetic import. A selected card shows its last four
        // digits, its brand icon, the edit button and the CVC row; no card shows the add-card
        // view.
        if (creditCardSelected != null) {
            tvwCreditCardNumber.text = creditCardSelected!!.getCardFourEndingNumber(this)
            imgCreditCardPaymentIcon.setImageDrawable(SystemLib.getCreditCardIcon(this, creditCardSelected!!.cc_brand))
            btnEditCreditCard.visibility = View.VISIBLE
            relCardCvc.visibility = View.VISIBLE
        } else {
            setEmptyCardView()
        }
    }

    /**
     * Set empty layout for credit card
     */
    private fun setEmptyCardView() {
        // The add-card look: a plus icon and add_new_card text, with the edit button and CVC row
        // hidden because there is no card to edit or verify.
        imgCreditCardPaymentIcon.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.ic_add))
        tvwCreditCardNumber.text = getString(R.string.add_new_card)
        btnEditCreditCard.visibility = View.GONE
        relCardCvc.visibility = View.GONE
    }

    /**
     * onActivityResult
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only RESULT_OK is handled for each request code; anything else goes to super.
        val extras = data?.extras
        when {
            resultCode == Activity.RESULT_OK && requestCode == REQEUST_CREDIT_CARD -> {
                extras?.let {
                    // The card comes back as JSON under CREDIT_CARD. The button is re-evaluated
                    // even when there are no extras.
                    creditCardSelected = gson.fromJson(extras.getString("CREDIT_CARD"), CreditCards::class.java)
                    displayCardDetails()
                }
                validateBookRequestButton()
            }

            resultCode == Activity.RESULT_OK && requestCode == REQUEST_3D_SECURE_1_SAR -> {
                // IS_SECURED set to true means 3-D Secure passed, and the booking is submitted
                // straight away without running startQuickBooking's checks again.
                if (extras?.getBoolean("IS_SECURED") == true) {
                    proceedWaitlistBooking()
                } else {
                    SystemLib.showSnackBarError(activity_quick_booking_confirmation, getString(R.string.cant_verify_credit_card), 0)
                }
            }
            resultCode == Activity.RESULT_OK && requestCode == REQUEST_EDIT_PREFS -> {
                extras?.let {
                    strPreferences = it.getString("WAITLIST_PREFS", "")
                    if (!TextUtils.isEmpty(strPreferences)) {
                        val typeMapPrefs = object : TypeToken<LinkedHashMap<String, String>>() {}.type
                        hmPreferenceSelected = gson.fromJson<LinkedHashMap<String, String>>(strPreferences, typeMapPrefs)
                        // New preferences turn the wallet switch off and reselect card if it is
                        // off. setPreferenceSelected then requests the fees again.
                        nSelectedMaxStops = hmPreferenceSelected?.get(getString(R.string.intent_selectedstops))!!.toInt()
                        setPreferenceSelected()
                        switchUseWalletFirst.isChecked = false
                        if (!isCreditCardPayment) {
                            cbCreditCard.callOnClick()
                        }
                    } else {
                        SystemLib.showSnackBarError(findViewById<RelativeLayout>(R.id.activity_quick_booking_confirmation), getString(R.string.please_try_again), -1)
                    }
                }
            }
            resultCode == Activity.RESULT_OK && requestCode == REQUEST_EDIT_PASSENGER_PREFS -> {
                loadPassengers()
            }
            resultCode == Activity.RESULT_OK && requestCode == REQUEST_COST_CENTER_LIST -> {
                data?.let {
                    // The purpose comes back as JSON under COST_CENTER_SELECTED, and an empty
                    // value keeps the current one.
                    val strPurposeSelected = it.getStringExtra("COST_CENTER_SELECTED")
                    if (!TextUtils.isEmpty(strPurposeSelected)) {
                        this.purposeSelected = gson.fromJson(strPurposeSelected, UserProfile.PurposeType::class.java)
                        tvwPurposeSelected.text = this.purposeSelected!!.name
                    }
                }
            }
            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * Picks the last card in the profile list whose isMadaCard is false, or null when there is
     * none. For example, [mada, A, B] selects B.
     */
    private fun setNonMadaCard() {
        loggedUser?.let {
            creditCardSelected = null
            it.userProfile.data.cc_list.forEach {
                if (!it.isMadaCard()) {
                    creditCardSelected = it
                }
            }
        }
    }

    /**
     * Setting Total Max Budget
     */
    fun applyFlightMaxBudget() = setTotalMaxBudget(strMaxPrice)

    /**
     * Parses the per-ticket budget, with null or a parse failure giving 0.0, and shows the total
     * or any price. The wallet text turns red when empty, or on GCC and MENA flights when below
     * the international top-up amount (1500.0 if that is missing). A wallet of 1000 with no
     * amount, for example, is red. Finally the wallet check runs again with the switch's state.
     */
    fun setTotalMaxBudget(strMaxBudget: String?) {
        dMaxPricePerTicket = 0.0
        dTotalMaxBudget = 0.0

        try {
            dMaxPricePerTicket = strMaxBudget!!.toDouble()

        } catch (ex: Exception) {
            dMaxPricePerTicket = 0.0
        }
        if (dMaxPricePerTicket > 0) {
            computeAndSetTotalMaxBudget()


        } else {
            tvwTotalPrice.text = getString(R.string.any_price)
        }

        tvwWalletCurrentAmount.setTextColor(ContextCompat.getColor(this, R.color.colorAccentDark))
        if (dWalletPoints == 0.00) {
            tvwWalletCurrentAmount.setTextColor(ContextCompat.getColor(this, R.color.dark_red))
        } else if (bookingFeeResponse?.data?.isGccFlight() == true || bookingFeeResponse?.data?.isMenaFlight() == true) {
            if (dWalletPoints < bookingFeeResponse?.data?.payment_methods?.wallet_topup?.international?.toDoubleOrNull() ?: 1500.0) {
                tvwWalletCurrentAmount.setTextColor(ContextCompat.getColor(this, R.color.dark_red))
            }
        }
        val strBookingFee = toPriceFormat(nBookingFee)
        // The fee label is in miles when isUseMilesFirst is true, and otherwise in the selected
        // currency.
        if (bookingFeeResponse?.data?.isUseMilesFirst() == true) {
            tvwConfirmationFeesLabel.text = "+" + strBookingFee + " " + getString(R.string.miles) + " (" + getString(R.string.confirmation_fee) + ")"
        } else {
            tvwConfirmationFeesLabel.text = "+" + strBookingFee + " " + currencySelected?.getCodeTranslated(this) + " (" + getString(R.string.confirmation_fee) + ")"
        }

        checkIfWalletIsEnoughForMaxPrice(switchUseWalletFirst.isChecked)
    }

    /**
     * Logging Events Checkout of Waitlist
     */
    fun logEventsCheckoutWaitlist() {
        // Logs a waitlist_checkout event to Firebase and an initiated-checkout event to Facebook,
        // both with the route, dates, passengers, cabins, airlines and the formatted total budget.
        val strDepartDate = SystemLib.apiDateFormatter.format(calendarDeparture.time)
        val strReturnDate = SystemLib.apiDateFormatter.format(calendarReturn.time)

        val strTravelType = if (isRoundTrip) "Roundtrip" else "Oneway"
        val strCountryFrom = countryFrom?.code
        val strCountryTo = countryTo?.code
        val strFlightNumber = strCountryFrom + " - " + strCountryTo
        val strDepartReturnDate = strDepartDate + " - " + strReturnDate


        //Saving Event Logs
        val purchaseParams = Bundle()
        purchaseParams.putString("start_date", strDepartDate)
        purchaseParams.putString("origin", strCountryFrom)
        purchaseParams.putString("destination", strCountryTo)
        purchaseParams.putInt("number_of_passengers", SystemLib.lstPassengers.size)
        purchaseParams.putString("item_category", "Waitlist")
        purchaseParams.putString("search_term", strTravelType)
        // flight_number carries the preferred airline codes.
        purchaseParams.putString("flight_number", strPreferredAirlines)

        if (isRoundTrip) {
            purchaseParams.putString("end_date", strReturnDate)
        }
        // This local strMaxPrice shadows the field and holds the formatted total, not the
        // per-ticket text.
        val strMaxPrice = toPriceFormat(dTotalMaxBudget)
        purchaseParams.putString("value", strMaxPrice)
        purchaseParams.putString("travel_class", strCabins)
        purchaseParams.putString("currency", currencySelected?.code)
        firebaseAnalytics!!.logEvent("waitlist_checkout", purchaseParams)


        //Facebook
        val strCurrency = currencySelected?.code
        val strFBContent = (strDepartReturnDate + " , " + strFlightNumber + " , "
                + FlyAkeedApp.getInstance()!!.getNumOfPassengers() + " Passengers, " + strCabins + " , " + strTravelType + " , " +
                strPreferences + " , " + strMaxPrice
                + " , [" + strPreferredAirlines + "]")
        val params = Bundle()
        params.putString("fb_content_type", "Waitlist")
        params.putString("fb_content_id", FlyAkeedApp.getInstance()!!.getSessionId())
        params.putString("fb_content", strFBContent)
        params.putString("fb_currency", strCurrency)
        facebookAnalytics!!.logEvent(AppEventsConstants.EVENT_NAME_INITIATED_CHECKOUT, params)


    }

    /**
     * On Akeed Care Badge Event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAkeedCareBadgeEvent(event: AkeedCareEvent) {
        // ThreadMode.MAIN delivers the event on the UI thread, so the badge can be redrawn
        // directly.
        this.setAkeedCareBadge(event.badgeCount)
    }

    /**
     * Set Akeed Care Badge
     */
    private fun setAkeedCareBadge(nCount: Int) {
        // Animates the support button on every call. The badge drawable is built only above
        // KitKat, with maximumCounter(99), and the count indexes the built badge to get the image.
        YoYo.with(Techniques.RubberBand)
                .duration(500)
                .playOn(btnChatSupport)

        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
            val drawable = DrawableBadge.Builder(this)
                    .drawableResId(R.drawable.ic_support_white)
                    .badgeColor(R.color.colorTertiaryDark)
                    .badgeSize(R.dimen.badge_size)
                    .badgePosition(BadgePosition.TOP_RIGHT)
                    .textColor(R.color.white)
                    .showBorder(true)
                    .badgeBorderColor(R.color.white)
                    .badgeBorderSize(R.dimen.badge_border_size)
                    .maximumCounter(99)
                    .build()

            btnChatSupport.setImageDrawable(drawable[nCount])
        }
    }

    /**
     * Total = travellers × per-ticket budget + fee, where the fee counts as 0 when isUseMilesFirst
     * is true. For example, 3 × 500 + 30 = 1530; a valid FIXED voucher of 10 gives 1520, and
     * miles-first gives 1500. Other voucher types leave the total unchanged, and a result of 0 or
     * less shows any price.
     */
    fun computeAndSetTotalMaxBudget() {
        val nTravellersCount = nAdults + nChildren + nInfants

        var nTotalBookingFee = nBookingFee

        if (bookingFeeResponse?.data?.isUseMilesFirst() == true)
            nTotalBookingFee = 0.0

        if (dMaxPricePerTicket > 0) {
            dTotalMaxBudget = (nTravellersCount.toDouble() * dMaxPricePerTicket) + nTotalBookingFee

            if (isVoucherValid) {
                voucherInfo?.let {
                    if (it.voucher_info?.discount_type == "FIXED") {
                        dTotalMaxBudget = (nTravellersCount.toDouble() * dMaxPricePerTicket) + (nTotalBookingFee - (it.discount_info?.discountAmount ?: 0.00))

                    }
                }
            }

            if (dTotalMaxBudget > 0) {
                tvwTotalPrice.text = toPriceFormat(dTotalMaxBudget) + " " + currencySelected?.getCodeTranslated(this)

            } else {
                tvwTotalPrice.text = getString(R.string.any_price)
            }


        } else {
            tvwTotalPrice.text = getString(R.string.any_price)
        }
    }

    private fun focusOnView(v: View) {
        // Scroll the waitlist page so that the given view is shown
        val scrollView = svwWaitlist
        // Posting runs the scroll after pending layout, so v.top reflects the current position.
        scrollView.post { scrollView.smoothScrollTo(0, v.top) }
    }

    /**
     * Keeps the returned snackbar so hideLoadingView dismisses the same one. A newer call replaces
     * that reference.
     */
    private fun showLoadingView(strLoadingMessage: String) {
        /**
         * Display Loading View
         */
        snackBarLoading = FlyAkeedApp.getInstance()?.showLoadingView(strLoadingMessage, activity_quick_booking_confirmation, this, activity_quick_booking_confirmation)
    }

    /**
     * Passes the most recently stored loading snackbar to the app to be hidden.
     */
    fun hideLoadingView() {
        /**
         * Hide Loading View
         */
        FlyAkeedApp.getInstance()?.hideLoadingView(snackBarLoading, activity_quick_booking_confirmation)
    }
}
