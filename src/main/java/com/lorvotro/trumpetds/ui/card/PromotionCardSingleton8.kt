package com.lorvotro.trumpetds.ui.card

import androidx.compose.runtime.Composable
import com.lorvotro.trumpetds.ui.theme.TrumpetDSTheme

/**
 * Passes PromotionCardSingleton7 unchanged as the content of TrumpetDSTheme.
 */
object PromotionCardSingleton8 {
    @Composable
    operator fun invoke() = TrumpetDSTheme(
        content = { PromotionCardSingleton7() }
    )
}
