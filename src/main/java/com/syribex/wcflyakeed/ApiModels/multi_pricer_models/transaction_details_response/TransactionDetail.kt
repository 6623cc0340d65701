/*
 * Carries one transaction's details as a data class: payer contact fields, payment identifiers,
 * money amounts kept as strings, VAT totals kept as Double, an optional booking and a QR code.
 */
package com.syribex.wcflyakeed.ApiModels.multi_pricer_models.transaction_details_response

import com.syribex.wcflyakeed.ApiModels.multi_pricer_models.QrCode

/**
 * Nullable fields such as subscription_name, num_of_flight, wallet_point, booking_info,
 * membership_name, date_start and date_end may be null, while user_promotion_id is typed Any and
 * so accepts any non-null value.
 */
data class TransactionDetail(
    val email: String,
    val first_name: String,
    val last_name: String,
    val phone_number: String,
    val payment_id: String,
    val date_created: String,
    val subscription_name: String?,
    val num_of_flight: String?,
    val wallet_point: String?,
    val type: String,
    val currency: String,
    val gateway: String,
    val total: String,
    val identity: String,
    val userid: String,
    val user_promotion_id: Any,
    val discount: String,
    val gross_total: String,
    val base_fare: String,
    val tax: String,
    val booking_info: BookingInfo?,
    val invoice_no: String,
    val total_taxable_amount: Double,
    val total_vat: Double,
    val total_vat_exclusive: Double,
    val timezone: String,
    val qrCode: QrCode,
    val membership_name:String?,
    val date_end:String?,
    val date_start:String?,
)
