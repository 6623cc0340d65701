/*
 * Keeps numeric year, month and day pickers from offering dates before calendarNow. On any change
 * it reads the year and month pickers, not the changed values passed in. It then resets the month
 * minimum and the day range.
 */
package com.syribex.wcflyakeed.ui.passenger

import android.widget.NumberPicker
import java.util.Calendar
import java.util.GregorianCalendar

/**
 * The month picker holds one-based months.
 */
class PassportExpiryDateValueChangeListener(
    private val yearPicker: NumberPicker,
    private val monthPicker: NumberPicker,
    private val calendarNow: Calendar,
    private val dayPicker: NumberPicker
        ) : NumberPicker.OnValueChangeListener {


    override fun onValueChange(p0: NumberPicker?, p1: Int, p2: Int) {

        val year = yearPicker.value
        // The month as the lower bound below leaves it, so the day bounds match the month shown.
        val month = if (year == calendarNow.get(Calendar.YEAR)) maxOf(monthPicker.value, calendarNow.get(Calendar.MONTH) + 1) else monthPicker.value
        // For example, year 2024 with month 2 builds 1 February, giving maxDay 29.
        val calendar = GregorianCalendar(year, month-1, 1)
        val minDay = calendar.getActualMinimum(Calendar.DAY_OF_MONTH)
        val maxDay = calendar.getActualMaximum(Calendar.DAY_OF_MONTH)

        // In the current year and month, days before today's day are excluded.
        if (year == calendarNow.get(Calendar.YEAR) && month == (calendarNow.get(Calendar.MONTH) + 1))
            dayPicker.minValue = calendarNow.get(Calendar.DAY_OF_MONTH)
        else
            dayPicker.minValue = minDay

        // In the current year, earlier months are removed; in other years, all twelve months are
        // allowed.
        if (year == calendarNow.get(Calendar.YEAR))
            monthPicker.minValue = calendarNow.get(Calendar.MONTH) + 1
        else
            monthPicker.minValue = 1


        // Caps the day at the month's length; switching to a 30-day month limits the day to 30.
        dayPicker.maxValue = maxDay
    }

}
