/*
 * Click handler that toggles the flexible-dates view of InboundFlightsActivity, but only when the
 * device uses automatic date and time.
 */
package com.syribex.wcflyakeed.Activities

import android.content.DialogInterface
import android.content.Intent
import android.provider.Settings
import android.view.View

import com.syribex.wcflyakeed.R
import com.syribex.wcflyakeed.utils.SystemLib

internal class ReallyCreateClickListener(private val activity: InboundFlightsActivity) : View.OnClickListener {

    override fun onClick(view: View?) {

        // Without automatic time, a dialog offers the system date settings and the flag is left
        // unchanged.
        if (!SystemLib.isTimeAutomatic(activity)) {
            SystemLib.displayMessage(
                activity,
                "",
                activity.getString(R.string.auto_date_time_not_set),
                activity.getString(R.string.go_to_settings),
                DialogInterface.OnClickListener { dialog, which ->
                    dialog.dismiss()
                    activity.startActivity(Intent(Settings.ACTION_DATE_SETTINGS))
                },
                false
            )
            return
        }

        // The flag is flipped first and the new value passed on, e.g. false becomes true and
        // showFlexibleDates(true) is called.
        activity.isShowFlexibleDates = !activity.isShowFlexibleDates

        activity.showFlexibleDates(activity.isShowFlexibleDates)
    }

}
