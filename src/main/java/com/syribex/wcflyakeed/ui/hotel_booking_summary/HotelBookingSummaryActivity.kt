/*
 * Shows the last review step of a hotel booking and submits it. onCreate takes the logged user,
 * default currency, rooms, hotel and guests from FlyAkeedApp and the intent extras. initializeUI
 * wires the listeners, setBookingSummary fills the hotel, dates and guest rows, and
 * displayInitialPaymentSelected ticks corporate or card payment, whose handler calls
 * loadRoomsSelected to request the cancellation policy through the view model. The policy response
 * sets the price, the notes and the book button, which validateBookHotelsButton keeps in step with
 * a shared set of payment flags. bookHotel and startBookingHotel then book either through the
 * hotels API directly (card or wallet) or through the view model (corporate), and onActivityResult
 * handles 3-D Secure, card, room, guest and purpose results.
 */
package com.syribex.wcflyakeed.ui.hotel_booking_summary

import android.app.Dialog
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import cl.jesualex.stooltip.Tooltip
import com.androidadvance.topsnackbar.TSnackbar
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.syribex.wcflyakeed.ApiModels.Banks
import com.syribex.wcflyakeed.ApiModels.LoginOtpResponse
import com.syribex.wcflyakeed.ApiModels.UserProfile
import com.syribex.wcflyakeed.Classes.FlyAkeedApp
import com.syribex.wcflyakeed.HotelsApiModels.GuestsResponse
import com.syribex.wcflyakeed.HotelsApiModels.Hotel
import com.syribex.wcflyakeed.HotelsApiModels.HotelInformation
import com.syribex.wcflyakeed.Models.Currency
import com.syribex.wcflyakeed.R
import com.syribex.wcflyakeed.data.entities.CreditCards
import dagger.hilt.android.AndroidEntryPoint
import java.util.Calendar
import org.greenrobot.eventbus.EventBus
import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.text.Editable
import android.text.Html
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewTreeObserver
import android.view.animation.AnimationSet
import android.view.animation.DecelerateInterpolator
import android.view.animation.RotateAnimation
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RatingBar
import android.widget.RelativeLayout
import android.widget.TableLayout
import androidx.appcompat.app.AlertDialog
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import coil.load
import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo
import com.google.android.material.snackbar.Snackbar
import com.makeramen.roundedimageview.RoundedImageView
import com.minibugdev.drawablebadge.BadgePosition
import com.minibugdev.drawablebadge.DrawableBadge
import com.squareup.picasso.Picasso
import com.syribex.wcflyakeed.Activities.AkeedCareActivity
import com.syribex.wcflyakeed.Activities.CostCenterListActivity
import com.syribex.wcflyakeed.Activities.CreditCardSecureOrSadadPaymentActivity
import com.syribex.wcflyakeed.Activities.GuestSelectionActivity
import com.syribex.wcflyakeed.Activities.HotelBookingDetailsActivity
import com.syribex.wcflyakeed.Activities.HotelDetailsActivity
import com.syribex.wcflyakeed.Activities.WebViewActivity
import com.syribex.wcflyakeed.ApiModels.ApiErrorResponse
import com.syribex.wcflyakeed.Bus.AkeedCareEvent
import com.syribex.wcflyakeed.Classes.Environments
import com.syribex.wcflyakeed.Classes.FirebaseScreenNames
import com.syribex.wcflyakeed.HotelsApiModels.BookingHotelResponse
import com.syribex.wcflyakeed.HotelsApiModels.HotelBookingResponseCc
import com.syribex.wcflyakeed.HotelsApiModels.policy.PolicyData
import com.syribex.wcflyakeed.HotelsApiModels.policy.UnmetPolciies
import com.syribex.wcflyakeed.Libraries.ApiLibrary
import com.syribex.wcflyakeed.Socketing.AkeedCareSocket
import com.syribex.wcflyakeed.ui.credit_card.CreditCardActivity
import com.syribex.wcflyakeed.utils.SystemLib
import com.syribex.wcflyakeed.utils.enums.AppTheme
import com.syribex.wcflyakeed.utils.hide
import com.syribex.wcflyakeed.utils.setBackgroundTint
import com.syribex.wcflyakeed.utils.setImageTint
import com.syribex.wcflyakeed.utils.setTextColorRes
import com.syribex.wcflyakeed.utils.show
import com.syribex.wcflyakeed.utils.toWeekDayAndMonth
import com.syribex.wcflyakeed.utils.toWeekDayAndMonthAndYear
import java.io.IOException
import java.util.Collections
import java.util.Date
import java.util.LinkedHashMap
import kotlinx.android.synthetic.main.activity_hotel_booking_summary.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Summary screen of a hotel booking: hotel details, stay dates, guests and the
 * corporate account and purpose the booking is made under.
 */
@AndroidEntryPoint
class HotelBookingSummaryActivity : Hilt_HotelBookingSummaryActivity() {

    /**
     * Log tag for this screen, also passed to SystemLib.generateFailureErrorMessage.
     */
    private val TAG = "HotelBookSummary"

    /**
     * Counted while loadGuestsAndGuestsPerRoom builds the guest rows, then sent as ADULTS and
     * CHILD when the user changes rooms.
     */
    private var nAdults: Int = 0
    private var nChildren: Int = 0

    /**
     * The chosen rate with its rooms, policy and price. It is taken from FlyAkeedApp.selectedRooms
     * first and parsed from the ROOM_SELECTED extra only when that is null. Most methods
     * dereference it with !!, so only loadRoomsSelected tolerates a null value.
     */
    private var roomSelected: HotelInformation.List? = null
    private var currencySelected: Currency? = null
    private var creditCardSelected: CreditCards? = null
    /**
     * Public so other code can read it. It is set from the cached company, or else the first
     * corporate account, and it is sent as corp_id in corporate policy and booking requests.
     */
    var corpSelected: UserProfile.CorpAccount? = null
    /**
     * Reset by setCorporateSelectedDetails on every company change, then set to the cached purpose
     * or the company's first purpose type.
     */
    var purposeSelected: UserProfile.PurposeType? = null
    private var bankSelected: Banks.Data? = null
    private var loggedUser: LoginOtpResponse.User? = null

    private var progressBooking: Dialog? = null
    var handler: Handler? = null

    /**
     * Follows the wallet switch, but only while hasUseWalletFirst is true, which setWalletPoints
     * allows only for a positive wallet balance.
     */
    private var isUseWalletFirst: Boolean = false
    /**
     * Set directly to the switch state by checkIfWalletIsEnoughForTripPrice. While true,
     * displayOrHidePaymentMethods has cleared every other payment flag, and bookHotel sends a
     * wallet-only booking.
     */
    private var isWalletAmountEnoughForTicketPrice: Boolean = false
    /**
     * True only while the wallet holds points; the switch listener ignores changes when it is
     * false.
     */
    private var hasUseWalletFirst: Boolean = false
    private var isNotBookable: Boolean = false
    /**
     * Payment-mode flags. The credit card and corporate click handlers turn the other selected
     * modes off through their own handlers, so their check icons and panels reset along with the
     * flag.
     */
    private var isCheckedCreditCardPayment: Boolean = false
    private var isBankTransferPayment: Boolean = false
    private var isSadadPayment: Boolean = false
    private var isCorporatePayment: Boolean = false
    /**
     * Toggled by the terms checkbox; validateBookHotelsButton and bookHotel both refuse to book
     * while it is false.
     */
    private var isTermsAndConditionChecked: Boolean = false
    /**
     * Set after a failed 3-D Secure payment, so that the next card returned by CreditCardActivity
     * retries the booking automatically.
     */
    private var isSelectOtherCard: Boolean = false
    private var dMainPriceWithoutDisc: Double = 0.0
    /**
     * Numeric grand price from setGrandPrice. It is compared with wallet points, and for business
     * trips it is sent as the price in the policy request.
     */
    private var dGrandPrice: Double = 0.0
    /**
     * Counts retries with the same failed card. On the third one displayFailedCardRetryExceed asks
     * for another card; picking a different card resets it to 0.
     */
    private var nCountRetryPayment: Int = 0

    /**
     * Request codes must stay distinct so each activity result can be told apart.
     *
     * Request code that matches the 3-D Secure result to this booking.
     *
     * Request codes must stay distinct, because each one selects a single branch in
     * onActivityResult.
     */
    private val REQUEST_3D_SECURE = 1
    private val REQEUST_CREDIT_CARD = 2
    private val REQUEST_3D_SECURE_1_SAR = 3
    private val REQUEST_BANK_TRANSFER_PAYMENT = 4
    private val REQUEST_SADAD_PAYMENT = 5
    /**
     * Extra keys that carry the 3-D Secure URL and payment id to
     * CreditCardSecureOrSadadPaymentActivity.
     */
    private val _3D_SECURE = "3D_SECURE_URL"
    private val _3D_SECURE_PAYMENT_ID = "3D_SECURE_PAYMENT_ID"

    /**
     * Results for these come back as JSON extras: a new rate, a new guest map, or a purpose type
     * from CostCenterListActivity.
     */
    private val REQUEST_CHANGE_ROOMS = 6
    private val REQUEST_CHANGE_GUESTS = 7
    private val REQUEST_COST_CENTER_LIST = 333

    /**
     * One Gson instance converts every JSON extra read or written by this screen.
     */
    private val gson = Gson()

    private val banksList = ArrayList<Banks.Data>()
    /**
     * Latest wallet balance recorded by setWalletPoints, compared against dGrandPrice to decide
     * whether the wallet switch may be used.
     */
    private var dWalletPoints: Double = 0.0
    /**
     * Both lists are rebuilt by loadRoomsSelected with one entry per room row. This lets
     * displayPolicies relabel each row as refundable and lets the policy handler hide each row's
     * shimmer without looking the views up again.
     */
    private val arrRoomTextViewIsRefundable = ArrayList<TextView>()
    private val arrRoomShimmerIsRefundable = ArrayList<ShimmerFrameLayout>()

    /**
     * Kept so that scrolling the page can close the CVV tooltip that is open.
     */
    private var tooltipCvv: Tooltip? = null
    /**
     * Keys are used as booking codes when guests are assigned to rooms. Insertion order matters,
     * because guests fill rooms in this order.
     */
    private var lhmGuestsSelected: LinkedHashMap<String, GuestsResponse.Guest> =
        LinkedHashMap()
    private lateinit var firebaseAnalytics: FirebaseAnalytics
    /**
     * Typed Any because the guest criteria may arrive as one string or as a string list. onCreate
     * always reads a list, and the change-room and change-guest screens receive it cast to
     * ArrayList.
     */
    private var strPax: Any? = null

    /**
     * Maps a zero-based room index to that room's criteria text, read as
     * "adults|childAge,childAge".
     */
    var lhmRoomAndGuestCriteria: LinkedHashMap<Int, String> = LinkedHashMap()
    /**
     * One entry per room, made of the room's adult booking codes joined by commas, optionally
     * followed by "|" and the child codes. It is sent as guestid in policy and booking requests.
     */
    var lstGuests: MutableList<String> = ArrayList()
    /**
     * Guests that got a room, sorted by room number. Its JSON is passed as GUESTS_TO_CHANGE when
     * the user edits guests.
     */
    var arrGuests: ArrayList<GuestsResponse.Guest> = ArrayList()
    /**
     * Guest full names in display order, listed in the AkeedCare message after a failed booking.
     */
    private val guestNamesList: MutableList<String> = arrayListOf()

    /**
     * Formatted grand price, shown with strCurrency in the failed card payment dialog.
     */
    private var strGrandTotalPrice = ""
    private var strCurrency = ""
    private var strBaseFare = ""
    private var strEmail = ""
    /**
     * Label of the enabled book button, for example the book_now text followed by the formatted
     * price and currency in parentheses.
     */
    private var strBook = ""
    /**
     * Stored by bookHotel so a successful 1-SAR verification result can rebook with the same CVC.
     */
    private var cvc = ""
    /**
     * Payment method value sent to the booking API, derived from the flags in startBookingHotel.
     */
    private var strPaymentGateway = ""

    /**
     * API-formatted stay dates from setDateCheckInCheckOut, passed to HotelDetailsActivity and
     * quoted in the failure message.
     */
    private var strCheckInDate = ""
    private var strCheckOutDate = ""

    /**
     * Id of the card whose 3-D Secure payment failed, compared with the next card the user picks
     * to count retries.
     */
    private var strFailCardId = ""

    /**
     * Code sent as "code" when booking. It starts as the room's code and is replaced by the policy
     * response's code once that arrives.
     */
    private var strPolicyCode = ""
    private var strRoomSelected = ""
    private var strHotelSelected = ""
    /**
     * This stays empty until a booking response arrives.
     *
     * Holds the last booking id returned by the server. It stays "" until a booking response sets
     * it.
     */
    private var strBookingID = ""

    /**
     * Both are replaced in setBookingSummary with the stay times kept in FlyAkeedApp.
     */
    var calCheckIn = Calendar.getInstance()
    var calCheckOut = Calendar.getInstance()
    /**
     * Set in setDateCheckInCheckOut, which must run before loadRoomsSelected builds the "rooms,
     * nights" label.
     */
    private var numOfNights: Int = 0

    var isVoucherValid: Boolean = false
    private var snackBarLoading: TSnackbar? = null
    private var hotelSelected: Hotel? = null

