package com.lorvotro.core.common.data.category

import com.lorvotro.core.common.data.db.entity.CategoryEntity
import com.lorvotro.core.common.domain.entity.Category
import kotlinx.coroutines.flow.FlowCollector

/**
 * CategoryCollectFlow's kind 1: the filtered suggestions (parents already attached) are emitted as
 * domain categories.
 */
class CategorySuggestionMapCollector(val downstream: FlowCollector<List<Category>>) :
    FlowCollector<List<CategoryEntity>> {
    override suspend fun emit(value: List<CategoryEntity>) {
        downstream.emit(value.map { it.mapToDomain() })
    }
}
