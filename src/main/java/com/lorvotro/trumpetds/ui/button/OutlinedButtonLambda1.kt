/*
 * Shows an outlined button with no icon, 8dp rounded corners and the buttonSmall text style, wired
 * to a click handler that does nothing.
 */
package com.lorvotro.trumpetds.ui.button

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.lorvotro.trumpetds.ui.theme.AppTypography

@Suppress("unused")
internal object OutlinedButtonLambda1 {
    @Composable
    operator fun invoke() {
        // Two paddings stack: the modifier adds 16dp outside on all sides, and the padding
        // argument passes 8dp on all four sides, not only horizontally as in the filled variants.
        OutlinedButton(
            modifier = Modifier.padding(16.dp),
            text = "دکمه کوچک",
            onClick = OutlinedButtonLambda1Action,
            icon = null,
            shape = RoundedCornerShape(8.dp),
            padding = PaddingValues(8.dp),
            textStyle = AppTypography.buttonSmall
        )
    }
}
