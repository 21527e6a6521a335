/*
 * Shows a filled button with FontIcons.addIcon, 24dp rounded corners, a 16dp shadow and the
 * buttonSmall text style, wired to a click handler that does nothing.
 */
package com.lorvotro.trumpetds.ui.button

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.unit.dp
import com.lorvotro.trumpetds.ui.icon.FontIcons
import com.lorvotro.trumpetds.ui.theme.AppTypography

@Suppress("unused")
internal object FilledButtonLambda4 {
    @Composable
    operator fun invoke() {
        // This matches FilledButtonLambda3 except for the icon, and matches FilledButtonLambda2
        // except for the 24dp corner radius.
        FilledButton(
            modifier = Modifier.shadow(16.dp),
            text = "دکمه کوچک",
            onClick = FilledButtonLambda4Action,
            icon = FontIcons.addIcon,
            shape = RoundedCornerShape(24.dp),
            contentPadding = PaddingValues(horizontal = 8.dp),
            textStyle = AppTypography.buttonSmall
        )
    }
}
