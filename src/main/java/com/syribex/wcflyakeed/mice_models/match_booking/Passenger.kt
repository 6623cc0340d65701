/*
 * Formats a passenger's names and type for display, treating null names as empty.
 */
package com.syribex.wcflyakeed.mice_models.match_booking

import java.util.Locale

data class Passenger(
    val passenger_type: String,
    val first_name: String?,
    val family_name: String?
) {

    fun getInitials(): String {
        // Gives "" when both names are missing, else each present first letter: "Ana", null gives
        // "A".
        return if (first_name.isNullOrEmpty() && family_name.isNullOrEmpty()) "" else "${first_name?.firstOrNull() ?: ""}${family_name?.firstOrNull() ?: ""}"
    }

    fun getFullName(): String {
        // Always keeps the middle space, so two null names give " ".
        return "${(first_name ?: "")} ${family_name ?: ""}"
    }

    fun getPassengerType(): String {
        // Any type but "vip" becomes "General Fan"; "vip" becomes "VIP".
        return if (passenger_type != "vip") "General Fan" else passenger_type.toUpperCase(Locale.getDefault())
    }
}
