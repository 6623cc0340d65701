/*
 * Room access to history_bookings, read as LiveData by booking time or as a one-shot list by
 * appointment date, both newest first, and replaced whole in one transaction.
 */
package com.syribex.wcflyakeed.data.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy.REPLACE
import androidx.room.Query
import androidx.room.Transaction
import com.syribex.wcflyakeed.data.entities.HistoryBookings

@Dao
interface HistoryBookingsDao {

    @Query("SELECT * FROM history_bookings ORDER BY booking_date_and_time DESC")
    fun getHistoryBookings(): LiveData<List<HistoryBookings>>

    /**
     * Returns null when no booking has this id.
     */
    @Query("SELECT * FROM history_bookings WHERE booking_id = :booking_id")
    suspend fun getHistoryBookingByBookingId(booking_id: String): HistoryBookings?

    @Query("SELECT * FROM history_bookings ORDER BY appointment_date DESC")
    suspend fun getHistoryBookingsList(): List<HistoryBookings>

    @Query("DELETE FROM history_bookings")
    suspend fun deleteAllHistoryBookings()

    @Insert(onConflict = REPLACE)
    suspend fun saveHistoryBookings(bookings: List<HistoryBookings>)

    /**
     * Both steps commit together, so LiveData observers see the new rows without an empty list
     * first.
     */
    @Transaction
    suspend fun deleteAndInsertHistoryBookings(bookings: List<HistoryBookings>) {
        deleteAllHistoryBookings()
        saveHistoryBookings(bookings)
    }

}
