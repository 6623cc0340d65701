package com.syribex.wcflyakeed.ui.booking_details

import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.Switch
import androidx.appcompat.widget.Toolbar
import com.androidadvance.topsnackbar.TSnackbar
import com.google.gson.Gson
import com.syribex.wcflyakeed.Activities.MyMainCompatActivity
import com.syribex.wcflyakeed.ApiModels.Airline
import com.syribex.wcflyakeed.ApiModels.AirlineResponse
import com.syribex.wcflyakeed.ApiModels.BookingFeeResponse
import com.syribex.wcflyakeed.ApiModels.CheckVoucherResponse
import com.syribex.wcflyakeed.ApiModels.LoginOtpResponse
import com.syribex.wcflyakeed.ApiModels.QuickBookingDetails
import com.syribex.wcflyakeed.ApiModels.UserProfile
import com.syribex.wcflyakeed.Classes.FlyAkeedApp
import com.syribex.wcflyakeed.R
import com.syribex.wcflyakeed.Realm.RealmLib
import com.syribex.wcflyakeed.data.entities.CreditCards
import com.syribex.wcflyakeed.data.entities.UpcomingBookings
import org.json.JSONObject
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Build
import android.text.Html
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.NumberPicker
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.TableLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.textfield.TextInputLayout
import com.google.firebase.analytics.FirebaseAnalytics
import com.squareup.picasso.Picasso
import com.syribex.wcflyakeed.Activities.AkeedCareActivity
import com.syribex.wcflyakeed.Activities.CreditCardSecureOrSadadPaymentActivity
import com.syribex.wcflyakeed.Activities.TransferToWalletActivity
import com.syribex.wcflyakeed.ApiModels.EditBookingResponse
import com.syribex.wcflyakeed.ApiModels.Passenger
import com.syribex.wcflyakeed.Classes.FirebaseScreenNames
import com.syribex.wcflyakeed.Classes.TwoDigitFormatter
import com.syribex.wcflyakeed.RealmModels.Booking
import com.syribex.wcflyakeed.RealmModels.CountryRoute
import com.syribex.wcflyakeed.RealmModels.PassengerBooking
import com.syribex.wcflyakeed.RealmModels.PreferredAirlines
import com.syribex.wcflyakeed.network.responses.VerifyCreditCardResponse
import com.syribex.wcflyakeed.ui.credit_card.CreditCardActivity
import com.syribex.wcflyakeed.utils.SystemLib
import com.syribex.wcflyakeed.utils.enums.AppTheme
import com.syribex.wcflyakeed.utils.setBackgroundTint
import com.syribex.wcflyakeed.utils.setImageTint
import com.syribex.wcflyakeed.utils.setTextColorRes
import com.syribex.wcflyakeed.utils.toPriceFormat
import io.realm.RealmList
import java.io.IOException
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlinx.android.synthetic.main.activity_quick_booking_details.*
import okhttp3.ResponseBody
import org.json.JSONException
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Shows the details of the quick booking named by the BOOKING_ID extra and switches between
 * viewing and editing them.
 *
 * Quick-booking settings screen, covering time ranges, cabin, stops, duration and payment choice.
 * Card and Esal payment are mutually exclusive, and the guards below keep at least one way to pay
 * selected.
 *
 * Shows one quick booking: cached details first, then the copy fetched from the server.
 *
 * Holds the quick-booking preferences (payment card, cabins, max stops, max trip duration), which
 * can be changed only while isEditMode is true.
 */
@Suppress(
    "DEPRECATION",
    "ConstantConditionIf"
)
class QuickBookingDetailsActivity : MyMainCompatActivity() {

    /**
     * Kept in a field so the very same instance can be detached before a programmatic setText on
     * the voucher box and attached again afterwards, as showBookingDetails and initializeEditMode
     * do. removeTextChangedListener only matches the instance that was added, so a fresh watcher
     * each time could not be removed and would pile up.
     */
    private val onVoucherTextChangedListener: TextWatcher = QuickVoucherTextWatcher(this)

    /**
     * Raw server response from the last successful getQuickBookingDetails call; it is written to
     * Realm and then passed to showBookingDetails.
     */
    var jsonQuickBooking: JSONObject? = null
    /**
     * Used as the log tag and passed to the SystemLib error-message helpers, which take it as
     * their last argument.
     */
    internal val TAG = "QuickBookingDetails"
    /**
     * Intent extra keys read by CreditCardSecureOrSadadPaymentActivity; cardVerify fills them with
     * the secure URL and the payment id from the verification response.
     */
    private val _3D_SECURE: String = "3D_SECURE_URL"
    private val _3D_SECURE_PAYMENT_ID: String = "3D_SECURE_PAYMENT_ID"

    /**
     * Filled by loadMinutes in onCreate with "00" to "59", so a minute index equals the minute it
     * shows. Being lateinit, any read before loadMinutes runs throws, which is why onCreate calls
     * loadMinutes before binding data.
     */
    lateinit var MINUTES_SELECTION: Array<String>
    /**
     * Two-digit hours 00 to 23, so an index into this array equals the hour it shows.
     *
     * Each index equals its hour, zero-padded to two digits, so index 9 shows as "09".
     */
    private val HOUR_SELECTION = arrayOf("00", "01", "02", "03", "04", "05", "06", "07", "08", "09", "10", "11", "12", "13", "14", "15",
            "16", "17", "18", "19", "20", "21", "22", "23")

    /**
     * The three *Selected flags are the working copies edited inside the cabins sheet.
     * displayCabinsBottomDialog seeds them from the committed flags each time it opens, and only
     * its Set button copies them back to isEconomy, isBusinessClass and isFirstClass.
     */
    private var isFirstClassSelected = false
    private var isBusinessClassSelected = false
    /**
     * Committed cabin flags; setCabinsSelected builds the cabin label from them, and both binding
     * passes reset them to false before parsing the stored cabin string.
     */
    private var isBusinessClass = false
    private var isFirstClass = false

    /**
     * 0 while the time sheet edits the start of the range and 1 while it edits the end; the Apply
     * button branches on this value to decide which indices to store and whether to close the
     * sheet.
     */
    internal var nSelectedTimeRange = 0
    /**
     * Chosen maximum number of stops, 0 to 3 from the stops sheet; submitEditBooking sends it as
     * max_stop.
     */
    private var nSelectedMaxStops = 0
    /**
     * Hours and minutes of the maximum trip duration; the sheet allows 1 to 60 hours and 0 to 59
     * minutes. submitEditBooking turns them into milliseconds, for example 5 h 30 m gives (5*3600
     * + 30*60) * 1000 = 19,800,000.
     */
    private var nHourDurationSelected = 0
    private var nMinDurationSelected = 0
    /**
     * Set from the booking on each binding pass; it selects "R" or "O" for flight_type in the fee
     * request, decides whether ret_date is sent, and picks the round-trip icon in the success
     * dialog.
     */
    private var isRoundTrip = false

    /**
     * Request codes for startActivityForResult; onActivityResult tells the wallet top-up, card
     * list and 3D Secure results apart by these values.
     */
    private val REQUEST_TOPUP_WALLET = 333

    private val REQEUST_CREDIT_CARD = 111

    private val REQUEST_3D_SECURE_1_SAR = 8789

    // Credit Card ----------------------------------
    private var creditCardSelected: CreditCards? = null

    /**
     * One shared Gson instance parses the extras, the Realm JSON strings, the server response and
     * the card picked in the card list.
     */
    private val gson = Gson()

    /**
     * initializeUI sets this to the first corporate account of the profile, and purposeSelected to
     * that account's first purpose type, when those lists are not empty.
     */
    private var corporateSelected: UserProfile.CorpAccount? = null

    /**
     * The loading bar returned by showLoadingView; hideLoadingView hands it back to the app to
     * dismiss, and getBookingFeeAndGetVoucherDisc checks its state before showing another one.
     */
    var snackBarLoading: TSnackbar? = null

    /**
     * Parsed from the optional WAITLIST_DETAILS extra as JSON; it stays null when the extra is
     * missing or empty.
     */
    var upcomingWaitlist: UpcomingBookings? = null

    /**
     * handler is created on the main thread in onCreate.
     */
    internal var runnable: Runnable? = null
    internal var handler: Handler? = null

    /**
     * The booking's preferred airlines, rebuilt from Realm by the offline pass or from the
     * preferred_airline JSON by the server pass, and rendered as rows by displayPreferredAirlines.
     */
    private var airlineArrayList = ArrayList<Airline>()

    /**
     * Row position to check-mark visibility (View.GONE or View.VISIBLE), written by
     * loopAirlinesListViews when all airlines are cleared or selected; emptied after a successful
     * submit.
     */
    internal var hmSelectionStatus = LinkedHashMap<Int, Int>()
    /**
     * IATA codes that belong to the booking, with each code as both key and value;
     * setEditModeOrSubmit refills it from strPreferredAirlines every time edit mode is entered,
     * and leaves it empty when the stored list is "any".
     */
    internal var hmAirlinesToEdit = LinkedHashMap<String, String>()
    /**
     * IATA code to airline for the rows that are ticked. Its keys become preferred_airline in
     * submitEditBooking, and an empty map stops startEditBooking with the no-airlines error.
     */
    internal var hmAirlineSelected = LinkedHashMap<String, Airline>()
    /**
     * Keys are "F", "B" and "E". Insertion order follows the order in the stored cabin string.
     *
     * Insertion-ordered, so getCabinSelected lists codes in the order they were added, not always
     * E, B, F.
     */
    private var hmCabinSelected = LinkedHashMap<String, String>()

    /**
     * Comes from the BOOKING_ID extra and stays empty when it is missing; it keys the Realm
     * lookup, the details request and the cancel request.
     */
    private var bookingID = ""

    /**
     * Created in onCreate before any loading; it reads the cached booking and stores each fresh
     * server response.
     */
    private var realmLib: RealmLib? = null

    /**
     * From the IS_HISTORY_DETAILS extra; when true, showBookingDetails never shows the cancel
     * button and never enters edit mode, whatever the booking's status.
     */
    private var isHistoryDetails = false

    /**
     * Turns true only after a successful voucher check. startEditBooking refuses to submit while
     * the voucher box has text and this is false, submitEditBooking sends the code only when it is
     * true, and setTotalMaxTripPrice subtracts a FIXED discount only when it is true.
     */
    internal var isVoucherValid = false
    /**
     * Voucher details from the last valid fee response; its discount type decides whether the
     * total budget is reduced and how the discount is displayed.
     */
    var voucherInfo: BookingFeeResponse.VoucherInfo? = null

    /**
     * Last fee response that had a body. When its data says isUseMilesFirst, the confirmation fee
     * is counted in miles, left out of the money total and labelled with the miles string.
     */
    private var bookingFeeResponse: BookingFeeResponse? = null
    // Voucher ---------------------------------------
    private var checkVoucherResponse: CheckVoucherResponse? = null

    /**
     * Comma-terminated IATA list built by both binding passes, for example two airlines AB and CD
     * give "AB,CD,". It is sent unchanged as pref_airlines and split again when edit mode starts.
     */
    internal var strPreferredAirlines = ""

    /**
     * The parsed server details, set near the end of showBookingDetails.
     * getBookingFeeAndGetVoucherDisc, loadAirlinesList, initializeEditMode and submitEditBooking
     * read it with !!, so each must run after that assignment.
     */
    private var waitlistBookingDetails: QuickBookingDetails? = null

    /**
     * displaySaveChanges does nothing while this is false, so edits made before it turns true
     * never reveal the save button; a successful submit sets it back to false.
     */
    internal var isFinishInitializing = false

    /**
     * The CVC typed when the user saved, kept so the verification dialog's confirm button can pass
     * it to cardVerify.
     */
    private var cvc = ""
    /**
     * Either "departure - arrival" for a round trip or the departure date alone; shown on the
     * screen and again in the success dialog.
     */
    private var dateFlights = ""

    /**
     * Taken from the update response's user_wallet.isTopUp; the success dialog offers a wallet
     * top-up only when it is true.
     */
    private var isTopUp = false

    /**
     * Whether the card is ticked in the edit payment panel. The card and Esal click handlers flip
     * it, and displayOrHidePaymentMethods sets it directly without going through the handlers.
     */
    private var isCheckedCreditCardPayment = false

    private var purposeSelected: UserProfile.PurposeType? = null
    private var isCorporatePayment = false

    private var isMatchedCorp = false

    private var nCorpListTotal = 0
    private var nPurposeTotal = 0

    /**
     * Whether Esal is ticked in the edit payment panel; ticking it clicks the card box off and
     * ticking the card clicks it off, so at most one of the two stays on after a user click.
     */
    private var isEsalPayment = false

    /**
     * Mirrors the wallet switch, but only while hasUseWalletFirst is true; when the server hides
     * the wallet option showBookingDetails forces it to false.
     */
    private var isUseWalletFirst = false

    /**
     * Route codes and city names kept from the last binding pass so the success dialog can repeat
     * them after the screen has been reloaded.
     */
    private var strRouteFrom = ""
    private var strRouteTo = ""

    private var strFromCity = ""
    private var strToCity = ""

    /**
     * strCurrency is the display form used in labels; strCurrencyParams is the upper-case code
     * sent as currency in the fee request.
     */
    private var strCurrency = ""
    private var strCurrencyParams = ""

    // User ----------------------------------------------------------------------------------
    var loggedUser: LoginOtpResponse.User? = null

    /**
     * True when the wallet amount given for this booking differs from the wallet total in the
     * profile; setWalletPointsFromGetBookingFee sets it and shows the restricted-wallet note when
     * it is true.
     */
    var isWalletRestrictedToFlightType = false

    /**
     * Same working-copy and committed pair as the business and first flags, except that both start
     * as true.
     */
    private var isEconomySelected = true

    private var isEconomy = true

    // Total Trip Price -----------------------------------------
    var nPassengerCount: Int = 0

    /**
     * A value of 0.0 means no wallet balance, and the payment guards switch their rules on this
     * exact value.
     */
    // Wallet -----------------------------------------
    private var dWalletPoints: Double = 0.0

    /**
     * Subscription wallet points cut to an Int; refreshed in onCreate and after every profile
     * fetch, and only when both wallet_point and total are present.
     */
    var nMilesPoints: Int = 0
    /**
     * Per-ticket budget; 0 means any price. It is read from the booking and replaced by every edit
     * of the budget field.
     */
    private var dMaxPricePerTicket: Double = 0.0
    /**
     * Total budget computed by setTotalMaxTripPrice; checkIfWalletIsEnoughForMaxPrice compares it
     * with the wallet, and the success dialog compares it again to decide on a top-up offer.
     */
    private var dTotalMaxBudget: Double = 0.0
    /**
     * Written only by checkIfWalletIsEnoughForMaxPrice. While true the card and Esal boxes are
     * cleared, validateSaveChangesButton never asks for a card, and startEditBooking submits
     * without a CVC.
     */
    private var isWalletAmountEnoughForTicketPrice = false

    /**
     * True while the save button is expanded. finish() asks whether to discard changes while it is
     * set, so the success and cancel paths call hideSaveChanges before reloading or leaving.
     */
    private var isReadyForSaveChanges = false
    /**
     * The time, cabin, stop and duration sheets return at once while this is false, and
     * displayPreferredAirlines makes airline rows clickable only while it is true.
     */
    private var isEditMode = false
    /**
     * Copied from edit_payment_methods.isShowWallet; the wallet switch listener ignores every
     * change until this is true, including changes made in code.
     */
    private var hasUseWalletFirst = false

    /**
     * Hour indices 0 to 23 and minute indices 0 to 59 for both ends of the departure and return
     * ranges. They index HOUR_SELECTION and MINUTES_SELECTION directly, and 00:00 to 23:59 is the
     * pair shown as "any time".
     */
    var nMinuteIndexSelectedFromDeparture: Int = 0
    var nHourIndexSelectedFromDeparture: Int = 0
    var nMinuteIndexSelectedFromReturn: Int = 0
    var nHourIndexSelectedFromReturn: Int = 0

    private var nMinuteIndexSelectedToDeparture = 0
    private var nHourIndexSelectedToDeparture = 0
    private var nMinuteIndexSelectedToReturn = 0
    private var nHourIndexSelectedToReturn = 0

    /**
     * Read with !! by loopAirlinesListViews in select-all mode, so it must be set before the
     * select-all toggle runs.
     */
    var airlineResponse: AirlineResponse? = null

    // Confirmation fee ----------------------------------------
    private var nBookingFee = 0.0

    // Set up when the activity is constructed
    // OnClickListener -----------------------------------------
    private val saveChangesOnClickListener = object : View.OnClickListener {
        override fun onClick(v: View) {
            // From edit mode, the flip makes isEditMode false, so setEditModeOrSubmit takes its
            // confirmation branch, which puts the flag back to true and asks before saving.
            // Outside edit mode, the flip makes it true and the editing widgets are shown.
            isEditMode = !isEditMode
            setEditModeOrSubmit()
        }
    }

