/*
 * Switches the time-range picker to editing the from time. The highlight border moves from the to
 * box to the from box, and the apply button reads next. The hour and minute pickers are loaded
 * with the saved from indices, for the return leg when isReturn is set and for the departure leg
 * otherwise.
 */
package com.syribex.wcflyakeed.Activities

import android.view.View
import android.widget.Button
import android.widget.NumberPicker
import android.widget.RelativeLayout
import com.syribex.wcflyakeed.R
import com.syribex.wcflyakeed.utils.SystemLib

internal class TimeRangeSelectClickListener(private val activity: QuickPreferenceActivity, private val relTimeTo: RelativeLayout, private val relTimeFrom: RelativeLayout, private val btnApplyTimeRange: Button, private val isReturn: Boolean, private val npHours: NumberPicker, private val npMinutes: NumberPicker) : View.OnClickListener {
    override fun onClick(v: View?) {
        SystemLib.removeSelectionBorder(activity, relTimeTo, R.color.white)
        SystemLib.setSelectionBorder(activity, relTimeFrom, R.color.white)

        btnApplyTimeRange.text = activity.getString(R.string.next)
        // 0 is the value stored while the from side is the one being edited.
        activity.nSelectedTimeRange = 0
        if (isReturn) {
            npHours.value = activity.nHourIndexSelectedFromReturn
            npMinutes.value = activity.nMinuteIndexSelectedFromReturn
        } else {
            npHours.value = activity.nHourIndexSelectedFromDeparture
            npMinutes.value = activity.nMinuteIndexSelectedFromDeparture
        }
    }
}
