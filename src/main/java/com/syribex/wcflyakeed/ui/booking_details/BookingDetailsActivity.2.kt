package com.syribex.wcflyakeed.ui.booking_details

import android.content.Intent
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.Switch
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity

import com.androidadvance.topsnackbar.TSnackbar
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.syribex.wcflyakeed.ApiModels.BookingFeeResponse
import com.syribex.wcflyakeed.ApiModels.LoginOtpResponse
import com.syribex.wcflyakeed.ApiModels.UnavailableBookingDetails
import com.syribex.wcflyakeed.Dialogs.ActionBottomDialogFragment
import com.syribex.wcflyakeed.HotelsApiModels.HotelsCityResponse
import com.syribex.wcflyakeed.Models.Currency
import com.syribex.wcflyakeed.R
import com.syribex.wcflyakeed.Realm.RealmLib
import com.syribex.wcflyakeed.RealmModels.CountryRoute
import com.syribex.wcflyakeed.data.entities.CreditCards
import com.syribex.wcflyakeed.data.entities.PassengersOfBookingDetails
import com.syribex.wcflyakeed.network.responses.BookingDetailsResponse
import com.syribex.wcflyakeed.network.responses.TicketDetailsResponse

import dagger.hilt.android.AndroidEntryPoint

/**
 * Booking details screen. It keeps the screen's state and the listeners for the voucher,
 * the max budget and the save button.
 */
@AndroidEntryPoint
class BookingDetailsActivity : AppCompatActivity(), ActionBottomDialogFragment.ItemClickListener {

    private val viewModel: BookingDetailsViewModel by viewModels()

    private lateinit var firebaseAnalytics: FirebaseAnalytics

    lateinit var realmLib: RealmLib

    val gson = Gson()

    private var nMilesPoints = 0
    var nPassengerCount = 0

    var bookingDetails: BookingDetailsResponse? = null

    var bookingFeeResponse: BookingFeeResponse? = null

    var loggedUser: LoginOtpResponse.User? = null

    var citySelectedForHotel: HotelsCityResponse.Data? = null

    private var creditCardSelected: CreditCards? = null

    var currencySelected: Currency? = null

    private var dWalletPoints = 0.0

    /**
     * These are nullable but start as empty strings, so readers must handle both null and "".
     */
    var bookingID: String? = ""
    var strCheckInHotelDate: String? = ""
    var strCheckOutHotelDate: String? = ""
    var strCurrency = ""
    var strCurrencyParam = ""
    var cvc = ""
    var strRouteFrom = ""
    var strPrefAirlines = ""
    var strPreferredCabins = ""
    var strMaxDuration = ""
    var dateFlights = ""
    var strBoardingPassUrl = ""
    var strRouteTo = ""

    /**
     * A linked map keeps cabins in insertion order.
     */
    val hmCabins = linkedMapOf<String, String>()

    val passengerList = arrayListOf<PassengersOfBookingDetails>()

    val tag = "BookingDetailsActivity"

    lateinit var intentBoardPass: Intent

    var isShowBookingReferences = false
    var isDetailsOnly = false
    var isUnavailableBooking = false
    var isHistoryDetails = false
    var isBoardingPassRedirect = false
    var isEditMode = false
    var isReadyForSaveChanges = false
    var isFinishInitializing = false
    var isCreditCardPaymentSelected = false
    var isEsalPaymentSelected = false
    var isUseWalletFirst = false
    var isWalletAmountEnoughForTicketPrice = false
    var isVoucherValid = false
    var isTopUp = false
    var isRoundTrip = false
    var isWalletRestrictedToFlightType = false

    var hasChangeRequested = false
    var hasUseWalletFirst = false

    var creditCardSelectedForPayment: CreditCards? = null
    var voucherInfo: BookingFeeResponse.VoucherInfo? = null
    var unavailableBookingDetailsResponse: UnavailableBookingDetails? = null
    var ticketDetails: TicketDetailsResponse? = null

    // for loading
    var snackBarLoading: TSnackbar? = null

    var nAdults = 0
    var nChildren = 0
    var nInfants = 0

    private var dTotalMaxBudget = 0.0
    private var dMaxPricePerTicket = 0.0
    private var nBookingFee = 0.0

    var countryFrom: CountryRoute? = null
    var countryTo: CountryRoute? = null

    private var nBookingReferencesCount = 0
    private var nBrHeight = 0
    private var nBookingReferencesHeight = 0

    var handler: Handler? = null
    var runnable: Runnable? = null

    /**
     * Built once with this activity, so the watcher holds a reference to it for the activity's
     * lifetime.
     */
    private val onVoucherTextChangedListener = VoucherTextChangedListener(this)

    private val saveChangesOnClickListener = View.OnClickListener {
        // The flag is flipped first, so setEditModeOrSubmit acts on the new mode rather than the
        // one the user just left.
        isEditMode = !isEditMode
        setEditModeOrSubmit()
    }

    // Recomputes the max trip budget from the per-ticket price typed by the user
    private val maxBudgetTextChangedListener = object : TextWatcher {
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            // Both values are zeroed before displaySaveChanges runs, so that call sees no budget
            // while the new text is still unparsed.
            dMaxPricePerTicket = 0.0
            dTotalMaxBudget = 0.0
            displaySaveChanges()

            // Only whole numbers parse: "250" gives 250.0, while an empty field, "12.5" or a value
            // beyond Int range throws and falls back to 0.0.
            dMaxPricePerTicket = try {
                s.toString().toInt().toDouble()
            } catch (e: Exception) {
                0.0
            }

            // This must follow the parse so the total is built from the new per-ticket price, not
            // the zeroed one.
            setTotalMaxTripPrice()
            // The switch is looked up on every keystroke so the wallet check uses its current
            // checked state.
            val switchUseWalletFirst = findViewById<Switch>(R.id.switchUseWalletFirst)
            checkIfWalletIsEnoughForMaxPrice(switchUseWalletFirst.isChecked)
        }

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

        }

        override fun afterTextChanged(s: Editable) {

        }
    }
}
