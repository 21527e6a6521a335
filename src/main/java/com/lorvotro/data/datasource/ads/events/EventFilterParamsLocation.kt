/*
 * Location names carried into search-page analytics; each may be null.
 */
package com.lorvotro.data.datasource.ads.events

data class EventFilterParamsLocation(
    val provinceName: String?,
    val cityName: String?,
    val districtName: String?
)
