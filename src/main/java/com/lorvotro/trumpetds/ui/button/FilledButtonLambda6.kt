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
internal object FilledButtonLambda6 {
    @Composable
    operator fun invoke() {
        // The icon colour comes from the secondary colour of the current scheme's greyDarkScheme,
        // so it follows whatever LocalDSColorScheme the surrounding composition provides; every
        // argument except onClick matches FilledButtonLambda7 and FilledButtonLambda8.
        FilledButton(
            modifier = Modifier.shadow(16.dp),
            text = "دکمه کوچک",
            onClick = FilledButtonLambda6Action,
            icon = FontIcons.addIcon,
            shape = RoundedCornerShape(24.dp),
            contentPadding = PaddingValues(horizontal = 24.dp),
            textStyle = AppTypography.button,
            iconColor = LocalDSColorScheme.current.greyDarkScheme.secondary
        )
    }
}
