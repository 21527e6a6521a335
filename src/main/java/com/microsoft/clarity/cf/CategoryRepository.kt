package com.microsoft.clarity.cf

import com.lorvotro.domain.entity.DomainObject
import com.lorvotro.domain.entity.category.CategoryObjectList
import com.lorvotro.domain.entity.category.CategorySuggestionObject
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Single

/**
 * The category repository in the form the older CategoryRepositoryImpl implements: [brandsWithModels] a category's
 * brands with their models (top brands first, then a line), [searchCategories] category suggestions for a search in
 * a view place, [childCategories] a category's children shown in a view place (100-104). (The current app's is
 * domain.CategoryRepository2.)
 */
interface CategoryRepository {
    fun brandsWithModels(categoryId: Long): Single<List<DomainObject>>

    fun searchCategories(searchQuery: String, type: Int, categoryId: Long?): Observable<List<CategorySuggestionObject>>

    fun childCategories(categoryId: Long, level: Int): Flowable<CategoryObjectList>
}
