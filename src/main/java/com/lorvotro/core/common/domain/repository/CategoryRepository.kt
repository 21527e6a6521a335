package com.lorvotro.core.common.domain.repository

import app.location.model.PlaceHolder
import com.lorvotro.core.common.domain.entity.Category
import kotlinx.coroutines.flow.Flow

/**
 * Category reads for listings, placeholders, suggestions and hierarchy. Suggestions accept a null
 * parent id, while categories always needs one; how from is used is left to implementations.
 */
interface CategoryRepository {
    /**
     * provides list categories and sub categories based on given parent id
     * @param parent id of parent
     */
    fun categories(parent: Long, from: Int): Flow<List<Category>>

    /**
     * provides the category's place holders
     * @param category domain object
     */
    fun categoryPlaceHolders(category: Category): Flow<PlaceHolder>

    /**
     * provides category list based on given search query and parent id
     * @param searchQuery search query
     * @param parentId id of parent
     */
    fun categorySuggestions(
        searchQuery: String,
        from: Int,
        parentId: Long?
    ): Flow<List<Category>>

    /**
     * provides a category and all its parent cats
     * @param categoryId
     */
    fun getCategoryHierarchy(categoryId: Long): Flow<Category?>
}
