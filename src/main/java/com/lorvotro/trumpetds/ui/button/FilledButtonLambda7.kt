/*
 * Shows an enabled filled button with FontIcons.addIcon, 24dp corners, 24dp horizontal padding and
 * the full-size button text style, with a 16dp shadow.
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
import com.lorvotro.trumpetds.ui.theme.LocalDSColorScheme

@Suppress("unused")
internal object FilledButtonLambda7 {
    @Composable
    operator fun invoke() {
        // Reading LocalDSColorScheme.current for iconColor ties this call to the theme's
        // composition local; apart from onClick, its arguments match FilledButtonLambda6 and
        // FilledButtonLambda8.
        FilledButton(
            modifier = Modifier.shadow(16.dp),
            text = "دکمه کوچک",
            onClick = FilledButtonLambda7Action,
            icon = FontIcons.addIcon,
            shape = RoundedCornerShape(24.dp),
            contentPadding = PaddingValues(horizontal = 24.dp),
            textStyle = AppTypography.button,
            iconColor = LocalDSColorScheme.current.greyDarkScheme.secondary
        )
    }
}
