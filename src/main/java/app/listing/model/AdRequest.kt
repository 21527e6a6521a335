package app.listing.model

import java.util.ArrayList

/**
 * Static attributes must be a mutable ArrayList, while attributes accepts any read-only List.
 */
data class AdRequest(
        val staticAttributes: ArrayList<AttributeValue>,
        val attributes: List<AttributeValue>,
        val adId: Long
)
