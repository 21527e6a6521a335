package com.lorvotro.trumpetds.ui.card

import androidx.compose.runtime.Composable
import com.lorvotro.trumpetds.ui.util.toAnnotatedString
import com.lorvotro.trumpetds.ui.util.toPersianDigits

/**
 * Same arguments as ZaldeFenSubItemLambda5; price and description digits go through toPersianDigits
 * before annotating.
 */
internal object ZaldeFenSubItemLambda7 {
    @JvmField
    val invoke: @Composable () -> Unit = {
        ZaldeFenSubItemCard(
            title = "<strong> ۵۰,۰۰۰ نمایش</strong>".toAnnotatedString(),
            price = "495,000".toPersianDigits().toAnnotatedString(),
            description = "بروزرسانی آگهی هر ۲۴ ساعت ۱ بار".toPersianDigits().toAnnotatedString(),
        )
    }
}
