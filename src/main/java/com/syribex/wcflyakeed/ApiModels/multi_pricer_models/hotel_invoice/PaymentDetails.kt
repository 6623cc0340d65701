/*
 * Amounts are strings except discount, a Double; currency and gateway sit alongside.
 */
package com.syribex.wcflyakeed.ApiModels.multi_pricer_models.hotel_invoice

data class PaymentDetails(
    val subTotal: String?,
    val vatAmount: String?,
    val discount: Double?,
    val total: String?,
    val currency: String?,
    val paymentGateway: String?
)
