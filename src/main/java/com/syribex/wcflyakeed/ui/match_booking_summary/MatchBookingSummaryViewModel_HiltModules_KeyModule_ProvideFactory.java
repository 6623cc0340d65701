/*
 * Turns KeyModule.provide() into a Dagger Factory of String. get() and the static provide() both
 * return the key once Dagger's null check passes.
 */
package com.syribex.wcflyakeed.ui.match_booking_summary;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MatchBookingSummaryViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static MatchBookingSummaryViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(MatchBookingSummaryViewModel_HiltModules.KeyModule.provide());
  }

  // The shared instance is built the first time create() loads this holder class, and never again
  // after that.
  private static final class InstanceHolder {
    private static final MatchBookingSummaryViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MatchBookingSummaryViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
