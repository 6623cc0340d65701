/*
 * Wraps the hotel history payload in a data field that must not be null.
 */
package com.syribex.wcflyakeed.ApiModels.multi_pricer_models.history_response.hotels_history

data class HotelHistoryBookingResponse(
        val data: HotelHistoryData
)
