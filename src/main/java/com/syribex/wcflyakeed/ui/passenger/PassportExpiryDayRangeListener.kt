/*
 * Bounds the passport expiry day picker to the month shown by the year and month pickers, and
 * reruns on each value change with the same rule as IdExpiryDayRangeListener.
 */
package com.syribex.wcflyakeed.ui.passenger

import android.widget.NumberPicker
import java.util.Calendar
import java.util.GregorianCalendar

internal class PassportExpiryDayRangeListener(
    private val yearPicker: NumberPicker,
    private val monthPicker: NumberPicker,
    private val calendarNow: Calendar,
    private val dayPicker: NumberPicker
) :
    NumberPicker.OnValueChangeListener {

    override fun onValueChange(picker: NumberPicker, oldVal: Int, newVal: Int) {
        val year = yearPicker.value
        val month = monthPicker.value
        val calendarLimited = GregorianCalendar(year, month - 1, 1)
        val minDays = calendarLimited.getActualMinimum(Calendar.DAY_OF_MONTH)
        val maxDays = calendarLimited.getActualMaximum(Calendar.DAY_OF_MONTH)
        // In the current month the lowest day is today's; in any other month the days start at its
        // first day, and in every case the top is the month's last day.
        if (year == calendarNow.get(Calendar.YEAR) && month == calendarNow.get(Calendar.MONTH) + 1) {
            dayPicker.minValue = calendarNow.get(Calendar.DAY_OF_MONTH)
        } else {
            dayPicker.minValue = minDays
        }
        dayPicker.maxValue = maxDays
    }

}
