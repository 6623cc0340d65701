/*
 * Holds one hotel booking record and turns its raw status and currency codes into display text and
 * text colors for the UI. The status predicates compare the status field with fixed codes, and the
 * two front-end methods run those predicates in turn against string and color resources.
 * Implementing Booking lets it be listed alongside other booking types, using the check-in string
 * as its sort key.
 */
package com.syribex.wcflyakeed.data.entities

import android.content.Context
import androidx.core.content.ContextCompat
import com.syribex.wcflyakeed.R
import com.syribex.wcflyakeed.network.responses.HotelBookingDetails
import com.syribex.wcflyakeed.ui.upcomings.Booking
import java.util.Locale

/**
 * JvmOverloads gives Java callers extra constructors that leave out the two trailing nullable
 * detail fields, which default to null.
 */
data class HotelBookings @JvmOverloads constructor(
        val bookingid: String,
        val booking_reference: String?,
        val checkin: String?,
        val checkout: String?,
        val status: String?,
        val supplier_booking_date: String?,
        val supplier_status: String?,
        val supplier_hotel_id: String?,
        val agent_referrence_no: String?,
        val cancelation_date: String?,
        val total_charge: String?,
        val nights: String?,
        val date_created: String?,
        val supplier_hotel_information: String?,
        var hotelName: String?,
        var price: String?,
        var currency: String?,
        var rooms: String?,
        var hotelUrl: String?,
        var hotel_information: HotelBookingDetails.HotelInformation? = null,
        var payment_details: HotelBookingDetails.PaymentDetails? = null
) : Booking {

    fun isPendingCancellation() = status == "pending_cancellation"
    fun isPending() = status == "pending"
    fun isCancelled() = status == "cancelled"
    fun isFailed() = status == "failed"
    /**
     * Both "booked" and "vouchered" count as paid, so both show the booked label and the accent
     * color.
     */
    fun isPaid() = status == "booked" || status == "vouchered"

    fun getFrontEndStatus(ctx: Context): String {
        val appContext = ctx.applicationContext
        // This local shadows the property: an unrecognised code is returned unchanged, and a null
        // status becomes an empty string.
        var status: String? = status
        if (isPaid()) status = appContext.getString(R.string.booked)
        if (isPendingCancellation()) status = appContext.getString(R.string.pending)
        if (isPending()) status = appContext.getString(R.string.processing)
        if (isCancelled()) status = appContext.getString(R.string.cancelled)
        if (isFailed()) status = appContext.getString(R.string.failed)
        if (status == null) status = ""
        return status
    }

    fun getCurrencyStated(ctx: Context): String {
        val appContext = ctx.applicationContext
        // Lowercasing with the English locale makes the comparison independent of the device
        // locale, so "SAR" and "sar" both match.
        val stat = currency?.toLowerCase(Locale.ENGLISH)
        // Only the SAR code is swapped for a localized resource; any other code is returned as
        // given.
        return if (stat == "sar") appContext.getString(R.string.sar) else currency ?: ""
    }

    fun getFrontEndTextColorStatus(ctx: Context): Int {
        val appContext = ctx.applicationContext
        // A status with no match returns 0, which as an ARGB color int is fully transparent.
        var color = 0
        if (isPaid()) color = ContextCompat.getColor(appContext, R.color.colorAccentDark)
        if (isPendingCancellation() || isPending()) color = ContextCompat.getColor(appContext, R.color.colorTertiary)
        if (isCancelled()) color = ContextCompat.getColor(appContext, R.color.dark_red)
        if (isFailed()) color = ContextCompat.getColor(appContext, R.color.dark_red)

        return color
    }

    override val dateForSorting: String get() {
        // A booking with no check-in date sorts with an empty string key.
        return checkin ?: ""
    }

    override val type: Int get() = Booking.HOTEL
}
