package com.lorvotro.core.common.data.category

import com.lorvotro.core.common.data.db.entity.CategoryEntity
import com.lorvotro.core.common.domain.entity.Category
import kotlinx.coroutines.flow.FlowCollector

/**
 * CategoryCollectFlow's kind 0: each category list is emitted as domain categories, same size and
 * order.
 */
class CategoryListMapCollector(val downstream: FlowCollector<List<Category>>) :
    FlowCollector<List<CategoryEntity>> {
    override suspend fun emit(value: List<CategoryEntity>) {
        downstream.emit(value.map { it.mapToDomain() })
    }
}
