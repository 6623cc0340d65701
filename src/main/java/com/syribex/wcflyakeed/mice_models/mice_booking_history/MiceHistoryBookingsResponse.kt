/*
 * Wraps the grouped booking lists in a single data field.
 */
package com.syribex.wcflyakeed.mice_models.mice_booking_history

data class MiceHistoryBookingsResponse(
    val data: GetAllHistoryBookings
)
