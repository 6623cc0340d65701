/*
 * Immutable screen state: a loading flag, the details (null until fetched) and error text, where
 * empty means no error.
 */
package com.syribex.wcflyakeed.ui.booked_match_detail

import com.syribex.wcflyakeed.mice_models.BookedMatchDetails

data class BookedMatchDetailState(
    val isLoading: Boolean = false,
    val bookMatchDetails: BookedMatchDetails? = null,
    val error: String = ""
)
