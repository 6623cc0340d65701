/*
 * Creates MatchBookingSummaryViewModel objects for Dagger from two providers, one for
 * MatchBookingRepository and one for SavedStateHandle. Each get() draws a value from each provider
 * and passes both to newInstance, which calls the constructor. create() wraps a pair of providers
 * in a new factory, and newInstance() serves callers that already hold both values.
 */
package com.syribex.wcflyakeed.ui.match_booking_summary;

import androidx.lifecycle.SavedStateHandle;

import com.syribex.wcflyakeed.data.repositories.MatchBookingRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MatchBookingSummaryViewModel_Factory implements Factory<MatchBookingSummaryViewModel> {
  private final Provider<MatchBookingRepository> repositoryProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public MatchBookingSummaryViewModel_Factory(Provider<MatchBookingRepository> repositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.repositoryProvider = repositoryProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public MatchBookingSummaryViewModel get() {
    // Arguments follow the constructor's order, repository first and then the SavedStateHandle.
    return newInstance(repositoryProvider.get(), savedStateHandleProvider.get());
  }

  public static MatchBookingSummaryViewModel_Factory create(
      Provider<MatchBookingRepository> repositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new MatchBookingSummaryViewModel_Factory(repositoryProvider, savedStateHandleProvider);
  }

  public static MatchBookingSummaryViewModel newInstance(MatchBookingRepository repository,
      SavedStateHandle savedStateHandle) {
    return new MatchBookingSummaryViewModel(repository, savedStateHandle);
  }
}
