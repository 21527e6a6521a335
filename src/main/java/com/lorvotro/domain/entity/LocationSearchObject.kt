/*
 * Serializable search result pairing a name and matched name with coordinates held as strings.
 */
package com.lorvotro.domain.entity

import java.io.Serializable

data class LocationSearchObject(
    val name: String,
    val matchedName: String,
    val lat: String,
    val long: String
) : DomainObject, Serializable
