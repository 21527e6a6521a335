/*
 * Serializable location of a posted ad whose text form is the region and city joined by the Arabic
 * comma and a space.
 */
package com.lorvotro.postlisting.domain.entity

import java.io.Serializable

data class PostedAdLocation(
    val region: String,
    val city: String,
    val neighbourhood: String?,
    val locationID: Long,
    val locationType: PostedAdLocationType
) : Serializable {
    override fun toString(): String = "$region\u060c $city"
}
