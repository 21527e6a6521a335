/*
 * Room access to the complaint table: a stream of all rows that re-emits on changes, a bulk insert
 * that replaces rows by key, and a full delete.
 */
package com.lorvotro.data.entity.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.lorvotro.data.entity.model.local.ComplaintEntity

import io.reactivex.Flowable

@Dao
interface ComplaintDao {

    @Query("SELECT * FROM complaint")
    fun selectAll(): Flowable<List<ComplaintEntity>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(complaints: List<ComplaintEntity>)

    @Query("DELETE FROM complaint")
    fun removeAll()
}
