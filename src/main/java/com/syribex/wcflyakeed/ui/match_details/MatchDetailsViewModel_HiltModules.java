/*
 * Registers MatchDetailsViewModel with Hilt through two Dagger modules. BindsModule maps the view
 * model as a ViewModel under its fully qualified class name, and KeyModule adds that name to a set
 * of strings.
 */
package com.syribex.wcflyakeed.ui.match_details;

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
public final class MatchDetailsViewModel_HiltModules {
  private MatchDetailsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.syribex.wcflyakeed.ui.match_details.MatchDetailsViewModel")
    public abstract ViewModel binds(MatchDetailsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Must equal the StringKey on BindsModule.binds.
      return "com.syribex.wcflyakeed.ui.match_details.MatchDetailsViewModel";
    }
  }
}
