/*
 * Handles a tap on the search form's date field. The tapped view is disabled at once. If the
 * device clock is not set automatically, a dialog offers the system date settings; otherwise the
 * calendar picker opens with the current search state.
 */
package com.syribex.wcflyakeed.Activities

import android.content.Intent
import android.provider.Settings
import android.view.View
import com.syribex.wcflyakeed.Classes.Enums
import com.syribex.wcflyakeed.R
import com.syribex.wcflyakeed.utils.SystemLib

internal class SearchFlightActivityOnCreate9(val activity: SearchFlightActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        // Blocks repeated taps from opening two screens; nothing in this method enables the view
        // again.
        v.isEnabled = false

        if (!SystemLib.isTimeAutomatic(activity)) {

            SystemLib.displayMessage(activity, "", activity.getString(R.string.auto_date_time_not_set), activity.getString(R.string.go_to_settings), { dialog, which ->

                val intent = Intent(Settings.ACTION_DATE_SETTINGS)
                // Request code 2010 identifies this launch when its result comes back to the
                // activity.
                activity.startActivityForResult(intent, 2010)

            }, false)

        } else {
            val calendarPickerActivity = Intent(activity, CalendarPickerActivity::class.java)
            calendarPickerActivity.putExtra("IS_ROUNDTRIP", activity.flightType == Enums.FLIGHT_TYPE.ROUND_TRIP)
            // Both date ranges travel as Gson JSON strings, so the picker has to parse them back
            // into a matching type.
            val json_DepartureCalendarRange = activity.gson.toJson(activity.calendarDeparture)
            val json_ReturnCalendarRange = activity.gson.toJson(activity.calendarReturn)

            calendarPickerActivity.putExtra("DEPARTURE", json_DepartureCalendarRange)
            calendarPickerActivity.putExtra("RETURN", json_ReturnCalendarRange)
            // A missing origin or destination is sent as an empty string rather than left out.
            calendarPickerActivity.putExtra("FROM", if (activity.countryFrom != null) activity.countryFrom?.code else "")
            calendarPickerActivity.putExtra("TO", if (activity.countryTo != null) activity.countryTo?.code else "")
            calendarPickerActivity.putExtra("TRIP_TYPE", activity.tripType)
            calendarPickerActivity.putExtra("ADULT", activity.nAdult)
            calendarPickerActivity.putExtra("CHILD", activity.nChild)
            calendarPickerActivity.putExtra("INFANT", activity.nInfant)
            calendarPickerActivity.putExtra("CABIN", activity.getCabinSelected())
            // ORIGIN_TYPE is always DEPARTURE from this entry point.
            calendarPickerActivity.putExtra("ORIGIN_TYPE", "DEPARTURE")
            activity.startActivityForResult(calendarPickerActivity, activity.REQUEST_DATES)
        }
    }
}
