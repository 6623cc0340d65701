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

/**
 * Shows the details of the quick booking named by the BOOKING_ID extra and switches between
 * viewing and editing them.
 */
class QuickBookingDetailsActivity : MyMainCompatActivity() {

    private val onVoucherTextChangedListener: TextWatcher = VoucherTextChangedListener(this)

    var jsonQuickBooking: JSONObject? = null
    internal val TAG = "QuickBookingDetails"
    private val _3D_SECURE: String = "3D_SECURE_URL"
    private val _3D_SECURE_PAYMENT_ID: String = "3D_SECURE_PAYMENT_ID"

    lateinit var MINUTES_SELECTION: Array<String>
    /**
     * Two-digit hours 00 to 23, so an index into this array equals the hour it shows.
     */
    private val HOUR_SELECTION = arrayOf("00", "01", "02", "03", "04", "05", "06", "07", "08", "09", "10", "11", "12", "13", "14", "15",
            "16", "17", "18", "19", "20", "21", "22", "23")

    private var isFirstClassSelected = false
    private var isBusinessClassSelected = false
    private var isBusinessClass = false
    private var isFirstClass = false

    internal var nSelectedTimeRange = 0
    private var nSelectedMaxStops = 0
    private var nHourDurationSelected = 0
    private var nMinDurationSelected = 0
    private var isRoundTrip = false


    /**
     * The request codes must stay distinct so each activity result can be told apart.
     */
    private val REQUEST_TOPUP_WALLET = 333

    private val REQEUST_CREDIT_CARD = 111

    private val REQUEST_3D_SECURE_1_SAR = 8789

    private var creditCardSelected: CreditCards? = null

    private val gson = Gson()

    private var corporateSelected: UserProfile.CorpAccount? = null

    var snackBarLoading: TSnackbar? = null

    var upcomingWaitlist: UpcomingBookings? = null

    internal var runnable: Runnable? = null
    internal var handler: Handler? = null

    private var airlineArrayList = ArrayList<Airline>()

    internal var hmSelectionStatus = LinkedHashMap<Int, Int>()
    internal var hmAirlinesToEdit = LinkedHashMap<String, String>()
    internal var hmAirlineSelected = LinkedHashMap<String, Airline>()
    private var hmCabinSelected = LinkedHashMap<String, String>()

    private var bookingID = ""


    private var realmLib: RealmLib? = null

    private var isHistoryDetails = false

    internal var isVoucherValid = false
    internal var voucherInfo: BookingFeeResponse.VoucherInfo? = null

    private var bookingFeeResponse: BookingFeeResponse? = null
    private var checkVoucherResponse: CheckVoucherResponse? = null

    internal var strPreferredAirlines = ""

    private var waitlistBookingDetails: QuickBookingDetails? = null

    internal var isFinishInitializing = false

    private var cvc = ""
    private var dateFlights = ""

    private var isTopUp = false

    private var isCheckedCreditCardPayment = false

    private var purposeSelected: UserProfile.PurposeType? = null
    private var isCorporatePayment = false

    private var isMatchedCorp = false

    private var nCorpListTotal = 0
    private var nPurposeTotal = 0

    private var isEsalPayment = false

    private var isUseWalletFirst = false

    private var strRouteFrom = ""
    private var strRouteTo = ""

    private var strFromCity = ""
    private var strToCity = ""

    private var strCurrency = ""
    private var strCurrencyParams = ""

    private var loggedUser: LoginOtpResponse.User? = null

    var isWalletRestrictedToFlightType = false

    private var isEconomySelected = true

    private var isEconomy = true

    var nPassengerCount: Int = 0


    private var dWalletPoints: Double = 0.0

    var nMilesPoints: Int = 0
    private var dMaxPricePerTicket: Double = 0.0
    private var dTotalMaxBudget: Double = 0.0
    private var isWalletAmountEnoughForTicketPrice = false


    private var isReadyForSaveChanges = false
    private var isEditMode = false
    private var hasUseWalletFirst = false

