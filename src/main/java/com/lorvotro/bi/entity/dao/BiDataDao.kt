/*
 * Room access to the bi_data table: insert replaces any row with the same deviceId, and select
 * returns one unordered row or null.
 */
package com.lorvotro.bi.entity.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.lorvotro.bi.entity.model.BiDataEntity

/**
 * DAO of bi data
 */

@Dao
interface BiDataDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(biDataEntity: BiDataEntity)

    @Query(value = "SELECT * FROM bi_data LIMIT 1")
    fun select(): BiDataEntity?
}
