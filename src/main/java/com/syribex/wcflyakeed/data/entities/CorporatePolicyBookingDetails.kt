/*
 * Room entity for one corporate policy check on a booking, with string flags and a reason in
 * English and Arabic. Two computed properties turn the "1" flag into a Boolean and choose the
 * reason text by the app's current language.
 */
package com.syribex.wcflyakeed.data.entities

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.syribex.wcflyakeed.Classes.FlyAkeedApp

@Entity(tableName = "corporate_booking_policy_details")
data class CorporatePolicyBookingDetails(
    @PrimaryKey()
    val _id: Long,

    var bcp_id: String?,

    var bookingid: String?,

    var policy: String?,

    var has_passed: String?,

    var reason: String?,

    var reason_ar: String?,

    var is_auto_approved: String?,

    var is_auto_reject: String?,

    var status: String?,

    var created_at: String?,

    var updated_at: String?

) {
    val isAutoReject
        get() = is_auto_reject == "1"

    val reasonMessage: String
        get() {
            return if (FlyAkeedApp.getInstance()?.isEnglish == true) {
                reason ?: ""
            } else {
                // In non-English mode, the Arabic reason falls back to the English reason, then to
                // an empty string, so the result is never null.
                reason_ar ?: reason ?: ""
            }
        }
}
