package com.lorvotro.trumpetds.ui.toggle

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color

/**
 * Thumb, track and border colours of the toggle in its checked, unchecked and disabled states.
 */
@Immutable
data class ToggleColors(
    val checkedThumbColor: Color,
    val checkedTrackColor: Color,
    val checkedBorderColor: Color,
    val uncheckedThumbColor: Color,
    val uncheckedTrackColor: Color,
    val uncheckedBorderColor: Color,
    val disabledCheckedThumbColor: Color,
    val disabledCheckedTrackColor: Color,
    val disabledCheckedBorderColor: Color,
    val disabledUncheckedThumbColor: Color,
    val disabledUncheckedTrackColor: Color,
    val disabledUncheckedBorderColor: Color,
)
