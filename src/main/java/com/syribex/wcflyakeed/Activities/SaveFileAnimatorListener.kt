/*
 * When the save-file animation ends, hides the download row. If the saved file exists in the chat
 * files folder, it asks the activity to open that file in a dialog.
 */
package com.syribex.wcflyakeed.Activities

import android.animation.Animator
import android.view.View
import com.syribex.wcflyakeed.Classes.FlyAkeedApp
import java.io.File

internal class SaveFileAnimatorListener(private val saveFile: AkeedCareActivity.SaveFile) : Animator.AnimatorListener {
        override fun onAnimationCancel(animation: Animator) {}
        override fun onAnimationRepeat(animation: Animator) {}
        override fun onAnimationStart(animation: Animator) {}
        override fun onAnimationEnd(animation: Animator) {
            saveFile.relDownloadFile.visibility = View.GONE
            val localPath = File(FlyAkeedApp.getInstance()!!.getChatFilesFolder(), saveFile.strFileName)
            // If the file is missing, nothing is opened and no message is shown.
            if (localPath.exists()) saveFile.activity.openFileDialog(localPath)
        }
    }
