/*
 * Fetches bus instructions from the repository and folds each Resource emission into one state
 * object exposed as LiveData. The init block starts the first load, and refresh repeats it. Token
 * and language fall back to empty strings when the app instance or logged user is absent.
 */
package com.syribex.wcflyakeed.ui.transportation_instruction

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
class TransportationInstructionViewModel @Inject constructor(
    private val repository: UserProfileRepository
) : ViewModel() {

    private val TAG = "TransInsViewModel"

    private val _state = MutableLiveData(
        TransportationInstructionState()
    )
    val state: LiveData<TransportationInstructionState> get() = _state
    /**
     * Keeps the running collection so that a new load can cancel it. Without this, two overlapping
     * flows could interleave their updates.
     */
    private var job: Job? = null


    init {
        getBusInstruction()
    }

    private fun getBusInstruction() {
        job?.cancel()
        job = repository.getBusInstruction(
            FlyAkeedApp.instance?.loggedUser?.token ?: "",
            FlyAkeedApp.instance?.defaultLang ?: ""
        ).onEach { result ->
            when (result) {
                is Resource.Error -> {

                    // Error stops the spinner but leaves instructions as they were, so the last
                    // loaded list stays visible.
                    _state.value = state.value?.copy(
                        error = result.message!!,
                        isLoading = false
                    )

                    Log.d(TAG, "getBusInstruction: Error: ${result.message}")
                }
                is Resource.Loading -> {

                    // Loading replaces instructions with whatever data it carries, possibly null,
                    // and clears any earlier error so the snackbar is not shown again.
                    _state.value = state.value?.copy(
                        instructions = result.data,
                        isLoading = true,
                        error = ""
                    )

                    Log.d(TAG, "getBusInstruction: Loading")
                }
                is Resource.Success -> {

                    _state.value = state.value?.copy(
                        instructions = result.data,
                        isLoading = false,
                        error = ""
                    )

                    Log.d(TAG, "getBusInstruction: Success")
                }
            }
        }.launchIn(viewModelScope)
    }

    fun refresh() {
        getBusInstruction()
    }
}
