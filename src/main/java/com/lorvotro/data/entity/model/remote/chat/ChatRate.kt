/*
 * Implements java.io.Serializable so its three nullable values, two Int and one String, survive
 * Java serialization.
 */
package com.lorvotro.data.entity.model.remote.chat

import java.io.Serializable

data class ChatRate constructor(
    val showInterval: Int?,
    val showMsgCount: Int?,
    val discardedRateAt: String?,
) : Serializable
