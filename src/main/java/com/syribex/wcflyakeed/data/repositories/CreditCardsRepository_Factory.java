/*
 * Builds CreditCardsRepository instances from providers for the FlyAkeed API and the app database.
 * get() resolves both providers and passes the results to the repository constructor.
 */
package com.syribex.wcflyakeed.data.repositories;

import com.syribex.wcflyakeed.data.db.AppDatabase;
import com.syribex.wcflyakeed.network.FlyAkeedApi;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CreditCardsRepository_Factory implements Factory<CreditCardsRepository> {
  private final Provider<FlyAkeedApi> apiProvider;

  private final Provider<AppDatabase> dbProvider;

  public CreditCardsRepository_Factory(Provider<FlyAkeedApi> apiProvider,
      Provider<AppDatabase> dbProvider) {
    this.apiProvider = apiProvider;
    this.dbProvider = dbProvider;
  }

  @Override
  public CreditCardsRepository get() {
    // A fresh repository is built on every call from whatever the two providers return at that
    // moment.
    return newInstance(apiProvider.get(), dbProvider.get());
  }

  // Only stores the providers. Resolution is deferred to get().
  public static CreditCardsRepository_Factory create(Provider<FlyAkeedApi> apiProvider,
      Provider<AppDatabase> dbProvider) {
    return new CreditCardsRepository_Factory(apiProvider, dbProvider);
  }

  // Builds a repository from values the caller already holds, with no provider lookup.
  public static CreditCardsRepository newInstance(FlyAkeedApi api, AppDatabase db) {
    return new CreditCardsRepository(api, db);
  }
}
