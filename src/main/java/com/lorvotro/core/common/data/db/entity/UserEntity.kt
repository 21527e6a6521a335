/*
 * Defines the Room row for the user table, mapping each property to a column and naming the column
 * explicitly wherever it differs from the property name.
 */
package com.lorvotro.core.common.data.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The id has no auto-generation, so callers must supply it. avatar and imageStatusId are non-null
 * and need values on every insert.
 */
@Entity(tableName = "user")
data class UserEntity(
    @PrimaryKey
    val id: Long,
    @ColumnInfo(name = "mobile_number")
    val mobileNumber: String?,
    @ColumnInfo(name = "email_address")
    val emailAddress: String?,
    @ColumnInfo(name = "x_ticket")
    val xTicket: String?,
    @ColumnInfo(name = "notification_key")
    val notificationKey: String?,
    @ColumnInfo(name = "chat_id")
    val chatId: String?,
    val nickname: String?,
    @ColumnInfo(name = "is_chat_enabled")
    val isChatEnabled: Boolean,
    @ColumnInfo(name = "chat_notifications")
    val chatNotifications: Boolean,
    val avatar: String,
    @ColumnInfo(name = "image_status_id")
    val imageStatusId: Int
)
