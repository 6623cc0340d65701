/*
 * Asks the user, with localized Yes/No strings, to confirm cancelling the flight. Yes runs
 * CancelBookingButtonConfirmListener, which calls the activity's cancelBooking; No runs
 * CancelBookingButtonDismissListener, whose body is empty.
 */
package com.syribex.wcflyakeed.ui.booking_details

import android.view.View

import com.syribex.wcflyakeed.R
import com.syribex.wcflyakeed.utils.SystemLib

class CancelBookingButtonListener(val activity: BookingDetailsActivity) :
    View.OnClickListener {

    override fun onClick(v: View?) {
        SystemLib.displayQuestionMessage(
            activity, activity.getString(R.string.cancel_booking),
            activity.getString(R.string.are_you_sure_cancel_flight),
            activity.getString(R.string.yes), activity.getString(R.string.no),
            CancelBookingButtonConfirmListener(this),
            CancelBookingButtonDismissListener
        )
    }
}
