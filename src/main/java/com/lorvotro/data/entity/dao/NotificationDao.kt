/*
 * Stores notifications, listed newest first by time_stamp, and tracks their read state.
 * unreadCount re-emits whenever the table changes, so running readAll drops it to zero for
 * subscribers.
 */
package com.lorvotro.data.entity.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.lorvotro.data.entity.model.local.NotificationEntity

import io.reactivex.Completable
import io.reactivex.Flowable

@Dao
interface NotificationDao {

    @Query("SELECT * FROM notifications ORDER BY time_stamp DESC")
    fun selectAll(): Flowable<List<NotificationEntity>>

    @Query("SELECT COUNT(*) FROM notifications WHERE is_read=0")
    fun unreadCount(): Flowable<Int>

    /**
     * The Completable runs the update only when it is subscribed.
     */
    @Query("UPDATE notifications SET is_read=1")
    fun readAll(): Completable

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(notification: NotificationEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(notifications: List<NotificationEntity>)
}
