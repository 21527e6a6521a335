/*
 * Wraps a number as an attribute update, shown through its toString, so 2.5 shows as 2.5 and 3 as
 * 3.
 */
package app.postlisting.attribute

import app.listing.model.AttributeValue
import app.listing.model.NumberValue

/**
 * [AttributeUpdate] holding a numeric attribute value.
 */
data class NumberValueItem(val value: Number) : AttributeUpdate() {
    override val displayText: String
        get() = value.toString()

    override fun toValue(): AttributeValue = NumberValue(value)
}
