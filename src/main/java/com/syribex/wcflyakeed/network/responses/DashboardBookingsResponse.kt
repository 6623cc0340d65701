/*
 * Collects upcoming bookings, history bookings and hotel booking Information entries from one
 * reply. Each list stays null when its key is missing.
 */
package com.syribex.wcflyakeed.network.responses

import com.syribex.wcflyakeed.data.entities.HistoryBookings
import com.syribex.wcflyakeed.data.entities.UpcomingBookings

class DashboardBookingsResponse {
    var upcoming: ArrayList<UpcomingBookings>? = null
    var history: ArrayList<HistoryBookings>? = null
    var hotel_bookings: ArrayList<HotelBookingDetails.Information>? = null
}
