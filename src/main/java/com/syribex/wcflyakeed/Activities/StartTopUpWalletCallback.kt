/*
 * Handles the server reply to a wallet top-up request and picks the next screen from what the
 * reply holds. The reply body is stored on the owning TransferToWalletActivity, and later steps
 * read that shared field rather than the local response. A failed or empty reply shows an error
 * snackbar. A successful reply goes, in order of checks, to the bank-transfer details screen, then
 * the 3-D Secure/SADAD page, then the Esal details screen, or else to a success dialog followed by
 * a profile refresh. Every path dismisses the processing dialog.
 */
package com.syribex.wcflyakeed.Activities

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.RelativeLayout
import com.syribex.wcflyakeed.ApiModels.PurchaseWalletResponse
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
 * Retrofit callback tied to one TransferToWalletActivity; dialogProcessing is asserted non-null on
 * every path, so callers must pass a dialog.
 */
class StartTopUpWalletCallback(private val activity: TransferToWalletActivity,
                               private val dialogProcessing: Dialog?): Callback<PurchaseWalletResponse> {
    override fun onResponse(call: Call<PurchaseWalletResponse>, response: Response<PurchaseWalletResponse>) {
        // Set before any check, so the activity's field becomes null when the body is empty or the
        // call failed at HTTP level.
        activity.walletTopUpResponse = response.body()
        // Dumps the raw body to the log only in the Dev environment.
        if (ApiLibrary.flyAkeedEnvironment == Environments.Dev)
        {
            val json: String = activity.gson.toJson(response.body())
            if (!TextUtils.isEmpty(json))
                Log.wtf(activity.TAG, json)
        }

        // The snackbar always shows the generic purchase-failure text; the error body is only
        // logged.
        if (!response.isSuccessful || activity.walletTopUpResponse == null) {
            var errorMessage = activity.getString(R.string.unable_to_purchase_points)
            if (response.errorBody() != null) {
                try {
                    // string() reads and consumes the error stream, which can throw IOException;
                    // that is caught so the snackbar still appears.
                    val strError = response.errorBody()!!.string()
                    if (!strError.isNullOrEmpty()) {
                        Log.e(activity.TAG, strError)
                    }
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
            SystemLib.showSnackBarError(
                activity.findViewById<RelativeLayout>(R.id.activity_transfer_to_wallet),
                errorMessage, 0
            )
        } else {
            // Bank transfer wins over all other branches when the user chose it and the server
            // returned transfer info.
            if (activity.isBankTransferPayment && activity.walletTopUpResponse!!.data.bank_transfer_info != null) {
                val intent: Intent = Intent(activity, BankDetailsWalletActivity::class.java)
                intent.putExtra(
                    "TRANSACTION_DETAILS",
                    activity.gson.toJson(activity.walletTopUpResponse?.data?.bank_transfer_info)
                )
                intent.putExtra("IS_TOP_UP_FIRST", activity.isTopUpFirst)
                intent.putExtra("PAYMENT_ID", activity.bankPaymentId)
                activity.startActivityForResult(
                    intent,
                    activity.REQUEST_BANK_TRANSFER_PAYMENT
                )
                // The activity finishes right after launching the details screen, and the early
                // return skips the shared dismiss at the end.
                activity.setResult(Activity.RESULT_OK)
                activity.finish()
                dialogProcessing!!.dismiss()
                return
            }
            // A 3-D Secure reply opens the payment page with the URL and payment id; the outcome
            // returns to the activity under REQUEST_3D_SECURE.
            if (activity.walletTopUpResponse!!.data.is3dSecure()) {
                val intent: Intent = Intent(activity, CreditCardSecureOrSadadPaymentActivity::class.java)
                intent.putExtra(
                    "3D_SECURE_URL",
                    activity.walletTopUpResponse?.data?._3ds_url
                )
                intent.putExtra("3D_SECURE_PAYMENT_ID", activity.walletTopUpResponse?.data?.payment_id)
                // IS_MADA is added only for a checked credit card that reports itself as mada;
                // otherwise the extra is absent, not false.
                if (activity.isCheckedCreditCardPayment && activity.creditCardSelected!!
                        .isMadaCard()
                ) intent.putExtra("IS_MADA", true)

                intent.putExtra(
                    "IS_SADAD",
                    activity.isEsalPayment
                )

                activity.startActivityForResult(
                    intent,
                    activity.REQUEST_3D_SECURE
                )
                activity.hideLoadingView()
            } else {
                // For Esal with payment data, the details screen opens only when bill_id is
                // non-empty; with no bill id the dialog is dismissed and the user stays on this
                // screen with no message.
                if (activity.isEsalPayment && activity.walletTopUpResponse?.data?.esal_payments != null) {
                    if (activity.walletTopUpResponse?.data?.esal_payments?.bill_id != null && !activity.walletTopUpResponse?.data?.esal_payments?.bill_id!!
                            .isEmpty()
                    ) {
                        val intent: Intent = Intent(activity, EsalPaymentDetailsActivity::class.java)
                        intent.putExtra("IS_AKEEDWALLET", true)
                        intent.putExtra(
                            "WALLET_STATUS",
                            activity.walletTopUpResponse!!.data!!.esal_payments.status
                        )
                        intent.putExtra(
                            "ESAL_DETAILS",
                            activity.gson.toJson(activity.walletTopUpResponse!!.data!!.esal_payments)
                        )
                        activity.startActivity(intent)
                        activity.setResult(Activity.RESULT_OK)
                        activity.finish()
                    }
                    dialogProcessing!!.dismiss()
                    return
                }
                // The new balance is worked out locally rather than read from the server, e.g.
                // walletPoints 150.0 plus amountToPay 50.0 shows 200.0 SAR.
                if (activity.walletTopUpResponse?.data?.isSuccess()!!) {
                    val walletPoints: Double =
                        activity.loggedUser.userProfile.data.wallets.walletPoints +
                                activity.walletTopUpResponse?.data?.amountToPay!!
                    SystemLib.displayPaymentSuccessDialog(
                        activity,
                        activity.getString(R.string.top_up_successful),
                        activity.getString(R.string.your_new_wallet_balance) + " "
                                + walletPoints.toPriceFormat() + " " + activity.getString(R.string.sar)
                    ) { view: View? ->
                        activity.setResult(Activity.RESULT_OK)
                        activity.finish()
                    }
                }
                // Runs on every non-3DS, non-Esal success reply, even when isSuccess() is false
                // and no dialog is shown.
                activity.getUserProfile()
            }
        }
        // Shared dismiss for the error, 3-D Secure and plain-success paths.
        dialogProcessing!!.dismiss()
    }

    /**
     * Network or conversion failure: the dialog is closed first, then the same generic error as an
     * unsuccessful reply is shown.
     */
    override fun onFailure(call: Call<PurchaseWalletResponse>, t: Throwable) {
        dialogProcessing!!.dismiss()
        Log.e(activity.TAG, t.message, t)
        SystemLib.showSnackBarError(
            activity.findViewById<RelativeLayout>(R.id.activity_transfer_to_wallet),
            activity.getString(R.string.unable_to_purchase_points),
            0
        )
    }

}
