package com.lorvotro.trumpetds.ui.card

import androidx.compose.runtime.Composable
import com.lorvotro.trumpetds.ui.util.toAnnotatedString
import com.lorvotro.trumpetds.ui.util.toPersianDigits

/**
 * Card with a description (ZaldeFenSubItemCard has no disabled or divider option); title already
 * holds Persian digits, so only price and description are converted.
 */
internal object ZaldeFenSubItemLambda21 {
    @JvmField
    val invoke: @Composable () -> Unit = {
        ZaldeFenSubItemCard(
            title = "<strong> ۵۰,۰۰۰ نمایش</strong>".toAnnotatedString(),
            price = "495,000".toPersianDigits().toAnnotatedString(),
            description = "بروزرسانی آگهی هر ۲۴ ساعت ۱ بار".toPersianDigits().toAnnotatedString(),
        )
    }
}
