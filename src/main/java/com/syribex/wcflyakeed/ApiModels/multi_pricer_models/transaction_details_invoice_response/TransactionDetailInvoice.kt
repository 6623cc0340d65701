/*
 * Holds one booking invoice as an immutable value: the route, passenger counts, fare, markup and
 * service-fee amounts, nested payment details, the ticket list and a QR code.
 */
package com.syribex.wcflyakeed.ApiModels.multi_pricer_models.transaction_details_invoice_response

import com.syribex.wcflyakeed.ApiModels.multi_pricer_models.QrCode

/**
 * All amounts and passenger counts are typed String, so callers must parse them before doing
 * arithmetic. As a data class, equals, hashCode and copy cover every listed property, including
 * the tickets list and nested objects.
 */
data class TransactionDetailInvoice(
    val userid: String,
    val bookingid: String,
    val from: String,
    val to: String,
    val trip_type: String,
    val date: String,
    val control_number: String,
    val adult: String,
    val children: String,
    val sub_total: String,
    val infant: String,
    val confirmed_date: String,
    val business_booking_category_ids: String,
    val business_booking_category_names: String,
    val original_base_fare: String,
    val original_tax: String,
    val markup: String,
    val markup_vat: String,
    val service_fee: String,
    val service_fee_vat: String,
    val service_fee_vat_exclusive: String,
    val service_fee_vat_inclusive: String,
    val service_amount_type: String,
    val payment_type: String,
    val date_created: String,
    val invoice_no: String,
    val payment_details: PaymentDetails,
    val type: String,
    val timezone: String,
    val tickets: List<Ticket>,
    val has_full_breakdown: Boolean,
    val qrCode: QrCode
)
