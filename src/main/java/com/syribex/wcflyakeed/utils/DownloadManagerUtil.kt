/*
 * Queues a file download through the system DownloadManager into the public Downloads folder, and
 * checks whether a file is present there by name. Both methods build the path from the same name
 * and folder, so a file saved by startDownload is found by checkIfFileIsDownloaded under that
 * name.
 */
package com.syribex.wcflyakeed.utils

import android.app.DownloadManager
import android.content.Context
import android.net.Uri
import android.os.Environment
import java.io.File

object DownloadManagerUtil {
    fun startDownload(
        context: Context,
        fileNameWithFileExtension: String,
        url: String,
        vararg params: Pair<String, String>
    ) {
        val request = DownloadManager.Request(Uri.parse(url))
            .apply {
                setTitle(fileNameWithFileExtension)
                setDescription("Downloading")
                // Each pair is sent as one request header, with first as the name and second as
                // the value; with no params, no headers are added.
                for (param in params) {
                    addRequestHeader(param.first, param.second)
                }
                setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                setDestinationInExternalPublicDir(
                    Environment.DIRECTORY_DOWNLOADS,
                    fileNameWithFileExtension
                )
            }

        val downloadManager = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        downloadManager.enqueue(request)
    }

    fun checkIfFileIsDownloaded(context: Context, fileNameWithFileExtension: String): Boolean {
        // Looks in the public external Downloads directory for a file with this exact name.
        val file = File(
            Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_DOWNLOADS
            ), fileNameWithFileExtension
        )
        return file.exists()
    }
}
