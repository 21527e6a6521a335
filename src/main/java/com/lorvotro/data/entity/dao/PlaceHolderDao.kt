/*
 * Room access to placeholder rows: a stream of all rows that re-emits on changes, a bulk insert
 * that replaces rows by key, and a full delete.
 */
package com.lorvotro.data.entity.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.lorvotro.data.entity.model.local.PlaceHolderEntity

import io.reactivex.Flowable

@Dao
interface PlaceHolderDao {

    @Query("SELECT * FROM place_holder")
    fun selectAll(): Flowable<List<PlaceHolderEntity>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(placeHolders: List<PlaceHolderEntity>)

    @Query("DELETE FROM place_holder")
    fun removeAll()

}
