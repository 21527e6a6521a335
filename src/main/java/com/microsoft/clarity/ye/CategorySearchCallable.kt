package com.microsoft.clarity.ye

import com.lorvotro.data.repository.CategoryRepositoryImpl
import com.lorvotro.data.repository.CategorySuggestionCallable
import com.lorvotro.data.repository.SmartCategoryRepository
import com.lorvotro.domain.entity.category.CategorySuggestionObject
import java.util.concurrent.Callable

/**
 * The older repository's category search: the categories matching [searchQuery] that the view place
 * [type] shows (under [categoryId] when given), as the built search builds them.
 */
class CategorySearchCallable(
    private val repository: CategoryRepositoryImpl,
    private val searchQuery: String,
    private val type: Int,
    private val categoryId: Long?
) : Callable<List<CategorySuggestionObject>> {
    override fun call(): List<CategorySuggestionObject> =
        CategorySuggestionCallable(SmartCategoryRepository(repository.dataSource.source), searchQuery, type, categoryId).call()
}
