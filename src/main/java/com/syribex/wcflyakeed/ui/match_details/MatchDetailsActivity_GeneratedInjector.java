/*
 * Declares one method that takes a MatchDetailsActivity for member injection.
 */
package com.syribex.wcflyakeed.ui.match_details;

public interface MatchDetailsActivity_GeneratedInjector {
  void injectMatchDetailsActivity(MatchDetailsActivity matchDetailsActivity);
}
