/*
 * Shows a filled button like the icon-less 8dp-corner version, but with FontIcons.addIcon, a 16dp
 * shadow, the buttonSmall text style and a click handler that does nothing.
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
internal object FilledButtonLambda2 {
    @Composable
    operator fun invoke() {
        // The only argument that differs from FilledButtonLambda1 is icon; the padding stays 8dp
        // horizontally and zero vertically.
        FilledButton(
            modifier = Modifier.shadow(16.dp),
            text = "دکمه کوچک",
            onClick = FilledButtonLambda2Action,
            icon = FontIcons.addIcon,
            shape = RoundedCornerShape(8.dp),
            contentPadding = PaddingValues(horizontal = 8.dp),
            textStyle = AppTypography.buttonSmall
        )
    }
}
