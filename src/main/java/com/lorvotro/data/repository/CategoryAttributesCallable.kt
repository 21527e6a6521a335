/*
 * Builds the attribute list of a category for the post-ad or send-resume form. It walks from the
 * category up through its parents, gathers each level's attributes, drops those excluded for the
 * starting category and sorts what is left. The DAOs come from the repository's data source, so
 * that source must be a SmartPostAdDataSource.
 */
package com.lorvotro.data.repository

import com.lorvotro.core.common.data.db.dao.AttributeDao
import com.lorvotro.core.common.data.db.dao.CategoryDao
import com.lorvotro.core.common.data.db.entity.AttributeEntity
import com.lorvotro.data.datasource.postad.SmartPostAdDataSource
import java.util.concurrent.Callable

class CategoryAttributesCallable(
    val repository: PostAdRepositoryImpl,
    val categoryId: Long,
    val sendResume: Boolean
) : Callable<List<AttributeEntity>> {
    override fun call(): List<AttributeEntity> {
        val dataSource = repository.dataSource as SmartPostAdDataSource
        val attributeDao: AttributeDao = dataSource.attributeDao
        val categoryDao: CategoryDao = dataSource.categoryDao
        var category = categoryDao.select(categoryId)!!
        val result = mutableListOf<AttributeEntity>()
        val excludedAttributes = dataSource.excludedAttributeRelationDao.selectAll(categoryId)

        // Collects the attributes of the category and of each of its parents up to the root
        while (category.depth > 0) {
            val attributes =
                if (sendResume) attributeDao.selectAllForSendResume(category.id) else attributeDao.selectAllForPostAd(category.id)
            result.addAll(attributes)
            // A level of depth 0 is never collected. For a depth-2 category whose parent has depth
            // 1 and parent 0, both levels are read and then the loop breaks.
            if (category.parent == 0L)
                break
            category = categoryDao.select(category.parent)!!
        }

        return result.filter {
            !excludedAttributes.contains(it.id)
        }.toMutableList().sortedWith(SmartPostAdDataSource.AttributeOrderComparator())
    }
}
