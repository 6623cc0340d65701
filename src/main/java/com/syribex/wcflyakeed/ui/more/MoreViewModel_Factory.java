/*
 * Creates MoreViewModel objects for Dagger, drawing an AppDatabase from the stored provider at
 * each request and passing it straight to the constructor.
 */
package com.syribex.wcflyakeed.ui.more;

import com.syribex.wcflyakeed.data.db.AppDatabase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MoreViewModel_Factory implements Factory<MoreViewModel> {
  private final Provider<AppDatabase> dbProvider;

  public MoreViewModel_Factory(Provider<AppDatabase> dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override
  public MoreViewModel get() {
    // A new view model is built per call, while the database instance depends on the provider's
    // binding.
    return newInstance(dbProvider.get());
  }

  public static MoreViewModel_Factory create(Provider<AppDatabase> dbProvider) {
    return new MoreViewModel_Factory(dbProvider);
  }

  /**
   * Direct construction path when an AppDatabase is already at hand.
   */
  public static MoreViewModel newInstance(AppDatabase db) {
    return new MoreViewModel(db);
  }
}
