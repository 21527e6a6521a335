/*
 * A reply holding a message string and a success flag.
 */
package com.lorvotro.data.entity.model.remote.support

data class SupportChatResponse(
        val message: String,
        val success: Boolean
)
