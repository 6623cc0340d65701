/*
 * Fetches a match recommendation as soon as the ViewModel is created, using booking details taken
 * from SavedStateHandle, and books the match on request. Both repository flows, plus the terms
 * checkbox, write into one MatchBookingState exposed as LiveData. Each Resource emission replaces
 * that state with a copy, so the latest emission from either flow wins. Loading sets isLoading and
 * clears message, while success and error clear isLoading and set message, empty on success.
 */
package com.syribex.wcflyakeed.ui.match_booking_summary

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.syribex.wcflyakeed.Classes.FlyAkeedApp
import com.syribex.wcflyakeed.data.repositories.MatchBookingRepository
import com.syribex.wcflyakeed.mice_models.BookingMatchDetails
import com.syribex.wcflyakeed.mice_models.book_match.MatchBookingState
import com.syribex.wcflyakeed.utils.ErrorType
import com.syribex.wcflyakeed.utils.Resource
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.json.JSONObject
import retrofit2.HttpException

@HiltViewModel
class MatchBookingSummaryViewModel @Inject constructor(
    private val repository: MatchBookingRepository,
    private val savedStateHandle: SavedStateHandle
) :
    ViewModel() {
    private val TAG = "MatchBkngSmryViewModel"

    /**
     * Starts non-null, and every update goes through state.value?.copy, so the value stays
     * non-null after each write.
     */
    private val _state = MutableLiveData(MatchBookingState())
    val state: LiveData<MatchBookingState> = _state

    /**
     * The recommendation starts loading at construction, so the "BookingMatchDetails" entry must
     * already be in SavedStateHandle or the request goes out with empty ids.
     */
    init {
        refreshRecommendation()
    }

    private fun getMatchRecommendation(category_id: String, passenger: List<String>) {
        // May be null when no user is logged in; it is passed to the repository as is.
        val token = FlyAkeedApp.getInstance()?.loggedUser?.token
        repository.getMatchRecommendation(
            token,
            category_id,
            passenger
        ).onEach { result ->
            when (result) {
                is Resource.Error -> {
                    when (result.errorType) {
                        is ErrorType.HttpError -> {
                            // Reads the error body once. If the response or body is null, toString
                            // turns the null into the text "null", which lacks "error_message" and
                            // so falls back to the generic message.
                            val errorString = ((result.throwable as HttpException)
                                .response()?.errorBody()?.string()).toString()

                            Log.d(TAG, "getMatchRecommendation: errorBody: $errorString")

                            try {
                                // For a body like {"error_message":"Seat sold out"}, message
                                // becomes "Seat sold out". If the key appears but the JSON fails
                                // to parse, the catch below uses the generic message instead.
                                if (errorString.contains("error_message")) {
                                    val jsonArgument = JSONObject(errorString)
                                    val errorMessage = jsonArgument.getString("error_message")

                                    _state.value = state.value?.copy(
                                        isLoading = false,
                                        message = errorMessage
                                    )
                                } else {
                                    _state.value = state.value?.copy(
                                        isLoading = false,
                                        message = result.message ?: ""
                                    )
                                }
                            } catch (e: Exception) {
                                _state.value = state.value?.copy(
                                    isLoading = false,
                                    message = result.message ?: ""
                                )
                                Log.d(TAG, "getMatchRecommendation: EXCEPTION CATCH")
                            }
                        }

                        else -> {
                            // Errors that are not HTTP errors have no body to parse, so only the
                            // Resource message is shown.
                            _state.value = state.value?.copy(
                                isLoading = false,
                                message = result.message ?: ""
                            )

                            Log.d(TAG, "getMatchRecommendation: Error: ${result.message}")
                        }
                    }
                }

                is Resource.Loading -> {
                    // Only the message is cleared here, so the previous recommendation stays
                    // visible while loading.
                    _state.value = state.value?.copy(
                        isLoading = true,
                        message = "",
                    )

                    Log.d(TAG, "getMatchRecommendation: Loading")
                }

                is Resource.Success -> {
                    // The data may be null. In that case the recommendation is set to null
                    // rather than keeping the old one.
                    _state.value = state.value?.copy(
                        isLoading = false,
                        recommendation = result.data?.data,
                        message = ""
                    )

                    Log.d(TAG, "getMatchRecommendation: Success")
                }
            }
        }.launchIn(viewModelScope)
    }

    /**
     * Unlike the recommendation call, the auth token is supplied by the caller. This method is not
     * called from init and runs only when invoked.
     */
    fun bookMatch(
        tokenAuth: String?,
        category_id: String?,
        total: String?,
        phone_type: String?,
        phone_country: String?,
        phone_no: String?,
        first_name: String?,
        last_name: String?,
        email: String?,
        passenger: List<String>,
        booking_interface: String?,
        payment_gateway: String?,
        card_id: String?,
        cvc: String?,

        ) {
        repository.bookMatch(
            tokenAuth,
            category_id,
            total,
            phone_type,
            phone_country,
            phone_no,
            first_name,
            last_name,
            email,
            passenger,
            booking_interface,
            payment_gateway,
            card_id,
            cvc
        ).onEach { result ->
            when (result) {
                is Resource.Error -> {
                    // On error, bookMatchResponse is replaced with whatever data the error
                    // carries, which may be null, so an earlier response is not kept.
                    _state.value = state.value?.copy(
                        isLoading = false,
                        bookMatchResponse = result.data,
                        message = result.message ?: ""
                    )
                    Log.d(TAG, "bookMatch: Error ${result.message}")
                }

                is Resource.Loading -> {
                    // bookMatchResponse is left untouched while loading, so an earlier response
                    // stays in state until this call finishes.
                    _state.value = state.value?.copy(
                        isLoading = true,
                        message = "",
                    )

                    Log.d(TAG, "bookMatch: Loading")
                }

                is Resource.Success -> {
                    _state.value = state.value?.copy(
                        isLoading = false,
                        bookMatchResponse = result.data,
                        message = ""
                    )

                    Log.d(TAG, "bookMatch: Success")
                }
            }
        }.launchIn(viewModelScope)
    }

    /**
     * Each call starts a new collection in viewModelScope without cancelling earlier ones, so
     * several requests in flight can all write to state.
     */
    fun refreshRecommendation() {
        val details = savedStateHandle.get<BookingMatchDetails>("BookingMatchDetails")
        // With no saved details this gives category id "" and an empty passenger list, and the
        // request is still sent.
        val categoryId = details?.category?.schedules_match_ticket_category_id ?: ""
        val passengerIds = details?.participants?.map { it.passengerid } ?: emptyList()

        getMatchRecommendation(categoryId, passengerIds)
    }

    /**
     * Changes only the checkbox flag and keeps the loading, message and response fields as they
     * are.
     */
    fun setTermsAndConditionState(isChecked: Boolean) {
        _state.value = state.value?.copy(
            isTermsAndConditionChecked = isChecked
        )
    }
}
