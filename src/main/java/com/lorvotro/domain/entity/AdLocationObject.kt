/*
 * Holds a region, a city and an optional neighbourhood, and renders them as one joined string.
 */
package com.lorvotro.domain.entity

import com.lorvotro.core.common.general.extension.isNotNullOrEmpty
import java.io.Serializable

/**
 * The Ad object class which contains location.
 */
data class AdLocationObject(
    val region: String,
    val city: String,
    val neighbourhood: String?,
    val regionId: Long? = 0L,
    val cityId: Long? = 0L
) : Serializable {
    /**
     * Splits on "-" by position, so "a-b-c" maps to region a, city b and neighbourhood c; fewer
     * than three parts throws, and both ids stay 0L.
     */
    constructor(location: String) : this(
        location.split("-")[0],
        location.split("-")[1],
        location.split("-")[2]
    )

    override fun toString(): String {
        // Keeps only the parts whose trimmed value passes isNotNullOrEmpty, then joins them with
        // "، ".
        return listOf(region, city, neighbourhood)
            .filter { it?.trim().isNotNullOrEmpty() }
            .joinToString("، ")
    }
}
