package app.listing.model

/**
 * A virtual attribute row as the post-a-listing form reads it: virtualId stands for attributeId.
 */
data class VirtualAttribute(val id: Long, val virtualId: Long, val attributeId: Long)
