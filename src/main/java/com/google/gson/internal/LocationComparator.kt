package com.google.gson.internal

import com.lorvotro.postlisting.api.model.LocationItem

/**
 * Orders the location picker's rows; kind 4 (the only one) puts top locations first, then sorts
 * by name.
 */
class LocationComparator(private val kind: Int) : Comparator<LocationItem> {
    override fun compare(first: LocationItem, second: LocationItem): Int =
        compareByDescending<LocationItem> { it.isTop }.thenBy { it.name }.compare(first, second)
}
