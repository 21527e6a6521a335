/*
 * Room access to the serp table, where ad rows are stored, streamed in ad_id order, and removed
 * one at a time or all at once.
 */
package com.lorvotro.data.entity.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.lorvotro.data.entity.model.local.AdSerpEntity

import io.reactivex.Flowable
import io.reactivex.Single

@Dao
interface AdSerpDao {

    /**
     * Rows whose key already exists are skipped, so entries already stored keep their values.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insert(ads: List<AdSerpEntity>)

    @Query("SELECT * FROM serp ORDER BY ad_id ASC")
    fun selectAll(): Flowable<List<AdSerpEntity>>

    @Query("SELECT * FROM serp WHERE id=:adId")
    fun select(adId: Long): Single<AdSerpEntity>

    @Query("DELETE FROM serp WHERE id=:adId")
    fun remove(adId: Long)

    @Query("DELETE FROM serp")
    fun removeAll()
}