    private val maxBudgetTextChangedListener = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            // Both values are zeroed before parsing, so a blank or non-numeric entry such as the
            // any-price label ends up as 0, meaning no budget.
            dMaxPricePerTicket = 0.0
            dTotalMaxBudget = 0.0
            displaySaveChanges()
            try {
                // The text must be a whole number: "800" gives 800.0, while "800.5" or "abc"
                // throws and the catch leaves 0.0.
                val maxBudget = s.toString().toInt()
                dMaxPricePerTicket = maxBudget.toDouble()
            } catch (e: Exception) {
                dMaxPricePerTicket = 0.0
            }
            // The total is recomputed first because the wallet check compares dTotalMaxBudget with
            // the wallet balance.
            setTotalMaxTripPrice()
            checkIfWalletIsEnoughForMaxPrice(findViewById<Switch>(R.id.switchUseWalletFirst).isChecked)
        }

        override fun afterTextChanged(s: Editable) {

        }

    }

    /**
     * Only one of the booking's two copies, cached or server, can be on screen first; onCreate
     * prepares the fields and listeners, then loadQuickBookingDetails shows the cached copy and
     * queues the server request.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_quick_booking_details)
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbarBookingDetails))
        // setAppTheme runs after setContentView and setSupportActionBar, since it tints the action
        // bar through supportActionBar!! and the synthetic views that only exist once the layout
        // is inflated.
        setAppTheme()

        // The enter animation is mirrored for the right-to-left language, and finish() plays the
        // opposite pair.
        if (FlyAkeedApp.instance!!.isEnglish()) {
            overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left)
        } else {
            overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right)
        }

        realmLib = RealmLib(this@QuickBookingDetailsActivity)

        // The logged-in user held by the app; its token is passed to every request, and
        // getUserProfile later replaces its profile.
        loggedUser = FlyAkeedApp.instance!!.loggedUser

        // Default card first, then the first verified card, then any card
        creditCardSelected = loggedUser?.userProfile?.data?.defaultCreditCard
                ?: loggedUser?.userProfile?.data?.cc_list?.firstOrNull { it.isVerified() }
                ?: loggedUser?.userProfile?.data?.cc_list?.firstOrNull()

        // Created during onCreate on the main thread, so it posts to the main looper.
        handler = Handler()
        // Must run before anything reads MINUTES_SELECTION, which the lateinit field would
        // otherwise reject.
        loadMinutes()

        // wallet_point is converted to Int only when total is present as well; otherwise
        // nMilesPoints stays 0.
        if (loggedUser?.userProfile?.data?.subscription?.wallet_point != null && loggedUser?.userProfile?.data?.subscription?.total != null) {
            nMilesPoints = loggedUser?.userProfile?.data?.subscription?.wallet_point!!.toInt()
        }

        val bundle = intent.extras
        if (bundle != null) {
            // A missing BOOKING_ID leaves "", so the Realm lookup finds nothing and the request
            // asks for an empty id.
            bookingID = bundle.getString("BOOKING_ID", "")
            isHistoryDetails = bundle.getBoolean("IS_HISTORY_DETAILS", false)
            val strWaitlist = bundle.getString("WAITLIST_DETAILS", "")
            // WAITLIST_DETAILS is optional JSON; an empty or missing value skips parsing and
            // leaves upcomingWaitlist null.
            if (!TextUtils.isEmpty(strWaitlist)) {
                upcomingWaitlist = gson.fromJson(strWaitlist, UpcomingBookings::class.java)
            }
        }

        // initializeUI runs before loading because both binding passes call callOnClick on the
        // payment checkboxes, which only has effect once their listeners are set.
        initializeUI()
        loadQuickBookingDetails()
    }

    private fun initializeUI() {
        findViewById<ImageButton>(R.id.btnBack).setOnClickListener { onBackPressed() }

        // The flags overload of Html.fromHtml needs API 24; older devices use the single-argument
        // form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            findViewById<TextView>(R.id.tvwAkeedCareContact).setText(
                Html.fromHtml(
                    getString(R.string.should_you_have_any_questions),
                    Html.FROM_HTML_MODE_LEGACY
                )
            )
        } else {
            findViewById<TextView>(R.id.tvwAkeedCareContact).setText(
                Html.fromHtml(
                    getString(
                        R.string.should_you_have_any_questions
                    )
                )
            )
        }

        // For any theme other than the default, the contact text is rebuilt as HTML with the
        // theme's colours in place of the string resource.
        if (FlyAkeedApp.instance!!
                .appColorTheme !== AppTheme.FLYAKEED
        ) {
            // The colour is turned into a hex string and parsed back, giving the same ARGB value
            // as the resource.
            val colorWhite: Int = Color.parseColor(
                "#" + Integer.toHexString(
                    ContextCompat.getColor(
                        this,
                        FlyAkeedApp.instance!!.secondaryColorRes
                    )
                ).uppercase(
                    Locale.getDefault()
                )
            )
            val colorWhiteBG: Int = Color.parseColor(
                "#" + Integer.toHexString(
                    ContextCompat.getColor(
                        this,
                        FlyAkeedApp.instance!!.eighthColor
                    )
                ).uppercase(
                    Locale.getDefault()
                )
            )

            // Masking with 0xFFFFFF drops the alpha byte, so a colour of 0xFF112233 becomes
            // "#112233", which the HTML font tag accepts.
            val colorNoAlpha: String = String.format("#%06X", 0xFFFFFF and colorWhiteBG)
            val customText: String =
                "<string><font color=" + colorNoAlpha + ">Should you have any questions with regards to your bookings and payment, you can contact</font> <b><u><font color=" + colorWhite + ">AkeedCare Customer Support.</font></u></b></string>"
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                findViewById<TextView>(R.id.tvwAkeedCareContact).setText(
                    Html.fromHtml(
                        customText,
                        Html.FROM_HTML_MODE_LEGACY
                    )
                )
            } else {
                findViewById<TextView>(R.id.tvwAkeedCareContact).setText(
                    Html.fromHtml(
                        customText
                    )
                )
            }
        }

        findViewById<TextView>(R.id.tvwAkeedCareContact).setOnClickListener(object :
            View.OnClickListener {
            override fun onClick(view: View) {
                val intent: Intent =
                    Intent(this@QuickBookingDetailsActivity, AkeedCareActivity::class.java)
                startActivity(intent)
            }
        })

        // Initial save handler; validateSaveChangesButton may later swap it for the add-card
        // handler and back.
        findViewById<Button>(R.id.btnSaveChangesBooking).setOnClickListener(saveChangesOnClickListener)

        findViewById<ImageView>(R.id.imgCvvInfo).setOnClickListener(object :
            View.OnClickListener {
            override fun onClick(view: View) {
                FlyAkeedApp.instance!!
                    .showToolTip(view, getString(R.string.cvv_info), this@QuickBookingDetailsActivity)
            }
        })

        // All four time rows open the same sheet: isReturn picks the return indices over the
        // departure ones, and isFrom picks which end of the range the sheet opens on.
        findViewById<RelativeLayout>(R.id.relDepartureTimeFrom).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                displayTimeRangeBottomView(
                    findViewById<TextView>(R.id.tvwDepartureTimeRangeFrom),
                    findViewById<TextView>(R.id.tvwDepartureTimeRangeTo),
                    false,
                    true
                )
            }
        })

        findViewById<RelativeLayout>(R.id.relDepartureTimeTo).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                displayTimeRangeBottomView(
                    findViewById<TextView>(R.id.tvwDepartureTimeRangeFrom),
                    findViewById<TextView>(R.id.tvwDepartureTimeRangeTo),
                    false,
                    false
                )
            }
        })

        findViewById<RelativeLayout>(R.id.relReturnTimeFrom).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                displayTimeRangeBottomView(
                    findViewById<TextView>(R.id.tvwReturnTimeRangeFrom),
                    findViewById<TextView>(R.id.tvwReturnTimeRangeTo),
                    true,
                    true
                )
            }
        })

        findViewById<RelativeLayout>(R.id.relReturnTimeTo).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                displayTimeRangeBottomView(
                    findViewById<TextView>(R.id.tvwReturnTimeRangeFrom),
                    findViewById<TextView>(R.id.tvwReturnTimeRangeTo),
                    true,
                    false
                )
            }
        })

        // The cabin, stop and duration sheets each return at once outside edit mode, so these rows
        // do nothing on a read-only booking.
        findViewById<RelativeLayout>(R.id.relCabinQuickBook).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                displayCabinsBottomDialog()
            }
        })

        findViewById<RelativeLayout>(R.id.relStops).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                displayMaxStopsBottomView()
            }
        })

        findViewById<RelativeLayout>(R.id.relMaxDuration).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                displayDurationTimeRangeBottomView()
            }
        })

        // CancelQuickBookingClickListener is given this activity; cancelBooking is public so it
        // can be called from outside the class.
        findViewById<Button>(R.id.btnCancelQuickBooking).setOnClickListener(
            CancelQuickBookingClickListener(this)
        )

        findViewById<ImageView>(R.id.imgInfo).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                displayTotalSummary()
            }
        })

        // Both the edit button and the card row open the card list with REQEUST_CREDIT_CARD, and
        // onActivityResult reads the chosen card from its result.
        findViewById<Button>(R.id.btnEditCreditCard).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                goToCreditCardList()
            }
        })

        findViewById<EditText>(R.id.txtCvc).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {}

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Typing clears any CVC error left by checkCvvIfValid and reveals the save button.
                findViewById<TextInputLayout>(R.id.tlCvc).isErrorEnabled = false
                findViewById<TextInputLayout>(R.id.tlCvc).error = null
                displaySaveChanges()
            }
        })

        findViewById<RelativeLayout>(R.id.relCardInfo).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                goToCreditCardList()
            }
        })

        // Tapping the whole row forwards to the checkbox so the same guard and toggle logic run
        // whichever part is touched.
        findViewById<RelativeLayout>(R.id.relCreditCardPayment).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                findViewById<ImageButton>(R.id.cbCreditCard).callOnClick()
            }
        })

        findViewById<RelativeLayout>(R.id.relEsalPaymentModify).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                findViewById<ImageButton>(R.id.cbEsalModify).callOnClick()
            }
        })

        findViewById<ImageButton>(R.id.cbCreditCard).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {

                // Keep the only remaining payment method from being unchecked
                if (dWalletPoints == 0.0) {
                    if (isCheckedCreditCardPayment && !isEsalPayment && !isWalletAmountEnoughForTicketPrice) {
                        return
                    }
                } else {
                    if (findViewById<Switch>(R.id.switchUseWalletFirst).isChecked == false && isCheckedCreditCardPayment && !isEsalPayment) {
                        return
                    }
                }

                // The flag flips only after the guard, so a blocked click leaves both the icon and
                // the state as they were.
                isCheckedCreditCardPayment = !isCheckedCreditCardPayment
                if (isCheckedCreditCardPayment) {
                    findViewById<ImageButton>(R.id.cbCreditCard).setImageDrawable(
                        ContextCompat.getDrawable(
                            this@QuickBookingDetailsActivity,
                            R.drawable.ic_checkbox_circle_filled
                        )
                    )
                    if (FlyAkeedApp.instance!!.appColorTheme != AppTheme.FLYAKEED) {
                        findViewById<ImageButton>(R.id.cbCreditCard).setImageTint(
                            FlyAkeedApp.instance!!.secondaryColorRes
                        )
                    }
                    findViewById<RelativeLayout>(R.id.relCreditCardPaymentType).setVisibility(View.VISIBLE)

                    // When the card turns on while Esal is on, Esal's handler is clicked to turn
                    // it off. The card flag is already true at that point, so the Esal guard lets
                    // the click through and its off branch does not click the card again.
                    if (isEsalPayment) {
                        findViewById<ImageButton>(R.id.cbEsalModify).callOnClick()
                    }

                } else {
                    findViewById<RelativeLayout>(R.id.relCreditCardPaymentType).setVisibility(View.GONE)

                    findViewById<ImageButton>(R.id.cbCreditCard).setImageTintList(null)
                    findViewById<ImageButton>(R.id.cbCreditCard).setImageDrawable(
                        ContextCompat.getDrawable(
                            this@QuickBookingDetailsActivity,
                            R.mipmap.ic_unchecked
                        )
                    )

                }

                displaySaveChanges()

                // Ticking or unticking a method while the wallet covers the total turns the wallet
                // switch off, which through its listener recomputes wallet coverage and may
                // reselect a card.
                if (isWalletAmountEnoughForTicketPrice) {
                    if (findViewById<Switch>(R.id.switchUseWalletFirst).isChecked) {
                        findViewById<Switch>(R.id.switchUseWalletFirst).isChecked = false
                    }
                }
                // Runs last so the save button reflects the final state of every flag set above.
                validateSaveChangesButton()
            }
        })

        findViewById<ImageButton>(R.id.cbEsalModify).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {

                // Keep the only remaining payment method from being unchecked
                if (dWalletPoints == 0.0) {
                    if (isEsalPayment && !isCheckedCreditCardPayment && !isWalletAmountEnoughForTicketPrice) {
                        return
                    }
                } else {
                    if (findViewById<Switch>(R.id.switchUseWalletFirst).isChecked == false && isCheckedCreditCardPayment == false && isEsalPayment) {
                        return
                    }
                }

                isEsalPayment = !isEsalPayment
                if (isEsalPayment) {
                    findViewById<ImageButton>(R.id.cbEsalModify).setImageDrawable(
                        ContextCompat.getDrawable(
                            this@QuickBookingDetailsActivity,
                            R.drawable.ic_checkbox_circle_filled
                        )
                    )
                    if (FlyAkeedApp.instance!!.appColorTheme != AppTheme.FLYAKEED) {
                        findViewById<ImageButton>(R.id.cbEsalModify).setImageTint(
                            FlyAkeedApp.instance!!.secondaryColorRes
                        )
                    }

                    // Turning Esal on clicks the card off; the card guard passes because Esal is
                    // already true, and the card's off branch does not click back.
                    if (isCheckedCreditCardPayment) {
                        findViewById<ImageButton>(R.id.cbCreditCard).callOnClick()
                    }
                } else {
                    findViewById<ImageButton>(R.id.cbEsalModify).setImageTintList(null)
                    findViewById<ImageButton>(R.id.cbEsalModify).setImageDrawable(
                        ContextCompat.getDrawable(
                            this@QuickBookingDetailsActivity,
                            R.mipmap.ic_unchecked
                        )
                    )
                }

                displaySaveChanges()

                if (isWalletAmountEnoughForTicketPrice) {
                    if (findViewById<Switch>(R.id.switchUseWalletFirst).isChecked) {
                        findViewById<Switch>(R.id.switchUseWalletFirst).isChecked = false
                    }
                }
                validateSaveChangesButton()
            }
        })

        findViewById<Switch>(R.id.switchUseWalletFirst).setOnCheckedChangeListener(object :
            CompoundButton.OnCheckedChangeListener {
            override fun onCheckedChanged(button: CompoundButton, b: Boolean) {
                // The listener ignores every change, user or programmatic, until
                // showBookingDetails has decided that the wallet option is offered.
                if (hasUseWalletFirst) {
                    isUseWalletFirst = b

                    // Re-check whether the wallet covers the max price
                    checkIfWalletIsEnoughForMaxPrice(b)

                    displaySaveChanges()
                }
            }
        })

        // Tapping the header flips the switch, which then runs the listener above.
        findViewById<RelativeLayout>(R.id.relPaymentHeaderModify).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                findViewById<Switch>(R.id.switchUseWalletFirst).isChecked =
                    !findViewById<Switch>(R.id.switchUseWalletFirst).isChecked
            }
        })

        // Defaults to the first corporate account and, when it has any, that account's first
        // business purpose type.
        if (loggedUser?.userProfile?.data?.corp_accounts != null && loggedUser?.userProfile?.data?.corp_accounts!!.size > 0) {
            corporateSelected = loggedUser?.userProfile?.data?.corp_accounts!!.get(0)
            if (loggedUser?.userProfile?.data?.corp_accounts!!.get(0).business_purpose_type != null && loggedUser?.userProfile?.data?.corp_accounts!!.get(0).business_purpose_type!!.size > 0) {
                purposeSelected = loggedUser?.userProfile?.data?.corp_accounts!!.get(0).business_purpose_type!!.get(
                    0
                )
            }
        }
    }

    

    /**
     * True only when the switch is on, a budget is set and the whole total fits in the wallet. For
     * example 600 per ticket, 3 passengers and a 30 fee give 1830, covered by a 2000 wallet; with
     * the any-price budget (0) it is always false.
     */
    fun checkIfWalletIsEnoughForMaxPrice(isUseWallet : Boolean){
        isWalletAmountEnoughForTicketPrice = isUseWallet && (dTotalMaxBudget <= dWalletPoints && dMaxPricePerTicket != 0.0)
        displayOrHidePaymentMethods(isWalletAmountEnoughForTicketPrice)
        validateSaveChangesButton()
    }

    /**
     * When the wallet covers everything, both the card and Esal are cleared so the wallet pays
     * alone. Otherwise, if nothing is chosen, the wallet is not used first and a card exists, the
     * card is ticked so there is still a way to pay. Flags are set directly, so the checkbox
     * guards and the switch reset do not run here.
     */
    private fun displayOrHidePaymentMethods(isWalletEnough : Boolean){
        if(isWalletEnough){
            isCheckedCreditCardPayment =false
            relCreditCardPaymentType.visibility = View.GONE
            cbCreditCard.imageTintList = null
            cbCreditCard.setImageDrawable(ContextCompat.getDrawable(this,R.mipmap.ic_unchecked))

            isEsalPayment =false
            cbEsalModify.imageTintList = null
            cbEsalModify.setImageDrawable(ContextCompat.getDrawable(this,R.mipmap.ic_unchecked))
        } else{
            if(!isEsalPayment && !isCheckedCreditCardPayment && !isUseWalletFirst && creditCardSelected != null) {
                isCheckedCreditCardPayment = true
                relCreditCardPaymentType.visibility = View.VISIBLE
                cbCreditCard.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_checkbox_circle_filled))
                if (FlyAkeedApp.getInstance()!!.appColorTheme != AppTheme.FLYAKEED) {
                    cbCreditCard.setImageTint(
                        FlyAkeedApp.getInstance()!!.secondaryColorRes)
                }
            }
        }
    }

    /**
     * Cancels the booking on the server and closes the screen on success; on an error response or
     * a network failure it shows the server's or a generic message and stays open.
     */
    fun cancelBooking(){
        val strProgressTitle = getString(R.string.please_wait)
        showLoadingView(strProgressTitle)
        // An empty string stands in for the token when no user is logged in.
        val call = FlyAkeedApp.getInstance()?.api?.cancelBooking2(loggedUser?.token?:"", bookingID)
        call?.enqueue(object : Callback<ResponseBody>{
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                if(response.isSuccessful){
                    // The save button is collapsed first so that finish() does not stop to ask
                    // about discarding changes.
                    hideSaveChanges()
                    finish()
                }else {
                    val strError: String?
                    try {
                        // errorBody().string() can throw IOException, which is reported as an
                        // unstable connection instead.
                        strError = SystemLib.generateErrorMessage(response.errorBody()?.string(), getString(R.string.cant_cancel_this_flight), getString(R.string.unable_to_process_request), TAG)
                        SystemLib.showSnackBarError(activity_quick_booking_details, strError,0)
                    } catch (e: IOException) {
                        e.printStackTrace()
                        SystemLib.showSnackBarError(activity_quick_booking_details, getString(R.string.unstable_conn),0)
                    }
                }
                hideLoadingView()
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                hideLoadingView()
                val strError = SystemLib.generateFailureErrorMessage(t, getString(R.string.unstable_conn), getString(R.string.unable_to_process_request), TAG)
                SystemLib.showSnackBarError(activity_quick_booking_details, strError,0)
            }

        })
    }

    /**
     * Edit branch: swaps the read-only payment card for the editable panels, shows the price,
     * voucher and airline toggle, enables the budget, and reloads airlines. The other branch is a
     * save request that needs confirmation first.
     */
    private fun setEditModeOrSubmit() {
        if (isEditMode) {
            btnSaveChangesBooking.text= getString(R.string.save_changes)
            cardPaymentMethod.visibility= View.GONE
            relMaxPriceDetails.visibility= View.VISIBLE
            cardVoucher.visibility= View.VISIBLE
            cardPaymentMethodModify.visibility= View.VISIBLE
            tvwAirlinesToggleSelect.visibility= View.VISIBLE
            txtMaxBudget.isEnabled= true

            // Preselect the booking's preferred airlines unless any airline is allowed
            hmAirlinesToEdit.clear()
            // Case-insensitive "any" means no airline restriction, so nothing is preselected;
            // otherwise "AB,CD," splits into AB and CD, with the trailing empty piece dropped.
            if (!TextUtils.equals(strPreferredAirlines!!.toLowerCase(Locale.ENGLISH), "any")) {
                val arrAirlines = strPreferredAirlines!!.split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                if (arrAirlines.isNotEmpty()) {
                    for (strAirline in arrAirlines) {
                        hmAirlinesToEdit[strAirline] = strAirline
                    }
                }
            }
            // loadAirlinesList reads waitlistBookingDetails with ?. and passes the route to
            // getAirlines, so it belongs after the details have been stored.
            loadAirlinesList()
        } else {
            // isEditMode was flipped to false by the save click; it is set back so a cancelled
            // dialog leaves the screen still in edit mode.
            isEditMode =true
            SystemLib.displayQuestionMessage(this@QuickBookingDetailsActivity, getString(R.string.save_changes), getString(R.string.apply_changes_booking), getString(R.string.save), getString(R.string.cancel), View.OnClickListener {
                // Only the Save button of the dialog continues to startEditBooking; Cancel does
                // nothing.
                startEditBooking()
            }, View.OnClickListener { })
        }
    }

    /**
     * Read-only layout: the mirror of the edit branch above, with the button labelled as edit
     * booking and the budget disabled.
     */
    private fun setUpEditBooking(){
        btnSaveChangesBooking.visibility= View.VISIBLE
        btnSaveChangesBooking.text= getString(R.string.edit_booking)
        cardPaymentMethod.visibility= View.VISIBLE
        relMaxPriceDetails.visibility= View.GONE
        cardVoucher.visibility= View.GONE
        cardPaymentMethodModify.visibility= View.GONE
        tvwAirlinesToggleSelect.visibility= View.GONE
        txtMaxBudget.isEnabled= false
    }

    private fun initializeEditMode(){
        // A budget of 0 shows the any-price label, which getMaxBudgetAmount later reads back as 0.
        if(dMaxPricePerTicket>0)
            txtMaxBudget.setText(dMaxPricePerTicket.toInt().toString())
        else txtMaxBudget.setText(getString(R.string.any_price))
        setTotalMaxTripPrice()
        // Watchers are removed before being added so that each reload, which calls this again,
        // leaves exactly one of each attached. On the first call the budget watcher is attached
        // only after the text above has been set.
        txtVoucherCode.removeTextChangedListener(onVoucherTextChangedListener)
        txtVoucherCode.addTextChangedListener(onVoucherTextChangedListener)
        txtMaxBudget.removeTextChangedListener(maxBudgetTextChangedListener)
        txtMaxBudget.addTextChangedListener(maxBudgetTextChangedListener)
        // On any focus change the field is emptied when it holds 0 or text that is not a whole
        // number, such as the any-price label, so the user can type a number straight away.
        txtMaxBudget.onFocusChangeListener = object: View.OnFocusChangeListener{
            override fun onFocusChange(view: View?, bHasFocus: Boolean) {
                if(getMaxBudgetAmount() == 0){
                    txtMaxBudget.setText(null)
                }
            }
        }

        // For a single-method booking the switch is turned on only when that method is the wallet;
        // a split booking always turns it on. hasUseWalletFirst is already set at this point, so
        // the switch listener runs.
        if(!this.waitlistBookingDetails?.data?.bookingDetail?.isSplitPayment()!!){
            if(waitlistBookingDetails?.data?.bookingDetail?.isWalletPaymentMethod()!!){
                switchUseWalletFirst.isChecked = true
            }
        }
        else {
            switchUseWalletFirst.isChecked = true
        }

        if(waitlistBookingDetails?.data?.bookingDetail?.max_duration !=null) {
            // The duration is read from the first entry when the list holds at least one.
            // Otherwise it falls back to 23h 59m.
            if (waitlistBookingDetails?.data?.bookingDetail?.max_duration!!.size > 0) {
                // The first entry is in milliseconds, for example 37,800,000 gives 10 hours and
                // 37,800,000 / 60,000 - 600 = 30 minutes.
                val timeMiliSecond = waitlistBookingDetails?.data?.bookingDetail?.max_duration!![0].toLong()

                val hours = TimeUnit.MILLISECONDS.toHours(timeMiliSecond)
                val remainingMinutes = TimeUnit.MILLISECONDS.toMinutes(timeMiliSecond) -
                        TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(timeMiliSecond))

                var strMaxDuration = "${hours}h ${remainingMinutes}m"
                if (!FlyAkeedApp.getInstance()!!.isEnglish())
                    // The non-English format keeps the numbers and replaces the h and m suffixes
                    // with other letters.
                    strMaxDuration = "${hours}س ${remainingMinutes}د"
                nHourDurationSelected=hours.toInt()
                nMinDurationSelected=remainingMinutes.toInt()
                tvwMaxTripDuration.text= strMaxDuration
            } else{
                // With an empty list the pickers default to 23 h 59 m, but the duration label
                // keeps whatever the binding pass wrote.
                nHourDurationSelected=23
                nMinDurationSelected=59
            }
        }
    }

    override fun onResume() {
        super.onResume()

        val mFirebaseAnalytics = FirebaseAnalytics.getInstance(this)
        // Logged under the view_waitlist screen name on every resume.
        mFirebaseAnalytics.setCurrentScreen(this, FirebaseScreenNames.view_waitlist.name, null)
    }
    override fun finish() {
        // While unsaved edits are shown, closing is replaced by a discard prompt. Choosing discard
        // collapses the save button, which clears the flag, so the repeated finish() takes the
        // else branch and closes.
        if(isReadyForSaveChanges){
            SystemLib.displayQuestionMessage(this, getString(R.string.discard_changes), getString(R.string.discard_changes_message), getString(R.string.discard), getString(R.string.cancel), View.OnClickListener {
                hideSaveChanges()
                finish()
            }, View.OnClickListener { })
        } else {
            super.finish()
            // The exit animation is the reverse of the one chosen in onCreate for the same
            // language.
            if (FlyAkeedApp.getInstance()!!.isEnglish()) {
                overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right)
            } else {
                overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left)
            }
        }
    }

    /**
     * Returns 0 for an empty field, the any-price label or anything that is not a whole number.
     */
    private fun getMaxBudgetAmount(): Int {
        var nMaxBudgetAmount = 0
        try {
            nMaxBudgetAmount = txtMaxBudget.text.toString().toInt()
        } catch (e: Exception) { }
        return nMaxBudgetAmount
    }

    private fun loadQuickBookingDetails() {
        val strMessage: String
        var canGetInternet = false
        strMessage = getString(R.string.loading_details)
        // The loading view stays up until a binding path or an error path hides it.
        showLoadingView(strMessage)

        val connectivityManager =
            getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork: NetworkInfo? = connectivityManager.activeNetworkInfo
        if (activeNetwork != null) {
            if (activeNetwork.isFailover) {

                getString(R.string.internet_fail_over)
            }
            // The connection counts as usable when the network is available or connecting.
            canGetInternet = activeNetwork.isAvailable || activeNetwork.isConnectedOrConnecting
        } else getString(R.string.no_internet_connection)

        // Show the cached booking first, then refresh it from the server.
        showBookingDetailsOffline()

        // Without a connection the loading view is hidden, but the request below is still queued
        // and its onFailure reports the error.
        if (!canGetInternet) {
            hideLoadingView()

             }

        // This call uses newApi and sends the hotels_api_version string as its version parameter.
        val api =  FlyAkeedApp.getInstance()!!.newApi
        val call = api.getQuickBookingDetails(loggedUser?.token, bookingID, getString(R.string.hotels_api_version))

        call.enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                val responseBody = response.body()
                if (response.isSuccessful && responseBody != null) {
                    try {
                        val json = responseBody.string()
                        // The fresh JSON is written to Realm before binding, so the next offline
                        // pass starts from it.
                        jsonQuickBooking = JSONObject(json)
                        Log.e(TAG, "onResponse: $jsonQuickBooking")

                        jsonQuickBooking?.let {
                            realmLib?.saveWaitlistBooking(it)
                            // showBookingDetails is responsible for hiding the loading view:
                            // directly for read-only bookings, or through the fee callback for
                            // editable ones.
                            showBookingDetails(it)
                        }
                    }
                    catch (e: JSONException) {
                        // A malformed body or a failed read only logs and hides the loading view;
                        // the cached details stay on screen.
                        e.printStackTrace()
                        Log.e(TAG, "onResponse: ", e)
                        hideLoadingView()
                    }
                    catch (e: IOException) {
                        e.printStackTrace()
                        Log.e(TAG, "onResponse: ", e)
                        hideLoadingView()
                    }
                }
                else {
                    // A non-2xx reply shows the server's message or the no-itinerary text, and an
                    // unreadable error body falls back to the unstable-connection text.
                    val strError = try {
                        SystemLib.generateErrorMessage(response.errorBody()?.string(), getString(R.string.no_itinerary_found), getString(R.string.unable_to_process_request), TAG)
                    }
                    catch (ex1: IOException) {
                        ex1.printStackTrace(); getString(R.string.unstable_conn)
                    }
                    SystemLib.showSnackBarError(findViewById<LinearLayout>(R.id.activity_quick_booking_details), strError, 0)
                    hideLoadingView()
                }
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                hideLoadingView()
                SystemLib.showSnackBarError(findViewById<LinearLayout>(R.id.activity_quick_booking_details), SystemLib.generateFailureErrorMessage(t, getString(R.string.unstable_conn), getString(R.string.unable_to_process_request), TAG), 0)
            }
        })
    }

    // Fills the screen from the stored offline booking: route, payment, dates,
    // time preferences, stops, budget, cabins and preferred airlines.
    private fun showBookingDetailsOffline() {
        // With no cached booking for this id nothing is bound, and the screen waits for the server
        // pass.
        val bookingDetails: Booking? = realmLib?.getBookingDetailsById(bookingID)

        if (bookingDetails != null) {

            strCurrency = bookingDetails.getCurrency(this)
            // The currency code is upper-cased in the default locale before it is sent as a
            // request parameter.
            strCurrencyParams = bookingDetails.`realmGet$currency`().uppercase(Locale.getDefault())

            isRoundTrip = bookingDetails.isRoundTrip

            val isRoundTripDrawableRes = ContextCompat.getDrawable(
                this,
                if (bookingDetails.isRoundTrip) R.drawable.ic_roundtrip_gray else R.mipmap.ic_oneway
            )

            if (!bookingDetails.isRoundTrip) {

                // A one-way booking hides the return-time preference row.
                findViewById<RelativeLayout>(R.id.relReturnPref).visibility = View.GONE
            }

            strRouteFrom = bookingDetails.`realmGet$from`()
            strRouteTo = bookingDetails.`realmGet$to`()

            findViewById<TextView>(R.id.tvwCityFrom).text = bookingDetails.`realmGet$from`()
            findViewById<TextView>(R.id.tvwCityTo).text = bookingDetails.`realmGet$to`()

            // Airport codes are looked up first in the app's route list and then in
            // SystemLib.hmCountries; if neither knows the code, the full city name is left
            // unchanged.
            val fromCity: CountryRoute? =
                FlyAkeedApp.getInstance()?.allRoutesList?.find { TextUtils.equals(bookingDetails.`realmGet$from`(), it.code) }
            val toCity: CountryRoute? =
                FlyAkeedApp.getInstance()?.allRoutesList?.find { TextUtils.equals(bookingDetails.`realmGet$to`(), it.code) }

            if (fromCity != null) {
                strFromCity = fromCity.getAddress()
                findViewById<TextView>(R.id.tvwCityFullFrom).text = fromCity.getAddress()
            } else {

                val cityObject: CountryRoute? =
                    SystemLib.hmCountries[bookingDetails.`realmGet$from`()]

                if (cityObject != null) {
                    findViewById<TextView>(R.id.tvwCityFullFrom).text = cityObject.getAddress()
                    strFromCity = cityObject.getAddress()
                }
            }

            // Called between the from and to lookups; besides filling the passenger tables it also
            // starts a profile request.
            loadPassengersOffline(bookingDetails)

            if (toCity != null) {
                strToCity = toCity.getAddress()
                findViewById<TextView>(R.id.tvwCityFullTo).text = toCity.getAddress()
            } else {

                val cityObject: CountryRoute? =
                    SystemLib.hmCountries[bookingDetails.`realmGet$to`()]

                if (cityObject != null) {
                    findViewById<TextView>(R.id.tvwCityFullTo).text = cityObject.getAddress()
                    strToCity = cityObject.getAddress()
                }
            }

            val startDateStr = bookingDetails.depDate

            findViewById<ImageView>(R.id.imgPlaneDepart).setImageDrawable(isRoundTripDrawableRes)

            // The stored deduction details decide only the read-only card panel and the
            // split-payment row; a booking without them hides the card panel.
            if (bookingDetails.`realmGet$payment_deduction_details`() != null) {
                val paymentDeductionDetails: QuickBookingDetails.PaymentDeductionDetails? =
                    gson.fromJson(
                        bookingDetails.`realmGet$payment_deduction_details`(),
                        QuickBookingDetails.PaymentDeductionDetails::class.java
                    )

                // For a card booking the panel shows the card brand icon and the last four digits
                // stored with the booking.
                if (bookingDetails.isCardPayment) {

                    findViewById<ImageView>(R.id.imgCardIcon).setImageDrawable(
                        SystemLib.getCreditCardIcon(
                            this, bookingDetails.`realmGet$cc_brand`()
                        )
                    )

                    findViewById<TextView>(R.id.tvwCardNumber).text = bookingDetails.getCardFourEndingNumber(
                        this
                    )

                    findViewById<CardView>(R.id.cardPaymentMethod).visibility = View.VISIBLE
                } else {
                    findViewById<CardView>(R.id.cardPaymentMethod).visibility = View.GONE
                }

                if (paymentDeductionDetails != null) {
                    if (paymentDeductionDetails.isSplitPayment) {

                        findViewById<RelativeLayout>(R.id.relWalletFirstWithCc).visibility = View.VISIBLE
                    }
                }
            } else {
                findViewById<CardView>(R.id.cardPaymentMethod).visibility = View.GONE
            }

            // A wallet booking shows the wallet row in place of the card and corporate rows, and
            // makes the payment card visible even if the block above hid it.
            if (bookingDetails.isWallet) {

                findViewById<RelativeLayout>(R.id.relCreditCardPaymentMethod).visibility = View.GONE
                findViewById<RelativeLayout>(R.id.relWalletPaymentMethod).visibility = View.VISIBLE
                findViewById<CardView>(R.id.cardPaymentMethod).visibility = View.VISIBLE

                findViewById<RelativeLayout>(R.id.relCorporatePaymentMethod).visibility = View.GONE
            }

            dateFlights = ""

            if (bookingDetails.isRoundTrip) {
                val endDateStr: String = bookingDetails.arrDate

                dateFlights = "$startDateStr - $endDateStr"

            } else {

                dateFlights = startDateStr
            }

            findViewById<TextView>(R.id.tvwDateDuration).text = dateFlights

            // Either flag shows the warning card with the stored error text; when both are true
            // the second block writes the same text again.
            if (bookingDetails.isError) {
                findViewById<CardView>(R.id.cardWarning).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tvwWarningSubLabel).text = bookingDetails.`realmGet$error_msg`()
            }

            if (bookingDetails.hasError()) {
                findViewById<CardView>(R.id.cardWarning).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tvwWarningSubLabel).text = bookingDetails.`realmGet$error_msg`()
            }

            // The preferences are stored as a JSON string; Gson returns null for a null or empty
            // string, which skips the whole block.
            val bookingPreference: QuickBookingDetails.BookingPreference? =
                gson.fromJson(bookingDetails.`realmGet$booking_preferences`(), QuickBookingDetails.BookingPreference::class.java)

            if (bookingPreference != null) {
                if (bookingPreference.outbound != null) {

                    val firstOutbound: QuickBookingDetails.OutBound = bookingPreference.outbound[0]
                    val lastOutbound: QuickBookingDetails.OutBound =
                        bookingPreference.outbound[bookingPreference.outbound.size - 1]

                    // Both ends of the time range come from the first segment
                    var strH1 = firstOutbound.time_from
                    val strH2 = firstOutbound.time_to

                    // Empty ends fall back to the whole day, 00:00 and 23:59.
                    if (strH1.isEmpty()) {
                        strH1 = "00:00"
                    } else {
                        strH1 = firstOutbound.time_from
                    }

                    var strH2New: String
                    if (strH2.isEmpty()) {
                        strH2New = "23:59"
                    } else {
                        strH2New = firstOutbound.time_to
                    }

                    // Only hour and minute are kept, so "08:30:00" becomes "08:30".
                    var strH1New =
                        strH1.split(":".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[0] + ":" +
                            strH1.split(":".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[1]

                    strH2New =
                        strH2New.split(":".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[0] + ":" +
                            strH2New.split(":".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[1]

                    // Both labels read "any time" only when the range is exactly 00:00 to 23:59;
                    // any other range shows its two times.
                    findViewById<TextView>(R.id.tvwDepartureTimeRangeFrom).text =
                        (if (TextUtils.equals(strH1New, "00:00") && TextUtils.equals(strH2New, "23:59")) getString(
                            R.string.any_time
                        ) else strH1New)
                    findViewById<TextView>(R.id.tvwDepartureTimeRangeTo).text =
                        (if (TextUtils.equals(strH1New, "00:00") && TextUtils.equals(strH2New, "23:59")) getString(R.string.any_time) else strH2New)

                    // Each part becomes an index because the hour and minute arrays hold their own
                    // index at each position, so "08" gives index 8.
                    nHourIndexSelectedFromDeparture =
                        strH1New.split(":".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[0].toInt()
                    nMinuteIndexSelectedFromDeparture =
                        strH1New.split(":".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[1].toInt()

                    nHourIndexSelectedToDeparture =
                        strH2New.split(":".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[0].toInt()
                    nMinuteIndexSelectedToDeparture =
                        strH2New.split(":".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[1].toInt()
                }

                // The return range is read the same way from the first inbound entry.
                if (bookingPreference.inbound != null) {

                    val firstInbound: QuickBookingDetails.InBound = bookingPreference.inbound[0]
                    val lastInbound: QuickBookingDetails.InBound =
                        bookingPreference.inbound[bookingPreference.inbound.size - 1]

                    var strH1 = firstInbound.time_from
                    val strH2 = firstInbound.time_to

                    if (strH1.isEmpty()) {
                        strH1 = "00:00"
                    } else {
                        strH1 = firstInbound.time_from
                    }

                    var strH2New: String
                    if (strH2.isEmpty()) {
                        strH2New = "23:59"
                    } else {
                        strH2New = firstInbound.time_to
                    }

                    var strH1New =
                        strH1.split(":".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[0] + ":" +
                            strH1.split(":".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[1]

                    strH2New =
                        strH2New.split(":".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[0] + ":" +
                            strH2New.split(":".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[1]

                    findViewById<TextView>(R.id.tvwReturnTimeRangeFrom).text =
                        (if (TextUtils.equals(strH1New, "00:00") && TextUtils.equals(strH2New, "23:59")) getString(
                            R.string.any_time
                        ) else strH1New)
                    findViewById<TextView>(R.id.tvwReturnTimeRangeTo).text =
                        (if (TextUtils.equals(strH1New, "00:00") && TextUtils.equals(strH2New, "23:59")) getString(
                            R.string.any_time
                        ) else strH2New)

                    nHourIndexSelectedFromReturn =
                        strH1New.split(":".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[0].toInt()
                    nMinuteIndexSelectedFromReturn =
                        strH1New.split(":".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[1].toInt()

                    nHourIndexSelectedToReturn =
                        strH2New.split(":".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[0].toInt()
                    nMinuteIndexSelectedToReturn =
                        strH2New.split(":".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[1].toInt()
                }

            }

            val nMaxStops: String = bookingDetails.`realmGet$max_stop`()
            // The stored count is a numeric string such as "2".
            nSelectedMaxStops = nMaxStops.toInt()

            // setMaxStops then rewrites the same label from nSelectedMaxStops, so its strings are
            // the ones that stay on screen.
            val strMaxStops = if (TextUtils.equals(nMaxStops, "0")) {
                getString(R.string.no_stops)
            } else {
                if (nSelectedMaxStops > 1) {
                    nSelectedMaxStops.toString() + " " + getString(R.string._stops)
                } else {
                    nSelectedMaxStops.toString() + " " + getString(R.string._stop)
                }
            }

            findViewById<TextView>(R.id.tvwMaxStops).text = strMaxStops

            setMaxStops()

            // The duration is shown as stored; nHourDurationSelected and nMinDurationSelected are
            // only set later by initializeEditMode.
            findViewById<TextView>(R.id.tvwMaxTripDuration).text = bookingDetails.`realmGet$max_duration`()

            dMaxPricePerTicket = bookingDetails.maxPriceValue

            // A stored price of "0" means any price and shows that label instead of a number.
            if (bookingDetails.maxPrice != "0") {
                findViewById<EditText>(R.id.txtMaxBudget).setText(bookingDetails.maxPrice.toString())
            } else {
                findViewById<EditText>(R.id.txtMaxBudget).setText(getString(R.string.any_price))
            }

            hmCabinSelected.clear()

            val strCabin: String = bookingDetails.`realmGet$cabin`()
            val cabinArray = strCabin.split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()

            // All three flags are cleared first so a cabin dropped from the stored string does not
            // stay selected; for example "E,B" sets economy and business and leaves first off.
            isEconomy = false
            isBusinessClass = false
            isFirstClass = false

            if (cabinArray.isNotEmpty()) {
                for (cabin in cabinArray) {

                    // Codes are matched case-insensitively; any letter other than f, b or e is
                    // ignored.
                    when (cabin.lowercase(Locale.ENGLISH)) {
                        "f" -> {
                            isFirstClass = true
                            hmCabinSelected["F"] = getString(R.string.first_class)
                        }
                        "b" -> {
                            isBusinessClass = true
                            hmCabinSelected["B"] = getString(R.string.business_class)
                        }
                        "e" -> {
                            isEconomy = true
                            hmCabinSelected["E"] = getString(R.string.economy)
                        }
                    }

                }

                // The label is redrawn only when the string had at least one code; otherwise the
                // previous text stays.
                setCabinsSelected()
            }

            val preferredAirlines: RealmList<PreferredAirlines?>? =
                bookingDetails.`realmGet$preferredAirlines`()

            if (preferredAirlines != null) {
                if (preferredAirlines.size > 0) {
                    airlineArrayList.clear()

                    // Rebuilt from scratch with a trailing comma after each code, the same form
                    // the server pass produces.
                    strPreferredAirlines = ""

                    for (airline in preferredAirlines) {
                        val airlineObj = Airline()
                        airlineObj.airline_id = airline!!.`realmGet$airline_id`()
                        airlineObj.iata = airline.`realmGet$iata`()
                        airlineObj.name = airline.`realmGet$name`()
                        airlineObj.name_ar = airline.`realmGet$name_ar`()

                        strPreferredAirlines += airline.`realmGet$iata`() + ","

                        airlineArrayList.add(airlineObj)
                    }

                    // Only called when at least one airline is stored, so an empty list leaves the
                    // earlier rows in place.
                    displayPreferredAirlines()
                }
            }

        }

    }

    // Binds the quick booking details from the response to the screen: routes, times,
    // payment method panels, stops, budget, cabin classes, voucher and edit mode.
    private fun showBookingDetails(jsonQuickBooking: JSONObject) {
        // Binding all the fields from one typed object; the raw JSON is kept for
        // loadPreferredAirlines, which reads a keyed object Gson does not map here.
        val details: QuickBookingDetails = gson.fromJson(jsonQuickBooking.toString(), QuickBookingDetails::class.java)
        // purchase_card is a Boolean when the booking has no card and an object otherwise; the
        // object is serialized and parsed again to turn it into a CreditCards.
        val creditCards: CreditCards? =
            if (details.data.bookingDetail.purchase_card is Boolean) null
            else gson.fromJson(
                gson.toJson(details.data.bookingDetail.purchase_card),
                CreditCards::class.java
            )
        val bookingDetail = details.data.bookingDetail
        strCurrency = bookingDetail.getCurrency(this)
        strCurrencyParams = bookingDetail.currency.uppercase(Locale.getDefault())
        isRoundTrip = bookingDetail.isRoundtrip

        val passengersData: ArrayList<Passenger> = details.data.passengersData
        // Filling the passenger tables sets nPassengerCount, which the total price needs, and
        // starts a profile request.
        loadPassengers(passengersData)

        val planeDrawable =
            ContextCompat.getDrawable(
                this, if (bookingDetail.isRoundtrip) R.drawable.ic_roundtrip_gray else R.mipmap.ic_oneway
            )

        if (!bookingDetail.isRoundtrip) {
            val relReturnPref = findViewById<RelativeLayout>(R.id.relReturnPref)
            relReturnPref.visibility = View.GONE
        }
        // Cancel is offered only for a booking that is not processing, paid, cancelled or on hold,
        // and never from history.
        if (!bookingDetail.isProcessing &&
            !bookingDetail.isPaid &&
            !bookingDetail.isCancelled &&
            !bookingDetail.isHold &&
            !isHistoryDetails
        ) {
            val btnCancelQuickBooking = findViewById<Button>(R.id.btnCancelQuickBooking)
            btnCancelQuickBooking.visibility = View.VISIBLE
        }
        strRouteFrom = bookingDetail.from
        strRouteTo = bookingDetail.to

        val tvwCityFrom = findViewById<TextView>(R.id.tvwCityFrom)
        tvwCityFrom.text = bookingDetail.from
        val tvwCityTo = findViewById<TextView>(R.id.tvwCityTo)
        tvwCityTo.text = bookingDetail.to

        val countryRouteFrom = FlyAkeedApp.getInstance()?.allRoutesList
            ?.firstOrNull { TextUtils.equals(bookingDetail.from, it.code) }
        val countryRouteTo = FlyAkeedApp.getInstance()?.allRoutesList
            ?.firstOrNull { TextUtils.equals(bookingDetail.to, it.code) }

        if (countryRouteFrom != null) {
            strFromCity = countryRouteFrom.getAddress()
            val tvwCityFullFrom = findViewById<TextView>(R.id.tvwCityFullFrom)
            tvwCityFullFrom.text = countryRouteFrom.getAddress()
        } else {
            if (SystemLib.hmCountries[bookingDetail.from] != null) {
                val countries = SystemLib.hmCountries[bookingDetail.from]!!
                val tvwCityFullFrom = findViewById<TextView>(R.id.tvwCityFullFrom)
                tvwCityFullFrom.text = countries.getAddress()
                strFromCity = countries.getAddress()
            }
        }
        if (countryRouteTo != null) {
            strToCity = countryRouteTo.getAddress()
            val tvwCityFullTo = findViewById<TextView>(R.id.tvwCityFullTo)
            tvwCityFullTo.text = countryRouteTo.getAddress()
        } else {
            if (SystemLib.hmCountries[bookingDetail.to] != null) {
                val countries = SystemLib.hmCountries[bookingDetail.to]!!
                val tvwCityFullTo = findViewById<TextView>(R.id.tvwCityFullTo)
                tvwCityFullTo.text = countries.getAddress()
                strToCity = countries.getAddress()
            }
        }

        val depDate = bookingDetail.depDate

        val imgPlaneDepart = findViewById<ImageView>(R.id.imgPlaneDepart)
        imgPlaneDepart.setImageDrawable(planeDrawable)
        // A card booking adopts the card from the server and shows it in both the read-only and
        // editable panels; the checkbox is then clicked only when it is not already ticked, so the
        // guard and tinting logic run.
        if (bookingDetail.isCreditCardPayment) {
            if (creditCards != null) {
                creditCardSelected = creditCards
                displayCardDetailsForPayment()
                displayCreditCardDetails()
            }
            if (!isCheckedCreditCardPayment) {
                val cbCreditCard = findViewById<ImageButton>(R.id.cbCreditCard)
                cbCreditCard.callOnClick()
            }
        }
        // If the server marks both card and Esal, the Esal click turns the card off again, so Esal
        // ends up as the ticked method.
        if (bookingDetail.isEsalPaymentMethod) {
            if (!isEsalPayment) {
                val cbEsalModify = findViewById<ImageButton>(R.id.cbEsalModify)
                cbEsalModify.callOnClick()
            }
        }

        dateFlights = ""

        if (bookingDetail.isRoundtrip) {
            val arrDate = bookingDetail.arrDate
            dateFlights = "$depDate - $arrDate"
        } else {
            dateFlights = depDate
        }

        val tvwDateDuration = findViewById<TextView>(R.id.tvwDateDuration)
        tvwDateDuration.text = dateFlights

        val walletAmount = details.data.payment_deduction_details?.wallet?.amount
        val walletAmountFormatted = details.data.payment_deduction_details?.wallet?.amountFormatted

        // The wallet share is shown only when it parses to a number above zero.
        if ((walletAmount?.toDoubleOrNull() ?: 0.0) > 0.0) {
            val tvwUseWalletFirstWithCcAmount =
                findViewById<TextView>(R.id.tvwUseWalletFirstWithCcAmount)
            tvwUseWalletFirstWithCcAmount.text = "  (${walletAmountFormatted} ${strCurrency})"
        }

        // A split payment shows the wallet-first row next to the card and, when the card share is
        // above zero, its amount.
        if (bookingDetail.isSplitPayment) {
            val relWalletFirstWithCc = findViewById<RelativeLayout>(R.id.relWalletFirstWithCc)
            relWalletFirstWithCc.visibility = View.VISIBLE

            val ccAmount = details.data.payment_deduction_details?.cc?.amount
            val ccAmountFormatted = details.data.payment_deduction_details?.cc?.amountFormatted
            if ((ccAmount?.toDoubleOrNull() ?: 0.0) > 0.0) {
                val tvwCcSplitAmount = findViewById<TextView>(R.id.tvwCcSplitAmount)
                tvwCcSplitAmount.text = "  (${ccAmountFormatted} ${strCurrency})"
            }
        }
        // The wallet, Esal and business blocks each show their own row and hide the others; if
        // several flags are true, the last matching block decides what stays visible.
        if (bookingDetail.isWalletPaymentMethod) {
            val relWalletPaymentMethod = findViewById<RelativeLayout>(R.id.relWalletPaymentMethod)
            relWalletPaymentMethod.visibility = View.VISIBLE
            val relCreditCardPaymentMethod =
                findViewById<RelativeLayout>(R.id.relCreditCardPaymentMethod)
            relCreditCardPaymentMethod.visibility = View.GONE
            val relCorporatePaymentMethod =
                findViewById<RelativeLayout>(R.id.relCorporatePaymentMethod)
            relCorporatePaymentMethod.visibility = View.GONE
            val relEsalPaymentMethod =
                findViewById<RelativeLayout>(R.id.relEsalPaymentMethod)
            relEsalPaymentMethod.visibility = View.GONE
        }
        if (bookingDetail.isEsalPaymentMethod) {
            val relWalletPaymentMethod = findViewById<RelativeLayout>(R.id.relWalletPaymentMethod)
            relWalletPaymentMethod.visibility = View.GONE
            val relCreditCardPaymentMethod =
                findViewById<RelativeLayout>(R.id.relCreditCardPaymentMethod)
            relCreditCardPaymentMethod.visibility = View.GONE
            val relEsalPaymentMethod =
                findViewById<RelativeLayout>(R.id.relEsalPaymentMethod)
            relEsalPaymentMethod.visibility = View.VISIBLE
            val relCorporatePaymentMethod =
                findViewById<RelativeLayout>(R.id.relCorporatePaymentMethod)
            relCorporatePaymentMethod.visibility = View.GONE

            // A split Esal payment shows the wallet-first row for Esal and the Esal share when it
            // is above zero.
            if (bookingDetail.isSplitPayment) {
                val relWalletFirstWithEsal =
                    findViewById<RelativeLayout>(R.id.relWalletFirstWithEsal)
                relWalletFirstWithEsal.visibility = View.VISIBLE

                val esalAmount = details.data.payment_deduction_details?.esal?.amount
                val esalAmountFormatted =
                    details.data.payment_deduction_details?.esal?.amountFormatted

                if ((esalAmount?.toDoubleOrNull() ?: 0.0) > 0.0) {
                    val tvwEsalSplitAmount = findViewById<TextView>(R.id.tvwEsalSplitAmount)
                    tvwEsalSplitAmount.text = "  (${esalAmountFormatted} ${strCurrency})"
                }
            }
        }
        if (bookingDetail.isBusinessPaymentMethod) {
            val relWalletPaymentMethod = findViewById<RelativeLayout>(R.id.relWalletPaymentMethod)
            relWalletPaymentMethod.visibility = View.GONE
            val relCreditCardPaymentMethod =
                findViewById<RelativeLayout>(R.id.relCreditCardPaymentMethod)
            relCreditCardPaymentMethod.visibility = View.GONE
            val relEsalPaymentMethod =
                findViewById<RelativeLayout>(R.id.relEsalPaymentMethod)
            relEsalPaymentMethod.visibility = View.GONE
            val relCorporatePaymentMethod =
                findViewById<RelativeLayout>(R.id.relCorporatePaymentMethod)
            relCorporatePaymentMethod.visibility = View.VISIBLE

            //set main  payment status for all.
            val corporateStatus = bookingDetail.getFrontEndStatus(this)
            val tvwCorporateStatus = findViewById<TextView>(R.id.tvwCorporateStatus)
            tvwCorporateStatus.text = corporateStatus
            val tvwCorpStatus = findViewById<TextView>(R.id.tvwCorporateStatus)
            tvwCorpStatus.setTextColor(bookingDetail.getFrontEndTextColorStatus(this))

            if (
                details.data.corporate_details != null &&
                !TextUtils.isEmpty(details.data.corporate_details.commercial_name)
            ) {
                val statusCorporate = details.data.corporate_details.getFrontendStatus(this)

                if (!bookingDetail.isCancelled) {
                    val tvwCorpStatus = findViewById<TextView>(R.id.tvwCorporateStatus)
                    tvwCorpStatus.setTextColor(details.data.corporate_details.getFrontEndTextColorStatus(this))
                    val tvwCorporateStatus = findViewById<TextView>(R.id.tvwCorporateStatus)
                    tvwCorporateStatus.text = statusCorporate
                }

                // Built with ?. on the amount, so an amount that is missing or not a number prints
                // as null after the currency.
                val amountText = "${bookingDetail.getCurrency(this)} ${
                    details.data.corporate_details?.amount?.toDoubleOrNull()?.toPriceFormat()
                }"
                val commercialName = details.data.corporate_details.commercial_name ?: ""
                val tvwCorporateNameCenter = findViewById<TextView>(R.id.tvwCorporateNameCenter)
                tvwCorporateNameCenter.text = "${getString(R.string.business_only)} (${commercialName})"

                val tvwCorporateName = findViewById<TextView>(R.id.tvwCorporateName)
                tvwCorporateName.text = "${getString(R.string.business_only)} (${commercialName})"

                val tvwCorporateAmount = findViewById<TextView>(R.id.tvwCorporateAmount)
                tvwCorporateAmount.text = amountText

                // The corporate total row appears only for an amount above zero.
                if ((details.data.corporate_details.amount?.toDoubleOrNull() ?: 0.0) > 0.0) {
                    val relTotalCorporate = findViewById<RelativeLayout>(R.id.relTotalCorporate)
                    relTotalCorporate.visibility = View.VISIBLE
                } else {
                    val relTotalCorporate = findViewById<RelativeLayout>(R.id.relTotalCorporate)
                    relTotalCorporate.visibility = View.GONE
                }

                // A corporate booking that is still waiting or pending can be cancelled under the
                // same status rules as the first cancel check.
                if (
                    (details.data.corporate_details.isWaiting || details.data.corporate_details.isPending) &&
                    !bookingDetail.isProcessing &&
                    !bookingDetail.isPaid &&
                    !bookingDetail.isCancelled &&
                    !bookingDetail.isHold &&
                    !isHistoryDetails
                ) {
                    val btnCancelQuickBooking =
                        findViewById<Button>(R.id.btnCancelQuickBooking)
                    btnCancelQuickBooking.visibility = View.VISIBLE
                }
                // With a logo URL Picasso loads it; without one the centered name is shown and the
                // logo and side name are hidden.
                if (!TextUtils.isEmpty(details.data.corporate_details.logo)) {
                    Picasso.get()
                        .load(details.data.corporate_details.logo)
                        .into(findViewById<ImageView>(R.id.imgCorporatePaymentLogo))
                } else {
                    val tvwCorporateNameCenter = findViewById<TextView>(R.id.tvwCorporateNameCenter)
                    tvwCorporateNameCenter.visibility = View.VISIBLE
                    val imgCorporatePaymentLogo =
                        findViewById<ImageView>(R.id.imgCorporatePaymentLogo)
                    imgCorporatePaymentLogo.visibility = View.GONE
                    val tvwCorporateName = findViewById<TextView>(R.id.tvwCorporateName)
                    tvwCorporateName.visibility = View.GONE
                }
            } else if ((bookingDetail.isPending || bookingDetail.isWaiting) &&
                !bookingDetail.isProcessing &&
                !bookingDetail.isPaid &&
                !bookingDetail.isCancelled &&
                !bookingDetail.isHold &&
                !isHistoryDetails
            ) {
                val btnCancelQuickBooking = findViewById<Button>(R.id.btnCancelQuickBooking)
                btnCancelQuickBooking.visibility = View.VISIBLE
            }

            val tvwPurposeOfTravel = findViewById<TextView>(R.id.tvwPurposeOfTravel)
            tvwPurposeOfTravel.text = bookingDetail.getPurposeOfTravelName(this)
            if (!TextUtils.isEmpty(bookingDetail.corp_employee_note)) {
                val cardEmployeeNotes = findViewById<CardView>(R.id.cardEmployeeNotes)
                cardEmployeeNotes.visibility = View.VISIBLE
                val tvwEmployeeNotes = findViewById<TextView>(R.id.tvwEmployeeNotes)
                tvwEmployeeNotes.text = bookingDetail.corp_employee_note
            }
        }

        if (bookingDetail.isError) {
            val cardWarning = findViewById<CardView>(R.id.cardWarning)
            cardWarning.visibility = View.VISIBLE
            val tvwWarningSubLabel = findViewById<TextView>(R.id.tvwWarningSubLabel)
            tvwWarningSubLabel.text = bookingDetail.error_msg
        }

        if (bookingDetail.hasError()) {
            val cardWarning = findViewById<CardView>(R.id.cardWarning)
            cardWarning.visibility = View.VISIBLE
            val tvwWarningSubLabel = findViewById<TextView>(R.id.tvwWarningSubLabel)
            tvwWarningSubLabel.text = bookingDetail.error_msg
        }

        // Only null falls back to the whole-day defaults here, whereas the offline pass also
        // replaces empty strings.
        if (details.data.bookingPreference.outbound != null) {
            val boundFirst = details.data.bookingPreference.outbound[0]
            val boundLast = details.data.bookingPreference.outbound[details.data.bookingPreference.outbound.size - 1]
            val timeFrom = boundFirst.time_from ?: "00:00"
            val timeTo = boundFirst.time_to ?: "23:59"

            val fromTime = timeFrom.split(":".toRegex()).dropLastWhile { it.isEmpty() }
                .toTypedArray()[0] + ":" + timeFrom.split(":".toRegex()).dropLastWhile { it.isEmpty() }
                .toTypedArray()[1]

            val toTime = timeTo.split(":".toRegex()).dropLastWhile { it.isEmpty() }
                .toTypedArray()[0] + ":" + timeTo.split(":".toRegex()).dropLastWhile { it.isEmpty() }
                .toTypedArray()[1]

            val tvwDepartureTimeRangeFrom = findViewById<TextView>(R.id.tvwDepartureTimeRangeFrom)
            tvwDepartureTimeRangeFrom.text = if (TextUtils.equals(fromTime, "00:00") && TextUtils.equals(toTime, "23:59")) getString(R.string.any_time) else fromTime
            val tvwDepartureTimeRangeTo = findViewById<TextView>(R.id.tvwDepartureTimeRangeTo)
            tvwDepartureTimeRangeTo.text = if (TextUtils.equals(fromTime, "00:00") && TextUtils.equals(toTime, "23:59")) getString(R.string.any_time) else toTime

            // The same index rule as the offline pass: "14" becomes hour index 14.
            nHourIndexSelectedFromDeparture = fromTime.split(":".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[0].toInt()
            nMinuteIndexSelectedFromDeparture = fromTime.split(":".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[1].toInt()
            nHourIndexSelectedToDeparture = toTime.split(":".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[0].toInt()
            nMinuteIndexSelectedToDeparture = toTime.split(":".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[1].toInt()

        }

        if (details.data.bookingPreference.inbound != null) {
            val boundFirst1 = details.data.bookingPreference.inbound[0]
            val boundLast2 = details.data.bookingPreference.inbound[details.data.bookingPreference.inbound.size - 1]
            val timeFrom1 = boundFirst1.time_from ?: "00:00"
            val timeTo2 = boundFirst1.time_to ?: "23:59"

            val fromTime1 = timeFrom1.split(":".toRegex()).dropLastWhile { it.isEmpty() }
                .toTypedArray()[0] + ":" + timeFrom1.split(":".toRegex()).dropLastWhile { it.isEmpty() }
                .toTypedArray()[1]

            val toTime2 = timeTo2.split(":".toRegex()).dropLastWhile { it.isEmpty() }
                .toTypedArray()[0] + ":" + timeTo2.split(":".toRegex()).dropLastWhile { it.isEmpty() }
                .toTypedArray()[1]

            val tvwReturnTimeRangeFrom = findViewById<TextView>(R.id.tvwReturnTimeRangeFrom)
            tvwReturnTimeRangeFrom.text = if (TextUtils.equals(fromTime1, "00:00") && TextUtils.equals(toTime2, "23:59")) getString(R.string.any_time) else fromTime1
            val tvwReturnTimeRangeTo = findViewById<TextView>(R.id.tvwReturnTimeRangeTo)
            tvwReturnTimeRangeTo.text = if (TextUtils.equals(fromTime1, "00:00") && TextUtils.equals(toTime2, "23:59")) getString(R.string.any_time) else toTime2

            nHourIndexSelectedFromReturn = fromTime1.split(":".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[0].toInt()
            nMinuteIndexSelectedFromReturn = fromTime1.split(":".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[1].toInt()
            nHourIndexSelectedToReturn = toTime2.split(":".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[0].toInt()
            nMinuteIndexSelectedToReturn = toTime2.split(":".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[1].toInt()

        }

        // Same stop handling as the offline pass, with setMaxStops writing the final label.
        nSelectedMaxStops = bookingDetail.max_stop.toInt()
        val isAnyStopLabel =
            when {
                bookingDetail.max_stop == "0" -> {
                    getString(R.string.no_stops)
                }

                nSelectedMaxStops > 1 -> {
                    "$nSelectedMaxStops ${getString(R.string._stops)}"
                }

                else -> {
                    "$nSelectedMaxStops ${getString(R.string._stop)}"
                }
            }

        val tvwMaxStops = findViewById<TextView>(R.id.tvwMaxStops)
        tvwMaxStops.text = isAnyStopLabel

        setMaxStops()

        val tvwMaxTripDuration = findViewById<TextView>(R.id.tvwMaxTripDuration)
        tvwMaxTripDuration.text = bookingDetail.maxDuration

        if (bookingDetail.maxPrice != "0") {
            val txtMaxBudget = findViewById<EditText>(R.id.txtMaxBudget)
            txtMaxBudget.setText(bookingDetail.maxPrice.toString())
        } else {
            val txtMaxBudget = findViewById<EditText>(R.id.txtMaxBudget)
            txtMaxBudget.setText(getString(R.string.any_price))
        }

        // Set after the label, but nothing above reads it, so the order has no effect.
        dMaxPricePerTicket = bookingDetail.maxPriceValue

        hmCabinSelected.clear()

        // The server cabin string is parsed like the Realm one, except that the map is filled in
        // the order e, b, f as they appear.
        val arrcabinSelections: List<String> = bookingDetail.cabin.split(",".toRegex()).dropLastWhile { it.isEmpty() }

        isEconomy = false
        isBusinessClass = false
        isFirstClass = false

        if (arrcabinSelections.isNotEmpty()) {
            for (s in arrcabinSelections) {
                when (s.lowercase(Locale.ENGLISH)) {
                    "e" -> {
                        isEconomy = true
                        hmCabinSelected["E"] = getString(R.string.economy)
                    }
                    "b" -> {
                        isBusinessClass = true
                        hmCabinSelected["B"] = getString(R.string.business_class)
                    }
                    "f" -> {
                        isFirstClass = true
                        hmCabinSelected["F"] = getString(R.string.first_class)
                    }
                }
            }

            setCabinsSelected()
        }

        // A JSON error in the airline block is logged and binding continues without preferred
        // airlines.
        try {
            loadPreferredAirlines(jsonQuickBooking)
        } catch (e: JSONException) {
            e.printStackTrace()
            Log.e(TAG, "showBookingDetails: ", e)
        }

        // Must be set before the edit branch below, whose fee request, edit-mode setup and airline
        // loading all read it.
        waitlistBookingDetails = details

        val activityQuickBookingDetails =
            findViewById<LinearLayout>(R.id.activity_quick_booking_details)
        activityQuickBookingDetails.visibility = View.VISIBLE

        val relMaxPriceDetails = findViewById<RelativeLayout>(R.id.relMaxPriceDetails)
        relMaxPriceDetails.visibility = View.GONE

        // Editable bookings outside history show the price panel and the editable payment options,
        // then move straight into edit mode.
        if (bookingDetail.isEditable && !isHistoryDetails) {
            relMaxPriceDetails.visibility = View.VISIBLE
            hasUseWalletFirst = bookingDetail.edit_payment_methods?.isShowWallet!!

            if (hasUseWalletFirst) {
                val userWalletPoints = bookingDetail.edit_payment_methods?.user_wallet?.walletPoints

                // The wallet amount given for this booking becomes the balance that coverage and
                // colour checks use.
                setWalletPointsFromGetBookingFee(userWalletPoints!!)
                val relUseWalletFirst = findViewById<RelativeLayout>(R.id.relUseWalletFirst)
                relUseWalletFirst.visibility = View.VISIBLE
                val switchUseWalletFirst = findViewById<Switch>(R.id.switchUseWalletFirst)
                switchUseWalletFirst.visibility = View.VISIBLE
            } else {
                val relUseWalletFirst = findViewById<RelativeLayout>(R.id.relUseWalletFirst)
                relUseWalletFirst.visibility = View.GONE
                val switchUseWalletFirst = findViewById<Switch>(R.id.switchUseWalletFirst)
                switchUseWalletFirst.visibility = View.GONE
                isUseWalletFirst = false
            }

            // Runs before any fee response has arrived, so only the zero-balance rule can apply at
            // this point.
            setWalletColorStatus()

            if (bookingDetail.edit_payment_methods.isShowEsal) {
                val relEsalPaymentModify = findViewById<RelativeLayout>(R.id.relEsalPaymentModify)
                relEsalPaymentModify.visibility = View.VISIBLE
                val lineCreditCardModify = findViewById<View>(R.id.lineCreditCardModify)
                lineCreditCardModify.visibility = View.VISIBLE
            } else {
                val relEsalPaymentModify = findViewById<RelativeLayout>(R.id.relEsalPaymentModify)
                relEsalPaymentModify.visibility = View.GONE
                val lineCreditCardModify = findViewById<View>(R.id.lineCreditCardModify)
                lineCreditCardModify.visibility = View.GONE
            }

            // The voucher text is set with the watcher detached so it does not start its own
            // check; the fee request below then checks the code.
            if (bookingDetail.voucher_code.isNotEmpty()) {
                findViewById<EditText>(R.id.txtVoucherCode).removeTextChangedListener(onVoucherTextChangedListener)
                findViewById<EditText>(R.id.txtVoucherCode).setText(bookingDetail.voucher_code.uppercase(Locale.ENGLISH))
                findViewById<EditText>(R.id.txtVoucherCode).addTextChangedListener(onVoucherTextChangedListener)
                // With a code the fee request also validates the voucher; without one it only
                // fetches the fee. Either way its callback hides the loading view.
                getBookingFeeAndGetVoucherDisc(true)
            } else {
                findViewById<EditText>(R.id.txtVoucherCode).removeTextChangedListener(onVoucherTextChangedListener)
                findViewById<EditText>(R.id.txtVoucherCode).setText("")
                findViewById<EditText>(R.id.txtVoucherCode).addTextChangedListener(onVoucherTextChangedListener)
                getBookingFeeAndGetVoucherDisc(false)
            }

            // Sets up the fields and listeners first, then enters edit mode, which loads the
            // airline list.
            initializeEditMode()
            isEditMode = true
            setEditModeOrSubmit()
        } else {
            // Read-only bookings make no fee request, so the loading view is hidden here.
            hideLoadingView()
        }
    }

    private fun hideSaveChanges() {
        // Collapses the save button from its measured height to 0 over 300 ms and clears the flag
        // at once, so a repeated call does nothing.
        if (isReadyForSaveChanges) {
            val widthAnimator = ValueAnimator.ofInt(findViewById<Button>(R.id.btnSaveChangesBooking).measuredHeight, 0)
            widthAnimator.addUpdateListener { animation ->
                val value = animation.animatedValue as Int
                val layoutParams = findViewById<Button>(R.id.btnSaveChangesBooking).layoutParams
                layoutParams.height = value
                findViewById<Button>(R.id.btnSaveChangesBooking).layoutParams = layoutParams
            }
            widthAnimator.duration = 300.toLong()
            widthAnimator.start()
            isReadyForSaveChanges = false
        }
    }

    internal fun displaySaveChanges() {
        // Runs only once per edit session: it grows the button from its current height to 155 px
        // over 300 ms and stays inactive until isFinishInitializing is true.
        if (!isReadyForSaveChanges && isFinishInitializing) {
            val widthAnimator = ValueAnimator.ofInt(findViewById<Button>(R.id.btnSaveChangesBooking).measuredHeight, 155)
            widthAnimator.addUpdateListener { animation ->
                val value = animation.animatedValue as Int
                val layoutParams = findViewById<Button>(R.id.btnSaveChangesBooking).layoutParams
                layoutParams.height = value
                findViewById<Button>(R.id.btnSaveChangesBooking).layoutParams = layoutParams
            }
            widthAnimator.duration = 300.toLong()
            widthAnimator.start()
            isReadyForSaveChanges = true
        }
    }

    private fun loadPreferredAirlines(jsonDetails: JSONObject) {
        // data.bookingDetail must exist or getJSONObject throws JSONException, which
        // showBookingDetails catches. A missing or non-object preferred_airline keeps the previous
        // list.
        val preferredAirlines: JSONObject? = jsonDetails.getJSONObject("data").getJSONObject("bookingDetail")
                .optJSONObject("preferred_airline")
        if (preferredAirlines != null) {
            val iataNames = preferredAirlines.names()
            strPreferredAirlines = ""
            airlineArrayList.clear()

            if (iataNames != null) {
                // Keys are IATA codes and each value is an array whose first element is the
                // airline. For example {"AB":[{...}],"CD":[]} adds one airline and gives "AB,".
                for (i in 0 until iataNames.length()) {
                    val iata = iataNames.getString(i)
                    val airlineDetailsArray = preferredAirlines.getJSONArray(iata)
                    if (airlineDetailsArray.length() > 0) {
                        val airlineDetails = airlineDetailsArray.getJSONObject(0)

                        val airlineObj = gson.fromJson(airlineDetails.toString(), Airline::class.java)
                        airlineArrayList.add(airlineObj)
                        strPreferredAirlines += "$iata,"
                    }
                }
            }

            displayPreferredAirlines()
        }
    }

    private fun displayPreferredAirlines() {
        // Every call removes the old rows and empties hmAirlineSelected, so the table and the map
        // are rebuilt together. An empty list hides the airlines heading instead.
        if (airlineArrayList.size > 0) {
            findViewById<LinearLayout>(R.id.tblAirlinesQuickBook).removeAllViews()
            hmAirlineSelected.clear()
            for (airline in airlineArrayList) {
                if (airline != null) {
                    // Airlines whose name is "jayrow", in any case, get no row.
                    if (!TextUtils.equals(airline.name.toLowerCase(Locale.ENGLISH), "jayrow")) {
                        // Inflate the airline row
                        val inflater = LayoutInflater.from(this)
                        val row = inflater.inflate(R.layout.airline_filter_list_layout_row, null) as RelativeLayout

                        val tvwAirlineName = row.findViewById<TextView>(R.id.tvwAirlineName)
                        val imgAirlineLogo = row.findViewById<ImageView>(R.id.imgAirlineLogo)
                        val imgCheckedAirline = row.findViewById<ImageView>(R.id.imgCheckedAirline)
                        val chkAirline = row.findViewById<CheckBox>(R.id.cbCheckUncheckAirlines)
                        val relRedButtonLayer = row.findViewById<RelativeLayout>(R.id.relAirlineDetails)

                        if (FlyAkeedApp.getInstance()!!.appColorTheme != AppTheme.FLYAKEED) {
                            tvwAirlineName.setTextColorRes(FlyAkeedApp.getInstance()!!.eighthColor)
                            imgCheckedAirline.setImageTint(FlyAkeedApp.getInstance()!!.secondaryColorRes)
                        }

                        // Set the airline name
                        tvwAirlineName.text = airline.name
                        // With the app language "ar" the Arabic name replaces the English one.
                        if (FlyAkeedApp.getInstance()!!.defaultLang == "ar") {
                            tvwAirlineName.text = airline.name_ar
                        }

                        // Set the airline logo
                        val logo = SystemLib.getAirlineIcon(airline.iata, this)
                        // An airline without a bundled icon shows a blank image.
                        if (logo != null) {
                            imgAirlineLogo.setImageDrawable(logo)
                        } else {
                            imgAirlineLogo.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.blank))
                        }

                        // In edit mode each row toggles its airline's isSelected flag, the map
                        // entry and the check mark together, and starts in whatever state
                        // isSelected already holds. Outside edit mode rows are not clickable and
                        // nothing enters the map.
                        if (isEditMode) {
                            relRedButtonLayer.isClickable = true
                            relRedButtonLayer.setOnClickListener {
                                airline.isSelected = !airline.isSelected
                                if (airline.isSelected) {
                                    hmAirlineSelected[airline.iata] = airline
                                    imgCheckedAirline.visibility = View.VISIBLE
                                } else {
                                    hmAirlineSelected.remove(airline.iata)
                                    imgCheckedAirline.visibility = View.GONE
                                }
                            }

                            if (airline.isSelected) {
                                hmAirlineSelected[airline.iata] = airline
                                imgCheckedAirline.visibility = View.VISIBLE
                            } else {
                                hmAirlineSelected.remove(airline.iata)
                                imgCheckedAirline.visibility = View.GONE
                            }
                        } else {
                            relRedButtonLayer.isClickable = false
                        }

                        // Add the row to the table's list
                        findViewById<LinearLayout>(R.id.tblAirlinesQuickBook).addView(row)
                    }
                }
            }
        } else {
            findViewById<TextView>(R.id.tvwAirlinesQuickBook).visibility = View.GONE
        }
    }

    private fun loadPassengers(passengers: ArrayList<Passenger>) {
        // Tables are emptied first because both binding passes call this, and the rows would
        // otherwise appear twice.
        findViewById<TableLayout>(R.id.tblAdults).removeAllViews()
        findViewById<TableLayout>(R.id.tblChildren).removeAllViews()
        findViewById<TableLayout>(R.id.tblInfants).removeAllViews()

        var adults = 0
        var children = 0
        var infants = 0

        for (passenger in passengers) {
            val inflater = LayoutInflater.from(this)
            val row = inflater.inflate(R.layout.passenger_summary_layout_row, null) as RelativeLayout

            val tvwCompleteName = row.findViewById<TextView>(R.id.tvwName)
            val tvwPassengerType = row.findViewById<TextView>(R.id.tvwType)
            val passengerLayout = row.findViewById<RelativeLayout>(R.id.relPassenger)
            val relRoundIcon = row.findViewById<RelativeLayout>(R.id.relRoundIcon)

            passengerLayout.isClickable = false

            if (FlyAkeedApp.getInstance()!!.appColorTheme != AppTheme.FLYAKEED) {
                tvwCompleteName.setTextColorRes(FlyAkeedApp.getInstance()!!.eighthColor)
                tvwPassengerType.setTextColorRes(FlyAkeedApp.getInstance()!!.thirtheenthColor)
                relRoundIcon.setBackgroundTint(FlyAkeedApp.getInstance()!!.secondaryColorRes)
            }

            // The type is title-cased and, when it matches an entry of SystemLib.PASSENGER_TYPES,
            // replaced by the string at the same index of passenger_types; an unknown type keeps
            // its title-cased text.
            var strType = if (passenger.type != null) passenger.type else ""
            strType = SystemLib.toTitleCase(strType)
            for (i in SystemLib.PASSENGER_TYPES.indices) {
                if (strType == SystemLib.PASSENGER_TYPES[i]) {
                    strType = resources.getStringArray(R.array.passenger_types)[i]
                    break
                }
            }
            tvwPassengerType.setText(strType)

            tvwCompleteName.text = passenger.completeName
            val tvwInitials = row.findViewById<TextView>(R.id.tvwInitials)
            tvwInitials.text = passenger.initials

            // Only the exact values "adult", "child" and "infant" place the row in a table and
            // count it; any other type is neither shown nor counted.
            when (passenger.type) {
                "child" -> {
                    children++
                    findViewById<TableLayout>(R.id.tblChildren).addView(row)
                }
                "adult" -> {
                    adults++
                    findViewById<TableLayout>(R.id.tblAdults).addView(row)
                }
                "infant" -> {
                    infants++
                    findViewById<TableLayout>(R.id.tblInfants).addView(row)
                }
            }
        }

        // Labels are joined with a comma only when a later group exists, so two adults and one
        // child give "2 " + adults label + " ," + "1 " + child label + " ".
        var strQuantity = ""
        if (adults > 0) {
            strQuantity += (adults.toString() + " " + (if (adults > 1) getString(R.string.adults) else getString(R.string.adult)) + " ")
            strQuantity += (if (children > 0) "," else "")
        }
        if (children > 0) {
            strQuantity += (children.toString() + " " + (if (children > 1) getString(R.string.children) else getString(R.string.child)) + " ")
            strQuantity += (if (infants > 0) "," else "")
        }
        if (infants > 0) {
            strQuantity += (infants.toString() + " " + (if (infants > 1) getString(R.string.infants) else getString(R.string.infant)) + " ")
        }

        findViewById<TextView>(R.id.tvwPassengerQty).text = strQuantity
        // The count multiplies the per-ticket budget in the total and in the summary sheet.
        nPassengerCount = adults + children + infants

        // Every passenger reload also refreshes the profile and the card panel.
        getUserProfile()
    }

    private fun loadPassengersOffline(bookingDetails: Booking) {
        findViewById<TableLayout>(R.id.tblAdults).removeAllViews()
        findViewById<TableLayout>(R.id.tblChildren).removeAllViews()
        findViewById<TableLayout>(R.id.tblInfants).removeAllViews()

        var nAdults = 0
        var nChildren = 0
        var nInfants = 0
        // Same rules as loadPassengers, but reading the Realm passenger list.
        for (passenger: PassengerBooking in bookingDetails.passengers) {
            val passengerRow = LayoutInflater.from(this)
                .inflate(R.layout.passenger_summary_layout_row, null) as RelativeLayout
            val tvwName: TextView = passengerRow.findViewById(R.id.tvwName)
            val tvwType: TextView = passengerRow.findViewById(R.id.tvwType)
            val relPassenger: RelativeLayout = passengerRow.findViewById(R.id.relPassenger)
            relPassenger.isClickable = false

            // Show the localized passenger type when it is a known one
            var strPassengerType = SystemLib.toTitleCase(passenger.type ?: "")
            for (i in SystemLib.PASSENGER_TYPES.indices) {
                if (strPassengerType == SystemLib.PASSENGER_TYPES[i]) {
                    strPassengerType = resources.getStringArray(R.array.passenger_types)[i]
                    break
                }
            }
            tvwType.text = strPassengerType
            tvwName.text = passenger.getCompleteName()
            passengerRow.findViewById<TextView>(R.id.tvwInitials).text = passenger.getInitials()

            when (passenger.type) {
                "adult" -> {
                    nAdults++
                    findViewById<TableLayout>(R.id.tblAdults)!!.addView(passengerRow)
                }
                "child" -> {
                    nChildren++
                    findViewById<TableLayout>(R.id.tblChildren)!!.addView(passengerRow)
                }
                "infant" -> {
                    nInfants++
                    findViewById<TableLayout>(R.id.tblInfants)!!.addView(passengerRow)
                }
            }
        }

        var strAdults = ""
        if (nAdults > 0) {
            strAdults = "$nAdults " + getString(if (nAdults > 1) R.string.adults else R.string.adult) + " "
            strAdults += if (nChildren > 0) "," else ""
        }
        var strChildren = ""
        if (nChildren > 0) {
            strChildren = "$nChildren " + getString(if (nChildren > 1) R.string.children else R.string.child) + " "
            strChildren += if (nInfants > 0) "," else ""
        }
        var strInfants = ""
        if (nInfants > 0) {
            strInfants = "$nInfants " + getString(if (nInfants > 1) R.string.infants else R.string.infant) + " "
        }
        // Built from three parts with the same comma rule as the server pass.
        findViewById<TextView>(R.id.tvwPassengerQty).text = strAdults + strChildren + strInfants
        nPassengerCount = nAdults + nChildren + nInfants
        getUserProfile()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Card list result: CREDIT_CARD holds the chosen card as JSON. The save button is
        // re-checked even when no extras came back.
        if(resultCode == RESULT_OK && requestCode == REQEUST_CREDIT_CARD){
            if(data != null){
                val extras = data.extras
                if(extras != null){
                    val CREDIT_CARD = extras.getString("CREDIT_CARD")
                    creditCardSelected = gson.fromJson(CREDIT_CARD, CreditCards::class.java)
                    displayCardDetailsForPayment()
                }
            }
            validateSaveChangesButton()
        }
        else if(resultCode == RESULT_OK && requestCode == REQUEST_3D_SECURE_1_SAR){
            val extras: Bundle? = data?.extras
            // 3D Secure result: only IS_SECURED true submits the edit; anything else shows the
            // cannot-verify error.
            if(extras != null && extras.getBoolean("IS_SECURED")){
                submitEditBooking()
            }
            else{
                SystemLib.showSnackBarError(
                    findViewById<LinearLayout>(R.id.activity_quick_booking_details),
                    getString(R.string.cant_verify_credit_card),
                    0
                )
            }
        }
        else if(resultCode == RESULT_OK && requestCode == REQUEST_TOPUP_WALLET){
            // After a wallet top-up the booking is reloaded from cache and server.
            loadQuickBookingDetails()
        }
        else{
            // Any other request, or any result other than RESULT_OK, goes to the superclass.
            super.onActivityResult(requestCode, resultCode, data)
        }

    }

    private fun displayCreditCardDetails() {
        // Read-only card panel: the last four digits and brand icon of the selected card, or the
        // no-card text in red.
        if (creditCardSelected != null) {
            findViewById<TextView>(R.id.tvwCardNumber).text =
                creditCardSelected?.getCardFourEndingNumber(this)
            findViewById<TextView>(R.id.tvwCardNumber)
                .setTextColor(ContextCompat.getColor(this, R.color.primary_text))
            findViewById<ImageView>(R.id.imgCardIcon).setImageDrawable(
                SystemLib.getCreditCardIcon(this, creditCardSelected?.cc_brand!!)
            )
        } else {
            findViewById<TextView>(R.id.tvwCardNumber).text = getString(R.string.no_credit_card)
            findViewById<TextView>(R.id.tvwCardNumber)
                .setTextColor(ContextCompat.getColor(this, R.color.dark_red))
        }
    }

    private fun displayTimeRangeBottomView(
        tvwTimeFrom: TextView,
        tvwTimeTo: TextView,
        isReturn: Boolean,
        isFrom: Boolean
    ) {
        // Time ranges can only be changed in edit mode.
        if (!isEditMode)
            return

        val fragmentBottomChooseAdultChildSheetDialog = BottomSheetDialog(this)
        val sheetView: View =
            layoutInflater.inflate(R.layout.bottom_outbound_time_range_layout, null)
        fragmentBottomChooseAdultChildSheetDialog.setContentView(sheetView)

        val myApplication = FlyAkeedApp.getInstance()!!
        // For the "ar" language the default locale is set to English; Locale.setDefault changes it
        // for the whole process, and nothing here sets it back.
        if (myApplication.defaultLang == "ar") {
            val locale = Locale("en")
            Locale.setDefault(locale)
        }
        // The sheet always starts on the start time until the tab click below moves it.
        nSelectedTimeRange = 0

        val relTimeFrom: RelativeLayout = sheetView.findViewById(R.id.relTimeFrom)
        val relTimeTo: RelativeLayout = sheetView.findViewById(R.id.relTimeTo)
        val tvwTimeRangeFrom: TextView = sheetView.findViewById(R.id.tvwInboundTimeFrom)
        val tvwTimeRangeTo: TextView = sheetView.findViewById(R.id.tvwInboundTimeTo)
        val npHours: NumberPicker = sheetView.findViewById(R.id.npHours)
        val npMinutes: NumberPicker = sheetView.findViewById(R.id.npMinutes)
        npHours.descendantFocusability = NumberPicker.FOCUS_BLOCK_DESCENDANTS
        npMinutes.descendantFocusability = NumberPicker.FOCUS_BLOCK_DESCENDANTS
        npHours.wrapSelectorWheel = true
        npMinutes.wrapSelectorWheel = true
        val btnApplyTimeRange: Button = sheetView.findViewById(R.id.btnApplyTimeRange)
        val btnAnyTime: Button = sheetView.findViewById(R.id.btnAnyTime)
        val btnCancel: Button = sheetView.findViewById(R.id.btnCancel)
        val tvwDeptTimeRangeLabel: TextView = sheetView.findViewById(R.id.tvwDeptTimeRangeLabel)
        if (isReturn) {
            tvwDeptTimeRangeLabel.text = getString(R.string.return_time_range)
        }

        // Hour values 0 to 23 and minute values 0 to 59 match the indices of HOUR_SELECTION and
        // MINUTES_SELECTION, so a picker value is stored as an index without conversion.
        npHours.minValue = 0
        npHours.maxValue = 23
        npHours.setFormatter(TwoDigitFormatter())
        npHours.descendantFocusability = NumberPicker.FOCUS_BLOCK_DESCENDANTS

        npMinutes.minValue = 0
        npMinutes.maxValue = MINUTES_SELECTION.size - 1
        npMinutes.setFormatter(TwoDigitFormatter())
        npMinutes.descendantFocusability = NumberPicker.FOCUS_BLOCK_DESCENDANTS

        // The sheet's own two labels are filled from the current indices before any change.
        setDurationTimeFromAndTo(tvwTimeRangeFrom, tvwTimeRangeTo, isReturn, isFrom)
        btnCancel.setOnClickListener {
            fragmentBottomChooseAdultChildSheetDialog.dismiss()
        }
        btnAnyTime.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // Any time stores the full day, 00:00 to 23:59, updates the labels on the main
                // screen, which then read "any time", and closes the sheet.
                tvwTimeRangeFrom.text = getString(R.string.any_time)
                tvwTimeRangeTo.text = getString(R.string.any_time)
                if (isReturn) {
                    nHourIndexSelectedFromReturn = 0
                    nMinuteIndexSelectedFromReturn = 0
                    nHourIndexSelectedToReturn = 23
                    nMinuteIndexSelectedToReturn = 59
                } else {
                    nHourIndexSelectedFromDeparture = 0
                    nMinuteIndexSelectedFromDeparture = 0
                    nHourIndexSelectedToDeparture = 23
                    nMinuteIndexSelectedToDeparture = 59
                }

                setDurationTimeFromAndTo(tvwTimeFrom, tvwTimeTo, isReturn, isFrom)
                displaySaveChanges()
                fragmentBottomChooseAdultChildSheetDialog.dismiss()
            }
        })
        // The start tab loads the stored start indices into the pickers and labels the button
        // Next.
        relTimeFrom.setOnClickListener {
            SystemLib.removeSelectionBorder(
                this@QuickBookingDetailsActivity,
                relTimeTo,
                R.color.white
            )
            SystemLib.setSelectionBorder(
                this@QuickBookingDetailsActivity,
                relTimeFrom,
                R.color.white
            )
            btnApplyTimeRange.text = getString(R.string.next)
            nSelectedTimeRange = 0
            if (isReturn) {
                npHours.value = nHourIndexSelectedFromReturn
                npMinutes.value = nMinuteIndexSelectedFromReturn
            } else {
                npHours.value = nHourIndexSelectedFromDeparture
                npMinutes.value = nMinuteIndexSelectedFromDeparture
            }
        }
        // The end tab loads the stored end indices and labels the button Apply.
        relTimeTo.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                SystemLib.removeSelectionBorder(
                    this@QuickBookingDetailsActivity,
                    relTimeFrom,
                    R.color.white
                )
                SystemLib.setSelectionBorder(
                    this@QuickBookingDetailsActivity,
                    relTimeTo,
                    R.color.white
                )
                btnApplyTimeRange.text = getString(R.string.apply)
                nSelectedTimeRange = 1
                if (isReturn) {
                    npHours.value = nHourIndexSelectedToReturn
                    npMinutes.value = nMinuteIndexSelectedToReturn
                } else {
                    npHours.value = nHourIndexSelectedToDeparture
                    npMinutes.value = nMinuteIndexSelectedToDeparture
                }
            }

        })

        // Opening on the tapped end loads that end's values into the pickers.
        if (isFrom) {
            relTimeFrom.callOnClick()
        } else {
            relTimeTo.callOnClick()
        }

        // Apply works in two steps: on the start tab it stores the start and moves to the end tab;
        // on the end tab it stores the end, closes the sheet and redraws the screen labels. For
        // example 06:15 then 22:00 shows 06:15 and 22:00, while 00:00 then 23:59 shows any time.
        btnApplyTimeRange.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                val hour: String = HOUR_SELECTION.get(npHours.value)
                val minute: String = MINUTES_SELECTION.get(npMinutes.value)
                if (nSelectedTimeRange == 0) {
                    tvwTimeRangeFrom.text = "$hour:$minute"
                    if (isReturn) {
                        nHourIndexSelectedFromReturn = npHours.value
                        nMinuteIndexSelectedFromReturn = npMinutes.value
                    } else {
                        nHourIndexSelectedFromDeparture = npHours.value
                        nMinuteIndexSelectedFromDeparture = npMinutes.value
                    }

                    relTimeTo.callOnClick()
                } else {
                    tvwTimeRangeTo.text = "$hour:$minute"
                    if (isReturn) {
                        nHourIndexSelectedToReturn = npHours.value
                        nMinuteIndexSelectedToReturn = npMinutes.value
                    } else {
                        nHourIndexSelectedToDeparture = npHours.value
                        nMinuteIndexSelectedToDeparture = npMinutes.value
                    }

                    displaySaveChanges()
                    fragmentBottomChooseAdultChildSheetDialog.dismiss()
                    setDurationTimeFromAndTo(tvwTimeFrom, tvwTimeTo, isReturn, isFrom)
                }
            }
        })

        // The sheet is opened fully expanded once it is shown.
        fragmentBottomChooseAdultChildSheetDialog.setOnShowListener { dialogInterface ->
            val bottomSheet = (dialogInterface as BottomSheetDialog)
                .findViewById<FrameLayout>(com.syribex.wcflyakeed.R.id.design_bottom_sheet)
            if (bottomSheet != null) {
                BottomSheetBehavior.from(bottomSheet).state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
        fragmentBottomChooseAdultChildSheetDialog.show()
    }

    private fun displayCardDetailsForPayment() {
        // Editable card panel: the selected card's digits, icon, edit button and CVC field, or the
        // add-card view when no card is selected.
        if (creditCardSelected != null) {
            val tvwCreditCardNumber = findViewById<View>(R.id.tvwCreditCardNumber) as TextView
            tvwCreditCardNumber.text = creditCardSelected?.getCardFourEndingNumber(this)

            val imgLogo = findViewById<View>(R.id.imgCreditCardPaymentIcon) as ImageView
            imgLogo.setImageDrawable(SystemLib.getCreditCardIcon(this, creditCardSelected?.cc_brand!!))

            val btnEditMode = findViewById<View>(R.id.btnEditCreditCard) as Button
            btnEditMode.visibility = View.VISIBLE

            val relCVC = findViewById<View>(R.id.relCardCvc) as RelativeLayout
            relCVC.visibility = View.VISIBLE
        } else {
            setEmptyCardView()
        }
    }

    private fun setEmptyCardView() {
        // Shows the add icon and text and hides both the edit button and the CVC field, so no CVC
        // can be typed without a card.
        val imgLogo = findViewById<View>(R.id.imgCreditCardPaymentIcon) as ImageView
        imgLogo.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.ic_add))
        val tvwCreditCardNumber = findViewById<View>(R.id.tvwCreditCardNumber) as TextView
        tvwCreditCardNumber.text = getString(R.string.add_new_card)

        val btnEditMode = findViewById<View>(R.id.btnEditCreditCard) as Button
        btnEditMode.visibility = View.GONE

        val relCVC = findViewById<View>(R.id.relCardCvc) as RelativeLayout
        relCVC.visibility = View.GONE
    }

    private fun displayCabinsBottomDialog() {
        // Cabins can only be changed in edit mode.
        if (!isEditMode) {
            return
        }

        val cabinsDialog = BottomSheetDialog(this)
        val view = layoutInflater.inflate(R.layout.bottom_cabins_selection_layout, null)
        cabinsDialog.setContentView(view)

        val btnSetCabins = view.findViewById<View>(R.id.btnSetCabins) as Button
        val relEconomySelected = view.findViewById<View>(R.id.relEconomySelect) as RelativeLayout
        val relBusinessSelected = view.findViewById<View>(R.id.relBusinessSelect) as RelativeLayout
        val relFirstSelected = view.findViewById<View>(R.id.relFirstSelect) as RelativeLayout

        val imgCheckEconomy = view.findViewById<View>(R.id.imgCheckEconomy) as ImageView
        val imgCheckBusiness = view.findViewById<View>(R.id.imgCheckBusiness) as ImageView
        val imgCheckFirst = view.findViewById<View>(R.id.imgCheckFirst) as ImageView

        // A cabin that is the only one selected cannot be deselected
        relEconomySelected.setOnClickListener {
            // Economy cannot be turned off when it is the only cabin ticked; the business and
            // first handlers below keep the same rule.
            if (isEconomySelected && !isBusinessClassSelected && !isFirstClassSelected) {
                return@setOnClickListener
            }
            isEconomySelected = !isEconomySelected
            if (isEconomySelected) {
                imgCheckEconomy.visibility = View.VISIBLE
                // Only the keys of hmCabinSelected are sent, so the English display values stored
                // here never reach the server.
                hmCabinSelected.put("E", "Economy")
            } else {
                imgCheckEconomy.visibility = View.GONE
                hmCabinSelected.remove("E")
            }
        }

        relBusinessSelected.setOnClickListener {
            if (!isEconomySelected && isBusinessClassSelected && !isFirstClassSelected) {
                return@setOnClickListener
            }
            isBusinessClassSelected = !isBusinessClassSelected
            if (isBusinessClassSelected) {
                imgCheckBusiness.visibility = View.VISIBLE
                hmCabinSelected.put("B", "Business")
            } else {
                imgCheckBusiness.visibility = View.GONE
                hmCabinSelected.remove("B")
            }
        }

        relFirstSelected.setOnClickListener {
            if (!isEconomySelected && !isBusinessClassSelected && isFirstClassSelected) {
                return@setOnClickListener
            }
            isFirstClassSelected = !isFirstClassSelected
            if (isFirstClassSelected) {
                imgCheckFirst.visibility = View.VISIBLE
                hmCabinSelected.put("F", "First Class")
            } else {
                imgCheckFirst.visibility = View.GONE
                hmCabinSelected.remove("F")
            }
        }

        // Set commits the working flags, reveals the save button and redraws the cabin label.
        btnSetCabins.setOnClickListener {
            cabinsDialog.dismiss()

            isEconomy = isEconomySelected
            isBusinessClass = isBusinessClassSelected
            isFirstClass = isFirstClassSelected
            displaySaveChanges()
            setCabinsSelected()
        }

        cabinsDialog.setOnShowListener { dialog ->
            // Open the sheet fully expanded
            val bottomSheet = (dialog as BottomSheetDialog).findViewById<FrameLayout>(com.syribex.wcflyakeed.R.id.design_bottom_sheet)
            if (bottomSheet != null) {
                BottomSheetBehavior.from(bottomSheet).state = BottomSheetBehavior.STATE_EXPANDED
            }
        }

        // Each opening rebuilds the map and the working flags from the committed flags, so the
        // sheet starts from the saved cabins.
        hmCabinSelected.clear()

        if (isEconomy) {
            imgCheckEconomy.visibility = View.VISIBLE
            hmCabinSelected.put("E", getString(R.string.economy))
        } else {
            imgCheckEconomy.visibility = View.GONE
            hmCabinSelected.remove("E")
        }

        if (isBusinessClass) {
            imgCheckBusiness.visibility = View.VISIBLE
            hmCabinSelected.put("B", getString(R.string.business_class))
        } else {
            imgCheckBusiness.visibility = View.GONE
            hmCabinSelected.remove("B")
        }

        if (isFirstClass) {
            imgCheckFirst.visibility = View.VISIBLE
            hmCabinSelected.put("F", getString(R.string.first_class))
        } else {
            imgCheckFirst.visibility = View.GONE
            hmCabinSelected.remove("F")
        }

        isEconomySelected = isEconomy
        isBusinessClassSelected= isBusinessClass
        isFirstClassSelected = isFirstClass

        cabinsDialog.show()
    }

    private fun setCabinsSelected() {
        // The label always lists economy, business and first in that order, whatever order the map
        // holds; business with first gives "Business , First" using the string resources.
        var strCabinsName = if (isEconomy) getString(R.string.economy) else ""

        if (isBusinessClass) {
            strCabinsName += if (isEconomy) " , ${getString(R.string.business_class)}" else getString(R.string.business_class)
        }

        if (isFirstClass) {
            strCabinsName += if (isEconomy || isBusinessClass) " , ${getString(R.string.first_class)}" else getString(R.string.first_class)
        }

        val tvwCabinSelection = findViewById<View>(R.id.tvwCabinSelected) as TextView
        tvwCabinSelection.text = strCabinsName
    }

    private fun displayMaxStopsBottomView() {
        // Stops can only be changed in edit mode.
        if (!isEditMode) {
            return
        }

        val stopsDialog = BottomSheetDialog(this)
        val view = layoutInflater.inflate(R.layout.bottom_max_stops_layout, null)
        stopsDialog.setContentView(view)

        val btnNoStops = view.findViewById<View>(R.id.btnNoStops) as Button
        val btnOneStops = view.findViewById<View>(R.id.btnOneStop) as Button
        val btnTwoMoreStops = view.findViewById<View>(R.id.btnTwoMoreStops) as Button
        val btnThreeStops = view.findViewById<View>(R.id.btnThreeStops) as Button

        // Each button stores its count, redraws the label, reveals the save button and closes the
        // sheet.
        btnNoStops.setOnClickListener {
            nSelectedMaxStops = 0
            setMaxStops()
            displaySaveChanges()
            stopsDialog.dismiss()
        }

        btnOneStops.setOnClickListener {
            nSelectedMaxStops = 1
            setMaxStops()
            displaySaveChanges()
            stopsDialog.dismiss()
        }

        btnTwoMoreStops.setOnClickListener {
            nSelectedMaxStops = 2
            setMaxStops()
            displaySaveChanges()
            stopsDialog.dismiss()
        }

        btnThreeStops.setOnClickListener {
            nSelectedMaxStops = 3
            setMaxStops()
            displaySaveChanges()
            stopsDialog.dismiss()
        }

        stopsDialog.show()
    }

    private fun setMaxStops() {
        // Any value above 3 shows the three-stops label.
        when (nSelectedMaxStops) {
            0 -> findViewById<TextView>(R.id.tvwMaxStops).text = getString(R.string.no_stops)

            1 -> findViewById<TextView>(R.id.tvwMaxStops).text = getString(R.string.one_stop)

            2 -> findViewById<TextView>(R.id.tvwMaxStops).text = getString(R.string.two_stops)

            3 -> findViewById<TextView>(R.id.tvwMaxStops).text = getString(R.string.three_stops)
            else -> findViewById<TextView>(R.id.tvwMaxStops).text = getString(R.string.three_stops)
        }
    }

    private fun displayDurationTimeRangeBottomView() {
        // Duration can only be changed in edit mode.
        if (!isEditMode) {
            return
        }

        val durationTimeDialog = BottomSheetDialog(this)
        val view = layoutInflater.inflate(R.layout.bottom_duration_time_layout, null)
        durationTimeDialog.setContentView(view)

        val myLang: FlyAkeedApp
        myLang = FlyAkeedApp.getInstance()!!
        // As in the time sheet, the "ar" language switches the process default locale to English.
        if (myLang.getDefaultLang() == "ar") {
            Locale.setDefault(Locale("en"))
        }
        val npDurationHours = view.findViewById<View>(R.id.npHours) as NumberPicker
        val npDurationMinutes = view.findViewById<View>(R.id.npMinutes) as NumberPicker
        val btnSetDuration = view.findViewById<View>(R.id.btnSetTimeDuration) as Button

        npDurationHours.descendantFocusability = NumberPicker.FOCUS_BLOCK_DESCENDANTS
        npDurationMinutes.descendantFocusability = NumberPicker.FOCUS_BLOCK_DESCENDANTS

        npDurationHours.wrapSelectorWheel = true
        npDurationMinutes.wrapSelectorWheel = true

        // Hours run from 1 to 60; the minute picker is capped below.
        npDurationHours.minValue = 1
        npDurationHours.maxValue = 60
        npDurationHours.setFormatter(TwoDigitFormatter())
        npDurationHours.descendantFocusability = NumberPicker.FOCUS_BLOCK_DESCENDANTS
        npDurationHours.value = nHourDurationSelected

        // At the 60 hour maximum no extra minutes can be chosen
        if (nHourDurationSelected == 60) {
            npDurationMinutes.maxValue = 0
            npDurationMinutes.value = 0
        } else {
            npDurationMinutes.maxValue = MINUTES_SELECTION.size - 1
            npDurationMinutes.value = nMinDurationSelected
        }

        npDurationMinutes.minValue = 0
        npDurationMinutes.setFormatter(TwoDigitFormatter())
        npDurationMinutes.descendantFocusability = NumberPicker.FOCUS_BLOCK_DESCENDANTS

        npDurationHours.setOnValueChangedListener(object : NumberPicker.OnValueChangeListener {
            override fun onValueChange(picker: NumberPicker, oldVal: Int, newVal: Int) {
                // Moving the hour picker to 60 forces the minutes to 0; moving away restores 0 to
                // 59 without changing the current minute.
                if (newVal == 60) {
                    npDurationMinutes.maxValue = 0
                    npDurationMinutes.value = 0
                } else {
                    npDurationMinutes.maxValue = MINUTES_SELECTION.size - 1
                }
            }
        })

        durationTimeDialog.setOnShowListener { dialog ->
            // Open the sheet fully expanded
            val bottomSheet = (dialog as BottomSheetDialog).findViewById<FrameLayout>(com.syribex.wcflyakeed.R.id.design_bottom_sheet)
            if (bottomSheet != null) {
                BottomSheetBehavior.from(bottomSheet).state = BottomSheetBehavior.STATE_EXPANDED
            }
        }

        btnSetDuration.setOnClickListener {
            // Only Set stores the picked values; dismissing the sheet another way keeps the old
            // duration.
            nHourDurationSelected = npDurationHours.value
            nMinDurationSelected = npDurationMinutes.value

            setMaxDuration()
            displaySaveChanges()
            durationTimeDialog.dismiss()
        }

        durationTimeDialog.show()
    }

    private fun setMaxDuration() {
        // Minutes are not zero-padded, so 12 hours and 5 minutes show as "12h 5m".
        var strDuration = nHourDurationSelected.toString() + "h" + " " + nMinDurationSelected + "m"

        val myLang = FlyAkeedApp.getInstance()!!
        if (!myLang.isEnglish()) {
            strDuration = "${nHourDurationSelected.toString()}س ${nMinDurationSelected}د"
        }

        val tvwMaxDuration = findViewById<View>(R.id.tvwMaxTripDuration) as TextView
        tvwMaxDuration.text = strDuration
    }

    private fun setNonMadaCard() {
        // Walks the whole card list and keeps the last card that is not a Mada card; with no such
        // card the selection ends up null.
        if (loggedUser != null) {
            creditCardSelected = null

            val listCards = loggedUser?.userProfile?.data?.cc_list

            for (cards in listCards!!) {
                if (!cards.isMadaCard()) {
                    creditCardSelected = cards
                }
            }
        }
    }

    private fun getCabinSelected(): String {
        // Joins the map keys in insertion order with commas and drops the last comma: E then B
        // gives "E,B", an empty map gives "".
        var strCabinsCode = ""

        if (hmCabinSelected.size > 0) {
            for ((key, value) in hmCabinSelected) {
                strCabinsCode += "$key,"
            }
            strCabinsCode = strCabinsCode.substring(0, strCabinsCode.length - 1)
        }

        return strCabinsCode
    }

    private fun goToCreditCardList() {
        // The card list is opened with IS_UPDATE_CARD and IS_UNAVAILABLE set, and its result
        // returns under REQEUST_CREDIT_CARD.
        val intent = Intent(this, CreditCardActivity::class.java)
        intent.putExtra("IS_UPDATE_CARD", true)
        intent.putExtra("IS_UNAVAILABLE", true)
        startActivityForResult(intent, REQEUST_CREDIT_CARD)
    }

    private fun validateSaveChangesButton() {
        // The button asks for a card only when the card is ticked, no card is selected, the wallet
        // does not cover the total and Esal is off; every other state restores Save changes with
        // its normal handler.
        if (creditCardSelected == null && !isWalletAmountEnoughForTicketPrice && !isEsalPayment && isCheckedCreditCardPayment) {
            // setAddCCinButton
            setAddCcinButtonBook()
        } else {
            //setSaveChangesButton
            findViewById<Button>(R.id.btnSaveChangesBooking).text = getString(R.string.save_changes)
            findViewById<Button>(R.id.btnSaveChangesBooking).background =
                ContextCompat.getDrawable(
                    this,
                    R.drawable.button_accent_with_corners
                )
            findViewById<Button>(R.id.btnSaveChangesBooking).setOnClickListener(
                saveChangesOnClickListener
            )
        }
    }

    private fun setAddCcinButtonBook() {
        // The button turns into an add-card prompt whose click forwards to the edit-card button,
        // which opens the card list.
        findViewById<Button>(R.id.btnSaveChangesBooking).text = getString(R.string.please_add_cc2)
        findViewById<Button>(R.id.btnSaveChangesBooking).setBackgroundColor(
            ContextCompat.getColor(
                this,
                R.color.secondary_text
            )
        )
        findViewById<Button>(R.id.btnSaveChangesBooking).setOnClickListener(object :
            View.OnClickListener {
            override fun onClick(v: View?) {
                findViewById<Button>(R.id.btnEditCreditCard).callOnClick()
            }
        })
    }

    private fun getVoucherDiscount() {
        // Clears the previous result and marks the voucher invalid until the server answers; a
        // blank code only resets the field without a request.
        findViewById<ProgressBar>(R.id.progressVoucher).visibility = View.VISIBLE
        findViewById<TextView>(R.id.tvwVoucherDiscount).visibility = View.GONE
        isVoucherValid = false
        findViewById<TextInputLayout>(R.id.tlVoucherCode).isErrorEnabled = false
        findViewById<TextInputLayout>(R.id.tlVoucherCode).error = null

        if (findViewById<EditText>(R.id.txtVoucherCode).text.toString()
                .trim { it <= ' ' } != ""
        ) {
            FlyAkeedApp.getInstance()!!.api.getVoucherDiscount(
                loggedUser?.token,
                findViewById<EditText>(R.id.txtVoucherCode).text.toString()
                    .uppercase(Locale.ENGLISH),
                FlyAkeedApp.getInstance()!!.sessionId
            ).enqueue(object : Callback<CheckVoucherResponse> {
                @SuppressLint("SetTextI18n")
                override fun onResponse(
                    call: Call<CheckVoucherResponse>,
                    response: Response<CheckVoucherResponse?>
                ) {
                    // A successful response shows the discount with the app's default currency and
                    // marks the voucher valid; a non-2xx response or a failure shows the
                    // invalid-voucher error.
                    checkVoucherResponse = response.body()
                    if (response.isSuccessful) {
                        findViewById<TextView>(R.id.tvwVoucherDiscount).visibility = View.VISIBLE
                        findViewById<TextView>(R.id.tvwVoucherDiscount).text =
                            checkVoucherResponse?.data?.data?.discount.toString() + " " + FlyAkeedApp.getInstance()!!.defaultCurrency!!.getCodeTranslated(
                                this@QuickBookingDetailsActivity
                            )
                        isVoucherValid = true
                    } else {
                        findViewById<TextView>(R.id.tvwVoucherDiscount).visibility = View.GONE
                        findViewById<TextInputLayout>(R.id.tlVoucherCode).isErrorEnabled = true
                        findViewById<TextInputLayout>(R.id.tlVoucherCode).error =
                            getString(R.string.invalid_voucher_code)
                    }
                    findViewById<ProgressBar>(R.id.progressVoucher).visibility = View.GONE
                }

                override fun onFailure(call: Call<CheckVoucherResponse>, t: Throwable) {
                    Log.e(TAG, "onFailure: ", t)
                    t.printStackTrace()
                    findViewById<ProgressBar>(R.id.progressVoucher).visibility = View.GONE
                    findViewById<TextView>(R.id.tvwVoucherDiscount).visibility = View.GONE
                    findViewById<TextInputLayout>(R.id.tlVoucherCode).isErrorEnabled = true
                    findViewById<TextInputLayout>(R.id.tlVoucherCode).error =
                        getString(R.string.invalid_voucher_code)
                }
            })
        } else {
            findViewById<ProgressBar>(R.id.progressVoucher).visibility = View.GONE
            findViewById<TextView>(R.id.tvwVoucherDiscount).visibility = View.GONE
            findViewById<TextInputLayout>(R.id.tlVoucherCode).isErrorEnabled = false
            findViewById<TextInputLayout>(R.id.tlVoucherCode).error = null
        }
    }

    private fun getUserProfile() {
        FlyAkeedApp.getInstance()!!.api.getUserProfile(
            loggedUser?.token,
            FlyAkeedApp.getInstance()!!.defaultLang
        )
            .enqueue(object : Callback<UserProfile?> {
                override fun onResponse(
                    call: Call<UserProfile?>,
                    response: Response<UserProfile?>
                ) {
                    val userProfile = response.body()
                    // Marks the card whose id equals default_cc as the profile's default card,
                    // then stores the new profile for the whole app.
                    if (response.isSuccessful && userProfile != null) {
                        var creditCard: CreditCards
                        for (cards: CreditCards in userProfile.data.cc_list) {

                            if (userProfile.data.default_cc != null && userProfile.data.default_cc == cards.credit_cardid) {
                                creditCard = cards
                                userProfile.data.defaultCreditCard = creditCard
                                break
                            }
                        }
                        loggedUser?.userProfile = userProfile
                        FlyAkeedApp.getInstance()!!.saveLoggedUser(loggedUser!!)

                        // Miles are refreshed under the same both-present rule as in onCreate.
                        if (loggedUser?.userProfile?.data?.subscription?.wallet_point != null && loggedUser?.userProfile?.data?.subscription?.total != null)
                        nMilesPoints = ( loggedUser?.userProfile?.data?.subscription?.wallet_point!!.toInt()
                        )
                        // Redraws the editable card panel from creditCardSelected, which this
                        // method does not change.
                        displayCardDetailsForPayment()
                    } else {
                        try {
                            val strErrorMessage: String? = SystemLib.generateErrorMessage(
                                response.errorBody()?.string(),
                                getString(R.string.unable_to_get_user_profile),
                                getString(R.string.unable_to_process_request),
                                TAG
                            )
                            SystemLib.showSnackBarError(
                                findViewById<LinearLayout>(R.id.activity_quick_booking_details),
                                strErrorMessage,
                                Snackbar.LENGTH_LONG
                            )
                        } catch (e: IOException) {
                            e.printStackTrace()
                            SystemLib.showSnackBarError(
                                findViewById<LinearLayout>(R.id.activity_quick_booking_details),
                                getString(R.string.unstable_conn),
                                Snackbar.LENGTH_LONG
                            )
                        }
                    }
                }

                override fun onFailure(call: Call<UserProfile?>, t: Throwable) {
                    // A network failure is only logged; the screen keeps the profile it already
                    // had.
                    Log.e(TAG, t.message, t)
                }
            })
    }

    private  fun setWalletPointsFromGetBookingFee(wallet:Double){
        // Stores the wallet amount for this booking and shows it with the price format and the SAR
        // string.
        dWalletPoints = wallet
        findViewById<TextView>(R.id.tvwWalletCurrentAmount).text =
            "(" + dWalletPoints.toPriceFormat() + " " + getString(R.string.sar) + ")"
        // A booking wallet that differs from the profile's wallet total shows the restricted note;
        // for example a profile total of 1000 with 400 for this booking shows it.
        isWalletRestrictedToFlightType = loggedUser!!.userProfile!!.data!!.wallets!!.walletPoints !=  dWalletPoints
        if (isWalletRestrictedToFlightType) {
            findViewById<TextView>(R.id.tvwWalletBreakdownRestricted).visibility = View.VISIBLE
        } else {
            findViewById<TextView>(R.id.tvwWalletBreakdownRestricted).visibility = View.GONE
        }
    }

    // Update Layout ---------------------------------------
    fun setTotalMaxTripPrice() {
        // Total = per-ticket budget × passengers + fee, with the fee left out when it is paid in
        // miles. For example 500 × 2 + 25 = 1025, and a valid FIXED voucher of 100 makes it 925;
        // other discount types do not change the total.
        var nConfirmationFees: Double = nBookingFee
        if(bookingFeeResponse?.data != null && bookingFeeResponse!!.data!!.isUseMilesFirst){
            nConfirmationFees = 0.0
        }
        // With no budget the total label shows any price and dTotalMaxBudget is left unchanged;
        // the budget watcher zeroes it before calling here.
        if (dMaxPricePerTicket > 0.0) {
            dTotalMaxBudget =
                dMaxPricePerTicket * nPassengerCount + nConfirmationFees
            if (isVoucherValid && voucherInfo != null) {
                if (
                    voucherInfo?.voucher_info?.discount_type == "FIXED"
                ) {
                    dTotalMaxBudget =
                        dMaxPricePerTicket * nPassengerCount + nConfirmationFees -  voucherInfo!!.discount_info!!.discountAmount!!
                }
            }
            // A total of 0 or less, for example after a large fixed discount, shows any price
            // instead of the number.
            if (dTotalMaxBudget > 0) {
                findViewById<TextView>(R.id.tvwTotalPrice).text =
                    dTotalMaxBudget.toPriceFormat() + " " + strCurrency
            } else {
                findViewById<TextView>(R.id.tvwTotalPrice).text = getString(R.string.any_price)
            }
        } else {
            findViewById<TextView>(R.id.tvwTotalPrice).text = getString(R.string.any_price)
        }

        val confirmationFees: String = nBookingFee.toPriceFormat()

        // The fee label uses miles or the currency according to the same miles-first flag.
        if (bookingFeeResponse?.data != null && bookingFeeResponse!!.data!!.isUseMilesFirst) {

            findViewById<TextView>(R.id.tvwConfirmationFeesLabel).text =
                "+" + confirmationFees + " " + getString(R.string.miles) + " (" + getString(R.string.confirmation_fee) + ")"
        } else {
            findViewById<TextView>(R.id.tvwConfirmationFeesLabel).text =
                "+" + confirmationFees + " " + strCurrency + " (" + getString(R.string.confirmation_fee) + ")"
        }

        // Update Wallet View
        setWalletColorStatus()

    }

    private fun setWalletColorStatus(){
        // The balance starts in the accent colour, turns red when it is exactly 0, and also turns
        // red below 1500 on a flight the fee response marks as GCC or MENA. For example 1200 is
        // red on such a flight and stays accent on any other.
        findViewById<TextView>(R.id.tvwWalletCurrentAmount).setTextColor(ContextCompat.getColor(this, R.color.colorAccentDark))

        if (dWalletPoints == 0.0){
            findViewById<TextView>(R.id.tvwWalletCurrentAmount).setTextColor(ContextCompat.getColor(this, R.color.dark_red))
        }else if (bookingFeeResponse != null && (bookingFeeResponse?.data?.isGccFlight()!! || bookingFeeResponse?.data?.isMenaFlight()!!)){
            if(dWalletPoints < 1500){
                findViewById<TextView>(R.id.tvwWalletCurrentAmount).setTextColor(ContextCompat.getColor(this, R.color.dark_red))
            }
        }
    }

    fun getBookingFeeAndGetVoucherDisc(isCheckVoucher: Boolean) {
        val params = hashMapOf<String, String?>()
        // Round trips send "R" and a ret_date; one-way trips send "O" and no return date.
        params["flight_type"] = (if (isRoundTrip) "R" else "O")
        params["from"] = waitlistBookingDetails?.data?.bookingDetail?.from!!
        params["to"] = waitlistBookingDetails?.data?.bookingDetail?.to!!
        // Cabins and airlines are sent as they stand, so the fee follows the current edits, not
        // only the stored booking.
        params["cabin"] = getCabinSelected()
        params["pref_airlines"] = strPreferredAirlines
        params["pass_count"] = nPassengerCount.toString()
        params["dep_date"] = waitlistBookingDetails?.data?.bookingDetail?.date!!
        if (isRoundTrip)
            params["ret_date"] = waitlistBookingDetails?.data?.bookingDetail?.ret_date!!

        params["currency"] = strCurrencyParams
        // The voucher code goes into the request only when checking it, trimmed of spaces and
        // control characters.
        if (isCheckVoucher) {
            params["voucher_code"] = findViewById<EditText>(R.id.txtVoucherCode).text.toString().trim { it <= ' ' }
        }

        params["booking_interface"] = "mobile_android"

        if (isCheckVoucher) {
            findViewById<ProgressBar>(R.id.progressVoucher).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tvwVoucherDiscount).visibility = View.GONE
            isVoucherValid = false
            findViewById<TextInputLayout>(R.id.tlVoucherCode).isErrorEnabled = false
            findViewById<TextInputLayout>(R.id.tlVoucherCode).error = null

            // An empty code resets the voucher field and returns without any request.
            if (TextUtils.isEmpty(findViewById<EditText>(R.id.txtVoucherCode).text.toString().trim { it <= ' ' }))
            {
                findViewById<ProgressBar>(R.id.progressVoucher).visibility = View.GONE
                findViewById<TextView>(R.id.tvwVoucherDiscount).visibility = View.GONE
                findViewById<TextInputLayout>(R.id.tlVoucherCode).isErrorEnabled = false
                findViewById<TextInputLayout>(R.id.tlVoucherCode).error = null
                return
            }

        } else {
            // A new loading bar is shown only when one exists but is not on screen; while
            // snackBarLoading is still null nothing is shown here.
            if (snackBarLoading != null && snackBarLoading!!.isShown && !snackBarLoading!!.isShownOrQueued) {
                showLoadingView(getString(R.string.finishing_up))
            } else if (snackBarLoading != null && !snackBarLoading!!.isShown) {
                showLoadingView(getString(R.string.finishing_up))
            }
        }

        FlyAkeedApp.getInstance()!!.api.getBookingFee(loggedUser?.token, params.toMap()).enqueue(object :
                Callback<BookingFeeResponse> {
            override fun onResponse(call: Call<BookingFeeResponse>, response: Response<BookingFeeResponse>) {
                // A non-2xx response has no body, so a failed call keeps the fees already
                // loaded.
                response.body()?.let { bookingFeeResponse = it }

                if (response.isSuccessful) {
                    if (isCheckVoucher) {
                        findViewById<TextInputLayout>(R.id.tlVoucherCode).error = null
                        // A valid voucher is shown as its discount with the default currency, or
                        // as "- amount currency" for a FIXED type, and the voucher is marked
                        // valid.
                        if (bookingFeeResponse?.data?.validVoucher()!!) {
                            findViewById<TextView>(R.id.tvwVoucherDiscount).visibility =
                                    View.VISIBLE
                            isVoucherValid = true
                            voucherInfo = bookingFeeResponse?.data?.voucher_info

                            var strDiscountDisplay = voucherInfo?.discount!!.toString() + " " + FlyAkeedApp.getInstance()!!.defaultCurrency!!.getCodeTranslated(this@QuickBookingDetailsActivity)

                            if(voucherInfo?.voucher_info?.discount_type == "FIXED"){
                                strDiscountDisplay = "- " + voucherInfo?.discount_info?.let { it.discountAmount.toPriceFormat() } + " "  + voucherInfo?.voucher_info?.getCurrency(this@QuickBookingDetailsActivity)
                            }

                            findViewById<TextView>(R.id.tvwVoucherDiscount).text = strDiscountDisplay

                        } else {
                            // A fee response that rejects the voucher leaves isVoucherValid false,
                            // so startEditBooking will refuse to submit until the code is changed
                            // or cleared.
                            val errorMessage = getString(R.string.invalid_voucher_code)
                            findViewById<TextInputLayout>(R.id.tlVoucherCode).isErrorEnabled = true
                            findViewById<TextInputLayout>(R.id.tlVoucherCode).error = errorMessage
                        }
                    }

                    // When miles go first the fee is the point deduction, otherwise the booking
                    // fee; a missing or non-numeric value counts as 0.
                    nBookingFee = when(bookingFeeResponse?.data?.isUseMilesFirst() == true) {
                        true -> bookingFeeResponse?.data?.point_deduction?.toDoubleOrNull() ?: 0.0
                        false -> bookingFeeResponse?.data?.booking_fees?.toDoubleOrNull() ?: 0.0
                    }

                    // The total is updated before the wallet check because the check reads it.
                    setTotalMaxTripPrice()
                    checkIfWalletIsEnoughForMaxPrice(findViewById<Switch>(R.id.switchUseWalletFirst).isChecked)

                } else {
                    // For a voucher check the server's data.message is shown when the error body
                    // has one; otherwise the generic invalid-voucher text stays.
                    if (isCheckVoucher) {
                        var errorMessage = getString(R.string.invalid_voucher_code)
                        try {
                            val strResponse = response.errorBody()?.string()
                            errorMessage = JSONObject(strResponse!!).getJSONObject("data").getString("message")
                            Log.e(TAG, "onResponse: $strResponse")
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        findViewById<TextInputLayout>(R.id.tlVoucherCode).isErrorEnabled = true
                        findViewById<TextInputLayout>(R.id.tlVoucherCode).error = errorMessage

                    } else {
                        try {
                            val strResponse = response.errorBody()?.string()
                            val strErrorMessage: String = SystemLib.generateErrorMessage(strResponse, getString(R.string.unable_to_get_booking_fee), getString(R.string.unable_to_process_request), TAG)
                            SystemLib.showSnackBarError(findViewById<LinearLayout>(R.id.activity_quick_booking_details), strErrorMessage, 0)
                        } catch (e: IOException) {
                            e.printStackTrace()
                            SystemLib.showSnackBarError(findViewById<LinearLayout>(R.id.activity_quick_booking_details), getString(R.string.unstable_conn), 0)
                        }
                    }
                }

                // The loading view and the voucher spinner are hidden after every response,
                // successful or not.
                hideLoadingView()
                findViewById<ProgressBar>(R.id.progressVoucher).visibility = View.GONE
            }

            override fun onFailure(call: Call<BookingFeeResponse>, t: Throwable) {
                hideLoadingView()
                val strErrorMessage = SystemLib.generateFailureErrorMessage(t, getString(R.string.unstable_conn), getString(R.string.unable_to_process_request), TAG)
                SystemLib.showSnackBarError(findViewById<LinearLayout>(R.id.activity_quick_booking_details), strErrorMessage, 0)
            }
        })
    }

    private fun loadAirlinesList() {
        val tblAirlinesQuickBook = findViewById<LinearLayout>(R.id.tblAirlinesQuickBook)
        // The list is hidden and the spinner shown before the request is queued;
        // AirlinesListCallback receives the result.
        tblAirlinesQuickBook.visibility = View.GONE

        val pbarLoadAirlines = findViewById<ProgressBar>(R.id.pbarLoadAirlines)
        pbarLoadAirlines.visibility = View.VISIBLE

        // The route comes from the stored details and may be null; AirlinesListCallback receives
        // this activity along with the result.
        FlyAkeedApp.instance!!.api.getAirlines(FlyAkeedApp.instance!!.defaultLang, waitlistBookingDetails?.data?.bookingDetail?.from, waitlistBookingDetails?.data?.bookingDetail?.to).enqueue(AirlinesListCallback(this))
    }

    private fun displayTotalSummary() {
        val context = this
        val dialog = BottomSheetDialog(context)
        val layoutInflater = layoutInflater
        val view = layoutInflater.inflate(R.layout.bottom_flight_total_summary, null)
        dialog.setContentView(view)
        val tblTotalSummary = view.findViewById<TableLayout>(R.id.tblTotalSummary)
        val tvwTripTotal = view.findViewById<TextView>(R.id.tvwTripTotal)
        val tvwTripTotalLabel = view.findViewById<TextView>(R.id.tvwTripTotalLabel)
        val vwLine1 = view.findViewById<View>(R.id.vwLine1)
        // The trip total row is hidden, so the sheet lists only the ticket, fee and voucher rows.
        tvwTripTotal.visibility = View.GONE
        tvwTripTotalLabel.visibility = View.GONE
        vwLine1.visibility = View.GONE
        val btnDone =
            view.findViewById<Button>(R.id.btnDoneSummary)
        btnDone.setOnClickListener(TotalSummaryDismissListener(dialog))
        tblTotalSummary.removeAllViews()
        val tableRowFare = LayoutInflater.from(context).inflate(R.layout.bottom_flight_fee_layout_row, null) as RelativeLayout
        val tvwRatePerTicket = tableRowFare.findViewById<TextView>(R.id.tvwFeeLabel)
        val tvwRatePerTicketAmount = tableRowFare.findViewById<TextView>(R.id.tvwFeeAmount)
        // Ticket amount = passengers × per-ticket budget, for example 3 × 400 = 1200 with the
        // currency; 0 shows any price.
        val finalRatePerTicket: Double = nPassengerCount * dMaxPricePerTicket
        tvwRatePerTicket.text = getString(R.string.ticket) + " (" + findViewById<TextView>(R.id.tvwPassengerQty).getText() + ")"
        tvwRatePerTicketAmount.text = if (finalRatePerTicket > 0) finalRatePerTicket.toPriceFormat() + " " + strCurrency else getString(R.string.any_price)
        val tableRowConfirmationFee = LayoutInflater.from(context).inflate(R.layout.bottom_flight_fee_layout_row, null) as RelativeLayout
        val tvwConfirmationLabel = tableRowConfirmationFee.findViewById<TextView>(R.id.tvwFeeLabel)
        val tvwConfirmationAmount = tableRowConfirmationFee.findViewById<TextView>(R.id.tvwFeeAmount)
        tvwConfirmationLabel.text = getString(R.string.confirmation_fee)
        // The fee row shows miles when the last fee response says miles go first, otherwise the
        // currency.
        tvwConfirmationAmount.text = if(bookingFeeResponse != null && bookingFeeResponse?.data?.isUseMilesFirst == true) nBookingFee.toPriceFormat() + " " + getString(R.string.miles) else nBookingFee.toPriceFormat() + " " + strCurrency

        //BEGIN VOUCHER
        val tableRowVoucher = LayoutInflater.from(context).inflate(R.layout.bottom_flight_fee_layout_row, null) as RelativeLayout
        val tvwVoucherLabel = tableRowVoucher.findViewById<TextView>(R.id.tvwFeeLabel)
        val tvwVoucherAmount = tableRowVoucher.findViewById<TextView>(R.id.tvwFeeAmount)
        tvwVoucherLabel.text = getString(R.string.voucher_discount)
        // A voucher row is added before the fare when checkVoucherResponse exists, and the same
        // row view is filled again from voucherInfo after the fee row.
        if(isVoucherValid){
            if(checkVoucherResponse != null) {
                tvwVoucherAmount.text = "- " + checkVoucherResponse?.data?.data?.discount + " " + FlyAkeedApp.instance!!.defaultCurrency!!.getCodeTranslated(context)
                tblTotalSummary.addView(tableRowVoucher)
            }

        }
        //END
        tblTotalSummary.addView(tableRowFare)
        tblTotalSummary.addView(tableRowConfirmationFee)

        if(isVoucherValid){
            if(voucherInfo != null) {
                var tempDiscount = voucherInfo?.discount.toString() + " " + FlyAkeedApp.instance!!.defaultCurrency!!.getCodeTranslated(context)
                if ("FIXED" == voucherInfo?.voucher_info?.discount_type) {
                    tempDiscount =
                        "- " + voucherInfo?.discount_info?.discountAmount!!.toPriceFormat() + " " + voucherInfo?.voucher_info?.getCurrency(
                            context
                        )
                }
                tvwVoucherAmount.text = tempDiscount
                tblTotalSummary.addView(tableRowVoucher)
            }
        }

        dialog.setOnShowListener(TotalSummaryShowListener)
        dialog.show()
    }

    fun toggleAirlinesSelection() {
        // The link text decides the action: Clear all empties the selection and switches the text
        // to Select all; Select all ticks every airline, switches the text back and reveals the
        // save button.
        if (findViewById<TextView>(R.id.tvwAirlinesToggleSelect).text == getString(R.string.clear_all)) {
            findViewById<TextView>(R.id.tvwAirlinesToggleSelect).setText(R.string.select_all)
            loopAirlinesListViews(findViewById<LinearLayout>(R.id.tblAirlinesQuickBook), "CLEAR", 0)
        } else {
            findViewById<TextView>(R.id.tvwAirlinesToggleSelect).setText(R.string.clear_all)
            loopAirlinesListViews(findViewById<LinearLayout>(R.id.tblAirlinesQuickBook), "SELECT_ALL", 0)
            displaySaveChanges()
        }
    }

    private fun loopAirlinesListViews(tblAirlinesQuickBook: ViewGroup, mode: String, nCountPosition: Int) {
        var nCountPosition = nCountPosition
        // The map is changed first: cleared, or filled with every airline from airlineResponse
        // marked selected. Because nested calls repeat this, the result is the same at every
        // level.
        if (mode == "CLEAR") {
            hmAirlineSelected.clear()
        } else {
            for(airline in airlineResponse?.data!!){
                airline.isSelected = true
                hmAirlineSelected[airline.iata!!] = airline
            }
        }

        // Walks the view tree and shows or hides every view whose id is imgCheckedAirline; each
        // nested group is searched recursively and then advances the position used as the
        // hmSelectionStatus key.
        for (i in 0 until tblAirlinesQuickBook.childCount) {
            val v = tblAirlinesQuickBook.getChildAt(i)
            if (v is ImageView || v is CheckBox || v is TextView) {
                val imgView = v is ImageView
                if (imgView && v.getId() == R.id.imgCheckedAirline) {
                    if (mode == "CLEAR") {
                        hmSelectionStatus[nCountPosition] = View.GONE
                        v.visibility = View.GONE
                    } else {
                        v.visibility = View.VISIBLE
                        hmSelectionStatus[nCountPosition] = View.VISIBLE
                    }
                }
            } else if (v is ViewGroup) {
                loopAirlinesListViews(v, mode, nCountPosition)
                nCountPosition++
            }
        }
        Log.e("AIRLINES", hmSelectionStatus.size.toString())
    }

    private fun loadMinutes() {
        // Builds "00" to "59" so an index equals its minute; onCreate calls this before anything
        // reads MINUTES_SELECTION.
        val list = ArrayList<String>()
        for (i in 0..59) {
            if (i < 10) list.add("0$i") else list.add(i.toString())
        }

        MINUTES_SELECTION = list.toTypedArray()
    }

    private fun startEditBooking() {
        // Checks run in order and stop at the first failure: no airlines, card ticked without a
        // card, no payment method, then a non-empty voucher that is not valid.
        if(hmAirlineSelected.size == 0){
            SystemLib.showSnackBarError(findViewById(R.id.activity_quick_booking_details), getString(R.string.no_airlines_selected), Snackbar.LENGTH_LONG)
            return
        } else if(creditCardSelected == null && isCheckedCreditCardPayment) {
            SystemLib.showSnackBarError(findViewById(R.id.activity_quick_booking_details), getString(R.string.please_add_cc), Snackbar.LENGTH_LONG)
            focusOnView(findViewById<CardView>(R.id.cardPaymentMethod))
            return
        } else if(!isCheckedCreditCardPayment && !isUseWalletFirst && !isEsalPayment){
            SystemLib.showSnackBarError(findViewById(R.id.activity_quick_booking_details), getString(R.string.please_select_mode_of_payment), Snackbar.LENGTH_LONG)
            focusOnView(findViewById<CardView>(R.id.cardPaymentMethod))
            return
        } else if(!isVoucherValid && findViewById<EditText>(R.id.txtVoucherCode).text.toString().length > 0 ) {
            SystemLib.showSnackBarError(findViewById(R.id.activity_quick_booking_details), getString(R.string.invalid_voucher_code), Snackbar.LENGTH_LONG)
            focusOnView(findViewById<CardView>(R.id.cardVoucher))
            return
        } else if(isEsalPayment || isWalletAmountEnoughForTicketPrice || isUseWalletFirst && !isCheckedCreditCardPayment) {
            submitEditBooking()
        } else{
            val cvcStr = findViewById<EditText>(R.id.txtCvc).text.toString().trim { it <= ' ' }
            cvc = cvcStr
            if (checkCvvIfValid(cvcStr)) {
                // A selected card that is neither verified nor a Mada card must first pass the
                // charge verification; verified or Mada cards submit at once.
                if ((creditCardSelected == null || !creditCardSelected!!.isVerified()) && (creditCardSelected == null || !creditCardSelected!!.isMadaCard())) { //display deduct money to verify credit card
                    displayDeductToVerify()
                } else { submitEditBooking() }
            }
        }
    }

    private fun checkCvvIfValid(cvc: String): Boolean {
        // An empty CVC gives the invalid-CVC error and fewer than 3 characters the length error; 3
        // or more characters pass, so "12" fails and "1234" passes.
        var isValid = false
        var error = getString(R.string.invalid_cvc)
        findViewById<TextInputLayout>(R.id.tlCvc).setErrorEnabled(false)
        findViewById<TextInputLayout>(R.id.tlCvc).error = null
        if (!TextUtils.isEmpty(cvc)) {
            if (cvc.length < 3) {
                error = getString(R.string.cvv_must_be_3)
            } else isValid = true
        }
        if (!isValid) {
            findViewById<TextInputLayout>(R.id.tlCvc).setErrorEnabled(true)
            findViewById<TextInputLayout>(R.id.tlCvc).error = error
            SystemLib.showSnackBarError(findViewById(R.id.activity_quick_booking_details), error, Snackbar.LENGTH_SHORT)
            // Scrolls to the payment card so the error next to the CVC field is in view.
            focusOnView(findViewById<CardView>(R.id.cardPaymentMethod))
        }
        return isValid
    }

    private fun displayDeductToVerify() {
        val context = this
        val createBookingView =
            LayoutInflater.from(this).inflate(R.layout.dialog_verifycard_without_cvc_layout, null)
        val btnNegative = createBookingView.findViewById<Button>(R.id.btnNegative)
        val btnPositive = createBookingView.findViewById<Button>(R.id.btnPositive)
        val builder = AlertDialog.Builder(context)
        builder.setView(createBookingView)
        // The dialog cannot be dismissed by tapping outside; confirm closes it and verifies with
        // the stored CVC when one was typed.
        builder.setCancelable(false)
        val dialog = builder.show()
        btnPositive.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                dialog.dismiss()
                if (cvc != "") cardVerify(cvc!!)
            }
        })
        // DeductToVerifyClickListener receives the dialog.
        btnNegative.setOnClickListener(DeductToVerifyClickListener(dialog))
    }

    private fun cardVerify(cvc: String) {

        // Verify the card; a 3D Secure card that is still waiting goes to the secure payment screen
        showLoadingView(getString(R.string.verifying_credit_card))

        // Sends the selected card's id and the typed CVC for verification.
        val call =
            FlyAkeedApp.getInstance()?.api?.verifyCreditCard2(loggedUser?.token, creditCardSelected?.credit_cardid, cvc)

        call?.enqueue(object : Callback<VerifyCreditCardResponse> {
            override fun onResponse(call: Call<VerifyCreditCardResponse>, response: Response<VerifyCreditCardResponse>) {
                val responseVerifyCard = response.body()

                when {
                    response.isSuccessful && responseVerifyCard != null -> when {
                        // A 3D card still waiting opens the secure payment screen with its URL and
                        // payment id; onActivityResult submits the edit when that screen returns
                        // IS_SECURED.
                        responseVerifyCard.data?.is_3d() == 1 && responseVerifyCard.data?.isWaiting() == true -> {
                            //Go to 3D Secure activity
                            val careCardSecureIntent = Intent(this@QuickBookingDetailsActivity, CreditCardSecureOrSadadPaymentActivity::class.java)
                            careCardSecureIntent.putExtra(_3D_SECURE, responseVerifyCard.data?.get_3ds_url())
                            careCardSecureIntent.putExtra(_3D_SECURE_PAYMENT_ID, responseVerifyCard.data?.payment_id)
                            startActivityForResult(careCardSecureIntent, REQUEST_3D_SECURE_1_SAR)
                        }
                        // A successful verification hides the loading view and submits; the return
                        // skips the second hide below.
                        responseVerifyCard.data?.isSuccess() == true -> {
                            hideLoadingView()
                            submitEditBooking()
                            return
                        }
                        // A payment error shows the cannot-verify message; any other status only
                        // ends with the loading view hidden.
                        responseVerifyCard.data?.isPaymentError() == true -> {
                            SystemLib.showSnackBarError(findViewById(R.id.activity_quick_booking_details), getString(R.string.cant_verify_credit_card), 0)
                        }
                    }
                    else -> try {
                        // A non-2xx reply shows the server's message or the unable-to-verify text.
                        val errorMsg = SystemLib.generateErrorMessage(response.errorBody()?.string(), getString(R.string.unable_to_verify), getString(R.string.unable_to_process_request), TAG)
                        SystemLib.showSnackBarError(findViewById(R.id.activity_quick_booking_details), errorMsg, 0)
                    } catch (e: IOException) {
                        e.printStackTrace()
                        SystemLib.showSnackBarError(findViewById(R.id.activity_quick_booking_details), getString(R.string.unstable_conn), 0)
                    }

                }
                // Runs after every onResponse branch except a successful verification, including
                // the one that opens the secure payment screen.
                hideLoadingView()
            }

            override fun onFailure(call: Call<VerifyCreditCardResponse>, t: Throwable) {
                hideLoadingView()
                val errorMsg = SystemLib.generateFailureErrorMessage(t, getString(R.string.unstable_conn), getString(R.string.unable_to_process_request), TAG)
                SystemLib.showSnackBarError(findViewById(R.id.activity_quick_booking_details), errorMsg, 0)
            }
        })
    }

    private fun submitEditBooking() {
        val loadingMessage = getString(R.string.submitting_booking_request)
        showLoadingView(loadingMessage)

        /** Calculate Max duration */
        val nMaxDuration = (nHourDurationSelected * 60 * 60) + (nMinDurationSelected * 60)
        // Hours and minutes become seconds and then milliseconds, the same unit initializeEditMode
        // reads back from max_duration.
        val lMaxDuration = nMaxDuration.toLong() * 1000

        // "Any time" becomes 00:00, and the label otherwise gets ":00" seconds, so 06:15 is sent
        // as "06:15:00".
        val strTimeRangeFrom = (if (TextUtils.equals(
                getString(R.string.any_time),
                findViewById<TextView>(R.id.tvwDepartureTimeRangeFrom).text
            )
        ) "00:00" else findViewById<TextView>(R.id.tvwDepartureTimeRangeFrom).text).toString() + ":00"
        val strTimeRangeTo: CharSequence = if (TextUtils.equals(
                getString(R.string.any_time),
                findViewById<TextView>(R.id.tvwDepartureTimeRangeTo).text
            )
        ) "23:59" else findViewById<TextView>(R.id.tvwDepartureTimeRangeTo).text
        // The end of the range gets ":59" only when it is exactly 23:59, so any time is sent as
        // 00:00:00 to 23:59:59.
        val strToTime = if (strTimeRangeTo == "23:59") "$strTimeRangeTo:59" else "$strTimeRangeTo:00"
        val nHourFrom = strTimeRangeFrom.split(":".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[0].toInt()
        val nHourTo = strToTime.split(":".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[0].toInt()
        // Only hours are compared: 08:00 to 10:30 gives "0", while 22:00 to 06:00, and also 08:00
        // to 08:45, give "1", marking the end as the next day.
        val flagIsBetweenDepartureTimeSecondDayEnabled = if (nHourFrom < nHourTo) "0" else "1"

        /**Create POST DATA  */
        val hm = HashMap<String, String>()
        hm["bookingid"] = waitlistBookingDetails?.data?.bookingDetail?.bookingid!!
        hm["time_from"] = strTimeRangeFrom
        hm["time_to"] = strToTime
        hm["is_time_to_next_day"] = flagIsBetweenDepartureTimeSecondDayEnabled
        // The budget goes as a whole number; the any-price label is sent as "0".
        hm["max_price"] = getMaxBudgetAmount().toString()
        hm["cabin"] = getCabinSelected()
        // Selected IATA codes with a trailing comma, or "Any" when none are selected.
        hm["preferred_airline"] = getAirlineSelected()

        //ITS MEANING BOOKING IS ROUNDTRIP
        if (waitlistBookingDetails?.data?.bookingDetail?.isRoundtrip()!!) {
            // The return range follows the same rules as the departure range and is added only for
            // round trips.
            val strRetTimeRangeFrom = (if (TextUtils.equals(
                    getString(R.string.any_time),
                    findViewById<TextView>(R.id.tvwReturnTimeRangeFrom).text
                )
            ) "00:00" else findViewById<TextView>(R.id.tvwReturnTimeRangeFrom).text).toString() + ":00"
            val strRetTimeRangeTo: CharSequence = if (TextUtils.equals(
                    getString(R.string.any_time),
                    findViewById<TextView>(R.id.tvwReturnTimeRangeTo).text
                ))
                "23:59"
            else
                findViewById<TextView>(R.id.tvwReturnTimeRangeTo).text
            val strRetToTime =
                if (strRetTimeRangeTo == "23:59") {
                    "$strRetTimeRangeTo:59"
                } else {
                    "$strRetTimeRangeTo:00"
                }
            val nRetHourFrom = strRetTimeRangeFrom
                .split(":".toRegex())
                .dropLastWhile { it.isEmpty() }
                .toTypedArray()[0]
                .toInt()
            val nRetHourTo = strRetToTime
                .split(":".toRegex())
                .dropLastWhile { it.isEmpty() }
                .toTypedArray()[0]
                .toInt()
            val flagIsBetweenRetDepartureTimeSecondDayEnabled = if (nRetHourFrom < nRetHourTo) "0" else "1"
            /**Create POST DATA  */
            hm["ret_time_from"] = strRetTimeRangeFrom
            hm["ret_time_to"] = strRetToTime
            hm["ret_is_time_to_next_day"] = flagIsBetweenRetDepartureTimeSecondDayEnabled
        }

        hm["booking_interface"] = "mobile_android"
        hm["max_stop"] = nSelectedMaxStops.toString()
        hm["max_duration"] = lMaxDuration.toString()

        // purchase_card is sent only when the card is ticked.
        if (isCheckedCreditCardPayment) hm["purchase_card"] = creditCardSelected?.credit_cardid!!
        // Examples: card only gives "cc"; Esal only gives "esal"; wallet-first with a covering
        // wallet, or with neither card nor Esal, gives "wallet"; wallet-first with Esal and a
        // short wallet gives "esal,wallet".
        var strPaymentGateway = if (isEsalPayment) "esal" else "cc"
        if (isUseWalletFirst) strPaymentGateway =
            if (isWalletAmountEnoughForTicketPrice || !isCheckedCreditCardPayment && !isEsalPayment) "wallet" else "$strPaymentGateway,wallet"
        hm["payment_gateway"] = strPaymentGateway

        // A voucher that was not validated is sent as an empty code.
        if (isVoucherValid) {
            val etxVoucherCode: EditText = findViewById(R.id.txtVoucherCode)
            hm["voucher_code"] = etxVoucherCode.text.toString().trim { it <= ' ' }
        } else hm["voucher_code"] = ""

        val call: Call<EditBookingResponse> =
            FlyAkeedApp.instance!!.api.updateBooking(loggedUser?.token, hm.toMap())
        call.enqueue(object : Callback<EditBookingResponse?> {
            override fun onResponse(
                call: Call<EditBookingResponse?>,
                response: Response<EditBookingResponse?>,
            ) {
                val loginResponse = response.body()
                if (response.isSuccessful && loginResponse != null) {
                    // The save button is collapsed before anything else so the later reload and
                    // finish() do not ask to discard changes.
                    hideSaveChanges()
                    // isTopUp is updated only when the response includes payment methods;
                    // otherwise the previous value stays.
                    if (loginResponse?.data?.payment_methods != null) isTopUp =
                        loginResponse?.data?.payment_methods?.user_wallet?.let {
                            it.isTopUp
                        } == true

                    //SUCCESS BOOKING REQUEST
                    isFinishInitializing = false
                    // The CVC field is cleared after a successful submit so it is not reused for
                    // the next edit.
                    val etxCvc: EditText = findViewById(R.id.txtCvc)
                    etxCvc.setText(null)

                    hmSelectionStatus.clear()

                    //Enable function display booking submitted on its success
                    var successResponseConfMsg = if (bookingFeeResponse?.data?.isUseMilesFirst == true)
                        getString(
                            R.string.confirmation_fee_succes_msg_miles,
                            nBookingFee.toPriceFormat() + " " +
                                    getString(R.string.miles)
                        ) else
                        getString(
                            R.string.confirmation_fee_succes_msg_wallet,
                            nBookingFee.toPriceFormat() + " " + getString(R.string.sar)
                        )
                    displaySuccessEditBooking(
                        getString(R.string.booking_submitted),
                        successResponseConfMsg
                    )
                } else {
                    // An error reply shows the server's error_message followed by the not-deducted
                    // note; an unreadable body gives the generic apology.
                    var strErrorMessage: String
                    try {
                        val strErrorBody = response.errorBody()?.string()
                        strErrorMessage =
                            JSONObject(strErrorBody).getString("error_message") + ". " +
                                    getString(R.string.you_werent_deducted)
                        Log.e(TAG, "onResponse: " + strErrorBody)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        strErrorMessage = getString(R.string.something_went_wrong_sorry)
                    }
                    SystemLib.showSnackBarError(
                        findViewById<LinearLayout>(R.id.activity_quick_booking_details),
                        strErrorMessage,
                        Snackbar.LENGTH_SHORT
                    )
                }
                // Hidden after both branches.
                hideLoadingView()
            }

            override fun onFailure(call: Call<EditBookingResponse?>, t: Throwable) {
                hideLoadingView()
                val strFailMessage = SystemLib.generateFailureErrorMessage(
                    t,
                    getString(R.string.unstable_conn),
                    getString(R.string.unable_to_process_request),
                    TAG
                )

                // A failure shows the failed-booking dialog unless the activity is already
                // finishing, in which case it falls back to a snackbar.
                if (!isFinishing) {
                    SystemLib.displayFailedBooking(
                        this@QuickBookingDetailsActivity,
                        strFailMessage,
                        getString(R.string.close),
                        View.OnClickListener { },
                        isRoundTrip,
                        true
                    )
                } else SystemLib.showSnackBarError(
                    findViewById<LinearLayout>(R.id.activity_quick_booking_details),
                    strFailMessage,
                    Snackbar.LENGTH_LONG
                )
            }
        })
    }

    @SuppressLint("InflateParams")
    private fun displaySuccessEditBooking(title: String, message: String) {
        // The dialog repeats the route, dates and the title and message passed in.
        val inflater = LayoutInflater.from(this)
        val dialogView =
            inflater.inflate(R.layout.dialog_success_booking_layout, null)

        val tvwFrom = dialogView.findViewById(R.id.tvwCityFrom) as TextView
        val tvwTo = dialogView.findViewById(R.id.tvwCityTo) as TextView
        val tvwFromCityName = dialogView.findViewById(R.id.tvwCityFullFrom) as TextView
        val tvwToCityName = dialogView.findViewById(R.id.tvwCityFullTo) as TextView
        val tvwFlightBooked = dialogView.findViewById(R.id.tvwFlightBooked) as TextView
        val tvwPaymentSuccess = dialogView.findViewById(R.id.tvwPaymentSuccess) as TextView

        val imgRoundTrip = dialogView.findViewById(R.id.imgRoundTrip) as ImageView
        val btnClose = dialogView.findViewById(R.id.btnSeeDetails) as Button
        val tvwWalletTopUpMessage = dialogView.findViewById(R.id.tvwWalletTopUpMessage) as TextView
        val relTopupLater = dialogView.findViewById(R.id.relTopupLater) as RelativeLayout
        val tvwDateFlight = dialogView.findViewById(R.id.tvwDateFlight) as TextView

        btnClose.text = getString(R.string.close)

        tvwPaymentSuccess.text = title
        tvwFlightBooked.text = message
        tvwDateFlight.text = dateFlights

        // A top-up is offered only with wallet-first on and the server allowing it: with a budget
        // when the total exceeds the wallet, for example 2000 against 1500, or with any price when
        // the wallet holds more than 0.
        if (isUseWalletFirst) {
            if (dTotalMaxBudget != 0.0) {
                if (dTotalMaxBudget > dWalletPoints) {
                    if (isTopUp) {
                        relTopupLater.visibility = RelativeLayout.VISIBLE
                        tvwWalletTopUpMessage.visibility = View.VISIBLE
                        tvwWalletTopUpMessage.text = getString(R.string.budget_is_higer_topup_msg)
                        btnClose.text = getString(R.string.topup_wallet)
                        tvwDateFlight.visibility = View.GONE
                    }
                }
            } else {
                if (isTopUp) {
                    if (dWalletPoints > 0) {
                        relTopupLater.visibility = RelativeLayout.VISIBLE
                        tvwWalletTopUpMessage.visibility = View.VISIBLE
                        tvwWalletTopUpMessage.text = getString(R.string.we_recommend_topup_wallet)
                        btnClose.text = getString(R.string.topup_wallet)
                        tvwDateFlight.visibility = View.GONE
                    }
                }
            }
        }

        tvwFrom.text = strRouteFrom
        tvwFromCityName.text = strFromCity
        tvwTo.text = strRouteTo
        tvwToCityName.text = strToCity

        if (isRoundTrip) {
            imgRoundTrip.setImageDrawable(
                ContextCompat.getDrawable(
                    this,
                    R.drawable.ic_roundtrip_gray
                )
            )

        }

        // Not cancelable, so the user leaves only through the close button or the top-up-later
        // row.
        val dialog = AlertDialog.Builder(this)
        dialog.setView(dialogView)
        dialog.setCancelable(false)

        val displaydialog = dialog.show()
        // By default both buttons close the dialog and reload the booking.
        btnClose.setOnClickListener {
            displaydialog.dismiss()
            loadQuickBookingDetails()
        }

        relTopupLater.setOnClickListener {
            displaydialog.dismiss()
            loadQuickBookingDetails()
        }

        // Under the same conditions that turned the button into the top-up offer, its handler is
        // replaced so it opens the wallet top-up instead of reloading.
        if (isUseWalletFirst) {
            if (dTotalMaxBudget != 0.0) {
                if (dTotalMaxBudget > dWalletPoints) {
                    if (isTopUp) {
                        btnClose.setOnClickListener {
                            displaydialog.dismiss()
                            goToTopUpWallet()
                        }
                    }
                }
            } else {
                if (isTopUp) {
                    if (dWalletPoints > 0) {
                        btnClose.setOnClickListener {
                            displaydialog.dismiss()
                            goToTopUpWallet()
                        }
                    }
                }
            }
        }
    }

    private fun goToTopUpWallet() {
        // Starts the wallet top-up screen with IS_TOP_UP_FIRST set to true.
        val intent = Intent(
            this,
            TransferToWalletActivity::class.java
        )
        intent.putExtra("IS_TOP_UP_FIRST", true)
        // The result arrives in onActivityResult with request code REQUEST_TOPUP_WALLET.
        startActivityForResult(intent, REQUEST_TOPUP_WALLET)
    }

    private fun setDurationTimeFromAndTo(
        tvwTimeRangeFrom: TextView,
        tvwTimeRangeTo: TextView,
        isReturn: Boolean,
        isFrom: Boolean,
    ) {

        // Writes the two labels from the stored indices, for example hour 7 and minute 5 give
        // "07:05"; a range of exactly 00:00 to 23:59 shows any time on both.
        if (!isReturn) {
            tvwTimeRangeFrom.text =
                (HOUR_SELECTION[nHourIndexSelectedFromDeparture] + ":" + MINUTES_SELECTION[nMinuteIndexSelectedFromDeparture])
            tvwTimeRangeTo.text =
                (HOUR_SELECTION[nHourIndexSelectedToDeparture] + ":" + MINUTES_SELECTION[nMinuteIndexSelectedToDeparture])

            if ((nHourIndexSelectedFromDeparture == 0) &&
                (nHourIndexSelectedToDeparture == 23) &&
                (nMinuteIndexSelectedFromDeparture == 0) &&
                (nMinuteIndexSelectedToDeparture == 59)
            ) {
                tvwTimeRangeFrom.text = getString(R.string.any_time)
                tvwTimeRangeTo.text = getString(R.string.any_time)
            }
        } else {
            tvwTimeRangeFrom.text =
                (HOUR_SELECTION[nHourIndexSelectedFromReturn] + ":" + MINUTES_SELECTION[nMinuteIndexSelectedFromReturn])
            tvwTimeRangeTo.text =
                (HOUR_SELECTION[nHourIndexSelectedToReturn] + ":" + MINUTES_SELECTION[nMinuteIndexSelectedToReturn])

            if ((nHourIndexSelectedFromReturn == 0) &&
                (nHourIndexSelectedToReturn == 23) &&
                (nMinuteIndexSelectedFromReturn == 0) &&
                (nMinuteIndexSelectedToReturn == 59)
            ) {
                tvwTimeRangeFrom.text = getString(R.string.any_time)
                tvwTimeRangeTo.text = getString(R.string.any_time)
            }
        }

    }

    private fun getAirlineSelected(): String {

        var strAirline = ""

        if (hmAirlineSelected.size > 0) {
            // Keys are joined in insertion order with a trailing comma, for example "AB,CD,"; an
            // empty selection gives "Any".
            for ((key, _) in hmAirlineSelected) {
                strAirline += "$key,"
            }
        } else {
            strAirline = "Any"
        }

        return strAirline
    }

    private fun focusOnView(v: View) {
        // Posted so the scroll runs after pending layout; it scrolls to the view's bottom edge,
        // measured inside its parent.
        findViewById<ScrollView>(R.id.svwQuickBookingDetails).post {
            findViewById<ScrollView>(R.id.svwQuickBookingDetails).smoothScrollTo(0, v.bottom)
        }
    }

    private fun showLoadingView(strLoadingMessage: String) {
        // The returned bar is kept so hideLoadingView can dismiss the same one.
        snackBarLoading = FlyAkeedApp.getInstance()!!.showLoadingView(
            strLoadingMessage, findViewById<LinearLayout>(R.id.activity_quick_booking_details),
            this, findViewById<LinearLayout>(R.id.activity_quick_booking_details)
        )
    }

    fun hideLoadingView() {
        FlyAkeedApp.getInstance()!!
            .hideLoadingView(snackBarLoading, findViewById<LinearLayout>(R.id.activity_quick_booking_details))

    }

    // Applies the selected colour theme to the screen's background, bars, cards and text
    // when it is not the default FlyAkeed theme.
    private fun setAppTheme() {
        // Only themes other than the default are recoloured; the default keeps the layout's own
        // colours.
        if(FlyAkeedApp.instance!!.appColorTheme!= AppTheme.FLYAKEED){
            // resources.getColor is deprecated; the class-level DEPRECATION suppression covers it.
            supportActionBar!!.setBackgroundDrawable(ColorDrawable(resources.getColor(
                    FlyAkeedApp.instance!!.primaryColorRes)))
            this.window.statusBarColor = ContextCompat.getColor(this,FlyAkeedApp.instance!!.statusBarColorRes)
            vwBackground.setBackgroundColor(ContextCompat.getColor(this,FlyAkeedApp.instance!!.primaryColorRes))
            // The colour fields are colour resource ids, so they can be passed to
            // setBackgroundResource and to the tint and text helpers alike.
            activity_quick_booking_details.setBackgroundResource(FlyAkeedApp.instance!!.fourthColor)
            relCardBooking.setBackgroundResource(FlyAkeedApp.instance!!.fifthColor)
            tvwCityFrom.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            tvwCityFullFrom.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            tvwCityTo.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            tvwCityFullTo.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            viewCircleLeft.setBackgroundTint(FlyAkeedApp.instance!!.fourthColor)
            viewCircleRight.setBackgroundTint(FlyAkeedApp.instance!!.fourthColor)
            tvwDateDuration.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            relCardPreferences.setBackgroundResource(FlyAkeedApp.instance!!.fifthColor)
            imgPrefIcon.setImageTint(FlyAkeedApp.instance!!.secondaryColorRes)
            tvwPreferencesLabel.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            tvwDepTimeRangeLabel.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            imgDepartureTimeFrom.setImageTint(FlyAkeedApp.instance!!.secondaryColorRes)
            tvwDepartureTimeRangeFrom.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            imgDepartureTimeTo.setImageTint(FlyAkeedApp.instance!!.secondaryColorRes)
            tvwDepartureTimeRangeTo.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            tvwReturnTimeRangeLabel.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            imgReturnTimeFrom.setImageTint(FlyAkeedApp.instance!!.secondaryColorRes)
            tvwReturnTimeRangeFrom.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            imgReturnTimeTo.setImageTint(FlyAkeedApp.instance!!.secondaryColorRes)
            tvwReturnTimeRangeTo.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            tvwMaxStopsLabel.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            imgStops.setImageTint(FlyAkeedApp.instance!!.secondaryColorRes)
            tvwMaxStops.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            tvwMaxTripDurationLabel.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            imgDurations.setImageTint(FlyAkeedApp.instance!!.secondaryColorRes)
            tvwMaxTripDuration.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            tvwMaxBudgetLabel.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            imgMaxBudget.setImageTint(FlyAkeedApp.instance!!.secondaryColorRes)
            txtMaxBudget.setTextColor(ContextCompat.getColor(this, FlyAkeedApp.instance!!.eighthColor))
            txtMaxBudget.setHintTextColor(ContextCompat.getColor(this, FlyAkeedApp.instance!!.eighthColor))
            tvwCabinLabel.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            imgCabins.setImageTint(FlyAkeedApp.instance!!.secondaryColorRes)
            tvwCabinSelected.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            tvwAirlinesQuickBook.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            tvwAirlinesToggleSelect.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            relCardDepartureWaitlist.setBackgroundResource(FlyAkeedApp.instance!!.fifthColor)
            imgPlaneIcon.setImageTint(FlyAkeedApp.instance!!.secondaryColorRes)
            tvwFlightLabel.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            tvwDepartureDateWaitlist.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            relCardReturnWaitlist.setBackgroundResource(FlyAkeedApp.instance!!.fifthColor)
            imgReturnPlaneIcon.setImageTint(FlyAkeedApp.instance!!.secondaryColorRes)
            tvwReturnFlightLabel.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            tvwReturnDateWaitlist.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            relCardAllPassengers.setBackgroundResource(FlyAkeedApp.instance!!.fifthColor)
            imgPassengers.setImageTint(FlyAkeedApp.instance!!.secondaryColorRes)
            tvwPassengerLabel.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            tvwPassengerQty.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            relCardVoucher.setBackgroundResource(FlyAkeedApp.instance!!.fifthColor)
            imgCoupon.setImageTint(FlyAkeedApp.instance!!.secondaryColorRes)
            tvwCouponCodeLabel.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            tlVoucherCode.setDefaultHintTextColor(ColorStateList.valueOf(ContextCompat.getColor(this,FlyAkeedApp.instance!!.thirtheenthColor)))
            txtVoucherCode.setTextColor(ContextCompat.getColor(this,FlyAkeedApp.instance!!.eighthColor))
            tvwVoucherDiscount.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            imgPayment.setImageTint(FlyAkeedApp.instance!!.secondaryColorRes)
            tvwPaymentMethodLabel.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            tvwCardLabel.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            tvwCardNumber.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            tvwCcSplitAmount.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            imgUseWalletFirstWithCc.setImageTint(FlyAkeedApp.instance!!.secondaryColorRes)
            tvwUseWalletFirstWithCcAmount.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            tvwWalletFirstUsageWithCc.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            tvwMethodLabel.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            tvwEsalSplitAmount.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            tvwEsalLabel.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            tvwWalletMethodLabel.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            tvwWalletAmount.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            imgWalletIcon.setImageTint(FlyAkeedApp.instance!!.secondaryColorRes)
            tvwCorporateMethodLabel.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            tvwCorporateName.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            tvwPurposeOfTravelLabel.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            tvwPurposeOfTravel.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            tvwApprovalStatusLabel.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            relCardPaymentMethodModify.setBackgroundResource(FlyAkeedApp.instance!!.fifthColor)
            imgPaymentModify.setImageTint(FlyAkeedApp.instance!!.secondaryColorRes)
            tvwPaymentMethodLabelModify.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            tvwUseWalletFirstLabel.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            tvwWalletCurrentAmount.setTextColorRes(FlyAkeedApp.instance!!.secondaryColorRes)
            tvwCreditCardPaymentLabel.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            tvwCardPaymentLabel.setTextColorRes(FlyAkeedApp.instance!!.thirtheenthColor)
            tvwCreditCardNumber.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            btnEditCreditCard.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            tvwCvcLabel.setTextColorRes(FlyAkeedApp.instance!!.thirtheenthColor)
            txtCvc.setTextColor(ContextCompat.getColor(this,FlyAkeedApp.instance!!.eighthColor))
            tlCvc.setDefaultHintTextColor(ColorStateList.valueOf(ContextCompat.getColor(this,FlyAkeedApp.instance!!.thirtheenthColor)))
            imgCvvInfo.setImageTint(FlyAkeedApp.instance!!.secondaryColorRes)
            tvwEsalPaymentModifyLabel.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            tvwDiscountPercEsal.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            relMaxPriceDetails.setBackgroundResource(FlyAkeedApp.instance!!.fifthColor)
            tvwTripTotalLabel.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            imgInfo.setImageTint(FlyAkeedApp.instance!!.secondaryColorRes)
            tvwTripTaxesLabel.setTextColorRes(FlyAkeedApp.instance!!.thirtheenthColor)
            tvwTotalPrice.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            tvwConfirmationFeesLabel.setTextColorRes(FlyAkeedApp.instance!!.thirtheenthColor)
        }
    }
}
