/*
 * Draws AppIcon with FontIcons.leftArrowIcon; SingleLineInputLambda15 passes this as the input's
 * leading icon.
 */
package com.lorvotro.trumpetds.ui.input

import androidx.compose.runtime.Composable
import com.lorvotro.trumpetds.ui.icon.AppIcon
import com.lorvotro.trumpetds.ui.icon.FontIcons

object SingleLineInputLambda13 {

    @Composable
    operator fun invoke() {
        AppIcon(
            icon = FontIcons.leftArrowIcon
        )
    }
}
