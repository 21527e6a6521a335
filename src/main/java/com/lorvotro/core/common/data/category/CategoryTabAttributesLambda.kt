/*
 * The RxJava counterpart of the tab-attribute lookup, typed as a (List<Long>) -> SingleSource
 * function so it can be passed directly to operators such as flatMap.
 */
package com.lorvotro.core.common.data.category

import com.lorvotro.core.common.data.db.entity.AttributeEntity
import io.reactivex.SingleSource

internal class CategoryTabAttributesLambda(
    private val dataSource: SmartCategoryDataSource
) : (List<Long>) -> SingleSource<out List<AttributeEntity>> {
    override fun invoke(categoryIds: List<Long>): SingleSource<out List<AttributeEntity>> {
        return dataSource.categoryDao.tabAttributesForCategories(categoryIds)
    }

}
