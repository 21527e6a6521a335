/*
 * Converts a domain Category into a CategoryItem, the reverse of CategoryItem.mapToDomain.
 */
@file:JvmName("CategoryItemKt")

package com.lorvotro.postlisting.api.model

import com.lorvotro.core.common.domain.entity.Category

/**
 * A missing parent becomes parentId 0. A passed parentCategory replaces the recursively mapped
 * domain parent.
 */
fun Category.mapToPresentation(parentCategory: CategoryItem? = null): CategoryItem {
    return CategoryItem(
        id = id,
        name = title,
        iconUrl = iconUrl,
        parentId = parent ?: 0,
        description = description,
        parentCategory = parentCategory ?: this.parentCategory?.mapToPresentation(),
        level = depth,
        hasChildren = hasChildren,
    )
}
