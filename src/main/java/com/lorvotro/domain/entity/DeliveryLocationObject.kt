/*
 * Serializable location with nullable province, city and district; the compact address, snapshot
 * URL and mutable coordinates default to null.
 */
package com.lorvotro.domain.entity

import java.io.Serializable

data class DeliveryLocationObject(
    val province: ProvinceObject?,
    val city: CityObject?,
    val district: DistrictObject?,
    val compactAddress: CompactAddressObject? = null,
    var latitude: Double? = null,
    var longitude: Double? = null,
    val snapshotUrl: String? = null
) : Serializable
