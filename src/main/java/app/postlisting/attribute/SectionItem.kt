/*
 * A titled, ordered section of the form holding its attribute view items, with an empty list by
 * default.
 */
package app.postlisting.attribute

import attributes.AttributeViewItem
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

data class SectionItem(
    val id: Long,
    val title: String,
    val order: Int,
    val attributes: ImmutableList<AttributeViewItem> = persistentListOf(),
) {
    /**
     * Returns a copy with the list replaced and leaves the receiver unchanged.
     */
    fun withAttributes(attributes: ImmutableList<AttributeViewItem>): SectionItem = copy(attributes = attributes)
}
