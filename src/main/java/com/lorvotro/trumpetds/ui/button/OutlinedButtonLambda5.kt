/*
 * Shows an enabled outlined button with no icon, 24dp corners, 38dp padding on all four sides and
 * the full-size button text style, coloured from the accent scheme.
 */
package com.lorvotro.trumpetds.ui.button

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.lorvotro.trumpetds.ui.theme.AppTypography
import com.lorvotro.trumpetds.ui.theme.LocalDSColorScheme

@Suppress("unused")
internal object OutlinedButtonLambda5 {
    @Composable
    operator fun invoke() {
        // contentColor reads LocalDSColorScheme.current, so this call must run inside a
        // composition that can see that local, and it recomposes when the scheme changes; the 38dp
        // padding applies on all four sides.
        OutlinedButton(
            modifier = Modifier.padding(16.dp),
            text = "دکمه کوچک",
            onClick = OutlinedButtonLambda5Action,
            icon = null,
            shape = RoundedCornerShape(24.dp),
            padding = PaddingValues(38.dp),
            textStyle = AppTypography.button,
            contentColor = LocalDSColorScheme.current.accentScheme.primary
        )
    }
}
