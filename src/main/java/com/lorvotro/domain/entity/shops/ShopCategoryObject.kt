/*
 * Adapts a general category into a shop category by passing all thirteen category fields straight
 * through to CategoryObject. The secondary constructor lets an existing CategoryObject be
 * rewrapped without listing its fields at the call site.
 */
package com.lorvotro.domain.entity.shops

import com.lorvotro.domain.entity.category.CategoryObject

/**
 * Every parameter is forwarded positionally to CategoryObject, so this list and the superclass
 * call must stay in the same order.
 */
class ShopCategoryObject(
    id: Long,
    title: String,
    defaultSortOptionId: Int,
    iconUrl: String,
    imageUrl: String,
    thumbnailUrl: String,
    optionalDistrictSelection: Boolean,
    hasImageFilter: Boolean,
    parent: Long?,
    isBrand: Boolean,
    depth: Int,
    hasChildren: Boolean,
    topCategory: Boolean
) : CategoryObject(
        id, title, defaultSortOptionId, iconUrl, imageUrl, thumbnailUrl,
        optionalDistrictSelection, hasImageFilter, parent, isBrand, depth, hasChildren, topCategory) {
    /**
     * Copies field by field from cat; several neighbours share a type, such as the three URL
     * strings or the Boolean flags, so a swapped argument would still compile.
     */
    constructor(cat: CategoryObject) : this(
            cat.id, cat.title, cat.defaultSortOptionId, cat.iconUrl, cat.imageUrl,
            cat.thumbnailUrl, cat.optionalDistrictSelection, cat.hasImageFilter,
            cat.parent, cat.isBrand, cat.depth, cat.hasChildren, cat.topCategory
    )
}
