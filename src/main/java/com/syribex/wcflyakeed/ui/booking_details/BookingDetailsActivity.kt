/*
 * Shows one flight booking and lets the user pay, cancel or change it, share it, or open tickets,
 * fare rules, hotel deals and the boarding pass. onCreate reads the launch extras, wires the
 * controls in initializeUI and calls loadBookingDetails. That call fills the header from the
 * stored booking, then fetches full details through BookingDetailsViewModel into
 * showBookingDetails. A waiting booking is fetched through a Retrofit call instead, into
 * showBookingDetailsWithUnavailable, which also opens an edit form. The form's budget, voucher,
 * card and wallet controls share fields such as dMaxPricePerTicket, nBookingFee, dWalletPoints and
 * the is*Selected flags. setTotalMaxTripPrice, checkIfWalletIsEnoughForMaxPrice and
 * validateSaveChangesButton recompute them after every change. Saving runs startEditBooking, which
 * may verify the card first. Results from child screens come back through onActivityResult, and
 * most of them reload the booking.
 */
package com.syribex.wcflyakeed.ui.booking_details

import android.animation.Animator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.provider.Settings
import android.text.Editable
import android.text.Html
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.Switch
import android.widget.TableLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView
import androidx.core.app.ActivityCompat
import androidx.core.app.ActivityOptionsCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.androidadvance.topsnackbar.TSnackbar
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.textfield.TextInputLayout
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.squareup.picasso.Picasso
import com.syribex.wcflyakeed.Activities.AkeedCareActivity
import com.syribex.wcflyakeed.Activities.BankTransferDetailsActivity
import com.syribex.wcflyakeed.Activities.BoardingPassWebViewActivity
import com.syribex.wcflyakeed.Activities.ChangePaymentMethodActivity
import com.syribex.wcflyakeed.Activities.CreditCardSecureOrSadadPaymentActivity
import com.syribex.wcflyakeed.Activities.EsalPaymentDetailsActivity
import com.syribex.wcflyakeed.Activities.FareRulesActivity
import com.syribex.wcflyakeed.Activities.SearchFlightActivity
import com.syribex.wcflyakeed.Activities.SearchHotelsActivity
import com.syribex.wcflyakeed.Activities.TicketDetailsActivity
import com.syribex.wcflyakeed.Activities.TransferToWalletActivity
import com.syribex.wcflyakeed.Activities.WebViewActivity
import com.syribex.wcflyakeed.ApiModels.BookingFeeResponse
import com.syribex.wcflyakeed.ApiModels.EditBookingResponse
import com.syribex.wcflyakeed.ApiModels.LoginOtpResponse
import com.syribex.wcflyakeed.ApiModels.UnavailableBookingDetails
import com.syribex.wcflyakeed.Classes.FirebaseScreenNames
import com.syribex.wcflyakeed.Classes.FlyAkeedApp
import com.syribex.wcflyakeed.Dialogs.ActionBottomDialogFragment
import com.syribex.wcflyakeed.HotelsApiModels.HotelsCityResponse
import com.syribex.wcflyakeed.Libraries.ApiLibrary
import com.syribex.wcflyakeed.Models.Currency
import com.syribex.wcflyakeed.R
import com.syribex.wcflyakeed.Realm.RealmLib
import com.syribex.wcflyakeed.RealmModels.Booking
import com.syribex.wcflyakeed.RealmModels.CountryRoute
import com.syribex.wcflyakeed.Socketing.AppSockets
import com.syribex.wcflyakeed.data.entities.BookingDetails
import com.syribex.wcflyakeed.data.entities.CorporatePolicyBookingDetails
import com.syribex.wcflyakeed.data.entities.CreditCards
import com.syribex.wcflyakeed.data.entities.InboundFlights
import com.syribex.wcflyakeed.data.entities.OutboundFlight
import com.syribex.wcflyakeed.data.entities.Passengers
import com.syribex.wcflyakeed.data.entities.PassengersOfBookingDetails
import com.syribex.wcflyakeed.network.MultiPricerApi
import com.syribex.wcflyakeed.network.responses.BookingDetailsResponse
import com.syribex.wcflyakeed.network.responses.TicketDetailsResponse
import com.syribex.wcflyakeed.network.responses.VerifyCreditCardResponse
import com.syribex.wcflyakeed.ui.credit_card.CreditCardActivity
import com.syribex.wcflyakeed.utils.ApiRequestException
import com.syribex.wcflyakeed.utils.NoInternetException
import com.syribex.wcflyakeed.utils.SystemLib
import com.syribex.wcflyakeed.utils.enums.AppTheme
import com.syribex.wcflyakeed.utils.setBackgroundTint
import com.syribex.wcflyakeed.utils.setImageTint
import com.syribex.wcflyakeed.utils.setTextColorRes
import com.syribex.wcflyakeed.utils.toPriceFormat
import dagger.hilt.android.AndroidEntryPoint
import io.socket.client.Ack
import java.io.IOException
import java.text.ParseException
import java.util.Calendar
import java.util.LinkedHashMap
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import kotlin.collections.toMap
import kotlinx.android.synthetic.main.activity_booking_details.*
import kotlinx.coroutines.launch
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Request codes and extra keys used by the listeners in this package. Several values equal private
 * codes in the companion object: 111, 222, 333, 444, 555 and 8789. onActivityResult compares the
 * number only, so a result started under one of these names lands in the branch of its companion
 * twin. For example, RESULT_OK from REQUEST_BANK_DETAILS (222) matches REQUEST_EDIT_BOOKING and
 * reloads the booking.
 */
const val REQEUST_CREDIT_CARD = 111
const val REQUEST_BANK_DETAILS = 222
const val REQUEST_TOPUP_WALLET = 333
const val REQUEST_TO_CHANGE_FLIGHT = 444
const val REQUEST_CHANGE_PAYMENT_METHOD = 555
const val REQUEST_3D_SECURE_1_SAR = 8789
/**
 * Extra key for the booking ID sent to BankTransferDetailsActivity. onCreate and several intents
 * use the same literal "BOOKING_ID" directly.
 */
const val KEY_BOOKING_ID = "BOOKING_ID"
/**
 * Extra keys for the 3-D Secure payment ID and URL. cardVerify writes the same literal strings
 * instead of these constants.
 */
const val KEY_3D_SECURE_PAYMENTID = "3D_SECURE_PAYMENT_ID"
const val KEY_3D_SECURE_REQUEST = "3D_SECURE_URL"

/**
 * Booking details screen. It keeps the screen's state and the listeners for the voucher,
 * the max budget and the save button.
 *
 * Screen showing one booking's details; it also takes item clicks from ActionBottomDialogFragment.
 *
 * Hilt entry point for the booking details screen. It also receives item clicks from
 * ActionBottomDialogFragment.
 *
 * Hilt must process this activity for the `by viewModels()` delegate below to receive a factory
 * that can build a ViewModel with injected dependencies.
 */
@AndroidEntryPoint
class BookingDetailsActivity : Hilt_BookingDetailsActivity(), ActionBottomDialogFragment.ItemClickListener {

    /**
     * Created lazily from the Hilt-provided factory on first access. Every suspend call in this
     * screen goes through this one instance from lifecycleScope coroutines: stored bookings,
     * details, tickets, cancel requests and share links.
     */
    val viewModel by viewModels<BookingDetailsViewModel>()

    /**
     * Assigned in onCreate and used by onStart for the screen name and by the load and cancel
     * coroutines for their events. It is lateinit, so reading it before onCreate throws.
     */
    private lateinit var firebaseAnalytics: FirebaseAnalytics

    /**
     * Created in onCreate. showBookingDetailsWithUnavailableOffline reads the stored booking
     * through it, and the unavailable-booking callback saves each successful response through it.
     */
    lateinit var realmLib: RealmLib

    /**
     * One Gson instance for every JSON extra and round-trip in this screen. The click listeners of
     * this package also read it through their handler.
     */
    val gson = Gson()

    /**
     * Miles balance from the logged user's subscription, set once in initializeUI.
     * setTotalMaxTripPrice and displayTotalSummary compare it with nBookingFee to decide whether
     * points cover the fee.
     */
    private var nMilesPoints = 0
    /**
     * Adults plus children plus infants from the last fill. It multiplies the per-ticket price in
     * setTotalMaxTripPrice and displayTotalSummary and is sent as pass_count in the booking-fee
     * request.
     */
    var nPassengerCount = 0

    /**
     * Last response from the details call or the paid-cancel call. showBookingDetails reads isPaid
     * and the itinerary from this field rather than from its parameter, so callers store the
     * response here first.
     */
    var bookingDetails: BookingDetailsResponse? = null

    /**
     * Last body returned by the booking-fee call. A response without a body leaves the previous
     * value in place. It supplies wallet visibility, the fee, the miles-first flag and the
     * GCC/MENA flags read by setWalletColorStatus.
     */
    var bookingFeeResponse: BookingFeeResponse? = null

    /**
     * Taken from the app instance in onCreate. Its token authorises every request, and its profile
     * supplies cards, wallet points and the deduct-points-first flag. Several methods dereference
     * it with !!, so they need a logged-in user.
     */
    var loggedUser: LoginOtpResponse.User? = null

    /**
     * First hotel search entry from a details response. The hotel-deals card sends it as
     * CITY_SELECTED JSON to SearchHotelsActivity, and omits the extra while this is null.
     */
    var citySelectedForHotel: HotelsCityResponse.Data? = null

    /**
     * Card used for edit-mode payment. It comes from the profile default or card list, from the
     * booking's purchase card, or from CreditCardActivity's result. While it is null and card
     * payment is selected, validateSaveChangesButton turns the save button into an add-card
     * prompt.
     */
    private var creditCardSelected: CreditCards? = null

    var currencySelected: Currency? = null

    /**
     * Wallet balance available for this booking, written only by setWalletPointsFromGetBookingFee.
     * At 0 it changes how the payment check boxes may be unselected, and setWalletColorStatus
     * shows the amount in red.
     */
    private var dWalletPoints = 0.0

    /**
     * These are nullable but start as empty strings, so readers must handle both null and "".
     *
     * Must be set before the booking is loaded. A booking ID with no match leaves the screen
     * unfilled.
     */
    var bookingID: String? = ""
    /**
     * Hotel stay dates in the API date format, set while the flights are filled and sent as
     * CHECK_IN and CHECK_OUT to the hotel search. For a one-way booking the online fill uses the
     * day after the last arrival as check-out.
     */
    var strCheckInHotelDate: String? = ""
    var strCheckOutHotelDate: String? = ""
    /**
     * Currency label for the unavailable booking, appended to the budget total and the summary
     * sheet amounts.
     */
    var strCurrency = ""
    /**
     * Currency code upper-cased with the English locale, sent as the currency parameter of the
     * booking-fee request.
     */
    var strCurrencyParam = ""
    /**
     * CVC captured from txtCvc in startEditBooking. It is reused by displayDeductToVerify when the
     * user agrees to verify the card.
     */
    var cvc = ""
    /**
     * Origin and destination codes. strRouteTo also becomes the hotel search place, and both
     * appear in the success dialog.
     */
    var strRouteFrom = ""
    /**
     * Comma-separated market codes of the unavailable booking's segments, in first-seen order. It
     * is sent as pref_airlines for the fee and as preferred_airline when saving.
     */
    var strPrefAirlines = ""
    //customer provide preference
    var strPreferredCabins = ""
    /**
     * First entry of the booking's max_duration list, or "" when the list is empty. It is sent
     * back unchanged as max_duration on save.
     */
    var strMaxDuration = ""
    /**
     * Date text for the summary: "departure - return" for a round trip, the departure date alone
     * otherwise. It is also passed to the change-payment screen and shown in the success dialog.
     */
    var dateFlights = ""
    /**
     * Boarding pass URL. On a redirect it comes from the intent when non-empty; otherwise
     * showBookingDetails takes it from the response while it is still empty.
     */
    var strBoardingPassUrl = ""
    var strRouteTo = ""

    /**
     * A linked map keeps cabins in insertion order.
     *
     * Ordered set of cabins seen across all segments, keyed by capitalized cabin name with its
     * first letter as the value. Cleared on every fill so a refill starts empty.
     */
    val hmCabins = linkedMapOf<String, String>()

    /**
     * Passengers of the last successful fetch, cleared and refilled on each load.
     */
    val passengerList = arrayListOf<PassengersOfBookingDetails>()

    /**
     * Log tag, also passed to the SystemLib error-message helpers.
     */
    val tag = "BookingDetailsActivity"

    /**
     * Built once in onCreate for BoardingPassWebViewActivity. showBookingDetails adds the URL,
     * reference, name and flight extras before the card starts it.
     */
    lateinit var intentBoardPass: Intent

    /**
     * True while the booking-references card is expanded. showBookingDetails collapses an open
     * list before rebuilding its rows.
     */
    var isShowBookingReferences = false
    /**
     * Launch flags from the intent: DETAILS_ONLY, WAITING, IS_HISTORY_DETAILS and
     * IS_BOARDING_PASS. isUnavailableBooking picks the Retrofit load path, and isHistoryDetails
     * switches the header to the history store and hides most actions.
     */
    var isDetailsOnly = false
    var isUnavailableBooking = false
    var isHistoryDetails = false
    var isBoardingPassRedirect = false
    /**
     * Flipped by the save button's listener. True shows the editable budget, voucher and payment
     * cards.
     */
    var isEditMode = false
    /**
     * True once the save button has been animated open. While it is set, finish asks before
     * discarding.
     */
    var isReadyForSaveChanges = false
    /**
     * Set at the end of initializeEditMode and cleared after a successful save. Until then the
     * payment toggles skip displaySaveChanges, so setting up the form in code does not reveal the
     * save button.
     */
    var isFinishInitializing = false
    /**
     * Edit-mode payment choices. The card and Esal click handlers keep them mutually exclusive by
     * clicking each other's box.
     */
    var isCreditCardPaymentSelected = false
    var isEsalPaymentSelected = false
    /**
     * Mirrors the use-wallet-first switch, but only while hasUseWalletFirst is true.
     */
    var isUseWalletFirst = false
    /**
     * Result of checkIfWalletIsEnoughForMaxPrice. When true, the wallet alone covers the whole
     * budget and the other methods are unselected.
     */
    var isWalletAmountEnoughForTicketPrice = false
    /**
     * Set only by a valid voucher check. startEditBooking refuses to save a typed code while this
     * is false.
     */
    var isVoucherValid = false
    /**
     * Taken from the save response's wallet data. It decides whether the success dialog offers a
     * wallet top-up.
     */
    var isTopUp = false
    /**
     * Set from the stored booking first, then overwritten by each details fill.
     */
    var isRoundTrip = false
    /**
     * True when this booking's wallet balance differs from the profile's wallet points. It shows
     * tvwWalletBreakdownRestricted.
     */
    var isWalletRestrictedToFlightType = false

    /**
     * A change request is pending on the loaded booking. setChangeAndCancelRequestedButtonView
     * then swaps the change/cancel button for the disabled requested button.
     */
    var hasChangeRequested = false
    /**
     * Whether wallet use is offered for this booking. The switch listener ignores changes while it
     * is false.
     */
    var hasUseWalletFirst = false

    /**
     * Purchase card decoded from a paid-cancel response. It is left unchanged when the response
     * holds the literal false instead of a card.
     */
    var creditCardSelectedForPayment: CreditCards? = null
    /**
     * Voucher data from the last valid check. A FIXED discount is subtracted from the max budget.
     */
    var voucherInfo: BookingFeeResponse.VoucherInfo? = null
    /**
     * Last unavailable-booking response, or the error body parsed from a failed call. The
     * edit-mode methods dereference it with !!, so they only run after it is set.
     */
    var unavailableBookingDetailsResponse: UnavailableBookingDetails? = null
    /**
     * Ticket data loaded after the details. The ticket card opens TicketDetailsActivity only when
     * this has data.
     */
    var ticketDetails: TicketDetailsResponse? = null

    // for loading
    var snackBarLoading: TSnackbar? = null

    /**
     * Passenger counts by type, reset and recounted on every fill. They feed the passenger
     * summary, the hotel search and the change-request search.
     */
    var nAdults = 0
    var nChildren = 0
    var nInfants = 0

    /**
     * Max budget for the whole trip, computed in setTotalMaxTripPrice. 0 means no limit.
     */
    private var dTotalMaxBudget = 0.0
    /**
     * Per-ticket price typed into txtMaxBudget or loaded from the booking. 0 means any price.
     */
    private var dMaxPricePerTicket = 0.0
    /**
     * Booking fee from the last fee response: point_deduction when miles go first, booking_fees
     * otherwise.
     */
    private var nBookingFee = 0.0

    /**
     * Route records matched by code from the app's route list, or null when the code is not
     * listed. They supply the city labels and travel as JSON to the change-payment screen.
     */
    var countryFrom: CountryRoute? = null
    var countryTo: CountryRoute? = null

    /**
     * Number of rows in the booking-references table, counted as rows are added.
     */
    var nBookingReferencesCount = 0
    /**
     * Height in pixels of one reference row, measured after the first row is laid out. It stays 0
     * until then.
     */
    var nBrHeight = 0
    var nBookingReferencesHeight = 0

    var handler: Handler? = null
    var runnable: Runnable? = null

    /**
     * The running payment-due countdown. It is cancelled before a new one starts and in onDestroy.
     */
    private var dueDateTimer: CountDownTimer? = null

    /**
     * Voucher watcher bound to this activity. Code that sets the voucher text detaches it first,
     * so a loaded code does not reach the watcher as typing.
     */
    private val onVoucherTextChangedListener = VoucherTextWatcher(this)

    /**
     * The tap flips isEditMode before calling setEditModeOrSubmit. The first tap therefore opens
     * the form, and the next one reaches the confirm-and-save branch.
     */
    private val saveChangesOnClickListener = View.OnClickListener {
        isEditMode = !isEditMode
        setEditModeOrSubmit()
    }

