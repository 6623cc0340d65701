/*
 * Holds one booking record whose fields arrive as nullable strings, and derives display values
 * from them. Flags count as set only for "1" or "1.0", amounts parse to Double with 0.0 on bad
 * input, airline references are split from a "code:ref|code:ref" string, and one payment gateway
 * is picked from a comma list. Status checks combine status, has_error and PAY07 codes;
 * getFrontEndStatus turns them into a localized label and getFrontEndTextColorStatus into a
 * colour, each with its own precedence. The date getters choose English or Arabic formatters from
 * the application's language setting.
 */
package com.syribex.wcflyakeed.data.entities

import android.content.Context
import android.text.TextUtils
import androidx.core.content.ContextCompat
import com.syribex.wcflyakeed.Classes.FlyAkeedApp
import com.syribex.wcflyakeed.R
import com.syribex.wcflyakeed.utils.SystemLib
import com.syribex.wcflyakeed.utils.convertToCalendarDate
import com.syribex.wcflyakeed.utils.toPriceFormat
import java.util.Locale

/**
 * bookingid is the only non-null value; the var parameters can be reassigned after construction.
 */
data class BookingDetails(
    val bookingid: String,
    val one_or_ret: String?,
    val from: String?,
    val to: String?,
    val adult: String?,
    val children: String?,
    val infant: String?,
    val error_no: String?,
    val phone1_country: String?,
    val phone1_no: String?,
    val email: String?,
    val status: String?,
    val airline_br: String?,
    val sadad_ref: String?,
    val sadad_deadline: String?,
    val rebook_counter: String?,
    val is_favorite: String?,
    val total: String?,
    val currency: String?,
    val preferred_currency: String?,
    val operating_code: String?,
    val date: String?,
    val time_from: String?,
    val time_to: String?,
    val max_price: String?,
    val is_max_price: String?,
    val cabin: String?,
    val ret_date: String?,
    val ret_time_to: String?,
    val ret_time_from: String?,
    val is_time_to_next_day: String?,
    val max_stop: String?,
    val ret_is_time_to_next_day: String?,
    val has_error: String?,
    val has_credit: String?,
    val is_purchase: String?,
    val is_archive: String?,
    val membership_type: String?,
    val sms_notification: String?,
    var credit_cardid: String?,
    val error_msg: String?,
    val version: String?,
    val payment_gateway: String?,
    val ticketing_deadline: String?,
    val voucher_code: String?,
    val purpose_of_travel_id: String?,
    val purpose_of_travel_name: String?,
    val booking_interface: String?,
    val corporate_id: String?,
    val booking_fees: String?,
    val is_refundable: String?,
    val bank_id: String?,
    val corp_employee_note: String?,
    val supplier_id: String?,
    val is_ticket_buying: String?,
    val is_boarding_pass: String?,
    val boarding_pass_url: String?,
    val boarding_pass_remaining_in_minutes: String?,
    val is_editable: String?,
    val is_expired: String?,
    val is_cancel_paid: String?,
    val is_hawk: String?,
    val is_booking: String?,
    val ticketing_deadline_tz: String?,
    val pending_payment_total: String?,
    val enable_change_request: String?,
    val enable_cancel_paid: String?,
    val booked_using_multipricer: String?,
    val has_change_request: String?,
    var split_payment_id: String?,
    var split_userid: String?,
    var split_status: String?,
    var split_amount: String?,
    var split_gateway: String?,
    var split_identity: String?,
    var split_promo_discount: String?,
    var wallet_split_payment_id: String?,
    var wallet_split_userid: String?,
    var wallet_split_status: String?,
    var wallet_split_amount: String?,
    var wallet_split_gateway: String?,
    var wallet_split_identity: String?,
    var wallet_split_promo_discount: String?
) {
    // Declared in the body, so these five are left out of the data class's equals, hashCode, copy
    // and toString, and a copy starts with them back at these defaults.
    var change_request_details: ChangeRequestDetails? = null
    // Starts as an empty list rather than null, but stays nullable because it can be reassigned.
    var airline: ArrayList<AirlinesFromBookingDetails>? = arrayListOf()
    var purchase_card: CreditCardInBookingDetails? = null
    var esal_details: EsalPaymentDetails? = null
    var first_route: String? = null

    // Only an exact "1" or "1.0" counts; "true", "01", " 1" and null all give false.
    private fun isOne(flag: String?) = flag == "1" || flag == "1.0"

    // A missing or unparsable total, such as null or "abc", reads as 0.0.
    val totalAmount: Double get() = total?.toDoubleOrNull() ?: 0.0
    val isBookedFromNewMasterpricer get() = isOne(booked_using_multipricer)
    // Case-insensitive, so "Return" matches; a null one_or_ret gives false.
    val isRoundTrip get() = one_or_ret.equals("return", true)
    fun hasChangeRequestPending() = isOne(has_change_request)
    val isEnableChangeRequest get() = isOne(enable_change_request)
    val isEnableCancelPaidRequest get() = isOne(enable_cancel_paid)
    val isRefundable get() = isOne(is_refundable)
    val isBoardingPassAvailable get() = isOne(is_boarding_pass)
    val boardingPassUrl: String get() = boarding_pass_url ?: ""
    fun hasError() = isOne(has_error)
    val isCancelPaidBooking get() = isOne(is_cancel_paid)

    fun getPurposeOfTravelName(mContext: Context): String {
        // The part after the first colon is used: "7:Conference" gives "Conference" and "a:b:c"
        // gives "b"; a value without a colon, or null, falls back to the business_trip string.
        val arrName = purpose_of_travel_name?.split(":") ?: emptyList()
        return if (arrName.size > 1) arrName[1] else mContext.getString(R.string.business_trip)
    }

    // A null or empty reference becomes the "--" marker that the getters below test for.
    private val airlineBR: String get() = if (!TextUtils.isEmpty(airline_br)) airline_br!! else "--"

    // the first airline of the booking takes precedence over the reference prefix
    val firstMarketCodeBr: String?
        get() = if (!airline.isNullOrEmpty()) airline?.first()?.iata
        else if (airlineBR != "--") airlineBR.split("|").first().split(":").first() else ""

    // A null firstMarketCodeBr becomes an empty string.
    fun getLogoAirline(): String = firstMarketCodeBr ?: ""

    // "SV:ABC123|XY:DEF456" gives "ABC123"; a missing reference stays "--"
    val airlineBookingReferences: String
        get() {
            if (airlineBR == "--") return airlineBR
            // Only the first |-separated segment is read; later references are ignored here.
            val arrAirlineBr = airlineBR.split("|")[0].split(":")
            // A segment without a colon, such as "DEF456", is returned whole.
            return if (arrAirlineBr.size > 1) arrAirlineBr[1] else arrAirlineBr[0]
        }

    // True only for two or more |-separated segments, as in "XY:A|ZZ:B"; a single reference or
    // "--" gives false.
    fun hasTwoOrMoreBookingReferences() = airlineBR != "--" && airlineBR.split("|").size > 1

    // A missing or unparsable amount is formatted as 0.0 instead of being shown raw.
    val pendingPaymentTotal: String get() = (pending_payment_total?.toDoubleOrNull() ?: 0.0).toPriceFormat()
    val splitPaymentAmount: Double get() = split_amount?.toDoubleOrNull() ?: 0.0
    val walletSplitPaymentAmount: Double get() = wallet_split_amount?.toDoubleOrNull() ?: 0.0

    // "wallet,cc" counts as split and "cc" does not
    val isSplitPayment get() = (payment_gateway?.lowercase(Locale.ENGLISH) ?: "").split(",").size > 1

    // for a split payment, the gateway other than the wallet
    private val paymentGateway: String
        get() {
            val gateway = payment_gateway?.lowercase(Locale.ENGLISH) ?: ""
            // "cc,esal" gives the last non-wallet entry "esal"; when every entry is wallet the
            // whole lowercased string is kept, so "wallet,wallet" matches none of the checks
            // below.
            return if (isSplitPayment) gateway.split(",").lastOrNull { it != "wallet" } ?: gateway else gateway
        }

    // Each check compares the lowercased chosen gateway, so "CC" also counts as a card payment; a
    // null gateway becomes "" and matches none of them.
    val isCardPayment get() = paymentGateway == "cc"
    val isEsal get() = paymentGateway == "esal"
    val isWallet get() = paymentGateway == "wallet"
    val isBankTransfer get() = paymentGateway == "bank"
    val isCorporate get() = paymentGateway == "corporate"
    val isApplePay get() = paymentGateway == "apple"

    // Only SAR, in any letter case, is replaced by the localized string; other codes, and null,
    // pass through unchanged.
    fun getCurrency(context: Context): String? =
        if (currency?.uppercase(Locale.ENGLISH) == "SAR") context.applicationContext.getString(R.string.sar) else currency

    private fun formatDate(value: String?, monthDayOnly: Boolean): String {
        val time = value?.convertToCalendarDate()?.time
        // When the application instance is missing or not set to English, the Arabic formatters
        // are used.
        return if (FlyAkeedApp.getInstance()?.isEnglish() == true) {
            if (monthDayOnly) SystemLib.dateFormatter2.format(time) else SystemLib.dateFormatter6_en.format(time)
        } else {
            if (monthDayOnly) SystemLib.dateFormatter2Ar(time) else SystemLib.dateFormatter6Ar(time)
        }
    }

    val depDate: String get() = formatDate(date, false)
    val depDateMonthDayOnly: String get() = formatDate(date, true)
    val arrDate: String get() = formatDate(ret_date, false)
    val arrDateMonthDayOnly: String get() = formatDate(ret_date, true)
    // Unlike arrDate, this parses ret_date as year-month-day and formats it for the API with no
    // language switch; a null ret_date is passed on as an empty string.
    val arrDateApi: String get() = SystemLib.apiDateFormatter.format(SystemLib.dateConverterYearMonthDay(ret_date ?: "").time)

    // Status comparisons are case-sensitive, so "Paid" matches none of them.
    val isPaid get() = status == "paid"
    // A pending booking that has an error is reported by isError instead
    val isPending get() = status == "pending" && !hasError()
    private val isDeclined get() = status == "declined"
    val isProcessing get() = status == "processing"
    val isVoided get() = status == "voided"
    // A for_refund status that also carries a PAY07 payment error does not count here.
    private val isForRefund get() = status == "for_refund" && !isPaymentError
    // && binds tighter than ||, so this means booked without an error, or any expired status;
    // booked without an error is also isWaiting.
    private val isExpired get() = status == "booked" && !hasError() || status == "expired"
    private val isRefunded get() = status == "refunded"
    val isHold get() = status == "hold"
    // error_msg must match this lower-case text exactly, and it counts only when has_error is set.
    val isCancelled get() = status == "cancel" || (hasError() && error_msg == "booking request declined")
    // hold and processing also count as waiting, so their label and colour depend on which check
    // comes first.
    private val isWaiting
        get() = status == "waiting" || status == "hold" || status == "processing" || status == "ticketed" ||
                (status == "booked" && !hasError())
    // A draft status counts as an error here; booked with PAY07 is covered by isDraft instead.
    val isError
        get() = (hasError() && status == "booked") || (hasError() && status == "pending") ||
                status == "draft" || status == "error"
    // error_no PAY07 is enough on its own, while error_msg PAY07 also needs has_error; both are
    // upper-cased first, so "pay07" matches.
    private val isPaymentError: Boolean
        get() = error_no?.uppercase(Locale.ENGLISH) == "PAY07" ||
                (error_msg?.uppercase(Locale.ENGLISH) == "PAY07" && hasError())
    // Booked with PAY07 and has_error set is both isDraft and isError.
    private val isDraft get() = status == "booked" && isPaymentError

    // Every check runs and a later match overwrites an earlier one
    fun getFrontEndStatus(context: Context): String {
        val ctx = context.applicationContext
        // A status that no check matches is shown raw; a null status shows as an empty string.
        var frontendStatus = status ?: ""
        if (isPaid) frontendStatus = ctx.getString(R.string.booked)
        if (isWaiting) frontendStatus = ctx.getString(R.string.waiting)
        if (isDraft) frontendStatus = ctx.getString(R.string.draft)
        if (isVoided) frontendStatus = ctx.getString(R.string.voided)
        // Booked without an error is already waiting, so only the status "expired" reaches the
        // expired label.
        if (isExpired && !isWaiting) frontendStatus = ctx.getString(R.string.expired)
        if (isRefunded) frontendStatus = ctx.getString(R.string.refunded)
        if (isCancelled) frontendStatus = ctx.getString(R.string.cancelled)
        if (isError) frontendStatus = ctx.getString(R.string.error)
        if (isForRefund) frontendStatus = ctx.getString(R.string.for_refund)
        // Traces: "processing" is set to waiting, then to processing; booked with has_error and
        // PAY07 goes to draft, then to error.
        if (isPending) frontendStatus = ctx.getString(R.string.payment_pending)
        if (isProcessing) frontendStatus = ctx.getString(R.string.processing)
        if (isDeclined) frontendStatus = ctx.getString(R.string.declined)
        return frontendStatus
    }

    fun getFrontEndTextColorStatus(context: Context): Int {
        val ctx = context.applicationContext
        // Here the first matching branch wins: booked with PAY07 but has_error unset is labelled
        // draft yet coloured as waiting, and a status that no branch matches returns 0.
        return when {
            isPaid -> ContextCompat.getColor(ctx, R.color.colorAccentDark)
            isWaiting || isPending || isProcessing || isForRefund -> ContextCompat.getColor(ctx, R.color.colorTertiaryDark)
            // isExpired also covers booked without an error, but that case has already matched the
            // waiting branch above.
            isDraft || isExpired || isRefunded -> ContextCompat.getColor(ctx, R.color.flyakeed_gray)
            isError || isDeclined || isCancelled || isVoided -> ContextCompat.getColor(ctx, R.color.dark_red)
            else -> 0
        }
    }
}
