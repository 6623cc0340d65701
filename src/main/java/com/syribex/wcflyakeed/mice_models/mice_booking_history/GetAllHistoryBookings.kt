/*
 * Groups four booking lists into one holder, of which only events may be null.
 */
package com.syribex.wcflyakeed.mice_models.mice_booking_history

import com.syribex.wcflyakeed.data.entities.HotelBookings
import com.syribex.wcflyakeed.data.entities.UpcomingBookings
import com.syribex.wcflyakeed.mice_models.event.Event
import com.syribex.wcflyakeed.mice_models.match_booking.MatchBooking

/**
 * history and hotel_bookings are var, so they can be reassigned after construction.
 */
data class GetAllHistoryBookings(
    var history: List<UpcomingBookings>,
    var hotel_bookings: List<HotelBookings>,
    val match_bookings: List<MatchBooking>,
    val events: List<Event>?
)
