/*
 * Registers BookViewModel under its fully qualified class name, once as an entry in a ViewModel
 * map and once as an entry in a set of strings.
 */
package com.syribex.wcflyakeed.ui.book;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class BookViewModel_HiltModules {
  private BookViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This key must match the string that provide() returns below. If either one changes alone,
     * the map entry and the set entry no longer pair up.
     */
    @Binds
    @IntoMap
    @StringKey("com.syribex.wcflyakeed.ui.book.BookViewModel")
    public abstract ViewModel binds(BookViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.syribex.wcflyakeed.ui.book.BookViewModel";
    }
  }
}
