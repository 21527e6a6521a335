/*
 * Holds one top filter item as a mutable, serializable list entry. Its selected flag is declared
 * outside the constructor, so equals, hashCode and copy ignore it.
 */
package com.lorvotro.domain.entity.serp.topfilter

import com.lorvotro.core.common.general.extension.orFalse
import com.lorvotro.domain.entity.ListStickyObject
import com.lorvotro.domain.entity.TopFilterAttributeObject
import java.io.Serializable

data class SerpTopFilterItemObject(
    var id: Long,
    var title: String? = null,
    var analyticsKey: String? = null,
    var popupTitle: String? = null,
    var attributes: List<TopFilterAttributeObject>? = null,
    var type: Int? = null,
    override val isSticky: Boolean = false
) : ListStickyObject, Serializable {
    /**
     * For types 0 and 3 a stored value is kept but never returned.
     */
    var isFilterSelected: Boolean = false
        get() = getIsSelected(field)

    // For group types 0 and 3 the selection follows the attributes instead of the stored flag
    private fun getIsSelected(isSelected: Boolean): Boolean {
        return if (type == 0 || type == 3) {
            // Null or empty attributes yield false.
            val isFilterSelected = attributes?.any { it.isSelected() }.orFalse()
            isFilterSelected
        } else {
            isSelected
        }
    }
}
