/*
 * Handles the server's reply to an AkeedMiles receipt upload. A successful response with a body
 * shows the success dialog, whose action reloads the purchase through getSubscriptionDetails with
 * the activity's strUserSubscriptionId. HTTP errors and failures become error snackbars on the
 * activity layout, and the loading view is hidden on every outcome.
 */
package com.syribex.wcflyakeed.Activities

import android.util.Log
import android.widget.RelativeLayout
import com.google.gson.Gson
import com.syribex.wcflyakeed.ApiModels.UploadReceipt
import com.syribex.wcflyakeed.Classes.Environments
import com.syribex.wcflyakeed.Libraries.ApiLibrary
import com.syribex.wcflyakeed.R
import com.syribex.wcflyakeed.utils.SystemLib
import java.io.IOException
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class AkeedMilesReceiptCallback(private val activity: BankTransferDetailsActivity) :
    Callback<UploadReceipt> {

    override fun onResponse(
        call: Call<UploadReceipt>,
        response: Response<UploadReceipt>
    ) {
        val uploadReceiptResponse = response.body()
        // A 2xx response without a body falls into the error branch. Retrofit gives no errorBody
        // for a successful response, so generateErrorMessage receives null there and builds its
        // text from the fallback strings.
        if (response.isSuccessful && uploadReceiptResponse != null) {
            // The body is dumped as JSON at wtf level only when the API environment is Dev.
            if (Environments.Dev == ApiLibrary.getFlyAkeedEnvironment()) {
                Log.wtf(activity.TAG, Gson().toJson(response.body()))
            }
            SystemLib.displaySuccessReceiptMessageDialog(activity) {
                activity.getSubscriptionDetails(
                    activity.strUserSubscriptionId
                )
            }
        } else {
            try {
                val _strResponse = SystemLib.generateErrorMessage(
                    response.errorBody()?.string(),
                    activity.getString(R.string.cant_upload_photo),
                    activity.getString(R.string.unable_to_process_request), activity.TAG
                )
                SystemLib.showSnackBarError(
                    activity.findViewById<RelativeLayout>(R.id.activity_bank_transfer_details),
                    _strResponse, 0
                )
            } catch (e: IOException) {
                e.printStackTrace()
                SystemLib.showSnackBarError(
                    activity.findViewById<RelativeLayout>(R.id.activity_bank_transfer_details),
                    activity.getString(R.string.unstable_conn), 0
                )
            }
        }
        // This runs right after the dialog is shown, not after its action. getSubscriptionDetails
        // later shows and hides its own loading view.
        activity.hideLoadingView()
    }

    override fun onFailure(
        call: Call<UploadReceipt>,
        t: Throwable
    ) {
        activity.hideLoadingView()
        val _strFailure = SystemLib.generateFailureErrorMessage(
            t, activity.getString(R.string.unstable_conn),
            activity.getString(R.string.unable_to_process_request), activity.TAG
        )
        SystemLib.showSnackBarError(
            activity.findViewById<RelativeLayout>(R.id.activity_bank_transfer_details),
            _strFailure,
            0
        )
    }
}
