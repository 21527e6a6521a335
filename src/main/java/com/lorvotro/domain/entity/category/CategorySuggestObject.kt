/*
 * Holds the input for a category suggestion: search text with optional province and city ids, all
 * of which are compared in equals and hashCode.
 */
package com.lorvotro.domain.entity.category

import com.lorvotro.domain.entity.DomainObject

data class CategorySuggestObject(
    val searchText: String,
    val provinceId: Long? = 0,
    val cityId: Long? = 0
) : DomainObject {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is CategorySuggestObject) return false

        if (searchText != other.searchText) return false
        if (provinceId != other.provinceId) return false
        if (cityId != other.cityId) return false

        return true
    }

    override fun hashCode(): Int {
        var result = searchText.hashCode()
        result = 31 * result + (provinceId?.hashCode() ?: 0)
        result = 31 * result + (cityId?.hashCode() ?: 0)
        return result
    }

}
