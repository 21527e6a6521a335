/*
 * Top-level extensions that copy a MyAdObject into smaller objects.
 */
@file:JvmName("MyAdObjectKt")

package com.lorvotro.domain.entity

import com.lorvotro.domain.entity.lormedor.ViewGrowthObject

/**
 * A null thumbnail becomes an empty string.
 */
fun MyAdObject.mapToAdObject() = AdObject(
    id = id,
    title = title,
    price = priceString,
    imageThumbnail = thumbImageURL ?: "",
    videoThumbnail = ""
)

/**
 * A null category leaves all four category fields null.
 */
fun MyAdObject.mapToViewGrowthObject() = ViewGrowthObject(
    adId = id,
    firstLevelCategoryId = category?.rootCategoryId,
    secondLevelCategoryId = category?.secondLevelCategoryId,
    firstLevelCategoryName = category?.level1,
    secondLevelCategoryName = category?.level2,
    regionId = location.regionId,
    regionName = location.region,
    cityId = location.cityId,
    cityName = location.city
)
