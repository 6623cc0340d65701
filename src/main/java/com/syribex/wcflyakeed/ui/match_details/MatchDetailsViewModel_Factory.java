/*
 * Creates MatchDetailsViewModel objects for Dagger. The factory holds providers for a
 * MatchBookingRepository and a SavedStateHandle, and each get() takes one value from each provider
 * and passes them in that order to newInstance, which calls the constructor. create() builds a
 * factory from two providers, and newInstance() lets callers that already hold both values skip
 * the providers.
 */
package com.syribex.wcflyakeed.ui.match_details;

import androidx.lifecycle.SavedStateHandle;

import com.syribex.wcflyakeed.data.repositories.MatchBookingRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MatchDetailsViewModel_Factory implements Factory<MatchDetailsViewModel> {
  private final Provider<MatchBookingRepository> repositoryProvider;

  // This provider is read on every get() call, together with the repository provider.
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public MatchDetailsViewModel_Factory(Provider<MatchBookingRepository> repositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.repositoryProvider = repositoryProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public MatchDetailsViewModel get() {
    return newInstance(repositoryProvider.get(), savedStateHandleProvider.get());
  }

  public static MatchDetailsViewModel_Factory create(
      Provider<MatchBookingRepository> repositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new MatchDetailsViewModel_Factory(repositoryProvider, savedStateHandleProvider);
  }

  public static MatchDetailsViewModel newInstance(MatchBookingRepository repository,
      SavedStateHandle savedStateHandle) {
    return new MatchDetailsViewModel(repository, savedStateHandle);
  }
}
