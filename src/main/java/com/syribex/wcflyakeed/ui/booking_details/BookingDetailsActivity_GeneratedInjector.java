/*
 * Declares the one method a Dagger component implements to inject a BookingDetailsActivity.
 */
package com.syribex.wcflyakeed.ui.booking_details;

public interface BookingDetailsActivity_GeneratedInjector {
  void injectBookingDetailsActivity(BookingDetailsActivity bookingDetailsActivity);
}
