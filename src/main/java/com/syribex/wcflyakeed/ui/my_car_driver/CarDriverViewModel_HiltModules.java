/*
 * Registers CarDriverViewModel for Hilt lookup. BindsModule maps its class name to it in a map of
 * ViewModel bindings, and KeyModule places the same name into a set of keys.
 */
package com.syribex.wcflyakeed.ui.my_car_driver;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class CarDriverViewModel_HiltModules {
  /**
   * Serves only as a holder for the nested modules and is not constructed from outside.
   */
  private CarDriverViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.syribex.wcflyakeed.ui.my_car_driver.CarDriverViewModel")
    public abstract ViewModel binds(CarDriverViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.syribex.wcflyakeed.ui.my_car_driver.CarDriverViewModel";
    }
  }
}
