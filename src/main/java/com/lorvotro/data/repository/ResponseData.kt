package com.lorvotro.data.repository

import com.lorvotro.core.common.general.error.ErrorThrowable
import com.lorvotro.domain.entity.deeplink.DeepLinkObject
import com.lorvotro.domain.entity.ListStickyObject

/** The kinds of error row the home list can end with. */
enum class ListingErrorTypes { HTTP }

/** Rows the repositories themselves add to their lists. */
sealed class ResponseData : ListStickyObject {
    override val isSticky: Boolean get() = false

    /** A slider widget: its settings and its slides, each with the deep link parsed from its link. */
    data class Slider(val configs: Configs, val sliders: List<Single>) : ResponseData() {
        data class Configs(val widgetType: String?)
        data class Single(val link: String?, var deepLink: DeepLinkObject? = null)
    }

    /** An error row: its type, a message and the mapped error. */
    data class Default(val type: ListingErrorTypes, val message: String, val error: ErrorThrowable) : ResponseData()

    /** A listing row by its id; a nextPage of -1 marks the end of the list's last page. */
    data class Listing(val id: Long) : ResponseData() {
        var nextPage: Int = 0
    }
}

/**
 * The home request: the selected location and the tab with its query and analytics keys; cities and
 * regions are the ids of the selected location's cities and regions.
 */
data class HomeFilter(
    val location: Location,
    val tabId: Long,
    val queryKey: String?,
    val analyticsKey: String?,
    val cities: List<Long> = emptyList(),
    val regions: List<Long> = emptyList()
)

/** A distance around a point, and the map bounds (north-east, south-west) of the selection. */
data class Location(
    val distance: Int,
    val latitude: Double,
    val longitude: Double,
    val northEastLatitude: Double,
    val northEastLongitude: Double,
    val southWestLatitude: Double,
    val southWestLongitude: Double
)
