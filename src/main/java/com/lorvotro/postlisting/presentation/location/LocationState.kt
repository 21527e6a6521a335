/*
 * Holds the location picker's state, and its defaults give an empty list at level 0 with no
 * parent, result, search text or permission request.
 */
package com.lorvotro.postlisting.presentation.location

import com.lorvotro.postlisting.api.model.LocationItem

data class LocationState(
    val parentItem: LocationItem? = null,
    val items: List<LocationItem> = listOf(),
    val suggestionItems: List<LocationItem> = listOf(),
    val searchText: String = "",
    val level: Int = 0,
    val result: LocationItem? = null,
    val requestPermission: Boolean = false,
)
