package com.lorvotro.trumpetds.ui.card

import androidx.compose.runtime.Composable
import com.lorvotro.trumpetds.ui.util.toAnnotatedString
import com.lorvotro.trumpetds.ui.util.toPersianDigits

internal object ZaldeFenSubItemLambda13 {
    @Composable
    operator fun invoke() {
        // The selected card gains a description, which passes through toPersianDigits before
        // toAnnotatedString, the same order as the price.
        ZaldeFenSubItemCard(title = """<strong> ۵۰,۰۰۰ نمایش</strong>""".toAnnotatedString(),
            price = "495,000".toPersianDigits().toAnnotatedString(),
            description = "بروزرسانی آگهی هر ۲۴ ساعت ۱ بار".toPersianDigits().toAnnotatedString(),
            selected = true)
    }
}
