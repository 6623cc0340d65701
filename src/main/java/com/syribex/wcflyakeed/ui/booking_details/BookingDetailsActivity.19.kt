package com.syribex.wcflyakeed.ui.booking_details

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.TableLayout
import android.widget.TextView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.androidadvance.topsnackbar.TSnackbar
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson
import com.syribex.wcflyakeed.R
import com.syribex.wcflyakeed.Activities.TransferToWalletActivity
import com.syribex.wcflyakeed.ApiModels.BookingFeeResponse
import com.syribex.wcflyakeed.ApiModels.LoginOtpResponse
import com.syribex.wcflyakeed.Classes.FlyAkeedApp
import com.syribex.wcflyakeed.Dialogs.ActionBottomDialogFragment
import com.syribex.wcflyakeed.data.entities.CreditCards
import com.syribex.wcflyakeed.network.responses.BookingDetailsResponse
import com.syribex.wcflyakeed.utils.toPriceFormat
import com.syribex.wcflyakeed.utils.SystemLib

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class BookingDetailsActivity : Hilt_BookingDetailsActivity(), ActionBottomDialogFragment.ItemClickListener{


    private val gson: Gson = Gson()
    private var bookingID: String? = null
    private var loggedUser: LoginOtpResponse.User?=null
    private var snackBarLoading: TSnackbar? = null
    private var bookingDetails: BookingDetailsResponse? =null
    private var nPassengerCount : Int = 0
    private var dMaxPricePerTicket : Double = 0.0
    private var nMilesPoints : Int = 0
    private var nBookingFee : Double = 0.0
    private var strCurrency : String? = null
    private var isVoucherValid: Boolean = false
    private var voucherInfo: BookingFeeResponse.VoucherInfo?=null
    private var creditCardSelected: CreditCards?=null
    private fun displayTotalSummary() {
        val mBottomSheetDialog = BottomSheetDialog(this)
        val sheetView = layoutInflater.inflate(R.layout.bottom_flight_total_summary, null)
        mBottomSheetDialog.setContentView(sheetView)

        val layFareSecifications = sheetView.findViewById<TableLayout>(R.id.layFareSecifications)
        val tvwTripTotalLabel = sheetView.findViewById<TextView>(R.id.tvwTripTotal)
        val tvwTripTotalValue = sheetView.findViewById<TextView>(R.id.tvwTotalSummary)
        val vwLine1 = sheetView.findViewById<View>(R.id.vwLine1)
        // The sheet lists only itemized rows. The trip total and its divider are hidden.
        tvwTripTotalLabel.visibility = View.GONE
        tvwTripTotalValue.visibility = View.GONE
        vwLine1.visibility = View.GONE
        val btnDoneSummary = sheetView.findViewById<Button>(R.id.btnDoneSummary)
        btnDoneSummary.setOnClickListener { mBottomSheetDialog.dismiss() }
        // Clears the layout's own rows so only the rows added below are shown.
        layFareSecifications.removeAllViews()
        val baseFareLayout = LayoutInflater.from(this).inflate(R.layout.bottom_flight_fee_layout_row, null) as RelativeLayout
        val tvwFeeLabel = baseFareLayout.findViewById<TextView>(R.id.tvwFeeLabel)
        val tvwFeeAmount = baseFareLayout.findViewById<TextView>(R.id.tvwFeeAmount)

        // Every passenger is priced at the maximum per-ticket price. For example, 2 passengers ×
        // 350.0 gives 700.0. A total of zero or less shows the "any price" label instead.
        val fTotal = nPassengerCount*dMaxPricePerTicket
        tvwFeeLabel.text = "${getString(R.string.ticket)} (${findViewById<TextView>(R.id.tvwPassengerQty).text})"
        tvwFeeAmount.text = if(fTotal > 0) "${fTotal.toPriceFormat()} $strCurrency" else getString(R.string.any_price)

        val tawseelFeeLayout = LayoutInflater.from(this).inflate(R.layout.bottom_flight_fee_layout_row, null) as RelativeLayout
        val tvwTFeeLabel = tawseelFeeLayout.findViewById<TextView>(R.id.tvwFeeLabel)
        val tvwTFeeAmount = tawseelFeeLayout.findViewById<TextView>(R.id.tvwFeeAmount)

        tvwTFeeLabel.text = getString(R.string.confirmation_fee)
        val strDefaultFee = "${nBookingFee.toPriceFormat()} $strCurrency"
        // Miles are shown only when the user deducts points first and their miles cover the whole
        // fee. With a fee of 50 and 40 miles, the fee is shown in currency. isDeductPointFirst
        // must be non-null here.
        tvwTFeeAmount.text = if(loggedUser?.userProfile?.data?.isDeductPointFirst!! && nMilesPoints >= nBookingFee) "${nBookingFee.toPriceFormat()} ${getString(R.string.miles)}" else strDefaultFee

        val voucherDiscountLayout = LayoutInflater.from(this).inflate(R.layout.bottom_flight_fee_layout_row, null) as RelativeLayout
        val tvwVoucherFeeLabel = voucherDiscountLayout.findViewById<TextView>(R.id.tvwFeeLabel)
        val tvwVoucherFeeAmount = voucherDiscountLayout.findViewById<TextView>(R.id.tvwFeeAmount)

        tvwVoucherFeeLabel.text = getString(R.string.voucher_discount)

        layFareSecifications.addView(baseFareLayout)
        layFareSecifications.addView(tawseelFeeLayout)

        // The voucher row is added only when the voucher is marked valid and its info is present.
        if (isVoucherValid && voucherInfo != null) {
            var strDiscount: String = "${voucherInfo?.discount.toString()} ${FlyAkeedApp.getInstance()!!.defaultCurrency!!.getCodeTranslated(this)}"
            // A FIXED voucher is shown as a negative amount in the voucher's own currency. Any
            // other type shows the raw discount with the app's default currency.
            if(voucherInfo?.voucher_info?.discount_type == "FIXED")
                strDiscount = "- ${voucherInfo?.discount_info?.discountAmount!!.toPriceFormat()} ${voucherInfo?.voucher_info?.getCurrency(this)}"

            tvwVoucherFeeAmount.text = strDiscount
            layFareSecifications.addView(voucherDiscountLayout)
        }

        // Expands fully on show, so every row is visible without dragging the sheet.
        mBottomSheetDialog.setOnShowListener { dialog ->
            // Open the sheet fully expanded
            val bottomSheet = (dialog as BottomSheetDialog).findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)
            if (bottomSheet != null)
                BottomSheetBehavior.from(bottomSheet).state = BottomSheetBehavior.STATE_EXPANDED
        }

        mBottomSheetDialog.show()
    }

    private fun focusOnView(v: View) {
        // Posting defers the scroll until layout has run, so v.bottom holds the view's laid-out
        // position.
        findViewById<ScrollView>(R.id.svwDetails).post { findViewById<ScrollView>(R.id.svwDetails).smoothScrollTo(0, v.bottom) }
    }

    private fun setSelectedCardAsCreditCard() {
        if(loggedUser == null)
            return

        // This is reset first, so it stays null when the list has no non-Mada card.
        creditCardSelected = null
        // Requires cc_list to be non-null whenever a user is logged in.
        val lstCards: List<CreditCards> = loggedUser?.userProfile?.data?.cc_list!!
        // The last non-Mada card in the list wins. Mada cards are never picked.
        for (cards in lstCards){
            if(!cards.isMadaCard)
                creditCardSelected = cards
        }
    }

    private fun goToTopUpWallet() {
        val intent = Intent(this, TransferToWalletActivity::class.java)
        // Tells the wallet screen this is a first-time top-up.
        intent.putExtra(KEY_IS_FIRST_TIME, true)
        startActivityForResult(intent, REQUEST_TO_TOP_UP_WALLET)
    }

    private fun showLoadingView(strLoadingMessage: String) {
        snackBarLoading = FlyAkeedApp.getInstance()!!.showLoadingView(strLoadingMessage, findViewById<LinearLayout>(R.id.activity_booking_details), this, findViewById<LinearLayout>(R.id.activity_booking_details))
    }

    fun hideLoadingView() {
        FlyAkeedApp.getInstance()!!.hideLoadingView(snackBarLoading, findViewById<LinearLayout>(R.id.activity_booking_details))
        findViewById<SwipeRefreshLayout>(R.id.swipeBookingDetails).isRefreshing = false
    }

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
            // A change request starts only when booking details are loaded. The sheet is dismissed
            // either way.
            getBookingDetails()?.let{

                if (getBookingDetails()?.getData()?.getBookingDetail() != null) {

                    goToSearchFlightAgainForChangeRequest(getBookingDetails()?.getData()?.getBookingDetail(), getBookingDetails()?.getData()?.getPassengersData() ?: ArrayList())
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
    override fun onItemClick(nItemClicked: Int) {
        when(nItemClicked){
            R.id.tvwCancelBooking -> {
                requestToCancelBooking()
            }
            R.id.tvwChangeBooking -> {
                bookingDetails?.let {
                    if (it.getData()?.getBookingDetail() != null){
                        goToSearchFlightAgainForChangeRequest(bookingDetails?.getData()?.getBookingDetail(), bookingDetails?.getData()?.getPassengersData() ?: ArrayList())
                    }
                }
            }
        }
    }

        override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
            // The edit-booking result is checked first and returns early, so none of the branches
            // below run for it.
            if (REQUEST_EDIT_BOOKING == requestCode && Activity.RESULT_OK === resultCode) {
                loadBookingDetails()
                return
            }
            if (Activity.RESULT_OK === resultCode && REQUEST_GET_CARD == requestCode) {

                val extras = if (data != null) data.extras else null
                if (extras != null) {

                    // The card arrives as JSON under "CREDIT_CARD".
                    creditCardSelected = gson.fromJson(extras.getString("CREDIT_CARD"), CreditCards::class.java)
                    displayCardDetailsForPayment()
                }
                // This runs even when no card came back, so the button state matches the current
                // selection.
                validateSaveChangesButton()
            }else if(Activity.RESULT_OK === resultCode && REQUEST_CONFIRM_CARD_CVC == requestCode) {
                // The edit only proceeds when IS_SECURED is explicitly true. A missing flag or
                // missing extras counts as unverified.
                if(data?.extras?.getBoolean("IS_SECURED") == true)
                    startEditBooking()
                else
                    SystemLib.showSnackBarError(findViewById<LinearLayout>(R.id.activity_booking_details), getString(R.string.cant_verify_credit_card), 0)
            }
            else if (Activity.RESULT_OK === resultCode && REQUEST_TO_TOP_UP_WALLET == requestCode) {
                // top up done.
                loadBookingDetails()
            }else if (Activity.RESULT_OK === resultCode && REQUEST_COMPLETE_DETAILS == requestCode) {
                var bookingID = data?.extras?.getString("BOOKING_ID", "")
                // A returned BOOKING_ID replaces the current one only when it is non-empty.
                // Otherwise the reload below uses the existing id.
                if (!TextUtils.isEmpty(bookingID)) {
                    this.bookingID = bookingID
                }

                loadBookingDetails()
            } else if (Activity.RESULT_OK === resultCode && REQUEST_SUBMIT_PAYMENT == requestCode) {
                // Hides both payment prompts before reloading, so they don't linger until the new
                // details arrive.
                findViewById<RelativeLayout>(R.id.relPaymentPendingChangeReq).visibility=View.GONE
                findViewById<RelativeLayout>(R.id.relCompletePayment).visibility=View.GONE
                findViewById<TextView>(R.id.tvwPaymentMethodLabel).text= getString(R.string.payment_details)
                loadBookingDetails()
            }else {
                // Requests with unmatched codes, and any result other than RESULT_OK, are passed
                // on to the superclass.
                super.onActivityResult(requestCode, resultCode, data)
            }
        }

    /**
     * The request codes are distinct so onActivityResult can tell which screen returned.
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

}
