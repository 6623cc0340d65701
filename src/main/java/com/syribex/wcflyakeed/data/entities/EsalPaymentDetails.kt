/*
 * Holds one payment bill record made of nullable strings and derives display values from it for
 * the UI. The biller name prefers esal_biller_name over biller_name, and the amount is parsed from
 * the total text. Status drives both a localized label and a color. Status is lowercased with an
 * English locale, so matching doesn't depend on the device locale. Because status is a var, each
 * call reads its current value.
 */
package com.syribex.wcflyakeed.data.entities

import android.content.Context
import androidx.core.content.ContextCompat
import com.syribex.wcflyakeed.R
import com.syribex.wcflyakeed.utils.toTitleCase
import java.util.Locale

data class EsalPaymentDetails(
    val _id: Long, val booking_sadad_id: String?, var bookingid: String?,
    val userid: String?, val payment_id: String?,
    val bill_id: String?, val bill_expiration: String?,
    val esal_biller_name: String?, val biller_name: String?, val total: String?,
    var status: String?, val created_at: String?,
    val updated_at: String?, val status_message: String?, val type: String?, val currency: String?
) {
    val billerName: String get() {
        // Empty strings count as absent, so an empty esal_biller_name falls through to
        // biller_name. If both are null or empty, the result is "".
        return if (esal_biller_name?.isNotEmpty() == true) {
            esal_biller_name.toTitleCase()
        } else if (biller_name?.isNotEmpty() == true) {
            biller_name.toTitleCase()
        } else {
            ""
        }
    }

    fun getCurrency(context: Context): String {
        val ctx = context.applicationContext
        // Only "sar", in any letter case, maps to a localized string. Any other code is returned
        // as given, and a null currency yields "".
        val curr = currency?.lowercase(Locale.ENGLISH)

        return when (curr) {
            "sar" -> ctx.getString(R.string.sar)
            else -> currency ?: ""
        }
    }

    val totalAmount: Double get() {
        // A null or unparseable total, such as "12,50", becomes 0.0 instead of throwing. "150.75"
        // gives 150.75.
        return total?.toDoubleOrNull() ?: 0.0
    }

    fun isPending(): Boolean {
        // A null status counts as not pending.
        return status?.equals("waiting", ignoreCase = true) ?: false
    }

    fun getStatusLabel(context: Context): String {
        val ctx = context.applicationContext
        // Unknown statuses are shown in their lowercased form
        val label = when (val lowered = status?.lowercase(Locale.ENGLISH) ?: "") {
            "active" -> ctx.getString(R.string.success)
            "processing" -> ctx.getString(R.string.processing)
            "cancelled" -> ctx.getString(R.string.cancelled)
            "declined" -> ctx.getString(R.string.declined)
            "waiting" -> ctx.getString(R.string.pending)
            else -> lowered
        }
        return label
    }

    fun getStatusColor(context: Context): Int {
        val ctx = context.applicationContext
        // Gray stays for null or unrecognised statuses, and the matched cases mirror those in
        // getStatusLabel.
        var color = ContextCompat.getColor(ctx, R.color.flyakeed_text_gray)
        when (status?.lowercase(Locale.ENGLISH)) {
            "active" -> color = ContextCompat.getColor(ctx, R.color.colorAccent)
            "processing" -> color = ContextCompat.getColor(ctx, R.color.colorTertiary)
            "cancelled" -> color = ContextCompat.getColor(ctx, R.color.dark_red)
            "declined" -> color = ContextCompat.getColor(ctx, R.color.dark_red)
            "waiting" -> color = ContextCompat.getColor(ctx, R.color.colorTertiary)
        }
        return color
    }
}
