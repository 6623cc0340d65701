/*
 * Yes-handler for CancelBookingClickListener's prompt; it calls cancelBooking on that listener's
 * activity.
 */
package com.syribex.wcflyakeed.ui.booking_details

import android.view.View

class CancelBookingConfirmListener(private val host: CancelBookingClickListener) : View.OnClickListener {

    override fun onClick(v: View?) {
        host.activity.cancelBooking()
    }
}
