/*
 * Cancels an in-progress file save and resets the download row to its idle state. It also deletes
 * any file already written under the same name, so a later download starts fresh.
 */
package com.syribex.wcflyakeed.Activities

import android.view.View
import com.syribex.wcflyakeed.Classes.FlyAkeedApp
import java.io.File

internal class DownloadCancelClickListener(
    private val callback: DownloadFileCallback,
    private val saveFileAsyncTask: AkeedCareActivity.SaveFile
) : View.OnClickListener {
    override fun onClick(view: View) {
        saveFileAsyncTask.cancel(true)
        val app = FlyAkeedApp.getInstance()!!
        val localPath = File(app.getChatFilesFolder(), callback.fileName)
        // Removes whatever was written so far; if no file is there, the delete is skipped.
        if (localPath.exists()) localPath.delete()
        callback.progressDownloadFile.setProgress(0)
        callback.progressDownloadFile.visibility = View.GONE
        callback.btnDownloadFile.visibility = View.VISIBLE
        callback.btnCancelDownload.visibility = View.GONE
        callback.relDownloadFile.visibility = View.VISIBLE
    }

}
