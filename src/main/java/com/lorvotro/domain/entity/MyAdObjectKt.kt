@file:JvmName("MyAdObjectKt")

package com.lorvotro.domain.entity

import com.lorvotro.domain.entity.lormedor.ViewGrowthObject

/**
 * A missing thumbnail becomes an empty string, and likes is always empty.
 */
fun MyAdObject.mapToAdObject() = AdObject(
    id = id,
    title = title,
    priceString = priceString,
    thumbImageURL = thumbImageURL ?: "",
    likes = ""
)

/**
 * Type fields and adObject are always null. Category ids and names are null when category is null.
 */
fun MyAdObject.mapToViewGrowthObject() = ViewGrowthObject(
    adId = id,
    adTypeObject = null,
    advertiseType = null,
    level0Id = category?.rootCategoryId,
    level1Id = category?.secondLevelCategoryId,
    level0Name = category?.level1,
    level1Name = category?.level2,
    provinceId = location.regionId,
    provinceName = location.region,
    cityId = location.cityId,
    cityName = location.city,
    adObject = null
)
