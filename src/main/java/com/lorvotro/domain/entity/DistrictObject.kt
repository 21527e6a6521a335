/*
 * Serializable district linked to a city by cityId; isSelected lives in the body, so equals,
 * hashCode, copy and toString ignore it.
 */
package com.lorvotro.domain.entity

import java.io.Serializable

data class DistrictObject(
    val id: Long,
    val cityId: Long,
    val name: String
) : DomainObject, Serializable {
    var isSelected = false
}
