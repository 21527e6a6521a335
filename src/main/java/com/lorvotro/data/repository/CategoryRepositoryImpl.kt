/*
 * Turns raw category data from the data source into domain objects for brand lists, category
 * search and child-category browsing. Brand lists become brand entries with their models plus one
 * separator line, search defers to a callable that receives this repository, and child categories
 * are mapped item by item as the data source emits them.
 */
package com.lorvotro.data.repository

import com.microsoft.clarity.cf.CategoryRepository
import com.microsoft.clarity.dd.CategoryDataSource
import io.reactivex.Observable
import io.reactivex.Single
import com.microsoft.clarity.ye.CategorySearchCallable
import com.lorvotro.domain.entity.DomainObject
import com.lorvotro.domain.entity.brandandmodelsearch.BrandObject
import com.lorvotro.domain.entity.brandandmodelsearch.LineObject
import com.lorvotro.domain.entity.brandandmodelsearch.ModelObject
import com.lorvotro.domain.entity.category.CategoryObjectList
import com.lorvotro.domain.entity.category.CategorySuggestionObject

class CategoryRepositoryImpl(
        internal val dataSource: CategoryDataSource
                            ) : CategoryRepository {
    override fun brandsWithModels(categoryId: Long): Single<List<DomainObject>> {
        return dataSource.brandsWithModels(categoryId).map {
            // A missing query key becomes an empty string and missing options become an empty
            // model list, so each brand entry always has both.
            val response = it.map { brandRaw ->
                BrandObject(
                        com.microsoft.clarity.oe.EntityMappers.categoryObject(brandRaw.category),
                        queryKey = brandRaw.queryKey
                           ?: "",
                        models = brandRaw.options?.map { modelRaw ->
                            ModelObject(
                                    modelRaw.id,
                                    modelRaw.title
                                       )
                        }
                           ?: listOf()
                )
            }
            val list = arrayListOf<DomainObject>().let { arrayList ->
                arrayList.addAll(response)
                // The line goes right after the last flagged brand that is followed by an unflagged one
                var lineBreakPosition = 0
                // Indexes match the response list, because addAll keeps order. For example, flags
                // true, true, false, false give position 2: brand0, brand1, line, brand2, brand3.
                it.forEachIndexed { index, rawBrands ->
                    if (rawBrands.category.topCategory && index + 1 < it.size && !it[index + 1].category.topCategory) {
                        lineBreakPosition = index + 1
                    }
                }
                // With no flagged-then-unflagged pair, including an empty list, the position stays
                // 0 and the line goes first.
                arrayList.add(lineBreakPosition, LineObject())
                arrayList
            }
            return@map list
        }
    }

    /**
     * fromCallable runs the search only on subscription and emits its one result. Anything it
     * throws becomes an error event.
     */
    override fun searchCategories(
        searchQuery: String,
        type: Int,
        categoryId: Long?
                                       ): Observable<List<CategorySuggestionObject>> =
            Observable.fromCallable(
                    CategorySearchCallable(this, searchQuery, type, categoryId))

    /**
     * Each emitted raw list becomes a new domain list, mapped element by element in order.
     */
    override fun childCategories(categoryId: Long, level: Int): io.reactivex.Flowable<CategoryObjectList> =
            dataSource.childCategories(categoryId, level).map { fallableCategoryRawList ->
                CategoryObjectList(categories = fallableCategoryRawList
                        .map { com.microsoft.clarity.oe.EntityMappers.categoryObject(it) })
            }
}
