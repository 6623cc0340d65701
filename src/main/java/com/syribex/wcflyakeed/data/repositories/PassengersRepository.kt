/*
 * Keeps a local passenger cache in step with the remote passenger services, and offers passenger
 * and hotel-guest operations. Both fetch methods call their API through callApiRequest and pass
 * the response to executeSavingPassengers. That method flags each listed passenger, stamps company
 * and membership rows with their passenger id, and writes all three lists through the DAO.
 * getSavedPassengers reads that cache back, reattaching companies and memberships and splitting
 * the stored requirements string. The remaining methods forward a single add, update, delete or
 * unlink call and reduce the response to a small result.
 */
package com.syribex.wcflyakeed.data.repositories

import android.util.Log
import com.syribex.wcflyakeed.HotelsApiModels.GuestsResponse
import com.syribex.wcflyakeed.data.db.AppDatabase
import com.syribex.wcflyakeed.data.entities.Company
import com.syribex.wcflyakeed.data.entities.PassengerMembership
import com.syribex.wcflyakeed.data.entities.Passengers
import com.syribex.wcflyakeed.network.FlyAkeedApi
import com.syribex.wcflyakeed.network.HotelsApi
import com.syribex.wcflyakeed.network.MultiPricerApi
import com.syribex.wcflyakeed.network.SafeApiRequest
import com.syribex.wcflyakeed.network.responses.PassengersResponse
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Requests go through callApiRequest from SafeApiRequest, and the database is reached only through
 * passengersDao.
 */
class PassengersRepository @Inject constructor(
    private val api: FlyAkeedApi,
    private val newApi: MultiPricerApi,
    private val hotelsApi: HotelsApi,
    private val db: AppDatabase
) : SafeApiRequest() {
    /**
     * Runs on the IO dispatcher. Companies and memberships are appended only when the passenger
     * already holds a non-null list, so a null list stays null and its stored rows are not loaded.
     */
    suspend fun getSavedPassengers(): ArrayList<Passengers> {
        return withContext(Dispatchers.IO) {
            val passengers = ArrayList<Passengers>()
            passengers.addAll(db.passengersDao.getAllPassengers())
            for (passenger in passengers) {
                if (passenger.companies != null) {
                    passenger.companies?.addAll(db.passengersDao
                        .getSavedPassengersCompanies(passenger.passengerid))
                }

                if (passenger.membership != null) {
                    passenger.membership?.addAll(db.passengersDao
                        .getSavedPassengerMemberships(passenger.passengerid))
                }

                // Requirements are stored as a comma-separated string
                if (passenger.requirements != null) {
                    // For example "a,,b" splits into "a", "" and "b"; the empty piece is skipped,
                    // and nothing is added at all when required is null.
                    for (requirement in passenger.requirements?.split(",").orEmpty()) {
                        if (requirement.isNotEmpty()) passenger.required?.add(requirement)
                    }
                }
            }
            passengers
        }
    }

    suspend fun fetchPassengersFromApi(
        sessionId: String,
        from: String,
        to: String,
        date: String,
        token: String,
        lang: String
    ): ArrayList<Passengers> {
        val response =
            callApiRequest { api.getPassengers(sessionId, from, to, date, token, lang) }
        return executeSavingPassengers(response)
    }


    suspend fun fetchPassengersFromNewApi(
        newUrl: String,
        sessionId: String,
        from: String,
        to: String,
        date: String,
        token: String,
        lang: String
    ): ArrayList<Passengers> {
        val response =
            callApiRequest { newApi.getPassengers(sessionId, from, to, date, token, lang) }
        Log.d("passenger response:", response.toString())
        return executeSavingPassengers(response)
    }

    private suspend fun executeSavingPassengers(response: PassengersResponse?): ArrayList<Passengers> {
        val passengers = ArrayList<Passengers>()
        val companies = ArrayList<Company>()
        val memberships = ArrayList<PassengerMembership>()
        // Flag passengers that also appear in the frequently used or new lists
        response?.data?.list?.forEach { p ->
            if (response?.data?.frequently_used?.any { it.passengerid == p.passengerid } == true) {
                p.isFrequent = true
            }
            if (response?.data?._new?.any { it.passengerid == p.passengerid } == true) {
                p.isNew = true
            }
            p.isAddPassengerButton = false
            if (p.hasRequirements()) p.required?.forEach { req ->
                val newReq = p.requirements
            }

        }
        // Each company and membership gets its owner's passengerid before being collected, so the
        // flat lists saved below can later be looked up per passenger, as getSavedPassengers does.
        response?.data?.list?.filter { !it.companies.isNullOrEmpty() }
            ?.forEach { p -> p.companies?.forEach { c -> c.passenger_id = p.passengerid; companies.add(c) } }
        response?.data?.list?.forEach { p -> if (!p.membership.isNullOrEmpty()) p.membership?.forEach { m -> m.passengerid = p.passengerid; memberships.add(m) } }
        // A null response, data or list gives an empty list, which is still passed to all three
        // DAO calls.
        passengers.addAll(response?.data?.list ?: arrayListOf())
        db.passengersDao.deleteAndSaveAllPassengers(passengers)
        db.passengersDao.deleteAndSaveAllCompanies(companies)
        db.passengersDao.deleteAndSaveAllMemberships(memberships)
        return passengers
    }

    suspend fun deletePassenger(token: String, passengerId: String) {
        return withContext(Dispatchers.IO) {
            // The remote delete runs first, and the cached row is removed only after the API call
            // returns.
            callApiRequest { api.deletePassenger(token, passengerId) }
            db.passengersDao.deletePassenger(passengerId)
        }
    }

    suspend fun getPassengerById(passengerId: String): Passengers {
        return withContext(Dispatchers.IO) {
            db.passengersDao.getPassengerById(passengerId)
        }
    }

    suspend fun getSavedPassengerCompanies(passengerId: String): List<Company> {
        return db.passengersDao.getSavedPassengersCompanies(passengerId)
    }

    suspend fun getSavedPassengerMemberships(passengerId: String): List<PassengerMembership> {
        return db.passengersDao.getSavedPassengerMemberships(passengerId)
    }

    suspend fun addPassenger(
        token: String,
        params: Map<String, String>
    ): Passengers? {
        val response = callApiRequest { api.addPassenger(params, token) }
        // Only the first entry of the returned data is used.
        return response?.data?.first()
    }

    suspend fun updatePassenger(
        token: String,
        params: Map<String, String>
    ): Boolean? {
        val response = callApiRequest { api.updatePassenger(params, token) }
        // True for a non-empty returned passengerid, false for an empty one, and null when the
        // response, data or id is missing.
        return response?.data?.passengerid?.isNotEmpty()
    }

    suspend fun addHotelGuest(
        token: String,
        params: Map<String, String>
    ): GuestsResponse.Guest? {
        val response = callApiRequest { hotelsApi.addGuest(token, params) }
        // The guest is read one level deeper here (data.data) than in updateHotelGuest, which
        // returns data directly.
        return response?.data?.data
    }

    suspend fun updateHotelGuest(
        token: String,
        params: Map<String, String>
    ): GuestsResponse.Guest? {
        val response = callApiRequest { hotelsApi.updateGuest(token, params) }
        return response?.data
    }

    suspend fun unlinkPassengerCompany(
        token: String, empBeneficiaryId: String,action:String
    ): String {
        val response = callApiRequest { api.unlinkPassengerRequest(token, empBeneficiaryId, action) }
        // A missing response or status is returned as an empty string.
        return response?.status ?: ""
    }
}
