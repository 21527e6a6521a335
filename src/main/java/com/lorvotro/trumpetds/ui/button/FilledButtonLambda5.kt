/*
 * Shows a disabled filled button with no icon, 24dp corners, 38dp horizontal padding and the
 * full-size button text style, under a 16dp shadow.
 */
package com.lorvotro.trumpetds.ui.button

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.unit.dp
import com.lorvotro.trumpetds.ui.theme.AppTypography
import com.lorvotro.trumpetds.ui.theme.LocalDSColorScheme

@Suppress("unused")
internal object FilledButtonLambda5 {
    @Composable
    operator fun invoke() {
        // iconColor reads LocalDSColorScheme.current, so this works only inside a composition that
        // can see that local, and it recomposes when the provided scheme changes; enabled is false
        // here and in no other filled variant.
        FilledButton(
            modifier = Modifier.shadow(16.dp),
            text = "دکمه کوچک",
            onClick = FilledButtonLambda5Action,
            icon = null,
            shape = RoundedCornerShape(24.dp),
            contentPadding = PaddingValues(horizontal = 38.dp),
            textStyle = AppTypography.button,
            enabled = false,
            iconColor = LocalDSColorScheme.current.greyDarkScheme.secondary
        )
    }
}
