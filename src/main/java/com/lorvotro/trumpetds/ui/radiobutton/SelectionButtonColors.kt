package com.lorvotro.trumpetds.ui.radiobutton

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color

/**
 * Text, background and border colours of a selection button, selected, deselected and disabled.
 */
@Immutable
data class SelectionButtonColors(
    val selectedTextColor: Color,
    val selectedBackgroundColor: Color,
    val selectedBorderColor: Color,
    val deSelectedTextColor: Color,
    val deSelectedBackgroundColor: Color,
    val deSelectedBorderColor: Color,
    val disabledTextColor: Color,
    val disabledBackgroundColor: Color,
    val disabledBorderColor: Color,
)
