/*
 * Keeps post-ad drafts: insert replaces by key, load reads at most one row, and remove clears the
 * table. All three run only when subscribed.
 */
package com.lorvotro.data.entity.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.lorvotro.data.entity.model.local.PostAdDraftEntity

import io.reactivex.Completable
import io.reactivex.Maybe

@Dao
interface PostAdDraftDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(postAdDraft: PostAdDraftEntity): Completable

    /**
     * The Maybe completes empty when no draft is stored.
     */
    @Query("SELECT * FROM post_ad_drafts LIMIT 1")
    fun load(): Maybe<PostAdDraftEntity>

    @Query("DELETE FROM post_ad_drafts")
    fun remove(): Completable

}
