/*
 * Handles a tap on the calendar button of SearchFlightActivity. When the device clock is not set
 * to automatic, it shows a message whose button opens the device date settings. Otherwise, for a
 * round trip, it turns the departure and return calendars into JSON with the activity's Gson and
 * starts CalendarPickerActivity for result with REQUEST_DATES. The route, trip type, passenger
 * counts and cabin go along as extras, so the activity must have them set before the tap.
 */
package com.syribex.wcflyakeed.Activities

import android.content.DialogInterface
import android.content.Intent
import android.provider.Settings
import android.view.View
import com.syribex.wcflyakeed.Classes.Enums
import com.syribex.wcflyakeed.R
import com.syribex.wcflyakeed.utils.SystemLib

/***
 * Listener do botão de Calendário
 */
internal class CalendarClickListener(private val activity: SearchFlightActivity) :
    View.OnClickListener {

    override fun onClick(v: View) {
        // The button is disabled at the start of each tap, so a second tap cannot open the dialog
        // or the picker again.
        v.isEnabled = false
        // Se o relógio do aparelho não for automático, mostra a mensagem
        if (!SystemLib.isTimeAutomatic(activity)) {
            SystemLib.displayMessage(activity, "",
                    activity.getString(R.string.auto_date_time_not_set),
                    activity.getString(R.string.go_to_settings), DialogInterface.OnClickListener { di, _ ->
                // abre as configurações de data do aparelho
                di.dismiss()
                activity.startActivity(Intent(Settings.ACTION_DATE_SETTINGS))
            }, false)
        } else{// Caso contrário abre o Calendário para a seleção da data
            // Only a round trip reaches the picker from this branch.
            if (activity.flightType == Enums.FLIGHT_TYPE.ROUND_TRIP) {
                val intent = Intent(activity, CalendarPickerActivity::class.java)
                intent.putExtra("IS_ROUNDTRIP", true)
                // The calendars are passed as JSON strings, so the picker has to read them back
                // with a matching Gson mapping.
                val departureCalendarJson = activity.gson.toJson(activity.calendarDeparture)
                val returnCalendarJson = activity.gson.toJson(activity.calendarReturn)
                intent.putExtra("DEPARTURE", departureCalendarJson)
                intent.putExtra("RETURN", returnCalendarJson)
                // A missing country is sent as an empty string instead of null.
                intent.putExtra("FROM", if (activity.countryFrom != null) activity.countryFrom?.code else "")
                intent.putExtra("TO", if (activity.countryTo != null) activity.countryTo?.code else "")
                intent.putExtra("TRIP_TYPE", activity.tripType)
                intent.putExtra("ADULT", activity.nAdult)
                intent.putExtra("CHILD", activity.nChild)
                intent.putExtra("INFANT", activity.nInfant)
                intent.putExtra("CABIN", activity.getCabinSelected())
                intent.putExtra("ORIGIN_TYPE", "RETURN")
                activity.startActivityForResult(intent, activity.REQUEST_DATES)
            }
        }
    }
}
