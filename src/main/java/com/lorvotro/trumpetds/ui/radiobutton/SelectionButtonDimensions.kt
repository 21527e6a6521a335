package com.lorvotro.trumpetds.ui.radiobutton

import androidx.compose.runtime.Immutable
import androidx.compose.ui.unit.Dp

/**
 * Width, height and border width of a selection button.
 */
@Immutable
data class SelectionButtonDimensions(
    val width: Dp,
    val height: Dp,
    val borderWidth: Dp,
)
