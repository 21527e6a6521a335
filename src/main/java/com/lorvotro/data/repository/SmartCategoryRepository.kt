/*
 * Serves categories by parent and brands with their models. It casts the injected listener to
 * SmartCategoryDataSource, which throws ClassCastException for any other implementation, and maps
 * each emitted result with a new mapper.
 */
package com.lorvotro.data.repository

import com.lorvotro.core.common.data.category.CategoryListener
import com.lorvotro.core.common.data.category.SmartCategoryDataSource
import domain.CategoryRepository2
import javax.inject.Inject

class SmartCategoryRepository @Inject constructor(
    val dataSource: CategoryListener
) : CategoryRepository2 {

    override fun categories(placement: Int, parentId: Long) =
        (dataSource as SmartCategoryDataSource).categoriesByParent(placement, parentId)
            .map({ CategoryCategoriesMapper().invoke(it) })

    override fun brandsWithModels(id: Long) =
        (dataSource as SmartCategoryDataSource).brandsWithModels(id)
            .map({ CategoryBrandsWithModelsMapper().invoke(it) })
}
