/*
 * Handles the result of the booking request sent from BookingSummaryActivity and moves the user to
 * the next step. A successful body stores the booking id on the activity. It then opens the 3-D
 * Secure or SADAD payment screen or the bank transfer details screen, shows a success message, or
 * fetches ticket details, depending on the flags in the response data. A failed response has its
 * error body parsed as JSON for a code, a message and a booking id. The code then picks a failure
 * dialog or snackbar, and the click listeners for those receive this callback. The activity's
 * payment flags and selected card are read when the response arrives, not when the call is made.
 */
package com.syribex.wcflyakeed.Activities

import android.content.Intent
import android.text.TextUtils
import android.util.Log
import android.widget.LinearLayout
import com.google.android.material.snackbar.Snackbar
import com.syribex.wcflyakeed.ApiModels.BookingResponse
import com.syribex.wcflyakeed.Classes.Environments
import com.syribex.wcflyakeed.Libraries.ApiLibrary
import com.syribex.wcflyakeed.R
import com.syribex.wcflyakeed.utils.SystemLib
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Every branch below reads or writes fields and calls methods on this activity, so the callback is
 * tied to that one screen.
 */
class BookingFlightResponseCallback(val activity: BookingSummaryActivity) : Callback<BookingResponse> {

    override fun onResponse(call: Call<BookingResponse>, response: Response<BookingResponse>) {
        // Retrofit leaves body() null for non-2xx responses, so the null check in the handler also
        // catches those; the error details then come from errorBody().
        handleBookingResponse(response, response.body(), response.isSuccessful)
        // Runs after any branch of the handler returns, so the progress dialog is closed on every
        // server response, whether it succeeded or failed.
        activity.dismissBookingProgressDialog()
    }

