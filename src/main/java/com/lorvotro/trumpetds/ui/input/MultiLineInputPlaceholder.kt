/*
 * Draws the input's placeholder as caption text in the grey-dark muted color, passing the string
 * through toPersianDigits before it is shown.
 */
package com.lorvotro.trumpetds.ui.input

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import com.lorvotro.trumpetds.ui.theme.AppTypography
import com.lorvotro.trumpetds.ui.theme.LocalDSColorScheme
import com.lorvotro.trumpetds.ui.util.toPersianDigits

@Composable
internal fun MultiLineInputPlaceholder(placeholder: String) {
    Text(
        text = placeholder.toPersianDigits(),
        color = LocalDSColorScheme.current.getGreyDarkScheme().muted,
        style = AppTypography.caption
    )
}
