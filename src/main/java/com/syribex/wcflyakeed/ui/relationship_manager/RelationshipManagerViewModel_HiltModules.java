/*
 * Registers RelationshipManagerViewModel with Hilt through two Dagger modules. BindsModule maps
 * its fully qualified class name to the view model in a multibound ViewModel map. KeyModule puts
 * that same class name into a multibound set of strings.
 */
package com.syribex.wcflyakeed.ui.relationship_manager;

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
public final class RelationshipManagerViewModel_HiltModules {
  private RelationshipManagerViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.syribex.wcflyakeed.ui.relationship_manager.RelationshipManagerViewModel")
    public abstract ViewModel binds(RelationshipManagerViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // This is identical to the StringKey literal in BindsModule, so the set entry and the map
      // key refer to the same view model class.
      return "com.syribex.wcflyakeed.ui.relationship_manager.RelationshipManagerViewModel";
    }
  }
}
