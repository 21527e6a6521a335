package app.config

import J0.c

/**
 * Listing ids are held as strings, unlike the Long ids used elsewhere here.
 */
data class SupportSettings(
    @c("chatListings")
    val chatListingIds: List<String>
)
