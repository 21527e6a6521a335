package com.lorvotro.data.entity.model.remote.lormedor

import J0.c

import java.io.Serializable

/**
 * Ids are nullable Long, so an absent id reads as null, not zero. Only myPackageDetail is
 * non-null, and its items must stay Serializable too.
 */
data class MyPackageResponse(

    val code: String?,

    @c("package_code")
    val packageCode: String?,

    @c("end_at")
    val endAt: String?,

    @c("package_name")
    val packageName: String?,

    @c("category_name")
    val categoryName: String?,

    @c("category_id")
    val categoryId: Long?,

    @c("sub_category_name")
    val subCategoryName: String?,

    @c("sub_category_id")
    val subCategoryId: Long?,

    @c("region_name")
    val regionName: String?,

    @c("region_id")
    val regionId: Long?,

    @c("city_name")
    val cityName: String?,

    @c("city_id")
    val cityId: Long?,



    @c("items")
    val myPackageDetail : List<MyPackageItemsDetail>
) : Serializable
