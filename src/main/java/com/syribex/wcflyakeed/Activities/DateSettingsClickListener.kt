/*
 * Handles a click by either sending the user to the system date settings or toggling flexible
 * dates on the owning OutboundFlightsActivity.
 */
package com.syribex.wcflyakeed.Activities

import android.content.DialogInterface
import android.content.Intent
import android.provider.Settings
import android.view.View

import com.syribex.wcflyakeed.utils.SystemLib

internal class DateSettingsClickListener(private val activity: OutboundFlightsActivity) : View.OnClickListener {

    override fun onClick(v: View?) {
        // The toggle runs only when SystemLib.isTimeAutomatic returns true. Otherwise a
        // non-cancelable-looking dialog offers the date settings screen, and isShowFlexibleDates
        // stays unchanged.
        if (!SystemLib.isTimeAutomatic(activity)) {
            com.syribex.wcflyakeed.utils.SystemLib.displayMessage(activity, "", activity.getString(com.syribex.wcflyakeed.R.string.auto_date_time_not_set),
                    activity.getString(com.syribex.wcflyakeed.R.string.go_to_settings),
                    DialogInterface.OnClickListener { di, _ ->
                        di.dismiss()
                        activity.startActivity(Intent(Settings.ACTION_DATE_SETTINGS))
                    }, false)
        } else {
            // The flag is flipped first, so showFlexibleDates receives the new state.
            activity.isShowFlexibleDates = !activity.isShowFlexibleDates
            activity.showFlexibleDates(activity.isShowFlexibleDates)
        }
    }
}
