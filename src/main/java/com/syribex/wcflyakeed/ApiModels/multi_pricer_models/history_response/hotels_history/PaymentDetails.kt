/*
 * Payment record with amount, currency, gateway, status and creation date, all stored as nullable
 * strings that callers must parse themselves.
 */
package com.syribex.wcflyakeed.ApiModels.multi_pricer_models.history_response.hotels_history

data class PaymentDetails(
    val amount: String?,
    val currency: String?,
    val date_created: String?,
    val gateway: String?,
    val status: String?,
    val type: String?,
    val userid: String?
)
