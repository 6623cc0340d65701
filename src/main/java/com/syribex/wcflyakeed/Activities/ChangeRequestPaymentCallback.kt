/*
 * Handles the server's reply to a change-request payment made from ChangePaymentMethodActivity,
 * and routes the user to the next step. A successful reply is stored on the activity. It then
 * opens bank transfer details, the 3-D Secure/SADAD web flow, or a success dialog, in that order
 * of precedence. An error reply's body is parsed for a message and code, and the code picks the
 * failure UI. Every path reads and writes the activity's fields directly, so those fields must be
 * set before the call is enqueued.
 */
package com.syribex.wcflyakeed.Activities

import android.content.Intent
import android.text.TextUtils
import android.util.Log

import com.google.android.material.snackbar.Snackbar
import com.google.gson.JsonParseException
import com.syribex.wcflyakeed.ApiModels.ApiErrorResponse
import com.syribex.wcflyakeed.ApiModels.ChangeRequestPaymentResponse
import com.syribex.wcflyakeed.Classes.Environments
import com.syribex.wcflyakeed.Libraries.ApiLibrary
import com.syribex.wcflyakeed.R
import com.syribex.wcflyakeed.utils.SystemLib
import com.syribex.wcflyakeed.utils.toPriceFormat

import java.io.IOException

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Keeps a reference to the calling screen and writes its results back into that screen's fields
 * rather than returning them.
 */
