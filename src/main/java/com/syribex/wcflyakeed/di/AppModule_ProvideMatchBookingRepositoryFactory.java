/*
 * Supplies a MatchBookingRepository built from a FlyAkeedApi alone. get() resolves the API
 * provider and calls AppModule.INSTANCE.provideMatchBookingRepository through the static method. A
 * null result causes a NullPointerException.
 */
package com.syribex.wcflyakeed.di;

import com.syribex.wcflyakeed.data.repositories.MatchBookingRepository;
import com.syribex.wcflyakeed.network.FlyAkeedApi;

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
public final class AppModule_ProvideMatchBookingRepositoryFactory implements Factory<MatchBookingRepository> {
  // The single dependency, resolved only when get() runs.
  private final Provider<FlyAkeedApi> apiProvider;

  public AppModule_ProvideMatchBookingRepositoryFactory(Provider<FlyAkeedApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public MatchBookingRepository get() {
    // Each call takes a new value from the provider and calls the module again, because no
    // repository is stored here.
    return provideMatchBookingRepository(apiProvider.get());
  }

  public static AppModule_ProvideMatchBookingRepositoryFactory create(
      Provider<FlyAkeedApi> apiProvider) {
    return new AppModule_ProvideMatchBookingRepositoryFactory(apiProvider);
  }

  public static MatchBookingRepository provideMatchBookingRepository(FlyAkeedApi api) {
    // checkNotNullFromProvides rejects a null module result and otherwise returns it unchanged.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideMatchBookingRepository(api));
  }
}
