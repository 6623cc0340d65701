package com.syribex.wcflyakeed.ui.booking_details

/**
 * Gives the listeners set up by the offline booking details access to the screen.
 */
class OfflineBookingDetailsHandler(val activity: BookingDetailsActivity)
