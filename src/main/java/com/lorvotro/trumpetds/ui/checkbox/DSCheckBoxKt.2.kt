package com.lorvotro.trumpetds.ui.checkbox

import androidx.compose.material3.CheckboxColors
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.TriStateCheckbox
import androidx.compose.runtime.Composable
import androidx.compose.ui.state.ToggleableState

import com.lorvotro.trumpetds.ui.theme.LocalDSColorScheme

/**
 * Default colors read the theme when the chip is composed. A null onClick leaves the box without
 * click handling, so the caller owns all state changes.
 */
@Composable
fun DSCheckBox(
    state: ToggleableState,
    onClick: (() -> Unit)? = null,
    enabled: Boolean = true,
    colors: CheckboxColors = CheckboxDefaults.colors(
        checkedColor = LocalDSColorScheme.current.brandScheme.main,
        uncheckedColor = LocalDSColorScheme.current.greyDarkScheme.content,
        checkmarkColor = if (LocalDSColorScheme.current.isDark) {
            // The checkmark color flips with dark mode so the tick stays visible on the brand
            // fill.
            LocalDSColorScheme.current.greyLightScheme.background
        } else {
            LocalDSColorScheme.current.greyDarkScheme.surface
        },
        disabledCheckedColor = LocalDSColorScheme.current.greyDarkScheme.border,
        disabledUncheckedColor = LocalDSColorScheme.current.greyDarkScheme.content,
        disabledIndeterminateColor = LocalDSColorScheme.current.greyDarkScheme.border
    )
) {
    TriStateCheckbox(
        state = state,
        onClick = onClick,
        enabled = enabled,
        colors = colors
    )
}
