/*
 * Shows a single filled button labelled "دکمه کوچک" with no icon, 8dp rounded corners, a 16dp
 * shadow and the buttonSmall text style, wired to a click handler that does nothing.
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
internal object FilledButtonLambda1 {
    @Composable
    operator fun invoke() {
        // onClick gets a singleton object, so each recomposition passes the same instance; the
        // padding is 8dp on left and right and zero on top and bottom.
        FilledButton(
            modifier = Modifier.shadow(16.dp),
            text = "دکمه کوچک",
            onClick = FilledButtonLambda1Action,
            icon = null,
            shape = RoundedCornerShape(8.dp),
            contentPadding = PaddingValues(horizontal = 8.dp),
            textStyle = AppTypography.buttonSmall
        )
    }
}
