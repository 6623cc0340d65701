/*
 * Supplies ProfileViewModel instances to Dagger from two providers. get asks for a
 * DashboardRepository and then an AppDatabase, and passes both to newInstance, which calls the
 * two-argument constructor. create stores the providers in a new factory without invoking either
 * one, so both dependencies are resolved lazily on each get.
 */
package com.syribex.wcflyakeed.ui.profile;

import com.syribex.wcflyakeed.data.db.AppDatabase;
import com.syribex.wcflyakeed.data.repositories.DashboardRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ProfileViewModel_Factory implements Factory<ProfileViewModel> {
  private final Provider<DashboardRepository> repositoryProvider;

  private final Provider<AppDatabase> dbProvider;

  public ProfileViewModel_Factory(Provider<DashboardRepository> repositoryProvider,
      Provider<AppDatabase> dbProvider) {
    this.repositoryProvider = repositoryProvider;
    this.dbProvider = dbProvider;
  }

  @Override
  public ProfileViewModel get() {
    // The arguments follow constructor order, repository first and database second. The two types
    // differ, so swapping them would not compile.
    return newInstance(repositoryProvider.get(), dbProvider.get());
  }

  public static ProfileViewModel_Factory create(
      Provider<DashboardRepository> repositoryProvider, Provider<AppDatabase> dbProvider) {
    return new ProfileViewModel_Factory(repositoryProvider, dbProvider);
  }

  public static ProfileViewModel newInstance(DashboardRepository repository, AppDatabase db) {
    return new ProfileViewModel(repository, db);
  }
}
