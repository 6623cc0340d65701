/*
 * Declares one method that takes a HistoryHotelsFragment for member injection.
 */
package com.syribex.wcflyakeed.ui.history_booking.fragment;

public interface HistoryHotelsFragment_GeneratedInjector {
  void injectHistoryHotelsFragment(HistoryHotelsFragment fragment);
}
