/*
 * Draws PromotionCardLambda13, the card with MiscUtils.greenColors(), inside TrumpetDSTheme.
 */
package com.lorvotro.trumpetds.ui.card

import androidx.compose.runtime.Composable
import com.lorvotro.trumpetds.ui.theme.TrumpetDSTheme

internal object PromotionCardLambda14 {
    @Composable
    operator fun invoke() {
        TrumpetDSTheme { PromotionCardLambda13() }
    }
}
