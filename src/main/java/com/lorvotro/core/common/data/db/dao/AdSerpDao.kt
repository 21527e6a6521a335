/*
 * Room access to the serp table, in the same shape as the ads queries: lookup and delete by id, a
 * list ordered by ad_id that re-emits on change, bulk insert and clear.
 */
package com.lorvotro.core.common.data.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.lorvotro.core.common.data.db.entity.AdSerpEntity

import io.reactivex.Flowable
import io.reactivex.Single

@Dao
interface AdSerpDao {

    @Query("SELECT * FROM serp WHERE id=:adId")
    fun select(adId: Long): Single<AdSerpEntity>

    @Query("SELECT * FROM serp ORDER BY ad_id ASC")
    fun selectAll(): Flowable<List<AdSerpEntity>>

    @Query("DELETE FROM serp WHERE id=:adId")
    fun remove(adId: Long)

    /**
     * Rows whose key is already stored are skipped rather than overwritten.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insert(ads: List<AdSerpEntity>)

    @Query("DELETE FROM serp")
    fun removeAll()
}
