/*
 * Loads the passenger list from the network, marks each passenger as frequent or new, and stores
 * the passengers, their companies and their memberships through the passengers DAO. The company
 * and membership rows get the owning passenger's id copied onto them so they can be linked back to
 * that passenger. Bookings and the user profile are exposed as cold flows. Each flow emits Loading
 * and then either Success or an Error carrying a string resource.
 */
package com.syribex.wcflyakeed.data.repositories

import android.util.Log

import com.syribex.wcflyakeed.R
import com.syribex.wcflyakeed.ApiModels.UserProfile
import com.syribex.wcflyakeed.data.db.AppDatabase
import com.syribex.wcflyakeed.data.entities.Company
import com.syribex.wcflyakeed.data.entities.PassengerMembership
import com.syribex.wcflyakeed.data.entities.Passengers
import com.syribex.wcflyakeed.mice_models.GetAllBookings
import com.syribex.wcflyakeed.network.FlyAkeedApi
import com.syribex.wcflyakeed.network.MultiPricerApi
import com.syribex.wcflyakeed.network.SafeApiRequest
import com.syribex.wcflyakeed.network.responses.PassengersResponse
import com.syribex.wcflyakeed.utils.Resource
import com.syribex.wcflyakeed.utils.StringResource

import java.io.IOException

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

import retrofit2.HttpException

class DashboardRepository @Inject constructor(
    private val api: MultiPricerApi,
    private val flyAkeedApi:FlyAkeedApi,
    private val db: AppDatabase
) : SafeApiRequest() {
    /**
     * This reads only from the local DAO, which is the same DAO that executeSavingPassengers
     * writes to, so no network call is made.
     */
    suspend fun getAllPassengersFromCache() = db.passengersDao.getAllPassengers()

    suspend fun getAllPassengersFromApi(
        newUrl: String?,
        sessionId: String?,
        from: String?,
        to: String?,
        date: String?,
        token: String?,
        lang: String?
    ): ArrayList<Passengers> {

        // The newUrl parameter is not passed on. The response goes through callApiRequest from
        // SafeApiRequest and is then handed to executeSavingPassengers.
        val response = callApiRequest { api.getPassengers(sessionId, from, to, date, token, lang) }
        Log.d("passenger response:", response.toString())
        return executeSavingPassengers(response)
    }

    /**
     * If the response or its data is null, all three lists stay empty, and the three DAO calls
     * below still run with those empty lists.
     */
    private suspend fun executeSavingPassengers(response: PassengersResponse?): ArrayList<Passengers> {
        val allPassengers = ArrayList<Passengers>()
        val allCompanies = ArrayList<Company>()
        val allMemberships = ArrayList<PassengerMembership>()

        response?.data?.let { data ->
            data.list?.forEach { passenger ->
                data.frequently_used?.any { it.passengerid == passenger.passengerid }?.let {
                    if (it)
                        passenger.isFrequent = true
                }
                data._new?.any { it.passengerid == passenger.passengerid }?.let {
                    if (it)
                        passenger.isNew = true
                }

                // Every passenger that comes from the API is marked as a real entry and not as the
                // add-passenger button.
                passenger.isAddPassengerButton = false

                if (passenger.hasRequirements()) {
                    passenger.required?.forEach { _ ->
                        passenger.requirements
                    }
                }
            }

            data.list?.filter { !it.companies.isNullOrEmpty() }
                ?.forEach { passenger ->
                    passenger.companies?.forEach { company ->
                        company.passenger_id = passenger.passengerid
                        allCompanies.add(company)
                    }
                }

            data.list?.forEach { passenger ->
                passenger.membership?.let {
                    if (it.isNotEmpty()) {
                        passenger.membership?.forEach { membership ->
                            membership.passengerid = passenger.passengerid
                            allMemberships.add(membership)
                        }
                    }
                }
            }

            data.list?.let {
                // The same passenger objects, already mutated with their flags above, are what
                // gets saved and returned.
                allPassengers.addAll(it)
            }
        }

        // Passengers are written first, then companies, then memberships.
        db.passengersDao.deleteAndSaveAllPassengers(allPassengers)
        db.passengersDao.deleteAndSaveAllCompanies(allCompanies)
        db.passengersDao.deleteAndSaveAllMemberships(allMemberships)

        return allPassengers
    }

    fun getAllBookings(
        token: String,
        lang: String,
        offset: String,
        sort: String,
        filter: String
    ): Flow<Resource<GetAllBookings>> = flow {
        try {
            emit(Resource.Loading())
            emit(
                Resource.Success(
                    api.getAllBookingsMice(
                        token,
                        lang,
                        offset,
                        sort,
                        filter
                    )
                )
            )
        } catch (ex: HttpException) {
            emit(
                Resource.Error(
                    StringResource.get(R.string.unable_to_process_request),
                    exception = ex
                )
            )
        } catch (ex: IOException) {
            emit(
                Resource.Error(
                    StringResource.get(R.string.unstable_conn),
                    exception = ex
                )
            )
        }
    }

    fun getUserProfile(
        tokenAuth: String?,
        lang:String?
    ): Flow<Resource<UserProfile>> = flow {
        try {
            emit(Resource.Loading())
            emit(
                Resource.Success(
                    flyAkeedApi.getUserProfileSuspend(
                        tokenAuth,
                        lang
                    )
                )
            )
        } catch (ex: HttpException) {
            emit(
                Resource.Error(
                    StringResource.get(R.string.unable_to_process_request),
                    exception = ex
                )
            )
        } catch (ex: IOException) {
            emit(
                Resource.Error(
                    StringResource.get(R.string.unstable_conn),
                    exception = ex
                )
            )
        }
    }
}
