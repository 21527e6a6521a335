/*
 * Tracks favorite ads with is_favorite and is_synced flags. Reads filter on one flag or the other,
 * and updates set both flags for one id or many. A row can stay stored with is_favorite cleared:
 * selectAll and selectById then hide it, while selectByIdSync and selectMatchSync still return it.
 */
package com.lorvotro.data.entity.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction

import com.lorvotro.data.entity.model.local.FavoriteEntity

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Maybe

@Dao
interface FavoriteAdDao {

    @Query("SELECT * FROM favorite Where is_favorite = 1 ORDER BY ad_id ASC")
    fun selectAll(): Flowable<List<FavoriteEntity>>

    @Query("SELECT * FROM favorite WHERE is_favorite = 1 AND id=:favoriteId")
    fun selectById(favoriteId: Long): Maybe<FavoriteEntity?>

    @Query("SELECT * FROM favorite WHERE id=:favoriteId")
    fun selectByIdSync(favoriteId: Long): FavoriteEntity?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(ad: FavoriteEntity): Completable

    /**
     * Room runs this default method in one transaction, so the existence check and the insert or
     * update that follows happen together. A new id is inserted whole. For an existing id only its
     * two flags are overwritten, so its other stored columns keep their values.
     */
    @Transaction
    fun insertOrUpdate(ad: FavoriteEntity) {
        if (selectByIdSync(ad.id) == null) {
            insertSync(ad)
        } else {
            update(ad.id, ad.isFavorite, ad.isSynced)
        }
    }

    /**
     * Returns the row id of each inserted entity, in input order.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(ads: List<FavoriteEntity>):List<Long>

    @Query("SELECT * FROM favorite WHERE is_synced=:syncState")
    fun selectMatchSync(syncState: Boolean):List<FavoriteEntity>?

    @Query("Update favorite set  is_favorite=:isFavorite, is_synced=:isSynced where id=:id")
    fun update(id: Long, isFavorite: Boolean, isSynced: Boolean)

    @Query("Update favorite set  is_favorite=:isFavorite, is_synced=:isSynced where id In (:ids)")
    fun updateAll(ids: List<Long>, isFavorite: Boolean, isSynced: Boolean)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertSync(ad: FavoriteEntity)

    @Query("Delete FROM favorite WHERE id In (:ids)")
    fun delete(ids:List<Long>)

    /**
     * Returns how many rows were deleted, while remove below clears the same table without a
     * count.
     */
    @Query("DELETE FROM favorite")
    fun removeAll(): Int

    @Query("DELETE FROM favorite")
    fun remove()

}
