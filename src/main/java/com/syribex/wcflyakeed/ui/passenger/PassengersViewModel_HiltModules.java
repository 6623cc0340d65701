/*
 * Registers PassengersViewModel with Hilt through two Dagger modules. BindsModule adds the view
 * model to a multibound map of ViewModel, keyed by its fully qualified class name. KeyModule
 * contributes that same name to a multibound set of strings.
 */
package com.syribex.wcflyakeed.ui.passenger;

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
public final class PassengersViewModel_HiltModules {
  private PassengersViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.syribex.wcflyakeed.ui.passenger.PassengersViewModel")
    public abstract ViewModel binds(PassengersViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // This is the same string as the StringKey in BindsModule above, so the set entry and the
      // map key name the same class.
      return "com.syribex.wcflyakeed.ui.passenger.PassengersViewModel";
    }
  }
}
