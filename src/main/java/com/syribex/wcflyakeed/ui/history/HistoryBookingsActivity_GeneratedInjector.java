/*
 * Declares one method that takes a HistoryBookingsActivity for member injection.
 */
package com.syribex.wcflyakeed.ui.history;

public interface HistoryBookingsActivity_GeneratedInjector {
  void injectHistoryBookingsActivity(HistoryBookingsActivity historyBookingsActivity);
}
