/*
 * Shows an enabled outlined button with FontIcons.addIcon, 24dp corners, 24dp padding on all sides
 * and the full-size button text style, coloured from the accent scheme.
 */
package com.lorvotro.trumpetds.ui.button

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.lorvotro.trumpetds.ui.icon.FontIcons
import com.lorvotro.trumpetds.ui.theme.AppTypography
import com.lorvotro.trumpetds.ui.theme.LocalDSColorScheme

@Suppress("unused")
internal object OutlinedButtonLambda6 {
    @Composable
    operator fun invoke() {
        // contentColor is the primary colour of accentScheme in the current LocalDSColorScheme,
        // read during composition; this is the only outlined variant that pairs an icon with a
        // contentColor override.
        OutlinedButton(
            modifier = Modifier.padding(16.dp),
            text = "دکمه کوچک",
            onClick = OutlinedButtonLambda6Action,
            icon = FontIcons.addIcon,
            shape = RoundedCornerShape(24.dp),
            padding = PaddingValues(24.dp),
            textStyle = AppTypography.button,
            contentColor = LocalDSColorScheme.current.accentScheme.primary
        )
    }
}
