/*
 * Loads the logged-in user's car driver when the view model is created and again on each refresh.
 * Each Resource the repository flow emits becomes a new CarDriverState copy, published through
 * LiveData. Only one collection runs at a time, because starting a load cancels the previous job.
 * The phone helper reads whatever driver the current state holds.
 */
package com.syribex.wcflyakeed.ui.my_car_driver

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
class CarDriverViewModel @Inject constructor(
        private val repository: UserProfileRepository
) : ViewModel() {

    private val TAG: String = "CarDriverViewModel"

    private val _state = MutableLiveData(CarDriverState())
    val state: LiveData<CarDriverState> = _state
    private var job: Job? = null

    init {
        getCarDriver()
    }

    private fun getCarDriver() {
        // Cancelling the earlier collection stops a slower, older response from overwriting state
        // after a refresh.
        job?.cancel()
        // A missing app instance or user falls back to empty token and language strings rather
        // than skipping the request.
        job = repository.getCarDriver(
                FlyAkeedApp.getInstance()?.loggedUser?.token ?: "",
                lang = FlyAkeedApp.getInstance()?.defaultLang ?: ""
        ).onEach { result ->
            when (result) {
                is Resource.Error -> {
                    // Error does not touch carDriver, so a previously loaded driver stays on
                    // screen.
                    _state.value = state.value?.copy(
                            isLoading = false,
                            error = result.message!!
                    )
                    Log.d(TAG, "getCarDriver: Error: ${result.message}")
                }
                is Resource.Loading -> {
                    // Loading replaces the driver with whatever data the Loading result carries,
                    // which may be null.
                    _state.value = state.value?.copy(
                            isLoading = true,
                            carDriver = result.data,
                            error = ""
                    )
                    Log.d(TAG, "getCarDriver: Loading")
                }
                is Resource.Success -> {
                    _state.value = state.value?.copy(
                            isLoading = false,
                            carDriver = result.data,
                            error = ""
                    )
                    Log.d(TAG, "getCarDriver: Success")

                }
            }
        }.launchIn(viewModelScope)
    }

    fun getPhoneNumberWithoutSpacing(): String {
        // Returns an empty string until a driver with details has loaded.
        return state.value?.carDriver?.details?.getPhoneNumberWithoutSpacing() ?: ""
    }

    fun refresh() = getCarDriver()


}
