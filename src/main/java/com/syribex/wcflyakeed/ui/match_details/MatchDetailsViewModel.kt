/*
 * Loads the match categories for the match passed in through saved state and exposes them as
 * LiveData. At creation and on each refresh, the ticket id is read from the "match" entry and the
 * repository flow is collected in viewModelScope. Each Loading, Success or Error emission is
 * copied into a new MatchDetailsState.
 */
package com.syribex.wcflyakeed.ui.match_details

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.syribex.wcflyakeed.Classes.FlyAkeedApp
import com.syribex.wcflyakeed.data.repositories.MatchBookingRepository
import com.syribex.wcflyakeed.mice_models.match_search.SearchMatch
import com.syribex.wcflyakeed.utils.Resource
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@HiltViewModel
class MatchDetailsViewModel @Inject constructor(
    private val repository: MatchBookingRepository,
    private val savedStateHandle: SavedStateHandle
) : ViewModel() {

    private val TAG = "MatchDetailsViewModel"


    /**
     * The field starts with a default state, so the copy calls below always have a value to copy
     * from.
     */
    private val _state = MutableLiveData(MatchDetailsState())
    val state: LiveData<MatchDetailsState> = _state

    init {
        val match: SearchMatch? = savedStateHandle.get<SearchMatch>("match")
        // The let block returns Unit, never null, so the empty-id fallback runs only when the
        // match or its ticket id is missing.
        match?.schedules_match_ticket_id?.let { scheduleId ->
            getMatchCategories(scheduleId)
        } ?: getMatchCategories("")
    }

    /**
     * Requests offset 0 and limit 100, so at most the first 100 categories are asked for. Each
     * call launches a new collection in viewModelScope.
     */
    private fun getMatchCategories(matchTicketId: String) {
            repository
                .getMatchCategories(
                    tokenAuth = FlyAkeedApp.getInstance()?.loggedUser?.token,
                    matchTicketId = matchTicketId,
                    offSet = "0",
                    limit = "100",
                    booking_interface = "mobile_android",
                    participant_type = FlyAkeedApp.getInstance()!!.loggedUser?.userProfile?.data?.persona ?: ""
                )
                .onEach { res ->
                    when (res) {
                        is Resource.Error -> {
                            // Error leaves categories untouched, so any list from an earlier
                            // emission stays visible beside the message.
                            _state.value = state.value?.copy(
                                isLoading = false,
                                error = res.message!!
                            )
                            Log.d(TAG, "getMatchCategories: Error: ${res.message}")
                        }
                        is Resource.Loading -> {
                            val data = res.data
                            // Categories are replaced with the payload carried by Loading; if it
                            // carries none, an earlier list is cleared to null.
                            _state.value = state.value?.copy(
                                isLoading = true,
                                error = "",
                                categories = data?.data
                            )
                            Log.d(TAG, "getMatchCategories: Loading")
                        }
                        is Resource.Success -> {
                            val data = res.data
                            _state.value = state.value?.copy(
                                isLoading = false,
                                error = "",
                                categories = data?.data
                            )
                            Log.d(TAG, "getMatchCategories: Success -> ${data?.data}")
                        }
                    }
                }
                .launchIn(viewModelScope)
    }

    /**
     * Repeats the init lookup, so a refresh with no match in saved state also requests the empty
     * id.
     */
    fun refresh() {
        val match: SearchMatch? = savedStateHandle.get<SearchMatch>("match")
        match?.schedules_match_ticket_id?.let { scheduleId ->
            getMatchCategories(scheduleId)
        } ?: getMatchCategories("")
    }

}
