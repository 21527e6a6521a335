/*
 * Holds a last time as a Long and a last count as an Int.
 */
package com.lorvotro.domain.entity.chat

data class ChatLastShowedNotifCount(
    val lastTime: Long,
    val lastCount: Int
)
