/*
 * Supplies an UpcomingBookingsRepository built from four dependencies: the FlyAkeedApi, the
 * MultiPricerApi, the AppDatabase and the PreferenceProvider. get() takes one value from each
 * stored provider and hands them to AppModule's provideUpcomingBookingsRepository in that fixed
 * order. The static helper rejects a null result.
 */
package com.syribex.wcflyakeed.di;

import com.syribex.wcflyakeed.data.db.AppDatabase;
import com.syribex.wcflyakeed.data.preference.PreferenceProvider;
import com.syribex.wcflyakeed.data.repositories.UpcomingBookingsRepository;
import com.syribex.wcflyakeed.network.FlyAkeedApi;
import com.syribex.wcflyakeed.network.MultiPricerApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideUpcomingBookingsRepositoryFactory implements Factory<UpcomingBookingsRepository> {
  private final Provider<FlyAkeedApi> apiProvider;

  private final Provider<MultiPricerApi> newApiProvider;

  private final Provider<AppDatabase> dbProvider;

  private final Provider<PreferenceProvider> prefsProvider;

  /**
   * The providers are only stored here, not resolved, so creating the factory builds nothing until
   * get() runs.
   */
  public AppModule_ProvideUpcomingBookingsRepositoryFactory(Provider<FlyAkeedApi> apiProvider,
      Provider<MultiPricerApi> newApiProvider, Provider<AppDatabase> dbProvider,
      Provider<PreferenceProvider> prefsProvider) {
    this.apiProvider = apiProvider;
    this.newApiProvider = newApiProvider;
    this.dbProvider = dbProvider;
    this.prefsProvider = prefsProvider;
  }

  @Override
  public UpcomingBookingsRepository get() {
    // The providers are resolved left to right on every call, so each get() can return a new
    // repository with fresh dependencies unless those providers reuse their values.
    return provideUpcomingBookingsRepository(apiProvider.get(), newApiProvider.get(), dbProvider.get(), prefsProvider.get());
  }

  public static AppModule_ProvideUpcomingBookingsRepositoryFactory create(
      Provider<FlyAkeedApi> apiProvider, Provider<MultiPricerApi> newApiProvider,
      Provider<AppDatabase> dbProvider, Provider<PreferenceProvider> prefsProvider) {
    return new AppModule_ProvideUpcomingBookingsRepositoryFactory(apiProvider, newApiProvider, dbProvider, prefsProvider);
  }

  public static UpcomingBookingsRepository provideUpcomingBookingsRepository(FlyAkeedApi api,
      MultiPricerApi newApi, AppDatabase db, PreferenceProvider prefs) {
    // A null from the module method raises a NullPointerException here instead of reaching the
    // caller.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideUpcomingBookingsRepository(api, newApi, db, prefs));
  }
}
