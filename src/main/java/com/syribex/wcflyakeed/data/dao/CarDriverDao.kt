/*
 * Room access to the car_driver table; deleteAndInsertCarDrivers clears it and saves one driver in
 * a single transaction.
 */
package com.syribex.wcflyakeed.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy.REPLACE
import androidx.room.Query
import androidx.room.RewriteQueriesToDropUnusedColumns
import androidx.room.Transaction
import com.syribex.wcflyakeed.mice_models.car_driver.CarDriver

@Dao
@RewriteQueriesToDropUnusedColumns
interface CarDriverDao {

    @Query("DELETE FROM car_driver")
    suspend fun deleteAllCarDrivers()

    /**
     * Returns every row as a list; right after deleteAndInsertCarDrivers that list holds exactly
     * the one saved driver.
     */
    @Query("SELECT * FROM car_driver ")
    suspend fun getCarDriver(): List<CarDriver>

    @Insert(onConflict = REPLACE)
    suspend fun saveCarDriver(carDriver: CarDriver)

    @Transaction
    suspend fun deleteAndInsertCarDrivers(carDriver: CarDriver) {
        deleteAllCarDrivers()
        saveCarDriver(carDriver)
    }

}
