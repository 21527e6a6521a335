/*
 * Room row for a user: id, nullable contact and chat identifiers, a nickname, two chat flags, an
 * avatar string and an image status code.
 */
package com.lorvotro.data.entity.model.local

import androidx.room.Entity

@Entity(tableName = "user")
data class UserEntity(
    val id: Long,
    val mobileNumber: String?,
    val emailAddress: String?,
    val xTicket: String?,
    val notificationKey: String?,
    val chatId: String?,
    val nickname: String?,
    val isChatEnabled: Boolean,
    val chatNotifications: Boolean,
    val avatar: String,
    val imageStatusId: Int
)
