/*
 * Renders the full-width PromotionCard with fixed Persian text and isSnappPay enabled, without
 * picking a palette from MiscUtils.
 */
package com.lorvotro.trumpetds.ui.card

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

object PromotionCardSingleton9 {
    @Composable
    operator fun invoke() = PromotionCard(
        isSnappPay = true,
        title = "خرید قسطی با اسنپ پی",
        description = "بسته دلخواهتو قسطی بخر و فروشت رو بالا ببر!",
        modifier = Modifier.fillMaxWidth(),
        buttonText = "مشاهده بسته‌ها"
    )
}
