/*
 * Wraps a nullable success flag and a list of LocationSearchResponse items.
 */
package com.lorvotro.data.entity.model.remote

data class LocationDataResponse(
    val success: Boolean?,
    val data: List<LocationSearchResponse>
)
