package com.syribex.wcflyakeed.ui.booking_details

import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.google.gson.Gson
import com.syribex.wcflyakeed.Activities.EsalPaymentDetailsActivity
import com.syribex.wcflyakeed.Dialogs.ActionBottomDialogFragment
import com.syribex.wcflyakeed.R
import com.syribex.wcflyakeed.network.responses.BookingDetailsResponse
import com.syribex.wcflyakeed.utils.SystemLib
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class BookingDetailsActivity : Hilt_BookingDetailsActivity(),
    ActionBottomDialogFragment.ItemClickListener{

    private val gson: Gson = Gson()
    private var hasChangeRequested = false
    private var bookingDetails: BookingDetailsResponse?=null

    /**
     * Swaps the change/cancel button for a disabled "requested" button once a cancel or change
     * request exists. With neither request, only the disabled button is hidden and nothing else
     * changes.
     */
    private fun setChangeAndCancelRequestedButtonView(isCancelPaidBooking: Boolean) {
        if (!isCancelPaidBooking && !hasChangeRequested) {
            val btnDisabledForRequested = findViewById<Button>(R.id.btnDisabledForRequested)
            btnDisabledForRequested.visibility = View.GONE
        } else {
            val changeOrCancelButton = findViewById<Button>(R.id.btnRequestToChangeOrCancel)
            changeOrCancelButton.visibility = View.GONE
            // Cancel is checked before change. When both are true, the cancel label wins and the
            // change-request payment section below is never filled.
            if(isCancelPaidBooking){
                findViewById<Button>(R.id.btnDisabledForRequested).text = getString(R.string.requested_to_cancel)
                // The button looks disabled but stays clickable, so a tap explains why no new
                // request can be made.
                findViewById<Button>(R.id.btnDisabledForRequested).setOnClickListener {
                    SystemLib.showSnackBarSuccess(
                        findViewById<LinearLayout>(R.id.activity_booking_details),
                        getString(R.string.a_request_to_cancel_this_booking_has_been_submitted),
                        -1,
                    )
                }
            }else if (hasChangeRequested){
                findViewById<Button>(R.id.btnDisabledForRequested).text = getString(R.string.requested_to_change)
                // Everything below runs only if bookingDetails, data, bookingDetail,
                // change_request_details and payment_details are all non-null and hasPayment() is
                // true. Otherwise the booking's own payment rows keep whatever state they had.
                bookingDetails?.data?.bookingDetail?.let { bookingDetail->
                    bookingDetail.change_request_details?.let { changeRequestDetails ->
                        if(changeRequestDetails.hasPayment()){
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
                                // Hidden by default. Only the Esal branch on a pending booking
                                // turns it back on.
                                findViewById<RelativeLayout>(R.id.relCompletePayment).visibility = View.GONE

                                findViewById<TextView>(R.id.tvwPaymentMethodLabel).text =  getString(R.string.payment_details)


                                bookingDetail.getCurrency(this).let { bookingCurrency->
                                    if(changeRequestDetails.isCardPayment){
                                        findViewById<RelativeLayout>(R.id.relWalletPaymentMethodChangeReq).visibility = View.GONE
                                        findViewById<RelativeLayout>(R.id.relSadadPaymentMethodChangeReq).visibility = View.GONE
                                        findViewById<RelativeLayout>(R.id.relCreditCardPaymentMethodChangeReq).visibility = View.VISIBLE
                                        // With no card number, the whole card-details row is
                                        // hidden instead of showing "ends in" with nothing after
                                        // it.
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
                                        if (paymentDetailsChangeRequest.isSplitPayment()) {
                                            findViewById<RelativeLayout>(R.id.relWalletFirstWithCcChangeReq).visibility = View.VISIBLE
                                            // The split amount is written only when it is
                                            // positive. Otherwise the text view keeps its earlier
                                            // or layout text.
                                            if (paymentDetailsChangeRequest.amountPrice > 0)  {
                                                findViewById<TextView>(R.id.tvwCcSplitAmountChangeReq).text = "  ($bookingCurrency "+ paymentDetailsChangeRequest.formattedChangeAmount +")"
                                            }
                                        } else {
                                            findViewById<RelativeLayout>(R.id.relWalletFirstWithCcChangeReq).visibility = View.GONE
                                        }
                                    }

                                    // The amount comes first and the currency after it. For
                                    // example, "150.00" with currency "SAR" gives "150.00 SAR".
                                    // Split amounts below use the opposite order, "(SAR 100.00)".
                                    changeRequestDetails.formattedTotalChangeFee.plus(" $bookingCurrency").let {
                                        findViewById<TextView>(R.id.tvwAmountChangeReq).text = it
                                        // Both split rows get the wallet amount whatever the
                                        // method is. Only the row the branch below makes visible
                                        // is seen.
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


                                            if (paymentDetailsChangeRequest.isSplitPayment()) {
                                                findViewById<RelativeLayout>(R.id.relWalletFirstWithSadadChangeReq).visibility = View.VISIBLE
                                                if (paymentDetailsChangeRequest.amountPrice > 0) {
                                                    findViewById<TextView>(R.id.tvwSadadSplitAmountChangeReq).text = "  ($bookingCurrency "+paymentDetailsChangeRequest.formattedChangeAmount+")"
                                                }
                                            } else {
                                                findViewById<RelativeLayout>(R.id.relWalletFirstWithSadadChangeReq).visibility = View.GONE
                                            }

                                            // The complete-payment prompt is offered only for Esal
                                            // on a booking that is still pending.
                                            if(bookingDetail.isPending) {
                                                findViewById<RelativeLayout>(R.id.relCompletePayment).visibility = View.VISIBLE

                                                findViewById<TextView>(R.id.tvwCompletePaymentAmount).text = "${changeRequestDetails.formattedTotalChangeFee} $bookingCurrency"
                                                findViewById<Button>(R.id.btnCompletePayment).text =
                                                    getString(R.string.view_payment_instructions)
                                                findViewById<Button>(R.id.btnCompletePayment).setOnClickListener {
                                                    // The click reads the bookingDetails field when
                                                    // tapped, not the values captured above. A response
                                                    // assigned later is therefore what gets sent. Both
                                                    // extras are JSON strings, and Gson writes a null
                                                    // object as the text "null". The receiving screen
                                                    // must read the same two keys.
                                                    val intent = Intent(this@BookingDetailsActivity, EsalPaymentDetailsActivity::class.java)
                                                    intent.putExtra("BOOKING_DETAILS",  gson.toJson( bookingDetails?.data?.bookingDetail))
                                                    intent.putExtra("ESAL_DETAILS",  gson.toJson( bookingDetails?.data?.bookingDetail?.change_request_details?.esal_details))
                                                    startActivity(intent)
                                                }
                                            }
                                        }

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


}
