/*
 * Location of an ad, with names and numeric ids for region and city; neighbourhood may be null.
 */
package com.lorvotro.domain.entity

import java.io.Serializable

data class MyAdLocationObject(
    val region: String,
    val regionId: Long,
    val city: String,
    val cityId: Long,
    val neighbourhood: String?,
    val locationId: Int,
    val locationType: Int
) : DomainObject, Serializable
