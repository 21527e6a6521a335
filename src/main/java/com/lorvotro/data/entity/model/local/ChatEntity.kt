/*
 * Room row for the chat table, keyed by roomJid, caching each chat's preview, unread count and
 * listing details.
 */
package com.lorvotro.data.entity.model.local

import androidx.room.Entity
import androidx.room.PrimaryKey
import app.entity.ChatRateEntity
import app.entity.ChatSupportEntity
import app.entity.DranoLinInfoEntity

@Entity(
    tableName = "chat"
)
/**
 * dranoLinInfo, rateInfo and supportChat are object types, so Room can store them only through
 * type converters registered with the database.
 */
data class ChatEntity(
    @PrimaryKey
    val roomJid: String,
    val listingId: String,
    val timestamp: Long,
    val unreadCount: Int,
    val preview: String,
    val lastMessageId: String,
    val title: String,
    val price: String?,
    val image: String,
    val nickname: String,
    val status: Int,
    val isOwner: Boolean,
    val dranoLinInfo: DranoLinInfoEntity?,
    val rateInfo: ChatRateEntity?,
    val hideCallButton: String?,
    val supportChat: ChatSupportEntity,
    val active: Boolean?
)
