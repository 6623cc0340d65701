/*
 * Builds CreditCardsViewModel objects for Dagger from a CreditCardsRepository provider. get()
 * resolves the provider on every call and constructs a new view model. create() and newInstance()
 * offer provider-based and value-based entry points.
 */
package com.syribex.wcflyakeed.ui.credit_card;

import com.syribex.wcflyakeed.data.repositories.CreditCardsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CreditCardsViewModel_Factory implements Factory<CreditCardsViewModel> {
  private final Provider<CreditCardsRepository> repositoryProvider;

  public CreditCardsViewModel_Factory(Provider<CreditCardsRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public CreditCardsViewModel get() {
    // No caching happens here, so two get() calls produce two separate view models.
    return newInstance(repositoryProvider.get());
  }

  public static CreditCardsViewModel_Factory create(
      Provider<CreditCardsRepository> repositoryProvider) {
    return new CreditCardsViewModel_Factory(repositoryProvider);
  }

  public static CreditCardsViewModel newInstance(CreditCardsRepository repository) {
    return new CreditCardsViewModel(repository);
  }
}
