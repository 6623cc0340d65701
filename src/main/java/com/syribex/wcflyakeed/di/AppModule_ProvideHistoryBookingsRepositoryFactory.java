/*
 * Supplies a HistoryBookingsRepository from a MultiPricerApi and an AppDatabase. get() resolves
 * both providers on every call and passes them to
 * AppModule.INSTANCE.provideHistoryBookingsRepository, first through the static method. The
 * returned repository must be non-null, or checkNotNullFromProvides throws. The factory itself
 * caches nothing.
 */
package com.syribex.wcflyakeed.di;

import com.syribex.wcflyakeed.data.db.AppDatabase;
import com.syribex.wcflyakeed.data.repositories.HistoryBookingsRepository;
import com.syribex.wcflyakeed.network.MultiPricerApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppModule_ProvideHistoryBookingsRepositoryFactory implements Factory<HistoryBookingsRepository> {
  // In this factory api is a MultiPricerApi, not a FlyAkeedApi.
  private final Provider<MultiPricerApi> apiProvider;

  private final Provider<AppDatabase> dbProvider;

  public AppModule_ProvideHistoryBookingsRepositoryFactory(Provider<MultiPricerApi> apiProvider,
      Provider<AppDatabase> dbProvider) {
    this.apiProvider = apiProvider;
    this.dbProvider = dbProvider;
  }

  @Override
  public HistoryBookingsRepository get() {
    // The API is resolved before the database on each call, and a new module call is made every
    // time.
    return provideHistoryBookingsRepository(apiProvider.get(), dbProvider.get());
  }

  public static AppModule_ProvideHistoryBookingsRepositoryFactory create(
      Provider<MultiPricerApi> apiProvider, Provider<AppDatabase> dbProvider) {
    // Only records the providers, so nothing is resolved at creation.
    return new AppModule_ProvideHistoryBookingsRepositoryFactory(apiProvider, dbProvider);
  }

  public static HistoryBookingsRepository provideHistoryBookingsRepository(MultiPricerApi api,
      AppDatabase db) {
    // A null from AppModule fails here with a NullPointerException instead of reaching injection
    // sites.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideHistoryBookingsRepository(api, db));
  }
}
