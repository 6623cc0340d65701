/*
 * Declares one method a component calls to inject a MatchesActivity's members.
 */
package com.syribex.wcflyakeed.ui.matches;

public interface MatchesActivity_GeneratedInjector {
  void injectMatchesActivity(MatchesActivity matchesActivity);
}
