/*
 * Gson writes listingId under the snake_case key listing_id when this request is serialized.
 */
package com.lorvotro.data.entity.model.remote.chat

import com.google.gson.annotations.SerializedName

data class DiscardChatRateRequest constructor(
    @SerializedName("listing_id")
    val listingId: String,
)
