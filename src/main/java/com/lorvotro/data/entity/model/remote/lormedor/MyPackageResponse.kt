/*
 * Gson maps a package response here: its codes, a raw end_at string, nullable name and id pairs
 * for category, sub-category, region and city, and the list of item details.
 */
package com.lorvotro.data.entity.model.remote.lormedor

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * code binds to the JSON key of the same name, while myPackageDetail reads the items key; its
 * element type MyPackageItemsDetail is also Serializable.
 */
data class MyPackageResponse(

    val code: String?,

    @SerializedName("package_code")
    val packageCode: String?,

    @SerializedName("end_at")
    val endAt: String?,

    @SerializedName("package_name")
    val packageName: String?,

    @SerializedName("category_name")
    val categoryName: String?,

    @SerializedName("category_id")
    val categoryId: Long?,

    @SerializedName("sub_category_name")
    val subCategoryName: String?,

    @SerializedName("sub_category_id")
    val subCategoryId: Long?,

    @SerializedName("region_name")
    val regionName: String?,

    @SerializedName("region_id")
    val regionId: Long?,

    @SerializedName("city_name")
    val cityName: String?,

    @SerializedName("city_id")
    val cityId: Long?,



    @SerializedName("items")
    val myPackageDetail : List<MyPackageItemsDetail>
) : Serializable
