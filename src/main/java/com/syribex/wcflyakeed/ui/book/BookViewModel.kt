/*
 * Loads the user profile through DashboardRepository and exposes it to the booking screen as
 * BookState LiveData. The load starts when the view model is created and runs again on each
 * refresh. Every Resource the flow emits is merged into the current state with copy, so fields an
 * emission does not set, such as userProfile, keep their earlier value.
 */
package com.syribex.wcflyakeed.ui.book

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.syribex.wcflyakeed.Classes.FlyAkeedApp
import com.syribex.wcflyakeed.data.repositories.DashboardRepository
import com.syribex.wcflyakeed.utils.Resource
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@HiltViewModel
class BookViewModel @Inject constructor(
    private val repository: DashboardRepository
) : ViewModel() {

    private val TAG = "BookViewModel"
    /**
     * Starts from a default BookState, so state.value is never null here and each copy below
     * yields a state.
     */
    private val _state = MutableLiveData<BookState>(BookState())
    val state: LiveData<BookState> = _state
    /**
     * Handle to the running collection, kept so that the next call can cancel it.
     */
    private var profileJob: Job? = null

    init {
        getUserProfile()
    }

    fun getUserProfile() {

        // With no app instance or no logged user, the token and the language are empty strings,
        // and the request is still made with them.
        val token = FlyAkeedApp.getInstance()?.loggedUser?.token ?: ""
        val lang = FlyAkeedApp.getInstance()?.defaultLang ?: ""

        // Each call starts a new collection and cancels the earlier one, so only the latest
        // refresh writes to the state.
        profileJob?.cancel()
        profileJob = repository.getUserProfile(token, lang)
            .onEach { result ->
                when (result) {
                    is Resource.Error -> {
                        // Error keeps the last userProfile, so the cards stay as they were; a null
                        // message becomes "Unknown Error".
                        _state.value = state.value?.copy(
                            isLoading = false,
                            error = result.message ?: "Unknown Error"
                        )
                        Log.d(TAG, "getUserProfile: Error: ${result.message}")
                    }
                    is Resource.Loading -> {
                        // Clearing error here keeps an earlier error from showing again while the
                        // new load runs.
                        _state.value =
                            state.value?.copy(isLoading = true, error = "")
                        Log.d(TAG, "getUserProfile: Loading")
                    }
                    is Resource.Success -> {
                        _state.value = state.value?.copy(
                            isLoading = false,
                            userProfile = result.data,
                            error = ""
                        )
                        Log.d(TAG, "getUserProfile: Success")
                    }
                }
            }
            .launchIn(viewModelScope)
    }

    /**
     * Pull-to-refresh in the activity calls this.
     */
    fun refresh() {
        getUserProfile()
    }

}
