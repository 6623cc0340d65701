/*
 * Prepares a hotel search when the search button is clicked. It requires automatic date and time
 * and a selected city, and each failure shows a message and stops. Next it flattens the per-room
 * guest map and the child ages map into the activity's strPax and childGuestsAge strings. It then
 * writes a rooms and guests summary to the searching view and saves the check-in and check-out
 * millis in the app. Finally it calls getNationalityFirst to continue.
 */
package com.syribex.wcflyakeed.Activities

import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.syribex.wcflyakeed.Classes.FlyAkeedApp
import com.syribex.wcflyakeed.R
import com.syribex.wcflyakeed.utils.SystemLib

internal class SearchClickListener(internal val activity: SearchHotelsActivity) : View.OnClickListener {
    override fun onClick(view: View) {
        if (!SystemLib.isTimeAutomatic(activity)) {
            SystemLib.displayMessage(
                activity,
                "",
                activity.getString(R.string.auto_date_time_not_set),
                activity.getString(R.string.go_to_settings),
                SearchSettingsListener(this),
                false
            )
            return
        }
        if (activity.citySelected == null) {
            SystemLib.showSnackBarError(
                activity.findViewById<LinearLayout>(R.id.activity_search_hotel_layout), activity.getString(
                    R.string.please_add_country_or_city
                ), -1
            )
            return
        }


        // Each room becomes "<room value>[~<child ages>]=", joined together; the trailing separator is dropped below
        activity.strPax = ""
        activity.childGuestsAge = ""
        for ((key, value) in activity.hmRoomAdded) {
            val strAge = activity.hmAgeOfChild[key]
            // Rooms that have child ages also add those ages, each followed by a comma, to
            // childGuestsAge.
            activity.strPax += if (!TextUtils.isEmpty(strAge)) {
                activity.childGuestsAge += "$strAge,"
                "$value~$strAge="
            } else
                "$value="
        }
        // Example: rooms "2|1" with ages "5" and "1|0" with none give strPax "2|1~5=1|0" and
        // childGuestsAge "5". On an empty string, dropLast(1) returns an empty string.
        activity.childGuestsAge = activity.childGuestsAge!!.dropLast(1)
        activity.strPax = activity.strPax.dropLast(1)
        val guest: Int = activity.nAdultGuests + activity.nChildGuests

        var roomsAndGuestConcatText = activity.nRooms.toString() + " " + activity.getString(R.string.room) + ", "
        // Room text turns plural from two rooms up; guest text likewise turns plural above one
        // guest.
        if (activity.nRooms > 1)
            roomsAndGuestConcatText = activity.nRooms.toString() + " " + activity.getString(R.string.rooms) + ", "


        roomsAndGuestConcatText = if (guest > 1)
            roomsAndGuestConcatText + guest.toString() + " " + activity.getString(R.string.guests)
        else
            roomsAndGuestConcatText + guest.toString() + " " + activity.getString(R.string.guest)
        activity.findViewById<TextView>(R.id.tvwRoomsAndNightSearching).text =
            roomsAndGuestConcatText

        FlyAkeedApp.getInstance()!!.saveCalendarMillisOfCheckedDates(
            activity.calCheckIn?.timeInMillis!!,
            activity.calCheckOut?.timeInMillis!!
        )
        activity.getNationalityFirst()
    }
}
