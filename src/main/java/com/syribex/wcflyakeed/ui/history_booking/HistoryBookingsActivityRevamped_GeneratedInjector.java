/*
 * Declares one method that accepts a HistoryBookingsActivityRevamped instance for member
 * injection.
 */
package com.syribex.wcflyakeed.ui.history_booking;

public interface HistoryBookingsActivityRevamped_GeneratedInjector {
  void injectHistoryBookingsActivityRevamped(
      HistoryBookingsActivityRevamped historyBookingsActivityRevamped);
}
