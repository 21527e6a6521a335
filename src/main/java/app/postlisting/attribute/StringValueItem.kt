package app.postlisting.attribute

import app.listing.model.AttributeValue
import app.listing.model.StringValue

/**
 * [AttributeUpdate] holding a plain string attribute value.
 */
data class StringValueItem(val value: String) : AttributeUpdate() {
    override val displayText: String
        get() = value

    /**
     * The string is stored as given, blank values included.
     */
    override fun toValue(): AttributeValue = StringValue(value)
}
