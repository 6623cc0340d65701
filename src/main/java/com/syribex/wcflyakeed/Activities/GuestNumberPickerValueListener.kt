/*
 * Recomputes the total guests over every room each time a picker value changes. When that total
 * would pass ten, it disables the done button and shows the error text.
 */
package com.syribex.wcflyakeed.Activities

import android.view.View
import android.widget.Button
import android.widget.NumberPicker
import android.widget.TextView

internal class GuestNumberPickerValueListener(
    private val activity: SearchHotelsActivity,
    private val nIndex: Int,
    private val npChildGuestChange: NumberPicker,
    private val btnDonePicker: Button,
    private val tvwMaxGuestError: TextView
) :
    NumberPicker.OnValueChangeListener {

    override fun onValueChange(numberPicker: NumberPicker, i: Int, i2: Int) {
        var adult = 0
        var child = 0
        for ((key, value) in activity.hmRoomAdded) {
            // Each room value holds its guest and child counts as "guests|children", for example
            // "2|1".
            var guestCount = value.split("|")[0].toInt()
            var childCount = value.split("|")[1].toInt()
            // The room being edited counts the new value i2 and the child picker's current value
            // instead of its stored counts.
            if (key == nIndex) {
                childCount = npChildGuestChange.value
                guestCount = i2
            }
            adult += guestCount
            child += childCount
        }
        // Example: rooms "2|1" and "3|0", with the first edited to 4 and the child picker at 1,
        // give 4+1+3+0 = 8, so done stays enabled.
        if (adult + child > 10) {
            btnDonePicker.isEnabled = false
            tvwMaxGuestError.visibility = View.VISIBLE
        } else {
            tvwMaxGuestError.visibility = View.GONE
            btnDonePicker.isEnabled = true
        }
    }
}
