/*
 * Holds one invoice's payment figures: fares, tax, markup, service fees with their VAT, discount,
 * subtotal, total and currency.
 */
package com.syribex.wcflyakeed.ApiModels.multi_pricer_models.transaction_details_invoice_response

/**
 * Most amounts are Strings and need parsing before arithmetic; only total,
 * total_tax_with_markup_vat and total_amount_vat_exclusive are Doubles.
 */
data class PaymentDetails(
    val service_fees: String,
    val discount: String,
    val sub_total: String,
    val total: Double,
    val currency: String,
    val original_base_fare: String,
    val original_tax: String,
    val markup:String,
    val markup_vat:String,
    val service_fee: String,
    val service_fee_vat :String,
    val service_fee_vat_inclusive :String,
    val service_fee_vat_exclusive:String,
    val service_amount_type :String,
    val total_tax_with_markup_vat:Double,
    val total_amount_vat_exclusive:Double
)
