/*
 * Holds one hotel invoice: booking identifiers, stay dates, guest count, room and room-price
 * lists, payment details and a QR code; every field is nullable, so readers must handle any
 * missing value.
 */
package com.syribex.wcflyakeed.ApiModels.multi_pricer_models.hotel_invoice

import com.syribex.wcflyakeed.ApiModels.multi_pricer_models.QrCode

data class HotelInvoice(
    val type: String?,
    val invoiceNo: String?,
    val hotelName: String?,
    val customer: String?,
    val invoiceDate: String?,
    val timezone: String?,
    val rooms: List<Room>?,
    val roomsPrice: List<RoomsPrice>?,
    val nights: String?,
    val checkin: String?,
    val checkout: String?,
    val guests: Int?,
    val bookingId: String?,
    val bookingReference: String?,
    val confirmationNumber: String?,
    val paymentDetails: PaymentDetails?,
    val qrCode: QrCode?
)
