/*
 * Room DAO for recent searches: insert replaces by key, and selectAll emits rows with the highest
 * id first; DISTINCT only merges rows that match in every column.
 */
package com.lorvotro.core.common.data.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.lorvotro.core.common.data.db.entity.RecentSearchEntity
import io.reactivex.Completable
import io.reactivex.Flowable

@Dao
interface SearchHistoryDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(recentSearchEntity: RecentSearchEntity): Completable

    @Query("SELECT DISTINCT * FROM recent_search ORDER BY id DESC")
    fun selectAll(): Flowable<List<RecentSearchEntity>>

}
