/*
 * Supplies RelationshipManagerViewModel instances to Dagger. get fetches a UserProfileRepository
 * from the stored provider and passes it to newInstance, which calls the one-argument constructor.
 * The static create wraps a provider in a new factory, and the provider is only called later, from
 * get.
 */
package com.syribex.wcflyakeed.ui.relationship_manager;

import com.syribex.wcflyakeed.data.repositories.UserProfileRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class RelationshipManagerViewModel_Factory implements Factory<RelationshipManagerViewModel> {
  private final Provider<UserProfileRepository> repositoryProvider;

  public RelationshipManagerViewModel_Factory(
      Provider<UserProfileRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public RelationshipManagerViewModel get() {
    // The provider is consulted again on every call and no result is kept, so two gets yield two
    // distinct view models.
    return newInstance(repositoryProvider.get());
  }

  public static RelationshipManagerViewModel_Factory create(
      Provider<UserProfileRepository> repositoryProvider) {
    return new RelationshipManagerViewModel_Factory(repositoryProvider);
  }

  public static RelationshipManagerViewModel newInstance(UserProfileRepository repository) {
    return new RelationshipManagerViewModel(repository);
  }
}
