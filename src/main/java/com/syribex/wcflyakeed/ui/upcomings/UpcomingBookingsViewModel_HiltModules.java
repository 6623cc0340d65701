/*
 * Declares the Dagger modules for the upcoming bookings ViewModel. BindsModule binds it into a
 * multibound ViewModel map under its full class name, and KeyModule contributes that same name to
 * a multibound set of strings. Both strings must match for the two entries to correspond.
 */
package com.syribex.wcflyakeed.ui.upcomings;

import androidx.lifecycle.ViewModel;
import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class UpcomingBookingsViewModel_HiltModules {
  private UpcomingBookingsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.syribex.wcflyakeed.ui.upcomings.UpcomingBookingsViewModel")
    public abstract ViewModel binds(UpcomingBookingsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.syribex.wcflyakeed.ui.upcomings.UpcomingBookingsViewModel";
    }
  }
}
