/*
 * Renders LocationPickContent with a default LocationState.
 */
package com.lorvotro.postlisting.presentation.location

import androidx.compose.runtime.Composable

@Composable
fun LocationPickPageLambda3() {
    // The state is constructed anew whenever this function recomposes.
    LocationPickContent(state = LocationState())
}
