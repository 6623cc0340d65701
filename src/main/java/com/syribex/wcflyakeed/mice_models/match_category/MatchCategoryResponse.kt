/*
 * Wraps match ticket categories in a non-null list named data.
 */
package com.syribex.wcflyakeed.mice_models.match_category

data class MatchCategoryResponse (
    val data: List<MatchCategory>
)
