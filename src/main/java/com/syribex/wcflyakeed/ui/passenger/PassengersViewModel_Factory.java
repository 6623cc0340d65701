/*
 * Supplies PassengersViewModel instances to Dagger. get pulls a PassengersRepository from the
 * stored provider and hands it to newInstance, which calls the constructor. create only wraps the
 * provider in a new factory and does not call it, so no repository is fetched until get runs.
 */
package com.syribex.wcflyakeed.ui.passenger;

import com.syribex.wcflyakeed.data.repositories.PassengersRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class PassengersViewModel_Factory implements Factory<PassengersViewModel> {
  private final Provider<PassengersRepository> repositoryProvider;

  public PassengersViewModel_Factory(Provider<PassengersRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public PassengersViewModel get() {
    // Nothing is cached here, so each call builds a new view model from whatever repository the
    // provider returns at that moment.
    return newInstance(repositoryProvider.get());
  }

  public static PassengersViewModel_Factory create(
      Provider<PassengersRepository> repositoryProvider) {
    return new PassengersViewModel_Factory(repositoryProvider);
  }

  public static PassengersViewModel newInstance(PassengersRepository repository) {
    return new PassengersViewModel(repository);
  }
}
