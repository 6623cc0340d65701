/*
 * Dismisses the dialog and opens the device date settings through the owner's activity.
 */
package com.syribex.wcflyakeed.Activities

import android.content.DialogInterface
import android.content.Intent
import android.provider.Settings

internal class SettingsDialogListener(private val owner: SearchFlightActivityOnCreate9) : DialogInterface.OnClickListener {
    override fun onClick(di: DialogInterface, i: Int) {
        di.dismiss()
        owner.activity.startActivity(Intent(Settings.ACTION_DATE_SETTINGS))
    }
}
