package app.postlisting.attribute

import app.listing.model.AttributeValue
import app.listing.model.StringValue

/**
 * A value entered in one post-listing form field: the text it shows and the value it posts.
 */
sealed class AttributeUpdate {
    abstract val displayText: String

    abstract fun toValue(): AttributeValue

    /** The value as text, as analytics reports it. */
    fun asString(): String = displayText
}

/**
 * [AttributeUpdate] holding a switch's state; it posts as the text "true" or "false".
 */
data class BooleanAttributeUpdate(val value: Boolean) : AttributeUpdate() {
    override val displayText: String
        get() = value.toString()

    override fun toValue(): AttributeValue = StringValue(value.toString())
}
