/*
 * Composable lambda that builds a BackPressAction from the view model, onBack and the location
 * state, then hands it to PostListingNavIcon as its click handler.
 */
package com.lorvotro.postlisting.presentation.location

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.lorvotro.postlisting.presentation.PostListingNavIcon

/**
 * Location Pick Navigation Icon
 *
 * Wrapper that creates BackPressAction and passes to PostListingNavIcon.
 */
internal class LocationPickNavIcon(
    private val locationPickViewModel: LocationPickViewModel,
    private val onBack: () -> Unit,
    private val state: State<LocationState>
) : @Composable () -> Unit {

    @Composable
    override operator fun invoke() {
        // Rebuilt on each recomposition; the level is read only when the icon is clicked.
        val onBackClicked = BackPressAction(
            locationPickViewModel = locationPickViewModel,
            onBack = onBack,
            state = state
        )

        PostListingNavIcon(onBackClicked)
    }
}
