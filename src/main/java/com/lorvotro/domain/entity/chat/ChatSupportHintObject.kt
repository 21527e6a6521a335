package com.lorvotro.domain.entity.chat

/**
 * Being a data class, two hints with equal messages compare equal.
 */
data class ChatSupportHintObject(

    /**
     * Hint Message in case support is offering hint.
     */
    val message: String

) : ChatHintObject
