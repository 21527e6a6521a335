/*
 * Room access to the ads table: reads and deletes by id, a full list that re-emits on each table
 * change, bulk insert and a row count.
 */
package com.lorvotro.core.common.data.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.lorvotro.core.common.data.db.entity.AdEntity

import io.reactivex.Flowable
import io.reactivex.Single

@Dao
interface AdDao {

    @Query("SELECT * FROM ads WHERE id=:adId")
    fun select(adId: Long): Single<AdEntity>

    @Query("SELECT * FROM ads ORDER BY ad_id ASC")
    fun selectAll(): Flowable<List<AdEntity>>

    @Query("DELETE FROM ads WHERE id=:adId")
    fun remove(adId: Long)

    /**
     * IGNORE skips any row whose key is already stored, so re-inserting an ad keeps the existing
     * copy.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insert(ads: List<AdEntity>)

    @Query("DELETE FROM ads")
    fun removeAll()

    @Query("SELECT COUNT(*) FROM ads")
    fun countAds(): Single<Int>
}
