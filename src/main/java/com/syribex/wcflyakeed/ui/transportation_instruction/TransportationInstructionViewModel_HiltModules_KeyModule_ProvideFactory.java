/*
 * Dagger factory for the transportation instruction ViewModel's key string. Both get and the
 * static provide return KeyModule.provide's value, and checkNotNullFromProvides turns a null
 * result into an exception. create always returns the same instance.
 */
package com.syribex.wcflyakeed.ui.transportation_instruction;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TransportationInstructionViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static TransportationInstructionViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(TransportationInstructionViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder class is initialised only when create first touches it, and JVM class
   * initialisation runs once, so exactly one instance is built without explicit locking.
   */
  private static final class InstanceHolder {
    private static final TransportationInstructionViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TransportationInstructionViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
