package app.postlisting.attribute

import app.listing.model.AttributeValue
import app.listing.model.UserTypeValue

/**
 * [AttributeUpdate] holding a chosen option's id and its display title.
 */
data class OptionValueItem(val optionId: Long, val optionTitle: String) : AttributeUpdate() {
    override val displayText: String
        get() = optionTitle

    /**
     * Only the option id reaches the value; the title is only displayed.
     */
    override fun toValue(): AttributeValue = UserTypeValue(optionId)
}
