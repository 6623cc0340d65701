/*
 * Same flow as the check-in listener, but it marks the picker's origin as check-out. It refuses to
 * open the hotel date picker until the device uses automatic date and time, showing a message with
 * a settings button instead.
 */
package com.syribex.wcflyakeed.Activities

import android.content.Intent
import android.view.View

import com.syribex.wcflyakeed.R
import com.syribex.wcflyakeed.utils.SystemLib

internal class CheckOutClickListener(internal val activity: SearchHotelsActivity) : View.OnClickListener {
    override fun onClick(view: View) {
        if (!SystemLib.isTimeAutomatic(activity)) {
            SystemLib.displayMessage(
                activity,
                "",
                activity.getString(R.string.auto_date_time_not_set),
                activity.getString(R.string.go_to_settings),
                CheckOutSettingsListener(this),
                false
            )
            return
        }

        val intent = Intent(activity.applicationContext, CalendarPickerHotelActivity::class.java)
        val strCheckIn = activity.gson.toJson(activity.calCheckIn)
        val strCheckOut = activity.gson.toJson(activity.calCheckOut)
        intent.putExtra("CHECK_IN", strCheckIn)
        intent.putExtra("CHECK_OUT", strCheckOut)
        // Only this extra differs from the check-in path; it tells the picker which date the user
        // tapped.
        intent.putExtra("ORIGIN_TYPE", "CHECK_OUT")
        activity.startActivityForResult(intent, activity.REQUEST_DATES)
    }
}