    private fun handleBookingResponse(response: Response<BookingResponse>, bookingResponse: BookingResponse?, isSuccessful: Boolean) {
        if (isSuccessful && bookingResponse != null) {
            // Stored before any branching so that later screens and showAppRate can read the id
            // from the activity.
            activity.bookingid = bookingResponse.data.bookingid
            if (ApiLibrary.flyAkeedEnvironment == Environments.Dev) {
                val json = activity.gson.toJson(bookingResponse)
                if (!TextUtils.isEmpty(json)) Log.wtf(activity.TAG, json)
            }
            // The flag is compared as an integer, and only 1 sends the user to card or SADAD
            // verification; any other value falls through to the status checks.
            if (bookingResponse.data.is_3d == 1) {
                // 3d secure should be verified
                activity.dismissBookingProgressDialog()
                val payment3DSIntent = Intent(activity, CreditCardSecureOrSadadPaymentActivity::class.java)
                payment3DSIntent.putExtra(activity._3D_SECURE, bookingResponse.data._3ds_url)
                payment3DSIntent.putExtra(activity._3D_SECURE_PAYMENT_ID, bookingResponse.data.payment_id)
                // IS_MADA is added only when a card is selected, so for an Esal payment the
                // receiving screen may get no such extra.
                if (activity.creditCardSelected!=null)
                payment3DSIntent.putExtra("IS_MADA", activity.creditCardSelected!!.isMadaCard())
                payment3DSIntent.putExtra("IS_SADAD", activity.isEsalPayment)
                // The request code decides which result branch the activity runs when the payment
                // screen returns.
                if (activity.isEsalPayment) {
                    activity.startActivityForResult(payment3DSIntent, activity.REQUEST_SADAD_PAYMENT)
                } else {
                    activity.startActivityForResult(payment3DSIntent, activity.REQUEST_3D_SECURE)
                }
            } else {
                if (bookingResponse.data.isSuccess) {
                    if (bookingResponse.data.isBankTransfer) {
                        // Bank details are passed on as a JSON string made with the activity's
                        // Gson. A missing total becomes 0.0 and a missing deadline becomes an
                        // empty string.
                        val bankInfo = activity.gson.toJson(bookingResponse.data?.bankInfo)
                        val bankIntent = Intent(activity, BankTransferDetailsActivity::class.java)
                        bankIntent.putExtra("IS_FROM_BOOKING_SUMMARY", true)
                        bankIntent.putExtra("TOTAL_PRICE", bookingResponse.data?.total ?: 0.0)
                        bankIntent.putExtra("BANK_INFO", bankInfo)
                        bankIntent.putExtra("TICKETING_DEADLINE", bookingResponse.data?.ticketing_deadline ?: "")
                        bankIntent.putExtra("BOOKING_ID", bookingResponse.data?.bookingid)
                        bankIntent.putExtra("CURRENCY", activity.strCurrency)
                        activity.startActivityForResult(bankIntent, activity.REQUEST_BANK_TRANSFER_PAYMENT)
                    } else if (bookingResponse.data.isEsal) {
                        activity.esalPaymentDetails = bookingResponse.data.esal_payments
                        val title = activity.getString(R.string.booking_submitted)
                        val message = activity.getString(R.string.please_complete_payment)
                        activity.displaySuccessBooking(title, message)
                    } else if (bookingResponse.data.isCorporate) {
                        // for corporate booking only. display success message after booking flight.
                        activity.showAppRate(activity.bookingid)
                        val title = activity.getString(R.string.booking_request_sent)
                        val message = activity.getString(R.string.booking_added)
                        activity.displaySuccessBooking(title, message)
                    } else if (!activity.isBankTransferPayment && !activity.isCorporatePayment && !activity.isNotBookable) {
                        activity.getTicketDetails()
                    }
                } else if (bookingResponse.data.isWaiting || bookingResponse.data.isPending && bookingResponse.data.isEsal) {
                    activity.esalPaymentDetails = bookingResponse.data.esal_payments
                    val title = activity.getString(R.string.booking_submitted)
                    val message = activity.getString(R.string.please_complete_payment)
                    activity.displaySuccessBooking(title, message)
                } else if (bookingResponse.data.isPaymentError) {
                    SystemLib.showSnackBarError(activity.findViewById<LinearLayout>(R.id.activity_booking_summary),
                        activity.getString(R.string.please_select_another_cc), Snackbar.LENGTH_LONG)
                }
            }
        } else {
            // An empty code sends the when below to its else branch. An empty booking id is what
            // gets sent to support if the body does not supply one.
            var errorCode = ""
            var bookingId = ""
            var errorMessage = ""
            try {
                // Any failure from here down, including an unreadable or non-JSON body, lands in
                // the catch. The message then becomes the generic one.
                val errorBody: String? = response.errorBody()?.string()
                val jsonErrorObject = JSONObject(errorBody)
                errorMessage = if (TextUtils.isEmpty(jsonErrorObject.optString("error_message")))
                    activity.getString(R.string.something_went_wrong_sorry)
                else jsonErrorObject.getString("error_message")
                // errorCode is set before the booking id is read. If the bookingid lookup below
                // throws, the code is kept, the booking id stays empty and the message is replaced
                // with the generic text.
                errorCode = jsonErrorObject.optString("code")
                val jsonErrorData = jsonErrorObject.optJSONObject("data")
                if (jsonErrorData != null) {
                    bookingId = jsonErrorData.getString("bookingid")
                }
                Log.e("BookingSummaryActivity", "onResponse: $errorBody")
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
                Log.e("BookingSummaryActivity", "onResponse: ", e)
                errorMessage = activity.getString(R.string.something_went_wrong_sorry)
            }

            // For example, a body of {"code":"1007"} goes to the payment branch. A body with no
            // code gives "" and reaches else, which shows the failure and reports
            // "booking_failed".
            when (errorCode) {
                "-1001" -> activity.displayFailedBooking(errorMessage)
                "FA_ERR_01", "FA_ERR_02", "FA_ERR_03", "FA_ERR_04" -> {
                    // These four codes replace the server's message with a local string before it
                    // is shown.
                    if (TextUtils.equals(errorCode, "FA_ERR_01")) {
                        errorMessage = activity.getString(R.string.an_error_occured_for_this_flight)
                    } else if (TextUtils.equals(errorCode, "FA_ERR_02")) {
                        errorMessage = activity.getString(R.string.flight_not_operational)
                    } else if (TextUtils.equals(errorCode, "FA_ERR_03")) {
                        errorMessage = activity.getString(R.string.error_while_booking_your_flight)
                    } else if (TextUtils.equals(errorCode, "FA_ERR_04")) {
                        errorMessage = activity.getString(R.string.flight_is_not_bookable)
                    }

                    // A dialog is shown only while the activity is not finishing. Otherwise the
                    // same message appears as an indefinite snackbar with a change action.
                    if (!activity.isFinishing) {
                        SystemLib.displayFailedBooking(
                            activity, errorMessage, activity.getString(R.string.choose_other_flight),
                            BookingFlightClickListener1(this, errorCode, bookingId), activity.isRoundTrip, false)
                    } else {
                        SystemLib.showSnackBarErrorWithAction(activity.findViewById<LinearLayout>(R.id.activity_booking_summary),
                            errorMessage, Snackbar.LENGTH_INDEFINITE, activity.getString(R.string.change),
                            BookingFlightClickListener2(this, errorCode, bookingId))
                    }
                }
                "1007", "1028" -> {
                    // payment error
                    activity.sendFailedMessageToCsr(bookingId, "payment_failed")
                    // The card dialog uses creditCardSelected!!, so this branch expects a selected
                    // card whenever credit card payment is checked.
                    if (activity.isCheckedCreditCardPayment) {
                        if (!activity.isFinishing) {
                            SystemLib.displayFailedCardPaymentDialog(activity,
                                activity.getString(R.string.please_update_card_or_change_payment2),
                                activity.strCurrency + " " + activity.strGrandTotalPrice, activity.creditCardSelected!!,
                                BookingFlightClickListener3(this), false)
                        } else {
                            SystemLib.showSnackBarErrorWithAction(activity.findViewById<LinearLayout>(R.id.activity_booking_summary),
                                errorMessage, Snackbar.LENGTH_INDEFINITE, activity.getString(R.string.change),
                                BookingFlightClickListener4(this))
                        }
                    } else if (activity.isEsalPayment) {
                        if (!activity.isFinishing) {
                            SystemLib.displayFailedPaymentDialog(activity,
                                activity.strCurrency + " " + activity.strGrandTotalPrice,
                                BookingFlightClickListener5(this),false, activity.getString(R.string.change))
                        } else {
                            SystemLib.showSnackBarErrorWithAction(activity.findViewById<LinearLayout>(R.id.activity_booking_summary),
                                errorMessage, Snackbar.LENGTH_INDEFINITE, activity.getString(R.string.change),
                                BookingFlightClickListener6(this))
                        }
                    } else {
                        // Only the failure screen is shown here; the support message was already
                        // sent above.
                        activity.displayFailedBooking(errorMessage)
                    }
                }
                "1097" -> {
                    // payment error
                    activity.sendFailedMessageToCsr(bookingId, "payment_failed")
                    if (!activity.isFinishing) {
                        // Unlike codes 1007 and 1028, this branch does not check the payment type
                        // before it uses the selected card.
                        SystemLib.displayFailedCardPaymentDialog(activity,
                            activity.getString(R.string.please_update_card_or_change_payment2),
                            activity.strCurrency + " " + activity.strGrandTotalPrice, activity.creditCardSelected!!,
                            BookingFlightClickListener7(this), false)
                    } else {
                        SystemLib.showSnackBarErrorWithAction(activity.findViewById<LinearLayout>(R.id.activity_booking_summary),
                            errorMessage, Snackbar.LENGTH_INDEFINITE, activity.getString(R.string.change),
                            BookingFlightClickListener8(this))
                    }
                }
                else ->  {
                    // The failure is shown first, and then support is told, with whatever booking
                    // id was parsed, possibly empty.
                    activity.displayFailedBooking(errorMessage)
                    activity.sendFailedMessageToCsr(bookingId, "booking_failed")
                }
            }
        }
    }

    /**
     * Called when no HTTP response arrives at all, so there is no error body or code to parse.
     */
    override fun onFailure(call: Call<BookingResponse>, t: Throwable) {
        activity.dismissBookingProgressDialog()
        // The throwable picks between the unstable-connection text and the generic
        // unable-to-process text.
        val errorMessage = SystemLib.generateFailureErrorMessage(t,
            activity.getString(R.string.unstable_conn), activity.getString(R.string.unable_to_process_request),
            "BookingSummaryActivity")
        SystemLib.showSnackBarError(activity.findViewById<LinearLayout>(R.id.activity_booking_summary), errorMessage, Snackbar.LENGTH_LONG)
    }
}
