/*
 * Yes-handler for CancelBookingButtonListener's prompt; it reaches the activity through that
 * listener to cancel the booking.
 */
package com.syribex.wcflyakeed.ui.booking_details

import android.view.View

class CancelBookingButtonConfirmListener(private val host: CancelBookingButtonListener) :
    View.OnClickListener {

    override fun onClick(v: View?) {
        host.activity.cancelBooking()
    }
}
