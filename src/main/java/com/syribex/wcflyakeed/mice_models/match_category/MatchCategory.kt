/*
 * Holds one ticket category of a scheduled match; every field is a nullable String, so price and
 * quantities stay text.
 */
package com.syribex.wcflyakeed.mice_models.match_category

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the parcel code, so a category can ride in a Bundle.
 */
@Parcelize
data class MatchCategory (
    val schedules_match_ticket_category_id: String?,
    val schedules_match_ticket_id: String?,
    val name: String?,
    val image: String?,
    val description: List<String>?,
    val price: String?,
    val available_quantity: String?,
    val total_quantity: String?,
    val booked_item: String?
): Parcelable
