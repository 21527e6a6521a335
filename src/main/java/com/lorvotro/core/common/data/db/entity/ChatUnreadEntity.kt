/*
 * Keeps each chat room's unread message count in the table "chat_unread", one row per room jid.
 */
package com.lorvotro.core.common.data.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "chat_unread")
data class ChatUnreadEntity(
        @PrimaryKey
        @ColumnInfo(name = "room_jid")
        val roomId: String,
        @ColumnInfo(name = "unread_count")
        val unreadCount: Int
)
