package app.listing.model

/**
 * The chosen location of a posted listing: its id and its level (province 0, city 1, district 2).
 */
data class LocationValue(val locationId: Long, val locationType: Int) : AttributeValue()
