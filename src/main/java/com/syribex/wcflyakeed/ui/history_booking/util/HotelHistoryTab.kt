/*
 * Closed choice between the two history tabs; flights is the state's default.
 */
package com.syribex.wcflyakeed.ui.history_booking.util

sealed class HotelHistoryTab {
    object FlightsTab : HotelHistoryTab()
    object HotelsTab : HotelHistoryTab()
}
