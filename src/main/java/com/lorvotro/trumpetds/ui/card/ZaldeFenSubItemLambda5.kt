package com.lorvotro.trumpetds.ui.card

import androidx.compose.runtime.Composable
import com.lorvotro.trumpetds.ui.util.toAnnotatedString
import com.lorvotro.trumpetds.ui.util.toPersianDigits

/**
 * Adds desc to the title-and-price variant; enable and divider stay at ZaldeFenSubItemCard's
 * defaults.
 */
internal object ZaldeFenSubItemLambda5 {
    @JvmField
    val invoke: @Composable () -> Unit = {
        ZaldeFenSubItemCard(
            title = "<strong> ۵۰,۰۰۰ نمایش</strong>".toAnnotatedString(),
            price = "495,000".toPersianDigits().toAnnotatedString(),
            desc = "بروزرسانی آگهی هر ۲۴ ساعت ۱ بار".toPersianDigits().toAnnotatedString(),
        )
    }
}
