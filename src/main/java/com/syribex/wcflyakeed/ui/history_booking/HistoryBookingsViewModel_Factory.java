/*
 * Creates HistoryBookingsViewModel objects for Dagger. The factory holds a Provider of
 * HistoryBookingsRepository, and each get() pulls a repository from it and passes it to
 * newInstance, which calls the view model's constructor. The static create() wraps a provider in a
 * new factory, and newInstance() serves callers that already hold a repository.
 */
package com.syribex.wcflyakeed.ui.history_booking;

import com.syribex.wcflyakeed.data.repositories.HistoryBookingsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class HistoryBookingsViewModel_Factory implements Factory<HistoryBookingsViewModel> {
  private final Provider<HistoryBookingsRepository> repositoryProvider;

  public HistoryBookingsViewModel_Factory(Provider<HistoryBookingsRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public HistoryBookingsViewModel get() {
    return newInstance(repositoryProvider.get());
  }

  public static HistoryBookingsViewModel_Factory create(
      Provider<HistoryBookingsRepository> repositoryProvider) {
    return new HistoryBookingsViewModel_Factory(repositoryProvider);
  }

  public static HistoryBookingsViewModel newInstance(HistoryBookingsRepository repository) {
    return new HistoryBookingsViewModel(repository);
  }
}
