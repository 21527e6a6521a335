/*
 * Converts a category presentation item into the domain Category, recursively converting its
 * parent chain.
 */
package com.lorvotro.postlisting.api.model

import com.lorvotro.core.common.domain.entity.Category

data class CategoryItem(
    val id: Long,
    val name: String,
    val parentId: Long,
    val level:Int,
    val iconUrl: String? = null,
    val description: String? = "",
    val parentCategory: CategoryItem? = null,
    val hasChildren: Boolean = false,
) {

    /**
     * A parentId of 0 or below becomes a null parent, matching the 0 that mapToPresentation writes
     * for a missing parent. A null iconUrl or description becomes an empty string.
     */
    fun mapToDomain(): Category {
        return Category(
            id = id,
            title = name,
            iconUrl = iconUrl.orEmpty(),
            parent = if (parentId > 0) parentId else null,
            description = description.orEmpty(),
            parentCategory = parentCategory?.mapToDomain(),
            depth = level,
            hasChildren = hasChildren,
        )

    }
}
