/*
 * Registers HotelBookingSummaryViewModel with Hilt through two Dagger modules. BindsModule binds
 * the view model into a map of ViewModel entries keyed by its class name, and KeyModule
 * contributes that same name to a set of strings.
 */
package com.syribex.wcflyakeed.ui.hotel_booking_summary;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class HotelBookingSummaryViewModel_HiltModules {
  private HotelBookingSummaryViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.syribex.wcflyakeed.ui.hotel_booking_summary.HotelBookingSummaryViewModel")
    public abstract ViewModel binds(HotelBookingSummaryViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Has to match the StringKey on BindsModule.binds exactly.
      return "com.syribex.wcflyakeed.ui.hotel_booking_summary.HotelBookingSummaryViewModel";
    }
  }
}
