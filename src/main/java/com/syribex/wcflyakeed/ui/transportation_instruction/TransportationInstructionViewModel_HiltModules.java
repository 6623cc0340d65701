/*
 * Declares the Dagger modules for the transportation instruction ViewModel. BindsModule adds the
 * ViewModel to a multibound ViewModel map keyed by its full class name, and KeyModule adds that
 * same name to a multibound set of strings. The two strings are identical, which pairs the set
 * entry with the map entry. Private constructors keep the holder and KeyModule from being
 * instantiated.
 */
package com.syribex.wcflyakeed.ui.transportation_instruction;

import androidx.lifecycle.ViewModel;
import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class TransportationInstructionViewModel_HiltModules {
  private TransportationInstructionViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.syribex.wcflyakeed.ui.transportation_instruction.TransportationInstructionViewModel")
    public abstract ViewModel binds(TransportationInstructionViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.syribex.wcflyakeed.ui.transportation_instruction.TransportationInstructionViewModel";
    }
  }
}
