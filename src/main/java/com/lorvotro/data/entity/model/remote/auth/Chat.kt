/*
 * Holds a user's chat settings, nested inside the verify response.
 */
package com.lorvotro.data.entity.model.remote.auth

data class Chat(
    val id: String,
    val nickname: String,
    val isChatEnabled: Boolean,
    val chatNotifications: Boolean
)
