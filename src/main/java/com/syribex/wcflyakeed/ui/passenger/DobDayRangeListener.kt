/*
 * Recomputes the date-of-birth day picker's range from the year and month pickers on each value
 * change, so only days of the chosen month up to today can be picked.
 */
package com.syribex.wcflyakeed.ui.passenger

import android.widget.NumberPicker
import java.util.Calendar
import java.util.GregorianCalendar

internal class DobDayRangeListener(
    private val yearPicker: NumberPicker,
    private val monthPicker: NumberPicker,
    private val calendarNow: Calendar,
    private val dayPicker: NumberPicker
) :
    NumberPicker.OnValueChangeListener {

    override fun onValueChange(picker: NumberPicker, oldVal: Int, newVal: Int) {
        val year = yearPicker.value
        val month = monthPicker.value
        // The month picker is 1-based while Calendar months are 0-based, so month 2 becomes index
        // 1, February, with 28 or 29 days.
        val calendarLimited = GregorianCalendar(year, month - 1, 1)
        val minDays = calendarLimited.getActualMinimum(Calendar.DAY_OF_MONTH)
        val maxDays = calendarLimited.getActualMaximum(Calendar.DAY_OF_MONTH)
        // In the current month no day after today can be picked
        if (year == calendarNow.get(Calendar.YEAR) && month == calendarNow.get(Calendar.MONTH) + 1) {
            dayPicker.maxValue = calendarNow.get(Calendar.DAY_OF_MONTH)
        } else {
            dayPicker.maxValue = maxDays
        }
        dayPicker.minValue = minDays
    }

}
