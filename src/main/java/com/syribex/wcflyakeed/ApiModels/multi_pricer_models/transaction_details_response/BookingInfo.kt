/*
 * Holds a booking's route, trip type, airline, control number and fees in an immutable data class.
 */
package com.syribex.wcflyakeed.ApiModels.multi_pricer_models.transaction_details_response

data class BookingInfo(
    val bookingid: String,
    val from: String,
    val to: String,
    val one_or_ret: String,
    val airline_br: String,
    val control_number: String,
    val booking_fees: String
)
