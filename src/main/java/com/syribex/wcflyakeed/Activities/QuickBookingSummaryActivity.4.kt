package com.syribex.wcflyakeed.Activities

import android.content.Context
import android.net.ConnectivityManager
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TableLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.textfield.TextInputLayout
import com.syribex.wcflyakeed.ApiModels.BookingFeeResponse
import com.syribex.wcflyakeed.ApiModels.CheckVoucherResponse
import com.syribex.wcflyakeed.ApiModels.LoginOtpResponse
import com.syribex.wcflyakeed.Classes.FlyAkeedApp
import com.syribex.wcflyakeed.Models.Currency
import com.syribex.wcflyakeed.R
import com.syribex.wcflyakeed.RealmModels.CountryRoute
import com.syribex.wcflyakeed.data.entities.CreditCards
import com.syribex.wcflyakeed.utils.SystemLib
import com.syribex.wcflyakeed.utils.toPriceFormat
import java.util.Calendar
import retrofit2.Call

class QuickBookingSummaryActivity : MyMainCompatActivity() {

    private var creditCardSelected : CreditCards? = null
    private var strCabins: String = ""
    private var strPreferredAirlines: String = ""
    internal var isCreditCardPayment: Boolean = false
    private var isTermsAndConditionChecked: Boolean = false
    private var isWalletAmountEnoughForTicketPrice: Boolean = false
    internal var nBookingFee: Double = 0.0

    internal var bookingFeeResponse: BookingFeeResponse? = null
    private lateinit var calendarDeparture: Calendar
    private lateinit var calendarReturn: Calendar
    private var checkVoucherResponse: CheckVoucherResponse? = null
    private var countryFrom: CountryRoute? = null
    private var countryTo: CountryRoute? = null
    internal var currencySelected: Currency? = null
    private var dMaxPricePerTicket: Double = 0.0
    internal var isCorporatePayment: Boolean = false
    internal var isEsalPayment: Boolean = false
    private var isRoundTrip: Boolean = false
    internal var isUseWalletFirst: Boolean = false
    internal var isVoucherValid: Boolean = false
    private var loggedUser: LoginOtpResponse.User? = null
    private var nAdults: Int = 0
    private var nChildren: Int = 0
    private var nInfants: Int = 0
    internal var voucherInfo: BookingFeeResponse.VoucherInfo? = null

    private val bookOnClickListener: View.OnClickListener

    /**
     * Picks the book button's state; the first matching branch wins, so the order is the priority:
     * a missing card first, then no payment mode, then unaccepted terms. Only the last branch
     * attaches bookOnClickListener; every other state points the button at the step still missing.
     */
    internal fun validateBookRequestButton() {

        when {
            // A card is only demanded when card payment is chosen and the wallet cannot cover the
            // ticket on its own.
            creditCardSelected == null && !isWalletAmountEnoughForTicketPrice && isCreditCardPayment -> setAddCcinButtonBook()
            // Any one of the four payment flags is enough to get past this check.
            !isCreditCardPayment && !isUseWalletFirst && !isCorporatePayment && !isEsalPayment -> setButtonToSelectPaymentMethod()
            !isTermsAndConditionChecked -> setTermsAndConditionButtonBook()
            else -> {
                findViewById<Button>(R.id.btnBookRequest).text = getString(R.string.join_wait_list)
                findViewById<Button>(R.id.btnBookRequest).setOnClickListener(bookOnClickListener)
                findViewById<Button>(R.id.btnBookRequest).background =  ContextCompat.getDrawable(this, R.drawable.button_tertiary)
            }
        }
    }
    private fun setButtonToSelectPaymentMethod() {

        findViewById<Button>(R.id.btnBookRequest).text = getString(R.string.please_select_mode_of_payment)
        findViewById<Button>(R.id.btnBookRequest).background =  ContextCompat.getDrawable(this, R.drawable.button_gray)
        findViewById<Button>(R.id.btnBookRequest).setOnClickListener { focusOnView(findViewById<CardView>(R.id.cardPaymentMethod))}
    }

    private fun setAddCcinButtonBook() {
        findViewById<Button>(R.id.btnBookRequest).text = getString(R.string.please_add_cc2)
        findViewById<Button>(R.id.btnBookRequest).background =  ContextCompat.getDrawable(this, R.drawable.button_gray)
        findViewById<Button>(R.id.btnBookRequest).setOnClickListener { findViewById<Button>(R.id.btnEditCreditCard).callOnClick() }
    }


