/*
 * Layout callback that writes the measured height in pixels into a shared state.
 */
package com.lorvotro.postlisting.presentation.category

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.LayoutCoordinates

class HeaderHeightListener(
    private val headerHeightPx: MutableState<Int>
) : (LayoutCoordinates) -> Unit {
    override fun invoke(coords: LayoutCoordinates) {
        // Each call overwrites the previous value.
        headerHeightPx.value = coords.size.height
    }
}
