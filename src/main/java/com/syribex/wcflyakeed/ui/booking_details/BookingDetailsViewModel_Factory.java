/*
 * Supplies BookingDetailsViewModel to Dagger. The factory holds one repository provider, and each
 * get() resolves it and passes the repository to the view model constructor. newInstance() accepts
 * an already resolved repository.
 */
package com.syribex.wcflyakeed.ui.booking_details;

import com.syribex.wcflyakeed.data.repositories.BookingDetailsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BookingDetailsViewModel_Factory implements Factory<BookingDetailsViewModel> {
  private final Provider<BookingDetailsRepository> repositoryProvider;

  public BookingDetailsViewModel_Factory(Provider<BookingDetailsRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public BookingDetailsViewModel get() {
    // The provider is resolved again on each call, so whether the repository is shared depends on
    // its own binding scope.
    return newInstance(repositoryProvider.get());
  }

  public static BookingDetailsViewModel_Factory create(
      Provider<BookingDetailsRepository> repositoryProvider) {
    return new BookingDetailsViewModel_Factory(repositoryProvider);
  }

  public static BookingDetailsViewModel newInstance(BookingDetailsRepository repository) {
    return new BookingDetailsViewModel(repository);
  }
}
