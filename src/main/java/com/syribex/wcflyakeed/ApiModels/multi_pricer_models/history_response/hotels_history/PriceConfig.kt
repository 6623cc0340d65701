/*
 * Price breakdown of base amount, service fee, fee VAT, VAT and total, each kept as a nullable
 * string rather than a number.
 */
package com.syribex.wcflyakeed.ApiModels.multi_pricer_models.history_response.hotels_history

data class PriceConfig(
    val amount: String?,
    val bookingid: String?,
    val service_fee_amount: String?,
    val service_fee_vat: String?,
    val total_amount: String?,
    val vat_amount: String?
)
