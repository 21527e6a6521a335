package com.lorvotro.postlisting.presentation.location

import com.lorvotro.postlisting.api.model.LocationItem
import com.lorvotro.postlisting.presentation.location.LocationPickAction.CurrentLocationSelected
import com.lorvotro.postlisting.presentation.location.LocationPickAction.SetLocation

/**
 * Location Item Click Handler
 *
 * Handles location item selection; a negative id stands for the current location.
 */
internal class LocationItemClick(
    private val locationPickViewModel: LocationPickViewModel
) : (LocationItem) -> Unit {

    override operator fun invoke(item: LocationItem) {
        // A negative id selects the current location, and CurrentLocationSelected carries no id.
        // An id of zero or more is sent as SetLocation.
        if (item.id < 0) {
            locationPickViewModel.submitAction(
                CurrentLocationSelected()
            )
        } else {
            locationPickViewModel.submitAction(
                SetLocation(item.id)
            )
        }
    }
}
