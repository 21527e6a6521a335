/*
 * Room row for one received notification, keyed by message id, with read state, timestamp, and
 * button data and extras kept as raw strings.
 */
package com.lorvotro.core.common.data.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Inserting a second row with an existing message_id conflicts with the stored row.
 */
@Entity(tableName = "notifications")
data class NotificationEntity(
    @PrimaryKey
    @ColumnInfo(name = "message_id")
    val messageId: Long,
    val title: String,
    val image: String,
    val type: Int,
    @ColumnInfo(name = "button_jsons")
    val buttonJsons: String?,
    @ColumnInfo(name = "is_read")
    val isRead: Boolean,
    val extras: String,
    @ColumnInfo(name = "time_stamp")
    val timeStamp: Long
)
