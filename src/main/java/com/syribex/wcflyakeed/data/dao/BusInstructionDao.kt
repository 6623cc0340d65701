/*
 * Room access to the bus_instructions table, read whole and refreshed by replacing every row at
 * once.
 */
package com.syribex.wcflyakeed.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy.REPLACE
import androidx.room.Query
import androidx.room.RewriteQueriesToDropUnusedColumns
import androidx.room.Transaction
import com.syribex.wcflyakeed.mice_models.bus_instruction.BusInstruction

@Dao
@RewriteQueriesToDropUnusedColumns
interface BusInstructionDao {

    @Query("DELETE FROM bus_instructions")
    suspend fun deleteAllBusInstructions()

    @Query("SELECT * FROM bus_instructions ")
    suspend fun getAllBusInstructions(): List<BusInstruction>

    @Insert(onConflict = REPLACE)
    suspend fun saveAllBusInstructions(instructions: List<BusInstruction>)

    /**
     * Room runs both steps in one transaction, so readers never see the table mid-refresh and a
     * failed insert rolls the delete back.
     */
    @Transaction
    suspend fun deleteAndInsertBusInstructions(instructions: List<BusInstruction>) {
        deleteAllBusInstructions()
        saveAllBusInstructions(instructions)
    }

}
