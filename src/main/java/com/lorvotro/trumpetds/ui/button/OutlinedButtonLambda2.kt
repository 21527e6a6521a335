/*
 * Shows an outlined button with FontIcons.addIcon, 8dp rounded corners and the buttonSmall text
 * style, wired to a click handler that does nothing.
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
internal object OutlinedButtonLambda2 {
    @Composable
    operator fun invoke() {
        // The only argument that differs from OutlinedButtonLambda1 is the icon; the 16dp outer
        // modifier padding and the 8dp padding argument on all four sides both still apply.
        OutlinedButton(
            modifier = Modifier.padding(16.dp),
            text = "دکمه کوچک",
            onClick = OutlinedButtonLambda2Action,
            icon = FontIcons.addIcon,
            shape = RoundedCornerShape(8.dp),
            padding = PaddingValues(8.dp),
            textStyle = AppTypography.buttonSmall
        )
    }
}
