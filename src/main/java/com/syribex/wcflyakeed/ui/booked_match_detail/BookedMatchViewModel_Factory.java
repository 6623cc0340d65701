/*
 * Builds BookedMatchViewModel objects for Dagger. The factory keeps providers for the
 * MultiPricerApi client and the SavedStateHandle, and get() hands both resolved values to the
 * constructor. create() wraps a given pair of providers, and newInstance() builds directly from
 * values that are already resolved.
 */
package com.syribex.wcflyakeed.ui.booked_match_detail;

import androidx.lifecycle.SavedStateHandle;

import com.syribex.wcflyakeed.network.MultiPricerApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BookedMatchViewModel_Factory implements Factory<BookedMatchViewModel> {
  private final Provider<MultiPricerApi> apiProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public BookedMatchViewModel_Factory(Provider<MultiPricerApi> apiProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.apiProvider = apiProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public BookedMatchViewModel get() {
    // Both providers are queried on every call and nothing is cached here, so each get() returns a
    // new view model.
    return newInstance(apiProvider.get(), savedStateHandleProvider.get());
  }

  public static BookedMatchViewModel_Factory create(Provider<MultiPricerApi> apiProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new BookedMatchViewModel_Factory(apiProvider, savedStateHandleProvider);
  }

  /**
   * Takes plain dependencies rather than providers, so callers that already hold an api and a
   * handle can build one without a factory.
   */
  public static BookedMatchViewModel newInstance(MultiPricerApi api,
      SavedStateHandle savedStateHandle) {
    return new BookedMatchViewModel(api, savedStateHandle);
  }
}
