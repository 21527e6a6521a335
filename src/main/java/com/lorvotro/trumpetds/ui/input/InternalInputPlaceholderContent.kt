/*
 * Shows the placeholder only while the input value is empty and a placeholder was supplied,
 * drawing it with the placeholder color and the input's text style.
 */
package com.lorvotro.trumpetds.ui.input

import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.LocalTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle

@Composable
internal fun InternalInputPlaceholderContent(
    value: String,
    placeholder: (@Composable () -> Unit)?,
    placeholderColor: Color,
    inputTextStyle: TextStyle,
) {
    if (value.isEmpty() && placeholder != null) {
        // Providing these locals lets plain Text inside the placeholder inherit color and style
        // without the caller passing them.
        CompositionLocalProvider(
            LocalContentColor provides placeholderColor,
            LocalTextStyle provides inputTextStyle,
        ) {
            InternalInputPlaceholderSlot(placeholder)
        }
    }
}
