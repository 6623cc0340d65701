/*
 * Closes the given alert dialog, then asks the app singleton to open the app settings. The !!
 * throws if no instance exists.
 */
package com.syribex.wcflyakeed.ui.passenger

import android.view.View
import androidx.appcompat.app.AlertDialog
import com.syribex.wcflyakeed.Classes.FlyAkeedApp

class PermissionDeniedSettingsClickListener(private val dialog: AlertDialog) : View.OnClickListener {

    override fun onClick(v: View?) {
        dialog.dismiss()
        FlyAkeedApp.getInstance()!!.goToAppSettings()
    }

}
