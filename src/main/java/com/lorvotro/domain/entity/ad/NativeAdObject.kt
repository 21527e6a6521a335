package com.lorvotro.domain.entity.ad

/**
 * Properties of a native ad.
 * @param nativeAdBadge The badge attached to the ad
 * @param title Title of the ad
 * @param description Description of the ad
 * @param buttonText The text of the button
 * @param image The image for the ad
 */
data class NativeAdObject(
    val id: Int?,
    val image: String?,
    val url: String?,
    val title: String?,
    val description: String?,
    val buttonText: String?,
    val nativeAdBadge: NativeAdBadgeObject?,
    val nativeAdStyle: NativeAdStyleObject?
)
