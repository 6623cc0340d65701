/*
 * Supplies TransactionDetailsViewModel instances to Dagger. get obtains a
 * TransactionDetailsRepository from the stored provider and forwards it to newInstance, which
 * invokes the constructor directly. create builds a new factory around a provider without calling
 * it, so repository lookup waits until get is invoked.
 */
package com.syribex.wcflyakeed.ui.transaction_details;

import com.syribex.wcflyakeed.data.repositories.TransactionDetailsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class TransactionDetailsViewModel_Factory implements Factory<TransactionDetailsViewModel> {
  private final Provider<TransactionDetailsRepository> repositoryProvider;

  public TransactionDetailsViewModel_Factory(
      Provider<TransactionDetailsRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public TransactionDetailsViewModel get() {
    // No instance is cached, so each call constructs a new TransactionDetailsViewModel with a
    // freshly requested repository.
    return newInstance(repositoryProvider.get());
  }

  public static TransactionDetailsViewModel_Factory create(
      Provider<TransactionDetailsRepository> repositoryProvider) {
    return new TransactionDetailsViewModel_Factory(repositoryProvider);
  }

  public static TransactionDetailsViewModel newInstance(TransactionDetailsRepository repository) {
    return new TransactionDetailsViewModel(repository);
  }
}
