/*
 * Registers ProfileViewModel with Hilt. BindsModule binds it into a map of ViewModel under its
 * fully qualified class name, and KeyModule adds that name to a set of strings. Both use the same
 * literal.
 */
package com.syribex.wcflyakeed.ui.profile;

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
public final class ProfileViewModel_HiltModules {
  private ProfileViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.syribex.wcflyakeed.ui.profile.ProfileViewModel")
    public abstract ViewModel binds(ProfileViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // This literal matches the StringKey on BindsModule.binds, so renaming the class means
      // changing both strings.
      return "com.syribex.wcflyakeed.ui.profile.ProfileViewModel";
    }
  }
}
