/*
 * Handles a click by showing a confirmation built from string resources through
 * SystemLib.displayQuestionMessage. Confirming calls cancelBooking on the
 * QuickBookingDetailsActivity the listener holds.
 */
package com.syribex.wcflyakeed.ui.booking_details

import android.view.View
import com.syribex.wcflyakeed.R
import com.syribex.wcflyakeed.utils.SystemLib

/**
 * Holds a strong reference to the activity for as long as this listener is kept.
 */
internal class CancelQuickBookingClickListener(private val activity: QuickBookingDetailsActivity) : View.OnClickListener {

    override fun onClick(view: View?) {
        // Asks first; only Yes calls cancelBooking, and No runs an empty handler.
        SystemLib.displayQuestionMessage(
            activity,
            activity.getString(R.string.cancel),
            activity.getString(R.string.are_you_sure_cancel_flight),
            activity.getString(R.string.yes),
            activity.getString(R.string.no),
            object : View.OnClickListener {
                override fun onClick(view: View?) { activity.cancelBooking() }
            },
            object : View.OnClickListener {
                override fun onClick(view: View?) {}
            }
        )
    }
}
