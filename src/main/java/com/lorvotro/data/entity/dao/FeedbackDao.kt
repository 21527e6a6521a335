/*
 * Room access to the feedback table: a stream of all rows that re-emits on changes, a bulk insert
 * that replaces rows by key, and a full delete.
 */
package com.lorvotro.data.entity.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.lorvotro.data.entity.model.local.FeedbackEntity

import io.reactivex.Flowable

@Dao
interface FeedbackDao {

    @Query("SELECT * FROM feedback")
    fun selectAll(): Flowable<List<FeedbackEntity>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(feedbacks: List<FeedbackEntity>)

    @Query("DELETE FROM feedback")
    fun removeAll()
}
