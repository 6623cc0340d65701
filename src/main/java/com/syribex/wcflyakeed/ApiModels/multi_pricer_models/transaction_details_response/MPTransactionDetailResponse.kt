/*
 * Pairs a TransactionDetail payload with a Boolean error flag in one immutable data class.
 */
package com.syribex.wcflyakeed.ApiModels.multi_pricer_models.transaction_details_response

data class MPTransactionDetailResponse(
    val data: TransactionDetail,
    val error: Boolean
)
