/*
 * Room access to the HotelBookingHistory table, read whole with no set row order and refreshed by
 * a transactional full replace.
 */
package com.syribex.wcflyakeed.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy.REPLACE
import androidx.room.Query
import androidx.room.Transaction
import com.syribex.wcflyakeed.ApiModels.multi_pricer_models.history_response.hotels_history.HotelBookingHistory

@Dao
interface HotelBookingHistoryDao {

    @Query("SELECT * FROM HotelBookingHistory")
    suspend fun getHotelBookingHistory(): List<HotelBookingHistory>

    @Query("DELETE FROM HotelBookingHistory")
    suspend fun deleteAllHotelBookingHistory()

    @Insert(onConflict = REPLACE)
    suspend fun saveHotelBookingHistory(hotelHistory: List<HotelBookingHistory>)

    /**
     * Clears and refills HotelBookingHistory in one transaction, so a failed insert leaves the old
     * rows in place.
     */
    @Transaction
    suspend fun deleteAndInsertHistoryBookings(bookings: List<HotelBookingHistory>) {
        deleteAllHotelBookingHistory()
        saveHotelBookingHistory(bookings)
    }

}
