/*
 * Supplies a DashboardRepository built from a MultiPricerApi, a FlyAkeedApi and an AppDatabase.
 * get() pulls one value from each provider and calls AppModule.INSTANCE.provideDashboardRepository
 * with them in that order. A null result is rejected by checkNotNullFromProvides. The factory
 * holds only providers, so every get() calls the module method again.
 */
package com.syribex.wcflyakeed.di;

import com.syribex.wcflyakeed.data.db.AppDatabase;
import com.syribex.wcflyakeed.data.repositories.DashboardRepository;
import com.syribex.wcflyakeed.network.FlyAkeedApi;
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
public final class AppModule_ProvideDashboardRepositoryFactory implements Factory<DashboardRepository> {
  // Here api means the MultiPricerApi, unlike the credit-card and booking-details factories, where
  // apiProvider yields a FlyAkeedApi.
  private final Provider<MultiPricerApi> apiProvider;

  // The FlyAkeedApi is passed second, as flyAkeedApi.
  private final Provider<FlyAkeedApi> flyAkeedApiProvider;

  private final Provider<AppDatabase> dbProvider;

  public AppModule_ProvideDashboardRepositoryFactory(Provider<MultiPricerApi> apiProvider,
      Provider<FlyAkeedApi> flyAkeedApiProvider, Provider<AppDatabase> dbProvider) {
    this.apiProvider = apiProvider;
    this.flyAkeedApiProvider = flyAkeedApiProvider;
    this.dbProvider = dbProvider;
  }

  @Override
  public DashboardRepository get() {
    // Provider values are taken in constructor order on each call: pricer API, then FlyAkeedApi,
    // then database.
    return provideDashboardRepository(apiProvider.get(), flyAkeedApiProvider.get(), dbProvider.get());
  }

  public static AppModule_ProvideDashboardRepositoryFactory create(
      Provider<MultiPricerApi> apiProvider, Provider<FlyAkeedApi> flyAkeedApiProvider,
      Provider<AppDatabase> dbProvider) {
    // Stores the providers without calling them, so dependencies are resolved lazily at get().
    return new AppModule_ProvideDashboardRepositoryFactory(apiProvider, flyAkeedApiProvider, dbProvider);
  }

  public static DashboardRepository provideDashboardRepository(MultiPricerApi api,
      FlyAkeedApi flyAkeedApi, AppDatabase db) {
    // Throws a NullPointerException if the module method returns null, otherwise returns its
    // result unchanged.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideDashboardRepository(api, flyAkeedApi, db));
  }
}
