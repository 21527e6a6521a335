/*
 * Hands the id list straight to the DAO's tab-attribute Flow query, adding no mapping and no
 * dispatcher of its own.
 */
package com.lorvotro.core.common.data.category

import com.lorvotro.core.common.data.db.entity.AttributeEntity
import kotlinx.coroutines.flow.Flow

internal class CategoryTabAttributesFlowLambda(
    private val dataSource: SmartCategoryDataSource
) {
    suspend operator fun invoke(categoryIds: List<Long>): Flow<List<AttributeEntity>> {
        return dataSource.categoryDao.tabAttributesForCategoriesFlow(
            categoryIds
        )
    }
}
