package com.lorvotro.postlisting.presentation.location

import androidx.compose.runtime.State
import com.lorvotro.postlisting.presentation.location.LocationPickAction.ClearLocation

/**
 * Back Press Handler
 *
 * Goes one location level up, or calls onBack at the top level.
 */
internal class BackPressHandler(
    private val locationPickViewModel: LocationPickViewModel,
    private val onBack: () -> Unit,
    private val state: State<LocationState>
) : () -> Unit {

    /**
     * This is the same branch as BackPressAction. Change both together so the icon and system back
     * behave alike.
     */
    override operator fun invoke() {
        if (state.value.level > 0) {
            locationPickViewModel.submitAction(
                ClearLocation
            )
        } else {
            onBack()
        }
    }
}
