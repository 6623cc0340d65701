/*
 * Wraps a match ticket booking so it can be listed as a Booking. It turns the raw ticket_status
 * string into display text and a display color. Each is_ flag checks ticket_status for one exact
 * status. The text and color methods test those flags in order.
 */
package com.syribex.wcflyakeed.mice_models.match_booking

import android.content.Context
import androidx.core.content.ContextCompat
import com.syribex.wcflyakeed.R
import com.syribex.wcflyakeed.ui.upcomings.Booking

data class MatchBooking(
    val match_ticket_booking_id: String,
    val ticket_status: String,
    val ticket_details: TicketDetails,
    val total: String,
    val currency: String,
    val passenger: List<Passenger>,
    val payment_details: PaymentDetails?
) : Booking {
    /**
     * Joins the date and time strings with nothing between them, so date "D" and time "T" give
     * "DT".
     */
    override val dateForSorting: String get() {
        return ticket_details.match.date + ticket_details.match.time
    }

    /**
     * Exact, case-sensitive matches, so "Paid" sets none of these flags.
     */
    val isPaid: Boolean get() = ticket_status == "paid"
    val isBooked: Boolean get() = ticket_status == "booked"
    val isCancelled: Boolean get() = ticket_status == "cancelled"
    val isProcessing: Boolean get() = ticket_status == "processing"
    val isFailed: Boolean get() = ticket_status == "failed"
    val isVoided: Boolean get() = ticket_status == "voided"

    fun getFrontEndStatus(mContext: Context): String {
        // Starts from the raw status, so an unknown status is shown unchanged.
        var text = ticket_status
        // Both "paid" and "booked" show the same booked text.
        if (isPaid) text = mContext.getString(R.string.booked)
        if (isBooked) text = mContext.getString(R.string.booked)
        if (isCancelled) text = mContext.getString(R.string.cancelled)
        if (isProcessing) text = mContext.getString(R.string.processing)
        if (isFailed) text = mContext.getString(R.string.failed)
        if (isVoided) text = mContext.getString(R.string.voided)
        return text
    }

    fun getFrontEndTextColorStatus(ctx: Context): Int {
        val mContext = ctx.applicationContext
        // An unknown status keeps 0, which as an ARGB color int is fully transparent.
        var color = 0
        if (isPaid) color = ContextCompat.getColor(mContext, R.color.colorAccentDark)
        if (isBooked) color = ContextCompat.getColor(mContext, R.color.colorAccentDark)
        if (isProcessing) color = ContextCompat.getColor(mContext, R.color.colorTertiaryDark)
        // Failed, voided and cancelled all share the dark red color.
        if (isFailed || isVoided || isCancelled) color = ContextCompat.getColor(mContext, R.color.dark_red)
        return color
    }

    /**
     * Tags this booking as the MATCH kind of Booking.
     */
    override val type: Int get() {
        return Booking.MATCH;
    }
}
