/*
 * Wraps one recommendation under a data key, matching the response envelope.
 */
package com.syribex.wcflyakeed.mice_models.book_match

data class BookMatchRecommendationResponse(
    val data: BookMatchRecommendation
)
