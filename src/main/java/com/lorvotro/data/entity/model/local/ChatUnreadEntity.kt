/*
 * Room row for the chat_unread table, holding one unread count per roomId.
 */
package com.lorvotro.data.entity.model.local

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(
    tableName = "chat_unread"
)
data class ChatUnreadEntity(
    @PrimaryKey
    val roomId: String,
    val unreadCount: Int
)
