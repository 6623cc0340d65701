/*
 * Supplies MiceHistoryBookingsViewModel objects to Dagger. Each request reads a
 * HistoryBookingsRepository from the stored provider and passes it to the view model's
 * constructor, leaving any sharing of the repository to how that provider is bound.
 */
package com.syribex.wcflyakeed.ui.mice_history_bookings;

import com.syribex.wcflyakeed.data.repositories.HistoryBookingsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MiceHistoryBookingsViewModel_Factory implements Factory<MiceHistoryBookingsViewModel> {
  private final Provider<HistoryBookingsRepository> repositoryProvider;

  public MiceHistoryBookingsViewModel_Factory(
      Provider<HistoryBookingsRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public MiceHistoryBookingsViewModel get() {
    // The provider is queried on every call, and every call returns a newly constructed view
    // model.
    return newInstance(repositoryProvider.get());
  }

  public static MiceHistoryBookingsViewModel_Factory create(
      Provider<HistoryBookingsRepository> repositoryProvider) {
    return new MiceHistoryBookingsViewModel_Factory(repositoryProvider);
  }

  /**
   * Static path for callers that already have a repository and need no provider.
   */
  public static MiceHistoryBookingsViewModel newInstance(HistoryBookingsRepository repository) {
    return new MiceHistoryBookingsViewModel(repository);
  }
}
