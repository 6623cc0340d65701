/*
 * Settings button handler: it closes the given dialog first, then asks the app instance, if there
 * is one, to open the app settings.
 */
package com.syribex.wcflyakeed.Activities

import android.view.View
import androidx.appcompat.app.AlertDialog
import com.syribex.wcflyakeed.Classes.FlyAkeedApp

class OpenSettingsClickListener(private val dialog: AlertDialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.dismiss()
        FlyAkeedApp.getInstance()?.goToAppSettings()
    }
}
