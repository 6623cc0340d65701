/*
 * Button handler for the automatic-time warning from SearchClickListener; it closes the dialog,
 * then opens the system date and time settings.
 */
package com.syribex.wcflyakeed.Activities

import android.content.DialogInterface
import android.content.Intent
import android.provider.Settings

internal class SearchSettingsListener(private val owner: SearchClickListener) : DialogInterface.OnClickListener {
    override fun onClick(dialogInterface: DialogInterface, id: Int) {
        dialogInterface.dismiss()
        owner.activity.startActivity(
            Intent(Settings.ACTION_DATE_SETTINGS)
        )
    }
}
