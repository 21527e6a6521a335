/*
 * Latitude and longitude pair; either coordinate may be null.
 */
package com.lorvotro.data.entity.model.remote.addetails

data class Position(
    val lat: Double?,
    val lon: Double?,
)
