/*
 * Closes the permission-denied dialog, then calls the application object's goToAppSettings.
 * FlyAkeedApp.getInstance() must be non-null here.
 */
package com.syribex.wcflyakeed.Activities

import android.view.View
import androidx.appcompat.app.AlertDialog
import com.syribex.wcflyakeed.Classes.FlyAkeedApp

internal class PermissionDeniedSettingsClickListener(private val dialog: AlertDialog) : View.OnClickListener {
        override fun onClick(view: View) {
            dialog.dismiss()
            FlyAkeedApp.getInstance()!!.goToAppSettings()
        }
    }
