/*
 * Stores one chat room per row of the Room table "chat", keyed by its room jid, with the listing
 * it belongs to, the last message's id and preview, the unread count, the message status and
 * whether the user owns the listing. Properties without a ColumnInfo name use their own names as
 * column names.
 */
package com.lorvotro.core.common.data.db.entity

import androidx.room.ColumnInfo
import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey
import app.entity.ChatRateEntity
import app.entity.ChatSupportEntity
import app.entity.DranoLinInfoEntity

/**
 * Embedded objects add their columns to this table: secure-purchase info under the
 * "secure_purchase_" prefix, support attributes under "support_attr_", and rate info with no
 * prefix, so its column names must not clash with the chat's own.
 */
@Entity(tableName = "chat")
data class ChatEntity(
        @PrimaryKey
        @ColumnInfo(name = "room_jid")
        val roomJid: String,
        @ColumnInfo(name = "listing_id")
        val listingId: String,
        @ColumnInfo(name = "time_stamp")
        val timestamp: Long,
        @ColumnInfo(name = "unread_count")
        val unreadCount: Int,
        val preview: String,
        @ColumnInfo(name = "last_message_id")
        val lastMessageId: String,
        val title: String,
        val price: String?,
        val image: String,
        val nickname: String,
        @ColumnInfo(name = "message_status")
        val status: Int,
        @ColumnInfo(name = "is_owner")
        val isOwner: Boolean,
        @Embedded(prefix = "secure_purchase_")
        val dranoLinInfo: DranoLinInfoEntity?,
        @Embedded
        val rateInfo: ChatRateEntity?,
        @ColumnInfo(name = "hide_call_button")
        val hideCallButton: String?,
        @Embedded(prefix = "support_attr_")
        val chatSupportAttr: ChatSupportEntity,
        val active: Boolean?
)
