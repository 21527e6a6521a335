/*
 * Listing shown in a chat with price text, status and optional preset messages.
 */
package com.lorvotro.data.entity.model.remote.mychats

data class ChatDetails(
    val listingID: Long,
    val title: String,
    val image: String,
    val userId: Int,
    val priceString: String,
    val dranoLinStatus: Int,
    val predefinedMessages: List<String>?
)
