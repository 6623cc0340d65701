/*
 * Waits for the first global layout pass, then stores the connecting-flight layout's measured
 * height in the activity's nBrHeight field.
 */
package com.syribex.wcflyakeed.ui.booking_details

import android.view.ViewTreeObserver
import android.widget.RelativeLayout

import com.syribex.wcflyakeed.data.entities.BookingDetails

class RelConnectingFlightLayoutListener(
        private val relConnectingFlight: RelativeLayout,
        private val activity: BookingDetailsActivity,
        private val bookingDetail: BookingDetails
) :
        ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        activity.nBrHeight = relConnectingFlight.height
        // Unregistering here makes the height be stored just once, instead of on every later
        // layout pass.
        relConnectingFlight.viewTreeObserver.removeOnGlobalLayoutListener(this)
    }
}
