/*
 * Immutable state for match booking: loading flag, recommendation, booking result, terms checkbox
 * and message.
 */
package com.syribex.wcflyakeed.mice_models.book_match

data class MatchBookingState(
    val isLoading: Boolean = false,
    val recommendation: BookMatchRecommendation? = null,
    val bookMatchResponse: BookMatchResponse? = null,
    val isTermsAndConditionChecked : Boolean = false,
    val message: String = ""
)
