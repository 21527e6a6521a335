/*
 * Serializable pair of an optional chat rate and call-button string.
 */
package com.lorvotro.domain.entity.chat

import java.io.Serializable

data class ChatAttributesObject(val rate: ChatRateObject?,
                                val hideCallButton: String?) : Serializable
