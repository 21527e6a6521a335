/*
 * Holds one titled attribute of an ad, with an optional value.
 */
package com.lorvotro.domain.entity.addetails

data class AdAttributeObject(
    val id: Long,
    val title: String,
    val value: String?,
    val localyticsKey: String
)
