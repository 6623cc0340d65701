/*
 * Groups upcoming, hotel and match bookings with events and weather in one object. Only events and
 * weather_details are nullable, and only upcoming and hotel_bookings can be reassigned after
 * construction.
 */
package com.syribex.wcflyakeed.mice_models

import com.syribex.wcflyakeed.data.entities.HotelBookings
import com.syribex.wcflyakeed.data.entities.UpcomingBookings
import com.syribex.wcflyakeed.mice_models.event.Event
import com.syribex.wcflyakeed.mice_models.match_booking.MatchBooking
import com.syribex.wcflyakeed.mice_models.weather_details.WeatherDetails

data class GetAllBookings(
    var upcoming: List<UpcomingBookings>,
    var hotel_bookings: List<HotelBookings>,
    val match_bookings: List<MatchBooking>,
    val events: List<Event>?,
    val weather_details: WeatherDetails?
)
