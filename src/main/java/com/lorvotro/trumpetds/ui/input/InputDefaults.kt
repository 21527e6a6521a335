/*
 * Maps the app theme's neutral, brand and error roles onto the Material 3 outlined text field
 * colour slots, with optional overrides for the container and the placeholder.
 */
package com.lorvotro.trumpetds.ui.input

import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.TextFieldColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.lorvotro.trumpetds.ui.theme.LocalThemeColors

object InputDefaults {
    /**
     * Outlined text field colours from the theme. A null container is transparent; a null
     * placeholder colour falls back to the neutral quaternary shade.
     */
    @Composable
    fun colors(containerColor: Color? = null, placeholderColor: Color? = null): TextFieldColors {
        val theme = LocalThemeColors.current
        val container = containerColor ?: Color.Transparent
        val placeholder = placeholderColor ?: theme.neutral().quaternary
        // Only the listed slots are overridden; the rest, such as the error and disabled
        // containers, keep OutlinedTextFieldDefaults' own values. The overrides reach the focused
        // and unfocused states only: colors(placeholderColor = X) shows X in an enabled field but
        // the quaternary shade once the field is disabled. Focus changes only the border and the
        // cursor, which become brand secondary.
        return OutlinedTextFieldDefaults.colors(
            focusedTextColor = theme.neutral().primary,
            unfocusedTextColor = theme.neutral().primary,
            disabledTextColor = theme.neutral().quaternary,
            errorTextColor = theme.neutral().primary,
            focusedContainerColor = container,
            unfocusedContainerColor = container,
            cursorColor = theme.brand().secondary,
            errorCursorColor = theme.error().quaternary,
            focusedBorderColor = theme.brand().secondary,
            unfocusedBorderColor = theme.neutral().quaternary,
            disabledBorderColor = theme.neutral().quaternary,
            errorBorderColor = theme.error().quaternary,
            focusedLabelColor = theme.neutral().primary,
            unfocusedLabelColor = theme.neutral().primary,
            focusedPlaceholderColor = placeholder,
            unfocusedPlaceholderColor = placeholder,
            disabledPlaceholderColor = theme.neutral().quaternary,
        )
    }
}
