package com.lorvotro.trumpetds.ui.card

import androidx.compose.runtime.Composable
import com.lorvotro.trumpetds.ui.theme.TrumpetDSTheme

/**
 * Passes PromotionCardSingleton5 unchanged as the content of TrumpetDSTheme.
 */
object PromotionCardSingleton6 {
    @Composable
    operator fun invoke() = TrumpetDSTheme(
        content = { PromotionCardSingleton5() }
    )
}
