/*
 * Builds PassengersRepository instances from four providers: the FlyAkeed API, the MultiPricer
 * API, the Hotels API and the app database. get() resolves each provider in field order and passes
 * the four values to the repository constructor in the same order.
 */
package com.syribex.wcflyakeed.data.repositories;

import com.syribex.wcflyakeed.data.db.AppDatabase;
import com.syribex.wcflyakeed.network.FlyAkeedApi;
import com.syribex.wcflyakeed.network.HotelsApi;
import com.syribex.wcflyakeed.network.MultiPricerApi;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PassengersRepository_Factory implements Factory<PassengersRepository> {
  // apiProvider is the FlyAkeed API and newApiProvider is the MultiPricer API. The three API
  // providers stay distinct because their types differ.
  private final Provider<FlyAkeedApi> apiProvider;

  private final Provider<MultiPricerApi> newApiProvider;

  private final Provider<HotelsApi> hotelsApiProvider;

  private final Provider<AppDatabase> dbProvider;

  public PassengersRepository_Factory(Provider<FlyAkeedApi> apiProvider,
      Provider<MultiPricerApi> newApiProvider, Provider<HotelsApi> hotelsApiProvider,
      Provider<AppDatabase> dbProvider) {
    this.apiProvider = apiProvider;
    this.newApiProvider = newApiProvider;
    this.hotelsApiProvider = hotelsApiProvider;
    this.dbProvider = dbProvider;
  }

  @Override
  public PassengersRepository get() {
    // Resolves all four providers on every call, so repeated calls build separate repositories
    // whose dependencies are only as shared as the providers make them.
    return newInstance(apiProvider.get(), newApiProvider.get(), hotelsApiProvider.get(), dbProvider.get());
  }

  // Captures the four providers unresolved. Nothing is fetched until get() is called.
  public static PassengersRepository_Factory create(Provider<FlyAkeedApi> apiProvider,
      Provider<MultiPricerApi> newApiProvider, Provider<HotelsApi> hotelsApiProvider,
      Provider<AppDatabase> dbProvider) {
    return new PassengersRepository_Factory(apiProvider, newApiProvider, hotelsApiProvider, dbProvider);
  }

  // Builds from four resolved values with no provider lookup. The argument order matches the
  // repository constructor: FlyAkeed, MultiPricer, Hotels, database.
  public static PassengersRepository newInstance(FlyAkeedApi api, MultiPricerApi newApi,
      HotelsApi hotelsApi, AppDatabase db) {
    return new PassengersRepository(api, newApi, hotelsApi, db);
  }
}
