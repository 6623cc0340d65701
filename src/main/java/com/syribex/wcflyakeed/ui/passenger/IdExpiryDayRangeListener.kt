/*
 * Recomputes the ID expiry day picker's range from the year and month pickers on each value
 * change, so only days of the chosen month from today onward can be picked.
 */
package com.syribex.wcflyakeed.ui.passenger

import android.widget.NumberPicker
import java.util.Calendar
import java.util.GregorianCalendar

internal class IdExpiryDayRangeListener(
    private val yearPicker: NumberPicker,
    private val monthPicker: NumberPicker,
    private val calendarNow: Calendar,
    private val dayPicker: NumberPicker
) :
    NumberPicker.OnValueChangeListener {

    override fun onValueChange(picker: NumberPicker, oldVal: Int, newVal: Int) {
        val year = yearPicker.value
        val month = monthPicker.value
        // The month picker is 1-based while Calendar months are 0-based, hence month - 1.
        val calendarLimited = GregorianCalendar(year, month - 1, 1)
        val minDays = calendarLimited.getActualMinimum(Calendar.DAY_OF_MONTH)
        val maxDays = calendarLimited.getActualMaximum(Calendar.DAY_OF_MONTH)
        // In the current month no day before today can be picked
        if (year == calendarNow.get(Calendar.YEAR) && month == calendarNow.get(Calendar.MONTH) + 1) {
            dayPicker.minValue = calendarNow.get(Calendar.DAY_OF_MONTH)
        } else {
            dayPicker.minValue = minDays
        }
        // For example, if today is the 20th of a 30-day current month, the days run from 20 to 30.
        dayPicker.maxValue = maxDays
    }

}