    private fun setTermsAndConditionButtonBook() {

        findViewById<Button>(R.id.btnBookRequest).text = getString(R.string.please_read_tc)
        findViewById<Button>(R.id.btnBookRequest).background =  ContextCompat.getDrawable(this, R.drawable.button_gray)
        findViewById<Button>(R.id.btnBookRequest).setOnClickListener { findViewById<CardView>(R.id.cardTermsAndCond).requestFocus() }
    }

    /**
     * Builds the price breakdown sheet each time it is shown. The trip total, its label and its
     * divider stay hidden, so only the itemised rows appear.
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
        btnDoneSummary.setOnClickListener(TotalSummaryDoneListener(qbsPriceSummary))

        mTblFlightFeeList.removeAllViews()

        val baseFarePriceRowLayout = LayoutInflater.from(this)
                .inflate(R.layout.bottom_flight_fee_layout_row, null) as RelativeLayout
        val baseFarePriceLabel = baseFarePriceRowLayout.findViewById<TextView>(R.id.tvwFeeLabel)
        val baseFarePriceAmount = baseFarePriceRowLayout.findViewById<TextView>(R.id.tvwFeeAmount)

        // Infants count as full seats at the maximum price, e.g. 2 adults, 1 child, 0 infants at
        // 500.0 gives 1500.0. A zero maximum makes this zero, and the row shows "any price"
        // instead of an amount.
        val dTicketPrice = (nAdults + nChildren + nInfants) * dMaxPricePerTicket

        baseFarePriceLabel.text = String.format("%s (%s)", getString(R.string.ticket), findViewById<TextView>(R.id.tvwPassengerQty).text)
        baseFarePriceAmount.text = if(dTicketPrice>0) "${dTicketPrice.toPriceFormat()} ${currencySelected?.getCodeTranslated(this)}" else getString(R.string.any_price)

        val flightFeeRowLayout = LayoutInflater.from(this)
                .inflate(R.layout.bottom_flight_fee_layout_row, null) as RelativeLayout
        val flightFeeLabel = flightFeeRowLayout.findViewById<TextView>(R.id.tvwFeeLabel)
        val flightFeeAmount = flightFeeRowLayout.findViewById<TextView>(R.id.tvwFeeAmount)

        flightFeeLabel.text = getString(R.string.confirmation_fee)

        var feeAmount = "${nBookingFee.toPriceFormat()} ${currencySelected?.getCodeTranslated(this@QuickBookingSummaryActivity)}"

        // When miles are used first, the same fee number is labelled in miles instead of the
        // selected currency.
        if(bookingFeeResponse?.data?.isUseMilesFirst == true){
            feeAmount = "${nBookingFee.toPriceFormat()} ${getString(R.string.miles)}"
        }

        flightFeeAmount.text = feeAmount

        val voucherDiscRowLayout = LayoutInflater.from(this)
                .inflate(R.layout.bottom_flight_fee_layout_row, null) as RelativeLayout
        val voucherDiscLabel = voucherDiscRowLayout.findViewById<TextView>(R.id.tvwFeeLabel)
        val voucherAmountDisc = voucherDiscRowLayout.findViewById<TextView>(R.id.tvwFeeAmount)

        voucherDiscLabel.text = getString(R.string.voucher_discount)

        // This row is inserted above the ticket and fee rows.
        if(isVoucherValid && checkVoucherResponse != null){

            val discParam = checkVoucherResponse as CheckVoucherResponse

            voucherAmountDisc.text = String.format("- %s %s", discParam.data.data.discount, currencySelected?.getCodeTranslated(this))
            mTblFlightFeeList.addView(voucherDiscRowLayout)
        }

        mTblFlightFeeList.addView(baseFarePriceRowLayout)
        mTblFlightFeeList.addView(flightFeeRowLayout)

        // This row is added below the ticket and fee rows. For a FIXED voucher, the discount is
        // shown in the voucher's own currency, and a missing amount shows as 0.
        if(isVoucherValid && voucherInfo != null){

            var discValue = "${voucherInfo?.discount} ${currencySelected?.getCodeTranslated(this@QuickBookingSummaryActivity)}"

            if(voucherInfo?.voucher_info?.discount_type == "FIXED"){
                val feeDisc = voucherInfo?.discount_info?.discountAmount?:0.0
                discValue = "- ${feeDisc.toPriceFormat()} ${voucherInfo?.voucher_info?.getCurrency(this@QuickBookingSummaryActivity)}"
            }

            voucherAmountDisc.text = discValue

            mTblFlightFeeList.addView(voucherDiscRowLayout)
        }

        qbsPriceSummary.setOnShowListener(DisplayTotalSummaryShowListener)
        qbsPriceSummary.show()
    }


    /**
     * Requests the booking fee, or re-checks a voucher when isCheckVoucher is true. Both paths end
     * in the same getBookingFee call and are told apart only by the voucher_code field and the
     * callback flag.
     */
    internal fun getBookingFeeAndCheckVoucherDisc(isCheckVoucher: Boolean) {

        val fields = HashMap<String, String>()
        // "R" marks a round trip and "O" a one-way flight; ret_date is sent only for "R".
        val strFlightType = if (isRoundTrip) "R" else "O"
        // Infants are included in the passenger count sent to the server.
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
            // calendarReturn is lateinit and is read only on round trips.
            val strRetDate = SystemLib.apiDateFormatter.format(calendarReturn.time)
            fields["ret_date"] = strRetDate
        }

