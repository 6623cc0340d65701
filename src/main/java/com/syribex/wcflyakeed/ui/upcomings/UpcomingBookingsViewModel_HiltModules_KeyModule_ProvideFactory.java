/*
 * Dagger factory returning the upcoming bookings ViewModel's key string through KeyModule.provide;
 * a null result throws through checkNotNullFromProvides. create shares one instance, held by the
 * lazily loaded nested class.
 */
package com.syribex.wcflyakeed.ui.upcomings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UpcomingBookingsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static UpcomingBookingsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(UpcomingBookingsViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final UpcomingBookingsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new UpcomingBookingsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
