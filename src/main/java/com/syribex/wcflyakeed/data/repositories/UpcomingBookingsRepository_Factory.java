/*
 * Builds UpcomingBookingsRepository instances from five providers: a Gson instance, the FlyAkeed
 * API, the MultiPricer API, the app database and the PreferenceProvider. get() resolves each
 * provider and passes the five values to the constructor in the order gson, FlyAkeed, MultiPricer,
 * database, preferences. This is the only factory shown here that also supplies a JSON serializer
 * and preference storage to its repository.
 */
package com.syribex.wcflyakeed.data.repositories;

import com.google.gson.Gson;
import com.syribex.wcflyakeed.data.db.AppDatabase;
import com.syribex.wcflyakeed.data.preference.PreferenceProvider;
import com.syribex.wcflyakeed.network.FlyAkeedApi;
import com.syribex.wcflyakeed.network.MultiPricerApi;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UpcomingBookingsRepository_Factory implements Factory<UpcomingBookingsRepository> {
  // Supplies the Gson instance passed as the repository's first constructor argument.
  private final Provider<Gson> gsonProvider;

  private final Provider<FlyAkeedApi> apiProvider;

  // newApiProvider supplies the MultiPricer API, while apiProvider supplies the FlyAkeed API.
  private final Provider<MultiPricerApi> newApiProvider;

  private final Provider<AppDatabase> dbProvider;

  // Supplies the preference store, which is the last constructor argument.
  private final Provider<PreferenceProvider> prefsProvider;

  public UpcomingBookingsRepository_Factory(Provider<Gson> gsonProvider,
      Provider<FlyAkeedApi> apiProvider, Provider<MultiPricerApi> newApiProvider,
      Provider<AppDatabase> dbProvider, Provider<PreferenceProvider> prefsProvider) {
    this.gsonProvider = gsonProvider;
    this.apiProvider = apiProvider;
    this.newApiProvider = newApiProvider;
    this.dbProvider = dbProvider;
    this.prefsProvider = prefsProvider;
  }

  @Override
  public UpcomingBookingsRepository get() {
    // Each call resolves all five providers and builds a fresh repository. Whether Gson, the
    // database or the preferences are shared depends on how those providers are bound.
    return newInstance(gsonProvider.get(), apiProvider.get(), newApiProvider.get(), dbProvider.get(), prefsProvider.get());
  }

  // Captures all five providers without calling them.
  public static UpcomingBookingsRepository_Factory create(Provider<Gson> gsonProvider,
      Provider<FlyAkeedApi> apiProvider, Provider<MultiPricerApi> newApiProvider,
      Provider<AppDatabase> dbProvider, Provider<PreferenceProvider> prefsProvider) {
    return new UpcomingBookingsRepository_Factory(gsonProvider, apiProvider, newApiProvider, dbProvider, prefsProvider);
  }

  // Builds from five resolved values in constructor order, with no provider lookups.
  public static UpcomingBookingsRepository newInstance(Gson gson, FlyAkeedApi api,
      MultiPricerApi newApi, AppDatabase db, PreferenceProvider prefs) {
    return new UpcomingBookingsRepository(gson, api, newApi, db, prefs);
  }
}
