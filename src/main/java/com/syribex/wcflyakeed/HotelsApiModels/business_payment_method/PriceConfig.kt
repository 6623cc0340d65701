/*
 * Nullable price breakdown: base amount, VAT, service fee and total.
 */
package com.syribex.wcflyakeed.HotelsApiModels.business_payment_method

data class PriceConfig(
    val amount: Double?,
    val vat_amount: Double?,
    val service_fee_amount: Double?,
    val total_amount: Double?
)
