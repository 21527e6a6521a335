package app.listing.model


/**
 * The images of a posted listing, in their order.
 */
data class FileValue(val images: List<Media>) : AttributeValue()
