/*
 * Room DAO for the place_holder table, which refresh swaps out wholesale in one transaction.
 */
package com.lorvotro.core.common.data.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.lorvotro.core.common.data.db.entity.PlaceHolderEntity
import io.reactivex.Flowable

@Dao
interface PlaceHolderDao {

    @Transaction
    fun refresh(placeHolders: List<PlaceHolderEntity>) {
        removeAll()
        insert(placeHolders)
    }

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(placeHolders: List<PlaceHolderEntity>)

    @Query("SELECT * FROM place_holder")
    fun selectAll(): Flowable<List<PlaceHolderEntity>>

    /**
     * Blocking lookup that returns null when the category has no row; when there are several rows,
     * LIMIT 1 picks one with no defined order.
     */
    @Query("SELECT * FROM place_holder WHERE category_id=:categoryId LIMIT 1")
    fun selectByCategory(categoryId: Long): PlaceHolderEntity?

    @Query("DELETE FROM place_holder")
    fun removeAll()

}
