package com.lorvotro.trumpetds.ui.card

import androidx.compose.runtime.Composable
import com.lorvotro.trumpetds.ui.util.toAnnotatedString
import com.lorvotro.trumpetds.ui.util.toPersianDigits

/**
 * Minimal variant with only title and price; other parameters keep ZaldeFenSubItemCard's
 * defaults.
 */
internal object ZaldeFenSubItemLambda3 {
    @JvmField
    val invoke: @Composable () -> Unit = {
        ZaldeFenSubItemCard(
            title = "<strong> ۵۰,۰۰۰ نمایش</strong>".toAnnotatedString(),
            price = "495,000".toPersianDigits().toAnnotatedString(),
        )
    }
}
