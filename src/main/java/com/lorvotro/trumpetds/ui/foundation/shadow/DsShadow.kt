package com.lorvotro.trumpetds.ui.foundation.shadow

import androidx.compose.runtime.Immutable
import androidx.compose.ui.unit.Dp

/**
 * One shadow level: offsets and blur in dp, and the opacity that replaces the colour's alpha.
 */
@Immutable
data class DsShadow(
    val offsetX: Dp,
    val offsetY: Dp,
    val blur: Dp,
    val opacity: Float,
)
