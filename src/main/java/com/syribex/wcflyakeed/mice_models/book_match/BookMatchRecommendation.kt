/*
 * Holds a quoted price and currency, with an optional error message.
 */
package com.syribex.wcflyakeed.mice_models.book_match

data class BookMatchRecommendation(
    val error_message: String?,
    val price: String,
    val currency: String
)
