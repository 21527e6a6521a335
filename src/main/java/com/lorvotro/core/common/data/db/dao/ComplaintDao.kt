/*
 * Room access to the complaint table: a full list that re-emits after each change, a clear, and a
 * bulk insert where REPLACE overwrites rows with an existing key.
 */
package com.lorvotro.core.common.data.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.lorvotro.core.common.data.db.entity.ComplaintEntity

import io.reactivex.Flowable

@Dao
interface ComplaintDao {

    @Query("SELECT * FROM complaint")
    fun selectAll(): Flowable<List<ComplaintEntity>>

    @Query("DELETE FROM complaint")
    fun removeAll()

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(complaints: List<ComplaintEntity>)
}
