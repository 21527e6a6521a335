/*
 * Suspend step that, once the state holds a result, passes it to onResult as a LocationResult2 and
 * then pops the back stack.
 */
package com.lorvotro.postlisting.presentation.location

import androidx.compose.runtime.State
import androidx.navigation.NavController
import com.lorvotro.postlisting.presentation.post_ad.LocationResult2

/**
 * Location Result Effect
 *
 * Handles location result delivery and navigation pop.
 */
internal class LocationResultEffect(
    private val state: State<LocationState>,
    private val onResult: (LocationResult2) -> Unit,
    private val navController: NavController
) {
    suspend operator fun invoke() {
        // A null result does nothing; the callback runs before the pop.
        state.value.result?.let {
            onResult(LocationResult2(it))
            navController.popBackStack()
        }
    }
}
