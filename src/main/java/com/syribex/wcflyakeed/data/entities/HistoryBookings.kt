/*
 * Wraps one booking record whose fields all arrive as nullable strings, and turns them into status
 * flags, display text, colours, currency labels and formatted dates. The status flags read status,
 * is_expired, has_error and error_msg. The two front-end methods check those flags one after
 * another, so the last flag that matches decides the result. The date getters need
 * FlyAkeedApp.instance to be set, and they pick English or Arabic formatting from it.
 */
package com.syribex.wcflyakeed.data.entities

import android.content.Context
import androidx.core.content.ContextCompat
import com.syribex.wcflyakeed.Classes.FlyAkeedApp
import com.syribex.wcflyakeed.R
import com.syribex.wcflyakeed.utils.SystemLib
import com.syribex.wcflyakeed.utils.convertToCalendarDate
import java.util.Locale

data class HistoryBookings(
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
    val to_name: String?,
    val error_msg: String?,
    val is_expired: String?
) {
    val isRoundTrip get() = (one_or_ret == "return")
    /**
     * Any status except "paid" counts as expired once is_expired is "1". For example, status
     * "hold" with is_expired "1" gives true.
     */
    val isExpired get() = (status == "booked" || status == "expired" || (is_expired == "1" && status != "paid"))
    /**
     * The second branch ignores status. A "paid" booking whose error_msg is exactly that text is
     * both paid and cancelled.
     */
    val isCancelled get() = (status == "cancel" || (hasError() && error_msg == "booking request declined"))
    val isWaiting get() = (status == "waiting")
    val isPaid get() = (status == "paid")
    val isHold get() = (status == "hold")
    val isRefunded get() = (status == "refunded")
    val isVoided get() = (status == "voided")
    val isProcessing get() = (status == "processing")
    /**
     * The English locale keeps the uppercase mapping fixed, so "pay07" also matches. A null
     * error_no gives false.
     */
    val isPaymentError get() = (error_no?.toUpperCase(Locale.ENGLISH) == "PAY07")
    val isError get() = (status == "draft" || status == "error" || status == "for_refund")
    val isCorporatePayment get() = (payment_gateway == "corporate")
    fun hasError() = (has_error == "1")


    /**
     * Only "SAR" is swapped for a localized resource. Other codes are returned unchanged, and null
     * becomes "".
     */
    fun getStringCurrency(ctx: Context): String {
        return if (currency == "SAR")
            ctx.applicationContext.getString(R.string.sar) else currency ?: ""
    }

    fun getFrontEndStatus(mContext: Context): String {

        // Starts from the raw status, so values such as "waiting", "hold" or "processing" are
        // shown untranslated.
        var status_message = this.status ?: ""

        status_message = if (isPaid) mContext.getString(R.string.booked) else status_message
        // Overrides the paid label set above. Status "booked" is shown as expired, not booked.
        status_message = if (isExpired) mContext.getString(R.string.expired) else status_message
        status_message = if (isRefunded) mContext.getString(R.string.refunded) else status_message
        // Later checks win. Status "hold" with has_error "1" and a declined error_msg ends up
        // labelled cancelled.
        status_message = if (isCancelled) mContext.getString(R.string.cancelled) else status_message
        status_message = if (isVoided) mContext.getString(R.string.voided) else status_message
        status_message = if (isError) mContext.getString(R.string.error) else status_message

        return status_message
    }

    fun getFrontEndTextColorStatus(mContext: Context): Int {
        // Stays 0 when no flag matches, for example for "hold" or "processing".
        var textColor = 0

        textColor =
            if (isPaid) ContextCompat.getColor(mContext, R.color.colorAccentDark) else textColor
        textColor =
            if (isWaiting) ContextCompat.getColor(mContext, R.color.colorTertiaryDark) else textColor
        textColor =
            if (isExpired || isRefunded) ContextCompat.getColor(
                mContext,
                R.color.flyakeed_text_gray
            ) else textColor
        // Checked last, so the red colour replaces the paid colour when a paid booking also counts
        // as cancelled.
        textColor =
            if (isError || isCancelled || isVoided) ContextCompat.getColor(
                mContext,
                R.color.dark_red
            ) else textColor
        return textColor
    }

    fun getDepDate(): String {
        // The !! throws if the application instance has not been set.
        return if (FlyAkeedApp.instance!!.isEnglish) {
            SystemLib.dateFormatter6_en.format(date?.convertToCalendarDate()?.time)
        } else {
            SystemLib.dateFormatter6Ar(date?.convertToCalendarDate()?.time)
        }

    }

    fun getDepDateMonthDayOnly(): String {
        return if (FlyAkeedApp.instance!!.isEnglish)
            SystemLib.dateFormatter2.format(date?.convertToCalendarDate()?.time)
        else
            SystemLib.dateFormatter2Ar(date?.convertToCalendarDate()?.time)
    }

    fun getArrDate(): String {

        return if (FlyAkeedApp.instance!!.isEnglish)
            SystemLib.dateFormatter6_en.format(ret_date?.convertToCalendarDate()?.time)
        else
            SystemLib.dateFormatter6Ar(ret_date?.convertToCalendarDate()?.time)
    }

    fun getArrDateMonthDayOnly(): String {

        return if (FlyAkeedApp.instance!!.isEnglish)
            SystemLib.dateFormatter2.format(ret_date?.convertToCalendarDate()?.time)
        else
            SystemLib.dateFormatter2Ar(ret_date?.convertToCalendarDate()?.time)
    }

    val totalAmount: Double get() {
        // A null or non-numeric total gives 0.0. For example, "abc" gives 0.0 and "120.50" gives
        // 120.5.
        return if (total != null) total.toDoubleOrNull() ?: 0.0 else 0.0
    }

}
