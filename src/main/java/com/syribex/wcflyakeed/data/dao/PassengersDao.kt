/*
 * Room access to passengers and to the passenger_membership and passenger_company rows read per
 * passenger_id. Each table has its own delete-then-save method in its own transaction, so
 * refreshing all three takes three calls that commit separately.
 */
package com.syribex.wcflyakeed.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy.REPLACE
import androidx.room.Query
import androidx.room.RewriteQueriesToDropUnusedColumns
import androidx.room.Transaction
import com.syribex.wcflyakeed.data.entities.Company
import com.syribex.wcflyakeed.data.entities.PassengerMembership
import com.syribex.wcflyakeed.data.entities.Passengers

@Dao
@RewriteQueriesToDropUnusedColumns
interface PassengersDao {

    /**
     * REPLACE overwrites any saved passenger sharing a primary key, so resending a passenger
     * updates it instead of failing.
     */
    @Insert(onConflict = REPLACE)
    suspend fun savePassengers(bookings: List<Passengers>)

    @Insert(onConflict = REPLACE)
    suspend fun savePassengersMembership(memberships: List<PassengerMembership>)

    @Query("SELECT * FROM passenger_membership WHERE passenger_id = :passenger_id")
    suspend fun getSavedPassengerMemberships(passenger_id : String): List<PassengerMembership>

    @Query("SELECT * FROM passengers WHERE passenger_id = :passenger_id")
    suspend fun getPassengerById(passenger_id : String): Passengers

    /**
     * Uses SQLite's default BINARY collation, so uppercase last names sort before lowercase ones.
     */
    @Query("SELECT * FROM passengers ORDER BY last_name ASC")
    suspend fun getAllPassengers(): List<Passengers>

    @Insert(onConflict = REPLACE)
    suspend fun savePassengerCompanies(companies: List<Company>)

    @Query("SELECT * FROM passenger_company WHERE passenger_id = :passenger_id")
    suspend fun getSavedPassengersCompanies(passenger_id: String): List<Company>

    @Query("DELETE FROM passenger_membership")
    suspend fun deleteAllMemberships()

    @Query("DELETE FROM passengers")
    suspend fun deleteAllPassengers()

    @Query("DELETE FROM passengers WHERE passenger_id = :passenger_id")
    suspend fun deletePassenger(passenger_id: String)

    @Query("DELETE FROM passenger_company")
    suspend fun deleteAllCompanies()

    /**
     * Clears and refills passengers in one transaction, so a failed insert keeps the previous
     * list.
     */
    @Transaction
    suspend fun deleteAndSaveAllPassengers(passengers: List<Passengers>) {
        deleteAllPassengers()
        savePassengers(passengers)
    }

    /**
     * Clears companies for every passenger, not only those in the list.
     */
    @Transaction
    suspend fun deleteAndSaveAllCompanies(companies: List<Company>) {
        deleteAllCompanies()
        savePassengerCompanies(companies)
    }

    /**
     * Like the company replace, this wipes the memberships of every passenger first.
     */
    @Transaction
    suspend fun deleteAndSaveAllMemberships(memberships: List<PassengerMembership>) {
        deleteAllMemberships()
        savePassengersMembership(memberships)
    }

}
