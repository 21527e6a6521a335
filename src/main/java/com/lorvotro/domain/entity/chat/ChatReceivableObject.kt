package com.lorvotro.domain.entity.chat

/**
 * All chat types which can be found in a chat room.
 */
interface ChatReceivableObject
