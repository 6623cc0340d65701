/*
 * Room insert-only access for Esal payment details; saving a row whose primary key exists replaces
 * it.
 */
package com.syribex.wcflyakeed.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy.REPLACE
import com.syribex.wcflyakeed.data.entities.EsalPaymentDetails

@Dao
interface EsalPaymentDetailsDao {

    @Insert(onConflict = REPLACE)
    suspend fun saveEsalPaymentDetails(esalPaymentDetails: EsalPaymentDetails)
}
