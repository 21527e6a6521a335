/*
 * Room access to queued bi_event rows: inserts replace on conflict, select reads up to limit rows,
 * and deletes remove given entities or clear the table.
 */
package com.lorvotro.bi.entity.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.lorvotro.bi.entity.model.BiEventEntity

/**
 * DAO of bi event
 */

@Dao
interface BiEventDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(biEventEntity: BiEventEntity)

    @Delete
    fun delete(events: List<BiEventEntity>)

    /**
     * With no ORDER BY, which rows a batch returns is unspecified.
     */
    @Query(value = "SELECT * FROM bi_event LIMIT :limit")
    fun select(limit: Int): List<BiEventEntity>

    @Query(value = "DELETE FROM bi_event")
    suspend fun deleteAll()
}
