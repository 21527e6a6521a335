package com.lorvotro.trumpetds.ui.image

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

/**
 * Recomposition scope that re-invokes [AddImagePlaceholder] with its captured arguments.
 */
internal class AddImagePlaceholderRecomposeScope(
    /** Modifier passed to the placeholder */
    private val modifier: Modifier,
    /** Text read out for the placeholder */
    private val contentDescription: String,
    /** Minimum width of the placeholder */
    private val width: Dp,
) {
    /** Re-invokes the placeholder */
    @Composable
    operator fun invoke() {
        // Every captured argument is forwarded unchanged, so re-running this scope draws the same
        // placeholder first requested; a parameter not captured here cannot be kept.
        AddImagePlaceholder(
            modifier = modifier,
            contentDescription = contentDescription,
            width = width,
        )
    }
}
