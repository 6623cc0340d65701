/*
 * Supplies a HotelBookingSummaryRepository whose only dependency is a HotelsApi. get() fetches the
 * API from its provider and passes it through the static method to
 * AppModule.INSTANCE.provideHotelBookingSummaryRepository. A null result there is turned into a
 * NullPointerException.
 */
package com.syribex.wcflyakeed.di;

import com.syribex.wcflyakeed.data.repositories.HotelBookingSummaryRepository;
import com.syribex.wcflyakeed.network.HotelsApi;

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
public final class AppModule_ProvideHotelBookingSummaryRepositoryFactory implements Factory<HotelBookingSummaryRepository> {
  // The only dependency. Unlike the passenger factory, no database or flight API is involved.
  private final Provider<HotelsApi> hotelsApiProvider;

  public AppModule_ProvideHotelBookingSummaryRepositoryFactory(
      Provider<HotelsApi> hotelsApiProvider) {
    this.hotelsApiProvider = hotelsApiProvider;
  }

  @Override
  public HotelBookingSummaryRepository get() {
    // Resolves the HotelsApi anew on each call, because nothing is cached in this class.
    return provideHotelBookingSummaryRepository(hotelsApiProvider.get());
  }

  public static AppModule_ProvideHotelBookingSummaryRepositoryFactory create(
      Provider<HotelsApi> hotelsApiProvider) {
    // Wraps the provider without resolving it.
    return new AppModule_ProvideHotelBookingSummaryRepositoryFactory(hotelsApiProvider);
  }

  public static HotelBookingSummaryRepository provideHotelBookingSummaryRepository(
      HotelsApi hotelsApi) {
    // Returns the module's repository as is, unless it is null, in which case
    // checkNotNullFromProvides throws.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideHotelBookingSummaryRepository(hotelsApi));
  }
}
