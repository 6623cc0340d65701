/*
 * Copies the inbound itinerary's airline booking reference to the system clipboard as plain text,
 * then shows a short success snackbar on the booking details layout. The snackbar is shown in
 * every case once the clip is set.
 */
package com.syribex.wcflyakeed.ui.booking_details

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.widget.LinearLayout

import com.google.android.material.snackbar.Snackbar
import com.syribex.wcflyakeed.R
import com.syribex.wcflyakeed.data.entities.BookingDetails
import com.syribex.wcflyakeed.data.entities.InboundFlights
import com.syribex.wcflyakeed.utils.SystemLib

class CopyBookingReferenceListener(
        private val itineraryInbound: InboundFlights?,
        private val activity: BookingDetailsActivity,
        private val bookingDetail: BookingDetails
) :
        View.OnClickListener {

    override fun onClick(view: View?) {
        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The reference is read through a safe call, so when there is no inbound itinerary the
        // clip is built from null instead of a string.
        val clip = ClipData.newPlainText("label", itineraryInbound?.airlineBookingReference)
        clipboard.setPrimaryClip(clip)
        SystemLib.showSnackBarSuccess(
                activity.findViewById<LinearLayout>(R.id.activity_booking_details),
                activity.getString(R.string.copied_to_clipboard),
                Snackbar.LENGTH_SHORT
        )
    }
}
