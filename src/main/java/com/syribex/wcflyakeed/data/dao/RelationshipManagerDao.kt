/*
 * Room access to the stored RelationshipManager rows: read all, clear all, upsert one, or replace
 * the whole table with a single row.
 */
package com.syribex.wcflyakeed.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.syribex.wcflyakeed.mice_models.relationship_manager.RelationshipManager

@Dao
interface RelationshipManagerDao {

    @Query("select * from RelationshipManager")
    suspend fun getRelationshipManager(): List<RelationshipManager>

    @Query("delete from RelationshipManager")
    suspend fun deleteAllRelationshipManagers()

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun saveRelationshipManager(relationshipManager: RelationshipManager)

    /**
     * The delete and the insert run in one transaction, so readers never see the table empty
     * between them, and a failed insert rolls the delete back.
     */
    @Transaction
    suspend fun deleteAndInsertRelationshipManager(relationshipManager: RelationshipManager) {
        deleteAllRelationshipManagers()
        saveRelationshipManager(relationshipManager)
    }


}
