/*
 * Handles the server's reply to an AkeedHawks receipt upload, typed on UploadReceipt. On success
 * it shows the receipt success dialog, and that dialog's action leaves through the activity's
 * onBackPressed. An HTTP error or a network failure becomes an error snackbar on the activity's
 * root RelativeLayout. The callback takes its TAG, strings and loading view from
 * BankTransferDetailsActivity and hides that loading view on every outcome.
 */
package com.syribex.wcflyakeed.Activities

import android.widget.RelativeLayout
import com.syribex.wcflyakeed.ApiModels.UploadReceipt
import com.syribex.wcflyakeed.R
import com.syribex.wcflyakeed.utils.SystemLib
import java.io.IOException
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class AkeedHawksReceiptCallback(private val activity: BankTransferDetailsActivity) :
    Callback<UploadReceipt> {

    override fun onResponse(
        call: Call<UploadReceipt>,
        response: Response<UploadReceipt>
    ) {
        if (response.isSuccessful) {
            // Success is judged only by the HTTP code, and the UploadReceipt body is never read.
            SystemLib.displaySuccessReceiptMessageDialog(activity) { activity.onBackPressed() }
        } else {
            try {
                // Reading errorBody().string() consumes the stream and can throw IOException. The
                // catch below turns that into the unstable connection message instead of the
                // server's text.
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
        activity.hideLoadingView()
    }

    override fun onFailure(
        call: Call<UploadReceipt>,
        t: Throwable
    ) {
        // Here the loading view is hidden before the message is built, while onResponse hides it
        // last.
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
