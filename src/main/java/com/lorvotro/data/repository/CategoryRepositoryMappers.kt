package com.lorvotro.data.repository

import app.catalog.model.BrandFilterState
import com.lorvotro.core.common.data.db.entity.CategoryEntity
import com.lorvotro.domain.entity.DomainObject
import com.lorvotro.domain.entity.brandandmodelsearch.BrandObject
import com.lorvotro.domain.entity.brandandmodelsearch.ModelObject
import com.lorvotro.domain.entity.category.CategoryObject

/** The stored category with its parent chain and models count, as the category screens list it. */
internal fun CategoryEntity.toCategoryObject(): CategoryObject =
    CategoryObject(id, title, defaultSortOptionId, iconUrl, imageUrl, thumbnailUrl, optionalDistrictSelection, hasImageFilter,
        parent, isBrand, depth, hasChildren, topCategory, parentCategory?.toCategoryObject())
        .also { it.modelsCount = modelsCount }

class CategoryCategoriesMapper : (List<CategoryEntity>) -> List<CategoryObject> {
    override fun invoke(categories: List<CategoryEntity>): List<CategoryObject> = categories.map { it.toCategoryObject() }
}

/** Each brand with its models (the brand's attribute options), as the brand search lists them. */
class CategoryBrandsWithModelsMapper : (List<BrandFilterState>) -> List<DomainObject> {
    override fun invoke(brands: List<BrandFilterState>): List<DomainObject> = brands.map { brand ->
        BrandObject(brand.category.toCategoryObject(), brand.queryKey ?: "", brand.options.orEmpty().map { ModelObject(it.id, it.title) })
    }
}
