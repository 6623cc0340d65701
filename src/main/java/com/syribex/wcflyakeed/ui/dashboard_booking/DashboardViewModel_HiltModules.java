/*
 * Registers DashboardViewModel with Hilt's ViewModel lookup. BindsModule places the class into a
 * map under its fully qualified name, and KeyModule contributes the same name to a set of keys.
 */
package com.syribex.wcflyakeed.ui.dashboard_booking;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class DashboardViewModel_HiltModules {
  private DashboardViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The key uses the dashboard_booking package path and must stay equal to KeyModule.provide's
     * return value.
     */
    @Binds
    @IntoMap
    @StringKey("com.syribex.wcflyakeed.ui.dashboard_booking.DashboardViewModel")
    public abstract ViewModel binds(DashboardViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.syribex.wcflyakeed.ui.dashboard_booking.DashboardViewModel";
    }
  }
}
