/*
 * Holds adult and child counts under two names each, plus child ages as strings.
 */
package com.syribex.wcflyakeed.ApiModels.multi_pricer_models.hotel_invoice

data class Pax(
    val adult: Int?,
    val adult_num: Int?,
    val child_num: Int?,
    val child: Int?,
    val child_age: List<String>?
)
