/*
 * Closed set of inputs for the booking history screen, so an exhaustive when over it must handle
 * all five cases; three are data-free singletons.
 */
package com.syribex.wcflyakeed.ui.history_booking.util

sealed class HistoryBookingEvents {
    /**
     * The token may be null, while offset, limit, sort and filter are all passed as strings rather
     * than numbers.
     */
    data class LoadHotelHistory(val tokenAuth: String?,
                                val offset: String,
                                val limit: String,
                                val sort: String,
                                val filter: String) : HistoryBookingEvents()
    data class LoadFlightHistory(val tokenAuth: String?,
                                 val offset: String,
                                 val limit: String,
                                 val sort: String,
                                 val filter: String) : HistoryBookingEvents()
    object SwitchToFlightsTab : HistoryBookingEvents()
    object SwitchToHotelsTab : HistoryBookingEvents()
    object LoadFilter : HistoryBookingEvents()
}
