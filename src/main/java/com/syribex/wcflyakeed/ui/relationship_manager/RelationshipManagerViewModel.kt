/*
 * Loads the relationship manager from the repository and exposes it as LiveData state.
 * Construction starts the first load, and refresh repeats it. Each load reads the token and
 * language from the app instance at call time, falling back to empty strings. The repository
 * flow's Loading, Success and Error results each replace the state with a copy, so isLoading
 * follows the latest emission.
 */
package com.syribex.wcflyakeed.ui.relationship_manager

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.syribex.wcflyakeed.Classes.FlyAkeedApp
import com.syribex.wcflyakeed.data.repositories.UserProfileRepository
import com.syribex.wcflyakeed.utils.Resource
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@HiltViewModel
class RelationshipManagerViewModel @Inject constructor(private val repository: UserProfileRepository) :
    ViewModel() {
    private val TAG = "RelationshipMngrVModel"
    private val _state = MutableLiveData(RelationshipManagerState())
    val state: LiveData<RelationshipManagerState> = _state
    /**
     * Holds the running collection so that a new load can cancel it before starting again.
     */
    private var job: Job? = null

    init {
        getRelationshipManager()
    }

    private fun getRelationshipManager() {
        val token = FlyAkeedApp.getInstance()?.loggedUser?.token ?: ""
        val lang = FlyAkeedApp.getInstance()?.defaultLang ?: ""

        // Each call starts a new collection in viewModelScope and cancels the earlier one.
        job?.cancel()
        job = repository.getRelationshipManager(token, lang).onEach { result ->
            when (result) {
                is Resource.Error -> {
                    // An error keeps the previously loaded manager and only records the message.
                    _state.value = state.value?.copy(
                        isLoading = false,
                        error = result.message!!
                    )
                    Log.d(TAG, "getRelationshipManager: Error: ${result.message}")
                }
                is Resource.Loading -> {
                    // Loading replaces the manager with whatever data the Loading result carries,
                    // not the previous value.
                    _state.value = state.value?.copy(
                        isLoading = true,
                        relationshipManager = result.data,
                        error = ""
                    )
                    Log.d(TAG, "getRelationshipManager: Loading")
                }
                is Resource.Success -> {
                    _state.value = state.value?.copy(
                        isLoading = false,
                        relationshipManager = result.data,
                        error = ""
                    )
                    Log.d(TAG, "getRelationshipManager: Success")
                }
            }
        }.launchIn(viewModelScope)
    }

    /**
     * Reads the current state on each access, giving the latest manager's number or an empty
     * string when none is loaded.
     */
    val phoneNumberWithoutSpacing get() = state.value?.relationshipManager?.details?.getPhoneNumberWithoutSpacing() ?: ""

    /**
     * Repeats the same load as construction, cancelling any collection still running.
     */
    fun refresh() {
        getRelationshipManager()
    }
}
