package com.lorvotro.trumpetds.ui.card

import androidx.compose.runtime.Composable
import com.lorvotro.trumpetds.ui.theme.TrumpetDSTheme

/**
 * Passes PromotionCardSingleton3 unchanged as the content of TrumpetDSTheme.
 */
object PromotionCardSingleton4 {
    @Composable
    operator fun invoke() = TrumpetDSTheme(
        content = { PromotionCardSingleton3() }
    )
}
