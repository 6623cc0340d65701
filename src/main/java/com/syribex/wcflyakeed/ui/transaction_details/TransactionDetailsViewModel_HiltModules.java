/*
 * Registers TransactionDetailsViewModel with Hilt. BindsModule binds the view model into a
 * multibound ViewModel map, keyed by its fully qualified class name. KeyModule contributes the
 * identical name to a multibound set of strings, so the key appears in both collections.
 */
package com.syribex.wcflyakeed.ui.transaction_details;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class TransactionDetailsViewModel_HiltModules {
  private TransactionDetailsViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.syribex.wcflyakeed.ui.transaction_details.TransactionDetailsViewModel")
    public abstract ViewModel binds(TransactionDetailsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // This is the same literal as the StringKey on BindsModule.binds above, and the two must
      // change together if the class moves.
      return "com.syribex.wcflyakeed.ui.transaction_details.TransactionDetailsViewModel";
    }
  }
}
