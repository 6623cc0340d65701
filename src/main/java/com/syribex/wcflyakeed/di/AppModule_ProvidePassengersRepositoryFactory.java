/*
 * Supplies a PassengersRepository from four dependencies: FlyAkeedApi, MultiPricerApi, HotelsApi
 * and AppDatabase. get() pulls each provider in that order and calls
 * AppModule.INSTANCE.providePassengersRepository through the static method. A null result fails
 * the checkNotNullFromProvides check. The factory keeps only the four providers, so each get()
 * repeats the module call.
 */
package com.syribex.wcflyakeed.di;

import com.syribex.wcflyakeed.data.db.AppDatabase;
import com.syribex.wcflyakeed.data.repositories.PassengersRepository;
import com.syribex.wcflyakeed.network.FlyAkeedApi;
import com.syribex.wcflyakeed.network.HotelsApi;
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
public final class AppModule_ProvidePassengersRepositoryFactory implements Factory<PassengersRepository> {
  // Passed first, as api.
  private final Provider<FlyAkeedApi> apiProvider;

  // Passed second, as newApi. It shares its naming with the booking-details factory, where newApi
  // is also the MultiPricerApi.
  private final Provider<MultiPricerApi> newApiProvider;

  // Passed third, as hotelsApi.
  private final Provider<HotelsApi> hotelsApiProvider;

  private final Provider<AppDatabase> dbProvider;

  public AppModule_ProvidePassengersRepositoryFactory(Provider<FlyAkeedApi> apiProvider,
      Provider<MultiPricerApi> newApiProvider, Provider<HotelsApi> hotelsApiProvider,
      Provider<AppDatabase> dbProvider) {
    this.apiProvider = apiProvider;
    this.newApiProvider = newApiProvider;
    this.hotelsApiProvider = hotelsApiProvider;
    this.dbProvider = dbProvider;
  }

  @Override
  public PassengersRepository get() {
    // All four providers are resolved on each call, in constructor order, before the module method
    // runs.
    return providePassengersRepository(apiProvider.get(), newApiProvider.get(), hotelsApiProvider.get(), dbProvider.get());
  }

  public static AppModule_ProvidePassengersRepositoryFactory create(
      Provider<FlyAkeedApi> apiProvider, Provider<MultiPricerApi> newApiProvider,
      Provider<HotelsApi> hotelsApiProvider, Provider<AppDatabase> dbProvider) {
    // Only stores the four providers. Each of them is resolved later, at get().
    return new AppModule_ProvidePassengersRepositoryFactory(apiProvider, newApiProvider, hotelsApiProvider, dbProvider);
  }

  public static PassengersRepository providePassengersRepository(FlyAkeedApi api,
      MultiPricerApi newApi, HotelsApi hotelsApi, AppDatabase db) {
    // The argument order must match the module method's signature: FlyAkeedApi, MultiPricerApi,
    // HotelsApi, AppDatabase. A null return throws a NullPointerException.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.providePassengersRepository(api, newApi, hotelsApi, db));
  }
}
