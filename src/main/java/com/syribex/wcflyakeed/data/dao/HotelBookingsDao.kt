/*
 * Room access to hotel_bookings, observed as LiveData with the latest check-in first and replaced
 * whole in one transaction.
 */
package com.syribex.wcflyakeed.data.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy.REPLACE
import androidx.room.Query
import androidx.room.Transaction
import com.syribex.wcflyakeed.data.entities.HotelBookings

@Dao
interface HotelBookingsDao {

    @Query("SELECT * FROM hotel_bookings ORDER BY check_in DESC")
    fun getHotelBookings(): LiveData<List<HotelBookings>>

    /**
     * Runs the same query as getHotelBookings, so both streams emit identical lists.
     */
    @Query("SELECT * FROM hotel_bookings ORDER BY check_in DESC")
    fun sortByCheckInDate(): LiveData<List<HotelBookings>>

    @Query("DELETE FROM hotel_bookings")
    suspend fun deleteAllHotelBookings()

    @Insert(onConflict = REPLACE)
    suspend fun saveHotelBookings(bookings: List<HotelBookings>)

    /**
     * Clears and refills hotel_bookings together, so observers never get an empty list
     * mid-refresh.
     */
    @Transaction
    suspend fun deleteAndInsertHistoryBookings(bookings: List<HotelBookings>) {
        deleteAllHotelBookings()
        saveHotelBookings(bookings)
    }
}
