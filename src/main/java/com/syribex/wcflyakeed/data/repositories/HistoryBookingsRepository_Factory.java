/*
 * Builds HistoryBookingsRepository instances from providers for the MultiPricer API and the app
 * database. get() resolves both providers on every call and passes the results to the repository
 * constructor.
 */
package com.syribex.wcflyakeed.data.repositories;

import com.syribex.wcflyakeed.data.db.AppDatabase;
import com.syribex.wcflyakeed.network.MultiPricerApi;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class HistoryBookingsRepository_Factory implements Factory<HistoryBookingsRepository> {
  private final Provider<MultiPricerApi> apiProvider;

  private final Provider<AppDatabase> dbProvider;

  public HistoryBookingsRepository_Factory(Provider<MultiPricerApi> apiProvider,
      Provider<AppDatabase> dbProvider) {
    this.apiProvider = apiProvider;
    this.dbProvider = dbProvider;
  }

  @Override
  public HistoryBookingsRepository get() {
    // A new repository comes back on every call. Any sharing of the API or database depends on the
    // providers supplied.
    return newInstance(apiProvider.get(), dbProvider.get());
  }

  // Stores the providers without resolving them.
  public static HistoryBookingsRepository_Factory create(Provider<MultiPricerApi> apiProvider,
      Provider<AppDatabase> dbProvider) {
    return new HistoryBookingsRepository_Factory(apiProvider, dbProvider);
  }

  // Skips the providers and builds from values the caller already resolved.
  public static HistoryBookingsRepository newInstance(MultiPricerApi api, AppDatabase db) {
    return new HistoryBookingsRepository(api, db);
  }
}
