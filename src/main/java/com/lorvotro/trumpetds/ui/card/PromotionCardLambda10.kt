package com.lorvotro.trumpetds.ui.card

import androidx.compose.runtime.Composable
import com.lorvotro.trumpetds.ui.theme.TrumpetDSTheme

internal object PromotionCardLambda10 {
    @Composable
    operator fun invoke() {
        // Renders PromotionCardSingleton9 inside TrumpetDSTheme rather than without a theme.
        TrumpetDSTheme { PromotionCardSingleton9() }
    }
}
