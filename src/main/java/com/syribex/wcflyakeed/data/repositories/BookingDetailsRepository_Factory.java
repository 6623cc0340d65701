/*
 * Builds BookingDetailsRepository instances from three injected providers: the FlyAkeed API, the
 * MultiPricer API and the app database. get() pulls one value from each provider and hands them to
 * the constructor in a fixed order.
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
public final class BookingDetailsRepository_Factory implements Factory<BookingDetailsRepository> {
  private final Provider<FlyAkeedApi> apiProvider;

  private final Provider<MultiPricerApi> newApiProvider;

  private final Provider<AppDatabase> dbProvider;

  public BookingDetailsRepository_Factory(Provider<FlyAkeedApi> apiProvider,
      Provider<MultiPricerApi> newApiProvider, Provider<AppDatabase> dbProvider) {
    this.apiProvider = apiProvider;
    this.newApiProvider = newApiProvider;
    this.dbProvider = dbProvider;
  }

  @Override
  public BookingDetailsRepository get() {
    // Each call asks every provider again and builds a new repository. Whether the dependencies
    // are shared instances depends on the providers passed in.
    return newInstance(apiProvider.get(), newApiProvider.get(), dbProvider.get());
  }

  // Wraps the providers without resolving them. Nothing is fetched until get() runs.
  public static BookingDetailsRepository_Factory create(Provider<FlyAkeedApi> apiProvider,
      Provider<MultiPricerApi> newApiProvider, Provider<AppDatabase> dbProvider) {
    return new BookingDetailsRepository_Factory(apiProvider, newApiProvider, dbProvider);
  }

  // Builds a repository straight from resolved values and skips the providers. The order is
  // FlyAkeed API, MultiPricer API, database.
  public static BookingDetailsRepository newInstance(FlyAkeedApi api, MultiPricerApi newApi,
      AppDatabase db) {
    return new BookingDetailsRepository(api, newApi, db);
  }
}
