/*
 * Holds one change request for a booking as loosely typed string fields and turns them into flags,
 * amounts, localized status text, colours and the payment gateway. Numeric flags count as true
 * when they equal "1" or "1.0", and amounts that are missing or unparseable read as 0.0. Status
 * labels and colours both come from the case-insensitive payment status checks. The gateway checks
 * use the non-wallet entry when `payment_method` is a comma-separated list.
 */
package com.syribex.wcflyakeed.data.entities

import android.content.Context
import androidx.core.content.ContextCompat
import com.syribex.wcflyakeed.R
import com.syribex.wcflyakeed.network.responses.BookingDetailsResponse
import com.syribex.wcflyakeed.utils.toPriceFormat
import java.util.Locale

data class ChangeRequestDetails(
    val _id: Long,
    var bookingid: String?,
    val change_request_id: String?,
    val user_admin_id: String?,
    val expiry_date: String?,
    val ticket_price_diff: String?,
    val service_fee: String?,
    val airline_fee: String?,
    val ask_user: String?,
    val status: String?,
    val payment_id: String?,
    val payment_method: String?,
    val payment_status: String?,
    val valid_time: String?,
    val valid_type: String?,
    val date_created: String?,
    val date_updated: String?,
    val is_altered: String?,
    val is_inform: String?,
    val is_received: String?,
    val has_payment: String?,
    val total_fee: String?,
    val is_additional_fee: String?,
    val additional_fee: String?
) {

    /**
     * Both "1" and "1.0" count as true, so a flag sent as a whole or a decimal number reads the
     * same.
     */
    val isAdditionalFee: Boolean
        get() = (is_additional_fee == "1" || is_additional_fee == "1.0")

    /**
     * Null or non-numeric text gives 0.0, so formatting never fails; "abc" formats as zero.
     */
    val additionalFee: Double
        get() = additional_fee?.toDoubleOrNull() ?: 0.0

    val formattedAdditionalFee: String
        get() = additionalFee.toPriceFormat()

    fun hasPayment(): Boolean = (has_payment == "1" || has_payment == "1.0")

    val formattedTotalChangeFee: String
        get() = totalFee.toPriceFormat()

    val totalFee: Double
        get() = total_fee?.toDoubleOrNull() ?: 0.0

    /**
     * The private setter means these details can only be assigned from inside this class.
     */
    var esal_details: EsalPaymentDetails? = null
        private set

    var payment_details: PaymentDetailsChangeRequest? = null
        private set

    var token_data: BookingDetailsResponse.TokenData? = null
        private set

    /**
     * Unlike the other flags, only the exact string "1" counts here; "1.0" gives false.
     */
    val isInformedByCsr: Boolean
        get() = (is_inform == "1")

    /**
     * A null status becomes "", which matches none of the checks below.
     */
    val paymentStatus: String
        get() = payment_status ?: ""

    val isApproved: Boolean get() = paymentStatus.equals("approved", ignoreCase = true)
    val isProcessing: Boolean get() = paymentStatus.equals("processing", ignoreCase = true)
    val isPending: Boolean get() = paymentStatus.equals("pending", ignoreCase = true)
    val isDeclined: Boolean get() = paymentStatus.equals("declined", ignoreCase = true)
    val isWaiting: Boolean get() = paymentStatus.equals("waiting", ignoreCase = true)

    /**
     * The status checks are mutually exclusive, so at most one branch replaces the text. A status
     * matching none of them, such as "refunded", is returned unchanged.
     */
    fun getFrontendStatus(context: Context): String {
        val ctx = context.applicationContext
        // Default (text fallback)
        var status = paymentStatus

        if (isPending || isWaiting) {
            status = ctx.getString(R.string.pending)
        }

        if (isProcessing) {
            status = ctx.getString(R.string.processing)
        }

        if (isApproved) {
            status = ctx.getString(R.string.approved)
        }

        if (isDeclined) {
            status = ctx.getString(R.string.rejected)
        }

        return status
    }

    /**
     * Approved shows accent, pending, waiting and processing show tertiary, declined shows red,
     * and anything else shows gray.
     */
    fun getFrontEndTextColorStatus(context: Context): Int {
        val ctx = context.applicationContext
        return if (isApproved) {
            ContextCompat.getColor(ctx, R.color.colorAccentDark)
        } else if (isPending || isWaiting || isProcessing) {
            ContextCompat.getColor(ctx, R.color.colorTertiaryDark)
        } else {
            ContextCompat.getColor(ctx, if (isDeclined) R.color.dark_red else R.color.flyakeed_gray)
        }
    }

    val isSplitPayment: Boolean get() {
        val methods = payment_method?.lowercase(Locale.ENGLISH)?.split(",")
        // True only when payment_method lists more than one method, since split always returns
        // at least one element.
        return (methods?.size ?: 0) > 1
    }

    // Picks the non-wallet method when the payment was split across several methods
    private val paymentGateway: String get() {
        val isSplitPayment = this.isSplitPayment
        // The list is lowercased once, so the comparisons below match whatever case the server
        // sends.
        var pm = if (payment_method.isNullOrEmpty()) "" else payment_method?.lowercase(Locale.ENGLISH)
        if (isSplitPayment) {
            val methods = pm?.split(",") ?: emptyList()
            if (methods.size > 1) {
                // The last non-wallet entry wins: "wallet,cc" gives "cc". If every entry is
                // "wallet", `pm` keeps the whole list and matches no gateway check.
                for (value in methods) {
                    if (value.lowercase(Locale.ENGLISH) != "wallet") {
                        pm = value
                    }
                }
            }
        }
        return pm ?: ""
    }

    val isCardPayment: Boolean get() = (paymentGateway == "cc")
    val isEsal: Boolean get() = (paymentGateway == "esal")
    val isWallet: Boolean get() = (paymentGateway == "wallet")
    val isApplePay: Boolean get() = (paymentGateway == "apple")
}
