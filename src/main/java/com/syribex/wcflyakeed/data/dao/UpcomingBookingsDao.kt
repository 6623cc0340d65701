/*
 * Room queries for cached upcoming bookings: the two LiveData reads re-emit when the table
 * changes, while the suspend calls clear, replace or look up rows.
 */
package com.syribex.wcflyakeed.data.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.syribex.wcflyakeed.data.entities.UpcomingBookings

@Dao
interface UpcomingBookingsDao {
    // sort is "ASC" or "DESC" and orders by check-in date
    @Query(
        "select * from upcoming_bookings where status like :filterByStatus order by " +
                "case when :sort = 'ASC' then check_in end ASC, " +
                "case when :sort = 'DESC' then check_in end DESC"
    )
    /**
     * Each CASE yields check_in only when sort equals its literal and NULL otherwise, so 'ASC' or
     * 'DESC' picks the direction and any other value leaves the order undefined; filterByStatus is
     * a LIKE pattern.
     */
    fun sortAndFilterUpcomingBookings(
        sort: String,
        filterByStatus:String
    ): LiveData<List<UpcomingBookings>>


    @Query("select * from upcoming_bookings  order by check_in ASC")
    fun getUpcomingBookings(): LiveData<List<UpcomingBookings>>

    @Query("delete from upcoming_bookings")
    suspend fun deleteAllUpcomingBookings()

    /**
     * Delete and insert commit together, so LiveData observers see one change instead of an empty
     * list first.
     */
    @Transaction
    suspend fun deleteAndInsertUpcomingBookings(bookings: List<UpcomingBookings>) {
        deleteAllUpcomingBookings()
        saveUpcomingBookings(bookings)
    }

    /**
     * LIKE without wildcards acts as a case-insensitive match; the result is null when no row
     * matches.
     */
    @Query("select * from upcoming_bookings where booking_id like :booking_id")
    suspend fun getUpcomingBookingByBookingId(booking_id: String): UpcomingBookings?


    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun saveUpcomingBookings(bookings: List<UpcomingBookings>)


}
