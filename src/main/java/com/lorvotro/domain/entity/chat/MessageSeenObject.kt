/*
 * A ChatReceivableObject that carries only a timestamp.
 */
package com.lorvotro.domain.entity.chat

data class MessageSeenObject(
    val time: Long
) : ChatReceivableObject
