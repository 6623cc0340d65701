/*
 * Carries the list of hotel bookings, which may be null as well as empty.
 */
package com.syribex.wcflyakeed.ApiModels.multi_pricer_models.history_response.hotels_history

data class HotelHistoryData(
        val hotel_bookings: List<HotelBookingHistory>?
)
