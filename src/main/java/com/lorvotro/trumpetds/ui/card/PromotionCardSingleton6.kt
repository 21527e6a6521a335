package com.lorvotro.trumpetds.ui.card

import androidx.compose.runtime.Composable
import com.lorvotro.trumpetds.ui.theme.TrumpetDSTheme

/**
 * Passes PromotionCardLambdas.promotionCardLambda5 unchanged as the content of TrumpetDSTheme.
 */
object PromotionCardSingleton6 {
    @Composable
    operator fun invoke() = TrumpetDSTheme(
        content = PromotionCardLambdas.promotionCardLambda5
    )
}
