package com.lorvotro.domain.entity.lormedor

/**
 * Id, views and discount get fixed values, and the bare null fills the slot after cityName.
 */
fun PackageResponseObject.toViewGrowthObject(): ViewGrowthObject =
    ViewGrowthObject(
        id = 0,
        views = 0,
        discount = "",
        categoryId = categoryId,
        subCategoryId = subCategoryId,
        categoryName = categoryName,
        subCategoryName = subCategoryName,
        regionId = regionId,
        regionName = regionName,
        cityId = cityId,
        cityName = cityName,
        null,
        packageCode = packageCode
    )
