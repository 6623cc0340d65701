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

@AndroidEntryPoint
class HotelBookingSummaryActivity : AppCompatActivity() {

    private val TAG = "HotelBookSummary"

    private var nAdults: Int = 0
    private var nChildren: Int = 0

    private var roomSelected: HotelInformation.List? = null
    private var currencySelected: Currency? = null
    private var creditCardSelected: CreditCards? = null
    var corpSelected: UserProfile.CorpAccount? = null
    var purposeSelected: UserProfile.PurposeType? = null
    private var bankSelected: Banks.Data? = null
    private var loggedUser: LoginOtpResponse.User? = null

    private var progressBooking: Dialog? = null
    private var handler: Handler? = null

    private var isUseWalletFirst: Boolean = false
    private var isWalletAmountEnoughForTicketPrice: Boolean = false
    private var hasUseWalletFirst: Boolean = false
    private var isNotBookable: Boolean = false
    private var isCheckedCreditCardPayment: Boolean = false
    private var isBankTransferPayment: Boolean = false
    private var isSadadPayment: Boolean = false
    private var isCorporatePayment: Boolean = false
    private var isTermsAndConditionChecked: Boolean = false
    private var isSelectOtherCard: Boolean = false
    private var dMainPriceWithoutDisc: Double = 0.0
    private var dGrandPrice: Double = 0.0
    private var nCountRetryPayment: Int = 0

    /**
     * Request codes must stay distinct so each activity result can be told apart.
     */
    private val REQUEST_3D_SECURE = 1
    private val REQEUST_CREDIT_CARD = 2
    private val REQUEST_3D_SECURE_1_SAR = 3
    private val REQUEST_BANK_TRANSFER_PAYMENT = 4
    private val REQUEST_SADAD_PAYMENT = 5
    private val _3D_SECURE = "3D_SECURE_URL"
    private val _3D_SECURE_PAYMENT_ID = "3D_SECURE_PAYMENT_ID"

    private val REQUEST_CHANGE_ROOMS = 6
    private val REQUEST_CHANGE_GUESTS = 7
    private val REQUEST_COST_CENTER_LIST = 333

    private val gson = Gson()

    private val banksList = ArrayList<Banks.Data>()
    private var dWalletPoints: Double = 0.0
    private val arrRoomTextViewIsRefundable = ArrayList<TextView>()
    private val arrRoomShimmerIsRefundable = ArrayList<ShimmerFrameLayout>()

    private var tooltipCvv: Tooltip? = null
    private var lhmGuestsSelected: LinkedHashMap<String, GuestsResponse.Guest> =
        LinkedHashMap()
    private lateinit var firebaseAnalytics: FirebaseAnalytics
    private var strPax: Any? = null

    var lhmRoomAndGuestCriteria: LinkedHashMap<Int, String> = LinkedHashMap()
    var lstGuests: MutableList<String> = ArrayList()
    var arrGuests: ArrayList<GuestsResponse.Guest> = ArrayList()
    private val guestNamesList: List<String> = arrayListOf()

    private var strGrandTotalPrice = ""
    private var strCurrency = ""
    private var strBaseFare = ""
    private var strEmail = ""
    private var strBook = ""
    private var cvc = ""
    private var strPaymentGateway = ""

    private var strCheckInDate = ""
    private var strCheckOutDate = ""

    private var strFailCardId = ""

    private var strPolicyCode = ""
    private var strRoomSelected = ""
    private var strHotelSelected = ""
    private var strBookingID = ""


    var calCheckIn = Calendar.getInstance()
    var calCheckOut = Calendar.getInstance()
    private var numOfNights: Int = 0

    private var isVoucherValid: Boolean = false
    private var snackBarLoading: TSnackbar? = null
    private var hotelSelected: Hotel? = null


    private val bookOnClickListener = View.OnClickListener { bookHotel() }
    private lateinit var runnable: Runnable
    private val viewModel: HotelBookingSummaryViewModel by viewModels()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_hotel_booking_summary)
        setSupportActionBar(findViewById(R.id.toolbarHotelBookingConfirm))
        setAppTheme()
        firebaseAnalytics = FirebaseAnalytics.getInstance(this)

        // Slide direction is mirrored for right-to-left languages.
        if (FlyAkeedApp.getInstance()!!.isEnglish) {
            overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left)
        } else {
            overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right)
        }

        // EventBus keeps a reference to this activity until it is unregistered.
        EventBus.getDefault().register(this)
        // The no-argument Handler binds to the looper of the calling thread, which is the main
        // thread in onCreate.
        handler = Handler()

        currencySelected = FlyAkeedApp.getInstance()!!.defaultCurrency
        // The chained !! calls make onCreate require an app instance, a default currency whose
        // translated code is non-null, and a logged-in user. If any is missing, an exception is
        // thrown here.
        strCurrency = currencySelected?.getCodeTranslated(this)!!

        loggedUser = FlyAkeedApp.getInstance()!!.loggedUser

        // Card choice falls back in order: the profile's default card, then the first verified
        // card in cc_list. It stays null if no card is verified or the list is empty, since
        // creditCardSelected is still null at this point.
        creditCardSelected = if (loggedUser!!.userProfile.data.defaultCreditCard != null) {
            loggedUser!!.userProfile.data.defaultCreditCard
        } else {
            if (loggedUser!!.userProfile.data.cc_list.isNotEmpty()) {
                loggedUser!!.userProfile.data.cc_list.find { it.isVerified }
            } else {
                creditCardSelected
            }
        }

        roomSelected = FlyAkeedApp.getInstance()!!.selectedRooms

        val bundle = intent.extras

        if (bundle != null) {
            strPax =
                if ("6" == "5" || "6" == "6") {
                    bundle.getStringArrayList("PAX")
                } else {
                    bundle.getString("PAX", "")
                }

            strRoomSelected = bundle.getString("ROOM_SELECTED", "")
            // A room held by the app singleton takes priority. The ROOM_SELECTED JSON is parsed
            // only when the singleton has none.
            if (!TextUtils.isEmpty(strRoomSelected) && roomSelected == null) {
                roomSelected = gson.fromJson(strRoomSelected, HotelInformation.List::class.java)
            }

            strHotelSelected = bundle.getString("HOTEL_SELECTED", "")
            if (!TextUtils.isEmpty(strHotelSelected)) {
                hotelSelected = gson.fromJson(strHotelSelected, Hotel::class.java)
            }

            val strGuests = bundle.getString("GUESTS_SELECTED", "")
            if (!TextUtils.isEmpty(strGuests)) {
                // A TypeToken is needed because generic types are erased at runtime. Without it
                // Gson could not build a LinkedHashMap of Guest values, and the map keeps the
                // guests in their JSON order. A missing or empty extra leaves the map empty.
                lhmGuestsSelected = gson.fromJson(
                    strGuests,
                    object : TypeToken<LinkedHashMap<String, GuestsResponse.Guest>>() {}.type
                )
            }
        }

        // UI setup runs only after every field has been filled from the app and the intent extras,
        // so the views read final values.
        initializeUI()
        initObservers()
    }

    override fun onResume() {
        super.onResume()
        // Refreshed on every resume, because the badge count can change while another screen is in
        // front.
        setAkeedCareBadge(FlyAkeedApp.getInstance()!!.akeedCareBadgeCount)
    }

}
