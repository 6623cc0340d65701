/*
 * Holds the matches screen's MatchesState, filled from the repository's match search flow. A
 * search starts when the view model is built and again on each refresh. Every emitted Resource
 * replaces the state with an updated copy. Collection runs in viewModelScope, so it ends when the
 * view model is cleared.
 */
package com.syribex.wcflyakeed.ui.matches

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.syribex.wcflyakeed.Classes.FlyAkeedApp
import com.syribex.wcflyakeed.data.repositories.MatchBookingRepository
import com.syribex.wcflyakeed.utils.Resource
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@HiltViewModel
class MatchesViewModel @Inject constructor(
    private val repository: MatchBookingRepository,
 ) : ViewModel() {

    private val TAG = "MatchesViewModel"
    /**
     * Starts with a default MatchesState, so state.value is non-null before the first emission.
     */
    private val _state = MutableLiveData(MatchesState())
    val state: LiveData<MatchesState> = _state

    init {
        searchMatches()
    }

    private fun searchMatches() {
        // The persona falls back to an empty string when the logged user or any profile link is
        // null.
        repository.searchMatches("0", "100", "mobile_android", FlyAkeedApp.getInstance()!!.loggedUser?.userProfile?.data?.persona ?: "")
            .onEach { result ->
                if (result is Resource.Error) {
                    _state.value = state.value?.copy(
                        isLoading = false,
                        error = result.message!!
                    )
                    Log.d(TAG, "searchMatches: Error: ${result.message}")
                } else if (result is Resource.Loading) {
                    // Loading clears any earlier error and stores whatever data the Loading
                    // resource carries, so cached matches can show while loading.
                    _state.value = state.value?.copy(
                        isLoading = true,
                        error = "",
                        matches = result.data?.data
                    )
                    Log.d(TAG, "searchMatches: Loading")
                } else if (result is Resource.Success) {
                    // Success clears both the loading flag and the error, leaving only the fetched
                    // matches.
                    _state.value = state.value?.copy(
                        isLoading = false,
                        error = "",
                        matches = result.data?.data
                    )
                    Log.d(TAG, "searchMatches: Success")
                }
            }
            .launchIn(viewModelScope)
    }

    fun refresh() {
        searchMatches()
    }
}
