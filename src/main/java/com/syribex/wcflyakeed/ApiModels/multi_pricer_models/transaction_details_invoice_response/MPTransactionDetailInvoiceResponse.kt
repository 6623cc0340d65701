/*
 * Pairs one invoice detail record with a non-null error flag.
 */
package com.syribex.wcflyakeed.ApiModels.multi_pricer_models.transaction_details_invoice_response

data class MPTransactionDetailInvoiceResponse(
    val `data`: TransactionDetailInvoice,
    val error: Boolean
)
