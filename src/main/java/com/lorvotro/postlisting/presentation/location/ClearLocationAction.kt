/*
 * Submits the ClearLocation action to the view model every time it is invoked, without checking
 * the current level.
 */
package com.lorvotro.postlisting.presentation.location

import com.lorvotro.postlisting.presentation.location.LocationPickAction.ClearLocation

/**
 * Clear Location Action
 *
 * Handles clearing current location.
 */
internal class ClearLocationAction(
    private val locationPickViewModel: LocationPickViewModel
) : () -> Unit {

    override operator fun invoke() {
        locationPickViewModel.submitAction(
            ClearLocation
        )
    }
}
