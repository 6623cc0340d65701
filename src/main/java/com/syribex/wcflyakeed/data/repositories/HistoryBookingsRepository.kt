/*
 * Serves flight and hotel booking history from the local database, refreshed from the API, as
 * flows of Resource states, and pages MICE bookings straight from the API. Each cached method
 * emits Loading with the stored rows, fetches from the API, saves the result, then emits Success
 * re-read from the database. Caught network or HTTP failures emit an Error but still fall through
 * to Success with whatever rows are cached, so collectors see Error followed by Success.
 */
package com.syribex.wcflyakeed.data.repositories

import androidx.lifecycle.LiveData
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.liveData

import com.syribex.wcflyakeed.ApiModels.multi_pricer_models.history_response.hotels_history.HotelBookingHistory
import com.syribex.wcflyakeed.data.dao.HistoryBookingsDao
import com.syribex.wcflyakeed.data.dao.HotelBookingHistoryDao
import com.syribex.wcflyakeed.data.db.AppDatabase
import com.syribex.wcflyakeed.data.entities.HistoryBookings
import com.syribex.wcflyakeed.network.MultiPricerApi
import com.syribex.wcflyakeed.network.SafeApiRequest
import com.syribex.wcflyakeed.ui.mice_history_bookings.MiceHistoryBookingPagingSource
import com.syribex.wcflyakeed.ui.upcomings.Booking
import com.syribex.wcflyakeed.utils.Resource

import java.io.IOException

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

import retrofit2.HttpException

class HistoryBookingsRepository @Inject constructor(
    val api: MultiPricerApi,
    val db: AppDatabase
): SafeApiRequest(){

    /**
     * Both DAOs are read from the database once, when the repository is built.
     */
    private val flightHistoryDao: HistoryBookingsDao = db.historyBookingsDao
    private val hotelHistoryDao: HotelBookingHistoryDao = db.hotelBookingHistoryDao

    fun getFlightBookingHistory(
        tokenAuth: String?,
        offset: String,
        limit: String,
        sort: String,
        filter: String
        ): Flow<Resource<List<HistoryBookings>>> = flow {
            // Loading carries the rows cached so far, so a screen can show them before the network
            // call ends.
            emit(Resource.Loading(this@HistoryBookingsRepository.flightHistoryDao.getHistoryBookingsList()))
            try {
                val response = this@HistoryBookingsRepository.api.getFlightBookingHistory(tokenAuth, offset, limit, sort, filter)
                // A null response or null data hands an empty list to the DAO.
                this@HistoryBookingsRepository.flightHistoryDao.saveHistoryBookings(response?.data ?: emptyList())

            } catch (error: HttpException) {
                // Only HttpException and IOException are caught; any other exception ends the flow
                // and reaches the collector.
                emit(Resource.Error("Error Code: ${error.code()} Message: ${error.localizedMessage}", null, error))
            }catch (error: IOException){
                emit(Resource.Error("Could not reach the server. Please check your internet connection", null, error))
            }

            // Runs after both a successful save and a caught error, so the last emission is always
            // this Success unless another exception escapes.
            emit(Resource.Success(this@HistoryBookingsRepository.flightHistoryDao.getHistoryBookingsList()))
        }

    fun getHotelBookingHistory(
        tokenAuth: String?,
        offset: String,
        limit: String,
        sort: String,
        filter: String
    ): Flow<Resource<List<HotelBookingHistory>>> = flow {
        emit(Resource.Loading(this@HistoryBookingsRepository.hotelHistoryDao.getHotelBookingHistory()))
        try{
            val response = this@HistoryBookingsRepository.api.getHotelBookingHistory(tokenAuth, offset, limit, sort, filter)
            // A null at either level, response or data, passes an empty list.
            this@HistoryBookingsRepository.hotelHistoryDao.saveHotelBookingHistory(response?.data?.hotel_bookings ?: emptyList())
        }catch (error: HttpException){
            emit(Resource.Error(
                "Error Code: ${error.code()} Message: ${error.localizedMessage}",
                null,
                error
            ))
        }catch (error: IOException){
            emit(Resource.Error("Could not reach the server. Please check your internet connection", null, error))
        }
        emit(Resource.Success(this@HistoryBookingsRepository.hotelHistoryDao.getHotelBookingHistory()))
    }

     fun getMiceHistoryBookings(
        tokenAuth: String
    ): LiveData<PagingData<Booking>> {

        return Pager(
            // Pages of 30 items, no placeholders, at most 100 items kept in memory.
            PagingConfig(pageSize = 30, enablePlaceholders = false, maxSize = 100)
        ) {
            // Paging calls this factory whenever it needs a new paging source, for example after
            // the current one is invalidated.
            MiceHistoryBookingPagingSource(this@HistoryBookingsRepository.api, tokenAuth)
        }.liveData
    }

}
