package com.lorvotro.data.entity.model.remote.staticdata.config

import com.microsoft.clarity.W3.b

/**
 * chatListingIds is non-null with no default, though the list may still be empty.
 */
data class SupportSettings(
    @b("chatListings")
    val chatListingIds: List<String>,
)
