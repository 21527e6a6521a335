/*
 * Immutable snapshot the category picker renders: the current list, optional search suggestions,
 * selected parent, search text and depth.
 */
package com.lorvotro.postlisting.presentation.category

import com.lorvotro.postlisting.api.model.CategoryItem

internal data class CategoriesState(
    val categories: List<CategoryItem> = emptyList(),
    val categorySuggestions: List<CategoryItem>? = null,
    val parentCategory: CategoryItem? = null,
    val searchText: String = "",
    val level: Int = 0
)
