/*
 * Builds TransactionDetailsRepository instances from one MultiPricer API provider. get() resolves
 * the provider and passes it to the repository constructor.
 */
package com.syribex.wcflyakeed.data.repositories;

import com.syribex.wcflyakeed.network.MultiPricerApi;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TransactionDetailsRepository_Factory implements Factory<TransactionDetailsRepository> {
  private final Provider<MultiPricerApi> apiProvider;

  public TransactionDetailsRepository_Factory(Provider<MultiPricerApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public TransactionDetailsRepository get() {
    // Returns a new repository per call, built with whatever API object the provider yields.
    return newInstance(apiProvider.get());
  }

  // Holds the provider unresolved until get() is called.
  public static TransactionDetailsRepository_Factory create(Provider<MultiPricerApi> apiProvider) {
    return new TransactionDetailsRepository_Factory(apiProvider);
  }

  // Builds from an already resolved MultiPricer API, with no provider involved.
  public static TransactionDetailsRepository newInstance(MultiPricerApi api) {
    return new TransactionDetailsRepository(api);
  }
}
