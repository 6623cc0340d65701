/*
 * Gives Dagger a stateless Factory for the CreditCardsViewModel key string. The factory forwards
 * to KeyModule.provide and fails on a null result.
 */
package com.syribex.wcflyakeed.ui.credit_card;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CreditCardsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static CreditCardsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(CreditCardsViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Lazily initialized on the first create() call; one instance serves all callers because the
   * factory has no fields.
   */
  private static final class InstanceHolder {
    private static final CreditCardsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CreditCardsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
