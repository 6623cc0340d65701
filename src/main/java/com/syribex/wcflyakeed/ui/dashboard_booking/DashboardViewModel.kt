/*
 * Loads the dashboard's bookings and passenger count from DashboardRepository and exposes them as
 * LiveData. On creation it reads the cached passenger count and starts collecting the bookings
 * flow. Each Resource from that flow updates the bookings state by copying the previous state.
 * getPassengersFromApi replaces the same passenger count with a network result, and refreshBooking
 * collects the bookings flow again.
 */
package com.syribex.wcflyakeed.ui.dashboard_booking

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
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@HiltViewModel
class DashboardViewModel @Inject constructor(
   private val repository: DashboardRepository
) : ViewModel(){

   private val TAG = "DashboardViewModel"

   // bookings state
   private val _state = MutableLiveData(DashboardBookingState())
   val state:LiveData<DashboardBookingState>
   get() = _state

   // passengers count....
   private val _passengerCountLiveData = MutableLiveData(0)
   val passengerCountLiveData: LiveData<Int>
      get() = _passengerCountLiveData


   private fun getAllBookings(){
      // If there is no app instance or no logged-in user, the request is still sent, with empty
      // credentials.
      val token = FlyAkeedApp.getInstance()?.getLoggedUser()?.token ?: ""
      val lang = FlyAkeedApp.getInstance()?.getDefaultLang() ?: ""

      // Each call starts a new collection in viewModelScope, which ends when the ViewModel is
      // cleared; collections started earlier are not cancelled here.
      repository.getAllBookings(token = token, lang =lang, offset = "false", sort = "null", filter = "all" )
         .onEach { result ->
            when(result){
               is Resource.Loading -> {
                  // copy keeps the last allBookings, so during a refresh the previous bookings
                  // stay available while loading.
                  _state.value = _state.value?.copy(
                     isLoading = true,
                     error = ""
                  )
                  Log.d(TAG, "getAllBookings: Loading")
               }
               is Resource.Success -> {
                  _state.value = _state.value?.copy(
                     isLoading = false,
                     allBookings = result.data,
                     error = ""
                  )
                  Log.d(TAG, "getAllBookings: Success")
               }
               is Resource.Error -> {
                  // allBookings is kept on error, and a null message becomes "Unknown Error".
                  _state.value =  _state.value?.copy(
                     isLoading = false,
                     error = result.message ?: "Unknown Error"
                  )
                  Log.d(TAG, "getAllBookings: Error: ${result.message}")
               }
            }
         }
         .launchIn(viewModelScope)
   }

   init {
      // Both calls only launch coroutines, so init returns before either result arrives.
      getGetPassengerCountFromCache()
      getAllBookings()
   }

   private fun getGetPassengerCountFromCache(){
        viewModelScope.launch {
           val passengers = repository.getAllPassengersFromCache()
           _passengerCountLiveData.value = passengers.size
        }
   }

   fun getPassengersFromApi(
      url:String,
      sessionId:String,
      from:String,
      to:String,
      date:String,
      token:String,
      lang:String
   ){
         viewModelScope.launch {
            // The repository call runs on the IO dispatcher, and the result comes back to the main
            // thread, where LiveData.value must be set.
            val passengers = withContext(Dispatchers.IO) {
               repository.getAllPassengersFromApi(url, sessionId, from, to, date, token, lang)
            }
               // This overwrites the cached count, so whichever load finishes last sets the count.
               _passengerCountLiveData.value = passengers.size
         }
   }

   fun refreshBooking(){
      getAllBookings()
   }

}
