/*
 * Builds a text Epoxy model for each user location, using the location's hash code as its id. Each
 * model goes into the controller and then to the view helper's modelCallback.
 */
package com.lorvotro.presentation.ui.profile.fragment.details.view

import com.airbnb.epoxy.EpoxyController
import com.lorvotro.domain.entity.profile.UserLocationObject
import com.lorvotro.presentation.ui.profile.details.view.ProfileDetailsViewHelper
import app.profile.adapter.TextEpoxyItem as UserLocationModel

class SetupUserLocationModels(
    private val locations: List<UserLocationObject>,
    private val viewHelper: ProfileDetailsViewHelper
) : (EpoxyController) -> Unit {
    override fun invoke(
        controller: EpoxyController
    ) {
        locations.map { location ->
            viewHelper.modelCallback(
                UserLocationModel(
                    location
                ).id(location.hashCode().toLong()).apply {
                    // Locations with equal hash codes collide on id, and filtering keeps only the
                    // first such model.
                    controller.setFilterDuplicates(true)
                    addTo(controller)
                }
            )
        }
    }
}
