package com.syribex.wcflyakeed.ui.passenger

import android.widget.NumberPicker
import java.util.Calendar
import java.util.GregorianCalendar

internal class DobDayMonthRangeListener(
    private val yearPicker: NumberPicker,
    private val monthPicker: NumberPicker,
    private val calendarNow: Calendar,
    private val dayPicker: NumberPicker,
    private val maxDate: Calendar
) :
    NumberPicker.OnValueChangeListener {

    /**
     * Recomputes both the day range and the month cap from the current year and month picker
     * values.
     */
    override fun onValueChange(picker: NumberPicker, oldVal: Int, newVal: Int) {
        val year = yearPicker.value
        // The month as the cap below leaves it, so the day range matches the month shown.
        val month = if (year == calendarNow.get(Calendar.YEAR)) minOf(monthPicker.value, maxDate.get(Calendar.MONTH) + 1) else monthPicker.value
        // Picker months run 1 to 12 while GregorianCalendar expects 0 to 11, hence month - 1.
        val calendarLimited = GregorianCalendar(year, month - 1, 1)
        val minDays = calendarLimited.getActualMinimum(Calendar.DAY_OF_MONTH)
        val maxDays = calendarLimited.getActualMaximum(Calendar.DAY_OF_MONTH)
        if (year == calendarNow.get(Calendar.YEAR) && month == calendarNow.get(Calendar.MONTH) + 1) {
            dayPicker.maxValue = calendarNow.get(Calendar.DAY_OF_MONTH)
        } else {
            dayPicker.maxValue = maxDays
        }

        // In the current year the months are capped at the latest allowed date
        if (year == calendarNow.get(Calendar.YEAR)) {
            // Calendar.MONTH is zero-based, so a maxDate in March gives a cap of 3.
            monthPicker.maxValue = maxDate.get(Calendar.MONTH) + 1
        } else {
            monthPicker.maxValue = 12
        }
        dayPicker.minValue = minDays
    }

}
