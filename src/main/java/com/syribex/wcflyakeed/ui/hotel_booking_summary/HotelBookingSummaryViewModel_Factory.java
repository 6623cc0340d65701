/*
 * Creates HotelBookingSummaryViewModel objects for Dagger from a Provider of
 * HotelBookingSummaryRepository. Each get() asks the provider for a repository and hands it to
 * newInstance, which calls the constructor, so whether view models share a repository depends on
 * how that provider is scoped. create() builds a factory around a given provider.
 */
package com.syribex.wcflyakeed.ui.hotel_booking_summary;

import com.syribex.wcflyakeed.data.repositories.HotelBookingSummaryRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class HotelBookingSummaryViewModel_Factory implements Factory<HotelBookingSummaryViewModel> {
  private final Provider<HotelBookingSummaryRepository> repositoryProvider;

  public HotelBookingSummaryViewModel_Factory(
      Provider<HotelBookingSummaryRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public HotelBookingSummaryViewModel get() {
    return newInstance(repositoryProvider.get());
  }

  public static HotelBookingSummaryViewModel_Factory create(
      Provider<HotelBookingSummaryRepository> repositoryProvider) {
    return new HotelBookingSummaryViewModel_Factory(repositoryProvider);
  }

  public static HotelBookingSummaryViewModel newInstance(
      HotelBookingSummaryRepository repository) {
    return new HotelBookingSummaryViewModel(repository);
  }
}
