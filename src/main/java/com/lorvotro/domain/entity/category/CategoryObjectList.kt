/*
 * Wraps a list of categories with a sticky flag; equality compares the lists element by element in
 * order through CategoryObject equality, that is by id and title, and also compares the flag.
 */
package com.lorvotro.domain.entity.category

import com.lorvotro.domain.entity.ListStickyObject

data class CategoryObjectList(
    val categories: List<CategoryObject>,
    override val isSticky: Boolean = false
) : ListStickyObject {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is CategoryObjectList) return false

        if (categories != other.categories) return false

        if (isSticky != other.isSticky) return false

        return true
    }

    override fun hashCode(): Int {
        var result = categories.hashCode()
        result = 31 * result + isSticky.hashCode()
        return result
    }
}
