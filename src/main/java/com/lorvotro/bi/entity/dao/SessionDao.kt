/*
 * Room access to the bi_session table, read as a single session: select returns one row or null,
 * insert replaces on key conflict, update changes the matching row, and delete empties the table.
 */
package com.lorvotro.bi.entity.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.lorvotro.bi.entity.model.BiSessionEntity

/**
 * DAO of session
 */

@Dao
interface SessionDao {

    @Query(value = "SELECT * FROM bi_session LIMIT 1")
    suspend fun select(): BiSessionEntity?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(biSessionEntity: BiSessionEntity)

    @Update
    suspend fun update(biSessionEntity: BiSessionEntity)

    @Query(value = "DELETE FROM bi_session")
    suspend fun delete()
}
