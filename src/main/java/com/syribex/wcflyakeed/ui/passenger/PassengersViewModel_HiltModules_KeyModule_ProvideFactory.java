/*
 * Wraps KeyModule.provide as a Dagger Factory of String. Both get and the static provide return
 * the class-name string after Preconditions checks that it is not null. create hands out one
 * shared instance, which is built when InstanceHolder is first loaded.
 */
package com.syribex.wcflyakeed.ui.passenger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class PassengersViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static PassengersViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Every call returns the same object, because INSTANCE is a static final field that is set
    // only once.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(PassengersViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final PassengersViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PassengersViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
