/*
 * Serializable location of a posted ad; toString shows only region and city joined by the escaped
 * separator, leaving out neighbourhood, locationID and locationType.
 */
package com.lorvotro.domain.entity

import java.io.Serializable

data class PostedAdLocationObject(
    val region: String,
    val city: String,
    val neighbourhood: String?,
    val locationID: Long,
    val locationType: Int
) : Serializable {
    override fun toString(): String {
        return "$region\u060c $city"
    }
}
