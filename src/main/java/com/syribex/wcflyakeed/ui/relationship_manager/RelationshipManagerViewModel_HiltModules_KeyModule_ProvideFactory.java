/*
 * Exposes RelationshipManagerViewModel_HiltModules.KeyModule.provide as a Dagger Factory of
 * String. Both get and the static provide return its class-name string, passed through
 * Preconditions.checkNotNullFromProvides. create returns a single shared instance held in a nested
 * holder class.
 */
package com.syribex.wcflyakeed.ui.relationship_manager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class RelationshipManagerViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static RelationshipManagerViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The holder class is loaded on first access, so INSTANCE is built once and then reused for
    // every caller.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(RelationshipManagerViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final RelationshipManagerViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RelationshipManagerViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