class ChangeRequestPaymentCallback(val activity: ChangePaymentMethodActivity) : Callback<ChangeRequestPaymentResponse> {
    override fun onResponse(call: Call<ChangeRequestPaymentResponse>, response: Response<ChangeRequestPaymentResponse>) {
        // This is stored before any checks, so the field is replaced even on failure; Retrofit
        // gives a null body for non-2xx responses.
        activity.changeRequestResponse = response.body()

        // The raw response JSON is logged only in the Dev environment.
        if (ApiLibrary.flyAkeedEnvironment == Environments.Dev) {
            val json = activity.gson.toJson(response.body())

            if (!TextUtils.isEmpty(json)) {
                Log.wtf(activity.TAG, json)
            }
        }

        if (response.isSuccessful && activity.changeRequestResponse != null) {
            // The amount still to pay plus the wallet share, e.g. total_2 150.0 + paidWallet 50.0
            // = 200.0. Only the eSAL dialog uses it.
            val grandTotal = activity.changeRequestResponse!!.data.total_2 + activity.changeRequestResponse!!.data.paidWallet

            // Bank transfer is checked first, so it wins even when the server also reports
            // is3dSecure.
            if (activity.isBankTransferPayment) {
                val bankTransferActivity = Intent(activity, BankTransferDetailsActivity::class.java)
                bankTransferActivity.putExtra("IS_AKEEDMILES",false)
                bankTransferActivity.putExtra("BANK_INFO", activity.gson.toJson(activity.bankSelected))
                activity.startActivityForResult(bankTransferActivity, activity.REQUEST_BANK_TRANSFER_PAYMENT)
                activity.finish()
            } else if (activity.changeRequestResponse!!.data.is3dSecure) { // check if payment send to 3d secure or sadad flow
                val threeDSecureWebViewIntent = Intent(activity, CreditCardSecureOrSadadPaymentActivity::class.java)
                threeDSecureWebViewIntent.putExtra("3D_SECURE_URL", activity.changeRequestResponse!!.data._3ds_url)
                threeDSecureWebViewIntent.putExtra("3D_SECURE_PAYMENT_ID", activity.changeRequestResponse!!.data.payment_id)

                if (activity.isCheckedCreditCardPayment) {
                    // This requires creditCardSelected to be set whenever the credit card option
                    // is checked; a null here throws.
                    if (activity.creditCardSelected!!.isMadaCard()) {
                        threeDSecureWebViewIntent.putExtra("IS_MADA", true)
                    }
                }

                // The flag is always sent, so the target screen can tell a SADAD payment from a
                // card payment.
                threeDSecureWebViewIntent.putExtra("IS_SADAD", activity.isEsalPayment)
                activity.startActivityForResult(threeDSecureWebViewIntent, activity.REQUEST_3D_SECURE)
                activity.hideLoadingView()
            } else  {
                // The eSAL path returns early. The pending-payment dialog appears only when a
                // non-empty bill_id came back; otherwise the loading view is just hidden.
                if (activity.isEsalPayment &&
                        activity.changeRequestResponse?.data?.esal_payments != null) {
                    if (activity.changeRequestResponse?.data?.esal_payments?.bill_id != null &&
                            !activity.changeRequestResponse?.data?.esal_payments?.bill_id.isNullOrEmpty()) {
                        activity.esalPaymentDetails = activity.changeRequestResponse?.data?.esal_payments
                        activity.displaySuccessChangeRequestPaymentDialog(activity.getString(R.string.payment_requested),
                                activity.getString(R.string.please_complete_payment),
                                "${grandTotal.toPriceFormat()} ${activity.strCurrency}")
                    }
                    activity.hideLoadingView()
                    return
                }

                // These dialogs show the screen's precomputed strGrandTotalPrice, not grandTotal.
                if (activity.isWalletAmountEnoughForTicketPrice && activity.isUseWalletFirst) {
                    activity.displaySuccessChangeRequestPaymentDialog(activity.getString(R.string.payment_successful), "",
                            activity.getString(R.string.you_paid) + " " + activity.strGrandTotalPrice + " " + activity.strCurrency)
                } else {
                    activity.displaySuccessChangeRequestPaymentDialog(activity.getString(R.string.payment_successful), "",
                            activity.getString(R.string.you_paid) + " " + activity.strGrandTotalPrice + " " + activity.strCurrency)
                }
            }
        } else {
            // These defaults stay in place when the error body is empty, unreadable or lacks these
            // fields.
            var errorMessage = activity.getString(R.string.unable_to_process_request)
            var errorCode = ""

            try {
                // The error body stream is read here once and reused for both parsing and logging.
                val errorBody = response.errorBody()?.string()

                if ((errorBody?.length ?: 0) > 0) {
                    val apiErrorResponse = activity.gson.fromJson(errorBody, ApiErrorResponse::class.java)

                    if (apiErrorResponse != null) {
                        if (!TextUtils.isEmpty(apiErrorResponse.error_message)) {
                            errorMessage = apiErrorResponse.error_message
                        }

                        if (!TextUtils.isEmpty(apiErrorResponse.code)) {
                            errorCode = apiErrorResponse.code
                        }
                    }

                    Log.e(activity.TAG, errorBody)
                }
            } catch (e: IOException) {
                e.printStackTrace()
            } catch (e: JsonParseException) {
                e.printStackTrace()
            }

            when (errorCode) {
                "1100" -> {
                    // Code "1100" hands the change over to customer care and leaves this screen,
                    // with no error message shown.
                    activity.emitChangePaymentToCsr()
                    activity.goBackToAkeedCare()
                }
                "1076" -> {
                    // The dialog is shown only while the activity is still alive; otherwise the
                    // snackbar is used instead.
                    if (!activity.isFinishing) {
                        SystemLib.displayFailedPaymentDialog(activity, "${activity.strCurrency} ${activity.strGrandTotalPrice}", StartChangeRequestPaymentClickListener1(
                            this@ChangeRequestPaymentCallback
                        ), false, activity.getString(R.string.close))
                    } else {
                        SystemLib.showSnackBarErrorWithAction(activity.findViewById(R.id.activity_change_payment_method), errorMessage, Snackbar.LENGTH_INDEFINITE, activity.getString(R.string.change), StartChangeRequestPaymentClickListener2(this@ChangeRequestPaymentCallback))
                    }
                }
                else -> {
                    // Any other or missing code shows the message with an indefinite snackbar
                    // whose action lets the user retry by changing method.
                    SystemLib.showSnackBarErrorWithAction(
                            activity.findViewById(R.id.activity_change_payment_method), errorMessage, Snackbar.LENGTH_INDEFINITE,
                            activity.getString(R.string.change), StartChangeRequestPaymentClickListener3(this@ChangeRequestPaymentCallback)
                    )
                }
            }
        }

        // Hide loading view
        activity.hideLoadingView()
    }

    /**
     * Called on network or conversion failure, when no HTTP response is available, so only the
     * generic error is shown.
     */
    override fun onFailure(call: Call<ChangeRequestPaymentResponse>, t: Throwable) {
        // Hide loading view
        activity.hideLoadingView()

        Log.e(activity.TAG, t.message, t)

        SystemLib.showSnackBarError(activity.findViewById(R.id.activity_change_payment_method), activity.getString(R.string.unable_to_process_request), Snackbar.LENGTH_LONG)
    }
}
