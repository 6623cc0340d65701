/*
 * Models one hotel booking from the history response and turns its raw status and currency strings
 * into display text and colours. Each status flag compares the raw status with one fixed lowercase
 * value. The display methods test the flags in turn and read resources through the application
 * context.
 */
package com.syribex.wcflyakeed.ApiModels.multi_pricer_models.history_response.hotels_history

import android.content.Context

import androidx.core.content.ContextCompat

import com.syribex.wcflyakeed.R

import java.util.Locale

data class HotelBookingHistory(
        val bookingid: String,
        val status: String?,
        val nights: String?,
        val hotel_information: HotelInformation?,
        val checkin: String?,
        val checkout: String?,
        val payment_details: PaymentDetails?,
        val corp_logo: String?
) {
    val isPendingCancellation: Boolean
        get() = status == "pending_cancellation"
    val isPending: Boolean
        get() = status == "pending"

    val isCancelled: Boolean
        get() = status == "cancelled"
    val isFailed: Boolean
        get() = status == "failed"
    val isExpired: Boolean
        get() = status == "expired"
    /**
     * Both "booked" and "vouchered" count as paid, so they share one label and one colour.
     */
    val isPaid: Boolean
        get() = (status == "booked"
                || status == "vouchered")

    /**
     * Statuses that match no flag pass through unchanged: "refunded" returns "refunded", and a
     * null status returns an empty string.
     */
    fun getFrontEndStatus(ctx: Context): String {
        val context = ctx.applicationContext
        var status = status
        if (isPaid) {
            status = context.getString(R.string.booked)
        }
        if (isPendingCancellation) {
            status = context.getString(R.string.pending)
        }
        if (isPending) {
            status = context.getString(R.string.processing)
        }
        if (isCancelled) {
            status = context.getString(R.string.cancelled)
        }
        if (isFailed) {
            status = context.getString(R.string.failed)
        }
        if (isExpired) {
            status = context.getString(R.string.expired)
        }
        return status ?: ""
    }

    /**
     * Returns 0 when no flag matches, as for a null or unrecognised status, which as an Android
     * colour int means fully transparent.
     */
    fun getFrontEndTextColorStatus(ctx: Context): Int {
        val context = ctx.applicationContext
        var textColor = 0
        if (isPaid) {
            textColor = ContextCompat.getColor(context, R.color.colorAccentDark)
        }
        if (isPendingCancellation || isPending) {
            textColor = ContextCompat.getColor(context, R.color.colorTertiary)
        }
        if (isCancelled || isFailed || isExpired) {
            textColor = ContextCompat.getColor(context, R.color.dark_red)
        }
        return textColor
    }

    fun getCurrencyStated(ctx: Context): String {
        val context = ctx.applicationContext
        var currency = ""
        // The English-locale lowercase makes the match ignore case, so "SAR" or "Sar" gives the
        // localised string. Any other code is returned as sent, and a missing one as an empty
        // string.
        val thisCurrency = payment_details?.currency?.lowercase(Locale.ENGLISH)
        currency = if (thisCurrency == "sar") {
            context.getString(R.string.sar)
        } else {
            payment_details?.currency ?: ""
        }
        return currency
    }
}
