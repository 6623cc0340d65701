/*
 * Serves KeyModule.provide() as a Dagger Factory of String. get() calls the static provide(),
 * which null-checks the key and then returns it.
 */
package com.syribex.wcflyakeed.ui.match_details;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MatchDetailsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static MatchDetailsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(MatchDetailsViewModel_HiltModules.KeyModule.provide());
  }

  // The holder defers creating the single factory until create() first runs, and class
  // initialisation then creates it once.
  private static final class InstanceHolder {
    private static final MatchDetailsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MatchDetailsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
