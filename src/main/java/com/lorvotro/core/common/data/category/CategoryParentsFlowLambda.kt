/*
 * Walks up the category tree from the stored id and emits the ids in order from the category
 * itself to its topmost ancestor.
 */
package com.lorvotro.core.common.data.category

import kotlinx.coroutines.flow.FlowCollector

internal class CategoryParentsFlowLambda(
    private val categoryId: Long,
    private val dataSource: SmartCategoryDataSource
) {
    suspend operator fun invoke(collector: FlowCollector<List<Long>>) {
        val categoryIds = mutableListOf<Long>()
        categoryIds.add(categoryId)
        var nextParentId: Long? = dataSource.categoryDao.parentId(categoryId)
        // A null or 0 parent id ends the walk: with 7 → 3 → 0 the emitted list is [7, 3].
        while (nextParentId != null && nextParentId != 0L) {
            categoryIds.add(nextParentId)
            nextParentId = dataSource.categoryDao.parentId(nextParentId)
        }

        collector.emit(categoryIds)
    }
}
