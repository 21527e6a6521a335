/*
 * Shows a filled button without an icon, with 24dp rounded corners, a 16dp shadow and the
 * buttonSmall text style, wired to a click handler that does nothing.
 */
package com.lorvotro.trumpetds.ui.button

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.unit.dp
import com.lorvotro.trumpetds.ui.theme.AppTypography

@Suppress("unused")
internal object FilledButtonLambda3 {
    @Composable
    operator fun invoke() {
        // The only argument that differs from FilledButtonLambda1 is the 24dp corner radius in
        // place of 8dp; the padding is still 8dp horizontally.
        FilledButton(
            modifier = Modifier.shadow(16.dp),
            text = "دکمه کوچک",
            onClick = FilledButtonLambda3Action,
            icon = null,
            shape = RoundedCornerShape(24.dp),
            contentPadding = PaddingValues(horizontal = 8.dp),
            textStyle = AppTypography.buttonSmall
        )
    }
}
