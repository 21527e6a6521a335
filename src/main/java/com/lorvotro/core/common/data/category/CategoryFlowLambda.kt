/*
 * Emits, as a single value into the collector it is given, whatever categoryDao.select returns for
 * the stored id, which may be null.
 */
package com.lorvotro.core.common.data.category

import com.lorvotro.core.common.data.db.entity.CategoryEntity
import kotlinx.coroutines.flow.FlowCollector

internal class CategoryFlowLambda(
    private val dataSource: SmartCategoryDataSource,
    private val categoryId: Long
) {
    suspend operator fun invoke(collector: FlowCollector<CategoryEntity?>) {
        val category = dataSource.categoryDao.select(categoryId)

        collector.emit(category)
    }
}
