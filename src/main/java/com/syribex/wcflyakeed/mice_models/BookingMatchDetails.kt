/*
 * Bundles a nullable match, its category and a mutable participants list that starts empty, as a
 * Parcelable so it can travel in an Intent or Bundle.
 */
package com.syribex.wcflyakeed.mice_models

import android.os.Parcelable

import com.syribex.wcflyakeed.data.entities.Passengers
import com.syribex.wcflyakeed.mice_models.match_category.MatchCategory
import com.syribex.wcflyakeed.mice_models.match_search.SearchMatch

import kotlinx.parcelize.Parcelize

@Parcelize
data class BookingMatchDetails(
    val match: SearchMatch?,
    val category: MatchCategory,
    var participants: List<Passengers> = emptyList()
) : Parcelable
