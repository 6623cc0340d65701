package com.syribex.wcflyakeed.data.entities

import android.content.Context
import androidx.core.content.ContextCompat
import com.syribex.wcflyakeed.R
import java.util.Locale

data class CorporateBookingDetails(
    val _id: Long,
    var bookingId: String?,
    var status: String?,
    var amount: String?,
    var date_approved: String?,
    var date_declined: String?,
    var comments: String?,
    var commercial_name: String?,
    var logo: String?,
    var company_id: String?,
    var purpose_of_travel_id: String?,
    var purpose_of_travel_name: String?,
    var corp_employee_note: String?
) {
    private val corpStatus get() = status?.lowercase(Locale.ENGLISH) ?: ""
    val isApproved get() = corpStatus == "approved"
    val isProcessing get() = corpStatus == "processing"
    val isPending get() = corpStatus == "pending"
    val isDeclined get() = corpStatus == "declined"
    val isWaiting get() = corpStatus == "waiting"

    val totalAmount: Double get() = amount?.toDoubleOrNull() ?: 0.0

    fun getFrontendStatus(context: Context): String = when {
        isPending || isWaiting -> context.getString(R.string.pending)
        isProcessing -> context.getString(R.string.processing)
        isApproved -> context.getString(R.string.approved)
        isDeclined -> context.getString(R.string.declined)
        else -> status ?: ""
    }

    fun getFrontEndTextColorStatus(context: Context): Int = ContextCompat.getColor(
        context, when {
            isApproved -> R.color.colorAccentDark
            isPending || isWaiting || isProcessing -> R.color.colorTertiaryDark
            isDeclined -> R.color.dark_red
            else -> R.color.flyakeed_gray
        }
    )

    /**
     * Expects "id:name", so "3:Conference" gives "Conference"; otherwise the business-trip text.
     */
    fun getPurposeOfTravelName(context: Context): String {
        val arrName = purpose_of_travel_name?.split(":") ?: emptyList()
        return if (arrName.size > 1) arrName[1] else context.getString(R.string.business_trip)
    }
}
