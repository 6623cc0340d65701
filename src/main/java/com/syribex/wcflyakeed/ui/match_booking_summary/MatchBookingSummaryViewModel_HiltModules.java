/*
 * Registers MatchBookingSummaryViewModel with Hilt through two Dagger modules. BindsModule puts
 * the view model into a map of ViewModel entries keyed by its fully qualified class name, and
 * KeyModule adds that name to a set of strings.
 */
package com.syribex.wcflyakeed.ui.match_booking_summary;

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
public final class MatchBookingSummaryViewModel_HiltModules {
  private MatchBookingSummaryViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.syribex.wcflyakeed.ui.match_booking_summary.MatchBookingSummaryViewModel")
    public abstract ViewModel binds(MatchBookingSummaryViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Keep this in step with the StringKey on BindsModule.binds.
      return "com.syribex.wcflyakeed.ui.match_booking_summary.MatchBookingSummaryViewModel";
    }
  }
}
