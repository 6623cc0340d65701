/*
 * Exposes the paged booking history to the activity, fetched from the repository with the
 * logged-in user's token.
 */
package com.syribex.wcflyakeed.ui.mice_history_bookings

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.syribex.wcflyakeed.Classes.FlyAkeedApp
import com.syribex.wcflyakeed.data.repositories.HistoryBookingsRepository
import com.syribex.wcflyakeed.ui.upcomings.Booking
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class MiceHistoryBookingsViewModel @Inject constructor(private val repository: HistoryBookingsRepository) : ViewModel() {

    /**
     * Built once when the ViewModel is created, so the token is read only then, and an empty token
     * is sent if there is no app instance or no user. cachedIn keeps the loaded pages in
     * viewModelScope, so re-observing after the activity is recreated reuses them.
     */
    val bookings: LiveData<PagingData<Booking>> = repository.getMiceHistoryBookings(
        FlyAkeedApp.getInstance()?.loggedUser?.token ?: ""
    ).cachedIn(viewModelScope)
}
