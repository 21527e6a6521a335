package app.postlisting.attribute

import attributes.FilledPlainAttributeViewItem

/**
 * A dynamic attribute's id and its value, if any.
 */

data class FilledAttributeItem(
    val id: Long,
    val value: AttributeUpdate?,
) {
    fun toAttribute(): FilledPlainAttributeViewItem {
        // The id is prefixed, so 42 becomes "DYNAMIC-42"; no value gives null text.
        return FilledPlainAttributeViewItem(
            id = "DYNAMIC-$id",
            value = value?.displayText
        )
    }
}
