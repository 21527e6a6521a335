/*
 * Builds a graphics-layer block that shifts content up by the current scroll offset: an offset of
 * 120 gives translationY -120.
 */
package com.lorvotro.postlisting.presentation.location

import androidx.compose.runtime.State
import androidx.compose.ui.graphics.GraphicsLayerScope

private fun LocationPickContentTranslation(
    scrollOffset: State<Int>
): (GraphicsLayerScope) -> Unit = {
    it.translationY = -scrollOffset.value.toFloat()
}
