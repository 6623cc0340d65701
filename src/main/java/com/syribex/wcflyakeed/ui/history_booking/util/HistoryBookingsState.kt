/*
 * Immutable snapshot of the booking history screen, holding flight and hotel results side by side
 * with a separate error for each list.
 */
package com.syribex.wcflyakeed.ui.history_booking.util

import com.syribex.wcflyakeed.ApiModels.multi_pricer_models.history_response.hotels_history.HotelBookingHistory
import com.syribex.wcflyakeed.data.entities.HistoryBookings
import com.syribex.wcflyakeed.utils.ErrorType

/**
 * The defaults give an empty, idle, error-free state that shows the flights tab.
 */
data class HistoryBookingsState(
    val flightsHistoryList: List<HistoryBookings> = emptyList(),
    val hotelsHistoryList: List<HotelBookingHistory> = emptyList(),
    val isLoading: Boolean = false,
    val flightErrorType: ErrorType? = null,
    val hotelErrorType: ErrorType? = null,
    val currentTab: HotelHistoryTab = HotelHistoryTab.FlightsTab
)
