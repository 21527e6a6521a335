package com.lorvotro.domain.entity.ad

/**
 * Badge of a native ad.
 * @param color of the badge
 * @param title of the badge
 * @param backgroundColor of the badge
 * @param icon of the badge
 */
data class NativeAdBadgeObject(
    val color: String?,
    val title: String?,
    val backgroundColor: String?,
    val icon: String?
)
