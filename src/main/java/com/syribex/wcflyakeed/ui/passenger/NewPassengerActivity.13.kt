package com.syribex.wcflyakeed.ui.passenger

import android.graphics.Bitmap
import android.net.Uri
import android.util.Log
import android.widget.RelativeLayout
import androidx.appcompat.app.AppCompatActivity
import com.google.firebase.ml.vision.FirebaseVision
import com.google.firebase.ml.vision.common.FirebaseVisionImage
import com.syribex.wcflyakeed.Classes.Environments
import com.syribex.wcflyakeed.Libraries.ApiLibrary
import com.syribex.wcflyakeed.R
import com.syribex.wcflyakeed.utils.SystemLib
import dagger.hilt.android.AndroidEntryPoint
import java.io.IOException

@AndroidEntryPoint
class NewPassengerActivity : AppCompatActivity() {

    private val TAG: String = NewPassengerActivity::class.java.simpleName

    private fun performTextRecognition(uriImage: Uri) {
        try {
            val image = FirebaseVisionImage.fromFilePath(this, uriImage)
            val detector = FirebaseVision.getInstance()
                .onDeviceTextRecognizer

            // Recognition runs asynchronously, so the listeners fire after this method has
            // returned and getPassportDetails is never called inside the try block.
            val result = detector.processImage(image)
                .addOnSuccessListener {
                    val resultText = it.text
                    getPassportDetails(resultText)

                    // Raw OCR text can hold passport data, so it is logged only in the Dev
                    // environment.
                    if (ApiLibrary.flyAkeedEnvironment == Environments.Dev)
                        Log.wtf(TAG, resultText)
                }
                .addOnFailureListener {
                    it.printStackTrace()
                    Log.e(TAG, it.message, it)
                }
        } catch (e: IOException) {
            // Reached only when the image at uriImage cannot be read. A failed recognition goes to
            // the failure listener instead and shows no snackbar.
            e.printStackTrace()
            SystemLib.showSnackBarError(
                findViewById<RelativeLayout>(R.id.activity_new_passenger),
                getString(R.string.please_try_again), -1
            )
        }
    }

    private fun performTextRecognition(bitmapPassport: Bitmap) {
        try {
            val image = FirebaseVisionImage.fromBitmap(bitmapPassport)
            val detector = FirebaseVision.getInstance()
                .onDeviceTextRecognizer

            // As with the Uri overload, the listeners run after this method returns, and a failed
            // recognition is only logged.
            val result = detector.processImage(image)
                .addOnSuccessListener {
                    val resultText = it.text
                    getPassportDetails(resultText)

                    if (ApiLibrary.flyAkeedEnvironment == Environments.Dev)
                        Log.wtf(TAG, resultText)
                }
                .addOnFailureListener {
                    it.printStackTrace()
                    Log.e(TAG, it.message, it)
                }
        } catch (e: IOException) {
            e.printStackTrace()
            SystemLib.showSnackBarError(
                findViewById<RelativeLayout>(R.id.activity_new_passenger),
                getString(R.string.please_try_again), -1
            )
        }
    }

    /*** ➖➖➖➖ Passport and OCR Functions  => end ➖➖➖➖***/

}
