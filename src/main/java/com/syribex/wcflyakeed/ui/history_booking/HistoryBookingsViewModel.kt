/*
 * Holds the booking-history screen state and turns UI events into repository requests. onEvent
 * dispatches each HistoryBookingEvents value: the two load events start a flow collection in
 * viewModelScope, and the two tab events copy the state with a new currentTab. Each flow emission
 * is folded into a copy of the single HistoryBookingsState held in _state. Flight and hotel
 * results land in separate list and error fields but share one isLoading flag. Observers see only
 * the read-only state LiveData.
 */
package com.syribex.wcflyakeed.ui.history_booking

import android.util.Log

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.syribex.wcflyakeed.data.repositories.HistoryBookingsRepository
import com.syribex.wcflyakeed.ui.history_booking.util.HistoryBookingEvents
import com.syribex.wcflyakeed.ui.history_booking.util.HistoryBookingsState
import com.syribex.wcflyakeed.ui.history_booking.util.HotelHistoryTab
import com.syribex.wcflyakeed.utils.Resource

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@HiltViewModel
class HistoryBookingsViewModel @Inject constructor(
    private val repository: HistoryBookingsRepository
): ViewModel() {

    /**
     * Used as the Log tag for every debug line written by both loaders.
     */
    private val TAG = "HistoryBookings"

    /**
     * Starts with a default HistoryBookingsState, so state.value is non-null from construction;
     * the !! reads in onEvent depend on this.
     */
    private val _state = MutableLiveData(HistoryBookingsState())
    val state: LiveData<HistoryBookingsState> get() = _state

    /**
     * Handles to the running collections, one per booking type, kept so that a new request can
     * cancel the previous one.
     */
    private var getFlightBookingHistoryJob: Job? = null
    private var getHotelBookingHistoryJob: Job? = null

    /**
     * Setting _state.value requires the main thread, so events must be sent from it; each branch
     * either starts a load or changes currentTab.
     */
    fun onEvent(event: HistoryBookingEvents) {
       when (event) {
           is HistoryBookingEvents.LoadFlightHistory -> {
               getFlightBookingHistory(
                   tokenAuth = event.tokenAuth,
                   offset = event.offset,
                   limit = event.limit,
                   sort = event.sort,
                   filter = event.filter)
           }
           is HistoryBookingEvents.LoadHotelHistory -> {
               getHotelBookingHistory(
                   tokenAuth = event.tokenAuth,
                   offset = event.offset,
                   limit = event.limit,
                   sort = event.sort,
                   filter = event.filter)
           }
           is HistoryBookingEvents.LoadFilter -> {
               // Filter events leave the state unchanged
           }
           is HistoryBookingEvents.SwitchToFlightsTab -> {
               // Returning when the tab is already current avoids assigning an equal state, which
               // would still notify observers.
               if (state.value!!.currentTab is HotelHistoryTab.FlightsTab) {
                   return
               } else {
                   _state.value = state.value?.copy(currentTab = HotelHistoryTab.FlightsTab)
               }
           }
           is HistoryBookingEvents.SwitchToHotelsTab -> {
               if (state.value!!.currentTab is HotelHistoryTab.HotelsTab) {
                   return
               } else {
                   _state.value = state.value?.copy(currentTab = HotelHistoryTab.HotelsTab)
               }
           }
       }
    }

    private fun getFlightBookingHistory(
        tokenAuth: String?,
        offset: String,
        limit: String,
        sort: String,
        filter: String
    ) {
        // Cancelling first stops an older request from emitting after the new one and overwriting
        // the list with stale results; on the first call the job is null and nothing is cancelled.
        getFlightBookingHistoryJob?.cancel()
        // launchIn(viewModelScope) ties the collection to the ViewModel, so it stops when the
        // ViewModel is cleared.
        getFlightBookingHistoryJob = repository.getFlightBookingHistory(
            tokenAuth = tokenAuth,
            offset = offset,
            limit = limit,
            sort = sort,
            filter = filter
        ).onEach { result ->
            when (result) {
                is Resource.Success -> {
                    // Success replaces the whole flight list rather than appending to it.
                    // isLoading is shared with the hotel loader, so whichever result arrives last
                    // decides the flag.
                    _state.value = state.value?.copy(
                        flightsHistoryList = result.data!!,
                        isLoading = false
                    )
                    Log.d(TAG, "getFlightBookingHistory: Success: ${result.data}")
                }
                is Resource.Error -> {
                    // An error records only flightErrorType and keeps the previous list, so
                    // earlier entries stay visible.
                    _state.value = state.value?.copy(
                        isLoading = false,
                        flightErrorType = result.errorType
                    )
                    Log.d(TAG, "getFlightBookingHistory: Error: ${result.message}")
                }
                is Resource.Loading -> {
                    // Loading results must also carry data: the !! throws for a Loading emission
                    // without it.
                    _state.value = state.value?.copy(
                        flightsHistoryList = result.data!!,
                        isLoading = true
                    )
                    Log.d(TAG, "getFlightBookingHistory: Loading")
                }
            }
        }.launchIn(viewModelScope)
    }

    private fun getHotelBookingHistory(
        tokenAuth: String?,
        offset: String,
        limit: String,
        sort: String,
        filter: String
    ) {
        // Same cancel-then-restart pattern as the flight loader, with its own job so flight and
        // hotel requests do not cancel each other.
        getHotelBookingHistoryJob?.cancel()
        getHotelBookingHistoryJob = repository.getHotelBookingHistory(
            tokenAuth = tokenAuth,
            offset = offset,
            limit = limit,
            sort = sort,
            filter = filter
        ).onEach { result ->
            when (result) {
                is Resource.Success -> {
                    // Clears the shared isLoading flag even if a flight request is still loading.
                    _state.value = state.value?.copy(
                        hotelsHistoryList = result.data!!,
                        isLoading = false
                    )
                    Log.d(TAG, "getHotelBookingHistory: Success: ${result.data}")
                }
                is Resource.Error -> {
                    // Records only hotelErrorType; flightErrorType and both lists keep their
                    // values.
                    _state.value = state.value?.copy(
                        isLoading = false,
                        hotelErrorType = result.errorType
                    )
                    Log.d(TAG, "getHotelBookingHistory: Error: ${result.message}")
                }
                is Resource.Loading -> {
                    _state.value = state.value?.copy(
                        hotelsHistoryList = result.data!!,
                        isLoading = true
                    )
                    Log.d(TAG, "getHotelBookingHistory: Loading")
                }
            }
        }.launchIn(viewModelScope)
    }
}
