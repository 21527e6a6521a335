/*
 * Builds a ZaldeFenSubItemCard with title, price and description, each turned into an
 * AnnotatedString; ZaldeFenSubItemLambda24 calls it inside TrumpetDSTheme.
 */
package com.lorvotro.trumpetds.ui.card

import androidx.compose.runtime.Composable
import com.lorvotro.trumpetds.ui.util.toAnnotatedString
import com.lorvotro.trumpetds.ui.util.toPersianDigits

/**
 * Same arguments as ZaldeFenSubItemLambda21; only price and description pass
 * through toPersianDigits.
 */
internal object ZaldeFenSubItemLambda23 {
    @JvmField
    val invoke: @Composable () -> Unit = {
        ZaldeFenSubItemCard(
            title = "<strong> ۵۰,۰۰۰ نمایش</strong>".toAnnotatedString(),
            price = "495,000".toPersianDigits().toAnnotatedString(),
            description = "بروزرسانی آگهی هر ۲۴ ساعت ۱ بار".toPersianDigits().toAnnotatedString(),
        )
    }
}
