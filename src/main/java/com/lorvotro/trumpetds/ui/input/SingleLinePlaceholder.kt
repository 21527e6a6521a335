/*
 * Draws placeholder text after passing it through toPersianDigits. It uses the placeholder grey
 * from the current design colour scheme and the caption style, whatever the enabled state.
 */
package com.lorvotro.trumpetds.ui.input

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import com.lorvotro.trumpetds.ui.theme.AppTypography
import com.lorvotro.trumpetds.ui.theme.LocalDSColorScheme
import com.lorvotro.trumpetds.ui.util.toPersianDigits

@Composable
internal fun SingleLinePlaceholder(
    placeholder: String,
    enabled: Boolean
) {
    val colors = LocalDSColorScheme.current
    Text(
        text = placeholder.toPersianDigits(),
        color = colors.greyDarkScheme.placeholder,
        style = AppTypography.captionStyle
    )
}
