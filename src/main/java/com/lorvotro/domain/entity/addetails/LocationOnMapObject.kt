/*
 * Map coordinates flagged when approximate; base URL and ad ID default to empty strings.
 */
package com.lorvotro.domain.entity.addetails

import com.lorvotro.domain.entity.DomainObject
import java.io.Serializable

data class LocationOnMapObject(
    val lat: Double,
    val lng: Double,
    val approximatePosition: Boolean,
    val baseUrl: String = "",
    val adId: String = ""
) : DomainObject, Serializable
