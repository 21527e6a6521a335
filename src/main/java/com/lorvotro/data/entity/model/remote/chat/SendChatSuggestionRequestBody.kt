package com.lorvotro.data.entity.model.remote.chat

import json.JsonField

/**
 * Both fields default to null, so callers may set either alone.
 */
data class SendChatSuggestionRequestBody(
    @JsonField(value = "message")
    val message: String? = null,
    @JsonField(value = "listingId")
    val listingId: Long? = null,
)
