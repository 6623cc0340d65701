/*
 * Holds one ticket line of a transaction invoice: passenger name, ticket number, fare, tax and VAT
 * figures, currency and type.
 */
package com.syribex.wcflyakeed.ApiModels.multi_pricer_models.transaction_details_invoice_response

/**
 * Every amount is a non-null String, so callers must parse it before doing arithmetic.
 */
data class Ticket(
        val title :String,
        val ticket_no :String,
        val first_name :String,
        val last_name :String,
        val total :String,
        val base_fare :String,
        val tax :String,
        val tax_vat_exclusive :String,
        val tax_vat_inclusive :String,
        val tax_vat :String,
        val markup_vat :String,
        val tax_with_markup_vat :String,
        val total_vat_inclusive :String,
        val total_vat_exclusive :String,
        val currency :String,
        val type :String

)
