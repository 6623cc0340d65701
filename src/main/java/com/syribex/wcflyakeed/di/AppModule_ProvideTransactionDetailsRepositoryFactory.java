/*
 * Supplies a TransactionDetailsRepository by taking a MultiPricerApi from its provider and passing
 * it to AppModule's provideTransactionDetailsRepository, which must not return null.
 */
package com.syribex.wcflyakeed.di;

import com.syribex.wcflyakeed.data.repositories.TransactionDetailsRepository;
import com.syribex.wcflyakeed.network.MultiPricerApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideTransactionDetailsRepositoryFactory implements Factory<TransactionDetailsRepository> {
  private final Provider<MultiPricerApi> newApiProvider;

  public AppModule_ProvideTransactionDetailsRepositoryFactory(
      Provider<MultiPricerApi> newApiProvider) {
    this.newApiProvider = newApiProvider;
  }

  @Override
  public TransactionDetailsRepository get() {
    // Each call asks the provider again and builds a new repository. This class caches nothing, so
    // any sharing of instances depends on the provider that was passed in.
    return provideTransactionDetailsRepository(newApiProvider.get());
  }

  public static AppModule_ProvideTransactionDetailsRepositoryFactory create(
      Provider<MultiPricerApi> newApiProvider) {
    return new AppModule_ProvideTransactionDetailsRepositoryFactory(newApiProvider);
  }

  public static TransactionDetailsRepository provideTransactionDetailsRepository(
      MultiPricerApi newApi) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideTransactionDetailsRepository(newApi));
  }
}
