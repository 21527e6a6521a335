/*
 * Draws PromotionCardLambda1, the card with default colors, inside TrumpetDSTheme.
 */
package com.lorvotro.trumpetds.ui.card

import androidx.compose.runtime.Composable
import com.lorvotro.trumpetds.ui.theme.TrumpetDSTheme

internal object PromotionCardLambda2 {
    @Composable
    operator fun invoke() {
        TrumpetDSTheme { PromotionCardLambda1() }
    }
}
