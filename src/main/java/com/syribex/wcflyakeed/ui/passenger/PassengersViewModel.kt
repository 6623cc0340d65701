/*
 * Holds the passenger list for a screen and forwards passenger, company, membership and
 * hotel-guest operations to PassengersRepository. On creation it fills passengersLiveData with the
 * saved passengers, and either getPassengers overload later replaces that value with a list
 * fetched on the IO dispatcher. The other suspend methods pass their arguments straight to the
 * repository and leave the LiveData untouched.
 */
package com.syribex.wcflyakeed.ui.passenger

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.syribex.wcflyakeed.HotelsApiModels.GuestsResponse
import com.syribex.wcflyakeed.data.entities.Company
import com.syribex.wcflyakeed.data.entities.PassengerMembership
import com.syribex.wcflyakeed.data.entities.Passengers
import com.syribex.wcflyakeed.data.repositories.PassengersRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@HiltViewModel
class PassengersViewModel @Inject constructor(private val repository: PassengersRepository) : ViewModel() {

    /**
     * Exposed as read-only LiveData but built as MutableLiveData, so the class casts it back
     * before writing; its value is null until the init coroutine or a fetch sets it.
     */
    val passengersLiveData: LiveData<ArrayList<Passengers>> = MutableLiveData()

    init {
        viewModelScope.launch {
            // The cast smart-casts the property to MutableLiveData for the rest of this block,
            // which is what lets the next line call the setter.
            passengersLiveData as MutableLiveData
            // viewModelScope runs on the main dispatcher, which the LiveData value setter
            // requires.
            passengersLiveData.value = repository.getSavedPassengers()

        }
    }

    suspend fun getPassengers(
        sessionId: String,
        from: String,
        to: String,
        date: String,
        token: String,
        lang: String,
    ): Int {
        val passengers = withContext(Dispatchers.IO) {
            repository.fetchPassengersFromApi(
                sessionId,
                from,
                to,
                date,
                token,
                lang,
            )
        }
        // After withContext the code is back on the caller's dispatcher, so callers must run on
        // the main thread for this setter to be valid.
        passengersLiveData as MutableLiveData
        passengersLiveData.value = passengers
        // Returns the fetched count, for example 0 when the API returns an empty list, which also
        // replaces any saved list.
        return passengers.size
    }

    /**
     * Same flow as the overload above, except that url goes to fetchPassengersFromNewApi.
     */
    suspend fun getPassengers(
        url: String,
        sessionId: String,
        from: String,
        to: String,
        date: String,
        token: String,
        lang: String,
    ): Int {
        val passengers = withContext(Dispatchers.IO) {
            repository.fetchPassengersFromNewApi(
                url,
                sessionId,
                from,
                to,
                date,
                token,
                lang,
            )
        }
        passengersLiveData as MutableLiveData
        passengersLiveData.value = passengers
        return passengers.size
    }

    /**
     * Does not refresh passengersLiveData, and no dispatcher switch happens here, so thread
     * handling is left to the repository.
     */
    suspend fun deletePassenger(token: String, passengerId: String) {
        repository.deletePassenger(token, passengerId)
    }

    suspend fun getPassengerById(passengerId: String): Passengers {
        return repository.getPassengerById(passengerId)
    }

    suspend fun getPassengerCompanies(passengerId: String): List<Company> {
        return repository.getSavedPassengerCompanies(passengerId)
    }

    suspend fun getPassengerMembership(passengerId: String): List<PassengerMembership> {
        return repository.getSavedPassengerMemberships(passengerId)
    }

    suspend fun addPassenger(token: String, params: Map<String, String>): Passengers? {

        return repository.addPassenger(token, params)
    }

    suspend fun updatePassenger(token: String, params: Map<String, String>): Boolean? {

        return repository.updatePassenger(token, params)
    }

    suspend fun addHotelGuest(token: String, params: Map<String, String>): GuestsResponse.Guest? {
        return repository.addHotelGuest(token, params)
    }

    suspend fun updateHotelGuest(token: String, params: Map<String, String>): GuestsResponse.Guest? {
        return repository.updateHotelGuest(token, params)
    }

    suspend fun unlinkPassengerCompany(token: String, empBeneficiaryId: String, action: String): String {
        return  repository.unlinkPassengerCompany(token, empBeneficiaryId, action)
    }

}
