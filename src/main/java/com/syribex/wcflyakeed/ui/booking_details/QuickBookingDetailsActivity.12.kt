package com.syribex.wcflyakeed.ui.booking_details

import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TableLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.cardview.widget.CardView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.textfield.TextInputLayout
import com.syribex.wcflyakeed.Activities.MyMainCompatActivity
import com.syribex.wcflyakeed.ApiModels.Airline
import com.syribex.wcflyakeed.ApiModels.AirlineResponse
import com.syribex.wcflyakeed.ApiModels.BookingFeeResponse
import com.syribex.wcflyakeed.ApiModels.CheckVoucherResponse
import com.syribex.wcflyakeed.ApiModels.QuickBookingDetails
import com.syribex.wcflyakeed.Classes.FlyAkeedApp
import com.syribex.wcflyakeed.R
import com.syribex.wcflyakeed.data.entities.CreditCards
import com.syribex.wcflyakeed.utils.SystemLib
import com.syribex.wcflyakeed.utils.toPriceFormat

class QuickBookingDetailsActivity : MyMainCompatActivity() {

    /**
     * Maps a row index, as counted in loopAirlinesListViews, to View.VISIBLE or View.GONE for that
     * row's checkmark.
     */
    var hmSelectionStatus: LinkedHashMap<Int,Int> = LinkedHashMap()
    /**
     * Keyed by IATA code; startEditBooking refuses to continue while this is empty.
     */
    var hmAirlineSelected: LinkedHashMap<String, Airline> = LinkedHashMap()
    private var waitlistBookingDetails : QuickBookingDetails? = null
    private var creditCardSelected: CreditCards? = null
    lateinit var MINUTES_SELECTION: Array<String>
    private var nBookingFee : Double = 0.0
    private var nPassengerCount : Int = 0
    private var strCurrency : String? = null
    private var isWalletAmountEnoughForTicketPrice : Boolean = false
    private var dMaxPricePerTicket : Double = 0.0
    private var isCheckedCreditCardPayment : Boolean = false
    private var isUseWalletFirst : Boolean = false
    private var isEsalPayment : Boolean = false

    var airlineResponse: AirlineResponse? = null
    private var bookingFeeResponse: BookingFeeResponse? = null
    private var checkVoucherResponse: CheckVoucherResponse? = null

    private var cvc: String? = null

    var isVoucherValid : Boolean = false
    var voucherInfo: BookingFeeResponse.VoucherInfo? = null

    private fun loadAirlinesList() {
        val tblAirlinesQuickBook = findViewById<LinearLayout>(R.id.tblAirlinesQuickBook)
        // The list is hidden and the spinner shown before the request is queued;
        // AirlinesLoadCallback receives the result.
        tblAirlinesQuickBook.visibility = View.GONE

        val pbarLoadAirlines = findViewById<ProgressBar>(R.id.pbarLoadAirlines)
        pbarLoadAirlines.visibility = View.VISIBLE

        FlyAkeedApp.instance!!.api.getAirlines(FlyAkeedApp.instance!!.defaultLang, waitlistBookingDetails?.data?.bookingDetail?.from, waitlistBookingDetails?.data?.bookingDetail?.to).enqueue(AirlinesLoadCallback(this))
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
        tvwTripTotal.visibility = View.GONE
        tvwTripTotalLabel.visibility = View.GONE
        vwLine1.visibility = View.GONE
        val btnDone =
            view.findViewById<Button>(R.id.btnDoneSummary)
        btnDone.setOnClickListener(SummaryDoneClickListener(dialog))
        tblTotalSummary.removeAllViews()
        val tableRowFare = LayoutInflater.from(context).inflate(R.layout.bottom_flight_fee_layout_row, null) as RelativeLayout
        val tvwRatePerTicket = tableRowFare.findViewById<TextView>(R.id.tvwFeeLabel)
        val tvwRatePerTicketAmount = tableRowFare.findViewById<TextView>(R.id.tvwFeeAmount)
        // Price cap times passengers, e.g. 3 × 250.0 = 750.0. A result of 0 shows the "any price"
        // label instead of an amount.
        val finalRatePerTicket: Double = nPassengerCount * dMaxPricePerTicket
        tvwRatePerTicket.text = getString(R.string.ticket) + " (" + findViewById<TextView>(R.id.tvwPassengerQty).getText() + ")"
        tvwRatePerTicketAmount.text = if (finalRatePerTicket > 0) finalRatePerTicket.toPriceFormat() + " " + strCurrency else getString(R.string.any_price)
        val tableRowConfirmationFee = LayoutInflater.from(context).inflate(R.layout.bottom_flight_fee_layout_row, null) as RelativeLayout
        val tvwConfirmationLabel = tableRowConfirmationFee.findViewById<TextView>(R.id.tvwFeeLabel)
        val tvwConfirmationAmount = tableRowConfirmationFee.findViewById<TextView>(R.id.tvwFeeAmount)
        tvwConfirmationLabel.text = getString(R.string.confirmation_fee)
        // The fee is labelled in miles when the fee response says miles are used first; otherwise
        // the session currency is used.
        tvwConfirmationAmount.text = if(bookingFeeResponse != null && bookingFeeResponse?.data?.isUseMilesFirst == true) nBookingFee.toPriceFormat() + " " + getString(R.string.miles) else nBookingFee.toPriceFormat() + " " + strCurrency

        //BEGIN VOUCHER
        val tableRowVoucher = LayoutInflater.from(context).inflate(R.layout.bottom_flight_fee_layout_row, null) as RelativeLayout
        val tvwVoucherLabel = tableRowVoucher.findViewById<TextView>(R.id.tvwFeeLabel)
        val tvwVoucherAmount = tableRowVoucher.findViewById<TextView>(R.id.tvwFeeAmount)
        tvwVoucherLabel.text = getString(R.string.voucher_discount)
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
                // A FIXED voucher shows its discount amount negated, in the voucher's own
                // currency. Other types show the raw discount in the app's default currency,
                // without a minus sign.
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
        // The label names the action the next tap performs, so it is swapped before the list is
        // updated. Only selecting all shows the save-changes prompt.
        if (findViewById<TextView>(R.id.tvwAirlinesToggleSelect).text == getString(R.string.clear_all)) {
            findViewById<TextView>(R.id.tvwAirlinesToggleSelect).setText(R.string.select_all)
            loopAirlinesListViews(findViewById<LinearLayout>(R.id.tblAirlinesQuickBook), "CLEAR", 0)
        } else {
            findViewById<TextView>(R.id.tvwAirlinesToggleSelect).setText(R.string.clear_all)
            loopAirlinesListViews(findViewById<LinearLayout>(R.id.tblAirlinesQuickBook), "SELECT_ALL", 0)
            displaySaveChanges()
        }
    }

