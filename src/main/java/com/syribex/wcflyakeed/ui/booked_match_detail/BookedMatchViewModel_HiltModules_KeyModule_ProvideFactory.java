/*
 * Exposes the BookedMatchViewModel key string to Dagger as a stateless Factory. get() and
 * provide() both delegate to KeyModule.provide and reject a null result.
 */
package com.syribex.wcflyakeed.ui.booked_match_detail;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BookedMatchViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static BookedMatchViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(BookedMatchViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The JVM initializes this holder on the first create() call, which gives one lazily built
   * shared instance; one instance serves everyone because the factory keeps no fields.
   */
  private static final class InstanceHolder {
    private static final BookedMatchViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BookedMatchViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
