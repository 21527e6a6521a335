/*
 * Room access to home rows: a stream of all rows, single or bulk inserts that skip rows whose key
 * already exists, and deletion by id or all at once.
 */
package com.lorvotro.data.entity.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.lorvotro.data.entity.model.local.HomeEntity

import io.reactivex.Flowable

@Dao
interface HomeDao {

    @Query("SELECT * FROM home")
    fun selectAll(): Flowable<List<HomeEntity>>

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insert(ads: List<HomeEntity>)

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insert(ads: HomeEntity)

    @Query("DELETE FROM home WHERE id=:id")
    fun remove(id:Long)

    @Query("DELETE FROM home")
    fun removeAll()
}
