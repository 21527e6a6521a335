package app.postlisting.attribute

import util.collections.ReadOnlyListMarker
import kotlinx.collections.immutable.immutableListOf

data class SectionItem(
    val id: Long,
    val title: String,
    val order: Int,
    val attributes: ReadOnlyListMarker = immutableListOf(),
) {
    /**
     * Returns a copy; the original section keeps its attribute list.
     */
    fun withAttributes(attributes: ReadOnlyListMarker): SectionItem = copy(attributes = attributes)
}
