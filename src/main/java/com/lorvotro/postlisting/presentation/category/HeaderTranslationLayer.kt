package com.lorvotro.postlisting.presentation.category

import androidx.compose.runtime.State
import androidx.compose.ui.graphics.GraphicsLayerScope

/** Shifts the header up by the scroll offset. */
class HeaderTranslationLayer(
    private val scrollOffset: State<Int>
) : (GraphicsLayerScope) -> Unit {
    /**
     * Negated offset moves the header up, e.g. an offset of 40 gives -40f.
     */
    override fun invoke(graphicsLayer: GraphicsLayerScope) {
        graphicsLayer.translationY = -scrollOffset.value.toFloat()
    }
}
