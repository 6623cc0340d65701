/*
 * Puts MoreViewModel into Hilt's view-model lookup: BindsModule adds it to a map of ViewModel
 * bindings under its class name, and KeyModule adds that name to a set of keys.
 */
package com.syribex.wcflyakeed.ui.more;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class MoreViewModel_HiltModules {
  /**
   * Only a container for the two modules; the private constructor blocks outside instantiation.
   */
  private MoreViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.syribex.wcflyakeed.ui.more.MoreViewModel")
    public abstract ViewModel binds(MoreViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.syribex.wcflyakeed.ui.more.MoreViewModel";
    }
  }
}
