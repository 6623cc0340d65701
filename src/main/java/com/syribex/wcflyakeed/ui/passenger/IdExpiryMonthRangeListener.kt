package com.syribex.wcflyakeed.ui.passenger

import android.widget.NumberPicker
import java.util.Calendar
import java.util.GregorianCalendar

internal class IdExpiryMonthRangeListener(
    private val yearPicker: NumberPicker,
    private val monthPicker: NumberPicker,
    private val calendarNow: Calendar,
    private val dayPicker: NumberPicker
) :
    NumberPicker.OnValueChangeListener {

    /**
     * Sets the day lower bound and the month lower bound together from the current picker values.
     */
    override fun onValueChange(picker: NumberPicker, oldVal: Int, newVal: Int) {
        val year = yearPicker.value
        // The month as the lower bound below leaves it, so the day bounds match the month shown.
        val month = if (year == calendarNow.get(Calendar.YEAR)) maxOf(monthPicker.value, calendarNow.get(Calendar.MONTH) + 1) else monthPicker.value
        val calendarLimited = GregorianCalendar(year, month - 1, 1)
        val minDays = calendarLimited.getActualMinimum(Calendar.DAY_OF_MONTH)
        val maxDays = calendarLimited.getActualMaximum(Calendar.DAY_OF_MONTH)
        if (year == calendarNow.get(Calendar.YEAR) && month == calendarNow.get(Calendar.MONTH) + 1) {
            dayPicker.minValue = calendarNow.get(Calendar.DAY_OF_MONTH)
        } else {
            dayPicker.minValue = minDays
        }

        // In the current year no month before the current one can be picked
        if (year == calendarNow.get(Calendar.YEAR)) {
            // Calendar.MONTH is zero-based, so in May it returns 4 and the minimum becomes 5.
            monthPicker.minValue = calendarNow.get(Calendar.MONTH) + 1
        } else {
            monthPicker.minValue = 1
        }
        // The day upper bound is always the month's full length.
        dayPicker.maxValue = maxDays
    }

}
