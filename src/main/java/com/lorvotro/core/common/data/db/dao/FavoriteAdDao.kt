/*
 * Room DAO for the favorite table, whose rows carry is_favorite and is_synced flags that update
 * and updateAll rewrite in place. Display reads filter on is_favorite = 1, while selectByIdSync
 * and selectMatchSync see every row. insertOrUpdate combines a blocking lookup with update or
 * insert in one transaction, so an existing row keeps its other stored columns.
 */
package com.lorvotro.core.common.data.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.lorvotro.core.common.data.db.entity.FavoriteEntity
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Maybe

@Dao
interface FavoriteAdDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertSync(ad: FavoriteEntity)

    /**
     * Returns the row ids Room assigns, one per entity in list order; REPLACE deletes a
     * conflicting row before inserting the new one.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(ads: List<FavoriteEntity>): List<Long>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(ad: FavoriteEntity): Completable

    @Query("SELECT * FROM favorite Where is_favorite = 1 ORDER BY ad_id ASC")
    fun selectAll(): Flowable<List<FavoriteEntity>>

    /**
     * Completes empty when the row exists but has is_favorite 0, unlike selectByIdSync.
     */
    @Query("SELECT * FROM favorite WHERE is_favorite = 1 AND id=:favoriteId")
    fun selectById(favoriteId: Long): Maybe<FavoriteEntity>

    @Query("SELECT * FROM favorite WHERE id=:favoriteId")
    fun selectByIdSync(favoriteId: Long): FavoriteEntity?

    @Query("Update favorite set  is_favorite=:isFavorite, is_synced=:isSynced where id=:id")
    fun update(id: Long, isFavorite: Boolean, isSynced: Boolean)

    @Query("Update favorite set  is_favorite=:isFavorite, is_synced=:isSynced where id In (:ids)")
    fun updateAll(ids: List<Long>, isFavorite: Boolean, isSynced: Boolean)

    @Query("Delete FROM favorite WHERE id In (:ids)")
    fun delete(ids: List<Long>)

    // Updates the flags of an existing row, otherwise inserts the whole entity
    @Transaction
    fun insertOrUpdate(ad: FavoriteEntity) {
        // Reads the row whatever its is_favorite value, so an unfavorited row is updated, not
        // reinserted.
        val favorite = selectByIdSync(ad.id)
        if (favorite != null) {
            update(
                id = ad.id,
                isFavorite = ad.isFavorite,
                isSynced = ad.isSynced
            )
        } else {
            insertSync(ad)
        }
    }

    @Query("SELECT * FROM favorite WHERE is_synced=:syncState")
    fun selectMatchSync(syncState: Boolean): List<FavoriteEntity>

    @Query("DELETE FROM favorite")
    fun remove()

    @Query("DELETE FROM favorite")
    fun removeAll(): Int
}
