package com.lorvotro.core.common.data.category

import com.lorvotro.core.common.data.db.entity.CategoryEntity
import kotlinx.coroutines.flow.FlowCollector

/**
 * SmartCategoryFlow's collector: each category list goes on with only the categories shown in the
 * place [type] names (categoriesByParent's types: 101 posting an ad, 102 the filter, 100 and 104
 * the serp), same order.
 */
class CategoryViewPlaceFilter(
    val downstream: FlowCollector<List<CategoryEntity>>,
    val type: Int,
    val dataSource: SmartCategoryDataSource
) : FlowCollector<List<CategoryEntity>> {
    override suspend fun emit(value: List<CategoryEntity>) {
        downstream.emit(value.filter { dataSource.isShownIn(type, it) })
    }
}
