/*
 * Builds a layout-coordinates callback that writes the measured header height, in pixels, into the
 * given state for other code to read.
 */
package com.lorvotro.postlisting.presentation.location

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.LayoutCoordinates

private fun LocationPickContentHeaderHeight(
    headerHeightPx: MutableState<Int>
): (LayoutCoordinates) -> Unit = {
    headerHeightPx.value = it.size.height
}
