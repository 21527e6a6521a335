/*
 * Gathers a listing's display text, status, image, time label, category and root category, city,
 * district and deeplink; only the district id and name may be null.
 */
package com.lorvotro.promotion.api

data class BradaVelListingInfo(
    val title: String,
    val caption: String,
    val statusText: String,
    val statusColor: String,
    val description: String,
    val imageUrl: String,
    val timeLabel: String,
    val categoryId: Long,
    val rootCategoryId: Long,
    val categoryName: String,
    val rootCategoryName: String,
    val cityId: Long,
    val cityName: String,
    val districtId: Long?,
    val districtName: String?,
    val deeplink: String,
)
