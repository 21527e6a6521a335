/*
 * Pairs a possibly null chat message with a support flag; serializable.
 */
package com.lorvotro.domain.entity.chat

import java.io.Serializable

data class ChatSupportObject(val message: String?, val isSupport: Boolean) : Serializable {
}
