/*
 * Holds the background and dot colours of a radio button when selected or deselected, each with a
 * disabled counterpart. DSRadioButtonDefaults.colors fills the enabled pair from its arguments and
 * fixes the disabled pair itself.
 */
package com.lorvotro.trumpetds.ui.radiobutton

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import com.lorvotro.trumpetds.ui.theme.LocalDSColorScheme

/**
 * Background and dot colours of the radio button in its four states.
 */
@Immutable
data class DSRadioButtonColors(
    val selectedBackgroundColor: Color,
    val deSelectedBackgroundColor: Color,
    val disabledSelectedBackgroundColor: Color,
    val disabledDeSelectedBackgroundColor: Color,
    val selectedColor: Color,
    val deSelectedColor: Color,
    val disabledSelectedColor: Color,
    val disabledDeSelectedColor: Color,
)

/**
 * The default arguments read LocalDSColorScheme at the call site, so omitted tints follow the
 * provided scheme. The arguments never reach the disabled values: colors(tint = X,
 * backgroundButtonCheckedColor = Y) gives X and Y while enabled, but a transparent background and
 * the greyDark tertiary dot once disabled and selected.
 */
object DSRadioButtonDefaults {
    /**
     * Checked and unchecked background and ring colours; the disabled states use the theme's grey
     * shades.
     */
    @Composable
    fun colors(
        backgroundButtonCheckedColor: Color = Color.Transparent,
        backgroundButtonUnCheckedColor: Color = Color.Transparent,
        tint: Color = LocalDSColorScheme.current.brandScheme.main,
        tintDeselected: Color = LocalDSColorScheme.current.greyDarkScheme.border,
    ): DSRadioButtonColors = DSRadioButtonColors(
        selectedBackgroundColor = backgroundButtonCheckedColor,
        deSelectedBackgroundColor = backgroundButtonUnCheckedColor,
        disabledSelectedBackgroundColor = Color.Transparent,
        disabledDeSelectedBackgroundColor = Color.Transparent,
        selectedColor = tint,
        deSelectedColor = tintDeselected,
        disabledSelectedColor = LocalDSColorScheme.current.greyDarkScheme.tertiary,
        disabledDeSelectedColor = LocalDSColorScheme.current.greyDarkScheme.quaternary,
    )
}
