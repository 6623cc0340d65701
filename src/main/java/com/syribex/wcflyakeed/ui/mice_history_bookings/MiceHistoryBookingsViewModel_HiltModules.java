/*
 * Makes MiceHistoryBookingsViewModel findable by Hilt. BindsModule contributes it to a
 * string-keyed map of ViewModel bindings, and KeyModule contributes the identical class-name
 * string to a set of keys.
 */
package com.syribex.wcflyakeed.ui.mice_history_bookings;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class MiceHistoryBookingsViewModel_HiltModules {
  /**
   * Holds only the nested modules and is not meant to be constructed.
   */
  private MiceHistoryBookingsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.syribex.wcflyakeed.ui.mice_history_bookings.MiceHistoryBookingsViewModel")
    public abstract ViewModel binds(MiceHistoryBookingsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.syribex.wcflyakeed.ui.mice_history_bookings.MiceHistoryBookingsViewModel";
    }
  }
}
