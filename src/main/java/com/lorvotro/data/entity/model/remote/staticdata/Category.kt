package com.lorvotro.data.entity.model.remote.staticdata

import J0.c
import attribute.Attribute

/**
 * Recursive: children holds further Category values, so categories form a tree of any depth. The
 * list fields are nullable, so callers must handle null as well as empty lists.
 */
data class Category(
    @c("categoryID") val id: Long,
    @c("categoryTitle") val title: String,
    val attributes: List<Attribute>?,
    val excludedAttributes: List<ExcludedAttribute>?,
    val children: List<Category>?,
    val sortOptions: List<SortOption>?,
    @c("defaultSortOptionID") val defaultSortOptionId: Int,
    @c("iconURL") val iconUrl: String,
    @c("defaultImageURL") val imageUrl: String,
    @c("defaultThumbnailURL") val thumbnailUrl: String,
    val optionalDistrictSelection: Boolean,
    val hasImageFilter: Boolean,
    @c("placeholders") val placeholder: PlaceHolder?,
    val brands: BrandInfo?,
    val topCategory: Boolean,
    val viewPlace: String?,
    val description: String? = "",
)
