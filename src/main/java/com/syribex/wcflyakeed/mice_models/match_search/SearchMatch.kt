/*
 * Describes one scheduled match found by search: teams, stadium, place, date, time and validity
 * window, all held as nullable text.
 */
package com.syribex.wcflyakeed.mice_models.match_search

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcelable code for passing a match between components.
 */
@Parcelize
data class SearchMatch (
    val schedules_match_ticket_id: String?,
    val name: String?,
    val valid_from: String?,
    val valid_to: String?,
    val team_a: String?,
    val team_b: String?,
    val stadium_image: String?,
    val location: String?,
    val date: String?,
    val time: String?,
    val stadium_capacity: String?,
    val user_id: String?,
    val status: String?,
    val date_created: String?
): Parcelable
