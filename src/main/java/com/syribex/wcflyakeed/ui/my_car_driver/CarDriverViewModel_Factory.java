/*
 * Produces CarDriverViewModel objects for Dagger. Every request fetches a UserProfileRepository
 * from the stored provider and passes it to a new view model, so whether repositories are shared
 * depends on that provider's binding.
 */
package com.syribex.wcflyakeed.ui.my_car_driver;

import com.syribex.wcflyakeed.data.repositories.UserProfileRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CarDriverViewModel_Factory implements Factory<CarDriverViewModel> {
  private final Provider<UserProfileRepository> repositoryProvider;

  public CarDriverViewModel_Factory(Provider<UserProfileRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public CarDriverViewModel get() {
    // No caching: a fresh view model is constructed on every call.
    return newInstance(repositoryProvider.get());
  }

  public static CarDriverViewModel_Factory create(
      Provider<UserProfileRepository> repositoryProvider) {
    return new CarDriverViewModel_Factory(repositoryProvider);
  }

  /**
   * Bypasses the provider for callers that already hold a repository.
   */
  public static CarDriverViewModel newInstance(UserProfileRepository repository) {
    return new CarDriverViewModel(repository);
  }
}
