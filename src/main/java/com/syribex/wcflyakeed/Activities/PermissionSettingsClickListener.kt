/*
 * A click listener that dismisses the given dialog, then calls goToAppSettings on the app
 * instance. The !! throws if that instance is null.
 */
package com.syribex.wcflyakeed.Activities

import android.view.View
import androidx.appcompat.app.AlertDialog
import com.syribex.wcflyakeed.Classes.FlyAkeedApp

internal class PermissionSettingsClickListener(private val dialog: AlertDialog) :
    View.OnClickListener {
    override fun onClick(v: View) {
        dialog.dismiss()
        FlyAkeedApp.instance!!.goToAppSettings()
    }
}
