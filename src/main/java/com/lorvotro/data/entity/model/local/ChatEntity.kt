package com.lorvotro.data.entity.model.local

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.microsoft.clarity.C5.c
import com.microsoft.clarity.C5.d
import com.microsoft.clarity.C5.j

@Entity(
    tableName = "chat"
)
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
    val dranoLinInfo: j?,
    val rateInfo: c?,
    val hideCallButton: String?,
    val supportChat: d,
    val active: Boolean?
)
