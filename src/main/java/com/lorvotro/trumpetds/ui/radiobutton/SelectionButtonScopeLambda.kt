/*
 * Holds every argument of one SelectionButton call, including its text styles, colors and
 * dimensions, and replays them unchanged when invoked, so the configured button can be stored and
 * drawn later as an object.
 */
package com.lorvotro.trumpetds.ui.radiobutton

import androidx.compose.runtime.Composable

internal class SelectionButtonScopeLambda (
    private val text: String,
    private val selected: Boolean,
    private val enabled: Boolean,
    private val textStyles: SelectionButtonTextStyles,
    private val colors: SelectionButtonColors,
    private val dimensions: SelectionButtonDimensions,
    private val onClick: () -> Unit
) {
    @Composable
    operator fun invoke() {
        SelectionButton(
            text = text,
            selected = selected,
            enabled = enabled,
            textStyles = textStyles,
            colors = colors,
            dimensions = dimensions,
            onClick = onClick
        )
    }
}
