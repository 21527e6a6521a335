package com.lorvotro.data.entity.model.remote.chat

data class UnreadCount(
    val unread: Int
)
