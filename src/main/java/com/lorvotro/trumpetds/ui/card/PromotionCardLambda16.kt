/*
 * Draws PromotionCardLambda15, the card with MiscUtils.yellowColors(), inside TrumpetDSTheme.
 */
package com.lorvotro.trumpetds.ui.card

import androidx.compose.runtime.Composable
import com.lorvotro.trumpetds.ui.theme.TrumpetDSTheme

internal object PromotionCardLambda16 {
    @Composable
    operator fun invoke() {
        TrumpetDSTheme { PromotionCardLambda15() }
    }
}
