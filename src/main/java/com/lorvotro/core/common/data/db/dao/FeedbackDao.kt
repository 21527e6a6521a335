/*
 * Room DAO for the feedback table: insert replaces rows whose keys conflict, selectAll emits the
 * full table again whenever it changes, and removeAll empties it.
 */
package com.lorvotro.core.common.data.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.lorvotro.core.common.data.db.entity.FeedbackEntity
import io.reactivex.Flowable

@Dao
interface FeedbackDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(feedbacks: List<FeedbackEntity>)

    @Query("SELECT * FROM feedback")
    fun selectAll(): Flowable<List<FeedbackEntity>>

    @Query("DELETE FROM feedback")
    fun removeAll()

}
