package com.syribex.wcflyakeed.Activities

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.content.Intent
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TableLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.cardview.widget.CardView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.textfield.TextInputLayout
import com.syribex.wcflyakeed.ApiModels.Banks
import com.syribex.wcflyakeed.ApiModels.BookingFeeResponse
import com.syribex.wcflyakeed.Classes.FlyAkeedApp
import com.syribex.wcflyakeed.Models.Currency
import com.syribex.wcflyakeed.R
import com.syribex.wcflyakeed.data.entities.CreditCards
import com.syribex.wcflyakeed.utils.SystemLib
import com.syribex.wcflyakeed.utils.toPriceFormat
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class BookingSummaryActivity : MyMainCompatActivity() {

    private var isTermsAndConditionChecked: Boolean = false
    private var cvc: String = ""

    private var nAdults:Int = 0
    private var nChildren:Int = 0
    private var nInfants:Int = 0

    internal var currencySelected: Currency? = null
    internal var dMaxPricePerTicket: Double = 0.0
    internal var nBookingFee: Double = 0.0
    private var isWalletAmountEnoughForTicketPrice:Boolean = false
    internal var isUseWalletFirst: Boolean = false
    internal var isUnavailableBooking: Boolean = false
    internal var isNotOperational: Boolean = false
    internal var isNotBookable: Boolean = false


    private var policy_set_restriction: Boolean = false

    private var booking_request_policy_passed: Boolean = false

    internal var voucherInfo: BookingFeeResponse.VoucherInfo? = null
    internal var isVoucherValid: Boolean = false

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
                if (creditCardSelected?.isVerified == true || creditCardSelected?.isMadaCard == true) {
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

    private var bankSelected: Banks.Data? = null

    internal var bookingFeeResponse: BookingFeeResponse? = null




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


    inner class DeductVerifyCancelListener(private val aldg:AlertDialog) : View.OnClickListener{
        override fun onClick(view: View) {
            aldg.dismiss()
        }
    }


    //model responses
    internal var creditCardSelected: CreditCards? = null

    //Booking Flow
    internal var isEsalPayment: Boolean = false
    internal var isCheckedCreditCardPayment: Boolean = false
    internal var isBankTransferPayment: Boolean = false
    internal var isCorporatePayment: Boolean = false
}
