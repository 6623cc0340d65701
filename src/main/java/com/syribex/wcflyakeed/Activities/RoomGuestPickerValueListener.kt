/*
 * Keeps the adult and child pickers consistent with a newly chosen value i2. The activity then
 * decides whether the resulting total guests allow the done button.
 */
package com.syribex.wcflyakeed.Activities

import android.widget.Button
import android.widget.NumberPicker
import android.widget.TextView

internal class RoomGuestPickerValueListener(
    private val activity: SearchHotelsActivity,
    private val npAdultGuestPicker: NumberPicker,
    private val npChildGuestPicker: NumberPicker,
    private val btnDonePicker: Button,
    private val tvwMaxGuestError: TextView
) : NumberPicker.OnValueChangeListener {

    override fun onValueChange(numberPicker: NumberPicker, i: Int, i2: Int) {
        // Adults may not go below the new value, so the current adult count is raised when it
        // falls under it.
        npAdultGuestPicker.minValue = i2
        if (npAdultGuestPicker.value < i2) {
            npAdultGuestPicker.value = i2
        }
        // Children are capped at twice the new value; with 3, the child picker allows at most 6.
        npChildGuestPicker.maxValue = i2 * 2
        if (npChildGuestPicker.value > i2 * 2) {
            npChildGuestPicker.value = i2 * 2
        }
        btnDonePicker.isEnabled = activity.isValidTotalGuests(
            npAdultGuestPicker.value,
            npChildGuestPicker.value,
            tvwMaxGuestError
        )
    }
}
