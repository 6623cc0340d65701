/*
 * Exposes KeyModule.provide as a Factory of the view-model key string, shared through a single
 * instance.
 */
package com.syribex.wcflyakeed.ui.matches;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MatchesViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static MatchesViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if the provides method returns null, so null never reaches
    // the key set.
    return Preconditions.checkNotNullFromProvides(MatchesViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder defers creating INSTANCE until create first loads it, and class initialization
   * makes that thread-safe.
   */
  private static final class InstanceHolder {
    private static final MatchesViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MatchesViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
