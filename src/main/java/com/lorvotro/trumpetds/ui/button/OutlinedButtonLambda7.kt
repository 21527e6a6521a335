/*
 * Shows an enabled outlined button with FontIcons.addIcon, 24dp corners, 24dp padding on all sides
 * and the full-size button text style, wired to a click handler that does nothing.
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
internal object OutlinedButtonLambda7 {
    @Composable
    operator fun invoke() {
        // No contentColor is passed, so the default from OutlinedButton applies; apart from
        // onClick, every argument matches OutlinedButtonLambda8.
        OutlinedButton(
            modifier = Modifier.padding(16.dp),
            text = "دکمه کوچک",
            onClick = OutlinedButtonLambda7Action,
            icon = FontIcons.addIcon,
            shape = RoundedCornerShape(24.dp),
            padding = PaddingValues(24.dp),
            textStyle = AppTypography.button
        )
    }
}
