/*
 * Handles the Retrofit response for a chat file download and moves the row's widgets between
 * states. On success with a body, the fetch spinner gives way to a progress bar and a cancel
 * button. An AkeedCareActivity.SaveFile task then writes the body under fileName, and cancel is
 * wired to a DownloadCancelClickListener that reads this callback's public views. On an
 * unsuccessful response or a network failure, the row shows the download button again; only the
 * unsuccessful-response path also shows a snackbar.
 */
package com.syribex.wcflyakeed.Activities

import android.util.Log
import android.view.View
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import com.google.android.material.snackbar.Snackbar
import com.syribex.wcflyakeed.R
import com.syribex.wcflyakeed.utils.SystemLib
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class DownloadFileCallback(
    private val activity: AkeedCareActivity,
    val progressFetchFile: ProgressBar,
    val btnCancelDownload: ImageButton,
    val progressDownloadFile: ProgressBar,
    val fileName: String,
    val btnDownloadFile: ImageButton,
    val relDownloadFile: RelativeLayout
) : Callback<ResponseBody> {
    override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
        val body = response.body()
        // A successful status with a null body is handled as an error too.
        if (response.isSuccessful && body != null) {
            progressFetchFile.visibility = View.GONE
            btnCancelDownload.visibility = View.VISIBLE
            progressDownloadFile.visibility = View.VISIBLE
            val saveFileAsyncTask =
                activity.SaveFile(body, fileName, btnDownloadFile, btnCancelDownload, progressDownloadFile, relDownloadFile)
            saveFileAsyncTask.execute()
            // The cancel listener needs both this callback's views and the task, which exists only
            // from this point on.
            btnCancelDownload.setOnClickListener(DownloadCancelClickListener(this, saveFileAsyncTask))
        } else {
            progressDownloadFile.visibility = View.GONE
            btnDownloadFile.visibility = View.VISIBLE
            btnCancelDownload.visibility = View.GONE
            progressFetchFile.visibility = View.GONE
            SystemLib.showSnackBarError(activity.findViewById<LinearLayout>(R.id.lnrMessages),
                activity.getString(R.string.something_went_wrong), Snackbar.LENGTH_SHORT)
        }
    }

    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
        t.printStackTrace()
        Log.e("ResponseBody", "onFailure: ", t)
        progressDownloadFile.visibility = View.GONE
        btnDownloadFile.visibility = View.VISIBLE
        btnCancelDownload.visibility = View.GONE
        progressFetchFile.visibility = View.GONE
    }
}
