/*
 * Declares one method a component calls to inject a MiceHistoryBookingsActivity.
 */
package com.syribex.wcflyakeed.ui.mice_history_bookings;

public interface MiceHistoryBookingsActivity_GeneratedInjector {
  void injectMiceHistoryBookingsActivity(
      MiceHistoryBookingsActivity miceHistoryBookingsActivity);
}