    internal var nMinuteIndexSelectedFromDeparture = 0
    internal var nHourIndexSelectedFromDeparture = 0
    internal var nMinuteIndexSelectedFromReturn = 0
    internal var nHourIndexSelectedFromReturn = 0

    private var nMinuteIndexSelectedToDeparture = 0
    private var nHourIndexSelectedToDeparture = 0
    private var nMinuteIndexSelectedToReturn = 0
    private var nHourIndexSelectedToReturn = 0

    internal var airlineResponse: AirlineResponse? = null

    private var nBookingFee = 0.0

    private val saveChangesOnClickListener = object : View.OnClickListener {
        override fun onClick(v: View) {
            // The flag is flipped before the call, so setEditModeOrSubmit sees the new mode. One
            // click enters edit mode and the next leaves it.
            isEditMode = !isEditMode
            setEditModeOrSubmit()
        }
    }

    private val maxBudgetTextChangedListener = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            // Both values are cleared first so input that fails to parse leaves zero rather than
            // the previous budget.
            dMaxPricePerTicket = 0.0
            dTotalMaxBudget = 0.0
            displaySaveChanges()
            try {
                // toInt rejects empty text, decimals such as "15.5" and numbers beyond Int range,
                // so any of these gives 0.0; "1500" gives 1500.0.
                val maxBudget = s.toString().toInt()
                dMaxPricePerTicket = maxBudget.toDouble()
            } catch (e: Exception) {
                dMaxPricePerTicket = 0.0
            }
            setTotalMaxTripPrice()
            // The wallet check runs again on every keystroke, using the switch's current state,
            // since the budget it compares against has just changed.
            checkIfWalletIsEnoughForMaxPrice(findViewById<Switch>(R.id.switchUseWalletFirst).isChecked)
        }

        override fun afterTextChanged(s: Editable) {

        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_quick_booking_details)
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbarBookingDetails))
        setAppTheme()

        // The slide direction is mirrored for non-English layouts.
        if (FlyAkeedApp.instance!!.isEnglish()) {
            overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left)
        } else {
            overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right)
        }

        realmLib = RealmLib(this@QuickBookingDetailsActivity)

        loggedUser = FlyAkeedApp.instance!!.loggedUser

        // Default card first, then the first verified card, then any card
        creditCardSelected = loggedUser?.userProfile?.data?.defaultCreditCard
                ?: loggedUser?.userProfile?.data?.cc_list?.firstOrNull { it.isVerified() }
                ?: loggedUser?.userProfile?.data?.cc_list?.firstOrNull()

        // A Handler built with no arguments binds to the calling thread's Looper, which here is
        // the main thread.
        handler = Handler()
        loadMinutes()

        // Miles are read only when both wallet_point and total are present. Otherwise nMilesPoints
        // stays 0.
        if (loggedUser?.userProfile?.data?.subscription?.wallet_point != null && loggedUser?.userProfile?.data?.subscription?.total != null) {
            nMilesPoints = loggedUser?.userProfile?.data?.subscription?.wallet_point!!.toInt()
        }


        val bundle = intent.extras
        // Extras are optional. A missing BOOKING_ID gives an empty id and a missing history flag
        // gives false. The waitlist JSON is parsed only when non-empty, so upcomingWaitlist can
        // stay null.
        if (bundle != null) {
            bookingID = bundle.getString("BOOKING_ID", "")
            isHistoryDetails = bundle.getBoolean("IS_HISTORY_DETAILS", false)
            val strWaitlist = bundle.getString("WAITLIST_DETAILS", "")
            if (!TextUtils.isEmpty(strWaitlist)) {
                upcomingWaitlist = gson.fromJson(strWaitlist, UpcomingBookings::class.java)
            }
        }

        // These run after the extras are read, so bookingID, isHistoryDetails and upcomingWaitlist
        // already hold their final values.
        initializeUI()
        loadQuickBookingDetails()
    }
}
