/*
 * Opens the hotel date picker in check-in mode, but only when the device uses automatic date and
 * time. Otherwise it shows a message whose button, through CheckInSettingsListener, leads to the
 * system date settings.
 */
package com.syribex.wcflyakeed.Activities

import android.content.Intent
import android.view.View

import com.syribex.wcflyakeed.R
import com.syribex.wcflyakeed.utils.SystemLib

internal class CheckInClickListener(internal val activity: SearchHotelsActivity) : View.OnClickListener {
    override fun onClick(view: View) {
        if (!SystemLib.isTimeAutomatic(activity)) {
            SystemLib.displayMessage(
                activity,
                "",
                activity.getString(R.string.auto_date_time_not_set),
                activity.getString(R.string.go_to_settings),
                CheckInSettingsListener(this),
                false
            )
            return
        }

        val intent = Intent(activity.applicationContext, CalendarPickerHotelActivity::class.java)
        // Both dates go to the picker as Gson JSON strings so it starts from the current range;
        // its answer comes back under REQUEST_DATES.
        val strCheckIn = activity.gson.toJson(activity.calCheckIn)
        val strCheckOut = activity.gson.toJson(activity.calCheckOut)
        intent.putExtra("CHECK_IN", strCheckIn)
        intent.putExtra("CHECK_OUT", strCheckOut)
        intent.putExtra("ORIGIN_TYPE", "CHECK_IN")
        activity.startActivityForResult(intent, activity.REQUEST_DATES)
    }
}
