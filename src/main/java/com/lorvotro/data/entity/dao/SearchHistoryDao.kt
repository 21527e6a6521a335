/*
 * Stores recent search entries and streams all of them back. An insert replaces any entry with the
 * same key.
 */
package com.lorvotro.data.entity.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.lorvotro.data.entity.model.local.RecentSearchEntity
import io.reactivex.Completable
import io.reactivex.Flowable

@Dao
interface SearchHistoryDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(recentSearchEntity: RecentSearchEntity): Completable

    /**
     * Rows come back with the highest id first; DISTINCT compares every column, so it only removes
     * rows that are identical in all of them.
     */
    @Query("SELECT DISTINCT * FROM recent_search ORDER BY id DESC")
    fun selectAll(): Flowable<List<RecentSearchEntity>>
}
