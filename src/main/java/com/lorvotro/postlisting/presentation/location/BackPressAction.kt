/*
 * Routes a back press either to the view model's ClearLocation action or to the caller's onBack,
 * depending on the current location level.
 */
package com.lorvotro.postlisting.presentation.location

import androidx.compose.runtime.State
import com.lorvotro.postlisting.presentation.location.LocationPickAction.ClearLocation

/**
 * Back Press Action
 *
 * Handles back press with navigation level check.
 */
internal class BackPressAction(
    private val locationPickViewModel: LocationPickViewModel,
    private val onBack: () -> Unit,
    private val state: State<LocationState>
) : () -> Unit {

    override operator fun invoke() {
        // The State is read on each call, not at construction, so level 1 submits ClearLocation
        // while level 0 or below calls onBack.
        if (state.value.level > 0) {
            locationPickViewModel.submitAction(
                ClearLocation
            )
        } else {
            onBack()
        }
    }
}
