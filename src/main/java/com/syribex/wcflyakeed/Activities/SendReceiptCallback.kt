/*
 * Handles the server's reply to a booking receipt upload. On success it broadcasts the app-rate
 * request for the activity's bookingId and shows the success dialog, whose action finishes the
 * activity with RESULT_OK. An HTTP error is logged and shown as the server's message, and a
 * failure is shown as a network message. The loading view is hidden on every outcome.
 */
package com.syribex.wcflyakeed.Activities

import android.app.Activity
import android.content.Intent
import android.util.Log
import android.widget.RelativeLayout
import com.syribex.wcflyakeed.R
import com.syribex.wcflyakeed.utils.SystemLib
import java.io.IOException
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SendReceiptCallback(private val activity: BankTransferDetailsActivity) : Callback<ResponseBody> {

    override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
        if (response.isSuccessful) {
            // Sent before the dialog, so the broadcast goes out even if the user never taps the
            // dialog's action.
            activity.showAppRate(activity.bookingId)
            SystemLib.displaySuccessReceiptMessageDialog(activity) {
                val returnIntent = Intent()
                activity.setResult(Activity.RESULT_OK, returnIntent)
                activity.finish()
            }
        } else {
            try {
                // The also logs the raw error body under the tag callGdsBankReceipt before it is
                // turned into a message, logging a null body as an empty string. Reading the body
                // can throw IOException, which is handled below.
                val _strResponse = SystemLib.generateErrorMessage(
                    response.errorBody()?.string().also { Log.e("callGdsBankReceipt", it ?: "") },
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
        activity.hideLoadingView()
    }

    override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {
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
