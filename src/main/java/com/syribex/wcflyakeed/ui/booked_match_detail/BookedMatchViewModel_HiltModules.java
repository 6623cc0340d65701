/*
 * Registers BookedMatchViewModel with Hilt's ViewModel lookup through two Dagger modules. One
 * module binds the class into a map keyed by its fully qualified name. The other module adds that
 * same name to a set of keys.
 */
package com.syribex.wcflyakeed.ui.booked_match_detail;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class BookedMatchViewModel_HiltModules {
  private BookedMatchViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The key text must stay identical to the string KeyModule.provide returns so that the map
     * entry and the set entry name the same class.
     */
    @Binds
    @IntoMap
    @StringKey("com.syribex.wcflyakeed.ui.booked_match_detail.BookedMatchViewModel")
    public abstract ViewModel binds(BookedMatchViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.syribex.wcflyakeed.ui.booked_match_detail.BookedMatchViewModel";
    }
  }
}
