/*
 * Handles the Retrofit result of a change-payment request for ChangePaymentMethodActivity, writing
 * the parsed body and session id back into the activity's fields. On success it routes by payment
 * kind: a bank transfer opens the bank details screen and closes this one, a 3-D Secure reply
 * opens the secure payment screen for a result, Esal shows a success message when a bill id is
 * present, and other cases reload ticket details. On an error reply it reads the error body for a
 * message and a code, where codes 1100 and 1076 take their own paths. Each path hides the loading
 * view.
 */
package com.syribex.wcflyakeed.Activities

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.LinearLayout

import com.google.android.material.snackbar.BaseTransientBottomBar
import com.syribex.wcflyakeed.ApiModels.ApiErrorResponse
import com.syribex.wcflyakeed.ApiModels.ChangePaymentResponse
import com.syribex.wcflyakeed.Classes.Environments
import com.syribex.wcflyakeed.Libraries.ApiLibrary
import com.syribex.wcflyakeed.R
import com.syribex.wcflyakeed.utils.SystemLib

import java.io.IOException

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

internal class StartChangePaymentMethodFromBookingCallback(private val activity: ChangePaymentMethodActivity) :
    Callback<ChangePaymentResponse?> {
    /**
     * The body is stored on the activity first, so every branch below and the activity itself read
     * the same response object.
     */
    override fun onResponse(call: Call<ChangePaymentResponse?>, response: Response<ChangePaymentResponse?>) {
        activity.changePaymentResponse = response.body()
        // The full response body is logged only in the Dev environment.
        if (ApiLibrary.flyAkeedEnvironment === Environments.Dev) {
            var strResponse: String = activity.gson.toJson(response.body())
            if (!TextUtils.isEmpty(strResponse)) Log.wtf(activity.TAG, strResponse)
        }
        // Success needs both a 2xx status and a parsed body; a 2xx with an empty body falls to the
        // error branch and shows the default message.
        if (response.isSuccessful() && activity.changePaymentResponse != null) {
            // A missing session id is stored as an empty string rather than null.
            activity.strSessionId = activity.changePaymentResponse?.data?.session_id ?: ""
            // Branch order matters: bank transfer wins over the 3-D Secure flag, and that flag
            // wins over Esal.
            if (activity.isBankTransferPayment) {
                val i = Intent(activity, BankTransferDetailsActivity::class.java)
                i.putExtra("IS_FROM_CHANGE_PAYMENT", true)
                i.putExtra("TOTAL_PRICE", activity.changePaymentResponse?.data?.totalPrice ?: 0.0)
                i.putExtra("BANK_INFO", activity.gson.toJson(activity.changePaymentResponse?.data?.bank_info))
                i.putExtra(
                    "TICKETING_DEADLINE",
                    activity.changePaymentResponse?.data?.ticketing_deadline ?: ""
                )
                i.putExtra("BOOKING_ID", activity.changePaymentResponse?.data?.bookingid)
                i.putExtra("CURRENCY", activity.strCurrency)
                i.putExtra("IS_BOOKED_NEW_MP", activity.isBookedFromNewMasterpricer)
                activity.startActivityForResult(i, activity.REQUEST_BANK_TRANSFER_PAYMENT)
                // The change screen reports RESULT_OK to its caller and closes as soon as the bank
                // details screen is launched.
                activity.setResult(Activity.RESULT_OK)
                activity.finish()
            } else if (activity.changePaymentResponse?.data?.is3dSecure == true) {
                val paymentIntent = Intent(activity, CreditCardSecureOrSadadPaymentActivity::class.java)
                paymentIntent.putExtra(
                    "3D_SECURE_URL",
                    activity.changePaymentResponse?.data?._3ds_url ?: ""
                )
                paymentIntent.putExtra(
                    "3D_SECURE_PAYMENT_ID",
                    activity.changePaymentResponse?.data?.payment_id
                )
                // IS_MADA is added only for a credit-card payment with a Mada card; otherwise the
                // extra is absent.
                if (activity.isCheckedCreditCardPayment && activity.creditCardSelected?.isMadaCard() == true) paymentIntent.putExtra(
                    "IS_MADA",
                    true
                )
                paymentIntent.putExtra("IS_SADAD", activity.isEsalPayment)
                // The result returns under REQUEST_3D_SECURE; loading is hidden now because this
                // screen stays open underneath.
                activity.startActivityForResult(paymentIntent, activity.REQUEST_3D_SECURE)
                activity.hideLoadingView()
            } else if (activity.isEsalPayment) {
                // If Esal details exist but the bill id is empty, nothing is shown beyond the
                // final hideLoadingView; if the details are missing, ticket details are fetched
                // instead.
                if (activity.changePaymentResponse?.data?.esal_payments != null) {
                    if (!activity.changePaymentResponse?.data?.esal_payments?.bill_id.isNullOrEmpty()) {
                        activity.esalPaymentDetails = activity.changePaymentResponse?.data?.esal_payments
                        activity.displaySuccessChangePaymentFromBooking(
                            activity.getString(R.string.success),
                            activity.getString(R.string.please_complete_payment)
                        )
                    }
                } else activity.getTicketDetails()
            } else activity.getTicketDetails()
        } else {
            // These defaults stay in place when the error body is missing or cannot be parsed, or
            // when its fields are blank.
            var error_message: String = activity.getString(R.string.unable_to_process_request)
            var errorCode: String? = ""
            // Any failure while reading or parsing the error body is only printed, so the user
            // still gets the default message.
            try {
                var errorResponse: String? = response.errorBody()?.string()
                if (errorResponse != null && errorResponse.length > 0) {
                    val apiErrorResponse: ApiErrorResponse? =
                        activity.gson.fromJson(errorResponse, ApiErrorResponse::class.java)
                    if (apiErrorResponse != null) {
                        if (!TextUtils.isEmpty(apiErrorResponse.error_message)) error_message =
                            apiErrorResponse.error_message
                        if (!TextUtils.isEmpty(apiErrorResponse.code)) errorCode = apiErrorResponse.code
                    }
                    if (!TextUtils.isEmpty(errorResponse)) Log.e(activity.TAG, errorResponse)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // Codes are compared as strings, so an error code of 1076 selects the failed-payment
            // dialog and anything unrecognised uses the generic snackbar.
            if (errorCode == "1100") {
                // Code 1100 calls emitChangePaymentToCsr, then goBackToAkeedCare, and returns
                // early without showing any error UI.
                activity.emitChangePaymentToCsr()
                activity.goBackToAkeedCare()
                activity.hideLoadingView()
                return
            } else if (errorCode == "1076") {
                // The dialog is shown only while the activity is not finishing; a finishing
                // activity gets the snackbar instead.
                if (!activity.isFinishing) {
                    // The amount is built as currency, a space, then the total; for example, USD
                    // and 250.00 give "USD 250.00". Closing the dialog leaves with a payment
                    // error.
                    SystemLib.displayFailedPaymentDialog(
                        activity,
                        "${activity.strCurrency} ${activity.strGrandTotalPrice}",
                        View.OnClickListener {
                            activity.goBackAndSendPaymentError()
                        },
                        false,
                        activity.getString(R.string.close)
                    )
                    activity.hideLoadingView()
                    return
                } else SystemLib.showSnackBarErrorWithAction(
                    activity.findViewById<LinearLayout>(R.id.activity_change_payment_method),
                    error_message,
                    BaseTransientBottomBar.LENGTH_INDEFINITE,
                    activity.getString(R.string.change),
                    object : View.OnClickListener {
                        override fun onClick(view: View?) {
                            activity.goBackAndSendPaymentError()
                        }
                    })
            } else SystemLib.showSnackBarErrorWithAction(
                activity.findViewById<LinearLayout>(R.id.activity_change_payment_method),
                error_message,
                BaseTransientBottomBar.LENGTH_INDEFINITE,
                activity.getString(R.string.change),
                View.OnClickListener {
                    activity.goBackAndSendPaymentError()
                }
            )
        }
        // Reached by every path that did not return early, including the 3-D Secure one, which has
        // already hidden loading.
        activity.hideLoadingView()
    }

    /**
     * Runs when no response arrived at all: it hides loading, logs, and shows a long generic
     * snackbar, and it leaves the activity's fields unchanged.
     */
    override fun onFailure(call: Call<ChangePaymentResponse?>, t: Throwable) {
        activity.hideLoadingView()
        Log.e(activity.TAG, t.message, t)
        SystemLib.showSnackBarError(
            activity.findViewById<LinearLayout>(R.id.activity_change_payment_method),
            activity.getString(R.string.unable_to_process_request),
            BaseTransientBottomBar.LENGTH_LONG
        )
    }
}
