/*
 * Listener for the end of an image-download animation: it hides the download overlay, fires the
 * image's click handler, and shows the saved file if it exists.
 */
package com.syribex.wcflyakeed.Adapters

import android.animation.Animator
import android.graphics.Bitmap
import android.view.View
import androidx.core.content.ContextCompat
import com.syribex.wcflyakeed.Classes.FlyAkeedApp
import com.syribex.wcflyakeed.R
import com.squareup.picasso.Picasso
import java.io.File

class SaveImageAnimatorListener(val saveImage: ChatMessageListAdapter.SaveImage) : Animator.AnimatorListener {
    override fun onAnimationRepeat(animation: Animator) {

    }

    override fun onAnimationEnd(animation: Animator) {
        saveImage.relDownloadImage.visibility = View.GONE
        saveImage.imgMessage.callOnClick()
        // The file is looked up in the app-wide chat image folder under the name held by
        // SaveImage.
        val imageFile = File(FlyAkeedApp.getInstance()!!.chatImageFolder, saveImage.strFileName)
        if (imageFile.exists()){
            // RGB_565 drops alpha and uses half the memory of ARGB_8888; fit() waits for the
            // view's size before cropping.
            Picasso.get().load("file://${imageFile.path}").config(Bitmap.Config.RGB_565)
                .fit().centerCrop()
                .placeholder(ContextCompat.getDrawable(saveImage.adapter.mContext, R.drawable.img_placeholder)!!)
                .into(saveImage.imgMessage)
        }
    }

    override fun onAnimationCancel(animation: Animator) {

    }

    override fun onAnimationStart(animation: Animator) {

    }



}