    /**
     * A single listener instance, so that enableBookingButton can restore booking after
     * disableBookingButton has swapped in a scroll-to-problem listener.
     */
    private val bookOnClickListener = View.OnClickListener { bookHotel() }
    var runnable: Runnable? = null
    /**
     * View model provided through Hilt. It serves the cancellation policy and corporate booking
     * requests, whose states are observed in initObservers.
     */
    private val viewModel: HotelBookingSummaryViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_hotel_booking_summary)
        setSupportActionBar(findViewById(R.id.toolbarHotelBookingConfirm))
        setAppTheme()
        firebaseAnalytics = FirebaseAnalytics.getInstance(this)

        // The entry slide follows reading direction, and finish() plays the mirror image on exit.
        if (FlyAkeedApp.getInstance()!!.isEnglish) {
            overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left)
        } else {
            overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right)
        }

        // Registered here and unregistered in onDestroy; onAkeedCareBadgeEvent is the subscriber.
        EventBus.getDefault().register(this)
        handler = Handler()

        currencySelected = FlyAkeedApp.getInstance()!!.defaultCurrency
        strCurrency = currencySelected?.getCodeTranslated(this)!!

        loggedUser = FlyAkeedApp.getInstance()!!.loggedUser

        // Card preference: the profile's default card, else the first verified card in cc_list,
        // else null when the list is empty or has no verified card. A null card makes the card
        // option show "add new card".
        creditCardSelected = if (loggedUser!!.userProfile.data.defaultCreditCard != null) {
            loggedUser!!.userProfile.data.defaultCreditCard
        } else {
            if (loggedUser!!.userProfile.data.cc_list.isNotEmpty()) {
                loggedUser!!.userProfile.data.cc_list.find { it.isVerified() }
            } else {
                creditCardSelected
            }
        }

        // The app-wide selection wins, and the ROOM_SELECTED extra is parsed only when it is null.
        roomSelected = FlyAkeedApp.getInstance()!!.selectedRooms

        val bundle = intent.extras

        if (bundle != null) {
            // Both sides of the comparison are constants and "6" == "6" holds, so PAX is always
            // read with getStringArrayList here.
            strPax =
                if ("6" == "5" || "6" == "6") {
                    bundle.getStringArrayList("PAX")
                } else {
                    bundle.getString("PAX", "")
                }

            // Kept as raw JSON so it can be forwarded unchanged to GuestSelectionActivity.
            strRoomSelected = bundle.getString("ROOM_SELECTED", "")
            if (!TextUtils.isEmpty(strRoomSelected) && roomSelected == null) {
                roomSelected = gson.fromJson(strRoomSelected, HotelInformation.List::class.java)
            }

            strHotelSelected = bundle.getString("HOTEL_SELECTED", "")
            if (!TextUtils.isEmpty(strHotelSelected)) {
                hotelSelected = gson.fromJson(strHotelSelected, Hotel::class.java)
            }

            val strGuests = bundle.getString("GUESTS_SELECTED", "")
            if (!TextUtils.isEmpty(strGuests)) {
                // A TypeToken is needed so Gson keeps the generic key and value types of the map
                // instead of producing untyped maps.
                lhmGuestsSelected = gson.fromJson(
                    strGuests,
                    object : TypeToken<LinkedHashMap<String, GuestsResponse.Guest>>() {}.type
                )
            }
        }

        // initializeUI already starts a policy request before the observers exist. LiveData still
        // hands its latest value to an observer when that observer becomes active, so the first
        // result reaches handleCancellationPolicyState.
        initializeUI()
        initObservers()
    }

    override fun onResume() {
        super.onResume()
        // Refreshes the support badge from the count kept in FlyAkeedApp each time the screen
        // comes back to the front.
        setAkeedCareBadge(FlyAkeedApp.getInstance()!!.akeedCareBadgeCount)
    }

    // Wires up the listeners of the booking summary screen and sets up its initial state.
    private fun initializeUI(){
        // Clears the note tables so a rebuilt screen does not stack duplicate rows.
        tblCancellationNotes.removeAllViews()
        tblAdditionalFees.removeAllViews()
        tblRateComments.removeAllViews()

        btnSearchAgain.setOnClickListener {
            goToSearchHotelsPage()
        }

        // View.setOnScrollChangeListener exists only from API 23, so older devices keep the
        // tooltip open while scrolling.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
            svwBookingConfirm.setOnScrollChangeListener { _, _, _, _, _ ->
                if(tooltipCvv != null){
                    tooltipCvv!!.closeNow()
                }
            }
        }

        btnEditCreditCard.setOnClickListener {updateCreditCard()}
        btnBack.setOnClickListener{onBackPressed()}
        btnAkeedCare.setOnClickListener {
            startActivity(
                Intent(
                    this,
                    AkeedCareActivity::class.java
                )
            )
        }
        // Toggles the terms flag. The secondary-colour tint applies only on non-default themes,
        // and the tint is cleared again so the unchecked icon shows its own colours.
        btnTermsAndCondition.setOnClickListener {
            isTermsAndConditionChecked = !isTermsAndConditionChecked
            if(isTermsAndConditionChecked){
                btnTermsAndCondition.setImageDrawable(
                    ContextCompat.getDrawable(this, R.drawable.ic_checkbox_circle_filled)
                )
                if(FlyAkeedApp.getInstance()!!.appColorTheme != AppTheme.FLYAKEED)
                    btnTermsAndCondition.setImageTint(FlyAkeedApp.getInstance()!!.getSecondaryColorRes())
            }else{
                btnTermsAndCondition.imageTintList = null
                btnTermsAndCondition.setImageDrawable(
                    ContextCompat.getDrawable(this, R.mipmap.ic_unchecked)
                )
            }
            validateBookHotelsButton()
        }
        // The agreement text forwards its tap to the checkbox, so both share one toggle.
        tvwTermsAndConAgree.setOnClickListener {
            btnTermsAndCondition.performClick()
        }
        imgCvvInfo.setOnClickListener {
            tooltipCvv = FlyAkeedApp.getInstance()!!.showToolTip(
                imgCvvInfo,
                getString(R.string.cvv_info),
                this
            )

        }
        btnChangeGuests.setOnClickListener {
            goToGuestSelectectionToChange()
        }
        // Tapping a whole payment row forwards to that row's checkbox handler.
        relCreditCardPayment.setOnClickListener { cbCreditCard.callOnClick() }
        relCorporatePayment.setOnClickListener { cbCorporatePayment.callOnClick() }
        cbCreditCard.setOnClickListener {

            // Tapping card payment when it is already the only selected mode does nothing, so the
            // user cannot untick every payment mode this way.
            if(!isSadadPayment && !isBankTransferPayment && !isCorporatePayment && isCheckedCreditCardPayment)
                return@setOnClickListener

            isCheckedCreditCardPayment = !isCheckedCreditCardPayment
            if(isCheckedCreditCardPayment){
                cbCreditCard.setImageDrawable(
                    ContextCompat.getDrawable(this, R.drawable.ic_checkbox_circle_filled)
                )
                if(FlyAkeedApp.getInstance()!!.appColorTheme != AppTheme.FLYAKEED)
                    cbCreditCard.setImageTint(FlyAkeedApp.getInstance()!!.getSecondaryColorRes())
                relCreditCardPaymentType.visibility = View.VISIBLE

                // Other modes are switched off through their own click handlers, so each one
                // resets its icon and panels as well as its flag.
                if(isSadadPayment)
                    cbSadad.callOnClick()

                if(isBankTransferPayment)
                    cbBankTransfer.callOnClick()

                if(isCorporatePayment)
                    cbCorporatePayment.callOnClick()

                validateBookHotelsButton()

                relPaymentHeader.isEnabled = true
                switchUseWalletFirst.isEnabled = true
                // If the wallet alone covered the price, unchecking the switch runs its listener,
                // which clears that state through checkIfWalletIsEnoughForTripPrice.
                if(isWalletAmountEnoughForTicketPrice){
                    if(switchUseWalletFirst.isChecked)
                        switchUseWalletFirst.isChecked = false
                }

                //DELETE CACHED PURPOSE AND COMPANY
                FlyAkeedApp.getInstance()?.deleteCachedCompanyAndPurposeSelectedForHotel()

                //Hotel Rooms Info
                loadRoomsSelected()
            }else{
                relCreditCardPaymentType.visibility = View.GONE
                cbCreditCard.imageTintList = null
                cbCreditCard.setImageDrawable(
                    ContextCompat.getDrawable(this, R.mipmap.ic_unchecked)
                )
            }

        }
        // Changes are ignored unless setWalletPoints found a positive balance.
        switchUseWalletFirst.setOnCheckedChangeListener { _, p1 ->
            if(hasUseWalletFirst){
                isUseWalletFirst = p1
                checkIfWalletIsEnoughForTripPrice(p1)
            }
        }

        cbCorporatePayment.setOnClickListener {

            // Same guard as the card checkbox: corporate cannot be unticked when it is the only
            // selected mode.
            if(!isSadadPayment && !isBankTransferPayment && !isCheckedCreditCardPayment && isCorporatePayment)
                return@setOnClickListener

            isCorporatePayment = !isCorporatePayment
            if(isCorporatePayment){
                relCorporatePayment.visibility = View.VISIBLE
                relcorpSelection.visibility = View.VISIBLE
                cbCorporatePayment.setImageDrawable(
                    ContextCompat.getDrawable(this, R.drawable.ic_checkbox_circle_filled)
                )
                if(FlyAkeedApp.getInstance()!!.appColorTheme != AppTheme.FLYAKEED)
                    cbCorporatePayment.setImageTint(FlyAkeedApp.getInstance()!!.getSecondaryColorRes())

                if(isSadadPayment)
                    cbSadad.callOnClick()

                if(isBankTransferPayment)
                    cbBankTransfer.callOnClick()

                if(isCheckedCreditCardPayment)
                    cbCreditCard.callOnClick()

                relPaymentHeader.isEnabled = true
                switchUseWalletFirst.isEnabled = true
                if(isWalletAmountEnoughForTicketPrice){
                    if(switchUseWalletFirst.isChecked)
                        switchUseWalletFirst.isChecked = false
                }

                //SAVE PURPOSE AND COMPANY
                FlyAkeedApp.getInstance()?.saveCacheCompanyAndPurposeSelectedForHotel(corpSelected, purposeSelected)

                //Hotel Rooms Info
                loadRoomsSelected()

                // The employee notes card is shown only for corporate payment; its text is sent as
                // employee_note.
                cardEmployeeNotes.visibility = View.VISIBLE

            }else{
                relcorpSelection.visibility = View.GONE
                cardEmployeeNotes.visibility = View.GONE
                cbCorporatePayment.imageTintList = null
                cbCorporatePayment.setImageDrawable(
                    ContextCompat.getDrawable(this, R.mipmap.ic_unchecked)
                )
            }
        }

        // The terms URL is the settings' external web address plus "#/external/terms/" and the
        // current language code, so with language "en" it ends in "#/external/terms/en".
        tvwTermsAndCon.setOnClickListener {
            val data = FlyAkeedApp.getInstance()!!.getSettings()!!.getData()
            val urlTermsAndCon = "${data.prodUrlExternalMobileWeb}#/external/terms/${FlyAkeedApp.getInstance()!!.defaultLang}"
            val openWebView = Intent(this, WebViewActivity::class.java)
            openWebView.putExtra("IS_TERMS_AND_CON", true)
            openWebView.putExtra("URL_WEB", urlTermsAndCon)
            openWebView.putExtra("TITLE", getString(R.string.terms_and_condition2))
            firebaseAnalytics.setCurrentScreen(this, FirebaseScreenNames.view_terms.name, null)
            startActivity(openWebView)
        }

        // Placeholder image, replaced in setBookingSummary when the hotel has an image.
        Picasso.get()
            .load(R.drawable.img_empty_hotels)
            .into(imgHotel)

        txtVoucherCode.addTextChangedListener(VoucherCodeTextWatcher(this))

        btnChangeRoom.setOnClickListener {
            goToRoomSelectionToChange()
        }

        // The summary must come first: it builds lstGuests and the guest criteria, which the
        // payment click's loadRoomsSelected sends in a business-trip policy request.
        setBookingSummary()
        displayInitialPaymentSelected()
    }
    
    private fun initObservers() {
        // Observe cancellation policy state
        viewModel.cancellationPolicyState.observe(this, Observer { state ->
            handleCancellationPolicyState(state)
        })
        
        // Observe book hotel state
        viewModel.bookHotelState.observe(this, Observer { state ->
            handleBookHotelState(state)
        })
    }
    
    /**
     * Loading states are ignored. A result with data updates the price, notes and book button, and
     * an error shows a warning card and a snackbar.
     */
    private fun handleCancellationPolicyState(state: HotelBookSummaryCancellationPolicyState) {
        if (!state.isLoading) {
            hideShimmerLoadingPolicies()
            hideErrorMessageView()
            
            // The state carries either data or an errorType, and is handled accordingly.
            if (state.data != null) {
                val cancellationPolicy = state.data
                if (cancellationPolicy?.data != null) {
                    if (cancellationPolicy.data != null) {
                        // The policy is stored on the room so validateBookHotelsButton and later
                        // room rows can read bookable and freeCancellation.
                        roomSelected!!.policy = cancellationPolicy.data
                        if (cancellationPolicy.data!!.bookable) {
                            hideErrorMessageView()
                        } else {
                            showErrorMessage(
                                getString(com.syribex.wcflyakeed.R.string.cant_book_this_room),
                                getString(com.syribex.wcflyakeed.R.string.please_try_again)
                            )
                        }
                    } else {
                        showErrorMessage(
                            getString(com.syribex.wcflyakeed.R.string.cant_book_this_room),
                            getString(com.syribex.wcflyakeed.R.string.please_try_again)
                        )
                    }
                    
                    // The first policy's charge becomes the grand price and its code becomes
                    // strPolicyCode, so booking sends the server's current price code.
                    if (cancellationPolicy.data!!.policies.size > 0) {
                        val dPrice = cancellationPolicy.data!!.policies[0].chargeValue
                        val strCurrency = cancellationPolicy.data!!.policies[0].getCurrency(this)
                        val strPoliciesCode = cancellationPolicy.data!!.code
                        setGrandPrice(dPrice, strCurrency, strPoliciesCode)
                        
                        // A room priced 500.0 with a first policy charge of 520.0 shows the "price
                        // changed" banner with the new amount and scrolls to it. Equal values hide
                        // the banner.
                        if (roomSelected!!.price_2!!.toDouble() != cancellationPolicy.data!!.policies[0].chargeValue) {
                            relIsPriceChanged.visibility = View.VISIBLE
                            val strRoomPriceChangeTo: String = cancellationPolicy.data!!.policies[0].getPriceFormatted(this)
                            // Html.fromHtml with a mode flag exists from API 24. Older versions
                            // use the single-argument form.
                            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
                                tvwBookingPriceHasChangedTo.text = Html.fromHtml(
                                    getString(
                                        com.syribex.wcflyakeed.R.string.room_price_change_to,
                                        strRoomPriceChangeTo
                                    ), Html.FROM_HTML_MODE_COMPACT
                                )
                            } else {
                                tvwBookingPriceHasChangedTo.text = Html.fromHtml(
                                    getString(
                                        com.syribex.wcflyakeed.R.string.room_price_change_to,
                                        strRoomPriceChangeTo
                                    )
                                )
                            }
                            
                            focusOnView(relIsPriceChanged)
                            SystemLib.showSnackBar(
                                activity_hotel_booking_summary,
                                tvwBookingPriceHasChangedTo.text.toString(),
                                -1,
                                R.color.colorTertiaryDark
                            )
                        } else {
                            relIsPriceChanged.visibility = View.GONE
                        }
                    }
                    
                    // Rate comments are rebuilt only when present. displayPolicies later shows or
                    // hides their section by row count.
                    if (cancellationPolicy.data!!.rateComments != null && cancellationPolicy.data!!.rateComments!!.isNotEmpty()) {
                        tblRateComments.removeAllViews()
                        for (strData in cancellationPolicy.data!!.rateComments!!) {
                            val v: RelativeLayout =
                                LayoutInflater.from(this@HotelBookingSummaryActivity).inflate(
                                    com.syribex.wcflyakeed.R.layout.layout_hotel_cancellation_row,
                                    null
                                ) as RelativeLayout
                            val tvwCancellationText =
                                v.findViewById<TextView>(R.id.tvwCancellationText)
                            tvwCancellationText.text = strData
                            
                            if (FlyAkeedApp.getInstance()!!.appColorTheme != AppTheme.FLYAKEED) {
                                tvwCancellationText.setTextColorRes(FlyAkeedApp.getInstance()!!.eighthColor)
                            }
                            
                            tblRateComments.addView(v)
                        }
                    }
                    
                    displayPolicies(cancellationPolicy.data!!)
                } else {
                    // With no policy data the notes card is hidden and a "can't book" warning
                    // shown. roomSelected keeps whatever policy it had before.
                    cardImportantNotes.visibility = View.GONE
                    showErrorMessage(
                        getString(com.syribex.wcflyakeed.R.string.cant_book_this_room),
                        getString(com.syribex.wcflyakeed.R.string.please_try_again)
                    )
                }
                
                // Runs after setGrandPrice, so the wallet restriction compares the balance against
                // the updated price.
                setWalletPoints(loggedUser!!.userProfile.data.wallets.walletPoints)
                
                validateBookHotelsButton()
                
                hideLoadingView()
                // Re-enables the button that getCancellationPolicies disabled when the request
                // started.
                btnBookHotel.isEnabled = true
                
                // Stops the per-room shimmers placed on each row by loadRoomsSelected.
                for (s in arrRoomShimmerIsRefundable) {
                    s.visibility = View.GONE
                }
            } else {
                val error = state.errorType
                when (error) {
                    is com.syribex.wcflyakeed.utils.ErrorType.HttpError -> {
                        val strError = getString(com.syribex.wcflyakeed.R.string.cant_book_this_room)
                        Log.e(TAG, error.message)
                        SystemLib.showSnackBarError(activity_hotel_booking_summary, strError, 0)
                        showErrorMessage(
                            strError,
                            getString(com.syribex.wcflyakeed.R.string.please_try_again)
                        )
                    }
                    is com.syribex.wcflyakeed.utils.ErrorType.IOError -> {
                        // Only connection errors also hide the loading view, re-enable booking and
                        // stop the room shimmers. HTTP errors just report the failure.
                        hideShimmerLoadingPolicies()
                        hideLoadingView()
                        btnBookHotel.isEnabled = true
                        for (s in arrRoomShimmerIsRefundable) {
                            s.visibility = View.GONE
                        }
                        val errorMessage: String = SystemLib.generateFailureErrorMessage(
                            error.throwable,
                            getString(com.syribex.wcflyakeed.R.string.unstable_conn),
                            getString(com.syribex.wcflyakeed.R.string.unable_to_process_request),
                            TAG
                        )
                        SystemLib.showSnackBarError(activity_hotel_booking_summary, errorMessage, -1)
                        showErrorMessage(
                            getString(com.syribex.wcflyakeed.R.string.cant_book_this_room),
                            getString(com.syribex.wcflyakeed.R.string.please_try_again)
                        )
                    }
                    // A non-loading state with neither data nor an error only hides the notes card
                    // below.
                    null -> {}
                }
                cardImportantNotes.visibility = View.GONE
            }
        }
    }
    
    /**
     * Handles the corporate booking made through the view model. The stored booking id feeds the
     * success dialog, and the progress dialog closes once loading ends.
     */
    private fun handleBookHotelState(state: HotelBookingSummaryBookHotelState) {
        if (!state.isLoading) {
            hideErrorMessageView()
            
            if (state.data != null) {
                val bookHotelResponse = state.data
                strBookingID = bookHotelResponse!!.data.bookingid
                
                if (ApiLibrary.flyAkeedEnvironment === com.syribex.wcflyakeed.Classes.Environments.Dev) {
                    if (bookHotelResponse.data.payment_details != null) {
                        Log.wtf(TAG, "Payment ID: " + bookHotelResponse.data.payment_details.paymentID)
                    }
                    Log.wtf(TAG, "Booking ID: $strBookingID")
                }
                
                // The response body's own statusCode decides success; anything other than 200
                // shows only a "can't book" snackbar.
                if (bookHotelResponse.statusCode == 200) {
                    val strTitle = getString(com.syribex.wcflyakeed.R.string.booking_successful)
                    val strMessage = getString(com.syribex.wcflyakeed.R.string.hotel_booked)
                    displaySuccessBooking(
                        strTitle,
                        strMessage,
                        strBookingID,
                        hotelSelected!!,
                        tvwRoomsAndNight.text.toString()
                    )
                } else {
                    SystemLib.showSnackBarError(
                        activity_hotel_booking_summary,
                        getString(com.syribex.wcflyakeed.R.string.cant_book_this_room),
                        0
                    )
                }
            } else {
                val error = state.errorType
                when (error) {
                    is com.syribex.wcflyakeed.utils.ErrorType.HttpError -> {
                        val errorMsg = getString(com.syribex.wcflyakeed.R.string.cant_book_this_room)
                        try {
                            if (error.message.isNotEmpty()) {
                                Log.e(TAG, error.message)
                            }
                        } catch (e: IOException) {
                            e.printStackTrace()
                        }
                        SystemLib.showSnackBarError(activity_hotel_booking_summary, errorMsg, 0)
                    }
                    is com.syribex.wcflyakeed.utils.ErrorType.IOError -> {
                        error.throwable.printStackTrace()
                        dismissBookingProgressDialog()
                        val errorMessage: String = SystemLib.generateFailureErrorMessage(
                            error.throwable,
                            getString(com.syribex.wcflyakeed.R.string.unstable_conn),
                            getString(com.syribex.wcflyakeed.R.string.unable_to_process_request),
                            TAG
                        )
                        SystemLib.showSnackBarError(activity_hotel_booking_summary, errorMessage, -1)
                    }
                    null -> {}
                }
            }
            // Runs for every finished state, so the progress dialog never stays open after a
            // result.
            dismissBookingProgressDialog()
        }
    }
    
    /**
     * The corporate option is prepared first so corpSelected is set before the corporate click
     * saves it and requests the policy. Business-trip hotel searches start on corporate payment,
     * and others on card.
     */
    private fun displayInitialPaymentSelected() {
        displayBusinessTripOtpion()
        
        if (FlyAkeedApp.getInstance()!!.isBusinessTripHotel) {
            cbCorporatePayment.callOnClick()
        } else {
            cbCreditCard.callOnClick()
        }
    }

    /**
     * Shows the corporate option only for a logged-in user with at least one corporate account. It
     * starts from the cached company or the first account, and the company picker is enabled only
     * when there is more than one.
     */
    private fun displayBusinessTripOtpion(){

        if(FlyAkeedApp.instance?.isUserLogged() == true && loggedUser != null && loggedUser!!.userProfile?.data?.corp_accounts != null && loggedUser!!.userProfile?.data?.corp_accounts!!.isNotEmpty()){
            findViewById<RelativeLayout>(R.id.relCorporatePayment).visibility = View.VISIBLE
            corpSelected = FlyAkeedApp.instance?.cachedCompanySelectedForHotel

            if(corpSelected == null){
                corpSelected = loggedUser?.userProfile?.data?.corp_accounts?.first()
            }

            // The arrow stays hidden, and the row has no picker, unless there is more than one
            // account.
            findViewById<ImageView>(R.id.imgCorporateArrowLogo).visibility = View.INVISIBLE
            setCorporateSelectedDetails(corpSelected)

            if((loggedUser?.userProfile?.data?.corp_accounts?.size ?: 0) > 1){

                findViewById<ImageView>(R.id.imgCorporateArrowLogo).visibility = View.VISIBLE
                findViewById<RelativeLayout>(R.id.relCorporateSelection).setOnClickListener(object :View.OnClickListener{
                    override fun onClick(p0: View?) {
                        displayCorporateSelectionDialog(loggedUser?.userProfile?.data?.corp_accounts)
                    }
                })

            }
        }

    }

    /**
     * Fills the company name and logo, then resolves the purpose for that company. Switching
     * company always resets the purpose and its click listener, so a purpose list from the
     * previous company cannot be reused.
     */
    private fun setCorporateSelectedDetails(companySelected: UserProfile.CorpAccount?){

        companySelected?: return

        findViewById<TextView>(R.id.tvwCorporateSelected).text = companySelected.commercial_name

        // A company without a logo hides the logo view instead of leaving the previous image.
        if (!TextUtils.isEmpty(companySelected.logo)){
            findViewById<ImageView>(R.id.imgCorporateLogo).visibility = View.VISIBLE
            Picasso.get()
                .load(companySelected.logo)
                .into(findViewById<ImageView>(R.id.imgCorporateLogo))
        }else{
            findViewById<ImageView>(R.id.imgCorporateLogo).visibility = View.GONE
        }

        purposeSelected = null
        findViewById<RelativeLayout>(R.id.relCorpPurposeSelection).setOnClickListener(null)
        if(companySelected.business_purpose_type != null && companySelected.business_purpose_type!!.size > 0){

            // A cached purpose of this company takes precedence over its first purpose type.
            purposeSelected = FlyAkeedApp.instance?.cachedPurposeSelectedForHotel
                ?.takeIf { cached -> companySelected.business_purpose_type!!.any { it._id == cached._id } }

            if(purposeSelected == null){
                purposeSelected = companySelected.business_purpose_type!![0]
            }

            findViewById<TextView>(R.id.tvwPurposeSelected).text = purposeSelected?.name

            // A single purpose needs no picker, so the arrow is hidden and the row keeps the null
            // listener set above.
            if(companySelected.business_purpose_type!!.size == 1){

                findViewById<ImageView>(R.id.imgPurposeArrowLogo).visibility = View.GONE

            }else if(companySelected.business_purpose_type!!.size > 1){

                findViewById<ImageView>(R.id.imgPurposeArrowLogo).visibility = View.VISIBLE

                // Opens the purpose list for this company with the current purpose marked; the
                // choice returns under REQUEST_COST_CENTER_LIST.
                findViewById<RelativeLayout>(R.id.relCorpPurposeSelection).setOnClickListener(object : View.OnClickListener{
                    override fun onClick(p0: View?) {
                        val iCostCenterListIntent = Intent(this@HotelBookingSummaryActivity, CostCenterListActivity::class.java)
                        iCostCenterListIntent.putExtra("CORP_SELECTED_ID", companySelected.corp_id)
                        if(purposeSelected != null){
                            iCostCenterListIntent.putExtra("PURPOSE_SELECTED_ID", purposeSelected?._id)
                        }
                        startActivityForResult(iCostCenterListIntent, REQUEST_COST_CENTER_LIST)
                    }
                })
            }
        }
    }

    /**
     * Lists company names in a single-choice dialog with the current company pre-checked. For
     * example, with three accounts where the current one is second, row 1 starts checked. If no
     * account matches, row 0 does.
     */
    private fun displayCorporateSelectionDialog(corpAccounts : ArrayList<UserProfile.CorpAccount>?){
        corpAccounts ?: return

        val dataForBudgetSpinner = arrayListOf<String?>()
        var indexSelected = 0
        for (i in 0 until corpAccounts.size){
            dataForBudgetSpinner.add(corpAccounts[i].commercial_name)
            if(corpSelected?.corp_id == corpAccounts[i].corp_id){
                indexSelected = i
            }
        }

        val adapter =
            ArrayAdapter<String?>(this, android.R.layout.simple_list_item_single_choice)
        adapter.addAll(dataForBudgetSpinner)

        AlertDialog.Builder(this)
            .setCancelable(true)
            .setSingleChoiceItems(
                adapter, indexSelected
            ) { di, i ->
                di?.dismiss()
                // The chosen account replaces corpSelected and refreshes the name, logo and
                // purpose. The cached company and the policy are not refreshed here.
                corpSelected = corpAccounts[i]
                if(corpSelected == null)return@setSingleChoiceItems

                setCorporateSelectedDetails(corpSelected)
            }
            .create().show()
    }

    /**
     * Sends one broadcast for each FINISH_ action string, then closes this screen to return to the
     * hotel search.
     */
    private fun goToSearchHotelsPage(){
        sendBroadcast(Intent(getString(R.string.FINISH_GUEST_SELECTION)))
        sendBroadcast(Intent(getString(R.string.FINISH_ROOM_DETAILS)))
        sendBroadcast(Intent(getString(R.string.FINISH_HOTEL_DETAILS)))
        sendBroadcast(Intent(getString(R.string.FINISH_HOTELS_LIST)))
        finish()
    }

    /**
     * Fills the hotel card, stay dates and guest rows, then loads card details and refreshes the
     * profile. Room rows are built here only for non-business-trip searches.
     */
    private fun setBookingSummary(){

        if(hotelSelected != null){

            if(!TextUtils.isEmpty(hotelSelected?.imageSprite)){
                Picasso.get()
                    .load(hotelSelected?.imageSprite)
                    .error(R.drawable.img_empty_hotels)
                    .into(findViewById<RoundedImageView>(R.id.imgHotel))
            }

            findViewById<TextView>(R.id.tvwHotelName).text = hotelSelected?.hotelName
            findViewById<TextView>(R.id.tvwHotelAddress).text = hotelSelected?.hotelAddress

            findViewById<RatingBar>(R.id.rbarHotelRating).max = 5
            // The star text is parsed as a whole number. "4" gives 4 stars, while "4.5" or other
            // non-integer text gives 0.
            if(!TextUtils.isEmpty(hotelSelected?.star)){
                findViewById<RatingBar>(R.id.rbarHotelRating).rating = (hotelSelected?.star?.toIntOrNull() ?: 0).toFloat()
            }

        }

        calCheckIn = Calendar.getInstance()
        calCheckOut = Calendar.getInstance()

        calCheckIn.timeInMillis = FlyAkeedApp.instance!!.checkInMillis
        calCheckOut.timeInMillis = FlyAkeedApp.instance!!.checkOutMillis

        // This also sets numOfNights and the API dates that loadRoomsSelected and the room-change
        // intent need.
        setDateCheckInCheckOut(calCheckIn, calCheckOut)

        // Business-trip rooms are loaded by the initial payment selection, after guests and
        // company are set.
        if (!FlyAkeedApp.getInstance()!!.isBusinessTripHotel) loadRoomsSelected()

        // The guest criteria per room come either as one string joined by "=" or as a list
        if(strPax != null && strPax is String){
            // For example "2|5=1" becomes room 0 with "2|5" (two adults and a child of 5) and room
            // 1 with "1" (one adult).
            val splitRooms = (strPax as String).split("=");

            for (j in splitRooms.indices){
                lhmRoomAndGuestCriteria.put(j, splitRooms[j]);
            }

        }else if(strPax != null && strPax is ArrayList<*>){

            // List form: each entry is already one room's criteria and is stored by its position.
            for((index, roomPaxCriteria) in (strPax as ArrayList<String>).withIndex()){
                lhmRoomAndGuestCriteria.put(index, roomPaxCriteria);
            }

        }

        // Needs lhmRoomAndGuestCriteria filled above, because guests are assigned room by room
        // from it.
        loadGuestsAndGuestsPerRoom()

        displayCardDetails()
        // Asynchronous: when the profile arrives it updates the stored user, strEmail and the
        // wallet state.
        getUserProfile()
    }

    // Assigns the selected guests to rooms and builds the guest rows of the summary table,
    // counting adults and children. Each room criteria reads "adults|childAge,childAge,...".
    private fun loadGuestsAndGuestsPerRoom() {
        // Everything derived from guests is cleared first, so calling this again after a guest
        // change rebuilds from scratch.
        lstGuests.clear()
        arrGuests.clear()
        findViewById<TableLayout>(R.id.tblGuests).removeAllViews()
        nAdults = 0
        nChildren = 0
        // A pool of guests not yet placed. Each assignment removes the guest from it, so no guest
        // ends up in two rooms while both loops walk the full selection in order.
        val lhmGuestsPerCriteria = LinkedHashMap<String, GuestsResponse.Guest>()
        lhmGuestsPerCriteria.putAll(lhmGuestsSelected)

        for ((k, v) in lhmRoomAndGuestCriteria) {
            val nRoom = k + 1
            val nRoomIndex = nRoom.toString()
            // The count before "|" is how many adults this room takes. toInt throws if that part
            // is not a number.
            val nAdultsCriteria = v.split("|")[0].toInt()
            var bookingCodeCriteria = ""
            val lstBookingCodeForRoom: MutableList<String> = arrayListOf()
            val lstBookingCodeForRoomChild: MutableList<String> = arrayListOf()

            var nCountAdult = 0
            // Adults fill rooms in map order. With criteria "2|5" and adults A, B and C, room 1
            // gets A and B, and C stays in the pool for the next room.
            for(hMEntry in lhmGuestsSelected){
                val bookingCode = hMEntry.key
                val mGuest = hMEntry.value

                if (lhmGuestsPerCriteria.containsKey(bookingCode)) {
                    if (mGuest.isAdult()) {
                        if (nCountAdult < nAdultsCriteria) {
                            mGuest.roomNo = nRoomIndex
                            bookingCodeCriteria += bookingCode + "|"
                            lstBookingCodeForRoom.add(bookingCode)
                            nCountAdult += 1
                            lhmGuestsPerCriteria.remove(bookingCode)
                            arrGuests.add(mGuest)
                        }
                    }
                }
            }

            //CHILD BOOKING CODES
            val sChildAgesCriteria = v.split("|").getOrNull(1)
            if (!sChildAgesCriteria.isNullOrEmpty()) {
                val listChildAgesCriteria = sChildAgesCriteria.split(",")
                // Child age slots keyed by position, so two children of the same age need two
                // separate slots.
                val hashMapChildAges = LinkedHashMap<Int, String>()
                for (i in listChildAgesCriteria.indices) {
                    hashMapChildAges.put(i, listChildAgesCriteria[i])
                }
                for(hMEntry in lhmGuestsSelected){
                    val bookingCode = hMEntry.key
                    val mGuest = hMEntry.value

                    if(lhmGuestsPerCriteria.containsKey(bookingCode)){
                        // A child is placed only if it is still unplaced and one of the remaining
                        // age slots matches its age.
                        if(mGuest.isChild() && hashMapChildAges.containsValue(mGuest.age.toString())){
                            var indexToRemove = 0
                            if (hashMapChildAges.size > 0) {
                                // Takes the first matching child age slot only
                                for(mChild in hashMapChildAges){
                                    val nChildAge = mChild.key
                                    val sAge = mChild.value
                                    if (!sAge.isNullOrEmpty()) {
                                        if (sAge.toInt() == mGuest.age) {
                                            bookingCodeCriteria += bookingCode + "|"
                                            lstBookingCodeForRoomChild.add(bookingCode)
                                            mGuest.roomNo = nRoomIndex
                                            lhmGuestsPerCriteria.remove(bookingCode)
                                            arrGuests.add(mGuest)
                                            indexToRemove = nChildAge
                                            break
                                        }
                                    }
                                }
                            }
                            // Removes the slot just used. With "1|5,5", two 5-year-olds are both
                            // placed, but a third 5-year-old finds no slot left and is not placed.
                            hashMapChildAges.remove(indexToRemove)
                        }
                    }
                }
            }

            // For example, adults AD1 and AD2 with child CH1 give "AD1,AD2|CH1", and without
            // children just "AD1,AD2".
            if (lstBookingCodeForRoomChild.isEmpty()) {
                lstGuests.add(lstBookingCodeForRoom.joinToString(",") { it })
            } else {
                lstGuests.add(lstBookingCodeForRoom.joinToString(",") { it } + "|" + lstBookingCodeForRoomChild.joinToString(",") { it })
            }
        }

        // Collections.sort is stable, so guests in the same room keep the order in which they were
        // assigned.
        Collections.sort(arrGuests, object : Comparator<GuestsResponse.Guest> {
            override fun compare(guest1: GuestsResponse.Guest, guest2: GuestsResponse.Guest): Int {
                return compareValues(guest1.roomNo, guest2.roomNo)
            }
        })
        if (arrGuests != null && arrGuests.size > 0) {
            guestNamesList.clear()
            for (i in 0 until (arrGuests.size)) {
                val currentGuest = arrGuests[i]
                // The last guest is paired with itself so the divider test below needs no special
                // lookup.
                val nextGuest = if (i != (arrGuests.size - 1)) {
                    arrGuests[i + 1]
                } else {
                    arrGuests[i]
                }
                guestNamesList.add(currentGuest.completeName)

                val gi = LayoutInflater.from(this).inflate(R.layout.layout_guest_selected_row, null) as RelativeLayout
                val tvwInitials = gi.findViewById<TextView>(R.id.tvwInitials)
                val tvwGuestName = gi.findViewById<TextView>(R.id.tvwGuestName)
                val tvwGuestType = gi.findViewById<TextView>(R.id.tvwGuestType)
                val tvwRoomNumber = gi.findViewById<TextView>(R.id.tvwRoomNumber)
                val vwLineGuest = gi.findViewById<View>(R.id.vwLineGuest)
                val relRoundIcon = gi.findViewById<RelativeLayout>(R.id.relRoundIcon)

                tvwInitials.text = currentGuest.initials
                tvwGuestName.text = currentGuest.completeName

                if(FlyAkeedApp.getInstance()!!.appColorTheme != AppTheme.FLYAKEED){
                    relRoundIcon.setBackgroundTint(FlyAkeedApp.getInstance()!!.secondaryColorRes)
                    tvwGuestName.setTextColorRes(FlyAkeedApp.getInstance()!!.eighthColor)
                    tvwGuestType.setTextColorRes(FlyAkeedApp.getInstance()!!.thirtheenthColor)
                    tvwRoomNumber.setTextColorRes(FlyAkeedApp.getInstance()!!.thirtheenthColor)
                }

                // The divider is drawn under the last guest of each room and under the final row.
                if (!((nextGuest.roomNo == currentGuest.roomNo) && i != (arrGuests.size - 1))) {
                    vwLineGuest.visibility = View.VISIBLE
                }

                // Adults and children are counted here while each row is labelled, and any other
                // type is shown in title case.
                val sGuestType: String = if (currentGuest.isAdult()) {
                    nAdults += 1
                    getString(R.string.adult)
                } else if (currentGuest.isChild()) {
                    nChildren += 1
                    // Ages above 1 use the plural "years old" string, and ages 0 and 1 use the
                    // singular.
                    if (currentGuest.age > 1) {
                        getString(R.string.child) + " (" + currentGuest.age + " " + getString(R.string.years_old) + ")"
                    } else {
                        getString(R.string.child) + " (" + currentGuest.age + " " + getString(R.string.year_old) + ")"
                    }
                } else {
                    SystemLib.toTitleCase(currentGuest.type)
                }

                tvwGuestType.text = sGuestType
                if (!currentGuest.roomNo.isNullOrEmpty()) {
                    tvwRoomNumber.text = getString(R.string.room) + " " + currentGuest.roomNo
                }

                findViewById<TableLayout>(R.id.tblGuests).addView(gi)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the register call in onCreate, so events stop reaching a destroyed screen.
        EventBus.getDefault().unregister(this)
    }

    /**
     * Rebuilds one row per room, sets the grand price from the rate, shows the last known policy,
     * and requests a fresh cancellation policy. It is called after every payment-mode, room or
     * purpose change.
     */
    private fun loadRoomsSelected() {
        arrRoomTextViewIsRefundable.clear()
        arrRoomShimmerIsRefundable.clear()
        findViewById<TableLayout>(R.id.tblRoomsSelected).removeAllViews()
        // With no rate, the table is left empty and no policy is requested.
        if (roomSelected == null) return
        // Provisional price from the rate; the policy response may replace it with the charge it
        // returns.
        setGrandPrice(
            roomSelected!!.price_2!!,
            roomSelected!!.getCurrency(this),
            roomSelected!!.code!!
        )
        // Two rooms and three nights produce the rooms and nights strings, for example "2 rooms, 3
        // nights", and the singular strings are used for counts of 1.
        var strRoomsInfo =
            roomSelected!!.rooms.size.toString() + " " + getString(R.string.room)
        if (roomSelected!!.rooms.size > 1) {
            strRoomsInfo = roomSelected!!.rooms.size.toString() + " " + getString(R.string.rooms)
        }
        var strNight: String? =
            numOfNights.toString() + " " + getString(R.string.night)
        if (numOfNights > 1) {
            strNight = numOfNights.toString() + " " + getString(R.string.nights)
        }
        findViewById<TextView>(R.id.tvwRoomsAndNight).text = "$strRoomsInfo, $strNight"

        // Shared between the rows' listeners: the measured height of the special request editor
        var bAddListener = 0
        for (i in roomSelected!!.rooms.indices) {
            val curRoom: HotelInformation.Room = roomSelected!!.rooms[i]
            val roomRow: RelativeLayout = LayoutInflater.from(this)
                .inflate(R.layout.hotel_room_selected_layout_row, null) as RelativeLayout
            val relRoomSelectedRow: RelativeLayout = roomRow.findViewById(R.id.relRoomSelectedRow)
            val imgRoomSelected: ImageView = roomRow.findViewById(R.id.imgRoomSelected)
            val tvwRoomTypeLabel: TextView = roomRow.findViewById(R.id.tvwRoomTypeLabel)
            val tvwMealType: TextView = roomRow.findViewById(R.id.tvwMealType)
            val tvwNightAndRoom: TextView = roomRow.findViewById(R.id.tvwNightAndRoom)
            val tvwNonRefundableText: TextView = roomRow.findViewById(R.id.tvwNonRefundableText)
            val imgAddSpecialRequest: ImageView = roomRow.findViewById(R.id.imgAddSpecialRequest)
            val relSpecialRequestEdit: RelativeLayout =
                roomRow.findViewById(R.id.relSpecialRequestEdit)
            val relSpecialReqArea: RelativeLayout = roomRow.findViewById(R.id.relSpecialReqArea)
            val txtSpecialRequests: EditText = roomRow.findViewById(R.id.txtSpecialRequests)

            val shimmerContainer: ShimmerFrameLayout = roomRow.findViewById(R.id.shimmerRoomSummary)

            val imgArrowSelectRoom: ImageView = roomRow.findViewById(R.id.imgArrowSelectRoom)
            if (FlyAkeedApp.instance!!.appColorTheme != AppTheme.FLYAKEED) {
                relRoomSelectedRow.setBackgroundResource(FlyAkeedApp.instance!!.fifthColor)
                tvwRoomTypeLabel.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
                tvwMealType.setTextColorRes(FlyAkeedApp.instance!!.thirtheenthColor)
                tvwNightAndRoom.setTextColorRes(FlyAkeedApp.instance!!.thirtheenthColor)
                tvwNonRefundableText.setTextColorRes(FlyAkeedApp.instance!!.thirtheenthColor)
                imgArrowSelectRoom.setImageTint(FlyAkeedApp.instance!!.eighthColor)
            }
            // The row views are kept so policy results can relabel and unshimmer these rows later.
            arrRoomTextViewIsRefundable.add(tvwNonRefundableText)
            arrRoomShimmerIsRefundable.add(shimmerContainer)
            // Labels the row from the policy already stored on the rate, if any, before the new
            // request returns.
            if (roomSelected!!.policy != null) {
                if (roomSelected!!.policy?.freeCancellation != null && roomSelected!!.policy!!.freeCancellation.isFree) {
                    tvwNonRefundableText.text = getString(R.string.refundable)
                    if (FlyAkeedApp.instance!!.appColorTheme != AppTheme.FLYAKEED) {
                        tvwNonRefundableText.setTextColor(
                            ContextCompat.getColor(
                                this,
                                FlyAkeedApp.instance!!.secondaryColorRes
                            )
                        )
                    } else {
                        tvwNonRefundableText.setTextColor(
                            ContextCompat.getColor(
                                this,
                                R.color.colorAccent
                            )
                        )
                    }
                } else {
                    tvwNonRefundableText.text = getString(R.string.non_refundable)
                    tvwNonRefundableText.setTextColor(
                        ContextCompat.getColor(
                            this,
                            R.color.dark_red
                        )
                    )
                }
            }

            relRoomSelectedRow.setOnClickListener { v: View? -> goToRoomSelectionToChange() }

            txtSpecialRequests.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                // The typed text goes straight into the room model as specialRequest.
                override fun afterTextChanged(s: Editable?) {
                    curRoom.specialRequest = s.toString()
                }
            })
            val specialReqObserver = relSpecialRequestEdit.viewTreeObserver
            // Layout callbacks run after this loop ends, so bAddListener is still 0 for every row
            // and each row registers a listener. Each listener removes itself after the first
            // layout and stores its editor's height.
            if (bAddListener == 0) specialReqObserver.addOnGlobalLayoutListener(
                object : ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        relSpecialRequestEdit.viewTreeObserver.removeOnGlobalLayoutListener(this)
                        bAddListener = relSpecialRequestEdit.height
                    }
                }
            )
            // The tag holds whether the editor is open. A tap flips it, rotates the plus icon, and
            // shows or hides the editor.
            relSpecialReqArea.tag = false
            relSpecialReqArea.setOnClickListener {
                val isShown = relSpecialReqArea.tag as Boolean
                relSpecialReqArea.tag = !isShown
                animateSpecialRequestIcon(!isShown, imgAddSpecialRequest)
                relSpecialRequestEdit.visibility = if (isShown) View.GONE else View.VISIBLE
            }
            imgRoomSelected.load(curRoom.room_image) {
                error(R.drawable.img_empty_room)
            }

            // Only the part of the room type before the first "-" is shown, so "Deluxe-King"
            // displays as "Deluxe".
            tvwRoomTypeLabel.text = curRoom.room_type!!.split("-")[0]
            tvwMealType.text = curRoom.meal_type
            tvwNightAndRoom.text = curRoom.pax?.getMaxPaxPerRoom(this)

            findViewById<TableLayout>(R.id.tblRoomsSelected).addView(roomRow)
        }
        // The previous policy stays visible until the new response replaces it; the shimmer then
        // hides the note sections while loading.
        if (roomSelected!!.policy != null) displayPolicies(roomSelected!!.policy!!)
        showShimmerLoadingPolicies()
        setWalletPoints(loggedUser!!.userProfile.data.wallets.walletPoints)
        // Must come last: the request uses the grand price, company and purpose that are current
        // at this point.
        getCancellationPolicies(roomSelected!!)
    }

    private fun goToGuestSelectectionToChange() {
        val intent = Intent(this, GuestSelectionActivity::class.java)
        // The literal "6" makes the first condition true, so PAX is always passed as a string
        // list.
        val saveMethod = "6"

        if (saveMethod == "5" || saveMethod == "6") {
            // PAX is stored as an array of strings
            intent.putStringArrayListExtra("PAX", strPax as java.util.ArrayList<String>)
        } else {
            // PAX is stored as a string for other methods
            intent.putExtra("PAX", strPax as String)
        }
        intent.putExtra("ROOM_SELECTED", strRoomSelected)
        intent.putExtra("HOTEL_SELECTED", strHotelSelected)
        intent.putExtra("IS_CHANGE", true)
        // The current room assignment goes along, so the guest screen can start from it.
        intent.putExtra("GUESTS_TO_CHANGE", gson.toJson(arrGuests))
        startActivityForResult(intent, REQUEST_CHANGE_GUESTS)
    }

    /**
     * Reopens hotel details in change mode with the current hotel, dates, guest counts and
     * criteria. A new rate returns under REQUEST_CHANGE_ROOMS.
     */
    private fun goToRoomSelectionToChange() {
        val intent = Intent(this, HotelDetailsActivity::class.java)
        intent.putExtra("HOTEL_DATA", gson.toJson(hotelSelected))
        intent.putExtra("NUM_OF_NIGHTS", numOfNights)
        intent.putExtra("CHECK_IN", strCheckInDate)
        intent.putExtra("CHECK_OUT", strCheckOutDate)
        intent.putExtra("ADULTS", nAdults)
        intent.putExtra("CHILD", nChildren)

        val saveMethod = "6"

        if (saveMethod == "5" || saveMethod == "6") {
            // PAX is stored as an array of strings
            intent.putStringArrayListExtra("PAX", strPax as java.util.ArrayList<String>)
        } else {
            // PAX is stored as a string for other methods
            intent.putExtra("PAX", strPax as String)
        }

        intent.putExtra("IS_CHANGE", true)
        startActivityForResult(intent, REQUEST_CHANGE_ROOMS)
    }

    /**
     * Stores the price three ways (numeric, formatted, and inside the book button label) and
     * records the policy code that booking will send.
     */
    @SuppressLint("SetTextI18n")
    private fun setGrandPrice(dPrice: Double, strCurrency: String, strPoliciesCode: String) {
        strBook = getString(R.string.book_now) + " (" + SystemLib.priceFormatHotels.format(dPrice) + " " + strCurrency + ")"
        dGrandPrice = dPrice
        strGrandTotalPrice = SystemLib.priceFormatHotels.format(dPrice)
        strPolicyCode = strPoliciesCode
        findViewById<TextView>(R.id.tvwTotalPrice).text = SystemLib.priceFormatHotels.format(dPrice) + " " + strCurrency
    }

    /**
     * Rotates the special-request icon about its centre over 400 ms, from 0 to -135 degrees when
     * opening and back to 0 when closing. fillAfter keeps the final angle after the animation
     * ends.
     */
    internal fun animateSpecialRequestIcon(isShow: Boolean, imgView: ImageView) {
        val set = AnimationSet(true)
        set.interpolator = DecelerateInterpolator()
        set.fillAfter = true
        set.isFillEnabled = true
        var anim = RotateAnimation(
            0f, -135f,
            RotateAnimation.RELATIVE_TO_SELF, 0.5f,
            RotateAnimation.RELATIVE_TO_SELF, 0.5f
        )
        if (!isShow) {
            anim = RotateAnimation(
                -135f, 0f,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f
            )
        }
        anim.duration = 400
        anim.fillAfter = true
        set.addAnimation(anim)
        imgView.startAnimation(set)
    }

    /**
     * Shows day, month-year and day name for both dates and keeps API-formatted copies.
     * numOfNights is one less than what SystemLib.getDaysBetweenInclusive returns for the two
     * dates.
     */
    private fun setDateCheckInCheckOut(calCheckIn: Calendar, calCheckOut: Calendar) {
        val strCheckInDayNum = calCheckIn.get(Calendar.DAY_OF_MONTH).toString()
        val strCheckInMonthYearLabel =
            SystemLib.getMonthNameShort(calCheckIn) + " " + SystemLib.getYear(calCheckIn)
        val strCheckInTimeLabel = SystemLib.getDayName(calCheckIn)
        strCheckInDate = SystemLib.apiDateFormatter.format(calCheckIn.time)

        val strCheckOutDayNum = calCheckOut.get(Calendar.DAY_OF_MONTH).toString()
        val strCheckOutMonthYearLabel =
            SystemLib.getMonthNameShort(calCheckOut) + " " + SystemLib.getYear(calCheckOut)
        val strCheckOutTimeLabel = SystemLib.getDayName(calCheckOut)
        strCheckOutDate = SystemLib.apiDateFormatter.format(calCheckOut.time)
        numOfNights = SystemLib.getDaysBetweenInclusive(calCheckIn, calCheckOut) - 1

        findViewById<TextView>(R.id.tvwDayCheckIn).text = strCheckInDayNum
        findViewById<TextView>(R.id.tvwMonthYearCheckIn).text = strCheckInMonthYearLabel
        findViewById<TextView>(R.id.tvwDayAndTimeCheckIn).text = strCheckInTimeLabel

        findViewById<TextView>(R.id.tvwDayCheckOut).text = strCheckOutDayNum
        findViewById<TextView>(R.id.tvwMonthYearCheckOut).text = strCheckOutMonthYearLabel
        findViewById<TextView>(R.id.tvwDayAndTimeCheckOut).text = strCheckOutTimeLabel
    }

    /**
     * Disables booking until the response arrives. Non-business searches send only the token and
     * rate code; business trips also send city, company, purpose, dates, price and guests.
     */
    private fun getCancellationPolicies(selectionRoom: HotelInformation.List) {

        findViewById<Button>(R.id.btnBookHotel).isEnabled = false

        val token: String
        // Guests book without a token and send an empty string instead.
        if (FlyAkeedApp.getInstance()!!.isUserLogged) {
            token = loggedUser!!.token
        } else {
            token = ""
        }
        if (FlyAkeedApp.getInstance()!!.isBusinessTripHotel) {
            // If user is on business trip
            val destCity = FlyAkeedApp.getInstance()?.cachedSelectedCityForHotel
            val strCityName = destCity?.name
            val strCountryName = destCity?.countryName
            val strCorpCode = corpSelected?.corp_id
            // Purpose id "0" is sent as "businessTrip", and any other id is sent unchanged.
            val strPurposeCode = if (purposeSelected?._id == "0") {
                "businessTrip"
            } else {
                purposeSelected?._id
            }

            // Dates are formatted afresh from the app's millis, and today's date is included in
            // the request.
            val strTodayDate =
                SystemLib.apiDateFormatter.format(Date(System.currentTimeMillis())).toString()
            val strCheckInDate =
                SystemLib.apiDateFormatter.format(Date(FlyAkeedApp.getInstance()!!.checkInMillis))
                    .toString()
            val strCheckOutDate =
                SystemLib.apiDateFormatter.format(Date(FlyAkeedApp.getInstance()!!.checkOutMillis))
                    .toString()

            lhmGuestsSelected.entries.iterator().next().value.passengerid
            Log.d("hotelBeds", "lstGuests Cancellation Policy:  " + lstGuests)

            viewModel.getCancellationPolicy(
                token,
                selectionRoom.code!!,
                strCityName,
                strCountryName,
                strCorpCode,
                strPurposeCode,
                strTodayDate,
                strCheckInDate,
                strCheckOutDate,
                dGrandPrice.toString(),
                lstGuests
            )
        } else {
            viewModel.getCancellationPolicy(token, selectionRoom.code!!)
        }
    }

    /**
     * Shows the warning card with a title and subtitle; hideErrorMessageView hides it again.
     */
    private fun showErrorMessage(errorMsg: String?, errorSubMessage: String?) {
        findViewById<CardView>(R.id.cardWarning).visibility = View.VISIBLE
        findViewById<TextView>(R.id.tvwWarningLabel).text = errorMsg
        findViewById<TextView>(R.id.tvwWarningSubLabel).text = errorSubMessage
    }

    private fun hideErrorMessageView() {
        findViewById<CardView>(R.id.cardWarning).visibility = View.GONE
    }

    // Fills the cancellation, important note, additional fee and company policy sections
    // of the booking summary screen from the given policy data.
    private fun displayPolicies(policyData: PolicyData) {
        // Rate comments are not cleared here because the policy handler fills that table
        // separately.
        findViewById<TableLayout>(R.id.tblAdditionalFees).removeAllViews()
        findViewById<TableLayout>(R.id.tblCancellationNotes).removeAllViews()

        if (policyData.freeCancellation != null) {

            val layout: RelativeLayout =
                LayoutInflater.from(this).inflate(R.layout.layout_hotel_cancellation_row, null) as RelativeLayout

            val tvwFreeCancellation: TextView = layout.findViewById(R.id.tvwCancellationText)
            if (FlyAkeedApp.instance!!.appColorTheme !== AppTheme.FLYAKEED) {
                FlyAkeedApp.instance!!.eighthColor.let { tvwFreeCancellation.setTextColorRes(it) }
            }
            // A free-cancellation row is added only when cancellation is free, but every room
            // label is updated either way.
            if (policyData.freeCancellation.isFree) {
                tvwFreeCancellation.text =

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        Html.fromHtml(
                            getString(
                                R.string.cancellation_is_free_text, getString(R.string.free),
                                policyData.freeCancellation.cancellationDateFormatted
                            ),
                            Html.FROM_HTML_MODE_COMPACT
                        )
                    } else {
                        Html.fromHtml(
                            getString(
                                R.string.cancellation_is_free_text, getString(R.string.free),
                                policyData.freeCancellation.cancellationDateFormatted
                            )
                        )
                    }
                findViewById<TableLayout>(R.id.tblCancellationNotes).addView(layout)
            }

            // Every room row gets the same refundable or non-refundable label, because the policy
            // covers the whole rate.
            for (tvwRoomIsRefundable: TextView in arrRoomTextViewIsRefundable) {
                tvwRoomIsRefundable.visibility = View.VISIBLE
                if (policyData.freeCancellation.isFree) {
                    tvwRoomIsRefundable.text = getString(R.string.refundable)
                    if (FlyAkeedApp.instance!!.appColorTheme !== AppTheme.FLYAKEED) {
                        tvwRoomIsRefundable.setTextColor(
                            ContextCompat.getColor(
                                this,
                                FlyAkeedApp.instance!!.secondaryColorRes
                            )
                        )
                    } else {
                        tvwRoomIsRefundable.setTextColor(
                            ContextCompat.getColor(
                                this, R
                                    .color.colorAccent
                            )
                        )
                    }
                } else {
                    tvwRoomIsRefundable.text = getString(R.string.non_refundable)
                    tvwRoomIsRefundable.setTextColor(
                        ContextCompat.getColor(
                            this,
                            R.color.dark_red
                        )
                    )
                }
            }
        }
        // The important note is placed in the additional fees table.
        if (!TextUtils.isEmpty(policyData.importantNote)) {
            val layout: RelativeLayout =
                LayoutInflater.from(this).inflate(R.layout.layout_hotel_cancellation_row, null) as RelativeLayout

            val tvwImportantNote: TextView = layout.findViewById(R.id.tvwCancellationText)
            if (FlyAkeedApp.instance!!.appColorTheme !== AppTheme.FLYAKEED) {
                FlyAkeedApp.instance!!.eighthColor.let { tvwImportantNote.setTextColorRes(it) }
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                tvwImportantNote.text = Html.fromHtml(policyData.importantNote, Html.FROM_HTML_MODE_COMPACT)
            } else {
                tvwImportantNote.text = Html.fromHtml(policyData.importantNote)
            }
            findViewById<TableLayout>(R.id.tblAdditionalFees).addView(layout)
        }

        var policySize = policyData.policies.size
        if (policyData.policies.size > 0) {
            // --policySize lowers the bound first, so with 3 policies the loop runs over 0, 1 and
            // 2.
            for (i in 0..--policySize) {
                val policy: PolicyData.Policy = policyData.policies[i]
                // Fixed-charge policies add a row with their start date and price. Any policy with
                // a description adds another row.
                if (policy.isFixedChargeType()) {
                    val layout: RelativeLayout =
                        LayoutInflater.from(this).inflate(R.layout.layout_hotel_cancellation_row, null) as RelativeLayout

                    val tvwCancellationCharge: TextView = layout.findViewById(R.id.tvwCancellationText)
                    if (FlyAkeedApp.instance!!.appColorTheme !== AppTheme.FLYAKEED) {
                        FlyAkeedApp.instance!!.eighthColor.let { tvwCancellationCharge.setTextColorRes(it) }
                    }
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        tvwCancellationCharge.text =
                            Html.fromHtml(
                                getString(
                                    R.string.if_you_cancel_your_booking,
                                    policy.getStartDateFormatted(), policy.getPriceFormatted(this)
                                ),
                                Html.FROM_HTML_MODE_COMPACT
                            )
                    } else {
                        tvwCancellationCharge.text = Html.fromHtml(
                            getString(
                                R.string.if_you_cancel_your_booking,
                                policy.getStartDateFormatted(), policy.getPriceFormatted(this)
                            )
                        )
                    }
                    findViewById<TableLayout>(R.id.tblCancellationNotes).addView(layout)
                }
                if (!TextUtils.isEmpty(policy.description)) {
                    val layout: RelativeLayout =
                        LayoutInflater.from(this).inflate(R.layout.layout_hotel_cancellation_row, null) as RelativeLayout

                    val tvwCancellationNote: TextView = layout.findViewById(R.id.tvwCancellationText)
                    if (FlyAkeedApp.instance!!.appColorTheme !== AppTheme.FLYAKEED) {
                        FlyAkeedApp.instance!!.eighthColor.let { tvwCancellationNote.setTextColorRes(it) }
                    }

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        tvwCancellationNote.text = Html.fromHtml(policy.description, Html.FROM_HTML_MODE_COMPACT)
                    } else {
                        tvwCancellationNote.text = Html.fromHtml(policy.description)
                    }
                    findViewById<TableLayout>(R.id.tblCancellationNotes).addView(layout)
                }
            }
        }

        // Each section is shown only when its table has rows. The notes card is made visible here
        // but never hidden.
        if (findViewById<TableLayout>(R.id.tblCancellationNotes).childCount > 0) {
            findViewById<RelativeLayout>(R.id.relCancellationArea).visibility = RelativeLayout.VISIBLE
            findViewById<CardView>(R.id.cardImportantNotes).visibility = CardView.VISIBLE
        } else {
            findViewById<RelativeLayout>(R.id.relCancellationArea).visibility = RelativeLayout.GONE
        }

        if (findViewById<TableLayout>(R.id.tblAdditionalFees).childCount > 0) {
            findViewById<RelativeLayout>(R.id.relAdditionalFeesArea).visibility = RelativeLayout.VISIBLE
            findViewById<CardView>(R.id.cardImportantNotes).visibility = CardView.VISIBLE
        } else {
            findViewById<RelativeLayout>(R.id.relAdditionalFeesArea).visibility = RelativeLayout.GONE
        }

        if (findViewById<TableLayout>(R.id.tblRateComments).childCount > 0) {
            findViewById<RelativeLayout>(R.id.relRateCommentsArea).visibility = RelativeLayout.VISIBLE
            findViewById<CardView>(R.id.cardImportantNotes).visibility = CardView.VISIBLE
        } else {
            findViewById<RelativeLayout>(R.id.relRateCommentsArea).visibility = RelativeLayout.GONE
        }

        // Unmet corporate policies are split by isAutoReject: true rows list rejection rules and
        // false rows list rules needing approval. A null flag lands in neither list.
        if (policyData.corpPolicies.unmetPolicies != null && policyData.corpPolicies.unmetPolicies
                !!.isNotEmpty()
        ) {
            // Without a selected company, the labels name it with the plain word "company".
            val corpName: String = corpSelected?.commercial_name ?: "company"
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                findViewById<TextView>(R.id.tvwBookRejectedPolicyLabel).text = Html.fromHtml(
                    getString(R.string.policy_booking_rejected_hotel_label, corpName),
                    Html.FROM_HTML_MODE_LEGACY
                )
                findViewById<TextView>(R.id.tvwBookApprovalPolicyLabel).text = Html.fromHtml(
                    getString(R.string.policy_for_approval_label, corpName),
                    Html.FROM_HTML_MODE_LEGACY
                )
            } else {
                findViewById<TextView>(R.id.tvwBookRejectedPolicyLabel).text = Html.fromHtml(
                    getString(R.string.policy_booking_rejected_hotel_label, corpName)
                )
                findViewById<TextView>(R.id.tvwBookApprovalPolicyLabel).text = Html.fromHtml(
                    getString(R.string.policy_for_approval_label, corpName)
                )
            }
            val rejectedPolicies = policyData.corpPolicies.unmetPolicies?.filter { it.isAutoReject == true }
                ?: listOf<UnmetPolciies>()
            if (rejectedPolicies.isNotEmpty()) {
                findViewById<TableLayout>(R.id.tblRejectPolicies).removeAllViews()
                for (policy: UnmetPolciies in rejectedPolicies) {

                    val planItem: RelativeLayout =
                        LayoutInflater.from(this).inflate(R.layout.activity_company_policies_layout_row, null) as RelativeLayout
                    val tvwPolicyText = planItem.findViewById<View>(R.id.tvwPolicyText) as TextView
                    // The reason text follows the app language: English uses reason, and any other
                    // language uses reasonAr.
                    tvwPolicyText.text = if (FlyAkeedApp.instance!!.isEnglish) policy.reason else policy.reasonAr
                    if (FlyAkeedApp.instance!!.appColorTheme !== AppTheme.FLYAKEED) {
                        FlyAkeedApp.instance!!.eighthColor.let { tvwPolicyText.setTextColorRes(it) }
                    }
                    findViewById<TableLayout>(R.id.tblRejectPolicies).addView(planItem)
                }

                findViewById<RelativeLayout>(R.id.relRejectedBookingPolicyRules).show()
            } else {
                findViewById<RelativeLayout>(R.id.relRejectedBookingPolicyRules).hide()
            }

            val approvalPolicies = policyData.corpPolicies.unmetPolicies?.filter { it.isAutoReject == false }
                ?: listOf<UnmetPolciies>()
            if (approvalPolicies.isNotEmpty()) {
                findViewById<TableLayout>(R.id.tblApprovalPolicies).removeAllViews()
                for (policy: UnmetPolciies in approvalPolicies) {

                    val planItem: RelativeLayout =
                        LayoutInflater.from(this).inflate(R.layout.activity_company_policies_layout_row, null) as RelativeLayout
                    val tvwPolicyText = planItem.findViewById<View>(R.id.tvwPolicyText) as TextView
                    val imgPolicyStatus = planItem.findViewById<View>(R.id.imgPolicyStatus) as ImageView
                    // Approval rows swap in the alert icon, which sets them apart from rejection
                    // rows.
                    imgPolicyStatus.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.ic_alert_circle))
                    tvwPolicyText.text = if (FlyAkeedApp.instance!!.isEnglish) policy.reason else policy.reasonAr
                    if (FlyAkeedApp.instance!!.appColorTheme !== AppTheme.FLYAKEED) {
                        FlyAkeedApp.instance!!.eighthColor.let { tvwPolicyText.setTextColorRes(it) }
                    }
                    findViewById<TableLayout>(R.id.tblApprovalPolicies).addView(planItem)
                }

                findViewById<RelativeLayout>(R.id.relApprovalBookingPolicyRules).show()
            } else {

                findViewById<RelativeLayout>(R.id.relApprovalBookingPolicyRules).hide()
            }
            findViewById<CardView>(R.id.cardCompanyPoliciesHotel).show()
        } else {
            findViewById<CardView>(R.id.cardCompanyPoliciesHotel).hide()
        }
    }

    /**
     * Hides the three note sections during loading. hideShimmerLoadingPolicies shows all three
     * again, and displayPolicies then hides the empty ones.
     */
    private fun showShimmerLoadingPolicies() {
        findViewById<RelativeLayout>(R.id.relCancellationArea).visibility = View.GONE
        findViewById<RelativeLayout>(R.id.relAdditionalFeesArea).visibility = View.GONE
        findViewById<RelativeLayout>(R.id.relRateCommentsArea).visibility = View.GONE
        findViewById<ShimmerFrameLayout>(R.id.shimmerPolicies).visibility = View.VISIBLE
    }

    private fun hideShimmerLoadingPolicies() {
        findViewById<RelativeLayout>(R.id.relCancellationArea).visibility = View.VISIBLE
        findViewById<RelativeLayout>(R.id.relAdditionalFeesArea).visibility = View.VISIBLE
        findViewById<RelativeLayout>(R.id.relRateCommentsArea).visibility = View.VISIBLE
        findViewById<ShimmerFrameLayout>(R.id.shimmerPolicies).visibility = View.GONE
    }

    /**
     * Validating the Booking hotel state its either enable or disable and update the label according to
     * the validation.
     */
    private fun validateBookHotelsButton() {
        // The checks run in order and the first match wins. For example, a card payment with a
        // card, terms ticked and no policy loaded yet gets the "can't book" label. A missing card
        // on card-only payment turns the button into a shortcut to the card editor.
        if (creditCardSelected == null && isCheckedCreditCardPayment && !isSadadPayment && !isBankTransferPayment && !isCorporatePayment && !isWalletAmountEnoughForTicketPrice) {
            findViewById<Button>(R.id.btnBookHotel).text = getString(R.string.please_add_cc)
            findViewById<Button>(R.id.btnBookHotel).setBackgroundColor(
                ContextCompat.getColor(
                    this,
                    R.color.secondary_text
                )
            )
            findViewById<Button>(R.id.btnBookHotel).setOnClickListener { findViewById<Button>(R.id.btnEditCreditCard).callOnClick() }
        } else if (!isCheckedCreditCardPayment && !isUseWalletFirst && !isSadadPayment && !isBankTransferPayment && !isCorporatePayment) {
            disableBookingButton(getString(R.string.please_select_mode_of_payment)) {
                focusOnView(findViewById<CardView>(R.id.cardPaymentMethod))
            }
        } else if (!isTermsAndConditionChecked) {
            disableBookingButton(getString(R.string.please_read_tc)) { focusOnView(findViewById<CardView>(R.id.cardTermsAndCond)) }
        } else if (roomSelected!!.policy != null && roomSelected!!.policy!!.bookable) {
            enableBookingButton()
        } else {
            disableBookingButton(getString(R.string.cant_book_this_room)) {
                focusOnView(findViewById<CardView>(R.id.cardWarning))
            }
        }
    }

    /**
     * The button stays clickable: with a warning label, its click scrolls to the section that
     * explains the problem.
     */
    private fun disableBookingButton(warningLabel: String, onClickListener: View.OnClickListener) {
        findViewById<Button>(R.id.btnBookHotel).text = warningLabel
        if (FlyAkeedApp.getInstance()!!.appColorTheme != AppTheme.FLYAKEED) {
            findViewById<Button>(R.id.btnBookHotel).backgroundTintList = null
        }
        findViewById<Button>(R.id.btnBookHotel).background = ContextCompat.getDrawable(this, R.drawable.button_gray)
        findViewById<Button>(R.id.btnBookHotel).setOnClickListener(onClickListener)
    }

    /**
     * Restores the price label and the shared booking listener; the tint applies only on
     * non-default themes.
     */
    private fun enableBookingButton() {
        findViewById<Button>(R.id.btnBookHotel).text = strBook
        findViewById<Button>(R.id.btnBookHotel).setOnClickListener(bookOnClickListener)
        findViewById<Button>(R.id.btnBookHotel).background = ContextCompat.getDrawable(this, R.drawable.button_accent)
        if (FlyAkeedApp.getInstance()!!.appColorTheme != AppTheme.FLYAKEED) {
            findViewById<Button>(R.id.btnBookHotel).setBackgroundTint(FlyAkeedApp.getInstance()!!.ninthColor)
        }
    }

    /**
     * Repeats the main checks at click time, then chooses the booking path. Card payment needs a
     * valid CVC, bank transfer needs a loaded bank, and the other paths book directly.
     */
    private fun bookHotel() {
        if (creditCardSelected == null && isCheckedCreditCardPayment && !isWalletAmountEnoughForTicketPrice) {
            SystemLib.showSnackBarError(
                findViewById<LinearLayout>(R.id.activity_hotel_booking_summary),
                getString(R.string.please_add_cc), 0
            )
            focusOnView(findViewById<CardView>(R.id.cardPaymentMethod))
            return
        }

        if (!isTermsAndConditionChecked) {
            SystemLib.showSnackBarError(
                findViewById<LinearLayout>(
                    R.id.activity_hotel_booking_summary
                ), getString(R.string.please_read_tc), 0
            )
            focusOnView(findViewById<CardView>(R.id.cardTermsAndCond))
            return
        }

        if (!isCheckedCreditCardPayment && !isSadadPayment && !isWalletAmountEnoughForTicketPrice && !isBankTransferPayment && !isCorporatePayment) {
            SystemLib.showSnackBarError(
                findViewById<LinearLayout>(
                    R.id.activity_hotel_booking_summary
                ), getString(R.string.please_select_mode_of_payment), 0
            )
            focusOnView(findViewById<CardView>(R.id.cardPaymentMethod))
            return
        }

        // These paths need neither a CVC nor a bank id.
        if (isSadadPayment || (isUseWalletFirst && isWalletAmountEnoughForTicketPrice) || isCorporatePayment) {
            startBookingHotel("", "")
        } else if (isBankTransferPayment) {
            // Bank transfer passes the bank id as the second argument. With no bank loaded yet
            // the user is asked to pick a payment mode.
            val bankId = bankSelected?.bank_id
            if (bankId == null) {
                SystemLib.showSnackBarError(findViewById<LinearLayout>(R.id.activity_hotel_booking_summary), getString(R.string.please_select_mode_of_payment), 0)
                focusOnView(findViewById<CardView>(R.id.cardPaymentMethod))
                return
            }
            startBookingHotel("", bankId)
        } else if (isCheckedCreditCardPayment) {
            // trim with { it <= ' ' } strips spaces and control characters from both ends before
            // validation.
            cvc = findViewById<EditText>(R.id.txtCvc)!!.text.toString().trim { it <= ' ' }
            if (checkCvvIfValid(cvc!!)) {
                startBookingHotel(cvc!!, "")
            }
        }
    }

    override fun finish() {
        super.finish()
        if (FlyAkeedApp.getInstance()!!.isEnglish) {
            overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right)
        } else {
            overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left)
        }
    }

    /**
     * Shows the booking progress dialog, derives the payment method, and books. Card and
     * wallet-only bookings go to the hotels API with callbacks here, and corporate bookings go
     * through the view model.
     */
    private fun startBookingHotel(cvc: String, bankId: String) {
        progressBooking =
            SystemLib.dialogProgressBookingHotel(this@HotelBookingSummaryActivity, hotelSelected,
                                                 tvwRoomsAndNight.text.toString())
        progressBooking!!.show()

        val cachedCity = FlyAkeedApp.instance?.cachedSelectedCityForHotel
        val cityName = cachedCity?.name
        val cityId = cachedCity?.cityId
        val countryName = cachedCity?.countryName
        var ccId = ""
        var ccCvc = ""
        // For example, card plus a wallet that does not cover the price gives "cc,wallet", and a
        // covering wallet gives "wallet". Corporate payment overrides everything with "corporate".
        strPaymentGateway = "cc"

        if (isCheckedCreditCardPayment) {
            ccId = creditCardSelected!!.credit_cardid!!
            ccCvc = cvc
        }

        if (isSadadPayment) strPaymentGateway = "sadad"

        if (isBankTransferPayment) strPaymentGateway = "bank"

        // The wallet is either the only method or combined with the one chosen above
        if (isUseWalletFirst) {
            if (isWalletAmountEnoughForTicketPrice) {
                strPaymentGateway = "wallet"
            } else {
                if (!isCheckedCreditCardPayment && !isCorporatePayment && !isSadadPayment && !isBankTransferPayment) {
                    strPaymentGateway = "wallet"
                } else {
                    strPaymentGateway = "$strPaymentGateway,wallet"
                }
            }
        }
        if (isCorporatePayment) strPaymentGateway = "corporate"

        var token = ""
        if (FlyAkeedApp.instance!!.isUserLogged)
            token = FlyAkeedApp.instance!!.loggedUser!!.token

        val hotelsApiModel = FlyAkeedApp.instance!!.hotelsApi

        // Both calls are built, but a Retrofit Call sends nothing until it is enqueued, and only
        // one branch below enqueues.
        val call2 = hotelsApiModel.bookHotelCcNotFieldMap(
            token,
            "mobile_android",
            loggedUser!!.userProfile.data.first_name,
            loggedUser!!.userProfile.data.last_name,
            strPolicyCode,
            lstGuests,
            strPaymentGateway,
            "6",
            cityName,
            cityId,
            countryName,
            ccId,
            ccCvc
        )

        val call1 = FlyAkeedApp.instance!!.hotelsApi.bookHotelWalletNotFieldMap(
            token,
            "mobile_android",
            loggedUser!!.userProfile.data.first_name,
            loggedUser!!.userProfile.data.last_name,
            strPolicyCode,
            lstGuests,
            strPaymentGateway,
            "6",
            cityName,
            cityId,
            countryName
        )

        if (isCheckedCreditCardPayment) {
            call2.enqueue(object : Callback<HotelBookingResponseCc> {
                override fun onResponse(
                    call: Call<HotelBookingResponseCc>,
                    response: Response<HotelBookingResponseCc>
                ) {
                    val successResponse = response.body()
                    hideErrorMessageView()
                    if (response.isSuccessful && successResponse != null) {
                        // A null booking id becomes "" and is treated as a failed booking.
                        strBookingID = successResponse.data.bookingid ?: ""
                        if (strBookingID.isNotEmpty()) {
                            // is_3d equal to 1 hands off to the 3-D Secure page. The booking
                            // completes in onActivityResult, which checks the IS_SECURED flag
                            // together with the stored booking id.
                            if (successResponse.data.is_3d == 1) {
                                dismissBookingProgressDialog()
                                val secureIntent = Intent(this@HotelBookingSummaryActivity,
                                                          CreditCardSecureOrSadadPaymentActivity::class.java)
                                secureIntent.putExtra(_3D_SECURE, successResponse.data._3ds_url)
                                secureIntent.putExtra(_3D_SECURE_PAYMENT_ID,
                                                      successResponse.data.payment_id)
                                if (creditCardSelected != null)
                                    secureIntent.putExtra("IS_MADA", successResponse.data.isMada())
                                Log.d(
                                    TAG,
                                    "3ds URL: ${successResponse.data._3ds_url}\nPayment Id: ${successResponse.data.payment_id}" +
                                            "\nisMada: ${successResponse.data.isMada()}"
                                )
                                startActivityForResult(secureIntent, REQUEST_3D_SECURE)
                            } else {
                                displaySuccessBooking(
                                    getString(R.string.booking_successful),
                                    getString(R.string.hotel_booked),
                                    strBookingID,
                                    hotelSelected!!,
                                    tvwRoomsAndNight.text.toString()
                                )
                            }
                        } else {
                            val strMessage = getString(R.string.cant_book_this_room)

                            try {
                                var strErrorMessage: String? = response.errorBody()?.string()
                                if (!TextUtils.isEmpty(strErrorMessage))
                                    Log.e(TAG, strErrorMessage ?: "")
                            } catch (ex: IOException) {
                                ex.printStackTrace()
                            }
                            SystemLib.showSnackBarError(
                                findViewById(R.id.activity_hotel_booking_summary),
                                strMessage,
                                Snackbar.LENGTH_LONG
                            )
                            displayFailedBooking(hotelSelected!!, tvwRoomsAndNight.text.toString())
                        }

                        if (ApiLibrary.flyAkeedEnvironment == Environments.Dev) {
                            Log.wtf(TAG, "Payment ID: ${successResponse.data.payment_id}")
                            Log.wtf(TAG, "Booking ID: $strBookingID")
                        }
                    } else {
                        val strMessage = getString(R.string.cant_book_this_room)

                        try {
                            var strErrorMessage: String? = response.errorBody()?.string()
                            if (!TextUtils.isEmpty(strErrorMessage))
                                Log.e(TAG, strErrorMessage ?: "")
                        } catch (ex: IOException) {
                            ex.printStackTrace()
                        }
                        SystemLib.showSnackBarError(
                            findViewById(R.id.activity_hotel_booking_summary),
                            strMessage,
                            Snackbar.LENGTH_LONG
                        )
                        displayFailedBooking(hotelSelected!!, tvwRoomsAndNight.text.toString())
                    }
                    // Closes the progress dialog after any response; the 3-D Secure path closed it
                    // earlier as well.
                    dismissBookingProgressDialog()
                }

                override fun onFailure(call: Call<HotelBookingResponseCc>, t: Throwable) {
                    t.printStackTrace()
                    dismissBookingProgressDialog()
                    val strErrorMessage: String = SystemLib.generateFailureErrorMessage(
                        t,
                        getString(R.string.unstable_conn),
                        getString(R.string.unable_to_process_request),
                        TAG
                    )
                    SystemLib.showSnackBarError(
                        findViewById(R.id.activity_hotel_booking_summary),
                        strErrorMessage,
                        Snackbar.LENGTH_SHORT
                    )

                    // A plain connection problem shows only the snackbar. Other failures also open
                    // the failure dialog and the AkeedCare message.
                    if (strErrorMessage != getString(R.string.unstable_conn)) {
                        displayFailedBooking(hotelSelected!!, tvwRoomsAndNight.text.toString())
                    }
                }
            })
        } else if (isUseWalletFirst && isWalletAmountEnoughForTicketPrice) {
            Log.d(
                "bookHotelWallet",
                "parameters: \n" +
                        "booking_interface = mobile\n" + "first_name = ${loggedUser!!.userProfile.data.first_name},\n" +
                        "last_name = ${loggedUser!!.userProfile.data.last_name},\n" +
                        "code = $strPolicyCode,\n" +
                        "guestid = $lstGuests,\n" +
                        "payment_method = $strPaymentGateway,\n" +
                        "supplierid = 6,\n" +
                        "cityName = $cityName,\n" +
                        "cityId = $cityId,\n" +
                        "countryName = $countryName"
            )
            call1.enqueue(object : Callback<BookingHotelResponse> {
                override fun onResponse(
                    call: Call<BookingHotelResponse>,
                    response: Response<BookingHotelResponse>
                ) {
                    val successResponse = response.body()
                    hideErrorMessageView()
                    if (response.isSuccessful && successResponse != null) {
                        strBookingID = successResponse.data.bookingid

                        if (ApiLibrary.flyAkeedEnvironment == Environments.Dev) {
                            if (successResponse.data.payment_details != null)
                                Log.wtf(
                                    TAG,
                                    "Payment ID: ${successResponse.data.payment_details.paymentID}"
                                )
                            Log.wtf(TAG, "Booking ID: $strBookingID")
                        }

                        // The wallet response's own statusCode decides success, as in the
                        // corporate path.
                        if (successResponse.statusCode == 200) {
                            displaySuccessBooking(
                                getString(R.string.booking_successful),
                                getString(R.string.hotel_booked),
                                strBookingID,
                                hotelSelected!!,
                                tvwRoomsAndNight.text.toString()
                            )
                        } else {
                            SystemLib.showSnackBarError(
                                findViewById(R.id.activity_hotel_booking_summary),
                                getString(R.string.cant_book_this_room),
                                Snackbar.LENGTH_LONG
                            )
                        }
                    } else {
                        var strMessage = getString(R.string.cant_book_this_room)
                        try {
                            val strErrorMessage: String? = response.errorBody()?.string()
                            if (strErrorMessage != null && strErrorMessage.isNotEmpty()) {
                                // The error body is parsed as ApiErrorResponse so a server message
                                // can replace the default text. Read or JSON errors keep the
                                // default message.
                                val errorResponse = gson.fromJson(
                                    strErrorMessage,
                                    ApiErrorResponse::class.java
                                )

                                if (errorResponse != null && !TextUtils.isEmpty(errorResponse.getMessage()))
                                    strMessage = errorResponse.getMessage()

                                Log.e(TAG, strErrorMessage)
                            }
                        } catch (ex: IOException) {
                            ex.printStackTrace()
                        } catch (ex: JsonSyntaxException) {
                            ex.printStackTrace()
                        }

                        SystemLib.showSnackBarError(
                            findViewById(R.id.activity_hotel_booking_summary),
                            strMessage,
                            Snackbar.LENGTH_LONG
                        )
                        displayFailedBooking(hotelSelected!!, tvwRoomsAndNight.text.toString())
                    }
                    dismissBookingProgressDialog()
                }

                override fun onFailure(call: Call<BookingHotelResponse>, t: Throwable) {
                    t.printStackTrace()
                    dismissBookingProgressDialog()
                    val strErrorMessage: String = SystemLib.generateFailureErrorMessage(
                        t,
                        getString(R.string.unstable_conn),
                        getString(R.string.unable_to_process_request),
                        TAG
                    )
                    SystemLib.showSnackBarError(
                        findViewById(R.id.activity_hotel_booking_summary),
                        strErrorMessage,
                        Snackbar.LENGTH_SHORT
                    )

                    if (strErrorMessage != getString(R.string.unstable_conn)) {
                        displayFailedBooking(hotelSelected!!, tvwRoomsAndNight.text.toString())
                    }
                }
            })
        } else if (isCorporatePayment) {
            // Purpose id "0" maps to "businessTrip", matching the policy request.
            val purposeTravelId =
                if (purposeSelected?._id == "0") "businessTrip" else purposeSelected?._id
            // Sent as type and name joined by a colon, for example "X:Y" for type "X" and name
            // "Y".
            val purposeTravelName = "${purposeSelected?.purposeType}:${purposeSelected?.name}"
            Log.d(
                TAG, "booking_interface = mobile \n" +
                        "first_name = ${loggedUser!!.userProfile.data.first_name} \n" +
                        "last_name = ${loggedUser!!.userProfile.data.last_name} \n" +
                        "code = $strPolicyCode \n" +
                        "guestid[] = ${lstGuests!!.first()} \n" +
                        "payment_method = $strPaymentGateway \n" +
                        "supplierid = 3 \n" +
                        "cityName = $cityName \n" +
                        "cityId = $cityId \n" +
                        "countryName = $countryName \n" +
                        "employee_note = ${txtEmployeeNotesHotel.text.toString()} \n" +
                        "corp_id = ${corpSelected?.corp_id} \n" +
                        "purpose_of_travel_id = $purposeTravelId \n" +
                        "purpose_of_travel_name = $purposeTravelName"
            )
            viewModel.bookHotelCorporate(
                tokenAuth = token,
                booking_interface = "mobile",
                first_name = loggedUser!!.userProfile.data.first_name,
                last_name = loggedUser!!.userProfile.data.last_name,
                code = strPolicyCode,
                guestid = lstGuests,
                payment_method = strPaymentGateway,
                supplierid = "6",
                cityName = cityName,
                cityId = cityId,
                countryName = countryName,
                employee_note = txtEmployeeNotesHotel.text.toString(),
                corp_id = corpSelected?.corp_id,
                purpose_of_travel_id = purposeTravelId,
                purpose_of_travel_name = purposeTravelName
            )
        }
    }
    
    /**
     * Refreshes the profile, links the default card entry, saves the user, and updates strEmail
     * and the wallet. creditCardSelected itself is left unchanged.
     */
    private fun getUserProfile(){
        FlyAkeedApp.getInstance()!!.getHotelsApi().getUserProfile(loggedUser!!.token, FlyAkeedApp.getInstance()!!.getDefaultLang()).enqueue(object: Callback<UserProfile> {
            override fun onResponse(call: Call<UserProfile>, response: Response<UserProfile>) {
                val flightUserProfileResponse = response.body()
                if (response.isSuccessful && flightUserProfileResponse != null) {
                    for (cards in flightUserProfileResponse.data.cc_list) {
                        // defaultCreditCard is set to the cc_list entry whose id equals
                        // default_cc, and the loop stops at the first match.
                        if(flightUserProfileResponse.data.default_cc!=null) {
                            if (flightUserProfileResponse.data.default_cc == cards.credit_cardid) {
                                flightUserProfileResponse.data.defaultCreditCard = cards
                                break
                            }
                        }
                    }

                    // reset User Profile
                    this@HotelBookingSummaryActivity!!.loggedUser!!.userProfile = flightUserProfileResponse
                    // save details
                    FlyAkeedApp.getInstance()!!.saveLoggedUser(this@HotelBookingSummaryActivity!!.loggedUser!!)

                    // init email
                    strEmail = ""
                    // strEmail stays empty unless the profile has a non-empty primary email, and
                    // updateCreditCard refuses to open the card editor while it is empty.
                    if (this@HotelBookingSummaryActivity!!.loggedUser!!.userProfile.data.primary_email != null && this@HotelBookingSummaryActivity!!.loggedUser!!.userProfile.data.primary_email != "")
                        strEmail = this@HotelBookingSummaryActivity!!.loggedUser!!.userProfile.data.primary_email

                    // set the wallet points
                    setWalletPoints(this@HotelBookingSummaryActivity!!.loggedUser!!.userProfile.data.getWallets().getWalletPoints())

                } else {
                    try {
                        val errorLogin =
                                response.errorBody()?.string()
                        val errorMessage = SystemLib.generateErrorMessage(
                                errorLogin,
                                getString(R.string.unable_to_get_booking_fee),
                                getString(R.string.unable_to_process_request),
                            "BookingSummaryActivity"
                        )
                        SystemLib.showSnackBarError(findViewById<LinearLayout>(R.id.activity_hotel_booking_summary), errorMessage, Snackbar.LENGTH_LONG)

                    } catch (e: IOException) {
                        e.printStackTrace()
                        SystemLib.showSnackBarError(findViewById<LinearLayout>(R.id.activity_hotel_booking_summary), getString(R.string.unstable_conn), Snackbar.LENGTH_LONG)
                    }
                }
            }

            override fun onFailure(call: Call<UserProfile>, t: Throwable) {
                val failureMessage = SystemLib.generateFailureErrorMessage(
                        t,
                        getString(R.string.unstable_conn),
                        getString(R.string.unable_to_process_request),
                        "BookingSummaryActivity"
                )

                SystemLib.showSnackBarError(findViewById<LinearLayout>(R.id.activity_hotel_booking_summary), failureMessage, Snackbar.LENGTH_LONG)

            }
        })
    }

    /**
     * For example, a 300 balance against a 500 price shows the switch disabled with the "not
     * enough" note, while a 0 balance hides the switch and clears isUseWalletFirst.
     */
    private fun setWalletPoints(walletAmount: Double){
        dWalletPoints = walletAmount

        // The amount is always labelled with the sar string, not with strCurrency.
        val walletAmountWithSymbol = "(" + SystemLib.priceFormatHotels.format(walletAmount) + " "+getString(R.string.sar)+")"
        tvwWalletCurrentAmount.text = walletAmountWithSymbol
        // if user has points lets show the switch
        if(walletAmount>0){
            hasUseWalletFirst = true
            relUseWalletFirst.visibility = View.VISIBLE
            switchUseWalletFirst.visibility = View.VISIBLE
            // Tapping the payment header flips the switch, which runs the switch listener.
            relPaymentHeader.setOnClickListener{
                switchUseWalletFirst.setChecked(!switchUseWalletFirst.isChecked())
            }
        }else {
            hasUseWalletFirst = false
            relUseWalletFirst.visibility = View.GONE
            switchUseWalletFirst.visibility = View.GONE
            isUseWalletFirst = false
            relPaymentHeader.setOnClickListener(null)
        }

        // the wallet can only be used when its points cover the grand price
            if(dGrandPrice>dWalletPoints){
                // restrict the wallet display
                relPaymentHeader.isEnabled = false
                switchUseWalletFirst.isEnabled = false
                tvwWalletBreakdownRestricted.visibility = View.VISIBLE
                tvwWalletBreakdownRestricted.text = getString(R.string.wallet_points_is_not_enough)
            }else{
                // we have enough points, lets allow them to use it
                relPaymentHeader.isEnabled = true
                switchUseWalletFirst.isEnabled = true
                tvwWalletBreakdownRestricted.visibility = View.GONE
            }

    }

    /**
     * An empty CVC fails with invalid_cvc and a shorter one with cvv_must_be_3. Three or more
     * characters pass, so "12" fails and "123" passes. On failure the field error and a snackbar
     * are shown and the page scrolls to payment.
     */
    private fun checkCvvIfValid(cvc: String): Boolean {
        var messageValid: String = getString(R.string.invalid_cvc)
        var isValid = false
        tlCvc!!.isErrorEnabled = false
        tlCvc!!.error = null

        if (!TextUtils.isEmpty(cvc)) {
            if (cvc.length < 3) {
                messageValid?.let {
                    messageValid = getString(R.string.cvv_must_be_3)
                }
                isValid = false
            } else {
                isValid = true
            }
        }
        if (!isValid) {
            tlCvc!!.isErrorEnabled = true
            tlCvc!!.error = messageValid
            SystemLib.showSnackBarError(findViewById<LinearLayout>(R.id.activity_hotel_booking_summary), messageValid, Snackbar.LENGTH_SHORT)

            focusOnView(cardPaymentMethod)
        }

        return isValid
    }

    /**
     * Applies the switch state to the payment modes and the button, then keeps the switch disabled
     * for corporate payment when the price exceeds the balance.
     */
    internal fun checkIfWalletIsEnoughForTripPrice(isUseWallet:Boolean){
        isWalletAmountEnoughForTicketPrice = isUseWallet

        displayOrHidePaymentMethods(isUseWallet)

        validateBookHotelsButton()
        if(isCorporatePayment && hasUseWalletFirst && dGrandPrice>dWalletPoints){
            relPaymentHeader.isEnabled = false
            switchUseWalletFirst.isEnabled = false
        }else{
            switchUseWalletFirst.isEnabled = true
            relPaymentHeader.isEnabled = true
        }
    }

    /**
     * A wallet that covers the price clears every other mode and reloads rooms. Otherwise, when no
     * mode is left, corporate or card is reselected according to FlyAkeedApp's
     * isBusinessTripFlight.
     */
    private fun displayOrHidePaymentMethods(isWalletEnough:Boolean){
        if(isWalletEnough){
            isCheckedCreditCardPayment = false
            relCreditCardPaymentType.visibility = View.GONE
            cbCreditCard.imageTintList = null
            cbCreditCard.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.ic_unchecked))

            isSadadPayment = false
            cbSadad.imageTintList = null
            cbSadad.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.ic_unchecked))

            isBankTransferPayment = false
            cbBankTransfer.imageTintList = null
            cbBankTransfer.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.ic_unchecked))
            relBankTransferSelection.visibility = View.GONE

            isCorporatePayment = false
            cbCorporatePayment.imageTintList = null
            cbCorporatePayment.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.ic_unchecked))
            relcorpSelection.visibility = View.GONE

            loadRoomsSelected()

        }else{

            // if other modes are empty, select credit card
            if(!isCheckedCreditCardPayment && !isSadadPayment && !isBankTransferPayment && !isCorporatePayment && !isUseWalletFirst
                && !FlyAkeedApp.getInstance()!!.isBusinessTripFlight()) cbCreditCard.callOnClick()
            // if other modes are empty, select corporate
            else if(!isCheckedCreditCardPayment && !isSadadPayment && !isBankTransferPayment && !isCorporatePayment && !isUseWalletFirst
                && FlyAkeedApp.getInstance()!!.isBusinessTripFlight()) cbCorporatePayment.callOnClick()

        }
    }

    /**
     * A known card shows its last four digits, brand icon, edit button and CVC field. With no
     * card, the row shows "add new card" and the CVC field is hidden.
     */
    private fun displayCardDetails(){
        // check if we got the card details
        if(creditCardSelected!=null){
            tvwCreditCardNumber.text = creditCardSelected!!.getCardFourEndingNumber(this)
            imgCreditCardPaymentIcon.setImageDrawable(SystemLib.getCreditCardIcon(this, creditCardSelected!!.cc_brand))
            btnEditCreditCard.visibility = View.VISIBLE
            relCardCvc.visibility = View.VISIBLE
        }else{
            imgCreditCardPaymentIcon.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.ic_add))
            tvwCreditCardNumber.text = getString(R.string.add_new_card)
            btnEditCreditCard.visibility = View.GONE
            relCardCvc.visibility = View.GONE
        }
    }

    private fun focusOnView(v: View?) {
        // Posted so the scroll runs after pending layout, when the view's top position is final.
        svwBookingConfirm.post(Runnable { svwBookingConfirm.smoothScrollTo(0, v!!.top) })
    }

    private fun showLoadingView(strLoadingMessage: String) {
        snackBarLoading = FlyAkeedApp.getInstance()!!.showLoadingView(strLoadingMessage, activity_hotel_booking_summary, this, activity_hotel_booking_summary)
    }

    fun hideLoadingView() {
        FlyAkeedApp.getInstance()!!.hideLoadingView(snackBarLoading, activity_hotel_booking_summary)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Every handled branch requires RESULT_OK; cancelled or unknown results go to super.
        if (resultCode == RESULT_OK && requestCode == REQUEST_3D_SECURE) {
            var extras: Bundle? = null
            if (data != null) {
                extras = data.extras
            }
            var bIsSuccess = false
            var strPaymentId: String? = null

            if (extras != null) {
                bIsSuccess = extras.getBoolean("IS_SECURED")
                strPaymentId = extras.getString("PAYMENT_ID")
            }

            // Success needs both IS_SECURED and a booking id from the earlier card booking call.
            if (bIsSuccess && !TextUtils.isEmpty(strBookingID)) {

                displaySuccessBooking(getString(R.string.booking_successful), getString(R.string.hotel_booked), strBookingID!!, hotelSelected!!, tvwRoomsAndNight.text.toString())

            } else {
                // Remembers the failed card so the next card picked through the dialog triggers a
                // retry that counts repeats of this card.
                isSelectOtherCard = true
                strFailCardId = creditCardSelected?.credit_cardid ?: ""

                //display card info
                SystemLib.displayFailedCardPaymentDialog(this, getString(R.string.please_update_card_or_change_payment), strCurrency + " " + strGrandTotalPrice, creditCardSelected!!, object : View.OnClickListener {

                    override fun onClick(v: View) {
                        focusOnView(cardPaymentMethod)
                    }

                }, false)

            }
        } else if (resultCode == RESULT_OK && requestCode == REQUEST_SADAD_PAYMENT) {

            var extras: Bundle? = null
            if (data != null) {
                extras = data.extras
            }

            var bIsSuccess = false
            var bIsSadad = false

            if (extras != null) {
                bIsSuccess = extras.getBoolean("IS_SECURED")
                bIsSadad = extras.getBoolean("IS_SADAD")
            }

            if (!bIsSuccess) {

                //display card info
                SystemLib.displayFailedCardPaymentDialog(this, getString(R.string.please_update_card_or_change_payment), strCurrency + " " + strGrandTotalPrice, creditCardSelected!!, object : View.OnClickListener {

                    override fun onClick(v: View) {
                        focusOnView(cardPaymentMethod)
                    }

                }, false)

            }

        } else if (resultCode == RESULT_OK && requestCode == REQUEST_3D_SECURE_1_SAR) {

            // A positive 1-SAR verification rebooks with the CVC stored by bookHotel.
            var extras: Bundle? = null
            if (data != null) {
                extras = data.extras
            }
            var bIsSuccess = false

            if (extras != null) {
                bIsSuccess = extras.getBoolean("IS_SECURED")
            }

            if (bIsSuccess) {
                startBookingHotel(cvc, "")
            } else {
                //show 3d secure  page Failed
                SystemLib.showSnackBarError(activity_hotel_booking_summary, getString(R.string.cant_verify_credit_card), 0)
            }
        } else if (resultCode == RESULT_OK && requestCode == REQEUST_CREDIT_CARD) {
            var extras: Bundle? = null
            if (data != null) {
                extras = data.extras
            }
            if (extras != null) {
                // The returned card JSON replaces the selection. During a retry the same card
                // increases the count: the first and second repeats rebook, and the third opens
                // the retry-limit dialog. A different card resets the count to 0 and rebooks.
                creditCardSelected = gson.fromJson(extras.getString("CREDIT_CARD"), CreditCards::class.java)
                validateBookHotelsButton()
                displayCardDetails()
                if (isSelectOtherCard) {
                    if (TextUtils.equals(creditCardSelected!!.credit_cardid, strFailCardId)) {
                        nCountRetryPayment++
                        if (nCountRetryPayment >= 3) {
                            displayFailedCardRetryExceed()
                        } else {
                            btnBookHotel.callOnClick()
                        }
                    } else {
                        nCountRetryPayment = 0
                        btnBookHotel.callOnClick()
                    }
                }
            }
        } else if (resultCode == RESULT_OK && requestCode == REQUEST_CHANGE_ROOMS) {
            var extras: Bundle? = null
            if (data != null) {
                extras = data.extras
            }
            if (extras != null) {
                // A new rate hides the old price-change banner, then loadRoomsSelected rebuilds
                // rows and requests its policy.
                relIsPriceChanged.visibility = View.GONE
                strRoomSelected = extras.getString("ROOM_SELECTED", "")

                if (!TextUtils.isEmpty(strRoomSelected)) {
                    roomSelected = gson.fromJson(strRoomSelected, HotelInformation.List::class.java)
                    loadRoomsSelected()
                }
            }
        } else if (resultCode == RESULT_OK && requestCode == REQUEST_CHANGE_GUESTS) {
            var extras: Bundle? = null
            if (data != null) {
                extras = data.extras
            }
            if (extras != null) {
                var strGuests: String? = extras.getString("GUESTS_SELECTED", "")
                if (!TextUtils.isEmpty(strGuests)) {
                    val type = object : TypeToken<LinkedHashMap<String?, GuestsResponse.Guest?>?>() {}.type
                    // The new guest map is parsed and the rooms are reassigned; no new policy is
                    // requested on this path.
                    lhmGuestsSelected = gson.fromJson<LinkedHashMap<String, GuestsResponse.Guest>>(strGuests, type)

                    loadGuestsAndGuestsPerRoom()
                }
            }
        } else if (requestCode == REQUEST_COST_CENTER_LIST && resultCode == RESULT_OK) {
            if (data != null) {
                val strCompanySelected = data.getStringExtra("COST_CENTER_SELECTED")
                if (!TextUtils.isEmpty(strCompanySelected)) {

                    // The chosen purpose is cached with the current company, shown, and the rooms
                    // reloaded so the policy request carries it.
                    purposeSelected = gson.fromJson(strCompanySelected, UserProfile.PurposeType::class.java)
                    FlyAkeedApp.getInstance()?.saveCacheCompanyAndPurposeSelectedForHotel(corpSelected, purposeSelected)

                    //update UI
                    tvwPurposeSelected.text = if (purposeSelected?.name != null) purposeSelected?.name else null

                    //reload the selected rooms
                    loadRoomsSelected()

                }
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * Editing cards needs the email that getUserProfile fills in; until then a snackbar asks for
     * an email first.
     */
    private fun updateCreditCard() {
        if (strEmail == "") {
            //display please add email...
            SystemLib.showSnackBarError(activity_hotel_booking_summary, getString(R.string.add_email_first), -1)
        } else {
            val intent = Intent(this, CreditCardActivity::class.java)
            intent.putExtra("IS_UPDATE_CARD", true)
            startActivityForResult(intent, REQEUST_CREDIT_CARD)
        }
    }

    /**
     * A dialog that cannot be cancelled. Its button opens card selection, and isSelectOtherCard
     * and the failed card id stay set so the result still counts retries.
     */
    private fun displayFailedCardRetryExceed() {
        val builder: AlertDialog.Builder = AlertDialog.Builder(this)
        val inflater: LayoutInflater = LayoutInflater.from(this)
        val view: View = inflater.inflate(R.layout.dialog_failed_payment_layout, null)

        val tvwSorry: TextView = view.findViewById(R.id.tvwPaymentSuccess)
        val tvwSubMessage: TextView = view.findViewById(R.id.tvwFlightBooked)
        val btnOK: Button = view.findViewById(R.id.btnUpdateCc)

        tvwSorry.text = getString(R.string.please_select_another_cc)
        tvwSubMessage.text = getString(R.string.this_card_is_failed_several_times)

        builder.setView(view)
        builder.setCancelable(false)
        val alertDialog = builder.show()

        btnOK.text = getString(R.string.select_other_card)
        btnOK.setOnClickListener(View.OnClickListener {
            alertDialog.dismiss()
            val intent = Intent(this, CreditCardActivity::class.java)
            isSelectOtherCard = true
            strFailCardId = creditCardSelected?.credit_cardid!!
            startActivityForResult(intent, REQEUST_CREDIT_CARD)
        })
    }

    private fun dismissBookingProgressDialog() {
        // Skips the dismissal when the screen is finishing or the dialog is absent or already
        // closed.
        if (!isFinishing && progressBooking != null && progressBooking!!.isShowing) {
            progressBooking!!.dismiss()
        }
    }

    /**
     * Success dialog that cannot be cancelled; corporate bookings replace the texts with "request
     * sent" wording. Its button opens booking details and closes this screen.
     */
    private fun displaySuccessBooking(successMessage: String, subSuccessMessage: String, bookingID: String, hotelSelected: Hotel, nightAndRooms: String) {
        val builder: AlertDialog.Builder = AlertDialog.Builder(this)
        val inflater: LayoutInflater = LayoutInflater.from(this)
        val view: View = inflater.inflate(R.layout.dialog_success_hotel_booking_layout, null)

        val tvwSorry: TextView = view.findViewById(R.id.tvwSuccessBookingMessage)
        val tvwSubMessage: TextView = view.findViewById(R.id.tvwHotelBooked)
        val tvwHotelName: TextView = view.findViewById(R.id.tvwHotelNameBooked)
        val tvwCheckInOut: TextView = view.findViewById(R.id.tvwDateCheckInHotel)
        val tvwRoomsAndNight: TextView = view.findViewById(R.id.tvwRoomsAndNight)
        val btnSeeDetail: Button = view.findViewById(R.id.btnSeeDetails)
        val relMain: RelativeLayout = view.findViewById(R.id.relativeLayoutMain)

        if (FlyAkeedApp.getInstance()!!.appColorTheme != AppTheme.FLYAKEED) {
            relMain.setBackgroundResource(FlyAkeedApp.getInstance()!!.fifthColor)
            tvwSorry.setTextColorRes(FlyAkeedApp.getInstance()!!.secondaryColorRes)
            tvwSubMessage.setTextColorRes(FlyAkeedApp.getInstance()!!.thirtheenthColor)
            tvwHotelName.setTextColorRes(FlyAkeedApp.getInstance()!!.secondaryColorRes)
            tvwCheckInOut.setTextColorRes(FlyAkeedApp.getInstance()!!.eighthColor)
            tvwRoomsAndNight.setTextColorRes(FlyAkeedApp.getInstance()!!.thirtheenthColor)
            btnSeeDetail.setBackgroundTint(FlyAkeedApp.getInstance()!!.ninthColor)
        }

        tvwSorry.text = successMessage
        tvwSubMessage.text = subSuccessMessage
        tvwHotelName.text = hotelSelected.hotelName
        tvwRoomsAndNight.text = nightAndRooms
        tvwCheckInOut.text = calCheckIn!!.time.toWeekDayAndMonth() + " - " + calCheckOut!!.time.toWeekDayAndMonth()

        if (isCorporatePayment) {
            tvwSorry.text = getString(R.string.booking_request_sent)
            tvwSubMessage.text = getString(R.string.booking_added)
        }

        builder.setView(view)
        builder.setCancelable(false)
        val alertDialog = builder.show()

        btnSeeDetail.setOnClickListener(View.OnClickListener {
            alertDialog.dismiss()
            goToBookingDetails(bookingID)
            finish()
        })

    }

    /**
     * Starts the AkeedCare socket, shows a failure dialog with hotel, room and dates, and after a
     * short delay opens AkeedCare with the booking details.
     */
    private fun displayFailedBooking(hotelSelected: Hotel, nightAndRooms: String) {
        attemptOpenAkeedCareSocket()
        val alert: AlertDialog.Builder
        alert = AlertDialog.Builder(this@HotelBookingSummaryActivity)
        val inflater = this@HotelBookingSummaryActivity.layoutInflater
        @SuppressLint("InflateParams") val alertLayout =
            inflater.inflate(R.layout.dialog_failed_hotel_booking_layout, null)

        val tvwHotelNameBooked =
            alertLayout.findViewById<TextView>(R.id.tvwHotelNameBooked)
        val tvwBookingFailedLabel =
            alertLayout.findViewById<TextView>(R.id.tvwBookingFailedLabel)
        val tvwBookingFailedContent =
            alertLayout.findViewById<TextView>(R.id.tvwFailedBookingContent)
        val tvwContactAkeedCare =
            alertLayout.findViewById<TextView>(R.id.tvwContactAkeedCare)
        val tvwRoomNameAndType = alertLayout.findViewById<TextView>(R.id.tvwRoomInfo)
        val tvwCheckInCheckOut =
            alertLayout.findViewById<TextView>(R.id.tvwDateCheckInHotel)
        val relativeLayoutMain =
            alertLayout.findViewById<RelativeLayout>(R.id.relativeLayoutMain)
        val btnClose = alertLayout.findViewById<Button>(R.id.btnClose)

        if (FlyAkeedApp.instance!!.appColorTheme != AppTheme.FLYAKEED) {
            relativeLayoutMain.setBackgroundResource(FlyAkeedApp.instance!!.fifthColor)
            tvwBookingFailedLabel.setTextColorRes(FlyAkeedApp.instance!!.secondaryColorRes)
            tvwBookingFailedContent.setTextColorRes(FlyAkeedApp.instance!!.thirtheenthColor)
            tvwHotelNameBooked.setTextColorRes(FlyAkeedApp.instance!!.secondaryColorRes)
            tvwRoomNameAndType.setTextColorRes(FlyAkeedApp.instance!!.thirtheenthColor)
            tvwCheckInCheckOut.setTextColorRes(FlyAkeedApp.instance!!.thirtheenthColor)
            tvwContactAkeedCare.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            btnClose.setBackgroundTint(FlyAkeedApp.instance!!.ninthColor)
        }

        tvwHotelNameBooked.text = hotelSelected.hotelName

        // Writes the text into the screen's own label, which already holds the same value because
        // callers pass that label's text.
        val tvwRoomsAndNight = findViewById<TextView>(R.id.tvwRoomsAndNight)
        tvwRoomsAndNight.text = nightAndRooms
        // Shows the room count and the first room's category, for example "2x" followed by that
        // category.
        tvwRoomNameAndType.text =
            "${roomSelected!!.rooms.size}x ${roomSelected!!.rooms[0].room_category}"
        tvwCheckInCheckOut.text =
            "${calCheckIn.time.toWeekDayAndMonthAndYear()} - ${calCheckOut.time.toWeekDayAndMonthAndYear()}"

        alert.setView(alertLayout)
        alert.setCancelable(false)

        val dialog = alert.show()

        btnClose.setOnClickListener {
            dialog.dismiss()
        }

        // Give the dialog a moment before opening AkeedCare with the failure details
        lifecycleScope.launch(Dispatchers.Main) {
            // 1500 ms; the coroutine belongs to lifecycleScope, so it is cancelled if the screen
            // is destroyed first.
            delay(1500)
            sendBookingFailedAutomatedMessage()
        }
    }

    /**
     * Asks the earlier search screens to finish through FINISH_ broadcasts, including
     * FINISH_SEARCH_HOTELS, then opens booking details; the caller finishes this screen.
     */
    private fun goToBookingDetails(bookingID: String) {
        val intent = Intent(this@HotelBookingSummaryActivity, HotelBookingDetailsActivity::class.java)
        intent.putExtra("BOOKING_ID", bookingID)
        this@HotelBookingSummaryActivity.sendBroadcast(Intent(this@HotelBookingSummaryActivity.getString(
                        R.string.FINISH_GUEST_SELECTION)))
        this@HotelBookingSummaryActivity.sendBroadcast(Intent(this@HotelBookingSummaryActivity.getString(
                        R.string.FINISH_ROOM_DETAILS)))
        this@HotelBookingSummaryActivity.sendBroadcast( Intent(this@HotelBookingSummaryActivity.getString(
                        R.string.FINISH_HOTEL_DETAILS)))
        this@HotelBookingSummaryActivity.sendBroadcast( Intent(this@HotelBookingSummaryActivity.getString(
                        R.string.FINISH_HOTELS_LIST)))
        this@HotelBookingSummaryActivity.sendBroadcast( Intent(this@HotelBookingSummaryActivity.getString(
                        R.string.FINISH_SEARCH_HOTELS)))
        this@HotelBookingSummaryActivity.startActivity(intent)
    }

    /**
     * Delivered on the main thread. It shakes the support button for 500 ms and redraws the badge
     * with the new count.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAkeedCareBadgeEvent(event: AkeedCareEvent) {
        YoYo.with(Techniques.RubberBand)
            .duration(500)
            .playOn(findViewById<ImageButton>(R.id.btnAkeedCare))
        setAkeedCareBadge(event.badgeCount)
    }

    private fun setAkeedCareBadge(nCount: Int) {
        // The badge is drawn only above KitKat. maximumCounter(99) caps the number shown, and
        // indexing the built badge with nCount yields the drawable for that count.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
                findViewById<ImageButton>(R.id.btnAkeedCare).setImageDrawable(
                    DrawableBadge.Builder(this)
                        .drawableResId(R.drawable.ic_support_white)
                        .badgeColor(R.color.colorTertiaryDark)
                        .badgeSize(R.dimen.badge_size)
                        .badgePosition(BadgePosition.TOP_RIGHT)
                        .textColor(R.color.white)
                        .showBorder(true)
                        .badgeBorderColor(R.color.white)
                        .badgeBorderSize(R.dimen.badge_border_size)
                        .maximumCounter(99)
                        .build()[nCount]
                )
        }
    }

    /**
     * Builds one line each for hotel, dates, nights, rooms and guests. The total is read from the
     * on-screen price text.
     */
    private fun sendBookingFailedAutomatedMessage() {
        val sbMessage = StringBuilder()
        sbMessage.appendln("Booking Failed")
        sbMessage.appendln("Hotel Name: ${hotelSelected?.hotelName}")
        sbMessage.appendln("Hotel Address: ${hotelSelected?.hotelAddress}")
        sbMessage.appendln("Check-in date: $strCheckInDate")
        sbMessage.appendln("Check-out date: $strCheckOutDate")
        sbMessage.appendln("Nights: $numOfNights")
        sbMessage.appendln("Rooms: ${roomSelected?.rooms?.size}")
        sbMessage.appendln("No. of guests: ${arrGuests.size}")
        sbMessage.appendln("Guest names: ${guestNamesList.joinToString(transform = { it })}")
        sbMessage.append("Total: ${findViewById<TextView>(R.id.tvwTotalPrice).text}")

        sendAutomatedMessageToAkeedCare(sbMessage.toString())
    }

    private fun sendAutomatedMessageToAkeedCare(automate_messages: String) {
        val intent = Intent(this@HotelBookingSummaryActivity,
            AkeedCareActivity::class.java)
        // The text travels under the extra key named by the AUTO_GENERATED_MESSAGE string
        // resource.
        intent.putExtra(
            getString(R.string.AUTO_GENERATED_MESSAGE),
            automate_messages
        )
        this@HotelBookingSummaryActivity.startActivity(intent)
    }

    private fun attemptOpenAkeedCareSocket() {
        // The socket lives in the app singleton and is created on first use. It is marked as
        // outside AkeedCare before connecting.
        if (FlyAkeedApp.instance?.akeedCareSocket == null)
            FlyAkeedApp.instance?.akeedCareSocket = AkeedCareSocket(this)

        FlyAkeedApp.instance?.akeedCareSocket?.setInAkeedCare(false)
        FlyAkeedApp.instance?.akeedCareSocket?.onSocketConnect()
        FlyAkeedApp.instance?.akeedCareSocket?.attempStartSocket()
    }

    // Recolours the action bar, status bar and screen views when a non-default theme is active.
    private fun setAppTheme() {
        // The default theme keeps the layout's own colours, so everything below runs only for
        // other themes.
        if (FlyAkeedApp.instance!!.appColorTheme != AppTheme.FLYAKEED) {
            supportActionBar!!.setBackgroundDrawable(ColorDrawable(resources.getColor(FlyAkeedApp.instance!!.primaryColorRes)))
            window.statusBarColor = ContextCompat.getColor(this, FlyAkeedApp.instance!!.statusBarColorRes)
            vwBackground.setBackgroundColor(ContextCompat.getColor(this, FlyAkeedApp.instance!!.primaryColorRes))
            relBookingConfirm.setBackgroundResource(FlyAkeedApp.instance!!.fourthColor)
            relCardWarning.setBackgroundResource(FlyAkeedApp.instance!!.fifthColor)
            imgWarning.setImageTint(FlyAkeedApp.instance!!.secondaryColorRes)
            tvwWarningLabel.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            tvwWarningSubLabel.setTextColorRes(FlyAkeedApp.instance!!.thirtheenthColor)
            btnSearchAgain.setTextColorRes(FlyAkeedApp.instance!!.secondaryColorRes)

            relCardBooking.setBackgroundResource(FlyAkeedApp.instance!!.fifthColor)
            tvwHotelName.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            tvwHotelAddress.setTextColorRes(FlyAkeedApp.instance!!.thirtheenthColor)
            tvwCheckInLabel.setTextColorRes(FlyAkeedApp.instance!!.thirtheenthColor)
            tvwDayCheckIn.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            tvwMonthYearCheckIn.setTextColorRes(FlyAkeedApp.instance!!.thirtheenthColor)
            tvwDayAndTimeCheckIn.setTextColorRes(FlyAkeedApp.instance!!.thirtheenthColor)
            tvwCheckOutLabel.setTextColorRes(FlyAkeedApp.instance!!.thirtheenthColor)
            tvwDayCheckOut.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            tvwMonthYearCheckOut.setTextColorRes(FlyAkeedApp.instance!!.thirtheenthColor)
            tvwDayAndTimeCheckOut.setTextColorRes(FlyAkeedApp.instance!!.thirtheenthColor)
            relCardAllGuests.setBackgroundResource(FlyAkeedApp.instance!!.fifthColor)
            imgGuestsIcon.setImageTint(FlyAkeedApp.instance!!.secondaryColorRes)
            tvwGuestsLabel.setTextColorRes (FlyAkeedApp.instance!!.eighthColor)
            tvwGuestsQty.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            btnChangeGuests.setTextColorRes(FlyAkeedApp.instance!!.secondaryColorRes)
            relCardImportantNotes.setBackgroundResource(FlyAkeedApp.instance!!.fifthColor)
            imgNotesIcon.setImageTint(FlyAkeedApp.instance!!.secondaryColorRes)
            tvwImportantNotesLabel.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            tvwCancellationLabel.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            tvwAdditionalFeesLabel.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            tvwRateCommentsLabel.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            relCardPaymentMethod.setBackgroundResource(FlyAkeedApp.instance!!.fifthColor)
            imgPayment.setImageTint(FlyAkeedApp.instance!!.secondaryColorRes)
            tvwPaymentMethodLabel.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            tvwUseWalletFirstLabel.setTextColorRes(FlyAkeedApp.instance!!.thirtheenthColor)
            tvwWalletCurrentAmount.setTextColorRes(FlyAkeedApp.instance!!.secondaryColorRes)
            tvwCorporatePaymentLabel.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            tvwInitApprovalProcessLabel.setTextColorRes(FlyAkeedApp.instance!!.thirtheenthColor)
            tvwCompanyLabel.setTextColorRes(FlyAkeedApp.instance!!.thirtheenthColor)
            tvwCorporateSelected.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            imgCorporateArrowLogo.setImageTint(FlyAkeedApp.instance!!.secondaryColorRes)
            tvwPurposeLabel.setTextColorRes(FlyAkeedApp.instance!!.thirtheenthColor)
            tvwPurposeSelected.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            imgPurposeArrowLogo.setImageTint(FlyAkeedApp.instance!!.secondaryColorRes)
            tvwCreditCardPaymentLabel.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            tvwCardPaymentLabel.setTextColorRes(FlyAkeedApp.instance!!.thirtheenthColor)
            tvwCreditCardNumber.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            tvwDiscountPercCard.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            btnEditCreditCard.setTextColorRes(FlyAkeedApp.instance!!.secondaryColorRes)
            tvwCvcLabel.setTextColorRes(FlyAkeedApp.instance!!.thirtheenthColor)
            txtCvc.setTextColor(ContextCompat.getColor(this, FlyAkeedApp.instance!!.eighthColor))
            imgCvvInfo.setImageTint(FlyAkeedApp.instance!!.secondaryColorRes)
            tvwSadadPaymentLabel.setTextColor(ContextCompat.getColor(this, FlyAkeedApp.instance!!.eighthColor))
            tvwBankTransferPaymentLabel.setTextColor(ContextCompat.getColor(this, FlyAkeedApp.instance!!.eighthColor))
            imgBankTransferPayment.setImageTint(FlyAkeedApp.instance!!.secondaryColorRes)
            tvwDiscountPercBank.setTextColorRes(FlyAkeedApp.instance!!.secondaryColorRes)
            tvwBankTransferSelected.setTextColor(ContextCompat.getColor(this, FlyAkeedApp.instance!!.eighthColor))
            imgBankArrow.setImageTint(FlyAkeedApp.instance!!.secondaryColorRes)
            relCardCompanyPoliciesHotel.setBackgroundResource(FlyAkeedApp.instance!!.fifthColor)
            imgCompanyPolicy.setImageTint(FlyAkeedApp.instance!!.secondaryColorRes)
            tvwCompanyPoliciesLabel.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            tvwBookRejectedPolicyLabel.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            tvwBookApprovalPolicyLabel.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            relCardEmployeeNotes.setBackgroundResource(FlyAkeedApp.instance!!.fifthColor)
            imgEmployeeNotes.setImageTint(FlyAkeedApp.instance!!.secondaryColorRes)
            tvwEmployeeNotesLabel.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            txtEmployeeNotesHotel.setTextColor(ContextCompat.getColor(this, FlyAkeedApp.instance!!.eighthColor))
            relCardTermsAndCond.setBackgroundResource(FlyAkeedApp.instance!!.fifthColor)
            tvwTermsAndConAgree.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            tvwTermsAndCon.setTextColorRes (FlyAkeedApp.instance!!.secondaryColorRes)
            txtEmployeeNotesHotel.setHint(R.string.enter_employee_notes_or_any_info)
            txtEmployeeNotesHotel.setHintTextColor(ContextCompat.getColor(this, FlyAkeedApp.instance!!.thirtheenthColor))
            lnrPriceInfoHotelBooking.setBackgroundResource(FlyAkeedApp.instance!!.fifthColor)
            tvwRoomTotalPriceLabel.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            tvwTaxAndFees.setTextColorRes(FlyAkeedApp.instance!!.thirtheenthColor)
            tvwTotalPrice.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            tvwRoomsAndNight.setTextColorRes(FlyAkeedApp.instance!!.thirtheenthColor)
        }
    }
}
