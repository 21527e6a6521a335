package app.listing.model

/**
 * The chosen category of a posted listing: its id.
 */
data class CategoryValue(val value: Long) : AttributeValue()
