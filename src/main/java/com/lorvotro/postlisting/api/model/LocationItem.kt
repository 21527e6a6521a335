/*
 * Holds a location row for listing screens, where each item links to its parent, so a district
 * chains to its city and province. fullName walks that chain, and mapToDomain rebuilds a Province,
 * City or District from the type and the parents.
 */
package com.lorvotro.postlisting.api.model

import app.location.model.City
import app.location.model.District
import app.location.model.FileInfo
import app.location.model.Province

data class LocationItem(
    val id: Long,
    val name: String,
    val description: String = "",
    val matchedText: String = "",
    val slug: String = "",
    val parent: LocationItem? = null,
    val type: LocationType = LocationType.Province,
    val hasChildren: Boolean = false,
    val isTop: Boolean = false,
) {
    /**
     * Joins ancestor names root first with commas; district D under city C under province P gives
     * "P,C,D".
     */
    val fullName: String
        get() {
            val builder = StringBuilder()
            if (parent != null) {
                builder.append(parent.fullName)
                builder.append(",")
            }
            builder.append(name)
            return builder.toString()
        }

    fun mapToDomain(): FileInfo? {
        return when (type) {
            LocationType.Province -> Province(
                id = id,
                name = name,
                slug = slug,
                allowedToFilterByCity = true,
                isTop = isTop,
            )

            // Requires a parent. Coordinates and flags that the item does not carry are filled
            // with fixed defaults.
            LocationType.City -> City(
                id = id,
                provinceId = parent!!.id,
                provinceName = parent.name,
                name = name,
                allowedToPostInDistrict = false,
                allowedToFilterByDistrict = false,
                slug = slug,
                isCapital = false,
                latitude = 0.0,
                longitude = 0.0,
                parentLocation = null,
            )

            // Needs both a parent and a grandparent, so a district built without its city and
            // province throws here.
            LocationType.District -> District(
                id = id,
                name = name,
                cityId = parent!!.id,
                cityName = parent.name,
                provinceId = parent.parent!!.id,
                provinceName = parent.parent.name,
                showInPostListing = false,
                showInFilters = true,
                parentLocation = null,
            )

            else -> null
        }
    }
}
