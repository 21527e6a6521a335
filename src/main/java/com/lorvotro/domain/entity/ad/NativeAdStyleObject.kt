package com.lorvotro.domain.entity.ad

/**
 * Style of a native ad.
 * @param color main color of the ad
 * @param descriptionColor of the description text
 * @param backgroundColor of the ad item
 */
data class NativeAdStyleObject(
    val color: String?,
    val descriptionColor: String?,
    val backgroundColor: String?
)
