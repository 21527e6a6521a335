/*
 * Converts domain location types into LocationItem, building descriptions from a fixed prefix plus
 * the parent chain. mapToPresentation dispatches by runtime type. A supplied parent wins;
 * otherwise the domain parentLocation is used, or a parent chain is built from the stored province
 * and city ids and names.
 */
@file:JvmName("LocationItemKt")

package com.lorvotro.postlisting.api.model

import app.location.model.City
import app.location.model.District
import app.location.model.DistrictSuggestion
import app.location.model.FileInfo
import app.location.model.Province

/**
 * Recursively appends each ancestor after a comma and a space, putting a type word before cities
 * and provinces. Districts and other types get only their name.
 */
private fun LocationItem.formChildDescription(): String {
    return buildString {
        when (type) {
            LocationType.City -> append("شهر ")
            LocationType.Province -> append("استان ")
            else -> {}
        }
        append(name)
        if (parent != null) {
            append("،")
            append(" ")
            append(parent.formChildDescription())
        }
    }
}

fun City.getDescription() = "استان $provinceName"

private fun District.getDescription() = "شهر $cityName، استان $provinceName"


/**
 * Returns null for FileInfo subtypes other than the four handled. Province ignores the parent
 * argument.
 */
fun FileInfo.mapToPresentation(parent: LocationItem? = null): LocationItem? {
    return when (this) {
        is Province -> mapToPresentationItem()
        is City -> mapToPresentationItem(parent)
        is District -> mapToPresentationItem(parent)
        is DistrictSuggestion -> mapToPresentationItem(parent)
        else -> null
    }
}

private fun Province.mapToPresentationItem(): LocationItem = LocationItem(
    id = id,
    name = name,
    slug = slug,
    type = LocationType.Province,
    hasChildren = allowedToFilterByCity,
    isTop = isTop,
)

private fun City.mapToPresentationItem(parent: LocationItem?): LocationItem {
    // The description comes from the given parent's chain when there is one, else from
    // provinceName alone.
    val description = "در " + (parent?.formChildDescription() ?: getDescription())
    return LocationItem(
        id = id,
        name = name,
        description = description,
        slug = slug,
        parent = parent ?: parentLocation?.mapToPresentation() ?: LocationItem(
            id = provinceId,
            name = provinceName,
        ),
        type = LocationType.City,
        hasChildren = allowedToPostInDistrict,
        isTop = isCapital,
    )
}

private fun District.mapToPresentationItem(parent: LocationItem?): LocationItem {
    // Without a parent, the fallback builds a two-level city and province chain from the stored
    // ids and names, so fullName still shows all three levels.
    val description = "در " + (parent?.formChildDescription() ?: getDescription())
    return LocationItem(
        id = id,
        name = name,
        description = description,
        slug = name,
        parent = parent ?: parentLocation?.mapToPresentation() ?: LocationItem(
            id = cityId,
            name = cityName,
            parent = LocationItem(
                id = provinceId,
                name = provinceName,
            )
        ),
        type = LocationType.District,
    )
}

private fun DistrictSuggestion.mapToPresentationItem(parent: LocationItem?): LocationItem =
    LocationItem(
        id = id,
        name = name,
        matchedText = matchedName,
        slug = name,
        parent = parent,
        type = LocationType.District,
    )
