/*
 * Click listener that dismisses its dialog first, then asks the FlyAkeedApp singleton to open the
 * app settings screen.
 */
package com.syribex.wcflyakeed.Activities

import android.view.View
import androidx.appcompat.app.AlertDialog
import com.syribex.wcflyakeed.Classes.FlyAkeedApp

class PermissionDeniedOpenSettingsListener(private val dialog: AlertDialog) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.dismiss()
        FlyAkeedApp.instance!!.goToAppSettings()
    }

}
