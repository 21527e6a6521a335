/*
 * Pairs a room id with a last-seen time held as a Long.
 */
package com.lorvotro.data.network.chat

data class LastSeenInfo(
    val roomId: String,
    val lastSeenTime: Long
)
