/*
 * Builds one brand filter entry per category in the list it receives. For each category it keeps
 * the first filter attribute not excluded for the constructor's categoryId, copies that
 * attribute's query key and loads its options, with an entry for the category itself put first.
 * The work sits in a cold flow, so no DAO is queried until collection, and flowOn moves it to
 * Dispatchers.IO. One complete list is emitted, in input order.
 */
package com.lorvotro.core.common.data.category

import app.catalog.model.BrandFilterState
import com.lorvotro.core.common.data.db.entity.AttributeEntity
import com.lorvotro.core.common.data.db.entity.AttributeOptionEntity
import com.lorvotro.core.common.data.db.entity.CategoryEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

internal class BrandsWithModelsFlowLambda(
    private val dataSource: SmartCategoryDataSource,
    private val categoryId: Long
) {
    suspend operator fun invoke(categories: List<CategoryEntity>): Flow<List<BrandFilterState>> {
        return flow {
            val aggregatorList = mutableListOf<Aggregator>()
            for (category in categories) {
                val attributes = mutableListOf<AttributeEntity>()
                // Exclusions are looked up for the constructor's categoryId, not for the loop's
                // category, so every category is filtered against the same id set.
                val excludedAttributes = dataSource.excludedAttributeDao.selectAll(categoryId)
                attributes.addAll(dataSource.attributeDao.selectAllForFilter(category.id))
                val filteredAttributes =
                    attributes.filter { !excludedAttributes.contains(it.id) }
                // Only the first remaining attribute is kept; when none is left it is null, and
                // the brand later gets a null queryKey.
                aggregatorList.add(
                    Aggregator(
                        BrandFilterState(category),
                        filteredAttributes.getOrNull(0)
                    )
                )
            }
            val brandsWithModelsList = mutableListOf<BrandFilterState>()
            for (aggregator in aggregatorList) {
                val brand =
                    aggregator.brand.apply {
                        // Inside apply, category is the brand state's own category.
                        val selectedCategory = category
                        val selectedAttribute = aggregator.attribute
                        queryKey = selectedAttribute?.queryKey
                        val options =
                            mutableListOf<AttributeOptionEntity>()
                        selectedAttribute?.let { notNullAttribute ->
                            options.addAll(
                                dataSource.attributeOptionDao.select(
                                    notNullAttribute.id
                                )
                            )
                        }
                        // The category's own entry goes to index 0, ahead of any loaded options:
                        // an attribute with three options gives four entries, and a missing
                        // attribute gives only this one.
                        options.add(
                            0,
                            AttributeOptionEntity(
                                selectedCategory.id,
                                selectedCategory.title,
                                false,
                                false
                            )
                        )
                        this.options = options
                    }
                brandsWithModelsList.add(brand)
            }
            emit(brandsWithModelsList.toList())
        }
            .flowOn(Dispatchers.IO)
    }
}