        if (isCheckVoucher) {

            // The selector trims every char up to and including a space, control characters as
            // well.
            val voucherCode = findViewById<EditText>(R.id.txtVoucherCode).text.toString().trim { it <= ' ' }
            fields["voucher_code"] = voucherCode
        }

        //getting all the passenger ids
        for (i in SystemLib.lstPassengers.indices) {
            // Passengers are sent as indexed keys in list order. A passenger without an id is sent
            // as an empty string, so the indices stay contiguous.
            val key = "passengers[$i]"
            val passport = SystemLib.lstPassengers[i].passengerid ?: ""
            fields[key] = passport
        }

        fields["booking_interface"] = "mobile_android"

        var call: Call<BookingFeeResponse>? = null

        if (isCheckVoucher) {

            findViewById<ProgressBar>(R.id.progressVoucher).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tvwVoucherDiscount).visibility = View.GONE

            // The voucher is marked invalid before the check, so it is valid only if the callback
            // sets it again.
            isVoucherValid = false

            findViewById<TextInputLayout>(R.id.tlVoucherCode).isErrorEnabled = false
            findViewById<TextInputLayout>(R.id.tlVoucherCode).error = null

            val strVoucherCode = findViewById<EditText>(R.id.txtVoucherCode).text.toString()

            // A blank code clears the voucher state and returns before any request, so no booking
            // fee is fetched on this path.
            if (TextUtils.isEmpty(strVoucherCode.trim())) {
                findViewById<ProgressBar>(R.id.progressVoucher).visibility = View.GONE
                findViewById<TextView>(R.id.tvwVoucherDiscount).visibility = View.GONE

                findViewById<TextInputLayout>(R.id.tlVoucherCode).isErrorEnabled = false
                findViewById<TextInputLayout>(R.id.tlVoucherCode).error = null
                return
            }

        }else{
            // The connectivity check runs only for the fee request; voucher checks skip it.
            val cm = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val activeNetwork = cm.activeNetworkInfo
            var strNetworkError = ""
            var isNetworkAvailable = false

            if (activeNetwork != null) {

                // A failover still counts as connected if the network is available; the message is
                // kept only in case it is not.
                if (activeNetwork.isFailover) {
                    strNetworkError = getString(R.string.internet_fail_over)
                }

                // connected to the internet
                isNetworkAvailable = activeNetwork.isAvailable || activeNetwork.isConnectedOrConnecting
            } else {
                strNetworkError = getString(R.string.no_internet_connection)
            }

            if (!isNetworkAvailable) {
                // The retry button repeats the fee request, never a voucher check.
                SystemLib.displayErrorInBookingSummary(this,
                        getString(R.string.something_went_wrong), strNetworkError,
                        getString(R.string.please_try_again),
                        View.OnClickListener { getBookingFeeAndCheckVoucherDisc(false) }, false)
                return
            }

            showLoadingView(getString(R.string.finishing_up))
        }

        // Without a logged-in user, an empty token is sent.
        call = FlyAkeedApp.getInstance()?.api?.getBookingFee(loggedUser?.token?:"", fields.toMap())

        call?.enqueue(BookingFeeCallback(this, isCheckVoucher))
    }
}
