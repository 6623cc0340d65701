package com.syribex.wcflyakeed.di;

import android.app.Application;

import com.syribex.wcflyakeed.data.preference.PreferenceProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Supplies a PreferenceProvider built from the Application. get() resolves the Application
 * provider and passes it through the static method to
 * AppModule.INSTANCE.providePreferenceProvider. The result is checked against null before it is
 * returned.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppModule_ProvidePreferenceProviderFactory implements Factory<PreferenceProvider> {
  // The Application is the only input.
  private final Provider<Application> appProvider;

  public AppModule_ProvidePreferenceProviderFactory(Provider<Application> appProvider) {
    this.appProvider = appProvider;
  }

  @Override
  public PreferenceProvider get() {
    // Resolves the Application and calls the module on every call, because nothing is cached in
    // this class.
    return providePreferenceProvider(appProvider.get());
  }

  public static AppModule_ProvidePreferenceProviderFactory create(
      Provider<Application> appProvider) {
    // Wraps the provider without resolving it.
    return new AppModule_ProvidePreferenceProviderFactory(appProvider);
  }

  public static PreferenceProvider providePreferenceProvider(Application app) {
    // A null from the module method becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.providePreferenceProvider(app));
  }
}
