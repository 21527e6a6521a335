/*
 * Shows a disabled outlined button with FontIcons.addIcon, 24dp corners, 8dp padding on all sides
 * and the buttonSmall text style, wired to a click handler that does nothing.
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

@Suppress("unused")
internal object OutlinedButtonLambda4 {
    @Composable
    operator fun invoke() {
        // This matches OutlinedButtonLambda3 except for the icon, so it covers the disabled state
        // with an icon; 16dp of outer modifier padding wraps the button.
        OutlinedButton(
            modifier = Modifier.padding(16.dp),
            text = "دکمه کوچک",
            onClick = OutlinedButtonLambda4Action,
            icon = FontIcons.addIcon,
            shape = RoundedCornerShape(24.dp),
            padding = PaddingValues(8.dp),
            textStyle = AppTypography.buttonSmall,
            enabled = false
        )
    }
}
