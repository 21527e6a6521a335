/*
 * Renders the design system's tri-state checkbox by wrapping Material3 TriStateCheckbox with
 * default colors drawn from LocalDSColorScheme. It holds no state of its own: the caller passes
 * the current ToggleableState and must change it in onClick. Four previews show it right-to-left
 * inside TrumpetDSTheme in each disabled state and in an interactive, cycling state.
 */
package com.lorvotro.trumpetds.ui.checkbox

import androidx.compose.material3.CheckboxColors
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.TriStateCheckbox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.state.ToggleableState
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.LayoutDirection
import com.lorvotro.trumpetds.ui.theme.LocalDSColorScheme
import com.lorvotro.trumpetds.ui.theme.TrumpetDSTheme

/**
 * With no onClick and enabled false, this preview stays On and cannot be toggled.
 */
@Preview(showBackground = true)
@Composable
private fun DSCheckBoxDisabledCheckedPreview() {
    val state = remember { mutableStateOf(ToggleableState.On) }
    // Every preview forces right-to-left layout, so the checkbox is checked under mirrored
    // direction.
    CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
        TrumpetDSTheme {
            DSCheckBox(state = state.value, enabled = false)
        }
    }
}

@Preview(showBackground = true)
@Composable
private fun DSCheckBoxDisabledIndeterminatePreview() {
    val state = remember { mutableStateOf(ToggleableState.Indeterminate) }
    CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
        TrumpetDSTheme {
            DSCheckBox(state = state.value, enabled = false)
        }
    }
}

@Preview(showBackground = true)
@Composable
private fun DSCheckBoxDisabledUnCheckedPreview() {
    val state = remember { mutableStateOf(ToggleableState.Off) }
    CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
        TrumpetDSTheme {
            DSCheckBox(state = state.value, enabled = false)
        }
    }
}

@Preview(showBackground = true)
@Composable
private fun DSCheckBoxPreview() {
    val state = remember { mutableStateOf(ToggleableState.Off) }
    CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
        TrumpetDSTheme {
            DSCheckBox(
                state = state.value,
                onClick = {
                    // Cycles Off -> Indeterminate -> On -> Off
                    state.value = when (state.value) {
                        // The when covers all three ToggleableState values, so it needs no else
                        // branch.
                        ToggleableState.On -> ToggleableState.Off
                        ToggleableState.Off -> ToggleableState.Indeterminate
                        ToggleableState.Indeterminate -> ToggleableState.On
                    }
                },
                enabled = true)
        }
    }
}

/**
 * Leaving onClick null makes TriStateCheckbox non-interactive. Because the default colors read
 * LocalDSColorScheme.current, they resolve from whatever scheme is provided where DSCheckBox is
 * called.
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
            // The checkmark swaps with the theme: the light grey background in dark mode, the dark
            // grey surface otherwise.
            LocalDSColorScheme.current.greyLightScheme.background
        } else {
            LocalDSColorScheme.current.greyDarkScheme.surface
        },
        disabledCheckedColor = LocalDSColorScheme.current.greyDarkScheme.border,
        disabledUncheckedColor = LocalDSColorScheme.current.greyDarkScheme.content,
        disabledIndeterminateColor = LocalDSColorScheme.current.greyDarkScheme.border
    )
) {
    // When disabled, the checked and indeterminate states share the dark grey border color. The
    // unchecked state keeps the same content color whether enabled or not.
    TriStateCheckbox(
        state = state,
        onClick = onClick,
        enabled = enabled,
        colors = colors
    )
}
