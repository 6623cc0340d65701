/*
 * Resets a time-range picker to its first step. It moves the highlight border from the "to" box to
 * the "from" box, relabels the apply button as Next, and sets the activity's nSelectedTimeRange to
 * 0.
 */
package com.syribex.wcflyakeed.ui.booking_details

import android.view.View
import android.widget.Button
import android.widget.NumberPicker
import android.widget.RelativeLayout
import com.syribex.wcflyakeed.R
import com.syribex.wcflyakeed.utils.SystemLib

internal class TimeRangeResetListener(
        private val activity: QuickBookingDetailsActivity,
        private val relTimeTo: RelativeLayout,
        private val relTimeFrom: RelativeLayout,
        private val btnApplyTimeRange: Button,
        private val isReturn:Boolean,
    private val npHours:NumberPicker,
    private val npMinutes:NumberPicker
) : View.OnClickListener {
    override fun onClick(view: View?) {
        SystemLib.removeSelectionBorder(activity, relTimeTo, R.color.white)
        SystemLib.setSelectionBorder(activity, relTimeFrom, R.color.white)
        btnApplyTimeRange.text = activity.getString(R.string.next)
        activity.nSelectedTimeRange = 0

        // The pickers get the activity's stored "from" indices for the return or departure leg,
        // chosen by isReturn, which is fixed at construction.
        if (isReturn) {
            npHours.value = activity.nHourIndexSelectedFromReturn
            npMinutes.value = activity.nMinuteIndexSelectedFromReturn
        } else {
            npHours.value = activity.nHourIndexSelectedFromDeparture
            npMinutes.value = activity.nMinuteIndexSelectedFromDeparture
        }
    }
}
