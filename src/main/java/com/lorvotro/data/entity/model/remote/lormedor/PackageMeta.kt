package com.lorvotro.data.entity.model.remote.lormedor

import J0.c

/**
 * All fields are nullable. endAt stays an unparsed string, and items may be null rather than
 * empty.
 */
data class PackageMeta(
    @c("category_id")
    val categoryId: Long?,
    @c("category_name")
    val categoryName: String?,
    @c("city_id")
    val cityId: Long?,
    @c("city_name")
    val cityName: String?,
    val code: String?,
    @c("end_at")
    val endAt: String?,
    val items: List<BatchItem>?,
    @c("package_name")
    val packageName: String?,
    @c("region_id")
    val regionId: Long?,
    @c("region_name")
    val regionName: String?,
    @c("sub_category_id")
    val subCategoryId: Long?,
    @c("sub_category_name")
    val subCategoryName: String?,
    @c("empty_state")
    val emptyState: EmptyState?
)
