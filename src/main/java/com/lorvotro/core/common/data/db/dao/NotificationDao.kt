/*
 * Room DAO for stored notifications: inserts replace rows by key, selectAll emits the list newest
 * time_stamp first, and unreadCount emits the number of rows with is_read = 0.
 */
package com.lorvotro.core.common.data.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.lorvotro.core.common.data.db.entity.NotificationEntity
import io.reactivex.Completable
import io.reactivex.Flowable

@Dao
interface NotificationDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(notification: NotificationEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(notifications: List<NotificationEntity>)

    @Query("SELECT * FROM notifications ORDER BY time_stamp DESC")
    fun selectAll(): Flowable<List<NotificationEntity>>

    /**
     * Room emits again after each change to the table, so after readAll this emits 0.
     */
    @Query("SELECT COUNT(*) FROM notifications WHERE is_read=0")
    fun unreadCount(): Flowable<Int>

    @Query("UPDATE notifications SET is_read=1")
    fun readAll(): Completable

}
