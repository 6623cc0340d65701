/*
 * A flight booking record that implements Booking and is built from string fields such as status,
 * error and date values. Its flag properties compare those raw strings to fixed values. The
 * display methods combine the flags into a localized status label and a text color. The date
 * properties parse the stored dates with convertToCalendarDate and format them with SystemLib,
 * choosing English or Arabic formatting from FlyAkeedApp.instance, so that instance must be set
 * before any date property is read.
 */
package com.syribex.wcflyakeed.data.entities

import android.content.Context
import androidx.core.content.ContextCompat
import com.syribex.wcflyakeed.Classes.FlyAkeedApp
import com.syribex.wcflyakeed.R
import com.syribex.wcflyakeed.ui.upcomings.Booking
import com.syribex.wcflyakeed.utils.SystemLib
import com.syribex.wcflyakeed.utils.convertToCalendarDate
import java.util.Date

data class UpcomingBookings(
    val bookingid: String,
    val date: String?,
    val ret_date: String?,
    val from: String?,
    val to: String?,
    val one_or_ret: String?,
    val is_time_to_next_day: String?,
    val totalpassengers: String?,
    val adult: String?,
    val children: String?,
    val infant: String?,
    val rebook_counter: String?,
    val payment_gateway: String?,
    val status: String?,
    val is_favorite: String?,
    val has_credit: String?,
    val is_purchase: String?,
    val airline: String?,
    val is_hawk: String?,
    val is_ticket_buying: String?,
    val has_error: String?,
    val error_no: String?,
    val currency: String?,
    val total: String?,
    val is_ticketable: String?,
    val version: String?,
    val corporate_id: String?,
    val purpose_of_travel_id: String?,
    val purpose_of_travel_name: String?,
    val corp_commercial_name: String?,
    val corp_logo: String?,
    val from_name: String?,
    val to_name: String?
) : Booking {

    val isRoundTrip: Boolean get() = one_or_ret == "return"

    val isPaid: Boolean get() = status == "paid"

    val isBooked: Boolean get() = status == "booked"

    val isHold: Boolean get() = status == "hold"

    val isPending: Boolean get() = status == "pending"

    /**
     * Rows whose error_no is PAY07 are left out here so that isDraft can claim them.
     */
    val isForRefund: Boolean get() = status == "for_refund" && !isPaymentError

    val isVoided: Boolean get() = status == "voided"

    val isRefunded: Boolean get() = status == "refunded"

    val isProcessing: Boolean get() = status == "processing"
    
    val isRejected: Boolean get() = status == "rejected"

    /**
     * This only holds when has_error is "1" and the status is one of booked, hold, draft or
     * waiting.
     */
    val isError: Boolean get() = has_error == "1" && (status == "booked" || status == "hold" || status == "draft" || status == "waiting")

    val isPaymentError: Boolean get() = error_no == "PAY07"

    val isDraft: Boolean get() = has_error == "1" && status == "for_refund" && isPaymentError

    /**
     * This overlaps with isHold, isProcessing and isBooked, so a booked row without an error
     * counts as waiting.
     */
    val isWaiting: Boolean get() = status == "waiting" || status == "hold" || status=="processing" || status == "ticketed" || (status == "booked" && has_error != "1")

    val isCancelled: Boolean get() = status == "cancel"

    val isCorporatePayment: Boolean get() = payment_gateway == "corporate"

    fun getStringCurrency(ctx: Context): String {
        // A null currency becomes an empty string, and only SAR is swapped for a localized label;
        // any other code is returned unchanged.
        var tCurrency = currency ?: ""
        if (tCurrency == "SAR")
            tCurrency = ctx.applicationContext.getString(R.string.sar)

        return tCurrency
    }

    /**
     * A null date sorts as an empty string.
     */
    override val dateForSorting: String
        get() = date ?: ""

    /**
     * Every check runs in turn, and a later match overwrites an earlier one. A booked row with
     * has_error "0" is first set to booked, then to expired by isWaiting. A booked row with
     * has_error "1" ends as error. A status that no flag matches is returned as its raw string.
     */
    fun getFrontEndStatus(mContext: Context): String {
        var newStatus = status ?: ""
        if (isPaid || isBooked) newStatus = mContext.getString(R.string.booked)
        if (isWaiting) newStatus = mContext.getString(R.string.expired)
        if (isDraft) newStatus = mContext.getString(R.string.draft)
        if (isError) newStatus = mContext.getString(R.string.error)
        if (isPending) newStatus = mContext.getString(R.string.payment_pending)
        if (isProcessing) newStatus = mContext.getString(R.string.processing)
        if (isRejected) newStatus = mContext.getString(R.string.rejected)
        if (isCancelled) newStatus = mContext.getString(R.string.cancelled)
        if (isForRefund) newStatus = mContext.getString(R.string.for_refund)
        if (isVoided) newStatus = mContext.getString(R.string.voided)
        if (isRefunded) newStatus = mContext.getString(R.string.refunded)
        return newStatus
    }

    fun getFrontEndTextColorStatus(ctx: Context): Int {
        // The color stays 0 when no flag matches, for example for pending or for_refund. A booked
        // row without an error is first given the accent color and then gray through isWaiting.
        var color = 0
        if (isPaid || isBooked) color = ContextCompat.getColor(ctx.applicationContext,
            R.color.colorAccentDark)
        if (isRefunded) color = ContextCompat.getColor(ctx.applicationContext,
            R.color.colorTertiaryDark)
        if (isDraft || isWaiting) color = ContextCompat.getColor(ctx.applicationContext,
            R.color.flyakeed_gray)
        if (isError || isRejected || isCancelled || isVoided) color = ContextCompat.getColor(ctx.applicationContext,
            R.color.dark_red)
        return color
    }

    val depDate: String
        get() = if (FlyAkeedApp.instance!!.isEnglish) {
            // When the date is null or cannot be parsed, the English path formats the current
            // date, while the Arabic formatter receives null.
            SystemLib.dateFormatter6_en.format(date?.convertToCalendarDate()?.time ?: Date())
        } else
            SystemLib.dateFormatter6Ar(date?.convertToCalendarDate()?.time)

    val depDateMonthDayOnly: String
        get() = if (FlyAkeedApp.instance!!.isEnglish) {
            SystemLib.dateFormatter2.format(date?.convertToCalendarDate()?.time ?: Date())
        } else
            SystemLib.dateFormatter2Ar(date?.convertToCalendarDate()?.time)

    val arrDate: String
        get() = if (ret_date.isNullOrEmpty()) "" else
            if (FlyAkeedApp.instance!!.isEnglish) {
            SystemLib.dateFormatter6_en.format(ret_date.convertToCalendarDate().time ?: Date())
        } else
            SystemLib.dateFormatter6Ar(ret_date.convertToCalendarDate().time)

    val arrDateMonthDayOnly: String
        get() = if (ret_date.isNullOrEmpty()) "" else
            if (FlyAkeedApp.instance!!.isEnglish) {
            SystemLib.dateFormatter2.format(ret_date.convertToCalendarDate().time ?: Date())
        } else
            SystemLib.dateFormatter2Ar(ret_date.convertToCalendarDate().time)

    val totalAmount: Double get() {
        // A null or non-numeric total, such as "12a", gives 0.0.
        return total?.toDoubleOrNull() ?: 0.0
    }

    /**
     * Each instance reports the FLIGHT booking type.
     */
    override val type: Int
        get() = Booking.FLIGHT
}
