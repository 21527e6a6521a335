package com.microsoft.clarity.dd

import app.catalog.model.BrandFilterState
import com.lorvotro.core.common.data.category.SmartCategoryDataSource
import com.lorvotro.core.common.data.db.entity.CategoryEntity
import io.reactivex.Flowable
import io.reactivex.Single

/**
 * The category data source in the form the older CategoryRepositoryImpl calls, on the built
 * source and its category tables.
 */
class CategoryDataSource(val source: SmartCategoryDataSource) {
    /** The category's brands, each with its query key and models (the brand attribute's options). */
    fun brandsWithModels(categoryId: Long): Single<List<BrandFilterState>> = source.brandsWithModels(categoryId)

    /** The category's children shown in the view place [level] (100-104), again on every change. */
    fun childCategories(categoryId: Long, level: Int): Flowable<List<CategoryEntity>> = source.categoriesByParent(level, categoryId)
}
