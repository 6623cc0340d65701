/*
 * Runs the hotel booking summary screen's two network calls, fetching a cancellation policy and
 * placing a corporate booking, and exposes each outcome as read-only LiveData. Each public method
 * asks the repository for a flow of Resource values and maps every Loading, Success or Error
 * emission to a new immutable state object. It collects that flow in viewModelScope. The two calls
 * keep separate jobs and separate state holders, so neither affects the other. Calling the same
 * method again cancels its earlier collection before starting a new one.
 */
package com.syribex.wcflyakeed.ui.hotel_booking_summary

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.syribex.wcflyakeed.data.repositories.HotelBookingSummaryRepository
import com.syribex.wcflyakeed.utils.Resource
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@HiltViewModel
class HotelBookingSummaryViewModel @Inject constructor(
    private val repository: HotelBookingSummaryRepository
) : ViewModel() {
    /**
     * Holds the running cancellation-policy collection so a later call can cancel it; it is null
     * until the first call.
     */
    private var cancellationPolicyJob: Job? = null
    private var bookingJob: Job? = null

    private val TAG = "HotelBookSummaryVM"

    /**
     * Seeded with a default-constructed state so observers receive a value before any request is
     * made.
     */
    private val _cancellationPolicyState = MutableLiveData<HotelBookSummaryCancellationPolicyState>(HotelBookSummaryCancellationPolicyState())
    val cancellationPolicyState: LiveData<HotelBookSummaryCancellationPolicyState>
        get() = _cancellationPolicyState

    /**
     * Seeded the same way; with the defaults shown, the initial value has isLoading false and both
     * data and errorType null.
     */
    private val _bookHotelState = MutableLiveData<HotelBookingSummaryBookHotelState>(HotelBookingSummaryBookHotelState())
    val bookHotelState: LiveData<HotelBookingSummaryBookHotelState>
        get() = _bookHotelState


    fun getCancellationPolicy(
        tokenAuth: String?,
        code: String?,
        city_name: String? = null,
        country_name: String? = null,
        corp_id: String? = null ,
        purpose_of_travel_id: String? = null,
        request_date: String? = null,
        checkin: String? = null,
        checkout: String? = null,
        room_price: String? = null,
        guestId: List<String>? = null
    ) {
        // Cancelling first stops a slower earlier request from overwriting the state of the newest
        // one.
        cancellationPolicyJob?.cancel()
        // onEach runs in the collector's context, which is viewModelScope's main dispatcher, so it
        // can assign LiveData.value directly; collection stops when the ViewModel is cleared.
        cancellationPolicyJob = repository.getCancellationPolicy(tokenAuth,code,city_name, country_name, corp_id, purpose_of_travel_id,request_date, checkin, checkout, room_price, guestId).onEach { resource ->
            when (resource) {
                is Resource.Success -> {
                    // Each emission replaces the whole state, so a success drops any earlier
                    // errorType.
                    _cancellationPolicyState.value = HotelBookSummaryCancellationPolicyState(isLoading = false, data = resource.data)
                    Log.d(TAG, "getCancellationPolicy: Success: ${resource.data?.data}")
                }
                is Resource.Error -> {
                    _cancellationPolicyState.value = HotelBookSummaryCancellationPolicyState(isLoading = false,  errorType = resource.errorType)
                    Log.d(TAG, "getCancellationPolicy: Error: ${resource.message}")
                }
                is Resource.Loading -> {
                    Log.d(TAG, "getCancellationPolicy: Loading")
                    // A new Loading state also clears any data and error left from a previous
                    // attempt.
                    _cancellationPolicyState.value = HotelBookSummaryCancellationPolicyState(isLoading = true)
                }
            }
        }.launchIn(viewModelScope)
    }

    fun bookHotelCorporate(
        tokenAuth: String?,
        booking_interface: String?,
        first_name: String?,
        last_name: String?,
        code: String?,
        guestid: List<String>,
        payment_method  : String?,
        supplierid: String?,
        cityName: String?,
        cityId: String?,
        countryName: String?,
        employee_note: String?,
        corp_id: String?,
        purpose_of_travel_id: String?,
        purpose_of_travel_name: String?
    ) {
        // The same cancel-then-relaunch rule as for the policy, applied only to bookingJob.
        bookingJob?.cancel()
        bookingJob = repository.bookHotelCorporate(tokenAuth, booking_interface,first_name, last_name, code,guestid, payment_method, supplierid ,cityName , cityId , countryName , employee_note, corp_id, purpose_of_travel_id, purpose_of_travel_name).onEach { resource ->
            when (resource) {
                is Resource.Success -> {
                    _bookHotelState.value = HotelBookingSummaryBookHotelState(
                        isLoading = false,
                        data = resource.data
                    )
                    Log.d(TAG, "bookHotelCorporate: Success: ${resource.data?.data}")
                }
                is Resource.Error -> {
                    // data stays null on failure, so observers read errorType to tell a failed
                    // booking apart from one still loading.
                    _bookHotelState.value = HotelBookingSummaryBookHotelState(
                        isLoading = false,
                        errorType = resource.errorType
                    )
                    Log.d(TAG, "bookHotelCorporate: Error: ${resource.message}")
                }
                is Resource.Loading -> {
                    Log.d(TAG, "bookHotelCorporate: Loading")
                    _bookHotelState.value = HotelBookingSummaryBookHotelState(isLoading = true)
                }
            }
        }.launchIn(viewModelScope)
    }
}
