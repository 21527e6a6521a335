/*
 * Renders the same full-width PromotionCard text as PromotionCardLambda1, but passes
 * MiscUtils.blueColors() as its colors.
 */
package com.lorvotro.trumpetds.ui.card

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.util2.MiscUtils

internal object PromotionCardLambda11 {
    @Composable
    operator fun invoke() {
        PromotionCard(
            isSnappPay = true,
            title = "خرید قسطی با اسنپ پی",
            description = "بسته دلخواهتو قسطی بخر و فروشت رو بالا ببر!",
            modifier = Modifier.fillMaxWidth(),
            colors = MiscUtils.blueColors(),
            buttonText = "مشاهده بسته\u200cها"
        )
    }
}
