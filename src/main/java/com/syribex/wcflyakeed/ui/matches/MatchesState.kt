/*
 * Single snapshot of the matches screen: loading flag, optional match list and error text.
 */
package com.syribex.wcflyakeed.ui.matches

import com.syribex.wcflyakeed.mice_models.match_search.SearchMatch

data class MatchesState(
    val isLoading: Boolean = false,
    val matches: List<SearchMatch>? = null,
    val error: String = ""
)
