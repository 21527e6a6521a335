/*
 * Turns a location-click callback into a view-model action, so picking a list item sends a
 * SetLocation action to LocationPickViewModel.
 */
package com.lorvotro.postlisting.presentation.location

import com.lorvotro.postlisting.api.model.LocationItem
import com.lorvotro.postlisting.presentation.location.LocationPickAction.SetLocation

// Hands the picked location's id to the view model.
internal class LocationPickPageLambda9(
    private val locationPickViewModel: LocationPickViewModel
) : (LocationItem) -> Unit {
    override fun invoke(location: LocationItem) {
        // Only the id is passed on, not the whole LocationItem.
        locationPickViewModel.submitAction(SetLocation(location.id))
    }
}
