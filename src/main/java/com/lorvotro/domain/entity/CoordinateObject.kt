/*
 * Serializable latitude/longitude pair; both parts are mutable and default to null when unset.
 */
package com.lorvotro.domain.entity

import java.io.Serializable

data class CoordinateObject(var latitude: Double? = null, var longitude: Double? = null) :
    Serializable
