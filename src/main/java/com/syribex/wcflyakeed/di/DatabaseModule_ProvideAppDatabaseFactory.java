/*
 * Supplies the AppDatabase by delegating to DatabaseModule.INSTANCE.provideAppDatabase with an
 * Application from appProvider. get reads the provider on each call and keeps no instance of its
 * own. Any caching belongs to whatever wraps this factory.
 */
package com.syribex.wcflyakeed.di;

import android.app.Application;

import com.syribex.wcflyakeed.data.db.AppDatabase;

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
public final class DatabaseModule_ProvideAppDatabaseFactory implements Factory<AppDatabase> {
  private final Provider<Application> appProvider;

  public DatabaseModule_ProvideAppDatabaseFactory(Provider<Application> appProvider) {
    this.appProvider = appProvider;
  }

  @Override
  public AppDatabase get() {
    // Calls appProvider.get each time, then builds through the static method below.
    return provideAppDatabase(appProvider.get());
  }

  public static DatabaseModule_ProvideAppDatabaseFactory create(Provider<Application> appProvider) {
    return new DatabaseModule_ProvideAppDatabaseFactory(appProvider);
  }

  public static AppDatabase provideAppDatabase(Application app) {
    // checkNotNullFromProvides throws if the module method returns null, so callers never receive
    // a null database.
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideAppDatabase(app));
  }
}
