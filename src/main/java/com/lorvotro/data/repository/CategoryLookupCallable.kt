/*
 * Runs one of two category lookups as a Callable, chosen by mode. Mode 0 collects the filter
 * attributes along a category's parent chain, minus that category's excluded attributes. Any other
 * mode returns the category's brand and its brand categories as a Pair. Both paths cast the
 * owner's data sources to concrete types to reach the DAOs, and the caller must cast the Any
 * result back.
 */
package com.lorvotro.data.repository

import com.lorvotro.core.common.data.category.SmartCategoryDataSource
import com.lorvotro.core.common.data.db.entity.AttributeEntity
import com.lorvotro.domain.entity.BrandInfoObject
import app.attribute.AttributeFilterRepository
import java.util.concurrent.Callable

class CategoryLookupCallable(
    private val owner: FilterRepositoryImpl,
    private val categoryId: Long,
    private val mode: Int
) : Callable<Any> {

    override fun call(): Any {
        when (mode) {
            0 -> {
                val dataSource = (owner.filterDataSource as AttributeFilterRepository)
                var category = dataSource.categoryDao.select(categoryId)
                val attributes = mutableListOf<AttributeEntity>()
                val excludedAttributeIds = dataSource.excludedAttributeDao.selectAll(categoryId)
                // Walks up from the category, adding each level's attributes while depth is above
                // 0. The walk stops at a missing category, at depth 0, or after a category whose
                // parent is 0. Attributes shared by several levels are added once per level.
                while (category != null && category.depth > 0) {
                    attributes.addAll(dataSource.attributeDao.selectAllForFilter(category.id))
                    if (category.parent == 0L)
                        break
                    category = dataSource.categoryDao.select(category.parent)
                }
                // Exclusions are read for the starting category only, but they drop matching
                // attributes from every level.
                return attributes.filter { !excludedAttributeIds.contains(it.id) }.toMutableList()
            }
            else -> {
                val dataSource = (owner.categoryDataSource as SmartCategoryDataSource)
                val brand = dataSource.categoryDao.selectBrand(categoryId).
                    let {
                        // it!! throws when no brand row exists for the id, and a null title
                        // becomes an empty string.
                        BrandInfoObject(it!!.categoryId, it.title ?: "", it.multiSelect)
                    }
                val categories = CategoryCategoriesMapper().invoke(dataSource.categoryDao.selectBrandCategories(categoryId))
                return Pair(brand, categories)
            }
        }
    }
}
