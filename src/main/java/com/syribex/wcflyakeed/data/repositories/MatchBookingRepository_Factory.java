/*
 * Builds MatchBookingRepository instances from one FlyAkeed API provider. get() resolves that
 * provider and constructs a repository on each call.
 */
package com.syribex.wcflyakeed.data.repositories;

import com.syribex.wcflyakeed.network.FlyAkeedApi;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MatchBookingRepository_Factory implements Factory<MatchBookingRepository> {
  private final Provider<FlyAkeedApi> apiProvider;

  public MatchBookingRepository_Factory(Provider<FlyAkeedApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public MatchBookingRepository get() {
    // Each call yields a distinct repository, even if the provider returns the same API object.
    return newInstance(apiProvider.get());
  }

  // Stores the provider and does not call it here.
  public static MatchBookingRepository_Factory create(Provider<FlyAkeedApi> apiProvider) {
    return new MatchBookingRepository_Factory(apiProvider);
  }

  // Builds directly from a resolved API, bypassing the provider.
  public static MatchBookingRepository newInstance(FlyAkeedApi api) {
    return new MatchBookingRepository(api);
  }
}
