/*
 * Builds HotelBookingSummaryRepository instances from a single HotelsApi provider. get() resolves
 * the provider and passes the result to the constructor.
 */
package com.syribex.wcflyakeed.data.repositories;

import com.syribex.wcflyakeed.network.HotelsApi;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class HotelBookingSummaryRepository_Factory implements Factory<HotelBookingSummaryRepository> {
  private final Provider<HotelsApi> apiProvider;

  public HotelBookingSummaryRepository_Factory(Provider<HotelsApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public HotelBookingSummaryRepository get() {
    // Resolves the provider again on each call, so every call returns a new repository.
    return newInstance(apiProvider.get());
  }

  // Keeps the provider unresolved until get() runs.
  public static HotelBookingSummaryRepository_Factory create(Provider<HotelsApi> apiProvider) {
    return new HotelBookingSummaryRepository_Factory(apiProvider);
  }

  // Builds from an already resolved HotelsApi without any provider lookup.
  public static HotelBookingSummaryRepository newInstance(HotelsApi api) {
    return new HotelBookingSummaryRepository(api);
  }
}
