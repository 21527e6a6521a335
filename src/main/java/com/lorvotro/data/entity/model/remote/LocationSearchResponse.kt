/*
 * Search item with optional name, subtitle and latitude/longitude coordinates.
 */
package com.lorvotro.data.entity.model.remote

data class LocationSearchResponse(
    val name: String?,
    val subtitle: String?,
    val lat: Double?,
    val lng: Double?
)
