/*
 * Room DAO for the home table, with inserts, deletes by id or in full, and an observable read.
 */
package com.lorvotro.core.common.data.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.lorvotro.core.common.data.db.entity.HomeEntity
import io.reactivex.Flowable

@Dao
interface HomeDao {

    /**
     * IGNORE skips any entity whose key already exists, so the stored row keeps its old values;
     * changing it takes remove followed by insert.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insert(ads: List<HomeEntity>)

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insert(ads: HomeEntity)

    @Query("DELETE FROM home WHERE id=:id")
    fun remove(id: Long)

    @Query("DELETE FROM home")
    fun removeAll()

    @Query("SELECT * FROM home")
    fun selectAll(): Flowable<List<HomeEntity>>

}
