package com.lorvotro.data.entity.model.local

import androidx.room.Entity

// Notification entity
@Entity(tableName = "notifications")
data class NotificationEntity(
        val messageId: Long,
        val title: String,
        val image: String,
        val type: Int,
        val buttonJsons: String?,
        val isRead: Boolean,
        val extras: String,
        val timeStamp: Long
)
