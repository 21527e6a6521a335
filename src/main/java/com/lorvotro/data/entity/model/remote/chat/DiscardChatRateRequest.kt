package com.lorvotro.data.entity.model.remote.chat

import J0.c

/**
 * listingId is a String here, unlike the Long ids in block requests.
 */
data class DiscardChatRateRequest constructor(
    @c("listing_id")
    val listingId: String,
)
