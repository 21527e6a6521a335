/*
 * Holds one filter entry with its attributes and a selection flag. How that flag is read depends
 * on the filter type.
 */
package com.lorvotro.domain.entity.serp

import com.lorvotro.domain.entity.AttributeObject
import com.lorvotro.domain.entity.DomainObject

import com.lorvotro.core.common.general.extension.orFalse

import java.io.Serializable

data class SerpNormalFilterItemObject(var id: Long,
                                      var title: String? = null,
                                      var analyticsKey: String? = null,
                                      var popupTitle: String? = null,
                                      var attributes: List<AttributeObject>? = null,
                                      var type: Int? = null) : DomainObject, Serializable {

    /**
     * The setter writes the backing field, but for types 0 and 3 the getter ignores it, so a value
     * that was set may not read back.
     */
    var isFilterSelected: Boolean = false
        get() = getIsSelected(field)

    // For types 0 and 3 the selection follows whether any attribute has a non-empty value
    private fun getIsSelected(isSelected: Boolean): Boolean {
        if (type == 0 || type == 3) {
            // A null attributes list gives null from the safe call, which orFalse turns into
            // false, as it does when every value is null or empty.
            return attributes?.any { it.value != null && it.value != "" }.orFalse()
        }
        // Any other type, including a null type, returns the stored flag.
        return isSelected
    }


}
