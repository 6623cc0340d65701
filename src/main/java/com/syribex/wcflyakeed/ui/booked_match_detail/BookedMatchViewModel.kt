/*
 * Fetches one booking's match details when the ViewModel is created and exposes the result as a
 * single observable screen state. The init block reads the booking id from the saved state and
 * starts a cold flow that emits Loading, then Success or Error. onEach folds each emission into
 * the state by copying the current value, so only the fields that change are replaced. The flow
 * runs in viewModelScope and is cancelled when the ViewModel is cleared.
 */
package com.syribex.wcflyakeed.ui.booked_match_detail

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.syribex.wcflyakeed.R
import com.syribex.wcflyakeed.Classes.FlyAkeedApp
import com.syribex.wcflyakeed.network.MultiPricerApi
import com.syribex.wcflyakeed.utils.Resource
import com.syribex.wcflyakeed.utils.StringResource
import dagger.hilt.android.lifecycle.HiltViewModel
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import retrofit2.HttpException

@HiltViewModel
class BookedMatchViewModel @Inject constructor(
    val api: MultiPricerApi,
    savedStateHandle: SavedStateHandle
) : ViewModel() {
    private val TAG = "BookedMatchViewModel"

    /**
     * Seeded with a default state so the ?.copy calls in onEach always have a value to copy.
     */
    private val _state = MutableLiveData<BookedMatchDetailState>(BookedMatchDetailState())
    val state: LiveData<BookedMatchDetailState> = _state

    init {

        // A missing BOOKING_ID key gives null, which is sent on as an empty id rather than
        // skipping the request.
        val bid = savedStateHandle.get<String>("BOOKING_ID")
        getBookedMatchDetails(bid ?: "")

        Log.d(TAG, "Booking ID: ${bid}")
    }

    private fun getBookedMatchDetails(bid: String) {
        // Nothing runs until launchIn below starts the flow, once per ViewModel, from init.
        flow {
            try {
                emit(
                    Resource.Loading()

                )
                // With no logged-in user, the request goes out with an empty token.
                val token = FlyAkeedApp.instance?.loggedUser?.token ?: ""
                val details = api.getBookedMatchDetails(token, bid)

                emit(
                    Resource.Success(details)
                )
            } catch (e: HttpException) {
                // Retrofit HTTP errors map to a generic message, and the exception is kept for
                // callers.
                emit(
                    Resource.Error(
                        StringResource.get(R.string.unable_to_process_request),
                        null,
                        e
                    )
                )
            } catch (e: IOException) {
                // Network or IO failures map to a connection message instead.
                emit(
                    Resource.Error(
                        StringResource.get(R.string.unstable_conn),
                        null,
                        e
                    )
                )
            }
        }.onEach {
            // Error and Loading keep the previously loaded details
            when (it) {
                is Resource.Error -> {
                    // A null message falls back to "Unknown Error" so the error text is never
                    // empty on failure.
                    _state.value = _state.value?.copy(
                        isLoading = false,
                        error = it.message ?: "Unknown Error"
                    )
                    Log.d(TAG, "getBookedMatchDetails: Error: ${it.message}")
                }
                is Resource.Loading -> {
                    // Clears any earlier error so a retry does not show stale text while loading.
                    _state.value = _state.value?.copy(
                        isLoading = true,
                        error = ""
                    )
                    Log.d(TAG, "getBookedMatchDetails: Loading")
                }
                is Resource.Success -> {
                    // Stores the fetched details and resets the error, so a later Error still
                    // shows these details.
                    _state.value = _state.value?.copy(
                        isLoading = false,
                        bookMatchDetails = it.data,
                        error = ""
                    )
                    Log.d(TAG, "getBookedMatchDetails: Success")
                }
            }
        }.launchIn(viewModelScope)
    }
}
