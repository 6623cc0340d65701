/*
 * Holds the match details screen state: a loading flag, the fetched match categories (null until
 * set), and an error message that is empty when there is no error.
 */
package com.syribex.wcflyakeed.ui.match_details

import com.syribex.wcflyakeed.mice_models.match_category.MatchCategory

data class MatchDetailsState(
    val isLoading: Boolean = false,
    val categories: List<MatchCategory>? = null,
    val error: String = ""
)
