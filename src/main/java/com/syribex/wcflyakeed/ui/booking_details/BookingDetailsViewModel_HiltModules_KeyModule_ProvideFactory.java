/*
 * Wraps KeyModule.provide as a Dagger Factory for the BookingDetailsViewModel key string. A null
 * from provide is turned into an error by checkNotNullFromProvides rather than being passed on.
 */
package com.syribex.wcflyakeed.ui.booking_details;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BookingDetailsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static BookingDetailsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(BookingDetailsViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Holds the single shared factory; it is built only when create() first touches this class.
   */
  private static final class InstanceHolder {
    private static final BookingDetailsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BookingDetailsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
