/*
 * Guest counts for a booking; the adult fields are strings and the child fields are integers.
 */
package com.syribex.wcflyakeed.ApiModels.multi_pricer_models.history_response.hotels_history

data class Pax(
        val adult: String?,
        val adult_num: String?,
        val child: Int?,
        val child_age: List<Any>?,
        val child_num: Int?
)