    // Recomputes the max trip budget from the per-ticket price typed by the user
    private val maxBudgetTextChangedListener = object : TextWatcher {
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            // Both values are zeroed before parsing, so a failed parse leaves no stale budget
            // behind.
            dMaxPricePerTicket = 0.0
            dTotalMaxBudget = 0.0
            displaySaveChanges()

            // Only whole numbers parse: "1500" gives 1500.0, while "" or "12.5" throw and read as
            // 0.0, which setTotalMaxTripPrice shows as any price.
            dMaxPricePerTicket = try {
                s.toString().toInt().toDouble()
            } catch (e: Exception) {
                0.0
            }

            setTotalMaxTripPrice()
            // The wallet check runs after the total, so it compares the new dTotalMaxBudget with
            // the wallet balance.
            val switchUseWalletFirst = findViewById<Switch>(R.id.switchUseWalletFirst)
            checkIfWalletIsEnoughForMaxPrice(switchUseWalletFirst.isChecked)
        }

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

        }

        override fun afterTextChanged(s: Editable) {

        }
    }

    /**
     * Lays out the screen, reads the launch extras and starts the first load. The order matters:
     * the toolbar must be the action bar before setAppTheme recolours it, and the extras and
     * logged user must be set before initializeUI and loadBookingDetails read them.
     */
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_booking_details)

        val toolbarBookingDetails = findViewById<Toolbar?>(R.id.toolbarBookingDetails)
        setSupportActionBar(toolbarBookingDetails)

        // Runs after setSupportActionBar because setAppTheme dereferences supportActionBar with
        // !!.
        setAppTheme()

        // The slide direction follows the reading direction of the language; finish plays the
        // mirror image when leaving.
        if (FlyAkeedApp.getInstance()!!.isEnglish) {
            overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left)
        } else {
            overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right)
        }

        firebaseAnalytics = FirebaseAnalytics.getInstance(this)

        val mainIntent = intent
        // Without extras, bookingID stays "" and every flag stays false.
        mainIntent.extras?.let {
            bookingID = it.getString("BOOKING_ID", "")
            isUnavailableBooking = it.getBoolean("WAITING",false)
            isDetailsOnly = it.getBoolean("DETAILS_ONLY",false)
            isHistoryDetails = it.getBoolean("IS_HISTORY_DETAILS",false)
            isBoardingPassRedirect = it.getBoolean("IS_BOARDING_PASS", false)
            // A boarding-pass redirect starts with an empty URL and takes the extra only when it
            // is non-empty. While it stays empty, showBookingDetails uses the response's
            // boardingPassUrl.
            if (isBoardingPassRedirect) {
                strBoardingPassUrl = ""
                if (!TextUtils.isEmpty(it.getString("BOARDING_PASS_URL")))  {
                    strBoardingPassUrl = it.getString("BOARDING_PASS_URL", "")
                }
            }

        }

        realmLib = RealmLib(this)
        intentBoardPass = Intent(this@BookingDetailsActivity,
            BoardingPassWebViewActivity::class.java)
        currencySelected = FlyAkeedApp.getInstance()?.defaultCurrency
        loggedUser = FlyAkeedApp.getInstance()?.loggedUser
        handler = Handler()
        // This screen is not the Akeed Care chat
        FlyAkeedApp.getInstance()?.akeedCareSocket?.inAkeedCare = false

        initializeUI()
        loadBookingDetails()
    }

    /**
     * Tells the support socket that a paid booking was asked to be cancelled. The event is emitted
     * only when the socket exists and is connected; otherwise nothing is sent. The server's
     * acknowledgement is only logged, and a JSONException while building the payload is logged
     * too.
     */
    private fun sendMessageForCancelingPaidBooking(strBookingId: String) {
        try {
            val mIntent = JSONObject()
            mIntent.put("bookingid", strBookingId)
            if (FlyAkeedApp.getInstance()?.akeedCareSocket?.mSocket != null) if (FlyAkeedApp.getInstance()
                    ?.akeedCareSocket?.mSocket!!.connected()) {
                FlyAkeedApp.getInstance()?.akeedCareSocket?.mSocket?.emit(
                    AppSockets.CSR_SEND_CANCELPAIDBOOKING, mIntent, object : Ack {
                        override fun call(vararg args: Any?) {
                            val data: String = args[0].toString()
                            Log.e(tag, "Cancel Paid Booking Data: $data")
                        }

                    })
            }
        } catch (e: JSONException) {
            Log.e(AppSockets.CHAT_SEND_EMIT_KEY, "", e)
        }
    }

    /**
     * Wires the listeners and sets texts and colours that do not depend on the booking. It runs
     * once from onCreate before any data arrives. The handlers read the activity's fields when
     * they are tapped, so they act on whatever the latest fill stored.
     */
    private fun initializeUI() {
        // Miles are read only when both wallet_point and total are present. Otherwise nMilesPoints
        // stays 0, and the fee counts as covered by points only when it is 0 too.
        if (loggedUser?.userProfile?.data?.subscription?.wallet_point != null && loggedUser?.userProfile?.data?.subscription?.total != null)
            nMilesPoints = loggedUser?.userProfile?.data?.subscription?.wallet_point!!.toInt()

        btnBack.setOnClickListener { onBackPressed() }
        relPaymentPendingChangeReq.visibility = View.GONE
        relCompletePayment.visibility = View.GONE
        tvwPaymentMethodLabel.text = getString(R.string.payment_details)

        // The payment fields take their direction from the first strong character, with English
        // defaulting to left-to-right and other languages to right-to-left.
        if (FlyAkeedApp.instance?.isEnglish() == true) {
            tvwBillerName.textDirection = View.TEXT_DIRECTION_FIRST_STRONG_LTR
            tvwInvoiceNumber.textDirection = View.TEXT_DIRECTION_FIRST_STRONG_LTR
            tvwPaymentDueDate.textDirection = View.TEXT_DIRECTION_FIRST_STRONG_LTR
        } else {
            tvwBillerName.textDirection = View.TEXT_DIRECTION_FIRST_STRONG_RTL
            tvwInvoiceNumber.textDirection = View.TEXT_DIRECTION_FIRST_STRONG_RTL
            tvwPaymentDueDate.textDirection = View.TEXT_DIRECTION_FIRST_STRONG_RTL
        }

        swipeBookingDetails.setColorSchemeColors(
            ContextCompat.getColor(this@BookingDetailsActivity, R.color.colorPrimary),
            ContextCompat.getColor(this@BookingDetailsActivity, R.color.colorAccent),
            ContextCompat.getColor(this@BookingDetailsActivity, R.color.colorTertiary)
        )
        // Pull-to-refresh reruns the whole load. hideLoadingView clears the spinner when the calls
        // finish.
        swipeBookingDetails.setOnRefreshListener { loadBookingDetails() }

        // Copies the biller name, trimmed of leading and trailing characters up to space, and
        // confirms with a short snackbar. The invoice number below works the same way.
        tvwBillerName.setOnClickListener {
            val clipboard: ClipboardManager =
                getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
            val clip: ClipData = ClipData.newPlainText(
                "label",
                tvwBillerName.text.toString().trim { it <= ' ' }
            )
            clipboard.setPrimaryClip(clip)
            SystemLib.showSnackBarSuccess(
                activity_booking_details,
                getString(R.string.biller_name_copied),
                Snackbar.LENGTH_SHORT
            )
        }

        tvwInvoiceNumber.setOnClickListener {
            val clipboard: ClipboardManager =
                getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
            val clip: ClipData = ClipData.newPlainText(
                "label",
                tvwInvoiceNumber.text.toString().trim { it <= ' ' }
            )
            clipboard.setPrimaryClip(clip)
            SystemLib.showSnackBarSuccess(
                activity_booking_details,
                getString(R.string.invoice_number_copied),
                Snackbar.LENGTH_SHORT
            )
        }

        relBoardingPass.background =
            ContextCompat.getDrawable(this@BookingDetailsActivity, R.drawable.bg_border_day_color)

        // FROM_HTML_MODE_LEGACY needs API 24; older devices use the single-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            tvwAkeedCareContact.text = Html.fromHtml(getString(R.string.should_you_have_any_questions), Html.FROM_HTML_MODE_LEGACY)
        } else {
            tvwAkeedCareContact.text = Html.fromHtml(getString(R.string.should_you_have_any_questions))
        }

        // For themes other than the default, the support text is rebuilt as inline HTML in the
        // theme's colours, replacing the string resource set just above.
        if (FlyAkeedApp.instance!!.appColorTheme != AppTheme.FLYAKEED) {
            // Get Secondary Color
            val strColorSecondary = '#' + Integer.toHexString(
                ContextCompat.getColor(this@BookingDetailsActivity, FlyAkeedApp.instance!!.secondaryColorRes)
            ).toUpperCase()
            val secondaryColorInt: Int = Color.parseColor(strColorSecondary)

            // Get Eighth Color, used for the faded leading text
            val strColorSecondaryFaded = '#' + Integer.toHexString(
                ContextCompat.getColor(this@BookingDetailsActivity, FlyAkeedApp.instance!!.eighthColor)
            ).toUpperCase()
            val secondaryColorIntFaded: Int = Color.parseColor(strColorSecondaryFaded)
            val strAkeedCareContact =
                "<string><font color=" + String.format("#%06X", 0xFFFFFF and secondaryColorIntFaded) +
                        ">Should you have any questions with regards to your bookings and payment, you can contact</font> <b><u>" +
                        "<font color=" + secondaryColorInt + ">AkeedCare Customer Support.</font>" +
                        "</u></b></string>"
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                tvwAkeedCareContact.text = Html.fromHtml(strAkeedCareContact, Html.FROM_HTML_MODE_LEGACY)
            } else {
                tvwAkeedCareContact.text = Html.fromHtml(strAkeedCareContact)
            }
        }
        tvwAkeedCareContact.setOnClickListener { goToAkeedCare() }
        cardCancelPaidBooking.setOnClickListener { requestToCancelBooking() }

        // Opens TicketDetailsActivity with the ticket JSON once getTicketInformation has stored
        // data; otherwise it shows no_ticket_details.
        cardTicketDetails.setOnClickListener {
            if (ticketDetails?.getData() != null) {
                val intent = Intent(this@BookingDetailsActivity, TicketDetailsActivity::class.java)
                intent.putExtra("TICKET_DETAILS", Gson().toJson(ticketDetails))
                startActivity(intent)
            } else SystemLib.showSnackBarError(activity_booking_details, getString(R.string.no_ticket_details), Snackbar.LENGTH_SHORT)
        }

        // Checks the active network before leaving. A failover network sets a message but still
        // counts as online when it is available or connecting. No network at all gives the
        // no-internet message in a long snackbar.
        cardHotelDeals.setOnClickListener {
            var bInternet = false
            var strInternetMsg = ""
            val cm = getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
            val activeNetwork: NetworkInfo? = cm.activeNetworkInfo
            if (activeNetwork != null) { // connected to the internet
                if (activeNetwork.isFailover) strInternetMsg =
                    getString(R.string.internet_fail_over)
                if (activeNetwork.isAvailable || activeNetwork.isConnectedOrConnecting) {
                    bInternet = true
                }
            } else strInternetMsg = getString(R.string.no_internet_connection)
            // Prefills the hotel search from this booking: destination, stay dates, adults,
            // children plus infants as one child count, trip type, and the saved city when one
            // exists.
            if (bInternet) {
                val intent = Intent(this@BookingDetailsActivity, SearchHotelsActivity::class.java)
                intent.putExtra("HOTEL_PLACE", strRouteTo)
                intent.putExtra("CHECK_IN", strCheckInHotelDate)
                intent.putExtra("CHECK_OUT", strCheckOutHotelDate)
                intent.putExtra("NUM_OF_ADULTS", nAdults)
                intent.putExtra("NUM_OF_CHILD", nChildren + nInfants)
                intent.putExtra("IS_PREFILL", true)
                intent.putExtra("IS_ROUNDTRIP", isRoundTrip)
                if (citySelectedForHotel != null)
                    intent.putExtra("CITY_SELECTED", gson.toJson(citySelectedForHotel))

                startActivity(intent)
            } else SystemLib.showSnackBarError(activity_booking_details, strInternetMsg, Snackbar.LENGTH_LONG)
        }

        imgInfo.setOnClickListener { displayTotalSummary() }
        btnCancelFlight.setOnClickListener(CancelBookingClickListener(this))
        btnCancelRequestCorporate.setOnClickListener { requestToCancelBooking() }

        // Hotel deals are hidden only when settings are loaded and disable hotels; with no
        // settings the card stays visible.
        if (FlyAkeedApp.instance?.settings != null && !FlyAkeedApp.instance?.settings?.data?.isEnableHotels!!) {
            cardHotelDeals.visibility = View.GONE
        }

        btnEditUnavailableBooking.setOnClickListener(saveChangesOnClickListener)
        btnEditCreditCard.setOnClickListener { goToCreditCardList() }
        // Typing in the CVC clears its error and asks to reveal the save button.
        // displaySaveChanges ignores the call until initializeEditMode has finished.
        txtCvc.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                tlCvc.isErrorEnabled = false
                tlCvc.error = null
                displaySaveChanges()
            }

            override fun afterTextChanged(s: Editable) {}
        })

        relCardInfo.setOnClickListener { goToCreditCardList() }

        // Tapping the whole row behaves like tapping its check box; the Esal row below does the
        // same.
        relCreditCardPayment.setOnClickListener { cbCreditCard.callOnClick() }

        relEsalPaymentModify.setOnClickListener { cbEsalModify.callOnClick() }

        // Toggles card payment while keeping some payment active. With no wallet balance, card
        // cannot be unselected while it is the only choice: Esal off and the wallet not covering
        // the price. With a balance, it cannot be unselected while the wallet switch and Esal are
        // both off. Example: balance 0, card on, Esal off, wallet not enough; the tap returns
        // early and card stays on.
        cbCreditCard.setOnClickListener {
            if (dWalletPoints == 0.0) {
                if (isCreditCardPaymentSelected && !isWalletAmountEnoughForTicketPrice && !isEsalPaymentSelected) return@setOnClickListener
            } else if (!switchUseWalletFirst.isChecked && isCreditCardPaymentSelected && !isEsalPaymentSelected) return@setOnClickListener

            isCreditCardPaymentSelected = !isCreditCardPaymentSelected
            if (isCreditCardPaymentSelected) {
                cbCreditCard.setImageDrawable(
                    ContextCompat.getDrawable(
                        this@BookingDetailsActivity,
                        R.drawable.ic_checkbox_circle_filled
                    )
                )
                if (FlyAkeedApp.instance!!.appColorTheme != AppTheme.FLYAKEED) {
                    (cbCreditCard as ImageView).setImageTint(FlyAkeedApp.instance!!.secondaryColorRes)
                }
                relCreditCardPaymentType.visibility = View.VISIBLE
                // Selecting card unselects Esal by clicking its box. Card is already marked
                // selected, so the Esal handler runs its unselect branch and does not click back.
                if (isEsalPaymentSelected)
                    cbEsalModify.callOnClick()
            } else {
                relCreditCardPaymentType.visibility = View.GONE
                cbCreditCard.setImageTintList(null)
                cbCreditCard.setImageDrawable(
                    ContextCompat.getDrawable(
                        this@BookingDetailsActivity,
                        R.mipmap.ic_unchecked
                    )
                )
            }
            // isFinishInitializing keeps the simulated clicks made while the form is loaded from
            // opening the save button.
            if (isFinishInitializing) displaySaveChanges()
            // Picking a method while the wallet alone covers the price turns the wallet switch
            // off, and its listener reruns the wallet check.
            if (isWalletAmountEnoughForTicketPrice) {
                if (switchUseWalletFirst.isChecked) switchUseWalletFirst.isChecked = false
            }

            validateSaveChangesButton()
        }

        // Mirror of the card handler for Esal. The guards are the same with the roles swapped, and
        // selecting Esal unselects card through the card box's own handler.
        cbEsalModify.setOnClickListener {
            if (dWalletPoints == 0.0) {
                if (isEsalPaymentSelected && !isCreditCardPaymentSelected && !isWalletAmountEnoughForTicketPrice) return@setOnClickListener
            } else if (!switchUseWalletFirst.isChecked && !isCreditCardPaymentSelected && isEsalPaymentSelected) return@setOnClickListener

            isEsalPaymentSelected = !isEsalPaymentSelected
            if (isEsalPaymentSelected) {
                cbEsalModify.setImageDrawable(
                    ContextCompat.getDrawable(
                        this@BookingDetailsActivity,
                        R.drawable.ic_checkbox_circle_filled
                    )
                )
                if (FlyAkeedApp.instance!!.appColorTheme != AppTheme.FLYAKEED)
                    (cbEsalModify as ImageView).setImageTint(FlyAkeedApp.instance!!.secondaryColorRes)
                if (isCreditCardPaymentSelected)
                    cbCreditCard.callOnClick()
            } else {
                cbEsalModify.setImageTintList(null)
                cbEsalModify.setImageDrawable(
                    ContextCompat.getDrawable(
                        this@BookingDetailsActivity,
                        R.mipmap.ic_unchecked
                    )
                )
            }
            if (isFinishInitializing) displaySaveChanges()
            if (isWalletAmountEnoughForTicketPrice) {
                if (switchUseWalletFirst.isChecked) switchUseWalletFirst.isChecked = false
            }

            validateSaveChangesButton()
        }

        // Changes are ignored until hasUseWalletFirst is set by the booking or the fee response.
        // Checks made in code before that do not change isUseWalletFirst.
        switchUseWalletFirst.setOnCheckedChangeListener { _, b ->
            if (hasUseWalletFirst) {
                isUseWalletFirst = b
                checkIfWalletIsEnoughForMaxPrice(b)
                if (isFinishInitializing) displaySaveChanges()
            }
        }

        // Tapping the header flips the switch, which goes through the listener above.
        relPaymentHeaderEdit.setOnClickListener {
            switchUseWalletFirst.isChecked = !switchUseWalletFirst.isChecked
        }

        // Opening the pass removes the highlight border that initializeUI put on relBoardingPass.
        cardBoardingPass.setOnClickListener {
            startActivity(intentBoardPass)
            relBoardingPass.background = null
        }

        imgCvvInfo.setOnClickListener { v ->
            FlyAkeedApp.instance!!
                .showToolTip(v, getString(R.string.cvv_info), this@BookingDetailsActivity)
        }

        // Fare rules receive this screen's launch flags and the loaded itinerary as JSON. Before
        // details load, the itinerary serializes as null.
        cardFareRules.setOnClickListener {
            val intent = Intent(this@BookingDetailsActivity, FareRulesActivity::class.java)
            intent.putExtra("IS_FARE_RULES", true)
            intent.putExtra("IS_FROM_BOOKING_DETAILS", true)
            intent.putExtra("BOOKING_ID", bookingID)
            intent.putExtra("WAITING", isUnavailableBooking)
            intent.putExtra("DETAILS_ONLY", isDetailsOnly)
            intent.putExtra("IS_HISTORY_DETAILS", isHistoryDetails)
            intent.putExtra("ITINERARY_DATA", gson.toJson(bookingDetails?.data?.itenerary))
            startActivity(intent)
        }

        // Sharing needs a booking ID; with an empty one the button stays hidden.
        if (!TextUtils.isEmpty(bookingID)) {
            btnShareBooking.visibility = View.VISIBLE
            btnShareBooking.setOnClickListener {
                getShareLinkAndOpen()
            }
        } else btnShareBooking.visibility = View.GONE
    }

    private fun goToAkeedCare() {
        val intent = Intent(this, AkeedCareActivity::class.java)
        startActivity(intent)
    }

    /**
     * Asks the user to confirm a cancellation request after checking the network. Offline, it
     * shows the failover or no-internet message and stops. Online, "yes" runs cancelPaidBooking
     * and "no" closes the dialog.
     */
    private fun requestToCancelBooking() {
        val cm = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork = cm.activeNetworkInfo
        var strErrorMessage = ""
        val isOnline = if (activeNetwork != null) {
            if (activeNetwork.isFailover) {
                strErrorMessage = getString(R.string.internet_fail_over)
            }
            activeNetwork.isAvailable || activeNetwork.isConnectedOrConnecting
        } else {
            strErrorMessage = getString(R.string.no_internet_connection)
            false
        }

        if (!isOnline) {
            SystemLib.showSnackBarError(activity_booking_details, strErrorMessage, -1)
        } else {
            SystemLib.displayQuestionMessage(this, getString(R.string.request_to_cancel),
                    getString(R.string.request_cancellation_msg), getString(R.string.yes),
                    getString(R.string.no), View.OnClickListener {
                cancelPaidBooking()
            }, View.OnClickListener { })
        }
    }

    /**
     * Fetches a shareable link for this booking and opens the system share sheet with it as plain
     * text. An empty link shows unable_to_get_shareable_link. ApiRequestException and
     * NoInternetException show their message or a default. The finally block hides the loading
     * view on every path, including when the chooser opens.
     */
    private fun getShareLinkAndOpen() {
        lifecycleScope.launch {
            try {
                showLoadingView(getString(R.string.loading_please_wait))
                val link = viewModel.getShareableLink(loggedUser?.token ?: "", bookingID ?: "")
                if (link.isNotEmpty()) {
                    val sendIntent: Intent = Intent().apply {
                        action = Intent.ACTION_SEND
                        putExtra(Intent.EXTRA_TEXT, link)
                        type = "text/plain"
                    }

                    val shareIntent = Intent.createChooser(sendIntent, getString(R.string.share_this_booking_via))
                    startActivity(shareIntent)
                } else {
                    SystemLib.showSnackBarError(activity_booking_details, getString(R.string.unable_to_get_shareable_link), -1)
                }
            } catch (ex: ApiRequestException) {
                SystemLib.showSnackBarError(activity_booking_details, ex.message ?: getString(R.string.unable_to_get_shareable_link), -1)
            } catch (ex: NoInternetException) {
                SystemLib.showSnackBarError(activity_booking_details, ex.message ?: getString(R.string.no_internet_connection), -1)
            } finally {
                hideLoadingView()
            }
        }
    }

    /**
     * Runs on every return to the screen. It records the screen name, asks the support socket to
     * start, and shows a non-cancelable dialog pointing to the date settings when automatic time
     * is off. The due-date countdowns compare server deadlines with the device clock.
     */
    override fun onStart() {
        super.onStart()

        firebaseAnalytics.setCurrentScreen(this, FirebaseScreenNames.view_bookingDetails.name, null)

        val appInstance = FlyAkeedApp.getInstance()
        appInstance?.akeedCareSocket?.attempStartSocket()

        if (!SystemLib.isTimeAutomatic(this)) {
            SystemLib.displayMessage(this, "", getString(R.string.auto_date_time_not_set),
                    getString(R.string.go_to_settings), DialogInterface.OnClickListener { dialog, which ->
                dialog.dismiss()
                val intentSettings = Intent(Settings.ACTION_DATE_SETTINGS)
                startActivity(intentSettings)
            }, false)
        }
    }

    /**
     * Stops the countdown so its ticks no longer write to this activity's views.
     */
    override fun onDestroy() {
        dueDateTimer?.cancel()
        super.onDestroy()
    }

    /**
     * Guards unsaved edits: while the save button is open it asks before discarding. Discard calls
     * hideSaveChanges, which clears isReadyForSaveChanges, so the nested finish call takes the
     * else branch and closes with the mirrored slide.
     */
    override fun finish() {
        if (isReadyForSaveChanges) {
            SystemLib.displayQuestionMessage(this, getString(R.string.discard_changes),
                    getString(R.string.discard_changes_message), getString(R.string.discard),
                    getString(R.string.cancel), View.OnClickListener {
                hideSaveChanges()
                finish()
            }, View.OnClickListener { })
        } else {
            super.finish()
            if (FlyAkeedApp.getInstance()!!.isEnglish)
                overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right)
            else
                overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left)
        }
    }

    /**
     * Called after the save listener has flipped isEditMode. True shows the edit cards and builds
     * the form through initializeEditMode. False means the user tapped save, so it asks for
     * confirmation and runs startEditBooking on "save".
     */
    private fun setEditModeOrSubmit() {
        if (isEditMode) {
            btnEditUnavailableBooking.text = getString(R.string.save_changes)
            cardPaymentMethod.visibility = View.GONE
            relAvailableTripDetails.visibility = View.VISIBLE
            cardVoucher.visibility = View.VISIBLE
            cardPaymentMethodEdit.visibility = View.VISIBLE
            cardMaxBudget.visibility = View.VISIBLE
            imgInfo.visibility = View.VISIBLE
            tvwTripTotalLabel.text = getString(R.string.total_max_price)
            imgMadaLogo.visibility = View.GONE
            tvwCreditCardPaymentLabel.text = getString(R.string.credit_card)

            initializeEditMode()
        } else {
            // Setting it back to true keeps the form open whether the user saves or cancels, so
            // the next tap lands in the confirmation branch again.
            isEditMode = true
            SystemLib.displayQuestionMessage(this, getString(R.string.save_changes),
                    getString(R.string.apply_changes_booking), getString(R.string.save),
                    getString(R.string.cancel), View.OnClickListener {
                        startEditBooking()
                    },
                    object : View.OnClickListener {
                        override fun onClick(v: View?) {
                        }
                    })
        }
    }

    /**
     * Computes dTotalMaxBudget from the per-ticket price, passenger count, booking fee and any
     * FIXED voucher, writes it to tvwTotalPrice, then refreshes the wallet colour. Example: 1000
     * per ticket, 2 passengers and a fee of 50 give 2050, or 1950 with a FIXED voucher of 100.
     * With deduct-points-first and at least 50 miles the fee counts as 0, giving 2000. A price of
     * 0 shows any_price and leaves dTotalMaxBudget unchanged.
     */
    internal fun setTotalMaxTripPrice() {
        // The booking fee is waived when points are deducted first and cover it
        val nTotalBookingFee = if (loggedUser!!.userProfile.data.isDeductPointFirst() && nMilesPoints >= nBookingFee)
            0.0
        else
            nBookingFee
        if (dMaxPricePerTicket > 0.0) {
            dTotalMaxBudget = dMaxPricePerTicket * nPassengerCount + nTotalBookingFee

            if (isVoucherValid && voucherInfo != null) {
                // Vouchers of any other discount_type leave the budget as computed above and only
                // appear in the voucher text.
                if (voucherInfo!!.voucher_info?.discount_type == "FIXED") {
                    dTotalMaxBudget = (dMaxPricePerTicket * nPassengerCount + nTotalBookingFee) - voucherInfo!!.discount_info?.discountAmount!!
                }
            }

            // A discount at or above the fares plus fee makes the total 0 or less, which is also
            // shown as any_price.
            if (dTotalMaxBudget > 0.0)
                tvwTotalPrice.text = dTotalMaxBudget.toPriceFormat() + " " + strCurrency
            else
                tvwTotalPrice.text = getString(R.string.any_price)
        } else {
            tvwTotalPrice.text = getString(R.string.any_price)
        }
        setWalletColorStatus()
    }

    /**
     * Prepares the edit form once edit mode opens, in a fixed order. It writes the per-ticket
     * price, recomputes the total, attaches the voucher and budget watchers, and sets the wallet
     * switch from the booking. isFinishInitializing is set last, so the changes above do not open
     * the save button.
     */
    private fun initializeEditMode() {
        // Written before the budget watcher is attached, so this write does not rerun it. The
        // price is cut to a whole number: 1500.75 shows as 1500.
        findViewById<EditText>(R.id.txtMaxBudget).setText(
            dMaxPricePerTicket.toInt().toString()
        )

        setTotalMaxTripPrice()
        findViewById<EditText>(R.id.txtVoucherCode).addTextChangedListener(
            onVoucherTextChangedListener
        )
        findViewById<EditText>(R.id.txtMaxBudget).addTextChangedListener(maxBudgetTextChangedListener)

        // Split and wallet bookings start with the switch on. Its listener applies the change only
        // if hasUseWalletFirst is already true.
        if (unavailableBookingDetailsResponse?.data?.bookingDetail?.isSplitPayment!!) {
            findViewById<Switch>(R.id.switchUseWalletFirst).isChecked = true
        } else if (unavailableBookingDetailsResponse?.data?.bookingDetail?.isWalletPayment!!) {
            findViewById<Switch>(R.id.switchUseWalletFirst).isChecked = true
        }

        isFinishInitializing = true
    }

    /**
     * Cancels the booking through the view model. True hides the save button and closes the
     * screen; hiding clears isReadyForSaveChanges first, so finish does not ask to discard. False
     * shows cant_cancel_this_flight. API and network exceptions hide loading and show their
     * message or a default.
     */
    internal fun cancelBooking() {
        lifecycleScope.launch {
            try {
                showLoadingView(getString(R.string.please_wait))
                val result = viewModel.cancelBooking(
                    loggedUser?.token ?: "",
                    bookingID ?: ""
                )
                hideLoadingView()
                if (result) {
                    hideSaveChanges()
                    finish()
                } else {
                    SystemLib.showSnackBarError(
                        findViewById<LinearLayout>(R.id.activity_booking_details),
                        getString(R.string.cant_cancel_this_flight),
                        -1
                    )
                }
            } catch (e: ApiRequestException) {
                hideLoadingView()
                SystemLib.showSnackBarError(
                    findViewById<LinearLayout>(R.id.activity_booking_details),
                    e.message ?: getString(R.string.cant_cancel_this_flight),
                    -1
                )
            } catch (e: NoInternetException) {
                hideLoadingView()
                SystemLib.showSnackBarError(
                    findViewById<LinearLayout>(R.id.activity_booking_details),
                    e.message ?: getString(R.string.no_internet_connection),
                    -1
                )
            }
        }
    }

    /**
     * Asks the server to cancel a paid booking. When the answer holds a booking it redraws the
     * screen, logs an event, shows the request confirmation, notifies the support socket and
     * reloads tickets. The loading view started here stays up on success until
     * getTicketInformation hides it.
     */
    private fun cancelPaidBooking() {
        lifecycleScope.launch {
            showLoadingView(getString(R.string.please_wait))
            try {
                // The response replaces bookingDetails before showBookingDetails runs, because
                // that method reads isPaid and the itinerary from this property.
                bookingDetails = viewModel.cancelPaidBookingRequest(
                    loggedUser?.token ?: "",
                    bookingID ?: ""
                )

                // The event records the booking ID under "Booking ID"; a null ID is written as the
                // text "null".
                val bundle = Bundle()
                bundle.putString("Booking ID", "${bookingID}")
                firebaseAnalytics.logEvent(
                    "BookingDetailsActivity-CancelPaidBooking",
                    bundle
                )

                if (bookingDetails?.data?.bookingDetail != null) {
                    showBookingDetails(bookingDetails)
                    val jsonBookingCreditCard = gson.toJson(
                        bookingDetails?.data?.bookingDetail?.purchase_card
                    )
                    // A booking without a stored card serializes its purchase_card as the JSON
                    // literal false. Any other value is decoded as a card.
                    if (jsonBookingCreditCard != "false") {
                        creditCardSelectedForPayment = gson.fromJson(
                            jsonBookingCreditCard, CreditCards::class.java
                        )
                    }

                    // Passes the response's cancel flag, so a requested cancellation replaces the
                    // change/cancel button with the disabled "requested to cancel" one.
                    setChangeAndCancelRequestedButtonView(
                        bookingDetails?.data?.bookingDetail?.isCancelPaidBooking == true
                    )

                    SystemLib.showSnackBarSuccess(
                        findViewById<LinearLayout>(R.id.activity_booking_details),
                        getString(R.string.your_request_to_cancel_msg),
                        -1
                    )
                    sendMessageForCancelingPaidBooking(bookingID ?: "")
                    getTicketInformation()
                } else {
                    hideLoadingView()
                    SystemLib.showSnackBarError(
                        findViewById<LinearLayout>(R.id.activity_booking_details),
                        getString(R.string.cant_cancel_this_flight),
                        -1
                    )
                }
            } catch (e: ApiRequestException) {
                hideLoadingView()
                SystemLib.showSnackBarError(
                    findViewById<LinearLayout>(R.id.activity_booking_details),
                    e.message ?: getString(R.string.cant_cancel_this_flight),
                    0
                )
            } catch (e: NoInternetException) {
                hideLoadingView()
                SystemLib.showSnackBarError(
                    findViewById<LinearLayout>(R.id.activity_booking_details),
                    e.message ?: getString(R.string.unstable_conn),
                    0
                )
            }
        }
    }

    private fun goToHotelsAkeedSiteAndSearch() {
        val strLangCode: String
        if (FlyAkeedApp.getInstance()!!.isEnglish) {
            strLangCode = "en"
        } else {
            strLangCode = "ar"
        }

        val strPassengerCount = "${nAdults}%7C${nChildren + nInfants}"
        val strChildrenAges =
            if (passengerList.size > 0) {
                val sb = StringBuilder()
                sb.append(strPassengerCount)
                sb.append("~")
                for (adt in passengerList) {
                    val strPC = adt.type?.toLowerCase(Locale.ENGLISH)
                    if (TextUtils.equals(
                            "infant",
                            strPC
                        ) ||
                        TextUtils.equals("child", strPC)
                    ) {
                        sb.append(adt.age.toString() + ",")
                    }
                }
                // Remove the last separator
                val strFinal = sb.toString().substring(0, sb.toString().length - 1)
                strFinal
            } else {
                strPassengerCount
            }
        val strHotelSearchURL: String =
            "${ApiLibrary.getBaseUrlHotels()}$strLangCode/result/$strRouteTo/$strCheckInHotelDate" +
                    "/$strCheckOutHotelDate/$strChildrenAges/${FlyAkeedApp.getInstance()!!.defaultCurrency!!.code}" +
                    "?auth=${loggedUser?.token}" +
                    "&app=1" +
                    "&flight=1" +
                    "&nat=129" +
                    "&red=0"

        Log.e(tag, "HOTEL_URL" + strHotelSearchURL.substringBefore("?auth="))

        val intent = Intent(this, WebViewActivity::class.java)
        intent.putExtra("URL_WEB", strHotelSearchURL)
        intent.putExtra("TITLE", getString(R.string.hotel_deals))
        startActivity(intent)
    }

    /**
     * Loads the booking in two stages. A first coroutine fills the header (route, dates, trip
     * type) from the stored upcoming or history booking. A normal booking then runs the offline
     * routine and fetches full details through the view model. A waiting booking shows its Realm
     * copy and fetches through MultiPricerApi with a Retrofit callback. Both coroutines run on
     * lifecycleScope's main dispatcher, and the details fill rewrites the header fields when its
     * answer arrives.
     */
    private fun loadBookingDetails() {
        lifecycleScope.launch {
            val departureDate: String
            var arriveDateLabel: String? = ""
            var departureDateLabel: String? = ""
            var returnDate: String? = ""

            // History bookings are read from a separate store and set no return date, so
            // returnDate and the arrival label stay "" for them.
            if (!isHistoryDetails) {
                // A booking missing from the store leaves every value "" and isRoundTrip false.
                with(viewModel.getUpcomingBooking(bookingID ?: "")) {
                    this@BookingDetailsActivity.isRoundTrip = this?.isRoundTrip == true
                    strRouteFrom = this?.from ?: ""
                    strRouteTo = this?.to ?: ""

                    departureDate = this?.depDate ?: ""
                    departureDateLabel = this?.depDateMonthDayOnly ?: ""
                    returnDate = this?.arrDate ?: ""
                    arriveDateLabel = this?.arrDateMonthDayOnly ?: ""
                }
            } else {
                with(viewModel.getHistoryBooking(bookingID ?: "")) {
                    this@BookingDetailsActivity.isRoundTrip = this?.isRoundTrip == true
                    strRouteFrom = this?.from ?: ""
                    strRouteTo = this?.to ?: ""

                    departureDate = this?.getDepDate() ?: ""
                    departureDateLabel = this?.getDepDateMonthDayOnly() ?: ""
                }
            }

            val roundTripImg = if (isRoundTrip) {
                ContextCompat.getDrawable(this@BookingDetailsActivity, R.drawable.ic_roundtrip_gray)
            } else {
                ContextCompat.getDrawable(this@BookingDetailsActivity, R.mipmap.ic_oneway)
            }

            imgPlaneDepart.setImageDrawable(roundTripImg)
            tvwCityFrom.text = strRouteFrom
            tvwCityTo.text = strRouteTo

            // Full route records are looked up by code in the app-wide list; an unmatched code
            // leaves its full city label empty.
            countryFrom = FlyAkeedApp.getInstance()?.allRoutesList?.firstOrNull {
                TextUtils.equals(strRouteFrom, it.code)
            }

            countryTo = FlyAkeedApp.getInstance()?.allRoutesList?.firstOrNull {
                TextUtils.equals(strRouteTo, it.code)
            }

            tvwCityFullFrom.text = countryFrom?.getAddress()
            tvwCityFullTo.text = countryTo?.getAddress()

            // Example: departure "Mon, 01 Jan" and return "Fri, 05 Jan" give "Mon, 01 Jan - Fri,
            // 05 Jan".
            if (isRoundTrip) {
                dateFlights = "$departureDate - $returnDate"
            } else {
                // No stored row (the Dashboard stores none) reads as one-way; the details answer
                // shows the card again for a round trip (showBookingDetails).
                cardReturnSummary.visibility = View.GONE
                dateFlights = departureDate
            }

            tvwDepartureDate.text = departureDateLabel
            tvwReturnDate.text = arriveDateLabel
            tvwDateDuration.text = dateFlights
        }

        // Bookings opened with WAITING take the Retrofit path; all others go through the view
        // model.
        if (!isUnavailableBooking) {
            // The offline routine draws what it can before the network answer replaces it.
            showBookingDetailsOffline()
            lifecycleScope.launch {
                showLoadingView(getString(R.string.loading_please_wait))

                try {
                    bookingDetails = viewModel.getBookingDetails(
                        loggedUser?.token ?: "",
                        bookingID ?: "",
                        getString(R.string.hotels_api_version)
                    )

                    val bundle = Bundle()
                    bundle.putString("Booking ID", bookingID.toString())
                    firebaseAnalytics.logEvent("BookingDetailsActivity-GetBookingDetails", bundle)

                    // The passenger list is rebuilt from this response before the screen is drawn.
                    passengerList.clear()
                    passengerList.addAll(bookingDetails?.data?.passengersData!!)
                    showBookingDetails(bookingDetails)
                    // Set after showBookingDetails but before
                    // setChangeAndCancelRequestedButtonView, which reads it to choose between the
                    // change/cancel button and the disabled requested one.
                    hasChangeRequested =
                        bookingDetails?.data?.bookingDetail?.hasChangeRequestPending() == true
                    setChangeAndCancelRequestedButtonView(
                        bookingDetails?.data?.bookingDetail?.isCancelPaidBooking == true
                    )
                    // getTicketInformation hides the loading view when it finishes, which ends the
                    // loading on this success path.
                    getTicketInformation()

                } catch (e: ApiRequestException) {
                    hideLoadingView()
                    SystemLib.showSnackBarError(
                        activity_booking_details,
                        e.message ?: getString(R.string.something_went_wrong_sorry),
                        -1
                    )
                } catch (e: NoInternetException) {
                    hideLoadingView()
                    SystemLib.showSnackBarError(
                        activity_booking_details,
                        e.message ?: getString(R.string.no_internet_connection),
                        -1
                    )
                }
            }
        } else {
            showBookingDetailsWithUnavailableOffline()
            showLoadingView(getString(R.string.loading_please_wait))

            FlyAkeedApp.getInstance()?.newApi?.let { api: MultiPricerApi ->
                api.getBookingDetailsWithUnavailable(
                    loggedUser?.token,
                    bookingID,
                    getString(R.string.hotels_api_version)
                )?.enqueue(object : Callback<UnavailableBookingDetails?> {
                    override fun onResponse(
                        call: Call<UnavailableBookingDetails?>,
                        details: Response<UnavailableBookingDetails?>
                    ) {
                        // The body is stored before the success check, so edit-mode code always
                        // sees the latest answer. On failure it is overwritten below with the
                        // parsed error body.
                        unavailableBookingDetailsResponse = details.body()
                        if (details.isSuccessful && unavailableBookingDetailsResponse != null) {
                            // On success the screen is redrawn, and that method hides loading
                            // itself at its end. The response is then saved to Realm for the
                            // offline view, and the passengers are replaced.
                            showBookingDetailsWithUnavailable(unavailableBookingDetailsResponse!!)

                            realmLib.saveBookingsWithUnavailable(unavailableBookingDetailsResponse)

                            passengerList.clear()
                            passengerList.addAll(
                                unavailableBookingDetailsResponse?.data?.passengersData ?: arrayListOf()
                            )

                        } else {
                            // The message comes from SystemLib.generateErrorMessage with
                            // no_itinerary_found and unable_to_process_request as fallbacks. An
                            // IOException while reading the body gives unstable_conn instead.
                            val responseMessage: String = try {
                                // the error body can only be read once
                                val errorBody = details.errorBody()?.string()
                                unavailableBookingDetailsResponse = Gson().fromJson(
                                    errorBody,
                                    UnavailableBookingDetails::class.java
                                )
                                SystemLib.generateErrorMessage(
                                    errorBody,
                                    getString(R.string.no_itinerary_found),
                                    getString(R.string.unable_to_process_request),
                                    tag
                                )
                            } catch (e: IOException) {
                                e.printStackTrace()
                                getString(R.string.unstable_conn)
                            }

                            // While the activity is alive the message appears in the
                            // failed-booking dialog; when it is finishing, a long snackbar is used
                            // instead.
                            if (!isFinishing)
                                SystemLib.displayFailedBooking(
                                    this@BookingDetailsActivity,
                                    responseMessage,
                                    getString(R.string.close),
                                    View.OnClickListener { },
                                    isRoundTrip,
                                    true
                                )
                            else
                                SystemLib.showSnackBarError(
                                    activity_booking_details,
                                    responseMessage,
                                    Snackbar.LENGTH_LONG
                                )
                            hideLoadingView()
                        }
                    }

                    // Network-level failure: hides loading and shows the text built by
                    // SystemLib.generateFailureErrorMessage.
                    override fun onFailure(
                        call: Call<UnavailableBookingDetails?>,
                        t: Throwable
                    ) {
                        hideLoadingView()
                        SystemLib.showSnackBarError(
                            activity_booking_details,
                            SystemLib.generateFailureErrorMessage(
                                t,
                                getString(R.string.unstable_conn),
                                getString(R.string.unable_to_process_request),
                                tag
                            ),
                            Snackbar.LENGTH_LONG
                        )
                    }
                })
            }
        }
    }

    /**
     * Fetches ticket data in the app's default language, or "en" when none is set. It always hides
     * the loading view, which makes it the last step of the detail and cancel flows. An API error
     * hides the ticket card quietly; a network error also shows a snackbar.
     */
    private fun getTicketInformation() {
        lifecycleScope.launch {
            try {
                ticketDetails = viewModel.getTicketInformation(
                    loggedUser?.token ?: "",
                    FlyAkeedApp.getInstance()?.defaultLang ?: "en",
                    bookingID ?: ""
                )

                // This overrides the isPaid-based visibility set in showBookingDetails: the card
                // shows whenever the ticket response carries data.
                val cardTicketDetails = findViewById<CardView>(R.id.cardTicketDetails)
                // Ticket card is shown only when the response carries ticket data
                if (ticketDetails?.data == null) {
                    cardTicketDetails.visibility = View.GONE
                } else {
                    cardTicketDetails.visibility = View.VISIBLE
                }

                hideLoadingView()
            } catch (apie: ApiRequestException) {
                val cardTicketDetails = findViewById<CardView>(R.id.cardTicketDetails)
                cardTicketDetails.visibility = View.GONE

                hideLoadingView()
            } catch (noInternetException: NoInternetException) {
                val cardTicketDetails = findViewById<CardView>(R.id.cardTicketDetails)
                cardTicketDetails.visibility = View.GONE

                hideLoadingView()
                SystemLib.showSnackBarError(
                    findViewById<LinearLayout>(R.id.activity_booking_details),
                    noInternetException.message ?: getString(R.string.unstable_conn),
                    -1
                )
            }
        }
    }

    /**
     * Chooses between the change/cancel button and the disabled requested button. With neither a
     * cancel request nor a pending change, the disabled button is hidden. Otherwise the
     * change/cancel button is hidden and the disabled one is labelled. A cancel request wins, and
     * tapping it shows the submitted-request snackbar. A change request is labelled as such, and
     * one with payment details switches the payment card to the change-request layout.
     */
    private fun setChangeAndCancelRequestedButtonView(isCancelPaidBooking: Boolean) {
        if (!isCancelPaidBooking && !hasChangeRequested) {
            val btnDisabledForRequested = findViewById<Button>(R.id.btnDisabledForRequested)
            btnDisabledForRequested.visibility = View.GONE
        } else {
            val changeOrCancelButton = findViewById<Button>(R.id.btnRequestToChangeOrCancel)
            changeOrCancelButton.visibility = View.GONE
            if(isCancelPaidBooking){
                findViewById<Button>(R.id.btnDisabledForRequested).text = getString(R.string.requested_to_cancel)
                findViewById<Button>(R.id.btnDisabledForRequested).setOnClickListener {
                    SystemLib.showSnackBarSuccess(
                        findViewById<LinearLayout>(R.id.activity_booking_details),
                        getString(R.string.a_request_to_cancel_this_booking_has_been_submitted),
                        -1,
                    )
                }
            }else if (hasChangeRequested){
                findViewById<Button>(R.id.btnDisabledForRequested).text = getString(R.string.requested_to_change)
                bookingDetails?.data?.bookingDetail?.let { bookingDetail->
                    bookingDetail.change_request_details?.let { changeRequestDetails ->
                        if(changeRequestDetails.hasPayment()){
                            // Hides every regular payment row and pending row and shows the
                            // change-request payment block, so only the change fee is presented.
                            changeRequestDetails.payment_details?.let { paymentDetailsChangeRequest->
                                findViewById<RelativeLayout>(R.id.relCreditCardPaymentMethod).visibility = View.GONE
                                findViewById<RelativeLayout>(R.id.relApplePayMethod).visibility = View.GONE
                                findViewById<RelativeLayout>(R.id.relSadadPaymentMethod).visibility = View.GONE
                                findViewById<RelativeLayout>(R.id.relCorporatePaymentMethod).visibility = View.GONE
                                findViewById<RelativeLayout>(R.id.relWalletPaymentMethod).visibility = View.GONE
                                findViewById<RelativeLayout>(R.id.relBankTransferPaymentMethod).visibility = View.GONE
                                findViewById<RelativeLayout>(R.id.relPendingAmount).visibility = View.GONE
                                findViewById<RelativeLayout>(R.id.relPendingStatus).visibility = View.GONE

                                findViewById<RelativeLayout>(R.id.relPaymentPendingChangeReq).visibility = View.VISIBLE
                                findViewById<RelativeLayout>(R.id.relCompletePayment).visibility = View.GONE

                                findViewById<TextView>(R.id.tvwPaymentMethodLabel).text =  getString(R.string.payment_details)

                                // The booking's currency label is appended to every change-request
                                // amount below.
                                bookingDetail.getCurrency(this).let { bookingCurrency->
                                    if(changeRequestDetails.isCardPayment){
                                        findViewById<RelativeLayout>(R.id.relWalletPaymentMethodChangeReq).visibility = View.GONE
                                        findViewById<RelativeLayout>(R.id.relSadadPaymentMethodChangeReq).visibility = View.GONE
                                        findViewById<RelativeLayout>(R.id.relCreditCardPaymentMethodChangeReq).visibility = View.VISIBLE
                                        if (!TextUtils.isEmpty(paymentDetailsChangeRequest.cc_number)) {
                                            findViewById<ImageView>(R.id.imgCardIconChangeReq).setImageDrawable(
                                                SystemLib.getCreditCardIcon(
                                                    this,
                                                    paymentDetailsChangeRequest.cc_brand,
                                                ),
                                            )
                                            findViewById<TextView>(R.id.tvwCardNumberChangeReq).text =
                                                getString(R.string.ends_in) + " " + paymentDetailsChangeRequest.cc_number
                                        } else {
                                            findViewById<RelativeLayout>(R.id.relCardDetailsChangeReq)
                                                .visibility = View.GONE
                                        }
                                        if (paymentDetailsChangeRequest.isSplitPayment) {
                                            findViewById<RelativeLayout>(R.id.relWalletFirstWithCcChangeReq).visibility = View.VISIBLE
                                            if (paymentDetailsChangeRequest.amountPrice > 0)  {
                                                findViewById<TextView>(R.id.tvwCcSplitAmountChangeReq).text = "  ($bookingCurrency "+ paymentDetailsChangeRequest.formattedChangeAmount +")"
                                            }
                                        } else {
                                            findViewById<RelativeLayout>(R.id.relWalletFirstWithCcChangeReq).visibility = View.GONE
                                        }
                                    }

                                    // Example: fee "250.00" with currency label X gives "250.00
                                    // X". That text fills whichever method block matches the
                                    // request: isApplePay, isEsal or isWallet.
                                    changeRequestDetails.formattedTotalChangeFee.plus(" $bookingCurrency").let {
                                        findViewById<TextView>(R.id.tvwAmountChangeReq).text = it
                                        // A positive wallet share is written into both the card
                                        // and the Esal split rows, and only the one on screen
                                        // shows it.
                                        if (paymentDetailsChangeRequest.walletAmount > 0)  {
                                            findViewById<TextView>(R.id.tvwUseWalletFirstWithCcAmountChangeReq).text = "  ($bookingCurrency "+ paymentDetailsChangeRequest.formattedChangeWalletAmount +")"
                                            findViewById<TextView>(R.id.tvwUseWalletFirstWithSadadAmountChangeReq).text = "  ($bookingCurrency "+ paymentDetailsChangeRequest.formattedChangeWalletAmount +")"
                                        }

                                        if(changeRequestDetails.isApplePay){
                                            findViewById<RelativeLayout>(R.id.relSadadPaymentMethodChangeReq).visibility = View.GONE
                                            findViewById<RelativeLayout>(R.id.relCreditCardPaymentMethodChangeReq).visibility = View.GONE
                                            findViewById<RelativeLayout>(R.id.relWalletPaymentMethodChangeReq).visibility = View.GONE
                                            findViewById<RelativeLayout>(R.id.relApplePayMethodChangeReq).visibility = View.VISIBLE

                                            findViewById<TextView>(R.id.tvwApplePayAmountChangeReq).text = it
                                        }

                                        // Esal change payments show the Esal block, with the bill
                                        // ID and biller name when a bill exists. A pending booking
                                        // also gets the complete-payment row, whose button opens
                                        // EsalPaymentDetailsActivity with the change request's
                                        // Esal details.
                                        if(changeRequestDetails.isEsal){
                                            findViewById<RelativeLayout>(R.id.relSadadPaymentMethodChangeReq).visibility = View.VISIBLE
                                            findViewById<RelativeLayout>(R.id.relCreditCardPaymentMethodChangeReq).visibility = View.GONE
                                            findViewById<RelativeLayout>(R.id.relWalletPaymentMethodChangeReq).visibility = View.GONE
                                            findViewById<RelativeLayout>(R.id.relEsalDetails).visibility = View.GONE

                                            findViewById<TextView>(R.id.tvwSadadAmountChangeReq).text = it

                                            changeRequestDetails.esal_details?.let { esalPaymentDetails ->
                                                if (!TextUtils.isEmpty(esalPaymentDetails.bill_id)) {
                                                    findViewById<TextView>(R.id.tvwInvoiceNumber).text =  esalPaymentDetails.bill_id
                                                    findViewById<TextView>(R.id.tvwBillerName).text =  esalPaymentDetails.billerName
                                                }
                                            }

                                            if (paymentDetailsChangeRequest.isSplitPayment) {
                                                findViewById<RelativeLayout>(R.id.relWalletFirstWithSadadChangeReq).visibility = View.VISIBLE
                                                if (paymentDetailsChangeRequest.amountPrice > 0) {
                                                    findViewById<TextView>(R.id.tvwSadadSplitAmountChangeReq).text = "  ($bookingCurrency "+paymentDetailsChangeRequest.formattedChangeAmount+")"
                                                }
                                            } else {
                                                findViewById<RelativeLayout>(R.id.relWalletFirstWithSadadChangeReq).visibility = View.GONE
                                            }

                                            if(bookingDetail.isPending) {
                                                findViewById<RelativeLayout>(R.id.relCompletePayment).visibility = View.VISIBLE

                                                findViewById<TextView>(R.id.tvwCompletePaymentAmount).text = "${changeRequestDetails.formattedTotalChangeFee} $bookingCurrency"
                                                findViewById<Button>(R.id.btnCompletePayment).text =
                                                    getString(R.string.view_payment_instructions)
                                                findViewById<Button>(R.id.btnCompletePayment).setOnClickListener {
                                                    val intent = Intent(this@BookingDetailsActivity, EsalPaymentDetailsActivity::class.java)
                                                    intent.putExtra("BOOKING_DETAILS",  gson.toJson( bookingDetails?.data?.bookingDetail))
                                                    intent.putExtra("ESAL_DETAILS",  gson.toJson( bookingDetails?.data?.bookingDetail?.change_request_details?.esal_details))
                                                    startActivity(intent)
                                                }
                                            }
                                        }

                                        // Wallet change payments show only the wallet block, with
                                        // the total change fee.
                                        if(changeRequestDetails.isWallet){
                                            findViewById<RelativeLayout>(R.id.relSadadPaymentMethodChangeReq).visibility = View.GONE
                                            findViewById<RelativeLayout>(R.id.relEsalDetails).visibility = View.GONE
                                            findViewById<RelativeLayout>(R.id.relCreditCardPaymentMethodChangeReq).visibility = View.GONE
                                            findViewById<RelativeLayout>(R.id.relWalletPaymentMethodChangeReq).visibility = View.VISIBLE

                                            findViewById<TextView>(R.id.tvwWalletTotalChangeReq).text = it
                                        }

                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    // Fills the booking screen (status, routes, payment sections, corporate policies, flights,
    // booking references and passengers) from the loaded response.
    @SuppressLint("ClickableViewAccessibility", "NotifyDataSetChanged", "SetTextI18n", "InflateParams")
    private fun showBookingDetails(bookingDetailsResponse: BookingDetailsResponse?) {
        // The booking, its stored card and the currency label come from the parameter;
        // mainCurrency is appended to every amount in this method.
        val bookingDetail = bookingDetailsResponse?.data?.bookingDetail
        val strPurchaseCardDetails = bookingDetailsResponse?.data?.bookingDetail?.purchase_card
        val mainCurrency = bookingDetail?.getCurrency(this)
        findViewById<TextView>(R.id.tvwStatus).text = bookingDetail?.getFrontEndStatus(this)
        findViewById<TextView>(R.id.tvwStatus).setTextColor(
            bookingDetail?.getFrontEndTextColorStatus(this) ?: ContextCompat.getColor(this, R.color.flyakeed_text_gray)
        )

        // The first hotel search entry, when there is one, is kept for the hotel-deals card.
        if (!bookingDetailsResponse?.data?.hotels?.hotel_search_info.isNullOrEmpty()) {
            citySelectedForHotel = bookingDetailsResponse?.data?.hotels?.hotel_search_info?.first()
        }

        // Cancelled, voided and history bookings get no hotel offers.
        if ((bookingDetail?.isCancelled == true) || (bookingDetail?.isVoided == true) || isHistoryDetails) {
            findViewById<CardView>(R.id.cardHotelDeals).visibility = View.GONE
        }

        // Reads the stored property rather than the parameter; getTicketInformation later sets the
        // final visibility from the ticket response.
        if (bookingDetails?.data?.bookingDetail?.isPaid == true) {
            findViewById<CardView>(R.id.cardTicketDetails).visibility = View.VISIBLE
        } else {
            findViewById<CardView>(R.id.cardTicketDetails).visibility = View.GONE
        }

        // The cancel-flight button stays only for a waiting booking, or for a pending one with no
        // change request outside history. Example: "pending", no change request, not history keeps
        // it; "paid" hides it. A waiting status keeps it even in history.
        if (!TextUtils.equals(
                    bookingDetail?.status?.lowercase(Locale.ENGLISH),
                    "waiting"
                ) && (!TextUtils.equals(bookingDetail?.status?.lowercase(Locale.ENGLISH), "pending")
                    || bookingDetail?.hasChangeRequestPending() != false || isHistoryDetails)) {
            findViewById<Button>(R.id.btnCancelFlight).visibility = View.GONE
        }

        // Reset before the payment blocks, so each fill starts from the same state and the blocks
        // below show only what applies.
        findViewById<CardView>(R.id.cardFareRules).visibility = View.GONE
        findViewById<Button>(R.id.btnChangePayment).visibility = View.GONE
        findViewById<RelativeLayout>(R.id.relAvailableTripDetails).visibility = View.GONE
        findViewById<TextView>(R.id.tvwPaymentDueDate).visibility = View.GONE

        // Fare rules need at least one outbound segment in the stored response.
        if (this.bookingDetails?.data?.itenerary != null && this.bookingDetails?.data?.itenerary?.outbound != null) {
            if ((this.bookingDetails?.data?.itenerary?.outbound?.size ?: 0) > 0) {
                findViewById<CardView>(R.id.cardFareRules).visibility = View.VISIBLE
            }
        }

        // Only one_or_ret equal to "return" means a round trip. It also switches the total label,
        // the return card and the inbound rows below.
        isRoundTrip = bookingDetail?.one_or_ret == "return"
        var imgResRoundTrip: Drawable? = null
        imgResRoundTrip = if (isRoundTrip) {
            ContextCompat.getDrawable(this, R.drawable.ic_roundtrip_gray)
        } else {
            ContextCompat.getDrawable(this, R.mipmap.ic_oneway)
        }

        findViewById<TextView>(R.id.tvwCityFrom).text = bookingDetail?.from
        findViewById<TextView>(R.id.tvwCityTo).text = bookingDetail?.to

        strRouteFrom = bookingDetail?.from ?: ""
        strRouteTo = bookingDetail?.to ?: ""

        // First route whose code equals the booking's from or to code, or null when none does.
        countryFrom =
            FlyAkeedApp.getInstance()?.allRoutesList?.filter { TextUtils.equals(bookingDetail?.from, it.code) }
                ?.getOrNull(0)
        countryTo =
            FlyAkeedApp.getInstance()?.allRoutesList?.filter { TextUtils.equals(bookingDetail?.to, it.code) }
                ?.getOrNull(0)

        findViewById<TextView>(R.id.tvwCityFullFrom).text = countryFrom?.getAddress()
        findViewById<TextView>(R.id.tvwCityFullTo).text = countryTo?.getAddress()

        // Change and cancel requests are offered only for a paid booking with no pending change or
        // cancel request, outside history. A refundable booking opens a sheet with both actions,
        // or goes straight to the change search when cancel requests are disabled. When change
        // requests are disabled, the button is hidden and the cancel-paid card shows if cancel
        // requests are enabled. A non-refundable booking offers only the change action.
        if (bookingDetail?.isPaid == true
            && bookingDetail.hasChangeRequestPending().not()
            && bookingDetail.isCancelPaidBooking.not()
            && isHistoryDetails.not()
        ) {
            findViewById<CardView>(R.id.cardCancelPaidBooking).visibility = View.GONE
            if (bookingDetail.isRefundable) {
                findViewById<Button>(R.id.btnRequestToChangeOrCancel).setOnClickListener {
                    showRequestsBottomSheedDialog()
                }
                if (bookingDetail.isEnableCancelPaidRequest.not()) {
                    findViewById<Button>(R.id.btnRequestToChangeOrCancel).text = getString(R.string.request_to_change)
                    findViewById<Button>(R.id.btnRequestToChangeOrCancel).setOnClickListener {
                        goToSearchFlightAgainForChangeRequest(
                            bookingDetail,
                            bookingDetailsResponse?.data?.passengersData ?: ArrayList()
                        )
                    }
                }
                if (bookingDetail.isEnableChangeRequest.not()) {
                    findViewById<Button>(R.id.btnRequestToChangeOrCancel).visibility = View.GONE
                    if (bookingDetail.isEnableCancelPaidRequest) {
                        findViewById<CardView>(R.id.cardCancelPaidBooking).visibility = View.VISIBLE
                    } else {
                        findViewById<CardView>(R.id.cardCancelPaidBooking).visibility = View.GONE
                    }
                }
            } else {
                findViewById<Button>(R.id.btnRequestToChangeOrCancel).text = getString(R.string.request_to_change)
                findViewById<Button>(R.id.btnRequestToChangeOrCancel).setOnClickListener {
                    goToSearchFlightAgainForChangeRequest(
                        bookingDetail,
                        bookingDetailsResponse?.data?.passengersData ?: ArrayList()
                    )
                }
                if (bookingDetail.isEnableChangeRequest.not()) {
                    findViewById<Button>(R.id.btnRequestToChangeOrCancel).visibility = View.GONE
                }
            }
        } else {
            findViewById<Button>(R.id.btnRequestToChangeOrCancel).visibility = View.GONE
        }

        // isWalletRestrictedToFlightType holds the value from the last wallet update, so this
        // reflects the previous fee response or booking.
        if (isWalletRestrictedToFlightType) {
            findViewById<TextView>(R.id.tvwWalletBreakdownRestricted).visibility = View.VISIBLE
        } else {
            findViewById<TextView>(R.id.tvwWalletBreakdownRestricted).visibility = View.GONE
        }

        val strDepartDate = bookingDetail?.depDate
        val strDepartDateFormatted = bookingDetail?.depDateMonthDayOnly

        findViewById<ImageView>(R.id.imgPlaneDepart).setImageDrawable(imgResRoundTrip)

        // Total formatted by toPriceFormat, or "0.00" when the booking has none.
        val totalAmount = bookingDetail?.totalAmount?.toPriceFormat() ?: "0.00"
        findViewById<RelativeLayout>(R.id.relPaymentPendingChangeReq).visibility = View.GONE
        findViewById<RelativeLayout>(R.id.relCompletePayment).visibility = View.GONE
        findViewById<TextView>(R.id.tvwPaymentMethodLabel).text = getString(R.string.payment_details)
        // Starts with the round-trip label and switches to the one-way label right after when
        // needed.
        findViewById<TextView>(R.id.tvwTripTotalLabel).text = getString(R.string.roundtrip_total)

        if (isRoundTrip.not()) {
            findViewById<TextView>(R.id.tvwTripTotalLabel).text = getString(R.string.trip_total)
        }
        // Card payment details
        if (bookingDetail?.isCardPayment == true) {
            // Card bookings show the payment card only once paid; a pending one gets the
            // complete-payment row below instead.
            findViewById<CardView>(R.id.cardPaymentMethod).visibility = if (bookingDetail.isPaid) View.VISIBLE else View.GONE
            // With a stored card, the card row is the only payment method shown.
            if (strPurchaseCardDetails != null) {
                findViewById<RelativeLayout>(R.id.relCreditCardPaymentMethod).visibility = View.VISIBLE
                findViewById<RelativeLayout>(R.id.relTotalBooking).visibility = View.VISIBLE
                findViewById<RelativeLayout>(R.id.relCardDetails).visibility = View.VISIBLE
                findViewById<RelativeLayout>(R.id.relSadadPaymentMethod).visibility = View.GONE
                findViewById<RelativeLayout>(R.id.relEsalDetails).visibility = View.GONE
                findViewById<RelativeLayout>(R.id.relBankTransferPaymentMethod).visibility = View.GONE
                findViewById<RelativeLayout>(R.id.relCorporatePaymentMethod).visibility = View.GONE
                findViewById<RelativeLayout>(R.id.relApplePayMethod).visibility = View.GONE

                findViewById<ImageView>(R.id.imgCardIcon).setImageDrawable(SystemLib.getCreditCardIcon(this, strPurchaseCardDetails.cc_brand))
                findViewById<TextView>(R.id.tvwCardNumber).text = strPurchaseCardDetails.getCardFourEndingNumber(this)

                var strAmountOfBooking = totalAmount
                // Split card payments show the card share. That is the formatted cc amount when
                // present, else the pending total when positive, else the full total. Example: no
                // cc amount and pending total 350 give "  (X 350.00)", and the complete-payment
                // amount uses the same value.
                if (bookingDetail.isSplitPayment) {
                    findViewById<RelativeLayout>(R.id.relWalletFirstWithCc).visibility = View.VISIBLE
                    bookingDetailsResponse?.data?.payment_deduction_details?.cc?.let { ccPayments ->
                        val tmpAmount = ccPayments.amount
                        var strPendingCcAmount = ""
                        if (tmpAmount.isNullOrEmpty()) {
                            strPendingCcAmount =
                                if ((bookingDetail.pending_payment_total?.toDoubleOrNull()
                                        ?: 0.0) > 0
                                ) bookingDetail.pendingPaymentTotal else totalAmount
                        } else {
                            strPendingCcAmount = ccPayments.amountFormatted
                        }
                        strAmountOfBooking =
                            strPendingCcAmount
                        findViewById<TextView>(R.id.tvwCcSplitAmount).text = "  ($mainCurrency $strPendingCcAmount)"
                    }
                }

                // Pending card bookings show the amount to complete, whose button opens change
                // payment with Esal offered, and count down to the ticketing deadline.
                if (bookingDetail.isPending) {
                    findViewById<RelativeLayout>(R.id.relCompletePayment).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.tvwPaymentDueDate).visibility = View.VISIBLE
                    findViewById<RelativeLayout>(R.id.relTotalBooking).visibility = View.GONE
                    findViewById<TextView>(R.id.tvwCompletePaymentAmount).text =
                        "$strAmountOfBooking $mainCurrency"
                    findViewById<TextView>(R.id.tvwChangeFeesTotalLabel).text = getString(R.string.roundtrip_total)
                    if (isRoundTrip.not()) {
                        findViewById<TextView>(R.id.tvwChangeFeesTotalLabel).text = getString(R.string.trip_total)
                    }
                    findViewById<Button>(R.id.btnCompletePayment).text = getString(R.string.complete_payment)
                    findViewById<Button>(R.id.btnCompletePayment).setOnClickListener {
                        goToChangePaymentMethod(false, bookingDetail)
                    }

                    // diff is the number of milliseconds from now to the ticketing deadline. Zero
                    // or less makes displayAndRunDueDateTimer hide the due date and the change
                    // button instead of counting.
                    val ticketingDeadLine =
                        SystemLib.apiDateTimeFormatter_nosec.parse(bookingDetail.ticketing_deadline)
                    val currentDate = Calendar.getInstance().time
                    var diff: Long = (ticketingDeadLine?.time ?: 0) - currentDate.time
                    var strDueDate = SystemLib.dateFormatterBankTransferExpiry.format(ticketingDeadLine ?: 0)
                    // Non-English users get the date from the Arabic formatter.
                    if (FlyAkeedApp.getInstance()?.isEnglish == false) {
                        strDueDate = SystemLib.dateFormatterBankTransferExpiryAr(ticketingDeadLine)
                    }
                    val c = Calendar.getInstance()
                    c.timeInMillis = ticketingDeadLine?.time ?: 0

                    val mDate2 = Calendar.getInstance()
                    // A deadline on today's date, month and year shows only its time. Example:
                    // today at 18:30 shows the time; tomorrow shows the date.
                    if (c[Calendar.DATE] == mDate2[Calendar.DATE] &&
                        c[Calendar.MONTH] == mDate2[Calendar.MONTH] &&
                        c[Calendar.YEAR] == mDate2[Calendar.YEAR]) {
                        var strTimeFormatted = SystemLib.timeStampChatTodayFormatter.format(ticketingDeadLine ?: 0)
                        if (FlyAkeedApp.getInstance()?.isEnglish == false) {
                            strTimeFormatted = SystemLib.timeStampChatTodayFormatterAr(ticketingDeadLine)
                        }
                        strDueDate = strTimeFormatted
                    }
                    findViewById<TextView>(R.id.tvwPaymentDueDate).text = strDueDate
                    // Counts down from diff and restores strDueDate when the count ends.
                    displayAndRunDueDateTimer(diff, strDueDate)
                }
            } else {
                findViewById<RelativeLayout>(R.id.relCardDetails).visibility = View.GONE
            }
        }

        // A zero or missing total hides both total rows.
        if ((bookingDetail?.totalAmount ?: 0.0) <= 0.0) {
            findViewById<RelativeLayout>(R.id.relTotalBooking).visibility = View.GONE
            findViewById<RelativeLayout>(R.id.relTotalSadad).visibility = View.GONE
        }

        // Example: label X and total "1250.00" give "X 1250.00" in tvwAmount and "1250.00 X" in
        // tvwTotalPrice.
        val strFullAmount = "$mainCurrency $totalAmount"
        findViewById<TextView>(R.id.tvwAmount).text = "$strFullAmount"
        findViewById<TextView>(R.id.tvwTotalPrice).text = "$totalAmount $mainCurrency"
        // isApplePay bookings follow the card flow. Only their row shows, and a pending one gets
        // the complete-payment row with a deadline countdown and the change-payment button that
        // still offers Esal.
        if (bookingDetail?.isApplePay == true) {
            findViewById<RelativeLayout>(R.id.relSadadPaymentMethod).visibility = View.GONE
            findViewById<RelativeLayout>(R.id.relEsalDetails).visibility = View.GONE
            findViewById<RelativeLayout>(R.id.relCreditCardPaymentMethod).visibility = View.GONE
            findViewById<RelativeLayout>(R.id.relBankTransferPaymentMethod).visibility = View.GONE
            findViewById<RelativeLayout>(R.id.relCorporatePaymentMethod).visibility = View.GONE
            findViewById<RelativeLayout>(R.id.relApplePayMethod).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tvwApplePayAmount).text = strFullAmount
            findViewById<RelativeLayout>(R.id.relApplePayAmount).visibility = View.VISIBLE

            if (bookingDetail.isPending) {
                findViewById<RelativeLayout>(R.id.relCompletePayment).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tvwPaymentDueDate).visibility = View.VISIBLE
                findViewById<RelativeLayout>(R.id.relApplePayAmount).visibility = View.GONE
                findViewById<TextView>(R.id.tvwCompletePaymentAmount).text =
                    "$totalAmount $mainCurrency"
                findViewById<TextView>(R.id.tvwChangeFeesTotalLabel).text = getString(R.string.roundtrip_total)
                if (isRoundTrip.not()) {
                    findViewById<TextView>(R.id.tvwChangeFeesTotalLabel).text = getString(R.string.trip_total)
                }
                findViewById<Button>(R.id.btnCompletePayment).text = getString(R.string.complete_payment)
                findViewById<Button>(R.id.btnCompletePayment).setOnClickListener {
                    goToChangePaymentMethod(false, bookingDetail)
                }

                val ticketingDeadLine =
                    SystemLib.apiDateTimeFormatter_nosec.parse(bookingDetail.ticketing_deadline)
                val currentDate = Calendar.getInstance().time
                var diff: Long = (ticketingDeadLine?.time ?: 0) - currentDate.time
                var strDueDate = SystemLib.dateFormatterBankTransferExpiry.format(ticketingDeadLine ?: 0)
                if (FlyAkeedApp.getInstance()?.isEnglish == false) {
                    strDueDate = SystemLib.dateFormatterBankTransferExpiryAr(ticketingDeadLine)
                }
                val c = Calendar.getInstance()
                c.timeInMillis = ticketingDeadLine?.time ?: 0

                val mDate2 = Calendar.getInstance()
                if (c[Calendar.DATE] == mDate2[Calendar.DATE] &&
                    c[Calendar.MONTH] == mDate2[Calendar.MONTH] &&
                    c[Calendar.YEAR] == mDate2[Calendar.YEAR]) {
                    var strTimeFormatted = SystemLib.timeStampChatTodayFormatter.format(ticketingDeadLine ?: 0)
                    if (FlyAkeedApp.getInstance()?.isEnglish == false) {
                        strTimeFormatted = SystemLib.timeStampChatTodayFormatterAr(ticketingDeadLine)
                    }
                    strDueDate = strTimeFormatted
                }
                findViewById<TextView>(R.id.tvwPaymentDueDate).text = strDueDate
                displayAndRunDueDateTimer(diff, strDueDate)
            }
        }

        // Wallet Payment details
        bookingDetailsResponse?.data?.payment_deduction_details?.wallet?.let { walletDetails ->
            if ((walletDetails.amount?.toDoubleOrNull() ?: 0.0) > 0) {
                // A positive wallet share is written into the card, Esal and bank split rows
                // alike; whichever split row is visible shows it.
                findViewById<TextView>(R.id.tvwUseWalletFirstWithCcAmount).text =
                    "  ($mainCurrency ${walletDetails.amountFormatted})"
                findViewById<TextView>(R.id.tvwUseWalletFirstWithSadadAmount).text =
                    "  ($mainCurrency ${walletDetails.amountFormatted})"
                findViewById<TextView>(R.id.tvwUseWalletFirstWithBankAmount).text =
                    "  ($mainCurrency ${walletDetails.amountFormatted})"
            }
        }

        // Esal bookings show the Esal row and total, the bill ID and biller name when a bill
        // exists, and for split payments the Esal deduction or, failing that, the pending total.
        if (bookingDetail?.isEsal == true) {
            findViewById<RelativeLayout>(R.id.relSadadPaymentMethod).visibility = View.VISIBLE
            findViewById<RelativeLayout>(R.id.relTotalSadad).visibility = View.VISIBLE
            findViewById<RelativeLayout>(R.id.relCreditCardPaymentMethod).visibility = View.GONE
            findViewById<RelativeLayout>(R.id.relWalletPaymentMethod).visibility = View.GONE
            findViewById<RelativeLayout>(R.id.relBankTransferPaymentMethod).visibility = View.GONE
            findViewById<RelativeLayout>(R.id.relCorporatePaymentMethod).visibility = View.GONE
            findViewById<TextView>(R.id.tvwSadadAmount).text = strFullAmount

            val esalPayments = bookingDetailsResponse?.data?.esal_payments
            if (TextUtils.isEmpty(esalPayments?.bill_id).not()) {
                findViewById<TextView>(R.id.tvwInvoiceNumber).text = esalPayments?.bill_id
                findViewById<TextView>(R.id.tvwBillerName).text = esalPayments?.billerName
            }

            if (bookingDetail.isSplitPayment) {
                findViewById<RelativeLayout>(R.id.relWalletFirstWithSadad).visibility = View.VISIBLE
                bookingDetailsResponse?.data?.payment_deduction_details?.esal?.let { esalDetails ->
                    if ((esalDetails.amount?.toDoubleOrNull() ?: 0.0) > 0) {
                        findViewById<TextView>(R.id.tvwSadadSplitAmount).text = "  ($mainCurrency ${esalDetails.amountFormatted})"
                    } else if ((bookingDetail.pending_payment_total?.toDoubleOrNull() ?: 0.0) > 0) {
                        findViewById<TextView>(R.id.tvwSadadSplitAmount).text = "  ($mainCurrency ${bookingDetail.pendingPaymentTotal})"
                    }
                }
            }

            // Opens EsalPaymentDetailsActivity with the booking and the Esal bill as JSON. The
            // button is visible only while pending without a change request.
            findViewById<Button>(R.id.btnViewPayment).setOnClickListener {
                val intent = Intent(this, EsalPaymentDetailsActivity::class.java)
                intent.putExtra("BOOKING_DETAILS", gson.toJson(bookingDetail))
                intent.putExtra("ESAL_DETAILS", gson.toJson(bookingDetailsResponse?.data?.esal_payments))
                startActivity(intent)
            }

            if (bookingDetail.isPending && bookingDetail.hasChangeRequestPending().not()) {
                findViewById<RelativeLayout>(R.id.relEsalDetails).visibility = View.VISIBLE
                findViewById<RelativeLayout>(R.id.relAvailableTripDetails).visibility = View.VISIBLE
                findViewById<Button>(R.id.btnViewPayment).visibility = View.VISIBLE
                findViewById<Button>(R.id.btnViewPayment).text =
                    getString(R.string.view_payment_instructions)
            } else {
                findViewById<RelativeLayout>(R.id.relEsalDetails).visibility = View.GONE
                findViewById<RelativeLayout>(R.id.relAvailableTripDetails).visibility = View.GONE
                findViewById<Button>(R.id.btnViewPayment).visibility = View.GONE
            }

            // A pending bill with an expiry counts down to bill_expiration instead of the
            // ticketing deadline, and change payment opens with Esal hidden. The shared SystemLib
            // formatters are switched to UTC here, and later parses through them keep that zone.
            try {
                if (bookingDetail.isPending && !TextUtils.isEmpty(esalPayments?.bill_expiration)) {
                    findViewById<TextView>(R.id.tvwPaymentDueDate).visibility = View.VISIBLE
                    findViewById<RelativeLayout>(R.id.relTotalSadad).visibility = View.GONE
                    findViewById<Button>(R.id.btnChangePayment).visibility = View.VISIBLE
                    findViewById<Button>(R.id.btnChangePayment).setOnClickListener {
                        goToChangePaymentMethod(true, bookingDetail)
                    }
                    SystemLib.apiDateTimeFormatter_nosec.timeZone = TimeZone.getTimeZone("UTC")
                    SystemLib.apiDateTimeFormatter.timeZone = TimeZone.getTimeZone("UTC")
                    // A malformed expiry throws ParseException, which is caught below so the rest
                    // of the screen still fills.
                    val date = SystemLib.apiDateTimeFormatter_nosec.parse(esalPayments?.bill_expiration ?: "")
                    val currentDate = Calendar.getInstance().time

                    val diff: Long = date.time - currentDate.time
                    val c = Calendar.getInstance()
                    c.timeInMillis = date.time

                    var strDueDate = SystemLib.dateFormatterBankTransferExpiry.format(date)
                    if (FlyAkeedApp.getInstance()?.isEnglish == false) {
                        strDueDate = SystemLib.dateFormatterBankTransferExpiryAr(date)
                    }
                    findViewById<TextView>(R.id.tvwPaymentDueDate).text = strDueDate
                    displayAndRunDueDateTimer(diff, strDueDate)
                }
            } catch (e: ParseException) {
                e.printStackTrace()
            }
        }

        // Wallet bookings show only the wallet row, with the full amount.
        if (bookingDetail?.isWallet == true) {
            findViewById<RelativeLayout>(R.id.relSadadPaymentMethod).visibility = View.GONE
            findViewById<RelativeLayout>(R.id.relEsalDetails).visibility = View.GONE
            findViewById<RelativeLayout>(R.id.relCreditCardPaymentMethod).visibility = View.GONE
            findViewById<RelativeLayout>(R.id.relWalletPaymentMethod).visibility = View.VISIBLE
            findViewById<RelativeLayout>(R.id.relBankTransferPaymentMethod).visibility = View.GONE
            findViewById<RelativeLayout>(R.id.relCorporatePaymentMethod).visibility = View.GONE
            findViewById<TextView>(R.id.tvwWalletTotal).text = strFullAmount
        }

        var strStatusLabelBank: String? = null
        // Bank transfers need bank details with a bank_id; without them this section stays as
        // reset above.
        if (bookingDetail?.isBankTransfer == true) {
            if (bookingDetailsResponse?.data?.payment_bank_details?.bank_id != null) {
                // Split share from the bank deduction, or from the pending total when the
                // deduction is not positive.
                if (bookingDetail.isSplitPayment) {
                    findViewById<RelativeLayout>(R.id.relWalletFirstWithBank).visibility = View.VISIBLE
                    bookingDetailsResponse?.data?.payment_deduction_details?.bank?.let { bankDetails ->
                        if ((bankDetails.amount?.toDoubleOrNull() ?: 0.0) > 0) {
                            findViewById<TextView>(R.id.tvwBankSplitAmount).text = "  ($mainCurrency ${bankDetails.amountFormatted})"
                        } else if ((bookingDetail.pending_payment_total?.toDoubleOrNull() ?: 0.0) > 0) {
                            findViewById<TextView>(R.id.tvwBankSplitAmount).text =
                                "  ($mainCurrency ${bookingDetail.pendingPaymentTotal})"
                        }
                    }
                }

                findViewById<RelativeLayout>(R.id.relSadadPaymentMethod).visibility = View.GONE
                findViewById<RelativeLayout>(R.id.relEsalDetails).visibility = View.GONE
                findViewById<RelativeLayout>(R.id.relCreditCardPaymentMethod).visibility = View.GONE
                findViewById<RelativeLayout>(R.id.relWalletPaymentMethod).visibility = View.GONE
                findViewById<RelativeLayout>(R.id.relCorporatePaymentMethod).visibility = View.GONE
                findViewById<RelativeLayout>(R.id.relBankTransferPaymentMethod).visibility = View.VISIBLE

                findViewById<RelativeLayout>(R.id.relAvailableTripDetails).visibility = View.GONE
                findViewById<Button>(R.id.btnViewPayment).visibility = View.GONE

                // Starts BankTransferDetailsActivity under REQUEST_BANK_DETAILS. That code equals
                // REQUEST_EDIT_BOOKING, so returning with RESULT_OK reloads the booking.
                findViewById<Button>(R.id.btnViewPayment).setOnClickListener {
                    val intent = Intent(this, BankTransferDetailsActivity::class.java)
                    intent.putExtra(KEY_BOOKING_ID, bookingDetail.bookingid)
                    intent.putExtra(
                        "key_bank_details",
                        gson.toJson(bookingDetailsResponse?.data?.payment_bank_details)
                    )
                    intent.putExtra("IS_BOOKED_NEW_MP", bookingDetail.isBookedFromNewMasterpricer)
                    startActivityForResult(intent, REQUEST_BANK_DETAILS)
                }

                // The complete-payment button appears only while pending without a change request.
                if (bookingDetail.isPending && bookingDetail.hasChangeRequestPending().not()) {
                    findViewById<RelativeLayout>(R.id.relAvailableTripDetails).visibility = View.VISIBLE

                    findViewById<Button>(R.id.btnViewPayment).visibility = View.VISIBLE
                    findViewById<Button>(R.id.btnViewPayment).text = getString(R.string.complete_payment)
                }

                try {
                    findViewById<CardView>(R.id.cardPaymentMethod).visibility = if (bookingDetail.isPaid) View.VISIBLE else View.GONE
                    // Pending transfers show the deadline in two places, start the countdown and
                    // offer change payment with Esal included.
                    if (bookingDetail.isPending) {
                        findViewById<TextView>(R.id.tvwPaymentDueDate).visibility = View.VISIBLE
                        findViewById<Button>(R.id.btnChangePayment).visibility = View.VISIBLE
                        findViewById<Button>(R.id.btnChangePayment).setOnClickListener {
                            goToChangePaymentMethod(false, bookingDetail)
                        }
                        SystemLib.apiDateTimeFormatter_nosec.timeZone = TimeZone.getTimeZone("UTC")
                        SystemLib.apiDateTimeFormatter.timeZone = TimeZone.getTimeZone("UTC")
                        val ticketingDeadLine =
                            SystemLib.apiDateTimeFormatter_nosec.parse(bookingDetail.ticketing_deadline)
                        val currentDate = Calendar.getInstance().time
                        val diff: Long = (ticketingDeadLine?.time ?: 0) - currentDate.time
                        val c = Calendar.getInstance()
                        c.timeInMillis = ticketingDeadLine?.time ?: 0

                        val mDate2 = Calendar.getInstance()

                        var strDueDate = SystemLib.dateFormatterBankTransferExpiry.format(ticketingDeadLine ?: 0)
                        if (FlyAkeedApp.getInstance()?.isEnglish == false) {
                            strDueDate = SystemLib.dateFormatterBankTransferExpiryAr(ticketingDeadLine)
                        }
                        if (c[Calendar.DATE] == mDate2[Calendar.DATE] &&
                            c[Calendar.MONTH] == mDate2[Calendar.MONTH] &&
                            c[Calendar.YEAR] == mDate2[Calendar.YEAR]) {
                            var strTimeFormatted = SystemLib.timeStampChatTodayFormatter.format(ticketingDeadLine ?: 0)
                            if (FlyAkeedApp.getInstance()?.isEnglish == false) {
                                strTimeFormatted = SystemLib.timeStampChatTodayFormatterAr(ticketingDeadLine)
                            }
                            strDueDate = strTimeFormatted
                        }
                        findViewById<TextView>(R.id.tvwPaymentDeadline).text = strDueDate
                        findViewById<TextView>(R.id.tvwPaymentDueDate).text = strDueDate
                        displayAndRunDueDateTimer(diff, strDueDate)
                        findViewById<RelativeLayout>(R.id.relBankTransferPaymentDeadline).visibility = View.VISIBLE
                    } else {
                        findViewById<RelativeLayout>(R.id.relBankTransferPaymentDeadline).visibility = View.GONE
                    }
                } catch (e: ParseException) {
                    e.printStackTrace()
                }
                findViewById<TextView>(R.id.tvwBankName).text = "${getString(R.string.bank_transfer)} (${
                bookingDetailsResponse?.data?.payment_bank_details?.bankName})"
                findViewById<TextView>(R.id.tvwBankTransferAmount).text = strFullAmount

                // The bank status label is written and then replaced by the booking's own
                // front-end status and colour.
                findViewById<TextView>(R.id.tvwBankTransferPaymentStatus).text =
                    bookingDetailsResponse?.data?.payment_bank_details?.getStatusLabel(this)
                strStatusLabelBank = bookingDetail.getFrontEndStatus(this)
                findViewById<TextView>(R.id.tvwBankTransferPaymentStatus).text = strStatusLabelBank
                findViewById<TextView>(R.id.tvwBankTransferPaymentStatus).setTextColor(bookingDetail.getFrontEndTextColorStatus(this))
            }
        }

        // Corporate bookings show the corporate row. When the corporate details carry a commercial
        // name, their status, amount, logo and admin comments replace the booking's.
        if (bookingDetail?.isCorporate == true) {
            findViewById<RelativeLayout>(R.id.relSadadPaymentMethod).visibility = View.GONE
            findViewById<RelativeLayout>(R.id.relEsalDetails).visibility = View.GONE
            findViewById<RelativeLayout>(R.id.relCreditCardPaymentMethod).visibility = View.GONE
            findViewById<RelativeLayout>(R.id.relWalletPaymentMethod).visibility = View.GONE
            findViewById<RelativeLayout>(R.id.relBankTransferPaymentMethod).visibility = View.GONE
            findViewById<RelativeLayout>(R.id.relCorporatePaymentMethod).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tvwCorporateAmount).text = strFullAmount

            var strCorpCurrency: String? = null
            var strCorpAmount: String? = null
            var strCommercialName = ""
            findViewById<TextView>(R.id.tvwCorporateStatus).text = bookingDetail.getFrontEndStatus(this)
            findViewById<TextView>(R.id.tvwCorporateStatus).setTextColor(
                bookingDetail.getFrontEndTextColorStatus(
                    this
                )
            )
            if (bookingDetailsResponse?.data?.corporate_details != null) {
                if (TextUtils.isEmpty(bookingDetailsResponse.data?.corporate_details?.commercial_name).not()) {
                    findViewById<TextView>(R.id.tvwCorporateStatus).text =
                        bookingDetailsResponse.data?.corporate_details?.getFrontendStatus(this) ?: ""
                    findViewById<TextView>(R.id.tvwCorporateStatus).setTextColor(
                        bookingDetailsResponse.data?.corporate_details?.getFrontEndTextColorStatus(
                            this
                        ) ?: 0
                    )
                    if (bookingDetailsResponse.data?.corporate_details?.isDeclined == true || isHistoryDetails) {
                        findViewById<CardView>(R.id.cardHotelDeals).visibility = View.GONE
                    }
                    strCorpCurrency = bookingDetail.getCurrency(this)
                    strCorpAmount = bookingDetailsResponse.data?.corporate_details?.amount?.toDoubleOrNull()?.toPriceFormat()
                    val strCorpTotalAmount = "$strCorpCurrency $strCorpAmount"
                    strCommercialName = bookingDetailsResponse.data?.corporate_details?.commercial_name ?: ""
                    findViewById<TextView>(R.id.tvwCorporateNameCenter).text = getString(R.string.business, strCommercialName)
                    findViewById<TextView>(R.id.tvwCorporateName).text = getString(R.string.business, strCommercialName)
                    // A positive corporate amount is shown as "X 500.00". When both it and the
                    // booking total are 0, the corporate total row is hidden.
                    if ((bookingDetailsResponse.data?.corporate_details?.amount?.toDoubleOrNull() ?: 0.0) > 0.0) findViewById<TextView>(R.id.tvwCorporateAmount).text =
                        strCorpTotalAmount else if (bookingDetail.totalAmount == 0.0 && (bookingDetailsResponse.data?.corporate_details?.amount?.toDoubleOrNull()
                            ?: 0.0) == 0.0
                    ) {
                        findViewById<RelativeLayout>(R.id.relTotalCorporate).visibility = View.GONE
                    }

                    // The company logo shows only while approval is waiting or pending and the
                    // booking is not processing, paid, cancelled, on hold or in history. Without a
                    // logo URL the centred name shows instead.
                    if ((bookingDetailsResponse.data?.corporate_details?.isWaiting == true
                                || bookingDetailsResponse.data?.corporate_details?.isPending == true) &&
                        bookingDetail.isProcessing.not() && bookingDetail.isPaid.not() && bookingDetail.isCancelled.not() && bookingDetail.isHold.not() && isHistoryDetails.not()) {
                        if (!TextUtils.isEmpty(bookingDetailsResponse.data?.corporate_details?.logo ?: "")) {
                            Picasso.get()
                                .load(
                                    bookingDetailsResponse.data?.corporate_details?.logo
                                        ?: ""
                                )
                                .into(findViewById<ImageView>(R.id.imgCorporatePaymentLogo))
                        } else {
                            findViewById<TextView>(R.id.tvwCorporateNameCenter).visibility = View.VISIBLE
                            findViewById<ImageView>(R.id.imgCorporatePaymentLogo).visibility = View.GONE
                            findViewById<TextView>(R.id.tvwCorporateName).visibility = View.GONE
                        }
                    }
                    if (TextUtils.isEmpty(bookingDetailsResponse.data?.corporate_details?.comments).not()) {
                        findViewById<CardView>(R.id.cardAdminNotes).visibility = View.VISIBLE
                        findViewById<TextView>(R.id.tvwAdminNotes).text =
                            bookingDetailsResponse.data?.corporate_details?.comments
                    }
                }
            }

            // Purpose of travel and any employee note are shown for every corporate booking.
            findViewById<TextView>(R.id.tvwPurposeOfTravel).text = bookingDetail.getPurposeOfTravelName(this)
            if (!TextUtils.isEmpty(bookingDetail.corp_employee_note)) {
                findViewById<CardView>(R.id.cardEmployeeNotes).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tvwEmployeeNotes).text = bookingDetail.corp_employee_note
            }

            // Corporate policy results are split in two tables: auto-reject rules under the
            // rejected header, the rest under approval. Budget policies are skipped.
            if ((bookingDetailsResponse?.data?.booking_corp_policy?.size ?: 0) > 0) {
                findViewById<CardView>(R.id.cardCompanyPolicies).visibility = View.VISIBLE
                findViewById<TableLayout>(R.id.tblRejectPolicies).removeAllViews()
                findViewById<TableLayout>(R.id.tblApprovalPolicies).removeAllViews()
                findViewById<RelativeLayout>(R.id.relApprovalBookingPolicyRules).visibility = View.GONE
                findViewById<RelativeLayout>(R.id.relRejectedBookingPolicyRules).visibility = View.GONE
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    findViewById<TextView>(R.id.tvwBookRejectedPolicyLabel).text =
                        Html.fromHtml(getString(R.string.policy_booking_rejected_label, strCommercialName), 0)
                    findViewById<TextView>(R.id.tvwBookApprovalPolicyLabel).text =
                        Html.fromHtml(getString(R.string.policy_for_approval_label, strCommercialName), 0)
                } else {
                    findViewById<TextView>(R.id.tvwBookRejectedPolicyLabel).text =
                        Html.fromHtml(getString(R.string.policy_booking_rejected_label, strCommercialName))
                    findViewById<TextView>(R.id.tvwBookApprovalPolicyLabel).text =
                        Html.fromHtml(getString(R.string.policy_for_approval_label, strCommercialName))
                }
                // A declined approval relabels the rejected header and shows it in dark red.
                if (bookingDetailsResponse?.data?.corporate_details?.isDeclined == true) {
                    findViewById<TextView>(R.id.tvwBookRejectedPolicyLabel).text =
                        getString(R.string.booking_was_rejected_for_these_reasons)
                    findViewById<TextView>(R.id.tvwBookRejectedPolicyLabel).setTextColor(
                        ContextCompat.getColor(
                            this,
                            R.color.dark_red
                        )
                    )
                }

                // Tracks policy names already drawn, so each name adds one row; a later entry with
                // the same name only replaces the map value. Example: two auto-reject "time"
                // entries give one row.
                val policyMap = LinkedHashMap<String, CorporatePolicyBookingDetails?>()

                bookingDetailsResponse?.data?.booking_corp_policy?.forEach { policyDetail ->
                    if (TextUtils.equals(policyDetail.policy?.lowercase(Locale.ENGLISH), "budget").not()) {
                        if (policyDetail.isAutoReject) {
                            findViewById<RelativeLayout>(R.id.relRejectedBookingPolicyRules).visibility = View.VISIBLE
                            val reasonsOfRejectionPolicyRows = LayoutInflater.from(this)
                                .inflate(
                                    R.layout.activity_company_policies_layout_row,
                                    null
                                ) as RelativeLayout
                            val tvwPolicyText =
                                reasonsOfRejectionPolicyRows.findViewById<TextView>(R.id.tvwPolicyText)
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                tvwPolicyText.text = Html.fromHtml(policyDetail.reasonMessage, 0)
                            } else {
                                tvwPolicyText.text = Html.fromHtml(policyDetail.reasonMessage)
                            }
                            if (!policyMap.containsKey(policyDetail.policy))
                                findViewById<TableLayout>(R.id.tblRejectPolicies).addView(reasonsOfRejectionPolicyRows)
                            policyMap[policyDetail.policy ?: ""] = policyDetail
                        } else {
                            findViewById<RelativeLayout>(R.id.relApprovalBookingPolicyRules).visibility = View.VISIBLE
                            val reasonsOfRejectionPolicyRows = LayoutInflater.from(this)
                                .inflate(
                                    R.layout.activity_company_policies_layout_row,
                                    null
                                ) as RelativeLayout
                            val tvwPolicyText =
                                reasonsOfRejectionPolicyRows.findViewById<TextView>(R.id.tvwPolicyText)
                            reasonsOfRejectionPolicyRows.findViewById<ImageView>(R.id.imgPolicyStatus)
                                .setImageDrawable(
                                    ContextCompat.getDrawable(
                                        this,
                                        R.mipmap.ic_alert_circle
                                    )
                                )

                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                tvwPolicyText.text = Html.fromHtml(policyDetail.reasonMessage, 0)
                            } else {
                                tvwPolicyText.text = Html.fromHtml(policyDetail.reasonMessage)
                            }
                            if (!policyMap.containsKey(policyDetail.policy))
                                findViewById<TableLayout>(R.id.tblApprovalPolicies).addView(reasonsOfRejectionPolicyRows)
                            policyMap[policyDetail.policy ?: ""] = policyDetail
                        }
                    }
                }
            }
        }

        // A support-raised change request with token data but no payment yet switches the payment
        // card to the pending change fee. Complete payment then opens ChangePaymentMethodActivity
        // as a change request.
        if (bookingDetail?.change_request_details?.isInformedByCsr == true) {
            if (bookingDetail.change_request_details?.token_data != null && bookingDetail.change_request_details?.hasPayment() == false) {
                findViewById<RelativeLayout>(R.id.relCreditCardPaymentMethod).visibility = View.GONE
                findViewById<RelativeLayout>(R.id.relApplePayMethod).visibility = View.GONE
                findViewById<RelativeLayout>(R.id.relSadadPaymentMethod).visibility = View.GONE
                findViewById<RelativeLayout>(R.id.relCorporatePaymentMethod).visibility = View.GONE
                findViewById<RelativeLayout>(R.id.relWalletPaymentMethod).visibility = View.GONE
                findViewById<RelativeLayout>(R.id.relBankTransferPaymentMethod).visibility = View.GONE

                findViewById<RelativeLayout>(R.id.relCreditCardPaymentMethodChangeReq).visibility = View.GONE
                findViewById<RelativeLayout>(R.id.relApplePayMethodChangeReq).visibility = View.GONE
                findViewById<RelativeLayout>(R.id.relSadadPaymentMethodChangeReq).visibility = View.GONE
                findViewById<RelativeLayout>(R.id.relWalletPaymentMethodChangeReq).visibility = View.GONE

                findViewById<RelativeLayout>(R.id.relPendingAmount).visibility = View.VISIBLE
                findViewById<RelativeLayout>(R.id.relPendingStatus).visibility = View.VISIBLE
                findViewById<RelativeLayout>(R.id.relPaymentPendingChangeReq).visibility = View.VISIBLE
                findViewById<RelativeLayout>(R.id.relCompletePayment).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tvwChangeFeesTotalLabel).text = getString(R.string.change_fees)
                findViewById<TextView>(R.id.tvwPaymentMethodLabel).text = getString(R.string.payment)
                var dTotalFee = 0.0
                // The amount is the additional fee when the request is flagged so, otherwise the
                // total change fee. The same number travels as TOTAL_FEES.
                if (bookingDetail.change_request_details?.isAdditionalFee == true) {
                    dTotalFee = bookingDetail.change_request_details?.additionalFee ?: 0.0
                    findViewById<TextView>(R.id.tvwCompletePaymentAmount).text = "${
                    bookingDetail.change_request_details?.formattedAdditionalFee} $mainCurrency"
                    findViewById<TextView>(R.id.tvwPendingAmount).text = "${
                    bookingDetail.change_request_details?.formattedAdditionalFee} $mainCurrency"
                } else {
                    dTotalFee = bookingDetail.change_request_details?.totalFee ?: 0.0
                    findViewById<TextView>(R.id.tvwCompletePaymentAmount).text = "${
                    bookingDetail.change_request_details?.formattedTotalChangeFee} $mainCurrency"
                    findViewById<TextView>(R.id.tvwPendingAmount).text = "${
                    bookingDetail.change_request_details?.formattedTotalChangeFee} $mainCurrency"
                }
                findViewById<TextView>(R.id.tvwPaymentPendingStatus).text =
                    bookingDetail.change_request_details?.getFrontendStatus(this)
                findViewById<TextView>(R.id.tvwPaymentPendingStatus).setTextColor(
                    bookingDetail.change_request_details?.getFrontEndTextColorStatus(
                        this
                    ) ?: 0
                )
                findViewById<Button>(R.id.btnCompletePayment).text = getString(R.string.complete_payment)

                findViewById<Button>(R.id.btnCompletePayment).setOnClickListener {
                    val intent = Intent(this, ChangePaymentMethodActivity::class.java)
                    intent.putExtra("TOTAL_FEES", dTotalFee)
                    intent.putExtra("TOKEN_DATA", bookingDetail.change_request_details?.token_data?.token)
                    intent.putExtra(
                        "MESSAGE_ID",
                        bookingDetail.change_request_details?.token_data?.message_id
                    )
                    intent.putExtra(
                        "EVENT_TO_EMIT",
                        bookingDetail.change_request_details?.token_data?.events
                    )
                    intent.putExtra("IS_CHANGE_REQUEST", true)
                    intent.putExtra("CURRENCY", bookingDetail.currency)
                    // Started under REQUEST_SUBMIT_PAYMENT; on RESULT_OK, onActivityResult hides
                    // the pending blocks and reloads.
                    startActivityForResult(intent, REQUEST_SUBMIT_PAYMENT)
                }
            }
        }

        // Every table is emptied first, so refilling never duplicates rows.
        findViewById<TableLayout>(R.id.tblDepartureFlights).removeAllViews()
        findViewById<TableLayout>(R.id.tblReturnFlights).removeAllViews()

        findViewById<TableLayout>(R.id.tblAdults).removeAllViews()
        findViewById<TableLayout>(R.id.tblChildren).removeAllViews()
        findViewById<TableLayout>(R.id.tblInfants).removeAllViews()
        var dateFormatted: String? = null
        dateFormatted = ""
        val strArrivalDayMonthFormatted: String
        // A round trip checks in at the last outbound arrival and out at the first inbound
        // departure. A one-way trip checks out one day after the last outbound arrival.
        if (isRoundTrip) {
            // the header's stored booking may have hidden it: the Dashboard stores no upcoming row
            findViewById<CardView>(R.id.cardReturnSummary).visibility = View.VISIBLE
            val strArrivalDate = bookingDetail?.arrDate ?: ""
            strArrivalDayMonthFormatted = bookingDetail?.arrDateMonthDayOnly ?: ""
            if (bookingDetailsResponse?.data?.itenerary?.outbound != null) {
                strCheckInHotelDate = bookingDetailsResponse.data?.itenerary?.outbound?.last()?.arrivalDateApiFormat
            }
            if (bookingDetailsResponse?.data?.itenerary?.inbound != null) {
                strCheckOutHotelDate = bookingDetailsResponse.data?.itenerary?.inbound?.first()?.departureDateApiFormat
            }
            dateFormatted = "$strDepartDate - $strArrivalDate"
        } else {
            findViewById<CardView>(R.id.cardReturnSummary).visibility = View.GONE
            if (bookingDetailsResponse?.data?.itenerary?.outbound != null) {
                strArrivalDayMonthFormatted = bookingDetailsResponse.data?.itenerary?.outbound?.last()?.arrDateMonthDayOnly
                    ?: ""
                strCheckInHotelDate = bookingDetailsResponse.data?.itenerary?.outbound?.last()?.arrivalDateApiFormat
                strCheckOutHotelDate = bookingDetailsResponse.data?.itenerary?.outbound?.last()?.arrivalDatePlusOneDayApiFormat
            } else {
                strArrivalDayMonthFormatted = ""
            }
            dateFormatted = strDepartDate ?: ""
        }
        findViewById<TextView>(R.id.tvwDepartureDate).text = strDepartDateFormatted
        findViewById<TextView>(R.id.tvwReturnDate).text = strArrivalDayMonthFormatted
        dateFlights = dateFormatted
        findViewById<TextView>(R.id.tvwDateDuration).text = dateFlights

        // isError shows the raw message. hasError then shows it title-cased, and a corporate
        // booking with the message "booking request declined" hides the warning.
        if (bookingDetail?.isError == true) {
            findViewById<CardView>(R.id.cardWarning).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tvwWarningSubLabel).text = bookingDetail.error_msg
        }

        if (bookingDetail?.hasError() == true) {
            findViewById<CardView>(R.id.cardWarning).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tvwWarningSubLabel).text = SystemLib.toTitleCase(bookingDetail.error_msg)
            if (bookingDetail.error_msg?.lowercase(Locale.ENGLISH) == "booking request declined" && bookingDetail.isCorporate) {
                findViewById<CardView>(R.id.cardWarning).visibility = View.GONE
            }
        }

        val hmAirlinesForLogo = LinkedHashMap<String, String>()
        // One summary row per outbound segment, followed by a layover row when the segment's
        // layover is not "00:00:00".
        bookingDetailsResponse?.data?.itenerary?.outbound?.forEach {
            val rowsFlights = LayoutInflater.from(this)
                .inflate(R.layout.flights_layout_summary_row, null) as LinearLayout

            hmAirlinesForLogo[it.flight_no ?: ""] = "${it.departure}-${it.arrival}"
            val relativeLayoutMain = rowsFlights.findViewById<RelativeLayout>(R.id.relativeLayoutMain)
            val imgAirlineIcon = rowsFlights.findViewById<ImageView>(R.id.imgAirlineIcon)
            val tvwTimeFrom = rowsFlights.findViewById<TextView>(R.id.tvwTimeFrom)
            val tvwDateFrom = rowsFlights.findViewById<TextView>(R.id.tvwDateFrom)
            val tvwAirportNameFrom = rowsFlights.findViewById<TextView>(R.id.tvwAirportNameFrom)
            val tvwCountryFrom = rowsFlights.findViewById<TextView>(R.id.tvwCountryFrom)
            val tvwCountryCodeFrom = rowsFlights.findViewById<TextView>(R.id.tvwCountryCodeFrom)

            val tvwTimeTo = rowsFlights.findViewById<TextView>(R.id.tvwTimeTo)
            val tvwDateTo = rowsFlights.findViewById<TextView>(R.id.tvwDateTo)

            val tvwAirportNameTo = rowsFlights.findViewById<TextView>(R.id.tvwAirportNameTo)
            val tvwCountryTo = rowsFlights.findViewById<TextView>(R.id.tvwCountryTo)
            val tvwCountryCodeTo = rowsFlights.findViewById<TextView>(R.id.tvwCountryCodeTo)
            val tvwAirplaneName = rowsFlights.findViewById<TextView>(R.id.tvwAirplaneName)

            val tvwFlightNumber = rowsFlights.findViewById<TextView>(R.id.tvwFlightNumber)
            val tvwCabinType = rowsFlights.findViewById<TextView>(R.id.tvwCabinType)
            val tvwTimeDuration = rowsFlights.findViewById<TextView>(R.id.tvwTimeDuration)
            val relOperatedBy = rowsFlights.findViewById<RelativeLayout>(R.id.relOperatedBy)
            val tvwOperatedAirline = rowsFlights.findViewById<TextView>(R.id.tvwOperatedAirline)
            val imgOperatedAirline = rowsFlights.findViewById<ImageView>(R.id.imgOperatedAirline)
            val countryRowDeparture = FlyAkeedApp.getInstance()?.allRoutesList?.filter { route ->
                TextUtils.equals(it.departure, route.code)
            }?.getOrNull(0)
            val countryRecordArrival = FlyAkeedApp.getInstance()?.allRoutesList?.filter { route ->
                TextUtils.equals(it.arrival, route.code)
            }?.getOrNull(0)

            val tvwTerminalFrom = rowsFlights.findViewById<TextView>(R.id.tvwTerminalFrom)
            val tvwTerminalTo = rowsFlights.findViewById<TextView>(R.id.tvwTerminalTo)
            if (countryRowDeparture != null) {
                tvwAirportNameFrom.text = countryRowDeparture.airportName
                tvwCountryFrom.text = countryRowDeparture.fullAddress
            }

            // An arrival missing from the route list shows its code and the segment's country
            // name.
            if (countryRecordArrival != null) {
                tvwAirportNameTo.text = countryRecordArrival.airportName
                tvwCountryTo.text = countryRecordArrival.fullAddress
            } else {
                tvwAirportNameTo.text = it.arrival
                tvwCountryTo.text = it.getFullCountryNameTo(this)
            }

            tvwCountryCodeFrom.text = it.departure
            tvwCountryCodeTo.text = it.arrival

            // Themes other than the default recolour each row with the theme's fifth, eighth and
            // thirteenth colours.
            if (FlyAkeedApp.getInstance()!!.appColorTheme != AppTheme.FLYAKEED) {
                relativeLayoutMain.setBackgroundResource(FlyAkeedApp.getInstance()!!.fifthColor)
                tvwCountryCodeFrom.setTextColorRes(FlyAkeedApp.getInstance()!!.eighthColor)
                tvwCountryCodeTo.setTextColorRes(FlyAkeedApp.getInstance()!!.eighthColor)

                tvwTimeFrom.setTextColorRes(FlyAkeedApp.getInstance()!!.thirtheenthColor)
                tvwTimeTo.setTextColorRes(FlyAkeedApp.getInstance()!!.thirtheenthColor)
                tvwCountryFrom.setTextColorRes(FlyAkeedApp.getInstance()!!.thirtheenthColor)
                tvwCountryTo.setTextColorRes(FlyAkeedApp.getInstance()!!.thirtheenthColor)
                tvwTerminalFrom.setTextColorRes(FlyAkeedApp.getInstance()!!.thirtheenthColor)
                tvwTerminalTo.setTextColorRes(FlyAkeedApp.getInstance()!!.thirtheenthColor)
                tvwAirportNameFrom.setTextColorRes(FlyAkeedApp.getInstance()!!.thirtheenthColor)
                tvwAirportNameTo.setTextColorRes(FlyAkeedApp.getInstance()!!.thirtheenthColor)
                tvwAirplaneName.setTextColorRes(FlyAkeedApp.getInstance()!!.thirtheenthColor)
                tvwFlightNumber.setTextColorRes(FlyAkeedApp.getInstance()!!.thirtheenthColor)
                tvwCabinType.setTextColorRes(FlyAkeedApp.getInstance()!!.thirtheenthColor)
                tvwTimeDuration.setTextColorRes(FlyAkeedApp.getInstance()!!.thirtheenthColor)
            }

            tvwDateFrom.text = it.depDateWithoutYear ?: ""
            tvwTimeFrom.text = it.depTime ?: ""

            tvwDateTo.text = it.arrDateWithoutYear ?: ""
            tvwTimeTo.text = it.arrTime ?: ""

            tvwTimeDuration.text = it.durationsFull ?: ""
            val marketCode = it.marketCode
            // The airline name comes from the bookable airlines first, then from the details table
            // by language, where an empty Arabic name uses the English one, then from the code
            // table.
            if (FlyAkeedApp.hmBookableAirlines.containsKey(marketCode)) {
                tvwAirplaneName.text = FlyAkeedApp.hmBookableAirlines[marketCode]?.name
            } else {
                if (SystemLib.airlineDetailsHashMap.containsKey(marketCode)) {
                    if (FlyAkeedApp.getInstance()!!.isEnglish) {
                        tvwAirplaneName.text = SystemLib.airlineDetailsHashMap[marketCode]?.en
                    } else if (SystemLib.airlineDetailsHashMap[marketCode]?.ar?.isEmpty() == true) {
                        tvwAirplaneName.text = SystemLib.airlineDetailsHashMap[marketCode]?.en
                    } else tvwAirplaneName.text = SystemLib.airlineDetailsHashMap[marketCode]?.ar
                } else if (SystemLib.hmAirlineCodeAndDetails.containsKey(marketCode)) {
                    tvwAirplaneName.text = SystemLib.hmAirlineCodeAndDetails[marketCode]
                }
            }

            // The "operated by" row appears only when the operating carrier differs from the
            // marketing one, compared case-insensitively. Example: market "xx" with operating "XX"
            // shows no row; "YY" shows it.
            if (it.operating_code != null &&
                it.operating_code?.isNotEmpty() == true &&
                it.marketCode?.lowercase(Locale.ENGLISH) != it.operating_code?.lowercase(
                            Locale.ENGLISH
                        )) {
                relOperatedBy.visibility = View.VISIBLE
                val uppercaseCode = it.operating_code?.uppercase(Locale.ENGLISH)
                if (FlyAkeedApp.hmBookableAirlines.containsKey(uppercaseCode)) {
                    tvwOperatedAirline.text = FlyAkeedApp.hmBookableAirlines[uppercaseCode
                        ?: ""]?.name
                } else {
                    if (SystemLib.airlineDetailsHashMap.containsKey(it.operating_code ?: "")) {
                        if (FlyAkeedApp.getInstance()?.isEnglish == true) {
                            tvwOperatedAirline.text = SystemLib.airlineDetailsHashMap[it.operating_code ?: ""]?.en
                        } else if (SystemLib.airlineDetailsHashMap[it.operating_code
                                ?: ""]?.ar?.isEmpty() == true) {
                            tvwOperatedAirline.text = SystemLib.airlineDetailsHashMap[it.operating_code
                                ?: ""]?.en
                        } else {
                            tvwOperatedAirline.text = SystemLib.airlineDetailsHashMap[it.operating_code
                                ?: ""]?.ar
                        }
                    } else if (SystemLib.hmAirlineCodeAndDetails.containsKey(it.operating_code ?: "")) {
                        tvwOperatedAirline.text = SystemLib.hmAirlineCodeAndDetails[it.operating_code ?: ""]
                    }
                }

                // Show the operating airline's logo unless it resolves to the blank placeholder
                val operatedAirlineIcon = SystemLib.getAirlineIcon(it.operating_code, this)
                val blankIcon = ContextCompat.getDrawable(this, R.mipmap.blank)
                // Drawables are compared by constant state. A match with the blank placeholder
                // means there is no logo, so the name text is shown instead.
                if (blankIcon != null && operatedAirlineIcon != null &&
                        operatedAirlineIcon.constantState != blankIcon.constantState) {
                    imgOperatedAirline.setImageDrawable(SystemLib.getAirlineIcon(it.operating_code, this))
                    imgOperatedAirline.visibility = View.VISIBLE
                } else tvwOperatedAirline.visibility = View.VISIBLE
            }
            tvwFlightNumber.text = it.flight_no
            imgAirlineIcon.setImageDrawable(
                SystemLib.getAirlineIcon(
                    marketCode,
                    this
                )
            )
            tvwCabinType.text = it.getCabin(this)
            if (it.terminal != null && it.terminal?.isNotEmpty() == true) {
                tvwTerminalFrom.visibility = View.VISIBLE
                tvwTerminalFrom.text = getString(R.string.terminal, it.terminal)
            } else tvwTerminalFrom.visibility = View.GONE

            if (it.terminal_to != null && it.terminal_to?.isNotEmpty() == true) {
                tvwTerminalTo.visibility = View.VISIBLE
                tvwTerminalTo.text = getString(R.string.terminal, it.terminal_to)
            } else tvwTerminalTo.visibility = View.GONE

            findViewById<TableLayout>(R.id.tblDepartureFlights).addView(rowsFlights)

            if (it.layover != null && it.layover != "00:00:00") {
                val rowLayovers =
                    LayoutInflater.from(this)
                        .inflate(R.layout.flights_layover_layout_row, null) as LinearLayout
                val tvwLayover = rowLayovers.findViewById<TextView>(R.id.tvwLayover)
                tvwLayover.text = getString(
                            R.string.layover_value,
                            it.layOverDuration,
                            it.getFullCountryNameTo(this))
                findViewById<TableLayout>(R.id.tblDepartureFlights).addView(rowLayovers)
            }
        }

        // Inbound rows mirror the outbound ones and are drawn only for round trips.
        if (isRoundTrip) {
            bookingDetailsResponse?.data?.itenerary?.inbound?.forEach {
                val rowsFlights = LayoutInflater.from(this)
                    .inflate(R.layout.flights_layout_summary_row, null) as LinearLayout
                hmAirlinesForLogo[it.flight_no ?: ""] = "${it.departure}-${it.arrival}"
                val relativeLayoutMain =
                    rowsFlights.findViewById<RelativeLayout>(R.id.relativeLayoutMain)
                val imgAirlineIcon = rowsFlights.findViewById<ImageView>(R.id.imgAirlineIcon)
                val tvwTimeFrom = rowsFlights.findViewById<TextView>(R.id.tvwTimeFrom)
                val tvwDateFrom = rowsFlights.findViewById<TextView>(R.id.tvwDateFrom)
                val tvwAirportNameFrom = rowsFlights.findViewById<TextView>(R.id.tvwAirportNameFrom)
                val tvwCountryFrom = rowsFlights.findViewById<TextView>(R.id.tvwCountryFrom)
                val tvwCountryCodeFrom = rowsFlights.findViewById<TextView>(R.id.tvwCountryCodeFrom)

                val tvwTimeTo = rowsFlights.findViewById<TextView>(R.id.tvwTimeTo)
                val tvwDateTo = rowsFlights.findViewById<TextView>(R.id.tvwDateTo)

                val tvwAirportNameTo = rowsFlights.findViewById<TextView>(R.id.tvwAirportNameTo)
                val tvwCountryTo = rowsFlights.findViewById<TextView>(R.id.tvwCountryTo)
                val tvwCountryCodeTo = rowsFlights.findViewById<TextView>(R.id.tvwCountryCodeTo)
                val tvwAirplaneName = rowsFlights.findViewById<TextView>(R.id.tvwAirplaneName)
                val tvwFlightNumber = rowsFlights.findViewById<TextView>(R.id.tvwFlightNumber)
                val tvwCabinType = rowsFlights.findViewById<TextView>(R.id.tvwCabinType)
                val tvwTimeDuration = rowsFlights.findViewById<TextView>(R.id.tvwTimeDuration)
                val relOperatedBy = rowsFlights.findViewById<RelativeLayout>(R.id.relOperatedBy)
                val tvwOperatedAirline =
                    rowsFlights.findViewById<TextView>(R.id.tvwOperatedAirline)
                val imgOperatedAirline =
                    rowsFlights.findViewById<ImageView>(R.id.imgOperatedAirline)

                val countryRowDeparture =
                    FlyAkeedApp.getInstance()?.allRoutesList?.filter { route ->
                        TextUtils.equals(it.departure, route.code)
                    }?.getOrNull(0)
                val countryRecordArrival =
                    FlyAkeedApp.getInstance()?.allRoutesList?.filter { route ->
                        TextUtils.equals(
                            it.arrival,
                            route.code
                        )
                    }?.getOrNull(0)

                val tvwTerminalFrom = rowsFlights.findViewById<TextView>(R.id.tvwTerminalFrom)
                val tvwTerminalTo = rowsFlights.findViewById<TextView>(R.id.tvwTerminalTo)

                if (countryRowDeparture != null) {
                    tvwAirportNameFrom.text = countryRowDeparture.airportName
                    tvwCountryFrom.text = countryRowDeparture.fullAddress
                }

                if (countryRecordArrival != null) {
                    tvwAirportNameTo.text = countryRecordArrival.airportName
                    tvwCountryTo.text = countryRecordArrival.fullAddress
                } else {
                    tvwAirportNameTo.text = it.arrival
                    tvwCountryTo.text = it.getFullCountryNameTo(this)
                }

                tvwCountryCodeFrom.text = it.departure
                tvwCountryCodeTo.text = it.arrival

                if (FlyAkeedApp.getInstance()!!.appColorTheme != AppTheme.FLYAKEED) {
                    relativeLayoutMain.setBackgroundResource(FlyAkeedApp.getInstance()!!.fifthColor)
                    tvwCountryCodeFrom.setTextColorRes(FlyAkeedApp.getInstance()!!.eighthColor)
                    tvwCountryCodeTo.setTextColorRes(FlyAkeedApp.getInstance()!!.eighthColor)

                    tvwTimeFrom.setTextColorRes(FlyAkeedApp.getInstance()!!.thirtheenthColor)
                    tvwTimeTo.setTextColorRes(FlyAkeedApp.getInstance()!!.thirtheenthColor)
                    tvwCountryFrom.setTextColorRes(FlyAkeedApp.getInstance()!!.thirtheenthColor)
                    tvwCountryTo.setTextColorRes(FlyAkeedApp.getInstance()!!.thirtheenthColor)
                    tvwTerminalFrom.setTextColorRes(FlyAkeedApp.getInstance()!!.thirtheenthColor)
                    tvwTerminalTo.setTextColorRes(FlyAkeedApp.getInstance()!!.thirtheenthColor)
                    tvwAirportNameFrom.setTextColorRes(FlyAkeedApp.getInstance()!!.thirtheenthColor)
                    tvwAirportNameTo.setTextColorRes(FlyAkeedApp.getInstance()!!.thirtheenthColor)
                    tvwAirplaneName.setTextColorRes(FlyAkeedApp.getInstance()!!.thirtheenthColor)
                    tvwFlightNumber.setTextColorRes(FlyAkeedApp.getInstance()!!.thirtheenthColor)
                    tvwCabinType.setTextColorRes(FlyAkeedApp.getInstance()!!.thirtheenthColor)
                    tvwTimeDuration.setTextColorRes(FlyAkeedApp.getInstance()!!.thirtheenthColor)
                }

                tvwCabinType.text = it.getCabin(this)
                tvwDateFrom.text = it.depDateWithoutYear ?: ""
                tvwTimeFrom.text = it.depTime ?: ""

                tvwDateTo.text = it.arrDateWithoutYear ?: ""
                tvwTimeTo.text = it.arrTime ?: ""

                tvwTimeDuration.text = it.durationsFull ?: ""
                if (FlyAkeedApp.hmBookableAirlines.containsKey(it.marketCode?.uppercase(Locale.ENGLISH))) {
                    tvwAirplaneName.text =
                        FlyAkeedApp.hmBookableAirlines[it.marketCode?.uppercase(Locale.ENGLISH) ?: ""]?.name ?: ""
                } else {
                    if (SystemLib.airlineDetailsHashMap.containsKey(it.marketCode ?: "")) {
                        if (FlyAkeedApp.getInstance()!!.isEnglish) {
                            tvwAirplaneName.text = SystemLib.airlineDetailsHashMap[it.marketCode ?: ""]?.en
                        } else if (SystemLib.airlineDetailsHashMap[it.marketCode
                                ?: ""]?.ar?.isEmpty() == true) {
                            tvwAirplaneName.text = SystemLib.airlineDetailsHashMap[it.marketCode
                                ?: ""]?.en
                        } else {
                            tvwAirplaneName.text = SystemLib.airlineDetailsHashMap[it.marketCode
                                ?: ""]?.ar
                        }
                    } else if (SystemLib.hmAirlineCodeAndDetails.containsKey(it.marketCode)) {
                        tvwAirplaneName.text = SystemLib.hmAirlineCodeAndDetails[it.marketCode]
                    }
                }

                tvwFlightNumber.text = it.flight_no
                // The inbound logo uses the first two characters of the flight number as market
                // code: "XX123" gives "XX", and a null number gives "".
                val marketCode =
                    if (it.flight_no != null) it.flight_no?.substring(0, 2) else ""
                imgAirlineIcon.setImageDrawable(
                    SystemLib.getAirlineIcon(
                        marketCode,
                        this
                    )
                )

                if (it.operating_code != null
                    && it.operating_code?.isNotEmpty() == true
                    && marketCode?.lowercase(Locale.ENGLISH) != it.operating_code?.lowercase(
                                Locale.ENGLISH
                            )) {
                    relOperatedBy.visibility = View.VISIBLE
                    val uppercaseCode = it.operating_code?.uppercase(Locale.ENGLISH)
                    if (FlyAkeedApp.hmBookableAirlines.containsKey(uppercaseCode)) {
                        tvwOperatedAirline.text =
                            FlyAkeedApp.hmBookableAirlines[uppercaseCode ?: ""]?.name
                    } else {
                        if (SystemLib.airlineDetailsHashMap.containsKey(it.operating_code ?: "")) {
                            if (FlyAkeedApp.getInstance()!!.isEnglish) {
                                tvwOperatedAirline.text = SystemLib.airlineDetailsHashMap[it.operating_code
                                    ?: ""]?.en
                            } else if (SystemLib.airlineDetailsHashMap[it.operating_code
                                    ?: ""]?.ar?.isEmpty() == true) {
                                tvwOperatedAirline.text = SystemLib.airlineDetailsHashMap[it.operating_code
                                    ?: ""]?.en
                            } else {
                                tvwOperatedAirline.text = SystemLib.airlineDetailsHashMap[it.operating_code
                                    ?: ""]?.ar
                            }
                        } else if (SystemLib.hmAirlineCodeAndDetails.containsKey(it.operating_code)) {
                            tvwOperatedAirline.text = SystemLib.hmAirlineCodeAndDetails[it.operating_code]
                        }
                    }

                    // Show the operating airline's logo unless it resolves to the blank placeholder
                    val operatedAirlineIcon = SystemLib.getAirlineIcon(it.operating_code, this)
                    val blankIcon = ContextCompat.getDrawable(this, R.mipmap.blank)
                    if (blankIcon != null && operatedAirlineIcon != null &&
                            operatedAirlineIcon.constantState != blankIcon.constantState) {
                        imgOperatedAirline.setImageDrawable(SystemLib.getAirlineIcon(it.operating_code, this))
                        imgOperatedAirline.visibility = View.VISIBLE
                    } else tvwOperatedAirline.visibility = View.VISIBLE
                }

                if (it.terminal != null && it.terminal?.isNotEmpty() == true) {
                    tvwTerminalFrom.visibility = View.VISIBLE
                    tvwTerminalFrom.text = getString(R.string.terminal, it.terminal)
                } else tvwTerminalFrom.visibility = View.GONE

                if (it.terminal_to != null && it.terminal_to?.isNotEmpty() == true) {
                    tvwTerminalTo.visibility = View.VISIBLE
                    tvwTerminalTo.text = getString(R.string.terminal, it.terminal_to)
                } else tvwTerminalTo.visibility = View.GONE

                findViewById<TableLayout>(R.id.tblReturnFlights).addView(rowsFlights)

                if (it.layover != null && it.layover != "00:00:00") {
                    val rowLayovers =
                        LayoutInflater.from(this)
                            .inflate(R.layout.flights_layover_layout_row, null) as LinearLayout
                    val tvwLayover = rowLayovers.findViewById<TextView>(R.id.tvwLayover)
                    tvwLayover.text = getString(
                                    R.string.layover_value,
                                    it.layOverDuration,
                                    it.getFullCountryNameTo(this))
                    findViewById<TableLayout>(R.id.tblReturnFlights).addView(rowLayovers)
                }
            }
        }

        // The reference shown at the top. Empty or "--" means none, and further down the status
        // label then replaces it.
        val strAirlineBookingReference = bookingDetail?.airlineBookingReferences
        findViewById<ImageView>(R.id.imgFirstMarketCode).visibility = View.VISIBLE
        findViewById<ImageView>(R.id.imgFirstMarketCode).setImageDrawable(
            SystemLib.getAirlineIcon(
                bookingDetail?.airline?.firstOrNull()?.iata
                    ?: "", this
            )
        )
        // Opens ImageViewerActivity with a shared-element transition named
        // "sharedItemForAnimImage", sending the airline logo and first route. 777 is used both as
        // the REQUEST_CODE extra and as the request code.
        findViewById<ImageView>(R.id.imgFirstMarketCode).setOnClickListener {
            val activityOptions = ActivityOptionsCompat.makeSceneTransitionAnimation(
                this, it, "sharedItemForAnimImage"
            )
            val intent = Intent(this, ImageViewerActivity::class.java)
            intent.putExtra(EXTRA_URL, bookingDetail?.getLogoAirline())
            intent.putExtra(EXTRA_NAME, bookingDetail?.first_route ?: "")
            intent.putExtra("REQUEST_CODE", 777)
            ActivityCompat.startActivityForResult(this, intent, 777, activityOptions.toBundle())
        }

        // Resets the references area first, and an open list is collapsed so its height animation
        // starts from the current state.
        findViewById<TextView>(R.id.tvwConnectingFlightsCount).visibility = View.GONE
        findViewById<RelativeLayout>(R.id.relBookingRefArea).setOnClickListener(null)
        if (isShowBookingReferences) {
            animateConnectingFlightsBr(false)
        }
        // With two or more references, each outbound segment gets a copyable row, and for round
        // trips each inbound one too. The count label shows how many there are beyond the first: 3
        // rows give "(+2)".
        if (bookingDetail?.hasTwoOrMoreBookingReferences() == true) {
            findViewById<TextView>(R.id.tvwConnectingFlightsCount).visibility = View.VISIBLE
            findViewById<CardView>(R.id.cardConnectingFlights).visibility = View.VISIBLE
            findViewById<TableLayout>(R.id.tblConnectingFlights).removeAllViews()
            isShowBookingReferences = true
            nBookingReferencesHeight = 0
            nBookingReferencesCount = 0

            findViewById<TableLayout>(R.id.tblConnectingFlights).removeAllViews()

            bookingDetailsResponse?.data?.itenerary?.outbound?.forEach { itineraryOutbound ->
                val rowsConnectingFlights =
                    LayoutInflater.from(this)
                        .inflate(R.layout.acitivty_booking_details_br_layout, null) as RelativeLayout
                val imgConnectingFlightLogo =
                    rowsConnectingFlights.findViewById<ImageView>(R.id.imgConnectingFlightLogo)
                val tvwConnectingFrom =
                    rowsConnectingFlights.findViewById<TextView>(R.id.tvwConnectingFrom)
                val tvwConnectingTo =
                    rowsConnectingFlights.findViewById<TextView>(R.id.tvwConnectingTo)
                val tvwBookingReferenceFlight =
                    rowsConnectingFlights.findViewById<TextView>(R.id.tvwBookingReferenceFlight)
                val relConnectingFlight =
                    rowsConnectingFlights.findViewById<RelativeLayout>(R.id.relConnectingFlight)

                // The first row laid out writes its height into nBrHeight and removes its
                // listener; animateConnectingFlightsBr multiplies that height by the row count.
                var viewTreeObserver: ViewTreeObserver = relConnectingFlight.viewTreeObserver
                if (nBrHeight == 0) {
                    viewTreeObserver.addOnGlobalLayoutListener(object :
                        ViewTreeObserver.OnGlobalLayoutListener {
                        override fun onGlobalLayout() {
                            nBrHeight = relConnectingFlight.height
                            relConnectingFlight.viewTreeObserver.removeOnGlobalLayoutListener(this)
                        }
                    })
                }

                tvwBookingReferenceFlight.text = itineraryOutbound?.airlineBookingReference
                tvwConnectingFrom.text = itineraryOutbound?.departure
                tvwConnectingTo.text = itineraryOutbound?.arrival
                imgConnectingFlightLogo.setImageDrawable(
                    SystemLib.getAirlineIcon(
                        itineraryOutbound?.marketCode,
                        this
                    )
                )
                relConnectingFlight.setOnClickListener {
                    val cm =
                        getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    val clip = ClipData.newPlainText("label", itineraryOutbound?.airlineBookingReference)
                    cm.setPrimaryClip(clip)

                    SystemLib.showSnackBarSuccess(
                        findViewById<LinearLayout>(R.id.activity_booking_details),
                        getString(R.string.copied_to_clipboard),
                        Snackbar.LENGTH_SHORT
                    )
                }
                nBookingReferencesCount++
                findViewById<TableLayout>(R.id.tblConnectingFlights).addView(rowsConnectingFlights)
            }

            if (isRoundTrip) {
                bookingDetailsResponse?.data?.itenerary?.inbound?.forEach { inboundFlight ->
                    val strRouteFrom = bookingDetail.from
                    val strRouteTo = bookingDetail.to
                    val rowsConnectingFlights =
                        LayoutInflater.from(this)
                            .inflate(R.layout.acitivty_booking_details_br_layout, null) as RelativeLayout
                    val imgConnectingFlightLogo =
                        rowsConnectingFlights.findViewById<ImageView>(R.id.imgConnectingFlightLogo)
                    val tvwConnectingFrom =
                        rowsConnectingFlights.findViewById<TextView>(R.id.tvwConnectingFrom)
                    val tvwConnectingTo =
                        rowsConnectingFlights.findViewById<TextView>(R.id.tvwConnectingTo)
                    val tvwBookingReferenceFlight =
                        rowsConnectingFlights.findViewById<TextView>(R.id.tvwBookingReferenceFlight)
                    val relConnectingFlight =
                        rowsConnectingFlights.findViewById<RelativeLayout>(R.id.relConnectingFlight)
                    tvwBookingReferenceFlight.text = inboundFlight?.airlineBookingReference
                    tvwConnectingFrom.text = strRouteFrom
                    tvwConnectingTo.text = strRouteTo
                    var viewTreeObserver: ViewTreeObserver = relConnectingFlight.viewTreeObserver
                    if (nBrHeight == 0) {
                        viewTreeObserver.addOnGlobalLayoutListener(object :
                            ViewTreeObserver.OnGlobalLayoutListener {
                            override fun onGlobalLayout() {
                                nBrHeight = relConnectingFlight.height
                                relConnectingFlight.viewTreeObserver.removeOnGlobalLayoutListener(this)
                            }
                        })
                    }
                    imgConnectingFlightLogo.setImageDrawable(
                        SystemLib.getAirlineIcon(
                            inboundFlight?.marketCode,
                            this
                        )
                    )
                    relConnectingFlight.setOnClickListener {
                        val cm =
                            getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                        val clip = ClipData.newPlainText("label", inboundFlight?.airlineBookingReference)
                        cm.setPrimaryClip(clip)

                        SystemLib.showSnackBarSuccess(
                            findViewById<LinearLayout>(R.id.activity_booking_details),
                            getString(R.string.copied_to_clipboard),
                            Snackbar.LENGTH_SHORT
                        )
                    }
                    nBookingReferencesCount++
                    findViewById<TableLayout>(R.id.tblConnectingFlights).addView(rowsConnectingFlights)
                }
            }
            findViewById<TextView>(R.id.tvwConnectingFlightsCount).text = "(+${(nBookingReferencesCount-1).toString()})"
            findViewById<RelativeLayout>(R.id.relBookingRefArea).setOnClickListener {
                isShowBookingReferences = isShowBookingReferences.not()
                animateConnectingFlightsBr(isShowBookingReferences)
            }
        }

        // The boarding-pass card shows when the booking says a pass is available, or on a redirect
        // outside history. A redirect with a URL opens the pass right away.
        if ((bookingDetailsResponse?.data?.bookingDetail?.isBoardingPassAvailable == true)
            || (isBoardingPassRedirect == true && isHistoryDetails == false)) {
            findViewById<CardView>(R.id.cardBoardingPass).visibility = View.VISIBLE
            if (TextUtils.isEmpty(strBoardingPassUrl)) {
                strBoardingPassUrl = bookingDetailsResponse?.data?.bookingDetail?.boardingPassUrl ?: ""
            }
            intentBoardPass.putExtra("URL_WEB", strBoardingPassUrl)
            intentBoardPass.putExtra("AIRLINE_BR", strAirlineBookingReference)
            intentBoardPass.putExtra(
                "PASS_FIRSTNAME",
                bookingDetailsResponse?.data?.passengersData?.first()?.first_name
            )
            intentBoardPass.putExtra(
                "PASS_LASTNAME",
                bookingDetailsResponse?.data?.passengersData?.first()?.family_name
            )
            intentBoardPass.putExtra("MARKET_CODE", bookingDetailsResponse?.data?.itenerary?.outbound?.first()?.airline)
            intentBoardPass.putExtra("FLIGHT_NUMBER", bookingDetailsResponse?.data?.itenerary?.outbound?.first()?.flight_no?.removeRange(0,1)?.toString())

            if (isBoardingPassRedirect == true && TextUtils.isEmpty(strBoardingPassUrl).not()) {
                findViewById<CardView>(R.id.cardBoardingPass).callOnClick()
            }
        } else {
            findViewById<CardView>(R.id.cardBoardingPass).visibility = View.GONE
        }

        // Tapping the booking number copies it to the clipboard.
        findViewById<TextView>(R.id.tvwBookingNumber).text = strAirlineBookingReference
        findViewById<TextView>(R.id.tvwBookingNumber).setOnClickListener {
            val cm =
                getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val clip = ClipData.newPlainText("label", strAirlineBookingReference)
            cm.setPrimaryClip(clip)

            SystemLib.showSnackBarSuccess(
                findViewById<LinearLayout>(R.id.activity_booking_details),
                getString(R.string.copied_to_clipboard),
                Snackbar.LENGTH_SHORT
            )
        }

        if (strAirlineBookingReference.isNullOrEmpty().not() && strAirlineBookingReference != "--") {
            findViewById<TextView>(R.id.tvwBookingNumber).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tvwBookNoLabel).visibility = View.VISIBLE
            findViewById<ImageView>(R.id.imgFirstMarketCode).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tvwStatusLabel).visibility = View.GONE
        } else {
            findViewById<TextView>(R.id.tvwBookingNumber).visibility = View.GONE
            findViewById<TextView>(R.id.tvwBookNoLabel).visibility = View.GONE
            findViewById<ImageView>(R.id.imgFirstMarketCode).visibility = View.GONE
            findViewById<TextView>(R.id.tvwStatusLabel).visibility = View.VISIBLE
        }

        // Counts are reset and rebuilt from the passengers; rows whose type is not adult, child or
        // infant are built but not added.
        nAdults = 0
        nChildren = 0
        nInfants = 0

        bookingDetailsResponse?.data?.passengersData?.forEach {
            val rowPassenger =
                LayoutInflater.from(this)
                    .inflate(R.layout.passenger_summary_layout_row, null) as RelativeLayout
            val tvwName = rowPassenger.findViewById<TextView>(R.id.tvwNamePassenger)
            val tvwType = rowPassenger.findViewById<TextView>(R.id.tvwType)
            val relPassenger = rowPassenger.findViewById<RelativeLayout>(R.id.relPassenger)
            val relRoundIcon = rowPassenger.findViewById<RelativeLayout>(R.id.relRoundIcon)

            relPassenger.isClickable = false
            val strPassengerType =
                SystemLib.toTitleCase(it.type ?: "")
            val passengerTypeArray = resources.getStringArray(R.array.passenger_types)

            // Map the English passenger type to its localized label
            val strPassengerTypeFinal = SystemLib.PASSENGER_TYPES.indexOf(strPassengerType).let { index ->
                if (index == -1) {
                    strPassengerType
                } else passengerTypeArray[index]
            }
            var strTravelDocumentTypeFullName: String? = when (it.travel_document_type) {
                "passport" -> getString(R.string.passport2)
                else -> getString(R.string.national_id)
            }
            tvwType.text = "${strPassengerTypeFinal} - ${it.travel_document} (${strTravelDocumentTypeFullName})"
            tvwName.text = it.completeName
            if (FlyAkeedApp.getInstance()!!.appColorTheme != AppTheme.FLYAKEED) {
                relRoundIcon.setBackgroundTint(FlyAkeedApp.getInstance()!!.secondaryColorRes)
                tvwName.setTextColorRes(FlyAkeedApp.getInstance()!!.eighthColor)
            }
            rowPassenger.findViewById<TextView>(R.id.tvwInitials).text = it.initials
            when (it.type) {
                "adult" -> {
                    nAdults++
                    findViewById<TableLayout>(R.id.tblAdults).addView(rowPassenger)
                }
                "child" -> {
                    nChildren++
                    findViewById<TableLayout>(R.id.tblChildren).addView(rowPassenger)
                }
                "infant" -> {
                    nInfants++
                    findViewById<TableLayout>(R.id.tblInfants).addView(rowPassenger)
                }
            }
        }
        // Builds a summary such as "2 <adults> ,1 <child> " from the counts, adding the comma only
        // when a later group follows.
        val strAdults = if (nAdults > 0) "${nAdults.toString()} ${
            if (nAdults > 1) getString(R.string.adults) else getString(
                R.string.adult
            )} ${if (nChildren > 0) "," else ""}" else ""
        val strChildren =
            if (nChildren > 0) "${nChildren.toString()} ${
            if (nChildren > 1) getString(R.string.children) else getString(
                R.string.child
            )} ${if (nInfants > 0) "," else ""}" else ""
        val strInfants =
            if (nInfants > 0) "${nInfants.toString()} ${
            if (nInfants > 1) getString(R.string.infants) else getString(
                R.string.infant
            )} " else ""
        // The total feeds the max-budget maths and the booking-fee request.
        nPassengerCount = nAdults + nChildren + nInfants
        val strPassengers = "$strAdults$strChildren$strInfants"
        findViewById<TextView>(R.id.tvwPassengerQty).text = strPassengers
    }

    /**
     * Replaces any running countdown with a new one that rewrites tvwPaymentDueDate every second
     * as due_in with the time left, then restores strDefaultDueDateLabel at the end. A difference
     * of zero or less hides the due date and the change-payment button instead.
     */
    fun displayAndRunDueDateTimer(diffTimerDueDate: Long, strDefaultDueDateLabel: String) {
        dueDateTimer?.cancel()
        if (diffTimerDueDate > 0) {
            val duedate: TextView = findViewById(R.id.tvwPaymentDueDate)
            duedate.visibility = View.VISIBLE

            val countDownTimer = object : CountDownTimer(diffTimerDueDate, 1000) {
                override fun onTick(millisUntilFinished: Long) {
                    // Splits the remaining time into hours (not capped at 24), minutes and
                    // seconds. Example: 3,725,000 ms gives "01:02:05". 125,000 ms gives "02:05",
                    // because zero hours are left out. Non-English text starts with a line break.
                    val seconds: Long = TimeUnit.SECONDS.convert(millisUntilFinished, TimeUnit.MILLISECONDS) % 60
                    val minutes: Long = TimeUnit.MINUTES.convert(millisUntilFinished, TimeUnit.MILLISECONDS) % 60
                    val hours: Long = TimeUnit.HOURS.convert(millisUntilFinished, TimeUnit.MILLISECONDS)

                    var dueDate: String =  if (FlyAkeedApp.getInstance()?.isEnglish() == true) "" else "\n"
                    if (hours > 0)
                        dueDate += "${hours.toString().padStart(2, '0')}:"
                    dueDate += "${minutes.toString().padStart(2, '0')}:${seconds.toString().padStart(2, '0')}"

                    val duedate: TextView = findViewById(R.id.tvwPaymentDueDate)
                    duedate.text = getString(R.string.due_in, dueDate)
                }

                override fun onFinish() {
                    val duedate: TextView = findViewById(R.id.tvwPaymentDueDate)
                    duedate.text = strDefaultDueDateLabel
                }
            }
            countDownTimer.start()
            // Kept so the next call and onDestroy can cancel it.
            dueDateTimer = countDownTimer
        } else {
            val changePaymentBtn: Button = findViewById(R.id.btnChangePayment)
            changePaymentBtn.visibility = View.GONE

            val duedate: TextView = findViewById(R.id.tvwPaymentDueDate)
            duedate.visibility = View.GONE
        }
    }

    /**
     * Opens ChangePaymentMethodActivity under REQUEST_SUBMIT_PAYMENT with the booking's total,
     * currency, flags, route, dates, passengers and itinerary. isHideEsal travels as IS_HIDE_ESAL,
     * and the card or bank ID is added only for matching gateways. Route, passenger and itinerary
     * values come from this screen's fields and views, so a details fill must have run first.
     */
    fun goToChangePaymentMethod(isHideEsal: Boolean, bookingDetail: BookingDetails?) {
        val intent = Intent(this@BookingDetailsActivity, ChangePaymentMethodActivity::class.java)
        intent.putExtra("TOTAL_FEES", bookingDetail?.totalAmount)
        intent.putExtra("CURRENCY", bookingDetail?.currency)
        intent.putExtra("IS_CHANGE_REQUEST", false)
        intent.putExtra("IS_HIDE_ESAL", isHideEsal)
        intent.putExtra("IS_ROUNDTRIP", bookingDetail?.isRoundTrip)
        intent.putExtra("BOOKING_ID", bookingDetail?.bookingid)
        intent.putExtra("IS_REFUNDABLE", bookingDetail?.isRefundable)
        intent.putExtra("IS_FROM_NEW_MP", bookingDetail?.isBookedFromNewMasterpricer)
        intent.putExtra("DATE_FLIGHTS", dateFlights)
        intent.putExtra("FROM", gson.toJson(countryFrom))
        intent.putExtra("TO", gson.toJson(countryTo))
        intent.putExtra("PASSENGERS", findViewById<TextView>(R.id.tvwPassengerQty).text.toString())
        val passengerSize: Int = this.bookingDetails?.data?.passengersData?.size ?: 0
        // Example: 1 passenger gives "1 <passenger>", 3 give "3 <passengers2>".
        intent.putExtra("NUM_OF_PASSENGERS", if (passengerSize > 1) "${this.bookingDetails?.data?.passengersData?.size.toString()} ${getString(R.string.passengers2)}" else "${this.bookingDetails?.data?.passengersData?.size.toString()} ${getString(R.string.passenger)}")
        intent.putExtra("OUTBOUNDS", gson.toJson(this.bookingDetails?.data?.itenerary?.outbound))
        if (isRoundTrip) {
            intent.putExtra("INBOUNDS", gson.toJson(this.bookingDetails?.data?.itenerary?.inbound))
        }
        if (bookingDetail?.isCardPayment == true) {
            intent.putExtra("IS_CC_PAYMENT", true)
            val ccSelected = gson.toJson(this.bookingDetails?.data?.bookingDetail?.purchase_card)
            // A purchase_card of JSON false, meaning no card, is not sent.
            if (ccSelected != "false") {
                intent.putExtra("CC_SELECTED", ccSelected)
            }
        }
        if (bookingDetail?.isBankTransfer == true) {
            if (this.bookingDetails?.data?.payment_bank_details != null)
                intent.putExtra("BANK_ID", this.bookingDetails?.data?.payment_bank_details?.bank_id)
        }
        startActivityForResult(intent, REQUEST_SUBMIT_PAYMENT)
    }

    /**
     * Starts a new flight search prefilled from the booking as a change request. The passengers
     * are converted into the shared SystemLib.lstPassengers list, cleared first, and the booking
     * ID and total are stored on the app instance. RESULT_OK under REQUEST_COMPLETE_DETAILS may
     * carry a new BOOKING_ID, which onActivityResult adopts before reloading.
     */
    private fun goToSearchFlightAgainForChangeRequest(bookingDetail: BookingDetails?, passengers: ArrayList<PassengersOfBookingDetails>) {
        val intent = Intent(this@BookingDetailsActivity, SearchFlightActivity::class.java)
        intent.putExtra("IS_CHANGE_REQUEST", true)
        intent.putExtra("CHANGE_REQ_FLIGHTTYPE", bookingDetail?.isRoundTrip)
        intent.putExtra("CHANGE_REQ_FROM", bookingDetail?.from)
        intent.putExtra("CHANGE_REQ_TO", bookingDetail?.to)
        intent.putExtra("CHANGE_REQ_FROM_CITY", findViewById<TextView>(R.id.tvwCityFullFrom).text.toString())
        intent.putExtra("CHANGE_REQ_TO_CITY", findViewById<TextView>(R.id.tvwCityFullTo).text.toString())

        intent.putExtra("CHANGE_REQ_ADULT", nAdults)
        intent.putExtra("CHANGE_REQ_CHILD", nChildren)
        intent.putExtra("CHANGE_REQ_INFANTS", nInfants)

        intent.putExtra("CHANGE_REQ_DEPDATE", bookingDetail?.date)
        intent.putExtra("CHANGE_REQ_RETDATE", bookingDetail?.ret_date)
        intent.putExtra("CHANGE_REQ_CLASS", bookingDetail?.cabin)
        // Only the first airline of the booking is passed on.
        if (bookingDetail?.airline?.isNotEmpty() == true) {
            intent.putExtra("CHANGE_REQ_AIRLINE", bookingDetail?.airline?.first()?.iata)
        }

        SystemLib.lstPassengers.clear()
        // Fields not copied from the booking keep the Passengers defaults
        val list = passengers.map { pass ->
            Passengers(
                pass.passengerid ?: "", "", pass.type ?: "",
                pass.title ?: "", pass.first_name ?: "", pass.family_name ?: "",
                nationality = pass.nationality ?: "",
                alfursan_no = pass.alfursan_no ?: "",
                dob = pass.dob ?: "",
                need_assistant = pass.need_assistant ?: "",
                age = pass.age ?: "",
                bpassid = pass.bpassid ?: "",
                pax = pass.pax ?: "",
                tour_code = pass.tour_code ?: ""
            )
        }
        SystemLib.lstPassengers.addAll(list)

        FlyAkeedApp.getInstance()?.setBookingIdForChangeRequest(bookingDetail?.bookingid)
        FlyAkeedApp.getInstance()?.setBookingTotalForChangeRequest(bookingDetail?.totalAmount.toString())
        startActivityForResult(intent, REQUEST_COMPLETE_DETAILS)
    }

    /**
     * show or hide connecting flights card animation
     * @param isShow true=show, false=hide
     * */
    fun animateConnectingFlightsBr(isShow : Boolean) {
        // Target height in pixels is row height times row count: 120 px rows × 3 give 360. While
        // nBrHeight is still 0 the target is 0.
        val itemCount = nBrHeight * nBookingReferencesCount

        if (isShow) {
            findViewById<CardView>(R.id.cardConnectingFlights).visibility = View.VISIBLE
            val slideAnimator = ValueAnimator.ofInt(0, itemCount).apply {
                addUpdateListener {
                    val value  = it.animatedValue as Int
                    val layoutParams : ViewGroup.LayoutParams = findViewById<CardView>(R.id.cardConnectingFlights).layoutParams
                    layoutParams.height = value
                    findViewById<CardView>(R.id.cardConnectingFlights).layoutParams = layoutParams
                    findViewById<CardView>(R.id.cardConnectingFlights).requestLayout()
                }
                addListener(object : Animator.AnimatorListener{
                    override fun onAnimationStart(animation: Animator) {
                        findViewById<CardView>(R.id.cardConnectingFlights).visibility = View.VISIBLE
                    }

                    override fun onAnimationEnd(animation: Animator) {
                    }

                    override fun onAnimationCancel(animation: Animator) {
                    }

                    override fun onAnimationRepeat(animation: Animator) {
                    }
                })
                // Expansion shows the card when it starts and grows it over 400 ms.
                duration = 400
            }
            slideAnimator.start()
        } else {
            val slideAnimator =  ValueAnimator.ofInt(itemCount, 0).apply {
                addUpdateListener {
                    val value  = it.animatedValue as Int
                    val layoutParams : ViewGroup.LayoutParams = findViewById<CardView>(R.id.cardConnectingFlights).layoutParams
                    layoutParams.height = value
                    findViewById<CardView>(R.id.cardConnectingFlights).layoutParams = layoutParams
                    findViewById<CardView>(R.id.cardConnectingFlights).requestLayout()
                }
                addListener(object : Animator.AnimatorListener{
                    override fun onAnimationStart(animation: Animator) {
                    }

                    override fun onAnimationEnd(animation: Animator) {
                        // The collapse hides the card only when the shrink ends.
                        findViewById<CardView>(R.id.cardConnectingFlights).visibility = View.GONE
                    }

                    override fun onAnimationCancel(animation: Animator) {
                    }

                    override fun onAnimationRepeat(animation: Animator) {
                    }

                })
                duration = 400
            }

            slideAnimator.start()
        }
    }

    // Fills the screen from an unavailable booking's details: routes, prices, payment methods,
    // flight rows, passengers and the edit-mode controls.
    private fun showBookingDetailsWithUnavailable(unavailableBookingDetailsResponse: UnavailableBookingDetails) {
        // bookingDetail and its fields are read as non-null types here, so the response must carry
        // them.
        val booking_details = unavailableBookingDetailsResponse.data.bookingDetail
        val purchase_card: Any? = unavailableBookingDetailsResponse.data.bookingDetail.purchase_card
        cardFareRules.visibility = View.GONE

        if (booking_details.isPaid)
            cardTicketDetails.visibility = View.VISIBLE
        else
            cardTicketDetails.visibility = View.GONE

        if (unavailableBookingDetailsResponse.data.hotels != null) {
            val hotelList = unavailableBookingDetailsResponse.data.hotels!!.hotel_search_info
            if (!hotelList.isNullOrEmpty()) {
                citySelectedForHotel = unavailableBookingDetailsResponse.data.hotels!!.hotel_search_info[0]
            }
        }

        // Rebinds the ticket card for this path with the same rule as initializeUI.
        cardTicketDetails.setOnClickListener {
            if (ticketDetails?.data != null){
                val intent = Intent(this, TicketDetailsActivity::class.java)
                intent.putExtra("TICKET_DETAILS", Gson().toJson(ticketDetails))
                startActivity(intent)
            }else{
                SystemLib.showSnackBarError(
                    activity_booking_details, this
                    .getString(R.string.no_ticket_details), Snackbar.LENGTH_SHORT
                )
            }
        }

        tvwStatus.text = booking_details.getFrontEndStatus(this)
        tvwStatus.setTextColor(booking_details.getFrontEndTextColorStatus(this))
        // The cancel button stays only for waiting bookings outside history.
        if (!TextUtils.equals(booking_details.status.lowercase(Locale.ENGLISH),"waiting") || isHistoryDetails)
            btnCancelFlight.visibility = View.GONE

        // A null or empty reference becomes "--", which hides the booking number and shows the
        // status label.
        val pnr = if(booking_details.airline_br != null && booking_details.airline_br != "")
            booking_details.airline_br
        else "--"

        tvwBookingNumber.text = pnr
        if (TextUtils.isEmpty(pnr) || pnr == "--") {
            tvwBookingNumber.visibility = View.GONE
            tvwBookNoLabel.visibility = View.GONE
            imgFirstMarketCode.visibility = View.GONE
            tvwStatusLabel.visibility = View.VISIBLE
        }
        strCurrency = booking_details.getCurrency(this)
        // Upper-cased with the English locale so the code does not depend on the device language.
        strCurrencyParam = booking_details.currency.uppercase(Locale.ENGLISH)
        // Only the first max_duration entry is used; an empty list gives "".
        strMaxDuration = booking_details.max_duration.firstOrNull() ?: ""
        isRoundTrip = booking_details.isRoundtrip

        val drawable = ContextCompat.getDrawable(
            this, if (isRoundTrip)
                R.drawable.ic_roundtrip_gray
            else
                R.mipmap.ic_oneway
        )

        strRouteFrom = booking_details.from
        strRouteTo = booking_details.to
        tvwCityFrom.text = booking_details.from
        tvwCityTo.text = booking_details.to

        countryFrom = FlyAkeedApp.getInstance()?.allRoutesList?.firstOrNull { TextUtils.equals(booking_details.from, it.code) }
        countryTo = FlyAkeedApp.getInstance()?.allRoutesList?.firstOrNull { TextUtils.equals(booking_details.to, it.code) }

        // Route codes and addresses kept as fallbacks for segments whose airports are missing from
        // the route list.
        val old_from_code = countryFrom?.code
        val old_to_code = countryTo?.code
        val old_from_address = countryFrom?.getAddress()
        val old_to_address = countryTo?.getAddress()

        tvwCityFullFrom.text = countryFrom?.getAddress()
        tvwCityFullTo.text = countryTo?.getAddress()
        val departureDate = booking_details.depDate
        val departureDateMMddYY = booking_details.depDateMonthDay
        imgPlaneDepart.setImageDrawable(drawable)

        // The labels switch to max budget. A set max_price replaces the price with the full max
        // price. Without it, a total of "0" hides the total rows.
        var full_price = booking_details.getTotalPrice(this)
        tvwTotalLabel.text = getString(R.string.max_budget)
        tvwWalletTotalLabel.text = getString(R.string.max_budget)

        when {
            !TextUtils.isEmpty(booking_details.max_price) -> {
                full_price = booking_details.getFullMaxPrice(this)
            }
            full_price == "0" -> {
                relTotalBooking.visibility = View.GONE
                relTotalSadad.visibility = View.GONE
                relTotalWalletSub.visibility = View.GONE
            }
        }

        tvwAmount.text = full_price
        relCardDetails.visibility = View.GONE

        val totalPaymentDeductionDetailsObject = unavailableBookingDetailsResponse.data.payment_deduction_details
        totalPaymentDeductionDetailsObject?.wallet?.let { walletDetailsObject ->
            val walletAmount = walletDetailsObject.amount?.toDoubleOrNull() ?: 0.0
            if (walletAmount > 0.0) {
                tvwUseWalletFirstWithCcAmount.text = "(" + strCurrency + " " + walletDetailsObject.amountFormatted + ")"
            }
        }

        // For an editable booking outside history, the card is the profile's default card, else
        // the first verified card, else the first card. With no cards the field keeps its value,
        // and a null then falls back to setSelectedCardAsCreditCard.
        if (booking_details.isEditable && !isHistoryDetails) {
            creditCardSelected = when {
                loggedUser!!.userProfile.data.defaultCreditCard != null -> {
                    loggedUser!!.userProfile.data.defaultCreditCard
                }
                loggedUser!!.userProfile.data.cc_list.isNotEmpty() -> {
                    val defaultCard = loggedUser!!.userProfile.data.cc_list.find { it.isVerified() }
                    if (defaultCard != null)
                        defaultCard
                    else
                        loggedUser!!.userProfile.data.cc_list[0]
                }
                else -> creditCardSelected
            }
            if (creditCardSelected == null) setSelectedCardAsCreditCard()
            displayCardDetailsForPayment()
        }

        // A card booking with a real card, not the false literal, decodes and shows it and
        // preselects card payment. The box is clicked only when card is not already selected, so
        // the toggle never switches it off.
        if (booking_details.isCardPayment) {
            if (purchase_card !is Boolean) {
                cardPaymentMethod.visibility = if (booking_details.isPaid) View.VISIBLE else View.GONE
                val json = gson.toJson(purchase_card)
                val ccItem = gson.fromJson(json, CreditCards::class.java)
                creditCardSelected = ccItem
                if (creditCardSelected != null) {
                    displayCardDetailsForPayment()
                    displayCreditCardDetails()
                }
                imgCardIcon.setImageDrawable(SystemLib.getCreditCardIcon(this, ccItem.cc_brand))
                tvwCardNumber.text = ccItem.getCardFourEndingNumber(this)

                relCardDetails.visibility = View.VISIBLE
            }

            if (booking_details.isSplitPayment) {
                relWalletFirstWithCc.visibility = View.VISIBLE
                totalPaymentDeductionDetailsObject?.cc?.let { cc ->
                    val ccAmount = cc.amount?.toDoubleOrNull() ?: 0.0
                    if (ccAmount > 0.0) {
                        tvwCcSplitAmount.text = "  (" + strCurrency + " " + cc.amountFormatted + ")"
                    }
                }
            }

            if (!isCreditCardPaymentSelected)
                cbCreditCard.callOnClick()
        }
        else if (booking_details.isEsalPayment) {
            if (!isEsalPaymentSelected)
                cbEsalModify.callOnClick()
        }
        else if (booking_details.isWalletPayment) {
            relCorporatePaymentMethod.visibility = View.GONE
            relCreditCardPaymentMethod.visibility = View.GONE
            relWalletPaymentMethod.visibility = View.VISIBLE
            tvwWalletTotal.text = full_price
        }
        else if (booking_details.isBusinessPaymentMethod) {
            relWalletPaymentMethod.visibility = View.GONE
            relCreditCardPaymentMethod.visibility = View.GONE
            relCorporatePaymentMethod.visibility = View.VISIBLE
            tvwCorporateAmount.text = full_price
            val corporateStatusText = booking_details.getFrontEndStatus(this)
            tvwCorporateStatus.text = corporateStatusText
            val color = booking_details.getFrontEndTextColorStatus(this)
            tvwCorporateStatus.setTextColor(color)
            val objCorporateDetails = unavailableBookingDetailsResponse.data.corporate_details

            objCorporateDetails?.let {
                if (!TextUtils.isEmpty(it.getCommercial_name())) {
                    val corporate_status = it.getFrontendStatus(this)
                    val corporate_status_color = it.getFrontEndTextColorStatus(this)
                    tvwCorporateStatus.setTextColor(corporate_status_color)
                    tvwCorporateStatus.text = corporate_status
                    val amountString = booking_details.getCurrency(this) + " " + it.getAmount()?.toDoubleOrNull()?.toPriceFormat()
                    val corporateNameString = it.getCommercial_name() ?: ""
                    tvwCorporateNameCenter.text = getString(R.string.business_only) + " (" + corporateNameString + ")"
                    tvwCorporateName.text = getString(R.string.business_only) + " (" + corporateNameString + ")"
                    when {
                        (it.getAmount()?.toDoubleOrNull() ?: 0.0) > 0.0 -> {
                            tvwCorporateAmount.text = amountString
                        }
                        booking_details.getTotal() == 0.0 -> {
                            if ((it.getAmount()?.toDoubleOrNull() ?: 0.0) == 0.0)
                                relTotalCorporate.visibility = View.GONE
                        }
                    }

                    if ((it.isWaiting() || it.isPending()) && !booking_details.isProcessing() && !booking_details.isPaid() && !booking_details.isCancelled() && !booking_details.isHold() && !isHistoryDetails) {
                        when {
                            !TextUtils.isEmpty(it.getLogo()) -> {
                                Picasso.get().load(it.getLogo())
                                    .into(imgCorporatePaymentLogo)
                            }
                            else -> {
                                tvwCorporateNameCenter.visibility = View.VISIBLE
                                imgCorporatePaymentLogo.visibility = View.GONE
                                tvwCorporateName.visibility = View.GONE
                            }
                        }
                    }

                    when {
                        !TextUtils.isEmpty(it.getComments()) -> {
                            cardAdminNotes.visibility = View.VISIBLE
                            tvwAdminNotes.text = it.getComments()
                        }
                    }
                }
            }

            tvwPurposeOfTravel.text = booking_details.getPurposeOfTravelName(this)

            if (!TextUtils.isEmpty(booking_details.corp_employee_note)) {
                cardEmployeeNotes.visibility = View.VISIBLE
                tvwEmployeeNotes.text = booking_details.corp_employee_note
            }
        } else {
            cardPaymentMethod.visibility = View.GONE
        }

        tblDepartureFlights.removeAllViews()
        tblReturnFlights.removeAllViews()
        tblAdults.removeAllViews()
        tblChildren.removeAllViews()
        tblInfants.removeAllViews()
        dateFlights = ""
        val returnDateMMddYY: String

        // A round trip uses the booking's departure and return API dates for the hotel stay. A
        // one-way trip uses returnDateApi and the day after it.
        if (isRoundTrip) {
            val returnDate = booking_details.returnDate
            returnDateMMddYY = booking_details.returnDateMonthDay
            dateFlights = "$departureDate - $returnDate"
            strCheckInHotelDate = booking_details.departureDateApi
            strCheckOutHotelDate = booking_details.returnDateApi
        } else {
            cardReturnSummary.visibility = View.GONE
            dateFlights = departureDate
            returnDateMMddYY = ""
            strCheckInHotelDate = booking_details.returnDateApi
            strCheckOutHotelDate = booking_details.returnDatePlusOneDayApi
        }

        if (booking_details.isError) {
            cardWarning.visibility = View.VISIBLE
            tvwWarningSubLabel.text = booking_details.error_msg
        }

        if (booking_details.hasError()) {
            cardWarning.visibility = View.VISIBLE
            tvwWarningSubLabel.text = booking_details.error_msg
        }

        tvwDepartureDate.text = departureDateMMddYY
        tvwReturnDate.text = returnDateMMddYY
        tvwDateDuration.text = dateFlights

        val iteneraryDetails = unavailableBookingDetailsResponse.data.bookingPreference
        val hmTempAirlines = LinkedHashMap<String, String>()

        // hmCabins, and hmTempAirlines below, collect each distinct cabin and market code in
        // first-seen order over the outbound and inbound segments.
        hmCabins.clear()
        val length = unavailableBookingDetailsResponse.data.itenerary.outbound.size
        for (i in 0 until length) {
            val outbound = unavailableBookingDetailsResponse.data.itenerary.outbound[i]
            val rowView = LayoutInflater.from(this)
                .inflate(R.layout.flights_layout_summary_row, null) as LinearLayout
            val imgAirlineIcon = rowView.findViewById<ImageView>(R.id.imgAirlineIcon)
            val tvwTimeFrom = rowView.findViewById<TextView>(R.id.tvwTimeFrom)
            val tvwDateFrom = rowView.findViewById<TextView>(R.id.tvwDateFrom)
            val tvwAirportNameFrom = rowView.findViewById<TextView>(R.id.tvwAirportNameFrom)
            val tvwCountryFrom = rowView.findViewById<TextView>(R.id.tvwCountryFrom)
            val tvwCountryCodeFrom = rowView.findViewById<TextView>(R.id.tvwCountryCodeFrom)
            val tvwTimeTo = rowView.findViewById<TextView>(R.id.tvwTimeTo)
            val tvwDateTo = rowView.findViewById<TextView>(R.id.tvwDateTo)
            val tvwAirportNameTo = rowView.findViewById<TextView>(R.id.tvwAirportNameTo)
            val tvwCountryTo = rowView.findViewById<TextView>(R.id.tvwCountryTo)
            val tvwCountryCodeTo = rowView.findViewById<TextView>(R.id.tvwCountryCodeTo)
            val tvwAirplaneName = rowView.findViewById<TextView>(R.id.tvwAirplaneName)
            val tvwFlightNumber = rowView.findViewById<TextView>(R.id.tvwFlightNumber)
            val tvwCabinType = rowView.findViewById<TextView>(R.id.tvwCabinType)
            val tvwTimeDuration = rowView.findViewById<TextView>(R.id.tvwTimeDuration)
            tvwCabinType.text = outbound.getCabin(this)
            tvwDateFrom.text = outbound.depDateWithoutYear
            tvwTimeFrom.text = outbound.depTime
            tvwDateTo.text = outbound.arrDateWithoutYear
            tvwTimeTo.text = outbound.arrTime
            tvwTimeDuration.text = outbound.durationsFull

            // Name resolution uses the same three tables as showBookingDetails.
            if (FlyAkeedApp.getHmBookableAirlines().containsKey(outbound.marketCode.uppercase(Locale.ENGLISH))) {
                val objAirline =
                    FlyAkeedApp.getHmBookableAirlines()[outbound.marketCode]
                tvwAirplaneName.text = objAirline?.name
            } else if (SystemLib.airlineDetailsHashMap.containsKey(outbound.marketCode)) {
                if (FlyAkeedApp.getInstance()!!.isEnglish) {
                    tvwAirplaneName.setText(
                        SystemLib.airlineDetailsHashMap[outbound.marketCode]?.en
                    )
                } else {
                    tvwAirplaneName.setText(
                        if (SystemLib.airlineDetailsHashMap[outbound.marketCode]?.ar == "") SystemLib.airlineDetailsHashMap[outbound.marketCode]?.en else SystemLib.airlineDetailsHashMap[outbound.marketCode]?.ar
                    )
                }
            } else if (SystemLib.hmAirlineCodeAndDetails.containsKey(outbound.marketCode)) {
                tvwAirplaneName.text = SystemLib.hmAirlineCodeAndDetails[outbound.marketCode]
            }
            tvwFlightNumber.text = outbound.flight_no
            imgAirlineIcon.setImageDrawable(SystemLib.getAirlineIcon(outbound.airline, this))

            val route_dep =
                FlyAkeedApp.getInstance()?.allRoutesList?.find { TextUtils.equals(outbound.departure, it.code) }
            val route_arr =
                FlyAkeedApp.getInstance()?.allRoutesList?.find { TextUtils.equals(outbound.arrival, it.code) }

            // Airports missing from the route list fall back to the booking-level origin and
            // destination.
            if (route_dep != null) {
                tvwAirportNameFrom.text = route_dep.getAirportName()
                tvwCountryFrom.text = route_dep.getFullAddress()
            } else {
                tvwAirportNameFrom.text = old_from_code
                tvwCountryFrom.text = old_from_address
            }

            if (route_arr != null) {
                tvwAirportNameTo.text = route_arr.getAirportName()
                tvwCountryTo.text = route_arr.getFullAddress()
            } else {
                tvwAirportNameTo.text = old_to_code
                tvwCountryTo.text = old_to_address
            }

            if (!TextUtils.isEmpty(outbound.cabin)) {
                hmCabins[outbound.cabin!!.capitalize()] =
                    outbound.cabin!!.capitalize().substring(0, 1)
            }
            // Every outbound row shows the booking's origin and destination codes.
            tvwCountryCodeFrom.text = old_from_code
            tvwCountryCodeTo.text = old_to_code
            tblDepartureFlights.addView(rowView)
            hmTempAirlines[outbound.marketCode] = outbound.marketCode
        }

        if (isRoundTrip) {
            val inboundLength = unavailableBookingDetailsResponse.data.itenerary.inbound.size
            for (i in 0 until inboundLength) {
                val inbound = unavailableBookingDetailsResponse.data.itenerary.inbound[i]
                val rowView = LayoutInflater.from(this)
                    .inflate(R.layout.flights_layout_summary_row, null) as LinearLayout
                val imgAirlineIcon = rowView.findViewById<ImageView>(R.id.imgAirlineIcon)
                val tvwTimeFrom = rowView.findViewById<TextView>(R.id.tvwTimeFrom)
                val tvwDateFrom = rowView.findViewById<TextView>(R.id.tvwDateFrom)
                val tvwAirportNameFrom = rowView.findViewById<TextView>(R.id.tvwAirportNameFrom)
                val tvwCountryFrom = rowView.findViewById<TextView>(R.id.tvwCountryFrom)
                val tvwCountryCodeFrom = rowView.findViewById<TextView>(R.id.tvwCountryCodeFrom)
                val tvwTimeTo = rowView.findViewById<TextView>(R.id.tvwTimeTo)
                val tvwDateTo = rowView.findViewById<TextView>(R.id.tvwDateTo)
                val tvwAirportNameTo = rowView.findViewById<TextView>(R.id.tvwAirportNameTo)
                val tvwCountryTo = rowView.findViewById<TextView>(R.id.tvwCountryTo)
                val tvwCountryCodeTo = rowView.findViewById<TextView>(R.id.tvwCountryCodeTo)
                val tvwAirplaneName = rowView.findViewById<TextView>(R.id.tvwAirplaneName)
                val tvwFlightNumber = rowView.findViewById<TextView>(R.id.tvwFlightNumber)
                val tvwCabinType = rowView.findViewById<TextView>(R.id.tvwCabinType)
                val tvwTimeDuration = rowView.findViewById<TextView>(R.id.tvwTimeDuration)
                tvwDateFrom.text = inbound.depDateWithoutYear
                tvwTimeFrom.text = inbound.depTime
                tvwDateTo.text = inbound.arrDateWithoutYear
                tvwTimeTo.text = inbound.arrTime
                tvwTimeDuration.text = inbound.durationsFull
                tvwCabinType.text = inbound.getCabin(this)

                if (FlyAkeedApp.getHmBookableAirlines().containsKey(inbound.marketCode.uppercase(Locale.ENGLISH))) {
                    val objAirline =
                        FlyAkeedApp.getHmBookableAirlines()[inbound.marketCode]
                    tvwAirplaneName.text = objAirline?.name
                } else if (SystemLib.airlineDetailsHashMap.containsKey(inbound.marketCode)) {
                    if (FlyAkeedApp.getInstance()!!.isEnglish) {
                        tvwAirplaneName.setText(
                            SystemLib.airlineDetailsHashMap[inbound.marketCode]?.en
                        )
                    } else {
                        tvwAirplaneName.setText(
                            if (SystemLib.airlineDetailsHashMap[inbound.marketCode]?.ar == "") SystemLib.airlineDetailsHashMap[inbound.marketCode]?.en else SystemLib.airlineDetailsHashMap[inbound.marketCode]?.ar
                        )
                    }
                } else if (SystemLib.hmAirlineCodeAndDetails.containsKey(inbound.marketCode)) {
                    tvwAirplaneName.text = SystemLib.hmAirlineCodeAndDetails[inbound.marketCode]
                }
                tvwFlightNumber.text = inbound.flight_no
                imgAirlineIcon.setImageDrawable(SystemLib.getAirlineIcon(inbound.airline, this))

                val route_dep =
                    FlyAkeedApp.getInstance()?.allRoutesList?.find { TextUtils.equals(inbound.departure, it.code) }
                val route_arr =
                    FlyAkeedApp.getInstance()?.allRoutesList?.find { TextUtils.equals(inbound.arrival, it.code) }

                when {
                    route_dep != null -> {
                        tvwAirportNameFrom.text = route_dep.getAirportName()
                        tvwCountryFrom.text = route_dep.getFullAddress()
                    }
                    else -> {
                        tvwAirportNameFrom.text = old_from_code
                        tvwCountryFrom.text = old_from_address
                    }
                }

                when {
                    route_arr != null -> {
                        tvwAirportNameTo.text = route_arr.getAirportName()
                        tvwCountryTo.text = route_arr.getFullAddress()
                    }
                    else -> {
                        tvwAirportNameTo.text = old_to_code
                        tvwCountryTo.text = old_to_address
                    }
                }

                if (!TextUtils.isEmpty(inbound.cabin)) {
                    hmCabins[inbound.cabin!!.capitalize()] =
                        inbound.cabin!!.capitalize().substring(0, 1)
                }

                // Inbound codes come from the segment, falling back to the booking codes swapped:
                // destination as departure, origin as arrival.
                if (!TextUtils.isEmpty(inbound.departure))
                    tvwCountryCodeFrom.text = inbound.departure
                else
                    tvwCountryCodeFrom.text = old_to_code

                if (!TextUtils.isEmpty(inbound.arrival))
                    tvwCountryCodeTo.text = inbound.arrival
                else
                    tvwCountryCodeTo.text = old_from_code

                tblReturnFlights.addView(rowView)
                hmTempAirlines[inbound.marketCode] = inbound.marketCode

            }
        }

        // Joins the cabin letters with commas: {Economy=E, Business=B} gives "E,B", and no cabins
        // give "".
        strPreferredCabins = ""
        if (hmCabins.size > 0) {
            for ((_, value) in hmCabins) {
                val cabinLetter = value
                strPreferredCabins = strPreferredCabins + cabinLetter + ","
            }
            strPreferredCabins = strPreferredCabins.substring(0, strPreferredCabins.length - 1)
        }

        // Joins the market codes the same way, for example "XX,YY".
        strPrefAirlines = ""
        if (hmTempAirlines.size > 0) {
            for ((key) in hmTempAirlines) {
                strPrefAirlines =
                    strPrefAirlines + key + ","
            }
            strPrefAirlines = strPrefAirlines.substring(0, strPrefAirlines.length - 1)
        }
        // Passenger rows and counts are built as in showBookingDetails.
        nAdults = 0
        nChildren = 0
        nInfants = 0
        val passengerLength = unavailableBookingDetailsResponse.data.passengersData.size
        for (i in 0 until passengerLength) {
            val passenger = unavailableBookingDetailsResponse.data.passengersData[i]
            val rowView =
                LayoutInflater.from(this).inflate(R.layout.passenger_summary_layout_row, null) as RelativeLayout
            val tvwType = rowView.findViewById<TextView>(R.id.tvwType)

            val rel_passenger = rowView.findViewById<RelativeLayout>(R.id.relPassenger)
            rel_passenger.isClickable = false
            var type = passenger.type
            type = SystemLib.toTitleCase(type ?: "")

            for (i in SystemLib.PASSENGER_TYPES.indices) {
                if (type == SystemLib.PASSENGER_TYPES[i]) {
                    type = resources.getStringArray(R.array.passenger_types)[i]
                    break
                }
            }

            val travel_document_type = when(passenger.travel_document_type) {
                "passport" -> getString(R.string.passport2)
                else -> getString(R.string.national_id)
            }

            tvwType.text = "$type - ${passenger.travel_document} (${travel_document_type})"

            val tvwName = rowView.findViewById<TextView>(R.id.tvwName)
            tvwName.text = passenger.completeName

            val tvwInitials = rowView.findViewById<TextView>(R.id.tvwInitials)
            tvwInitials.text = passenger.initials

            when (passenger.type) {
                "infant" -> {
                    nInfants++
                    tblInfants.addView(rowView)
                }
                "adult" -> {
                    nAdults++
                    tblAdults.addView(rowView)
                }
                "child" -> {
                    nChildren++
                    tblChildren.addView(rowView)
                }
            }
        }

        // Same summary format as showBookingDetails, built by concatenation.
        var passengers_type = ""
        if (nAdults > 0) {
            passengers_type =
                nAdults.toString() + " " + (if (nAdults > 1) getString(R.string.adults) else getString(R.string.adult)) + " " + (if (nChildren > 0) "," else "")
        }
        if (nChildren > 0) {
            passengers_type =
                passengers_type + nChildren.toString() + " " + (if (nChildren > 1) getString(R.string.children) else getString(R.string.child)) + " " + (if (nInfants > 0) "," else "")
        }
        if (nInfants > 0) {
            passengers_type =
                passengers_type + nInfants.toString() + " " + (if (nInfants > 1) getString(R.string.infants) else getString(R.string.infant)) + " "
        }
        tvwPassengerQty.text = passengers_type
        nPassengerCount = nAdults + nChildren + nInfants

        // Shows only the edit payment options the booking allows.
        displayAvailablePaymentTypes()

        // The stored per-ticket max price seeds the budget; a max price of "0" leaves the field
        // empty.
        dMaxPricePerTicket = booking_details.getMaxPriceValue()!!
        if (booking_details.getMaxPrice() != "0") {
            txtMaxBudget.setText(dMaxPricePerTicket.toInt().toString())
        }

        // Editable bookings outside history set up wallet use, restore the voucher, fetch the
        // booking fee (checking the voucher only when one is stored) and then open edit mode.
        if (booking_details.isEditable && !isHistoryDetails) {
            hasUseWalletFirst = booking_details.edit_payment_methods?.isShowWallet()!!
            if (hasUseWalletFirst) {
                booking_details.edit_payment_methods?.let {
                    val walletPoints = it.user_wallet?.getWalletPoints()!!
                    setWalletPointsFromGetBookingFee(walletPoints)
                }
                relUseWalletFirst.visibility = View.VISIBLE
                switchUseWalletFirst.visibility = View.VISIBLE
            }
            else {
                relUseWalletFirst.visibility = View.GONE
                switchUseWalletFirst.visibility = View.GONE
                isUseWalletFirst = false
            }

            val voucherCode = booking_details.voucher_code
            if (voucherCode.isNotEmpty()) {
                // The watcher is detached while the text is set, so the code change does not reach
                // it.
                txtVoucherCode.removeTextChangedListener(onVoucherTextChangedListener)
                txtVoucherCode.setText(voucherCode.uppercase(Locale.ENGLISH))
                txtVoucherCode.addTextChangedListener(onVoucherTextChangedListener)
                getBookingFeeAndGetVoucherDisc(true)
            }
            else {
                txtVoucherCode.removeTextChangedListener(onVoucherTextChangedListener)
                txtVoucherCode.setText("")
                txtVoucherCode.addTextChangedListener(onVoucherTextChangedListener)
                getBookingFeeAndGetVoucherDisc(false)
            }
            setWalletColorStatus()
            // Setting isEditMode first makes setEditModeOrSubmit take the form branch.
            isEditMode = true
            setEditModeOrSubmit()
        }
        // Ends the loading started in loadBookingDetails.
        hideLoadingView()
    }

    /**
     * Hands this activity to the view model's offline routine in a lifecycle coroutine, so stored
     * data can fill the screen before the network answer.
     */
    private fun showBookingDetailsOffline() {
        lifecycleScope.launch {
            viewModel.showBookingDetailsOfflineRoutine(this@BookingDetailsActivity)
        }
    }

    /**
     * Adds one copyable booking-reference row for an inbound segment and counts it in
     * nBookingReferencesCount. The first row measured writes its height into nBrHeight for
     * animateConnectingFlightsBr.
     */
    internal fun displayConnectingFlightsInbound(itineraryInbound: InboundFlights) {

        val context: Context = this@BookingDetailsActivity
        val connectingFlightsRelativeLayout = LayoutInflater.from(context)
            .inflate(R.layout.acitivty_booking_details_br_layout, null) as RelativeLayout
        val connectingFlightLogo =
            connectingFlightsRelativeLayout.findViewById<View>(R.id.imgConnectingFlightLogo) as ImageView
        val connectingFrom =
            connectingFlightsRelativeLayout.findViewById<View>(R.id.tvwConnectingFrom) as TextView
        val connectingTo =
            connectingFlightsRelativeLayout.findViewById<View>(R.id.tvwConnectingTo) as TextView
        val bookingReference =
            connectingFlightsRelativeLayout.findViewById<View>(R.id.tvwBookingReferenceFlight) as TextView
        val relConnectingFlight =
            connectingFlightsRelativeLayout.findViewById<View>(R.id.relConnectingFlight) as RelativeLayout

        bookingReference.text = itineraryInbound.airlineBookingReference

        connectingFrom.text = itineraryInbound.departure
        connectingTo.text = itineraryInbound.arrival

        // Remember the row height once the first row has been laid out

        val vto = relConnectingFlight.viewTreeObserver
        if (nBrHeight == 0)
            vto.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    nBrHeight = relConnectingFlight.height
                    relConnectingFlight.viewTreeObserver.removeOnGlobalLayoutListener(this)
                }
            })

        val drawable = SystemLib.getAirlineIcon(itineraryInbound.marketCode,context)
        connectingFlightLogo.setImageDrawable(drawable)

        relConnectingFlight.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                val clipboard =
                    this@BookingDetailsActivity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                val labelOfValue = "label"
                val clip =
                    ClipData.newPlainText(labelOfValue, itineraryInbound.airlineBookingReference)
                clipboard.setPrimaryClip(clip)
                val layout = findViewById<View>(R.id.activity_booking_details) as LinearLayout
                SystemLib.showSnackBarSuccess(
                    layout,
                    this@BookingDetailsActivity.getString(R.string.copied_to_clipboard),
                    Snackbar.LENGTH_SHORT
                )
            }
        })
        nBookingReferencesCount++

        findViewById<TableLayout>(R.id.tblConnectingFlights).addView(connectingFlightsRelativeLayout)
    }

    /**
     * Outbound twin of displayConnectingFlightsInbound: same row layout, height measurement,
     * clipboard copy and row count.
     */
    internal fun displayConnectingFlightsOutbound(itineraryOutbound: OutboundFlight) {

        val context: Context = this@BookingDetailsActivity
        val connectingFlightsRelativeLayout = LayoutInflater.from(context)
            .inflate(R.layout.acitivty_booking_details_br_layout, null) as RelativeLayout
        val connectingFlightLogo =
            connectingFlightsRelativeLayout.findViewById<View>(R.id.imgConnectingFlightLogo) as ImageView
        val connectingFrom =
            connectingFlightsRelativeLayout.findViewById<View>(R.id.tvwConnectingFrom) as TextView
        val connectingTo =
            connectingFlightsRelativeLayout.findViewById<View>(R.id.tvwConnectingTo) as TextView
        val bookingReference =
            connectingFlightsRelativeLayout.findViewById<View>(R.id.tvwBookingReferenceFlight) as TextView
        val relConnectingFlight =
            connectingFlightsRelativeLayout.findViewById<View>(R.id.relConnectingFlight) as RelativeLayout

        val vto = relConnectingFlight.viewTreeObserver
        if (nBrHeight == 0)
            vto.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    nBrHeight = relConnectingFlight.height
                    relConnectingFlight.viewTreeObserver.removeOnGlobalLayoutListener(this)
                }
            })

        bookingReference.text = itineraryOutbound.airlineBookingReference
        connectingFrom.text = itineraryOutbound.departure
        connectingTo.text = itineraryOutbound.arrival

        val drawable = SystemLib.getAirlineIcon(itineraryOutbound.marketCode,context)

        connectingFlightLogo.setImageDrawable(drawable)

        relConnectingFlight.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                val clipboard =
                    this@BookingDetailsActivity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                val labelOfValue = "label"
                val clip =
                    ClipData.newPlainText(labelOfValue, itineraryOutbound.airlineBookingReference)
                clipboard.setPrimaryClip(clip)
                val layout = findViewById<View>(R.id.activity_booking_details) as LinearLayout
                SystemLib.showSnackBarSuccess(
                    layout,
                    this@BookingDetailsActivity.getString(R.string.copied_to_clipboard),
                    Snackbar.LENGTH_SHORT
                )
            }
        })
        nBookingReferencesCount++

        findViewById<TableLayout>(R.id.tblConnectingFlights).addView(connectingFlightsRelativeLayout)
    }

    // Fills the booking summary screen from the booking stored in Realm.
    private fun showBookingDetailsWithUnavailableOffline() {
        // Nothing is drawn when Realm holds no booking for this ID.
        val realm = realmLib.getBookingDetailsById(bookingID)
        findViewById<View>(R.id.cardFareRules).visibility = View.GONE
        if (realm != null) {
            findViewById<View>(R.id.cardTicketDetails).visibility = View.GONE
            // Stored ticket JSON enables the card. A tap parses it, shows no_ticket_details when
            // its error flag is set, and otherwise opens TicketDetailsActivity with the raw JSON.
            if (realm.jsonTicketDetails != null
                    && realm.jsonTicketDetails != ""
            ) {
                findViewById<View>(R.id.cardTicketDetails).visibility = View.VISIBLE
                val bookingDetail: Booking = realm
                findViewById<View>(R.id.cardTicketDetails)
                        .setOnClickListener(object : View.OnClickListener {
                            override fun onClick(view: View) {
                                val intent = Intent(this@BookingDetailsActivity,
                                        TicketDetailsActivity::class.java)
                                intent.putExtra("TICKET_DETAILS",
                                        bookingDetail.jsonTicketDetails)

                                if (gson.fromJson(bookingDetail.jsonTicketDetails,
                                                TicketDetailsResponse::class.java).error) {
                                    SystemLib.showSnackBarError(findViewById(R.id.activity_booking_details),
                                        getString(R.string.no_ticket_details), Snackbar.LENGTH_SHORT)
                                } else {
                                    startActivity(intent)
                                }
                            }
                        })
            }

            (findViewById(R.id.tvwStatus) as TextView).text = realm.getFrontEndStatus(this)
            (findViewById(R.id.tvwStatus) as TextView).setTextColor(
                    realm.getFrontEndTextColorStatus(this)
            )
            val status = realm.getStatus()
            // Same cancel-button rule as the online fills: only waiting bookings outside history
            // keep it.
            if (!TextUtils.equals(status.lowercase(Locale.ENGLISH), "waiting")
                    || isHistoryDetails
            ) {
                findViewById<View>(R.id.btnCancelFlight).visibility = View.GONE
            }
            var bookingNumber = "--"
            if (realm.airline_br != null && realm.airline_br != "") {
                bookingNumber = realm.airline_br
            }
            (findViewById(R.id.tvwBookingNumber) as TextView).text = bookingNumber

            if (TextUtils.isEmpty(bookingNumber) || bookingNumber == "--") {
                // hide booking number
                findViewById<View>(R.id.tvwBookingNumber).visibility = View.GONE

                // hide booking number label
                findViewById<View>(R.id.tvwBookNoLabel).visibility = View.GONE
                findViewById<View>(R.id.imgFirstMarketCode).visibility = View.GONE
                findViewById<View>(R.id.tvwStatusLabel).visibility = View.VISIBLE
            }

            // check if oneway or round trip
            isRoundTrip = realm.one_or_ret == "return"
            var resImgDepart = 0
            resImgDepart = if (isRoundTrip) {
                R.drawable.ic_roundtrip_gray
            } else {
                R.mipmap.ic_oneway
            }
            var drawableImgDepart: Drawable? = null
            drawableImgDepart = ContextCompat.getDrawable(this, resImgDepart)

            // show to and from cities
            (findViewById(R.id.tvwCityFrom) as TextView).text = realm.from
            (findViewById(R.id.tvwCityTo) as TextView).text = realm.to
            var airportFrom: CountryRoute? = null
            // Route lookup by code over the app list, stopping at the first match; an empty list
            // leaves the labels null.
            for (country: CountryRoute in FlyAkeedApp.getInstance()?.allRoutesList.orEmpty()) {
                if (TextUtils.equals(realm.from, country.code)) {
                    airportFrom = country
                    break
                }
            }
            var airportTo: CountryRoute? = null
            for (country: CountryRoute in FlyAkeedApp.getInstance()?.allRoutesList.orEmpty()) {
                if (TextUtils.equals(realm.to, country.code)) {
                    airportTo = country
                    break
                }
            }
            (findViewById(R.id.tvwCityFullFrom) as TextView).text = airportFrom?.getAddress()
            (findViewById(R.id.tvwCityFullTo) as TextView).text = airportTo?.getAddress()
            var strDaydateDepart = realm.depDate
            var strDaydateDepartMonthDay = realm.depDateMonthDayOnly
            val strDatedateReturn = realm.arrDate
            var strDaydateReturnMonthDay = realm.arrDateMonthDayOnly
            (findViewById(R.id.imgPlaneDepart) as ImageView).setImageDrawable(drawableImgDepart)
            // A total that does not parse counts as 0.0 and hides both total rows.
            var nTotalPrice = realm.total?.toDoubleOrNull()?: 0.0

            if(nTotalPrice == 0.00) {
                findViewById<View>(R.id.relTotalBooking).visibility = View.GONE
                findViewById<View>(R.id.relTotalSadad).visibility = View.GONE
            } else {
                (findViewById(R.id.tvwAmount) as TextView).text =
                    realm.getCurrency(this) + " " + nTotalPrice.toPriceFormat()
            }
            if (realm.isCardPayment) {
                (findViewById(R.id.imgCardIcon) as ImageView).setImageDrawable(
                    SystemLib.getCreditCardIcon(this, realm.cc_brand)
                )
                (findViewById(R.id.tvwCardNumber) as TextView).text =
                    realm.getCardFourEndingNumber(this)
                findViewById<View>(R.id.cardPaymentMethod).visibility =
                    if (realm.isPaid) View.VISIBLE else View.GONE
            } else {
                findViewById<View>(R.id.cardPaymentMethod).visibility = View.GONE
            }

            // check if is split payment
            if (realm.payment_deduction_details != null) {
                // The stored deduction JSON marks split payments, which shows the wallet-with-card
                // row.
                val data = gson.fromJson(
                    realm.payment_deduction_details,
                        UnavailableBookingDetails.PaymentDeductionDetails::class.java)

                if (data.isSplitPayment) {
                    findViewById<View>(R.id.relWalletFirstWithCc).visibility = View.VISIBLE
                }
            }

            // check if wallet
            if (realm.isWallet) {
                findViewById<View>(R.id.relCreditCardPaymentMethod).visibility = View.GONE
                findViewById<View>(R.id.relWalletPaymentMethod).visibility = View.VISIBLE
                findViewById<View>(R.id.relCorporatePaymentMethod).visibility = View.GONE
                findViewById<View>(R.id.relTotalWalletSub).visibility = View.GONE
            }

            // start parsing flights
            // clear old data
            (findViewById(R.id.tblDepartureFlights) as TableLayout).removeAllViews()
            (findViewById(R.id.tblReturnFlights) as TableLayout).removeAllViews()

            // clear old data
            (findViewById(R.id.tblAdults) as TableLayout).removeAllViews()
            (findViewById(R.id.tblChildren) as TableLayout).removeAllViews()
            (findViewById(R.id.tblInfants) as TableLayout).removeAllViews()

            // start parsing
            dateFlights = ""
            // A round trip takes check-in from the arrival API date, a one-way trip from the
            // departure date; no check-out date is set here.
            if (isRoundTrip) // round trip
            {
                val strDateReturn = realm.arrDate
                strDaydateReturnMonthDay = realm.arrDateMonthDayOnly
                dateFlights = "$strDaydateDepart - $strDateReturn"
                strCheckInHotelDate = realm.arrDateApi
            } else {
                // one way
                findViewById<View>(R.id.cardReturnSummary).visibility = View.GONE
                dateFlights = strDaydateDepart
                strCheckInHotelDate = realm.depDateApi
            }
            (findViewById(R.id.tvwDepartureDate) as TextView).text = strDaydateDepartMonthDay
            (findViewById(R.id.tvwReturnDate) as TextView).text = strDaydateReturnMonthDay
            (findViewById(R.id.tvwDateDuration) as TextView).text = dateFlights

            // departure flights
            for (stFlightsDepart in realm.outBounds.indices) {
                // Rows are built as in the online fill; an airport missing from the route list
                // shows its code and the segment's country name.
                val bound = realm.outBounds[stFlightsDepart]
                if (!TextUtils.isEmpty(bound?.available)) {
                    if (bound?.available == "1") {
                    }
                }

                val viRow: View = LayoutInflater.from(this).inflate(
                        R.layout.flights_layout_summary_row,
                        null)
                val llRow: LinearLayout = viRow as LinearLayout
                val imgAirlineIcon = llRow.findViewById<View>(R.id.imgAirlineIcon) as ImageView
                val tvwTimeFrom = llRow.findViewById<View>(R.id.tvwTimeFrom) as TextView
                val tvwDateFrom = llRow.findViewById<View>(R.id.tvwDateFrom) as TextView
                val tvwAirportNameFrom = llRow.findViewById<View>(R.id.tvwAirportNameFrom) as TextView
                val tvwCountryFrom = llRow.findViewById<View>(R.id.tvwCountryFrom) as TextView
                val tvwCountryCodeFrom = llRow.findViewById<View>(R.id.tvwCountryCodeFrom) as TextView
                val tvwTimeTo = llRow.findViewById<View>(R.id.tvwTimeTo) as TextView
                val tvwDateTo = llRow.findViewById<View>(R.id.tvwDateTo) as TextView
                val tvwAirportNameTo = llRow.findViewById<View>(R.id.tvwAirportNameTo) as TextView
                val tvwCountryTo = llRow.findViewById<View>(R.id.tvwCountryTo) as TextView
                val tvwCountryCodeTo = llRow.findViewById<View>(R.id.tvwCountryCodeTo) as TextView
                val tvwAirplaneName = llRow.findViewById<View>(R.id.tvwAirplaneName) as TextView
                val tvwFlightNumber = llRow.findViewById<View>(R.id.tvwFlightNumber) as TextView
                val tvwCabinType = llRow.findViewById<View>(R.id.tvwCabinType) as TextView
                val tvwTimeDuration = llRow.findViewById<View>(R.id.tvwTimeDuration) as TextView

                // add cabin type
                tvwCabinType.text = bound?.getCabin(this)
                var airportFrom: CountryRoute? = null
                for (country: CountryRoute in FlyAkeedApp.getInstance()?.allRoutesList.orEmpty()) {
                    if (TextUtils.equals(
                            bound?.departure,
                            country.code
                        )
                    ) {
                        airportFrom = country
                        break
                    }
                }
                var airportTo: CountryRoute? = null
                for (country: CountryRoute in FlyAkeedApp.getInstance()?.allRoutesList.orEmpty()) {
                    if (TextUtils.equals(
                            bound?.arrival,
                            country.code
                        )
                    ) {
                        airportTo = country
                        break
                    }
                }
                if (airportFrom != null) {
                    tvwAirportNameFrom.text = airportFrom.airportName
                    tvwCountryFrom.text = airportFrom.getAddress()
                } else {
                    tvwAirportNameFrom.text = bound?.departure
                    tvwCountryFrom.text = bound?.getFullCountryNameFrom(this)
                }
                if (airportTo != null) {
                    tvwAirportNameTo.text = airportTo.airportName
                    tvwCountryTo.text = airportTo.fullAddress
                } else {
                    tvwAirportNameTo.text = bound?.arrival
                    tvwCountryTo.text = bound?.getFullCountryNameTo(this)
                }
                tvwCountryCodeFrom.text = bound?.departure
                tvwCountryCodeTo.text = bound?.arrival
                tvwDateFrom.text = bound?.getDepDateWithoutYear()
                tvwTimeFrom.text = bound?.depTime
                tvwDateTo.text = bound?.getArrDateWithoutYear()
                tvwTimeTo.text = bound?.arrTime
                // A NumberFormatException while building the duration leaves the field empty.
                try {
                    tvwTimeDuration.text = bound?.durationsFull
                } catch (e: NumberFormatException) {
                    tvwTimeDuration.text = ""
                }
                val airlineDetails = FlyAkeedApp.hmBookableAirlines
                val marketCode = bound?.getMarketCode()?.uppercase(Locale.ENGLISH)
                if (airlineDetails.containsKey(marketCode)) {
                    val data = FlyAkeedApp.hmBookableAirlines[marketCode]
                    tvwAirplaneName.text = data?.name
                } else {
                    if (SystemLib.airlineDetailsHashMap.containsKey(bound?.getMarketCode())) {
                        if (FlyAkeedApp.getInstance()!!.isEnglish) {
                            tvwAirplaneName.text = SystemLib.airlineDetailsHashMap[bound?.getMarketCode()]?.en
                        } else {
                            var arabicName = SystemLib.airlineDetailsHashMap[bound?.getMarketCode()]?.ar
                            if (arabicName == "") // if arabic name is empty, use the english name instead
                            {
                                arabicName = SystemLib.airlineDetailsHashMap[bound?.getMarketCode()]?.en
                            }
                            tvwAirplaneName.text = arabicName
                        }
                    } else {
                        if (SystemLib.hmAirlineCodeAndDetails.containsKey(bound?.getMarketCode())) {
                            tvwAirplaneName.text =
                                SystemLib.hmAirlineCodeAndDetails[bound?.getMarketCode()]
                        }
                    }
                }

                tvwFlightNumber.text = bound?.flight_no
                imgAirlineIcon.setImageDrawable(
                    SystemLib.getAirlineIcon(
                        bound?.airline, this
                    )
                )
                (findViewById(R.id.tblDepartureFlights) as TableLayout).addView(
                    llRow
                )
            } // end departure flights

            // return flights
            if (isRoundTrip) {
                for (i in realm.inBounds.indices) {
                    val inBound = realm.inBounds[i]
                    val isAvailable = inBound?.available == "1"
                    val viRow: View = LayoutInflater.from(this).inflate(
                            R.layout.flights_layout_summary_row,
                            null)
                    val llRow: LinearLayout = viRow as LinearLayout
                    val imgAirlineIcon = llRow.findViewById<View>(R.id.imgAirlineIcon) as ImageView
                    val tvwTimeFrom = llRow.findViewById<View>(R.id.tvwTimeFrom) as TextView
                    val tvwDateFrom = llRow.findViewById<View>(R.id.tvwDateFrom) as TextView
                    val tvwAirportNameFrom = llRow.findViewById<View>(R.id.tvwAirportNameFrom) as TextView
                    val tvwCountryFrom = llRow.findViewById<View>(R.id.tvwCountryFrom) as TextView
                    val tvwCountryCodeFrom = llRow.findViewById<View>(R.id.tvwCountryCodeFrom) as TextView
                    val tvwTimeTo = llRow.findViewById<View>(R.id.tvwTimeTo) as TextView
                    val tvwDateTo = llRow.findViewById<View>(R.id.tvwDateTo) as TextView
                    val tvwAirportNameTo = llRow.findViewById<View>(R.id.tvwAirportNameTo) as TextView
                    val tvwCountryTo = llRow.findViewById<View>(R.id.tvwCountryTo) as TextView
                    val tvwCountryCodeTo = llRow.findViewById<View>(R.id.tvwCountryCodeTo) as TextView
                    val tvwAirplaneName = llRow.findViewById<View>(R.id.tvwAirplaneName) as TextView
                    val tvwFlightNumber = llRow.findViewById<View>(R.id.tvwFlightNumber) as TextView
                    val tvwCabinType = llRow.findViewById<View>(R.id.tvwCabinType) as TextView
                    val tvwTimeDuration = llRow.findViewById<View>(R.id.tvwTimeDuration) as TextView
                    tvwCabinType.text = inBound?.getCabin(this)
                    var airportFrom: CountryRoute? = null
                    for (country: CountryRoute in FlyAkeedApp.getInstance()?.allRoutesList.orEmpty()) {
                        if (TextUtils.equals(
                                inBound?.departure,
                                country.code
                            )
                        ) {
                            airportFrom = country
                            break
                        }
                    }
                    var airportTo: CountryRoute? = null
                    for (country: CountryRoute in FlyAkeedApp.getInstance()?.allRoutesList.orEmpty()) {
                        if (TextUtils.equals(
                                inBound?.arrival,
                                country.code
                            )
                        ) {
                            airportTo = country
                            break
                        }
                    }
                    if (airportFrom != null) {
                        tvwAirportNameFrom.text = airportFrom.airportName
                        tvwCountryFrom.text = airportFrom.fullAddress
                    } else {
                        tvwAirportNameFrom.text = inBound?.departure
                        tvwCountryFrom.text = inBound?.getFullCountryNameFrom(this)
                    }
                    if (airportTo != null) {
                        tvwAirportNameTo.text = airportTo.airportName
                        tvwCountryTo.text = airportTo.fullAddress
                    } else {
                        tvwAirportNameTo.text = inBound?.arrival
                        tvwCountryTo.text = inBound?.getFullCountryNameTo(this)
                    }
                    tvwCountryCodeFrom.text = inBound?.departure
                    tvwCountryCodeTo.text = inBound?.arrival
                    tvwDateFrom.text = inBound?.getDepDateWithoutYear()
                    tvwTimeFrom.text = inBound?.depTime
                    tvwDateTo.text = inBound?.getArrDateWithoutYear()
                    tvwTimeTo.text = inBound?.arrTime
                    try {
                        tvwTimeDuration.text = inBound?.durationsFull
                    } catch (e: NumberFormatException) {
                        tvwTimeDuration.text = ""
                    }
                    // Inbound segments without a market code fall back to the upper-cased airline
                    // code as the name.
                    if (!TextUtils.isEmpty(inBound?.marketCode)) {
                        val airlineDetails = FlyAkeedApp.hmBookableAirlines
                        val marketCode = inBound?.getMarketCode()?.uppercase(Locale.ENGLISH)
                        if (airlineDetails.containsKey(marketCode)) {
                            val data = FlyAkeedApp.hmBookableAirlines[marketCode]
                            tvwAirplaneName.text = data?.name
                        } else {
                            if (SystemLib.airlineDetailsHashMap
                                    .containsKey(inBound?.getMarketCode())
                            ) {
                                if (FlyAkeedApp.getInstance()!!.isEnglish) {
                                    tvwAirplaneName.text = SystemLib.airlineDetailsHashMap[inBound?.getMarketCode()]?.en
                                } else {
                                    var arabicName = SystemLib.airlineDetailsHashMap[inBound?.getMarketCode()]?.ar
                                    if (arabicName == "") {
                                        arabicName = SystemLib.airlineDetailsHashMap[inBound?.getMarketCode()]?.en
                                    }
                                    tvwAirplaneName.text = arabicName
                                }
                            } else {
                                if (SystemLib.hmAirlineCodeAndDetails
                                        .containsKey(inBound?.getMarketCode())
                                ) {
                                    tvwAirplaneName.text =
                                        SystemLib.hmAirlineCodeAndDetails[inBound?.getMarketCode()]
                                }
                            }
                        }
                    } else if (!TextUtils.isEmpty(inBound?.airline)) {
                        tvwAirplaneName.text =
                            inBound?.airline?.uppercase(Locale.ENGLISH)
                    }
                    tvwFlightNumber.text = inBound?.flight_no
                    imgAirlineIcon.setImageDrawable(
                        SystemLib.getAirlineIcon(
                            inBound?.airline, this
                        )
                    )
                    (findViewById(R.id.tblReturnFlights) as TableLayout).addView(llRow)
                }
            } // end return flights

            // populate the passengers list add get the number of each type
            nChildren = 0
            // Together with the lines around it, this resets all three counts to zero.
            nAdults = nChildren
            nInfants = nAdults
            for (i in realm.passengers.indices) {
                val passengerBooking = realm.passengers[i]
                val viRow: View = LayoutInflater.from(this).inflate(
                        R.layout.passenger_summary_layout_row,
                        null)
                val llRow: RelativeLayout = viRow as RelativeLayout
                val tvwPassengerName = llRow.findViewById<View>(R.id.tvwPassengerName) as TextView
                val tvwType = llRow.findViewById<View>(R.id.tvwType) as TextView

                // prevent the item from being clickable
                llRow.findViewById<RelativeLayout>(R.id.relPassenger).isClickable = false
                var type = SystemLib.toTitleCase(passengerBooking?.type?:"")
                for (j in SystemLib.PASSENGER_TYPES.indices) {
                    if (type == SystemLib.PASSENGER_TYPES[j]) {
                        type = resources.getStringArray(R.array.passenger_types)[j]
                        break
                    }
                }
                var identityType = ""
                identityType =
                    when (passengerBooking?.travel_document_type) {
                        "passport" -> getString(R.string.passport2)
                        else -> getString(R.string.national_id)
                    }
                tvwType.text = "$type - ${passengerBooking?.travel_document} ($identityType)"
                tvwPassengerName.text = passengerBooking?.getCompleteName()
                (llRow.findViewById<View>(R.id.tvwInitials) as TextView).text =
                    passengerBooking?.getInitials()
                when (passengerBooking?.type) {
                    "adult" -> {
                        nAdults++
                        (findViewById(R.id.tblAdults) as TableLayout).addView(
                            llRow
                        )
                    }
                    "child" -> {
                        nChildren++
                        (findViewById(R.id.tblChildren) as TableLayout).addView(
                            llRow
                        )
                    }
                    "infant" -> {
                        nInfants++
                        (findViewById(R.id.tblInfants) as TableLayout).addView(
                            llRow
                        )
                    }

                }
            }

            // get the text string summary
            var strPassengersDetails = ""
            // Summary text built as in the online fill.
            strPassengersDetails += if (nAdults > 0) {
                nAdults.toString() + " " +
                        (if (nAdults > 1) getString(R.string.adults) else getString(R.string.adult)) + " " +
                        if (nChildren > 0) "," else ""
            } else {
                ""
            }
            strPassengersDetails += if (nChildren > 0) {
                nChildren.toString() + " " +
                        (if (nChildren > 1) getString(R.string.children) else getString(R.string.child)) + " " +
                        if (nInfants > 0) "," else ""
            } else {
                ""
            }
            strPassengersDetails += if (nInfants > 0) {
                nInfants.toString() + " " +
                        (if (nInfants > 1) getString(R.string.infants) else getString(R.string.infant)) + " "
            } else {
                ""
            }
            (findViewById(R.id.tvwPassengerQty) as TextView).text = strPassengersDetails
            nPassengerCount = nAdults + nChildren + nInfants
        }
    }

    // Requests the booking fee (and the voucher discount when isCheckVoucher is set),
    // then shows the voucher, wallet and booking fee results or the error.
    internal fun getBookingFeeAndGetVoucherDisc(isCheckVoucher: Boolean) {
        // Request parameters. cabin and pref_airlines come from strings built in
        // showBookingDetailsWithUnavailable, and the booking values are read with !!, so that fill
        // must have run.
        val mapBookingFee: MutableMap<String, String?> = HashMap()

        val isRoundTrip = unavailableBookingDetailsResponse?.data?.bookingDetail?.isRoundtrip!!
        val strFlightType = if (isRoundTrip) "R" else "O"
        val strPassengerCount = nPassengerCount.toString()
        val strDepDate = unavailableBookingDetailsResponse?.data?.bookingDetail?.date!!

        mapBookingFee["flight_type"] = strFlightType//flight_type = R (round trip R, one way O)
        mapBookingFee["from"] =
            unavailableBookingDetailsResponse?.data?.bookingDetail?.from!!
        mapBookingFee["to"] =
            unavailableBookingDetailsResponse?.data?.bookingDetail?.to!!
        mapBookingFee["cabin"] = strPreferredCabins
        mapBookingFee["pref_airlines"] = strPrefAirlines
        mapBookingFee["pass_count"] = strPassengerCount //passengers number
        mapBookingFee["dep_date"] = strDepDate //departure date
        mapBookingFee["currency"] = strCurrencyParam
        // A round trip with no stored return date sends an empty ret_date.
        if (isRoundTrip) {
            mapBookingFee["ret_date"] =
                if (!TextUtils.isEmpty(unavailableBookingDetailsResponse?.data?.bookingDetail?.ret_date)) {
                    unavailableBookingDetailsResponse?.data?.bookingDetail?.ret_date!!
                } else {
                    ""
                } //return date
        }

        // voucher_code is sent only on a voucher check, trimmed.
        if (isCheckVoucher) {
            val strVoucherCode = findViewById<EditText>(R.id.txtVoucherCode).text.toString().trim { it <= ' ' }
            mapBookingFee["voucher_code"] = strVoucherCode
        }
        mapBookingFee["booking_interface"] = "mobile_android"

        // A voucher check shows the small spinner and resets the voucher state. An empty code
        // returns before any request, clearing the error.
        if (isCheckVoucher) {
            findViewById<ProgressBar>(R.id.progressVoucher).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tvwVoucherDiscount).visibility = View.GONE
            isVoucherValid = false

            findViewById<TextInputLayout>(R.id.tlVoucherCode).isErrorEnabled = false
            findViewById<TextInputLayout>(R.id.tlVoucherCode).error = null

            val strVoucherCodeForValidatingEmpty = findViewById<EditText>(R.id.txtVoucherCode).text.toString().trim { it <= ' ' }
            if(TextUtils.isEmpty(strVoucherCodeForValidatingEmpty)){
                findViewById<ProgressBar>(R.id.progressVoucher).visibility = View.GONE
                findViewById<TextView>(R.id.tvwVoucherDiscount).visibility = View.GONE

                findViewById<TextInputLayout>(R.id.tlVoucherCode).isErrorEnabled = false
                findViewById<TextInputLayout>(R.id.tlVoucherCode).error = null
                return
            }
        } else {
            //show loading
            if (null != snackBarLoading) {
                // Loading appears only when an earlier loading snackbar exists and is not showing.
                // With snackBarLoading null, the fee request runs without a loading view.
                if (snackBarLoading!!.isShown) {
                    if (!snackBarLoading!!.isShownOrQueued) {
                        showLoadingView(getString(R.string.finishing_up))
                    }
                } else {
                    showLoadingView(getString(R.string.finishing_up))
                }
            }
        }

        // Asynchronous fee request; with no API instance nothing is sent.
        val map =
            FlyAkeedApp.getInstance()?.api?.getBookingFee(loggedUser?.token, mapBookingFee.toMap())

        //Calling API to server
        map?.enqueue(object : Callback<BookingFeeResponse> {
            override fun onFailure(call: Call<BookingFeeResponse>, t: Throwable) {
                //hide loading
                hideLoadingView()
                val strErrorMessage = SystemLib.generateFailureErrorMessage(
                    t, getString(R.string.unstable_conn),
                    getString(R.string.unable_to_process_request), tag
                )
                SystemLib.showSnackBarError(
                    findViewById(R.id.activity_booking_details),
                    strErrorMessage,
                    Snackbar.LENGTH_LONG
                )
            }

            override fun onResponse(
                call: Call<BookingFeeResponse>,
                response: Response<BookingFeeResponse>
            ) {
                // An error response has no body, so a refused voucher check keeps the loaded
                // bookingFeeResponse.
                response.body()?.let { bookingFeeResponse = it }
                // On success, a voucher check first shows the discount or an invalid-code error.
                // Then wallet visibility, points, the restriction note and nBookingFee are
                // refreshed before the total and wallet checks run again.
                if (response.isSuccessful) {
                    if (isCheckVoucher) {
                        findViewById<TextInputLayout>(R.id.tlVoucherCode).error = null
                        if (bookingFeeResponse?.data?.validVoucher()!!) {
                            findViewById<TextView>(R.id.tvwVoucherDiscount).visibility = View.VISIBLE
                            isVoucherValid = true

                            //get voucher discount
                            voucherInfo  = bookingFeeResponse?.data?.voucher_info

                            //show voucher discount
                            val strMessageVoucher =
                                "${voucherInfo?.discount!!} ${FlyAkeedApp.getInstance()!!.defaultCurrency!!.getCodeTranslated(this@BookingDetailsActivity)}"
                            var strVoucherDiscount =strMessageVoucher
                            if(voucherInfo?.voucher_info?.discount_type == "FIXED"){
                                strVoucherDiscount = "- ${voucherInfo?.discount_info?.discountAmount?.toPriceFormat()} ${voucherInfo?.voucher_info?.getCurrency(this@BookingDetailsActivity)}"
                            }
                            findViewById<TextView>(R.id.tvwVoucherDiscount).text = "$strVoucherDiscount"
                        } else {
                            findViewById<TextInputLayout>(R.id.tlVoucherCode).isErrorEnabled = true
                            findViewById<TextInputLayout>(R.id.tlVoucherCode).error =
                                getString(R.string.invalid_voucher_code)
                        }
                    }

                    //check if to show switch use wallet first or hide
                    hasUseWalletFirst = bookingFeeResponse?.data?.getPayment_methods()?.isShowWallet!!
                    if (hasUseWalletFirst) {
                        //set wallet points from getBookingFee
                        setWalletPointsFromGetBookingFee(bookingFeeResponse?.data?.getPayment_methods()?.user_wallet?.walletPoints!!)

                        findViewById<RelativeLayout>(R.id.relUseWalletFirst).visibility =
                            View.VISIBLE
                        findViewById<Switch>(R.id.switchUseWalletFirst).visibility = View.VISIBLE
                    } else {
                        findViewById<RelativeLayout>(R.id.relUseWalletFirst).visibility = View.GONE
                        findViewById<Switch>(R.id.switchUseWalletFirst).visibility = View.GONE
                        isUseWalletFirst = false
                    }

                    //check if wallet points are restricted to the flight type
                    if (isWalletRestrictedToFlightType) {
                        findViewById<TextView>(R.id.tvwWalletBreakdownRestricted).visibility = View.VISIBLE
                    } else {
                        findViewById<TextView>(R.id.tvwWalletBreakdownRestricted).visibility = View.GONE
                    }

                    //set booking fee
                    nBookingFee =
                        if (bookingFeeResponse?.data?.isUseMilesFirst == true) {
                            // A missing or unparsable value counts as a fee of 0.
                            bookingFeeResponse?.data?.point_deduction?.toDoubleOrNull() ?: 0.0
                        } else {
                            bookingFeeResponse?.data?.booking_fees?.toDoubleOrNull() ?: 0.0
                        }
                    // Recomputes the total with the new fee, then checks the wallet against it
                    // using the switch's current state.
                    setTotalMaxTripPrice()
                    checkIfWalletIsEnoughForMaxPrice(findViewById<Switch>(R.id.switchUseWalletFirst).isChecked)
                } else {
                    // On error, a voucher check reads data.message from the error JSON for the
                    // field error, and keeps invalid_voucher_code if that fails. A plain fee
                    // request shows a snackbar built from the error body.
                    if (isCheckVoucher) {
                        var strMessageVoucher = getString(R.string.invalid_voucher_code)
                        var strErrorBody: String? = null
                        try {
                            strErrorBody = response.errorBody()?.string()
                            strMessageVoucher =
                                JSONObject(strErrorBody).getJSONObject("data")
                                    .getString("message")
                            try {
                                Log.e(
                                    tag,
                                    "onResponse: $strErrorBody"
                                )
                            } catch (e: java.lang.Exception) {
                                e.printStackTrace()
                            }
                        } catch (e: java.lang.Exception) {
                            e.printStackTrace()
                        }
                        findViewById<TextInputLayout>(R.id.tlVoucherCode).isErrorEnabled = true
                        findViewById<TextInputLayout>(R.id.tlVoucherCode).error = strMessageVoucher
                    } else {
                        try {
                            val strErrorMessage = SystemLib.generateErrorMessage(
                                response.errorBody()?.string(),
                                getString(R.string.unable_to_get_booking_fee),
                                getString(R.string.unable_to_process_request), tag
                            )
                            SystemLib.showSnackBarError(
                                findViewById(R.id.activity_booking_details),
                                strErrorMessage,
                                Snackbar.LENGTH_LONG
                            )
                        } catch (e: IOException) {
                            e.printStackTrace()
                            SystemLib.showSnackBarError(
                                findViewById(R.id.activity_booking_details),
                                getString(R.string.unstable_conn),
                                Snackbar.LENGTH_LONG
                            )
                        }
                    }
                }
                // Both spinners are cleared on every response.
                findViewById<ProgressBar>(R.id.progressVoucher).visibility = View.GONE
                //hide loading
                hideLoadingView()
            }
        })
    }

    /**
     * Shows the Esal, wallet and bank rows that the booking's edit_payment_methods allow, each
     * with the divider line before it. Corporate payment and its divider are always hidden in edit
     * mode.
     */
    private fun displayAvailablePaymentTypes() {
        if (unavailableBookingDetailsResponse?.data?.bookingDetail?.edit_payment_methods?.isShowEsal!!) {
            lineCreditCard.visibility = View.VISIBLE
            relEsalPaymentModify.visibility = View.VISIBLE
        } else {
            lineCreditCard.visibility = View.GONE
            relEsalPaymentModify.visibility = View.GONE
        }

        if (unavailableBookingDetailsResponse?.data?.bookingDetail?.edit_payment_methods?.isShowWallet!!) {
            relUseWalletFirst.visibility = View.VISIBLE
            switchUseWalletFirst.visibility = View.VISIBLE
        } else {
            relUseWalletFirst.visibility = View.GONE
            switchUseWalletFirst.visibility = View.GONE
        }

        if (unavailableBookingDetailsResponse?.data?.bookingDetail?.edit_payment_methods?.isShowBank!!) {
            lineEsalAccount.visibility = View.VISIBLE
            relBankTransferPayment.visibility = View.VISIBLE
        } else {
            lineEsalAccount.visibility = View.GONE
            relBankTransferPayment.visibility = View.GONE
        }
        relCorporatePayment.visibility = View.GONE
        lineBankTransfer.visibility = View.GONE
    }

    /**
     * The wallet covers the price only when wallet use is on, a per-ticket limit is set and the
     * total fits the balance. Example: budget 1950, balance 2000, price 1000, switch on gives
     * true, while price 0 (any price) always gives false. The result unselects or preselects
     * methods and refreshes the save button.
     */
    fun checkIfWalletIsEnoughForMaxPrice(isUseWallet: Boolean) {
        isWalletAmountEnoughForTicketPrice = isUseWallet && dTotalMaxBudget <= dWalletPoints && dMaxPricePerTicket != 0.0
        displayOrHidePaymentMethods(isWalletAmountEnoughForTicketPrice)
        validateSaveChangesButton()
    }

    /**
     * Card payment chosen with no card, while the wallet does not cover the price and Esal is off,
     * turns the save button into an add-card prompt. Any other state restores the save label,
     * style and listener.
     */
    private fun validateSaveChangesButton() {
        if (creditCardSelected == null
            && !isWalletAmountEnoughForTicketPrice
            && !isEsalPaymentSelected
            && isCreditCardPaymentSelected) {
            setAddCcinButtonBook()
        } else {
            btnEditUnavailableBooking.text = getString(R.string.save_changes)
            btnEditUnavailableBooking.background = ContextCompat.getDrawable(this,
                R.drawable.button_accent_with_corners)
            btnEditUnavailableBooking.setOnClickListener(saveChangesOnClickListener)
        }
    }

    /**
     * In the prompt state, tapping the save button opens the card list through btnEditCreditCard.
     */
    private fun setAddCcinButtonBook() {
        btnEditUnavailableBooking.text = getString(R.string.please_add_cc2)
        btnEditUnavailableBooking.setBackgroundColor(ContextCompat.getColor(this, R.color.secondary_text))
        btnEditUnavailableBooking.setOnClickListener {
            btnEditCreditCard.callOnClick()
        }
    }

    /**
     * When the wallet covers everything, card and Esal are both unselected. Otherwise card payment
     * is preselected if nothing is selected, wallet-first is off and a card exists.
     */
    private fun displayOrHidePaymentMethods(isWalletEnough: Boolean) {
        if (isWalletEnough) {
            isCreditCardPaymentSelected = false
            relCreditCardPaymentType.visibility = View.GONE
            cbCreditCard.imageTintList = null
            cbCreditCard.setImageDrawable(
                ContextCompat.getDrawable(
                    this,
                    R.mipmap.ic_unchecked
                )
            )
            isEsalPaymentSelected = false
            cbEsalModify.imageTintList = null
            cbEsalModify.setImageDrawable(
                ContextCompat.getDrawable(
                    this,
                    R.mipmap.ic_unchecked
                )
            )
        } else if (!isCreditCardPaymentSelected
            && !isEsalPaymentSelected
            && !isUseWalletFirst
            && creditCardSelected != null
        ) {
            isCreditCardPaymentSelected = true
            relCreditCardPaymentType.visibility = View.VISIBLE
            cbCreditCard.setImageDrawable(
                ContextCompat.getDrawable(
                    this,
                    R.drawable.ic_checkbox_circle_filled
                )
            )
            if (FlyAkeedApp.getInstance()!!.appColorTheme != AppTheme.FLYAKEED) {
                cbCreditCard.setImageTint(
                    FlyAkeedApp.getInstance()!!.secondaryColorRes
                )
            }
        }
    }

    /**
     * Animate the save changes button from its current height to 155 px
     */
    fun displaySaveChanges() {
        // Opens the button once per edit session: only when it is not already open and the form
        // has finished initializing.
        if (!isReadyForSaveChanges && isFinishInitializing) {
            val anim = ValueAnimator.ofInt(
                btnEditUnavailableBooking.measuredHeight,
                155
            )
            anim.addUpdateListener { valueAnimator ->
                val value = valueAnimator?.animatedValue as Int
                val layoutParams: ViewGroup.LayoutParams =
                    btnEditUnavailableBooking.layoutParams
                layoutParams.height = value
                btnEditUnavailableBooking.layoutParams = layoutParams
            }
            anim.duration = 300
            anim.start()
            isReadyForSaveChanges = true
        }
    }

    /**
     * Collapses the save button to 0 over 300 ms and clears the flag that finish checks.
     */
    private fun hideSaveChanges() {
        if (isReadyForSaveChanges) {
            val anim = ValueAnimator.ofInt(btnEditUnavailableBooking.measuredHeight, 0)
            anim.addUpdateListener { valueAnimator ->
                val value = valueAnimator?.animatedValue as Int
                val layoutParams: ViewGroup.LayoutParams =
                    btnEditUnavailableBooking.layoutParams
                layoutParams.height = value
                btnEditUnavailableBooking.layoutParams = layoutParams
            }
            anim.duration = 300
            anim.start()
            isReadyForSaveChanges = false
        }
    }

    /**
     * Checks the form in order before saving: a card must exist when card payment is selected,
     * some payment must be chosen, and a typed voucher must be valid. Esal, a wallet that covers
     * the price, or wallet-first without card submit at once. Card payment needs a valid CVC, and
     * a card that is neither verified nor mada goes through displayDeductToVerify first.
     */
    private fun startEditBooking() {
        val isCreditCardValid = isCreditCardPaymentSelected
        if (creditCardSelected == null && isCreditCardValid) {
            SystemLib.showSnackBarError(
                activity_booking_details,
                getString(R.string.please_add_cc), Snackbar.LENGTH_LONG
            )
            focusOnView(cardPaymentMethod)
            return
        }
        // Wallet-first counts as a chosen payment even with card and Esal off.
        if (!isCreditCardValid
            && !isEsalPaymentSelected
            && !isUseWalletFirst
        ) {
            SystemLib.showSnackBarError(
                activity_booking_details,
                getString(R.string.please_select_mode_of_payment), Snackbar.LENGTH_LONG
            )
            focusOnView(cardPaymentMethod)
            return
        }
        if (!isVoucherValid && txtVoucherCode.text.toString().isNotEmpty()) {
            SystemLib.showSnackBarError(
                activity_booking_details,
                getString(R.string.invalid_voucher_code), Snackbar.LENGTH_LONG
            )
            focusOnView(cardVoucher)
            return
        }

        if (isEsalPaymentSelected
            || isWalletAmountEnoughForTicketPrice
            || (isUseWalletFirst && !isCreditCardPaymentSelected)) {
            submitEditBooking()
            return
        } else {
            cvc = txtCvc.text.toString().trim { it <= ' ' }
            if (checkCvvIfValid(cvc!!)) {
                if (creditCardSelected != null && (creditCardSelected!!.isVerified() || creditCardSelected!!.isMadaCard())) {
                    submitEditBooking()
                    return
                } else {
                    displayDeductToVerify()
                    return
                }
            } else {
                return
            }
        }
    }

    /**
     * Empty input gives invalid_cvc, fewer than three characters give cvv_must_be_3, three or more
     * pass: "12" fails, "123" passes. A failure sets the field error, shows a snackbar and scrolls
     * to the payment card.
     */
    private fun checkCvvIfValid(cvc: String): Boolean {
        var isValid = false
        var errorStr = getString(R.string.invalid_cvc)

        tlCvc.isErrorEnabled = false
        tlCvc.error = null

        if (!TextUtils.isEmpty(cvc)) {
            if (cvc.length < 3) {
                errorStr = getString(R.string.cvv_must_be_3)
            } else {
                isValid = true
            }
        }

        if (!isValid) {
            tlCvc.isErrorEnabled = true
            tlCvc.error = errorStr
            SystemLib.showSnackBarError(activity_booking_details, errorStr, Snackbar.LENGTH_SHORT)
            focusOnView(cardPaymentMethod)
        }
        return isValid
    }

    // Wallet amount turns red when empty, or below 1500 on GCC/MENA flights.
    private fun setWalletColorStatus() {
        tvwWalletCurrentAmount.setTextColor(ContextCompat.getColor(this, R.color.colorAccentDark))
        if (dWalletPoints == 0.0) {
            tvwWalletCurrentAmount.setTextColor(ContextCompat.getColor(this, R.color.dark_red))
        } else if (bookingFeeResponse != null) {
            val shouldCheckWallet = bookingFeeResponse?.data?.isGccFlight!! || bookingFeeResponse?.data?.isMenaFlight!!
            if (shouldCheckWallet && dWalletPoints < 1500) {
                tvwWalletCurrentAmount.setTextColor(ContextCompat.getColor(this, R.color.dark_red))
            }
        }
    }

    /**
     * Non-cancelable dialog. The positive button runs cardVerify with the CVC captured in
     * startEditBooking, skipping it when that is empty; the negative button only closes.
     */
    private fun displayDeductToVerify() {
        val inflater = LayoutInflater.from(this)
        val promptView = inflater.inflate(R.layout.dialog_verifycard_without_cvc_layout, null)
        val btnNegative = promptView.findViewById<Button>(R.id.btnNegative)
        val btnPositive = promptView.findViewById<Button>(R.id.btnPositive)
        val alertD = AlertDialog.Builder(this)
        alertD.setView(promptView)
        alertD.setCancelable(false)
        val dialog = alertD.show()
        btnPositive.setOnClickListener {
            dialog.dismiss()
            if (cvc != "") cardVerify(cvc)
        }
        btnNegative.setOnClickListener { dialog.dismiss() }
    }

    /**
     * Shows the selected card's last digits, brand icon, edit button and CVC field, or the
     * add-card state when no card is selected.
     */
    private fun displayCardDetailsForPayment() {
        if (creditCardSelected != null) {
            tvwCreditCardNumber.text = creditCardSelected?.getCardFourEndingNumber(this)
            imgCreditCardPaymentIcon.setImageDrawable(SystemLib.getCreditCardIcon(this, creditCardSelected?.cc_brand!!))
            btnEditCreditCard.visibility = View.VISIBLE
            relCardCvc.visibility = View.VISIBLE
        } else
            setEmptyCardView()
    }

    private fun setEmptyCardView() {
        imgCreditCardPaymentIcon.setImageDrawable(ContextCompat.getDrawable(this,
            R.mipmap.ic_add))
        tvwCreditCardNumber.text = getString(R.string.add_new_card)
        btnEditCreditCard.visibility = View.GONE
        relCardCvc.visibility = View.GONE
    }

    /**
     * Opens CreditCardActivity in update mode. The chosen card returns as CREDIT_CARD JSON under
     * REQUEST_GET_CARD.
     */
    private fun goToCreditCardList() {
        val creditCardList = Intent(this, CreditCardActivity::class.java)
        creditCardList.putExtra("IS_UPDATE_CARD", true)
        creditCardList.putExtra("IS_UNAVAILABLE", true)
        startActivityForResult(creditCardList, REQUEST_GET_CARD)
    }

    /**
     * Verifies the selected card with the CVC. A 3-D Secure waiting answer opens
     * CreditCardSecureOrSadadPaymentActivity under 8789, which onActivityResult handles as
     * REQUEST_CONFIRM_CARD_CVC and submits when IS_SECURED is true. A direct success submits now,
     * and a payment error shows cant_verify_credit_card.
     */
    private fun cardVerify(cvc: String) {
        showLoadingView(getString(R.string.verifying_credit_card))
        val callBac = FlyAkeedApp.getInstance()?.api?.verifyCreditCard2(loggedUser?.token, creditCardSelected?.credit_cardid, cvc)
        callBac?.enqueue(object : Callback<VerifyCreditCardResponse> {
            override fun onResponse(call: Call<VerifyCreditCardResponse>,
                                    response: Response<VerifyCreditCardResponse>) {
                val vCardResponse = response.body()
                if (response.isSuccessful && vCardResponse != null) {
                    val payment = vCardResponse.data
                    val pay3DSecure = vCardResponse.data
                    // payment and pay3DSecure are the same data object. The 3-D path needs is_3d
                    // equal to 1 and a waiting status.
                    if (payment != null && payment.is_3d == 1 && pay3DSecure != null && pay3DSecure.isWaiting) {
                        val goToPayment3DSecureActivity = Intent(this@BookingDetailsActivity, CreditCardSecureOrSadadPaymentActivity::class.java)
                        goToPayment3DSecureActivity.putExtra("3D_SECURE_URL", vCardResponse.data?._3ds_url)
                        goToPayment3DSecureActivity.putExtra("3D_SECURE_PAYMENT_ID", vCardResponse.data?.payment_id)
                        startActivityForResult(goToPayment3DSecureActivity, 8789)
                    } else
                        if (vCardResponse.data?.isSuccess == true) {
                            hideLoadingView()
                            submitEditBooking()
                            return
                        } else if (vCardResponse.data?.isPaymentError == true) SystemLib.showSnackBarError(activity_booking_details, getString(R.string.cant_verify_credit_card), Snackbar.LENGTH_LONG)
                } else
                    try {
                        val errorMessage = SystemLib.generateErrorMessage(response.errorBody()?.string(),
                            getString(R.string.unable_to_verify),
                            getString(R.string.unable_to_process_request), tag)
                        SystemLib.showSnackBarError(activity_booking_details, errorMessage, Snackbar.LENGTH_LONG)
                    } catch (e: IOException) {
                        e.printStackTrace()
                        SystemLib.showSnackBarError(activity_booking_details, getString(R.string.unstable_conn), Snackbar.LENGTH_LONG)
                    }
                // Runs after every response branch except a successful verification, including the
                // one that opens the 3-D Secure screen.
                hideLoadingView()
            }

            override fun onFailure(call: Call<VerifyCreditCardResponse>, t: Throwable) {
                hideLoadingView()
                val errorMessage = SystemLib.generateFailureErrorMessage(t, getString(R.string.unstable_conn),
                    getString(R.string.unable_to_process_request), tag)
                SystemLib.showSnackBarError(activity_booking_details, errorMessage, Snackbar.LENGTH_LONG)
            }
        })
    }

    private fun setUpEditBooking() {
        btnEditUnavailableBooking.visibility = View.GONE
        btnEditUnavailableBooking.text = getString(R.string.edit_booking)
        relAvailableTripDetails.visibility = View.GONE
        cardVoucher.visibility = View.GONE
        cardPaymentMethodEdit.visibility = View.GONE
        txtMaxBudget.isEnabled = false
    }

    /**
     * Sends the edited booking: max price ("0" when empty), cabins, preferred airlines, max
     * duration, card, gateway and voucher. Success collapses the save button, records the top-up
     * flag, clears the CVC and shows the success dialog. An error shows error_message from the
     * body with the not-deducted note, or a generic message when parsing fails.
     */
    private fun submitEditBooking() {
        showLoadingView(getString(R.string.submitting_booking_request))
        // fails early when the booking details are missing
        unavailableBookingDetailsResponse?.data?.bookingDetail?.isRoundtrip!!
        val mapParam = HashMap<String, String>()
        mapParam["bookingid"] = unavailableBookingDetailsResponse?.data?.bookingDetail?.bookingid!!
        mapParam["max_price"] = if (TextUtils.isEmpty(findViewById<EditText>(R.id.txtMaxBudget).text.toString())) {
            "0"
        } else {
            findViewById<EditText>(R.id.txtMaxBudget).text.toString()
        }

        mapParam["cabin"] = strPreferredCabins
        mapParam["preferred_airline"] = strPrefAirlines
        mapParam["booking_interface"] = "mobile_android"
        mapParam["max_duration"] = strMaxDuration

        if (isCreditCardPaymentSelected) {
            mapParam["purchase_card"] = creditCardSelected?.credit_cardid ?: ""
        }

        // The gateway starts as "esal" or "cc". Wallet-first then replaces it with "wallet" when
        // the wallet covers the price or no other method is chosen, and otherwise appends
        // ",wallet". Example: card with too little wallet gives "cc,wallet".
        var strPaymentGateway: String = if (isEsalPaymentSelected) {
            "esal"
        } else {
            "cc"
        }

        if (isUseWalletFirst) {
            strPaymentGateway = if (isWalletAmountEnoughForTicketPrice || (!isCreditCardPaymentSelected && !isEsalPaymentSelected)) {
                "wallet"
            } else {
                "$strPaymentGateway,wallet"
            }
        }
        mapParam["payment_gateway"] = strPaymentGateway

        if (isVoucherValid) {
            mapParam["voucher_code"] = findViewById<EditText>(R.id.txtVoucherCode).text.toString().trim { it <= ' ' }
        } else {
            mapParam["voucher_code"] = ""
        }

        FlyAkeedApp.getInstance()!!.api.updateBooking(loggedUser?.token, mapParam.toMap()).enqueue(object : Callback<EditBookingResponse> {
            override fun onFailure(call: Call<EditBookingResponse>, t: Throwable) {
                hideLoadingView()
                val strErrorMsg = SystemLib.generateFailureErrorMessage(t, getString(R.string.unstable_conn), getString(R.string.unable_to_process_request), tag)
                if (!isFinishing) {
                    SystemLib.displayFailedBooking(this@BookingDetailsActivity, strErrorMsg, getString(R.string.close), View.OnClickListener { }, isRoundTrip, true)
                } else {
                    SystemLib.showSnackBarError(findViewById<LinearLayout>(R.id.activity_booking_details), strErrorMsg, Snackbar.LENGTH_LONG)
                }
            }

            override fun onResponse(call: Call<EditBookingResponse>, response: Response<EditBookingResponse>) {
                val resultResponse: EditBookingResponse? = response.body()
                if (response.isSuccessful && resultResponse != null) {
                    hideSaveChanges()

                    if (resultResponse.data?.payment_methods != null) {
                        isTopUp = resultResponse.data?.payment_methods?.user_wallet?.isTopUp!!
                    }

                    // Clearing the flag first means the CVC reset below cannot reopen the save
                    // button.
                    isFinishInitializing = false
                    findViewById<EditText>(R.id.txtCvc).setText(null)

                    var successMessage = ""
                    // The success text names the fee in miles when miles went first, otherwise in
                    // the sar unit.
                    if (bookingFeeResponse?.data?.isUseMilesFirst == true) {
                        successMessage = getString(R.string.confirmation_fee_succes_msg_miles, nBookingFee.toPriceFormat() + " " + getString(R.string.miles))
                    } else {
                        successMessage = getString(R.string.confirmation_fee_succes_msg_wallet, nBookingFee.toPriceFormat() + " " + getString(R.string.sar))
                    }
                    displaySuccessEditBooking(getString(R.string.booking_submitted), successMessage)

                } else {
                    var strErrorMsg = ""
                    try {
                        var strError = response.errorBody()?.string()
                        strErrorMsg = JSONObject(strError).getString("error_message")
                        strErrorMsg += ". " + getString(R.string.you_werent_deducted)
                        Log.e(tag, "onResponse: $strError")
                    } catch (e: Exception) {
                        e.printStackTrace()
                        strErrorMsg = getString(R.string.something_went_wrong_sorry)
                    }
                    SystemLib.showSnackBarError(findViewById<LinearLayout>(R.id.activity_booking_details), strErrorMsg, Snackbar.LENGTH_SHORT)
                }
                hideLoadingView()
            }
        })
    }

    /**
     * Shows a non-cancelable success dialog with the route, dates and message; both buttons reload
     * the booking. With wallet-first and isTopUp, a top-up offer replaces the main button's action
     * in two cases: when the budget exceeds the wallet, or when no budget is set and the wallet is
     * positive.
     */
    private fun displaySuccessEditBooking(title: String, msg: String) {
        val alertLayout = LayoutInflater.from(this).inflate(R.layout.dialog_success_booking_layout, null)
        val tvwDeparture = alertLayout.findViewById<View>(R.id.tvwDeparture) as TextView
        val tvwArrival = alertLayout.findViewById<View>(R.id.tvwArrival) as TextView
        val tvwDepartureTerminal = alertLayout.findViewById<View>(R.id.tvwDepartureTerminal) as TextView
        val tvwArrivalTerminal = alertLayout.findViewById<View>(R.id.tvwArrivalTerminal) as TextView
        val tvwBooked = alertLayout.findViewById<View>(R.id.tvwFlightBooked) as TextView
        val tvwTitle = alertLayout.findViewById<View>(R.id.tvwPaymentSuccess) as TextView
        val imgFlightRoundTrip = alertLayout.findViewById<View>(R.id.imgFlightRoundTrip) as ImageView
        val btnSeeDetails = alertLayout.findViewById<View>(R.id.btnSeeDetails) as Button
        val relTopupLater = alertLayout.findViewById<View>(R.id.relTopupLater) as RelativeLayout
        val tvwWalletTopUpMessage = alertLayout.findViewById<View>(R.id.tvwWalletTopUpMessage) as TextView
        val tvwDateFlight = alertLayout.findViewById<View>(R.id.tvwDateFlight) as TextView

        btnSeeDetails.setText(getString(R.string.close))

        tvwTitle.setText(title)
        tvwBooked.setText(msg)
        tvwDateFlight.setText(dateFlights)

        // Example: budget 3000, wallet 2000, wallet-first and isTopUp give the top-up message and
        // button.
        if (isUseWalletFirst && dTotalMaxBudget != 0.0) {
            //display topupwallet layout if wallet is enabled for the user and the wallet amount is less than the max budget
            if (dTotalMaxBudget > dWalletPoints) {
                if (isTopUp) {
                    relTopupLater.visibility = LinearLayout.VISIBLE
                    tvwWalletTopUpMessage.visibility = LinearLayout.VISIBLE
                    tvwWalletTopUpMessage.text = getString(R.string.budget_is_higer_topup_msg)
                    btnSeeDetails.text = getString(R.string.topup_wallet)
                    tvwDateFlight.visibility = LinearLayout.GONE
                }
            }
        } else if (isUseWalletFirst && dTotalMaxBudget == 0.0) {
            //no max budget set (budget = 0)
            if (isTopUp && dWalletPoints > 0) {
                relTopupLater.visibility = LinearLayout.VISIBLE
                tvwWalletTopUpMessage.visibility = LinearLayout.VISIBLE
                tvwWalletTopUpMessage.text = getString(R.string.we_recommend_topup_wallet)
                btnSeeDetails.text = getString(R.string.topup_wallet)
                tvwDateFlight.visibility = LinearLayout.GONE
            }
        }

        tvwDeparture.setText(strRouteFrom)
        tvwArrival.setText(strRouteTo)
        tvwDepartureTerminal.setText(countryFrom?.getAddress())
        tvwArrivalTerminal.setText(countryTo?.getAddress())
        if (isRoundTrip) imgFlightRoundTrip.setImageDrawable(ContextCompat.getDrawable(this@BookingDetailsActivity, R.drawable.ic_roundtrip_gray))

        val alert = AlertDialog.Builder(this)
        alert.setView(alertLayout)
        alert.setCancelable(false)
        val dialog = alert.show()
        btnSeeDetails.setOnClickListener { view ->
            dialog.dismiss()
            loadBookingDetails()
        }
        relTopupLater.setOnClickListener { view ->
            dialog.dismiss()
            loadBookingDetails()
        }

        //topup wallet
        if (isUseWalletFirst && dTotalMaxBudget != 0.0) {
            //display topupwallet layout if wallet is enabled for the user and the wallet amount is less than the max budget
            if (dTotalMaxBudget > dWalletPoints) {
                if (isTopUp) {
                    btnSeeDetails.setOnClickListener { view ->
                        dialog.dismiss()
                        goToTopUpWallet()
                    }
                }
            }
        } else if (isUseWalletFirst && dTotalMaxBudget == 0.0) {
            //no max budget set (budget = 0)
            if (isTopUp && dWalletPoints > 0) {
                btnSeeDetails.setOnClickListener { view ->
                    dialog.dismiss()
                    goToTopUpWallet()
                }
            }
        }

    }

    /**
     * Stores the balance for this booking, shows it as "(<amount> <sar>)", and marks a restriction
     * when it differs from the profile's wallet points. Example: profile 2000 and booking balance
     * 500 set the flag.
     */
    private fun setWalletPointsFromGetBookingFee(walletAmount: Double) {
        dWalletPoints = walletAmount

        val strWalletCurrentAmount = "(" + dWalletPoints.toPriceFormat() + " " + getString(R.string.sar) + ")"
        findViewById<TextView>(R.id.tvwWalletCurrentAmount).text = strWalletCurrentAmount
        //check if wallet point is restricted to certain flight type
        isWalletRestrictedToFlightType = loggedUser?.userProfile?.data?.wallets?.walletPoints!! != dWalletPoints
    }

    /**
     * Fills the read-only card row from creditCardSelected, or shows no_credit_card in dark red.
     */
    private fun displayCreditCardDetails() {
        if (creditCardSelected != null) {
            findViewById<TextView>(R.id.tvwCardNumber).text = creditCardSelected?.getCardFourEndingNumber(this)
            findViewById<TextView>(R.id.tvwCardNumber).setTextColor(ContextCompat.getColor(this, R.color.primary_text))
            findViewById<ImageView>(R.id.imgCardIcon).setImageDrawable(SystemLib.getCreditCardIcon(this, creditCardSelected?.cc_brand!!))
        } else {
            findViewById<TextView>(R.id.tvwCardNumber).text = getString(R.string.no_credit_card)
            findViewById<TextView>(R.id.tvwCardNumber).setTextColor(ContextCompat.getColor(this, R.color.dark_red))
        }
    }

    /**
     * Bottom sheet that splits the budget into tickets, fee and voucher. Tickets are passengers ×
     * per-ticket price, or any_price at 0: 2 passengers at 1000 show "2000.00 X". The fee shows in
     * miles when points are deducted first and cover it, and the voucher row appears only for a
     * valid voucher.
     */
    private fun displayTotalSummary() {
        val mBottomSheetDialog = BottomSheetDialog(this)
        val sheetView = layoutInflater.inflate(R.layout.bottom_flight_total_summary, null)
        mBottomSheetDialog.setContentView(sheetView)

        val layFareSecifications = sheetView.findViewById<TableLayout>(R.id.layFareSecifications)
        val tvwTripTotalLabel = sheetView.findViewById<TextView>(R.id.tvwTripTotal)
        val tvwTripTotalValue = sheetView.findViewById<TextView>(R.id.tvwTotalSummary)
        val vwLine1 = sheetView.findViewById<View>(R.id.vwLine1)
        tvwTripTotalLabel.visibility = View.GONE
        tvwTripTotalValue.visibility = View.GONE
        vwLine1.visibility = View.GONE
        val btnDoneSummary = sheetView.findViewById<Button>(R.id.btnDoneSummary)
        btnDoneSummary.setOnClickListener { mBottomSheetDialog.dismiss() }
        layFareSecifications.removeAllViews()
        val baseFareLayout = LayoutInflater.from(this).inflate(R.layout.bottom_flight_fee_layout_row, null) as RelativeLayout
        val tvwFeeLabel = baseFareLayout.findViewById<TextView>(R.id.tvwFeeLabel)
        val tvwFeeAmount = baseFareLayout.findViewById<TextView>(R.id.tvwFeeAmount)

        val fTotal = nPassengerCount*dMaxPricePerTicket
        tvwFeeLabel.text = "${getString(R.string.ticket)} (${findViewById<TextView>(R.id.tvwPassengerQty).text})"
        tvwFeeAmount.text = if(fTotal > 0) "${fTotal.toPriceFormat()} $strCurrency" else getString(R.string.any_price)

        val tawseelFeeLayout = LayoutInflater.from(this).inflate(R.layout.bottom_flight_fee_layout_row, null) as RelativeLayout
        val tvwTFeeLabel = tawseelFeeLayout.findViewById<TextView>(R.id.tvwFeeLabel)
        val tvwTFeeAmount = tawseelFeeLayout.findViewById<TextView>(R.id.tvwFeeAmount)

        tvwTFeeLabel.text = getString(R.string.confirmation_fee)
        val strDefaultFee = "${nBookingFee.toPriceFormat()} $strCurrency"
        tvwTFeeAmount.text = if(loggedUser?.userProfile?.data?.isDeductPointFirst!! && nMilesPoints >= nBookingFee) "${nBookingFee.toPriceFormat()} ${getString(R.string.miles)}" else strDefaultFee

        val voucherDiscountLayout = LayoutInflater.from(this).inflate(R.layout.bottom_flight_fee_layout_row, null) as RelativeLayout
        val tvwVoucherFeeLabel = voucherDiscountLayout.findViewById<TextView>(R.id.tvwFeeLabel)
        val tvwVoucherFeeAmount = voucherDiscountLayout.findViewById<TextView>(R.id.tvwFeeAmount)

        tvwVoucherFeeLabel.text = getString(R.string.voucher_discount)

        layFareSecifications.addView(baseFareLayout)
        layFareSecifications.addView(tawseelFeeLayout)

        if (isVoucherValid && voucherInfo != null) {
            var strDiscount: String = "${voucherInfo?.discount.toString()} ${FlyAkeedApp.getInstance()!!.defaultCurrency!!.getCodeTranslated(this)}"
            if(voucherInfo?.voucher_info?.discount_type == "FIXED")
                strDiscount = "- ${voucherInfo?.discount_info?.discountAmount!!.toPriceFormat()} ${voucherInfo?.voucher_info?.getCurrency(this)}"

            tvwVoucherFeeAmount.text = strDiscount
            layFareSecifications.addView(voucherDiscountLayout)
        }

        mBottomSheetDialog.setOnShowListener { dialog ->
            // Open the sheet fully expanded
            val bottomSheet = (dialog as BottomSheetDialog).findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)
            if (bottomSheet != null)
                BottomSheetBehavior.from(bottomSheet).state = BottomSheetBehavior.STATE_EXPANDED
        }

        mBottomSheetDialog.show()
    }

    /**
     * The scroll is posted so it runs after pending layout; it scrolls to the view's bottom edge.
     */
    private fun focusOnView(v: View) {
        findViewById<ScrollView>(R.id.svwDetails).post { findViewById<ScrollView>(R.id.svwDetails).smoothScrollTo(0, v.bottom) }
    }

    /**
     * Picks the last card in the profile list for which isMadaCard is false, or null when there is
     * none.
     */
    private fun setSelectedCardAsCreditCard() {
        if(loggedUser == null)
            return

        creditCardSelected = null
        val lstCards: List<CreditCards> = loggedUser?.userProfile?.data?.cc_list!!
        for (cards in lstCards){
            if(!cards.isMadaCard())
                creditCardSelected = cards
        }
    }

    /**
     * Opens TransferToWalletActivity with IS_TOP_UP_FIRST set; RESULT_OK reloads the booking.
     */
    private fun goToTopUpWallet() {
        val intent = Intent(this, TransferToWalletActivity::class.java)
        intent.putExtra(KEY_IS_FIRST_TIME, true)
        startActivityForResult(intent, REQUEST_TO_TOP_UP_WALLET)
    }

    /**
     * Keeps the returned snackbar so hideLoadingView and the fee request can reach it.
     */
    private fun showLoadingView(strLoadingMessage: String) {
        snackBarLoading = FlyAkeedApp.getInstance()!!.showLoadingView(strLoadingMessage, findViewById<LinearLayout>(R.id.activity_booking_details), this, findViewById<LinearLayout>(R.id.activity_booking_details))
    }

    /**
     * Also stops the pull-to-refresh spinner, so every load path ends its refresh here.
     */
    fun hideLoadingView() {
        FlyAkeedApp.getInstance()!!.hideLoadingView(snackBarLoading, findViewById<LinearLayout>(R.id.activity_booking_details))
        findViewById<SwipeRefreshLayout>(R.id.swipeBookingDetails).isRefreshing = false
    }

    /**
     * Sheet with change and cancel actions. The change action uses the loaded booking and its
     * passengers and does nothing before details load.
     */
    fun showRequestsBottomSheedDialog(){
        val mBottomSheetDialog = BottomSheetDialog(this)
        val sheetView = layoutInflater.inflate(R.layout.bottom_sheet_booking_details, null)
        val btnChangeBooking = sheetView.findViewById<TextView>(R.id.tvwChangeBooking)
        val btnCancelBooking = sheetView.findViewById<TextView>(R.id.tvwCancelBooking)

        btnCancelBooking.setOnClickListener {
            requestToCancelBooking()
            mBottomSheetDialog.dismiss()
        }
        btnChangeBooking.setOnClickListener {
            bookingDetails?.let{

                if (bookingDetails?.data?.bookingDetail != null) {

                    goToSearchFlightAgainForChangeRequest(bookingDetails?.data?.bookingDetail, bookingDetails?.data?.passengersData ?: ArrayList())
                }
            }
            mBottomSheetDialog.dismiss()
        }
        mBottomSheetDialog.setContentView(sheetView)
        mBottomSheetDialog.setOnShowListener { dialog ->
            // Open the sheet fully expanded
            val bottomSheet = (dialog as BottomSheetDialog).findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)
            if (bottomSheet != null)
                BottomSheetBehavior.from(bottomSheet).state = BottomSheetBehavior.STATE_EXPANDED
        }

        mBottomSheetDialog.show()
    }
    /**
     * Same actions as the sheet, chosen by the ActionBottomDialogFragment item ID.
     */
    override fun onItemClick(nItemClicked: Int) {
        when(nItemClicked){
            R.id.tvwCancelBooking -> {
                requestToCancelBooking()
            }
            R.id.tvwChangeBooking -> {
                bookingDetails?.let {
                    if (it.data?.bookingDetail != null){
                        goToSearchFlightAgainForChangeRequest(bookingDetails?.data?.bookingDetail, bookingDetails?.data?.passengersData ?: ArrayList())
                    }
                }
            }
        }
    }

        /**
         * Routes returning screens by request code, acting only on RESULT_OK. Edit, top-up,
         * change-details and payment results reload the booking. A chosen card updates the payment
         * row, and a 3-D result submits when secured. Any other code or result goes to super.
         */
        override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
            if (REQUEST_EDIT_BOOKING == requestCode && Activity.RESULT_OK === resultCode) {
                loadBookingDetails()
                return
            }
            if (Activity.RESULT_OK === resultCode && REQUEST_GET_CARD == requestCode) {

                val extras = if (data != null) data.extras else null
                if (extras != null) {

                    creditCardSelected = gson.fromJson(extras.getString("CREDIT_CARD"), CreditCards::class.java)
                    displayCardDetailsForPayment()
                }
                validateSaveChangesButton()
            }else if(Activity.RESULT_OK === resultCode && REQUEST_CONFIRM_CARD_CVC == requestCode) {
                if(data?.extras?.getBoolean("IS_SECURED") == true)
                    submitEditBooking()
                else
                    SystemLib.showSnackBarError(findViewById<LinearLayout>(R.id.activity_booking_details), getString(R.string.cant_verify_credit_card), 0)
            }
            else if (Activity.RESULT_OK === resultCode && REQUEST_TO_TOP_UP_WALLET == requestCode) {
                // top up done.
                loadBookingDetails()
            }else if (Activity.RESULT_OK === resultCode && REQUEST_COMPLETE_DETAILS == requestCode) {
                // A change request may return a new booking ID, which replaces the current one
                // before the reload.
                var bookingID = data?.extras?.getString("BOOKING_ID", "")
                if (!TextUtils.isEmpty(bookingID)) {
                    this.bookingID = bookingID
                }

                loadBookingDetails()
            } else if (Activity.RESULT_OK === resultCode && REQUEST_SUBMIT_PAYMENT == requestCode) {
                // Clears the pending change-payment blocks before reloading.
                findViewById<RelativeLayout>(R.id.relPaymentPendingChangeReq).visibility=View.GONE
                findViewById<RelativeLayout>(R.id.relCompletePayment).visibility=View.GONE
                findViewById<TextView>(R.id.tvwPaymentMethodLabel).text= getString(R.string.payment_details)
                loadBookingDetails()
            }else {
                super.onActivityResult(requestCode, resultCode, data)
            }
        }

    /**
     * Private request codes. Their values equal the top-level constants (111, 222, 333, 444, 555,
     * 8789), so results started under either name meet the same branch.
     */
    companion object {
        private const val REQUEST_GET_CARD = 111
        private const val REQUEST_TO_TOP_UP_WALLET = 333
        private const val REQUEST_EDIT_BOOKING = 222
        private const val REQUEST_CONFIRM_CARD_CVC = 8789
        private const val REQUEST_COMPLETE_DETAILS = 444
        private const val REQUEST_SUBMIT_PAYMENT = 555
        private const val KEY_IS_FIRST_TIME = "IS_TOP_UP_FIRST"
    }

    // Applies the colours of the current app theme to the activity's views and its action bar.
    private fun setAppTheme() {
        // The default theme keeps the layout's colours. Other themes recolour the action bar,
        // status bar and every card, icon and label with the theme's colour resources.
        if (FlyAkeedApp.instance!!.appColorTheme != AppTheme.FLYAKEED) {
            supportActionBar!!.setBackgroundDrawable(
                ColorDrawable(
                    this.resources.getColor(
                        FlyAkeedApp.instance!!.primaryColorRes
                    )
                )
            )

            window.statusBarColor = ContextCompat.getColor(
                this,
                FlyAkeedApp.instance!!.statusBarColorRes
            )

            findViewById<View>(R.id.vwBackground).setBackgroundColor(
                ContextCompat.getColor(
                    this,
                    FlyAkeedApp.instance!!.primaryColorRes
                )
            )

            findViewById<ScrollView>(R.id.svwDetails).setBackgroundResource(FlyAkeedApp.instance!!.fourthColor)

            findViewById<CardView>(R.id.cardBooking).setBackgroundTint(FlyAkeedApp.instance!!.fifthColor)
            findViewById<TextView>(R.id.tvwCityFrom).setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            findViewById<TextView>(R.id.tvwCityTo).setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            findViewById<View>(R.id.viewCircleLeft).setBackgroundTint(FlyAkeedApp.instance!!.fourthColor)
            findViewById<View>(R.id.line1).setBackgroundTint(FlyAkeedApp.instance!!.thirtheenthColor)
            findViewById<View>(R.id.viewCircleRight).setBackgroundTint(FlyAkeedApp.instance!!.fourthColor)
            findViewById<TextView>(R.id.tvwBookingNumber).setTextColorRes(FlyAkeedApp.instance!!.eighthColor)

            findViewById<CardView>(R.id.cardAdminNotes).setBackgroundTint(FlyAkeedApp.instance!!.fifthColor)
            findViewById<TextView>(R.id.tvwAdminNotesLabel).setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            findViewById<TextView>(R.id.tvwAdminNotes).setTextColorRes(FlyAkeedApp.instance!!.eighthColor)

            findViewById<CardView>(R.id.cardBoardingPass).setBackgroundTint(FlyAkeedApp.instance!!.fifthColor)
            findViewById<ImageView>(R.id.imgBoardingPass).setImageTint(FlyAkeedApp.instance!!.secondaryColorRes)
            findViewById<TextView>(R.id.tvwBoardingPassLabel).setTextColorRes(FlyAkeedApp.instance!!.eighthColor)

            findViewById<CardView>(R.id.cardTicketDetails).setBackgroundTint(FlyAkeedApp.instance!!.fifthColor)
            findViewById<ImageView>(R.id.imgTicketIcon).setImageTint(FlyAkeedApp.instance!!.secondaryColorRes)
            findViewById<TextView>(R.id.tvwTicketDetailsLabel).setTextColorRes(FlyAkeedApp.instance!!.eighthColor)

            findViewById<CardView>(R.id.cardFareRules).setBackgroundTint(FlyAkeedApp.instance!!.fifthColor)
            findViewById<ImageView>(R.id.imgFareRulesIcon).setImageTint(FlyAkeedApp.instance!!.secondaryColorRes)
            findViewById<TextView>(R.id.tvwFareRulesLabel).setTextColorRes(FlyAkeedApp.instance!!.eighthColor)

            findViewById<CardView>(R.id.cardHotelDeals).setBackgroundTint(FlyAkeedApp.instance!!.fifthColor)
            findViewById<ImageView>(R.id.imgHotelIcon).setImageTint(FlyAkeedApp.instance!!.secondaryColorRes)
            findViewById<TextView>(R.id.tvwHotelDealsLabel).setTextColorRes(FlyAkeedApp.instance!!.eighthColor)

            findViewById<CardView>(R.id.cardDepartureSummary).setBackgroundTint(FlyAkeedApp.instance!!.fifthColor)
            findViewById<TextView>(R.id.tvwDepartureDate).setTextColorRes(FlyAkeedApp.instance!!.fifthColor)

            findViewById<CardView>(R.id.cardReturnSummary).setBackgroundTint(FlyAkeedApp.instance!!.fifthColor)
            findViewById<TextView>(R.id.tvwReturnDate).setTextColorRes(FlyAkeedApp.instance!!.fifthColor)

            findViewById<CardView>(R.id.cardAllPassengers).setBackgroundTint(FlyAkeedApp.instance!!.fifthColor)

            findViewById<ImageView>(R.id.imgPlaneIcon).setImageTint(FlyAkeedApp.instance!!.secondaryColorRes)
            findViewById<ImageView>(R.id.imgReturnPlaneIcon).setImageTint(FlyAkeedApp.instance!!.secondaryColorRes)
            findViewById<ImageView>(R.id.imgPassengers).setImageTint(FlyAkeedApp.instance!!.secondaryColorRes)
            findViewById<ImageView>(R.id.imgPayment).setImageTint(FlyAkeedApp.instance!!.secondaryColorRes)
            findViewById<ImageView>(R.id.imgCompanyPolicy).setImageTint(FlyAkeedApp.instance!!.secondaryColorRes)
            findViewById<ImageView>(R.id.imgEmployeeNotes).setImageTint(FlyAkeedApp.instance!!.secondaryColorRes)
            findViewById<ImageView>(R.id.imageViewArrowRight1).setImageTint(FlyAkeedApp.instance!!.secondaryColorRes)
            findViewById<ImageView>(R.id.imageViewArrowRight2).setImageTint(FlyAkeedApp.instance!!.secondaryColorRes)
            findViewById<ImageView>(R.id.imageViewArrowRight3).setImageTint(FlyAkeedApp.instance!!.secondaryColorRes)
            findViewById<ImageView>(R.id.imageViewArrowRight4).setImageTint(FlyAkeedApp.instance!!.secondaryColorRes)
            findViewById<ImageView>(R.id.imageViewArrowRight5).setImageTint(FlyAkeedApp.instance!!.secondaryColorRes)
            findViewById<ImageView>(R.id.imageViewArrowRight6).setImageTint(FlyAkeedApp.instance!!.secondaryColorRes)
            findViewById<ImageView>(R.id.imgUseWalletFirstWithCc).setImageTint(FlyAkeedApp.instance!!.primaryColorRes)
            findViewById<ImageView>(R.id.imgUseWalletFirstWithSadad).setImageTint(FlyAkeedApp.instance!!.primaryColorRes)
            findViewById<ImageView>(R.id.imgUseWalletFirstWithCcChangeReq).setImageTint(FlyAkeedApp.instance!!.primaryColorRes)
            findViewById<ImageView>(R.id.imgUseWalletFirstWithSadadChangeReq).setImageTint(FlyAkeedApp.instance!!.primaryColorRes)
            findViewById<ImageView>(R.id.imgWalletIconChangeReq).setImageTint(FlyAkeedApp.instance!!.primaryColorRes)

            findViewById<TextView>(R.id.tvwFlightLabel).setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            findViewById<TextView>(R.id.tvwReturnFlightLabel).setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            findViewById<TextView>(R.id.tvwPassengerLabel).setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            findViewById<TextView>(R.id.tvwPassengerQty).setTextColorRes(FlyAkeedApp.instance!!.eighthColor)

            findViewById<TextView>(R.id.tvwPaymentMethodLabel).setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            findViewById<TextView>(R.id.tvwCompanyPoliciesLabel).setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            findViewById<TextView>(R.id.tvwEmployeeNotesLabel).setTextColorRes(FlyAkeedApp.instance!!.eighthColor)

            findViewById<TextView>(R.id.tvwWalletCurrentAmount).setTextColorRes(FlyAkeedApp.instance!!.secondaryColorRes)
            findViewById<CardView>(R.id.cardPaymentMethod).setBackgroundTint(FlyAkeedApp.instance!!.fifthColor)
            findViewById<TextView>(R.id.tvwCardLabel).setTextColorRes(FlyAkeedApp.instance!!.thirtheenthColor)
            findViewById<TextView>(R.id.tvwCardNumber).setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            findViewById<TextView>(R.id.tvwCcSplitAmount).setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            findViewById<TextView>(R.id.tvwTotalLabel).setTextColorRes(FlyAkeedApp.instance!!.thirtheenthColor)

            findViewById<TextView>(R.id.tvwApplePayMethodLabel).setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            findViewById<TextView>(R.id.tvwApplePayLabel).setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            findViewById<TextView>(R.id.tvwApplePayTotalLabel).setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            findViewById<TextView>(R.id.tvwApplePayAmount).setTextColorRes(FlyAkeedApp.instance!!.secondaryColorRes)

            findViewById<TextView>(R.id.tvwMethodLabel).setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            findViewById<TextView>(R.id.tvwSadadLabel).setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            findViewById<TextView>(R.id.tvwSadadSplitAmount).setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            findViewById<TextView>(R.id.tvwSadadTotalLabel).setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            findViewById<TextView>(R.id.tvwSadadAmount).setTextColorRes(FlyAkeedApp.instance!!.eighthColor)

            findViewById<TextView>(R.id.tvwCorporateMethodLabel).setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            findViewById<TextView>(R.id.tvwCorporateName).setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            findViewById<TextView>(R.id.tvwCorporateNameCenter).setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            findViewById<TextView>(R.id.tvwPurposeOfTravelLabel).setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            findViewById<TextView>(R.id.tvwPurposeOfTravel).setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            findViewById<TextView>(R.id.tvwCorporateTotalLabel).setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            findViewById<TextView>(R.id.tvwCorporateAmount).setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            findViewById<TextView>(R.id.tvwApprovalStatusLabel).setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            findViewById<TextView>(R.id.tvwCorporateStatus).setTextColorRes(FlyAkeedApp.instance!!.eighthColor)

            findViewById<TextView>(R.id.tvwWalletMethodLabel).setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            findViewById<TextView>(R.id.tvwWalletAmount).setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            findViewById<TextView>(R.id.tvwWalletTotalLabel).setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            findViewById<TextView>(R.id.tvwWalletTotal).setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            findViewById<ImageView>(R.id.imgWalletIcon).setImageTint(FlyAkeedApp.instance!!.secondaryColorRes)

            findViewById<TextView>(R.id.tvwBankTransferMethodLabel).setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            findViewById<TextView>(R.id.tvwBankSplitAmount).setTextColorRes(FlyAkeedApp.instance!!.eighthColor)

            findViewById<TextView>(R.id.tvwWalletFirstUsageWithBank).setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            findViewById<TextView>(R.id.tvwUseWalletFirstWithBankAmount).setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            findViewById<TextView>(R.id.tvwBankTransferAmountLabel).setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            findViewById<TextView>(R.id.tvwBankTransferAmount).setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            findViewById<TextView>(R.id.tvwBankTransferPaymentStatusLabel).setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            findViewById<TextView>(R.id.tvwBankTransferPaymentStatus).setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            findViewById<ImageView>(R.id.imgUseWalletFirstWithBank).setImageTint(FlyAkeedApp.instance!!.secondaryColorRes)

            findViewById<CardView>(R.id.cardEmployeeNotes).setBackgroundTint(FlyAkeedApp.instance!!.fifthColor)
            findViewById<ImageView>(R.id.imgEmployeeNotes).setImageTint(FlyAkeedApp.instance!!.secondaryColorRes)
            findViewById<TextView>(R.id.tvwEmployeeNotesLabel).setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            findViewById<TextView>(R.id.tvwEmployeeNotes).setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            findViewById<TextView>(R.id.tvwAmount).setTextColorRes(FlyAkeedApp.instance!!.eighthColor)

            findViewById<Button>(R.id.btnEditCreditCard).setBackgroundTint(FlyAkeedApp.instance!!.secondaryColorRes)
        }
    }
}
