/*
 * Gson fills this category record from static data, with keys such as categoryID, iconURL and
 * placeholders renamed through SerializedName. Each category can nest child categories of the same
 * type.
 */
package com.lorvotro.data.entity.model.remote.staticdata

import com.google.gson.annotations.SerializedName
import app.config.Attribute

/**
 * A missing JSON key leaves the nullable lists, placeholder, brands and viewPlace as null. Gson
 * skips constructors, so description can also be null despite its default.
 */
data class Category(
    @SerializedName("categoryID") val id: Long,
    @SerializedName("categoryTitle") val title: String,
    val attributes: List<Attribute>?,
    val excludedAttributes: List<ExcludedAttribute>?,
    val children: List<Category>?,
    val sortOptions: List<SortOption>?,
    @SerializedName("defaultSortOptionID") val defaultSortOptionId: Int,
    @SerializedName("iconURL") val iconUrl: String,
    @SerializedName("defaultImageURL") val imageUrl: String,
    @SerializedName("defaultThumbnailURL") val thumbnailUrl: String,
    val optionalDistrictSelection: Boolean,
    val hasImageFilter: Boolean,
    @SerializedName("placeholders") val placeholder: PlaceHolder?,
    val brands: BrandInfo?,
    val topCategory: Boolean,
    val viewPlace: String?,
    val description: String? = "",
)
