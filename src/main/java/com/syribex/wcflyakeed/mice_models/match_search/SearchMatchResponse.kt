/*
 * Wraps search results in a non-null list named data.
 */
package com.syribex.wcflyakeed.mice_models.match_search

data class SearchMatchResponse (
    val data: List<SearchMatch>
)
