/*
 * An immutable snapshot of the dashboard screen: loading flag, fetched bookings, passenger count
 * and error text.
 */
package com.syribex.wcflyakeed.ui.dashboard_booking

import com.syribex.wcflyakeed.mice_models.GetAllBookings

data class DashboardBookingState(
   val isLoading: Boolean = false,
   val allBookings: GetAllBookings? = null,
   val passengerCount:Int = 0,
   val error: String = ""
)
