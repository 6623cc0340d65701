/*
 * Declares one method that takes a HotelBookingSummaryActivity for member injection.
 */
package com.syribex.wcflyakeed.ui.hotel_booking_summary;

public interface HotelBookingSummaryActivity_GeneratedInjector {
  void injectHotelBookingSummaryActivity(HotelBookingSummaryActivity hotelBookingSummaryActivity);
}
