/*
 * Builds DashboardRepository instances from providers for the MultiPricer API, the FlyAkeed API
 * and the app database. get() resolves all three and passes them to the constructor with the
 * MultiPricer API first.
 */
package com.syribex.wcflyakeed.data.repositories;

import com.syribex.wcflyakeed.data.db.AppDatabase;
import com.syribex.wcflyakeed.network.FlyAkeedApi;
import com.syribex.wcflyakeed.network.MultiPricerApi;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DashboardRepository_Factory implements Factory<DashboardRepository> {
  // The field is named apiProvider but supplies the MultiPricer API, unlike the factories where
  // apiProvider means FlyAkeed.
  private final Provider<MultiPricerApi> apiProvider;

  private final Provider<FlyAkeedApi> flyAkeedApiProvider;

  private final Provider<AppDatabase> dbProvider;

  public DashboardRepository_Factory(Provider<MultiPricerApi> apiProvider,
      Provider<FlyAkeedApi> flyAkeedApiProvider, Provider<AppDatabase> dbProvider) {
    this.apiProvider = apiProvider;
    this.flyAkeedApiProvider = flyAkeedApiProvider;
    this.dbProvider = dbProvider;
  }

  @Override
  public DashboardRepository get() {
    // Every call resolves all three providers and returns a new repository.
    return newInstance(apiProvider.get(), flyAkeedApiProvider.get(), dbProvider.get());
  }

  // Stores providers only. No dependency is fetched until get() is called.
  public static DashboardRepository_Factory create(Provider<MultiPricerApi> apiProvider,
      Provider<FlyAkeedApi> flyAkeedApiProvider, Provider<AppDatabase> dbProvider) {
    return new DashboardRepository_Factory(apiProvider, flyAkeedApiProvider, dbProvider);
  }

  // Builds directly from resolved values. The order is MultiPricer API, FlyAkeed API, database,
  // and swapping the two API arguments would not compile because their types differ.
  public static DashboardRepository newInstance(MultiPricerApi api, FlyAkeedApi flyAkeedApi,
      AppDatabase db) {
    return new DashboardRepository(api, flyAkeedApi, db);
  }
}
