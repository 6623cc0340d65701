/*
 * Builds UserProfileRepository instances from providers for the FlyAkeed API and the app database.
 * get() resolves both providers and passes them to the repository constructor.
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
public final class UserProfileRepository_Factory implements Factory<UserProfileRepository> {
  private final Provider<FlyAkeedApi> apiProvider;

  private final Provider<AppDatabase> dbProvider;

  public UserProfileRepository_Factory(Provider<FlyAkeedApi> apiProvider,
      Provider<AppDatabase> dbProvider) {
    this.apiProvider = apiProvider;
    this.dbProvider = dbProvider;
  }

  @Override
  public UserProfileRepository get() {
    // A new repository is built on every call from the current results of the two providers.
    return newInstance(apiProvider.get(), dbProvider.get());
  }

  // Stores the providers and defers their resolution to get().
  public static UserProfileRepository_Factory create(Provider<FlyAkeedApi> apiProvider,
      Provider<AppDatabase> dbProvider) {
    return new UserProfileRepository_Factory(apiProvider, dbProvider);
  }

  // Builds directly from a resolved API and database, skipping the providers.
  public static UserProfileRepository newInstance(FlyAkeedApi api, AppDatabase db) {
    return new UserProfileRepository(api, db);
  }
}
