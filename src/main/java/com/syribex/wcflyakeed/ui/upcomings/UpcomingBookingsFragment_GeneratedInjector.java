/*
 * The fragment component is cast to this interface to inject the upcoming bookings fragment.
 */
package com.syribex.wcflyakeed.ui.upcomings;

public interface UpcomingBookingsFragment_GeneratedInjector {
  void injectUpcomingBookingsFragment(UpcomingBookingsFragment upcomingBookingsFragment);
}
