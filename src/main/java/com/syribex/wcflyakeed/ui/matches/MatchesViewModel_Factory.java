/*
 * Builds MatchesViewModel instances for Dagger, taking the MatchBookingRepository from a provider
 * at each request, so the repository's own binding decides whether instances share one.
 */
package com.syribex.wcflyakeed.ui.matches;

import com.syribex.wcflyakeed.data.repositories.MatchBookingRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MatchesViewModel_Factory implements Factory<MatchesViewModel> {
  private final Provider<MatchBookingRepository> repositoryProvider;

  public MatchesViewModel_Factory(Provider<MatchBookingRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public MatchesViewModel get() {
    // Each call asks the provider again and constructs a fresh view model, so nothing is cached
    // here.
    return newInstance(repositoryProvider.get());
  }

  public static MatchesViewModel_Factory create(
      Provider<MatchBookingRepository> repositoryProvider) {
    return new MatchesViewModel_Factory(repositoryProvider);
  }

  /**
   * Lets a caller that already holds a repository skip the provider.
   */
  public static MatchesViewModel newInstance(MatchBookingRepository repository) {
    return new MatchesViewModel(repository);
  }
}
