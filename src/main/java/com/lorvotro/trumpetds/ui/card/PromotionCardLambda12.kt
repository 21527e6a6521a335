/*
 * Draws PromotionCardLambda11, the card with MiscUtils.blueColors(), inside TrumpetDSTheme.
 */
package com.lorvotro.trumpetds.ui.card

import androidx.compose.runtime.Composable
import com.lorvotro.trumpetds.ui.theme.TrumpetDSTheme

internal object PromotionCardLambda12 {
    @Composable
    operator fun invoke() {
        TrumpetDSTheme { PromotionCardLambda11() }
    }
}
