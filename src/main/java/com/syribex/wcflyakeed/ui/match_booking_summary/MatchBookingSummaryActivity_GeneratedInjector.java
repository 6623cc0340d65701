/*
 * Declares one method that takes a MatchBookingSummaryActivity for member injection.
 */
package com.syribex.wcflyakeed.ui.match_booking_summary;

public interface MatchBookingSummaryActivity_GeneratedInjector {
  void injectMatchBookingSummaryActivity(MatchBookingSummaryActivity matchBookingSummaryActivity);
}
