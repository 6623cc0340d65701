/*
 * Declares one method that takes a HistoryFlightsFragment for member injection.
 */
package com.syribex.wcflyakeed.ui.history_booking.fragment;

public interface HistoryFlightsFragment_GeneratedInjector {
  void injectHistoryFlightsFragment(HistoryFlightsFragment fragment);
}
