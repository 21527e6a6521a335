/*
 * Renders the same full-width PromotionCard as PromotionCardSingleton3, with fixed Persian text
 * and isSnappPay enabled, but takes its palette from MiscUtils.greenColors().
 */
package com.lorvotro.trumpetds.ui.card

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.util2.MiscUtils

object PromotionCardSingleton5 {
    /**
     * Every argument except colors is a fixed literal, so each call draws an identical card.
     */
    @Composable
    operator fun invoke() = PromotionCard(
        isSnappPay = true,
        title = "خرید قسطی با اسنپ پی",
        description = "بسته دلخواهتو قسطی بخر و فروشت رو بالا ببر!",
        modifier = Modifier.fillMaxWidth(),
        colors = MiscUtils.greenColors(),
        buttonText = "مشاهده بسته‌ها"
    )
}
