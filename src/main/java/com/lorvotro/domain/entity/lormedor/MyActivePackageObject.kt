/*
 * Converts a package response into a view growth object, copying category, region, city and
 * package fields, with adId fixed at 0 and modal null.
 */
package com.lorvotro.domain.entity.lormedor

fun PackageResponseObject.toViewGrowthObject(): ViewGrowthObject =
    ViewGrowthObject(
        adId = 0,
        firstLevelCategoryId = categoryId,
        secondLevelCategoryId = subCategoryId,
        firstLevelCategoryName = categoryName,
        secondLevelCategoryName = subCategoryName,
        regionId = regionId,
        regionName = regionName,
        cityId = cityId,
        cityName = cityName,
        modal = null,
        packageCode = packageCode
    )
