/*
 * Holds package metadata that Gson reads from JSON. SerializedName maps snake_case keys to
 * camelCase properties, while code and items have no annotation, so their keys match the property
 * names.
 */
package com.lorvotro.data.entity.model.remote.lormedor

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable, so callers must handle any key missing from the payload, and rulesUrl
 * is the only one with a default.
 */
data class PackageMeta(
    @SerializedName("category_id")
    val categoryId: Long?,
    @SerializedName("category_name")
    val categoryName: String?,
    @SerializedName("city_id")
    val cityId: Long?,
    @SerializedName("city_name")
    val cityName: String?,
    val code: String?,
    @SerializedName("end_at")
    val endAt: String?,
    val items: List<BatchItem>?,
    @SerializedName("package_name")
    val packageName: String?,
    @SerializedName("region_id")
    val regionId: Long?,
    @SerializedName("region_name")
    val regionName: String?,
    @SerializedName("sub_category_id")
    val subCategoryId: Long?,
    @SerializedName("sub_category_name")
    val subCategoryName: String?,
    @SerializedName("empty_state")
    val emptyState: EmptyState?,
    @SerializedName("rules_url")
    val rulesUrl: String? = null
)
