/*
 * Supplies a CreditCardsRepository from a FlyAkeedApi and an AppDatabase. get() takes one value
 * from each provider, in that order, and passes them to
 * AppModule.INSTANCE.provideCreditCardsRepository. The result is checked against null before it is
 * returned. No instance is cached here, so each get() calls the module method again.
 */
package com.syribex.wcflyakeed.di;

import com.syribex.wcflyakeed.data.db.AppDatabase;
import com.syribex.wcflyakeed.data.repositories.CreditCardsRepository;
import com.syribex.wcflyakeed.network.FlyAkeedApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppModule_ProvideCreditCardsRepositoryFactory implements Factory<CreditCardsRepository> {
  // The FlyAkeedApi source, used as the first argument.
  private final Provider<FlyAkeedApi> apiProvider;

  private final Provider<AppDatabase> dbProvider;

  public AppModule_ProvideCreditCardsRepositoryFactory(Provider<FlyAkeedApi> apiProvider,
      Provider<AppDatabase> dbProvider) {
    this.apiProvider = apiProvider;
    this.dbProvider = dbProvider;
  }

  @Override
  public CreditCardsRepository get() {
    // The API is fetched before the database on every call. Both come fresh from their providers
    // because this factory stores no repository.
    return provideCreditCardsRepository(apiProvider.get(), dbProvider.get());
  }

  public static AppModule_ProvideCreditCardsRepositoryFactory create(Provider<FlyAkeedApi> apiProvider,
      Provider<AppDatabase> dbProvider) {
    // Only wraps the two providers. Nothing is resolved until get() is called.
    return new AppModule_ProvideCreditCardsRepositoryFactory(apiProvider, dbProvider);
  }

  public static CreditCardsRepository provideCreditCardsRepository(FlyAkeedApi api,
      AppDatabase db) {
    // A null from the module method becomes a NullPointerException here rather than being handed
    // to consumers.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideCreditCardsRepository(api, db));
  }
}
