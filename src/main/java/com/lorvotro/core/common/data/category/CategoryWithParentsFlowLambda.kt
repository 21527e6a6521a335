/*
 * Runs the recursive parent lookup on the collecting coroutine's context and emits its result,
 * which is null for a null id or an unknown category.
 */
package com.lorvotro.core.common.data.category

import com.lorvotro.core.common.data.db.entity.CategoryEntity
import kotlinx.coroutines.flow.FlowCollector

internal class CategoryWithParentsFlowLambda(
    private val dataSource: SmartCategoryDataSource,
    private val categoryId: Long?
) {
    suspend operator fun invoke(collector: FlowCollector<CategoryEntity?>) {
        val result = dataSource.categoryWithParentsSync(categoryId)

        collector.emit(result)
    }
}
