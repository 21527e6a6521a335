/*
 * Adds one text row per user location to an Epoxy controller. A null list adds nothing.
 */
package com.lorvotro.presentation.ui.shops.fragment.details.view.epoxy

import com.airbnb.epoxy.EpoxyController
import com.lorvotro.domain.entity.profile.UserLocationObject
import app.profile.adapter.TextEpoxyItem

internal class SetupUserLocationsFunction(private val locations: List<UserLocationObject>?) :
    Function1<EpoxyController, Unit> {

    override fun invoke(controller: EpoxyController) {
        locations?.map { location ->
            TextEpoxyItem(location)
                .apply {
                    // Each ID comes from the location's hashCode, so two equal locations get the
                    // same ID, which duplicate filtering then drops.
                    id(location.hashCode())
                    controller.setFilterDuplicates(true)
                }.addTo(controller)
        }
    }
}
