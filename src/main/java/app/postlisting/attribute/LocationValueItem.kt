/*
 * Wraps a picked location as an attribute update, shown by its full name and stored as its id plus
 * the level of its type.
 */
package app.postlisting.attribute

import app.listing.model.AttributeValue
import app.listing.model.LocationValue
import com.lorvotro.postlisting.api.model.LocationItem

/**
 * [AttributeUpdate] holding a selected [LocationItem].
 */
data class LocationValueItem(val locationItem: LocationItem) : AttributeUpdate() {
    override val displayText: String
        get() = locationItem.fullName

    override fun toValue(): AttributeValue {
        return LocationValue(locationItem.id, locationItem.type.level)
    }
}
