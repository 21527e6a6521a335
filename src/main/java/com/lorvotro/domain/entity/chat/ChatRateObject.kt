/*
 * Holds three nullable settings: two Int values and a discardedRateAt string.
 */
package com.lorvotro.domain.entity.chat

import java.io.Serializable

data class ChatRateObject(
    val showInterval: Int?,
    val showMsgCount: Int?,
    val discardedRateAt: String?
) : Serializable
