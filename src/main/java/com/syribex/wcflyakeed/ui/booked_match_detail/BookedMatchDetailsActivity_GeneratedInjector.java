/*
 * Declares the one method a Dagger component implements to inject a BookedMatchDetailsActivity.
 */
package com.syribex.wcflyakeed.ui.booked_match_detail;

public interface BookedMatchDetailsActivity_GeneratedInjector {
  void injectBookedMatchDetailsActivity(BookedMatchDetailsActivity bookedMatchDetailsActivity);
}
