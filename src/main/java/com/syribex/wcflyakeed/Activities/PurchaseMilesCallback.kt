/*
 * Handles the result of a miles purchase request by storing the response on the owning
 * BuyAkeedMilesActivity and sending the user on according to the payment method that activity has
 * selected. A successful response is routed, in this order of checks, to bank transfer details, a
 * 3-D Secure or Sadad page, Esal bill details, or an in-place success dialog with a profile
 * refresh. The activity's payment flags, its selected bank or card and its Gson instance are read
 * as shared state. HTTP errors and transport failures both end in the same snackbar message.
 */
package com.syribex.wcflyakeed.Activities

import android.content.Intent
import android.text.TextUtils
import android.util.Log
import android.widget.LinearLayout
import com.syribex.wcflyakeed.ApiModels.PurchaseAkeedMilesResponse
import com.syribex.wcflyakeed.Classes.Environments
import com.syribex.wcflyakeed.Libraries.ApiLibrary
import com.syribex.wcflyakeed.R
import com.syribex.wcflyakeed.utils.SystemLib
import java.io.IOException
import java.io.Serializable
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class PurchaseMilesCallback(val activity: BuyAkeedMilesActivity) : Callback<PurchaseAkeedMilesResponse> {

    override fun onResponse(call: Call<PurchaseAkeedMilesResponse>, response: Response<PurchaseAkeedMilesResponse>) {
        // Stored before any check, so after a non-2xx response the field becomes null, since
        // Retrofit's body() is null for unsuccessful responses.
        activity.purchaseAkeedMilesResponse = response.body()

        // The serialized body is logged only in the Dev environment.
        if (ApiLibrary.flyAkeedEnvironment == Environments.Dev) {
            val json = activity.gson.toJson(response.body())
            if (!TextUtils.isEmpty(json)) {
                Log.wtf(activity.TAG, json)
            }
        }

        // Needs both a 2xx status and a parsed body; anything else falls to the generic error
        // snackbar.
        if (response.isSuccessful && activity.purchaseAkeedMilesResponse != null) {
            // Bank transfer is tested first, so it wins even if the response also flags 3-D
            // Secure.
            if (activity.isBankTransferPayment) {

                val intent = Intent(activity, BankTransferDetailsActivity::class.java)
                intent.putExtra("IS_AKEEDMILES", true)
                intent.putExtra("AKEEDMILES_STATUS", activity.purchaseAkeedMilesResponse?.data?.status)
                intent.putExtra("AKEEDMILES_PRICE", activity.purchaseAkeedMilesResponse?.data?.amountToPay as Serializable?)
                intent.putExtra("BANK_INFO", activity.gson.toJson(activity.bankSelected))
                intent.putExtra("BANK_TRANSFER_ID", activity.purchaseAkeedMilesResponse?.data?.bank_transfer_id)
                intent.putExtra("USER_SUBSC_ID", activity.purchaseAkeedMilesResponse?.data?.user_subscriptionid)
                activity.startActivityForResult(intent, activity.REQUEST_BANK_TRANSFER_PAYMENT)
                activity.finish()
            } else if (activity.purchaseAkeedMilesResponse!!.data.is3dSecure) {
                val intent = Intent(activity, CreditCardSecureOrSadadPaymentActivity::class.java)
                intent.putExtra("3D_SECURE_URL", activity.purchaseAkeedMilesResponse?.data?._3ds_url)
                intent.putExtra("3D_SECURE_PAYMENT_ID", activity.purchaseAkeedMilesResponse?.data?.payment_id)
                if (activity.isCheckedCreditCardPayment) {
                    // IS_MADA is set only when a Mada credit card was chosen; otherwise the extra
                    // is left out.
                    if (activity.creditCardSelected!!.isMadaCard()) {
                        intent.putExtra("IS_MADA", true)
                    }
                }
                intent.putExtra("IS_SADAD", activity.isEsalPayment)
                // The purchase screen stays open here so it can receive the REQUEST_3D_SECURE
                // result.
                activity.startActivityForResult(intent, activity.REQUEST_3D_SECURE)
                activity.hideLoadingView()
            } else if (activity.isEsalPayment && activity.purchaseAkeedMilesResponse?.data?.esal_payments != null) {
                // Without a non-empty bill_id no screen opens; the loading view is hidden and the
                // user stays on this screen.
                if (activity.purchaseAkeedMilesResponse?.data?.esal_payments?.bill_id != null && activity.purchaseAkeedMilesResponse?.data?.esal_payments?.bill_id!!.isNotEmpty()) {
                    val esalPayments = activity.purchaseAkeedMilesResponse?.data?.esal_payments
                    val intent = Intent(activity, EsalPaymentDetailsActivity::class.java)
                    intent.putExtra("IS_AKEEDMILES", true)
                    intent.putExtra("AKEEDMILES_STATUS", esalPayments?.status)
                    intent.putExtra("ESAL_DETAILS", activity.gson.toJson(esalPayments))
                    activity.startActivity(intent)
                    activity.finish()
                }
                activity.hideLoadingView()
                // Returns early because the loading view was already hidden above.
                return
            } else {
                var strPoint = activity.getString(R.string.miles)
                // An exact comparison picks the singular label: a balance of 1.0 shows mile, while
                // 2.0 or 0.5 shows miles.
                if (activity.purchaseAkeedMilesResponse!!.data.user_subscription.walletPointsAmount() == 1.0)
                    strPoint = activity.getString(R.string.mile)

                // The dialog's button goes through ResultClickListener, which sets RESULT_OK and
                // closes this activity; the profile is refreshed whether or not isSuccess is true.
                if (activity.purchaseAkeedMilesResponse?.data?.isSuccess!!) {
                    SystemLib.displayPaymentSuccessDialog(activity, activity.getString(R.string.purchase_successful), activity.getString(R.string.your_new_miles_balance) + " " + activity.purchaseAkeedMilesResponse!!.data.user_subscription.walletPoints + " " + strPoint, ResultClickListener(this))
                }
                activity.getUserProfile()
            }
        } else {
            val message = activity.getString(R.string.unable_to_purchase_points)
            var err: String? = null
            try {
                // The error body is read only for the log; the user always sees the fixed message.
                err = if (response.errorBody() != null) response.errorBody()!!.string() else null
                if (err != null && err.isNotEmpty()) {
                    Log.e(activity.TAG, err)
                }
            } catch (ex: IOException) {
                ex.printStackTrace()
            }

            SystemLib.showSnackBarError(activity.findViewById<LinearLayout>(R.id.activity_buy_akeed_miles), message, 0)
        }

        activity.hideLoadingView()
    }

    /**
     * No response is stored on this path, so purchaseAkeedMilesResponse keeps whatever value it
     * had before.
     */
    override fun onFailure(call: Call<PurchaseAkeedMilesResponse>, t: Throwable) {
        activity.hideLoadingView()
        Log.e(activity.TAG, t.message, t)
        SystemLib.showSnackBarError(activity.findViewById<LinearLayout>(R.id.activity_buy_akeed_miles), activity.getString(R.string.unable_to_purchase_points), 0)
    }
}
