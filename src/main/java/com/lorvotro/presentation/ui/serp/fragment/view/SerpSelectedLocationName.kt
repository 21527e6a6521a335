/*
 * Sets the action button text from a location, in this order: a city count, the first city's name,
 * the province name, or a default string.
 */
package com.lorvotro.presentation.ui.serp.fragment.view

import com.lorvotro.domain.entity.LocationObject
import com.lorvotro.presentation.R
import util.isNotNullOrEmpty

class SerpSelectedLocationName(private val receiver: SerpFragment) : (LocationObject) -> Unit {
    override fun invoke(it: LocationObject) {
        when {
            // For three cities the format string gets "3". The size check comes first, so city
            // names are used only when there is zero or one city.
            it.cities.size > 1 -> receiver.setActionButtonText(receiver.resources.getString( R.string.location_format, it.cities.size.toString()))
            it.cities.getOrNull(0)?.name.isNotNullOrEmpty() -> receiver.setActionButtonText(it.cities.getOrNull(0)?.name)
            it.province?.name.isNotNullOrEmpty() -> receiver.setActionButtonText(it.province?.name)
            else -> receiver.setActionButtonText(receiver.getString(R.string.search_in_iran))
        }
    }
}
