/*
 * Supplies a BookingDetailsRepository to the dependency graph. It holds providers for FlyAkeedApi,
 * MultiPricerApi and AppDatabase, and on each get() it pulls a value from each provider and passes
 * them to AppModule.INSTANCE.provideBookingDetailsRepository. A null result from the module method
 * makes Preconditions.checkNotNullFromProvides throw. The factory keeps no repository itself, so
 * any reuse depends on the module method or the providers.
 */
package com.syribex.wcflyakeed.di;

import com.syribex.wcflyakeed.data.db.AppDatabase;
import com.syribex.wcflyakeed.data.repositories.BookingDetailsRepository;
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
public final class AppModule_ProvideBookingDetailsRepositoryFactory implements Factory<BookingDetailsRepository> {
  // The FlyAkeedApi source. It is passed as the first argument, named api.
  private final Provider<FlyAkeedApi> apiProvider;

  // The MultiPricerApi source. It is passed second, as newApi, so swapping these two providers
  // would not type-check.
  private final Provider<MultiPricerApi> newApiProvider;

  private final Provider<AppDatabase> dbProvider;

  public AppModule_ProvideBookingDetailsRepositoryFactory(Provider<FlyAkeedApi> apiProvider,
      Provider<MultiPricerApi> newApiProvider, Provider<AppDatabase> dbProvider) {
    this.apiProvider = apiProvider;
    this.newApiProvider = newApiProvider;
    this.dbProvider = dbProvider;
  }

  @Override
  public BookingDetailsRepository get() {
    // Each call fetches fresh values from all three providers in this order and builds through the
    // static method, so get() and direct callers share the same null check.
    return provideBookingDetailsRepository(apiProvider.get(), newApiProvider.get(), dbProvider.get());
  }

  public static AppModule_ProvideBookingDetailsRepositoryFactory create(
      Provider<FlyAkeedApi> apiProvider, Provider<MultiPricerApi> newApiProvider,
      Provider<AppDatabase> dbProvider) {
    // Static creation path. It only stores the providers, and nothing is fetched until get() is
    // called.
    return new AppModule_ProvideBookingDetailsRepositoryFactory(apiProvider, newApiProvider, dbProvider);
  }

  public static BookingDetailsRepository provideBookingDetailsRepository(FlyAkeedApi api,
      MultiPricerApi newApi, AppDatabase db) {
    // checkNotNullFromProvides returns the repository unchanged, or throws a NullPointerException
    // if the module returned null.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideBookingDetailsRepository(api, newApi, db));
  }
}
