/*
 * Captures the arguments for one DSRadioButton when constructed and passes them on unchanged on
 * each invoke, so the button can be handed around as an object.
 */
package com.lorvotro.trumpetds.ui.radiobutton

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal class DSRadioButtonScopeLambda (
    private val selected: Boolean,
    private val onClick: () -> Unit,
    private val modifier: Modifier,
    private val enabled: Boolean,
    private val colors: DSRadioButtonColors
) {
    @Composable
    operator fun invoke() {
        // Selected is fixed per instance, so a changed state needs a new instance.
        DSRadioButton(
            selected = selected,
            onClick = onClick,
            modifier = modifier,
            enabled = enabled,
            colors = colors
        )
    }
}