    /**
     * Walks the airline list and sets every row's checkmark to match the mode. The map update runs
     * again on each recursive call; clearing or re-filling it is idempotent, so the repeats do no
     * harm. Only an ImageView with id imgCheckedAirline is toggled.
     */
    private fun loopAirlinesListViews(tblAirlinesQuickBook: ViewGroup, mode: String, nCountPosition: Int) {
        var nCountPosition = nCountPosition
        if (mode == "CLEAR") {
            hmAirlineSelected.clear()
        } else {
            // SELECT_ALL needs airlineResponse.data to be loaded and every airline to have an
            // iata; the !! calls throw otherwise. Airlines sharing an iata collapse into one map
            // entry, and the last one wins.
            for(airline in airlineResponse?.data!!){
                airline.isSelected = true
                hmAirlineSelected[airline.iata!!] = airline
            }
        }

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
                // The nested group gets the current position, so every checkmark inside one row
                // shares that row's index. The counter then advances, numbering rows 0, 1, 2… in
                // child order.
                loopAirlinesListViews(v, mode, nCountPosition)
                nCountPosition++
            }
        }
        Log.e("AIRLINES", hmSelectionStatus.size.toString())
    }

    private fun loadMinutes() {
        val list = ArrayList<String>()
        // Builds "00" through "59": 60 entries, each padded to two digits.
        for (i in 0..59) {
            if (i < 10) list.add("0$i") else list.add(i.toString())
        }

        MINUTES_SELECTION = list.toTypedArray()
    }

    private fun startEditBooking() {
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
            // trim with this predicate strips leading and trailing spaces and control characters.
            // The value is kept in cvc so the dialog's positive button can use it.
            val cvcStr = findViewById<EditText>(R.id.txtCvc).text.toString().trim { it <= ' ' }
            cvc = cvcStr
            if (checkCvvIfValid(cvcStr)) {
                // The verification deduction is shown only for a card that is neither verified nor
                // a Mada card.
                if ((creditCardSelected == null || !creditCardSelected!!.isVerified()) && (creditCardSelected == null || !creditCardSelected!!.isMadaCard)) { //display deduct money to verify credit card
                    displayDeductToVerify()
                } else { submitEditBooking() }
            }
        }
    }

    /**
     * An empty value gives invalid_cvc and fewer than 3 characters gives cvv_must_be_3. Any value
     * of 3 or more characters passes, with no upper bound or digit check. The old error is cleared
     * first so a stale message never remains.
     */
    private fun checkCvvIfValid(cvc: String): Boolean {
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
        // Not cancelable, so the dialog closes only through one of its two buttons.
        builder.setCancelable(false)
        val dialog = builder.show()
        btnPositive.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                dialog.dismiss()
                if (cvc != "") cardVerify(cvc!!)
            }
        })
        btnNegative.setOnClickListener(DeductToVerifyCancelListener(dialog))
    }


}
