package com.lorvotro.trumpetds.ui.card

import androidx.compose.runtime.Composable
import com.lorvotro.trumpetds.ui.util.toAnnotatedString
import com.lorvotro.trumpetds.ui.util.toPersianDigits

internal object ZaldeFenSubItemLambda13 {
    @Composable
    operator fun invoke() {
        // The active card gains descriptionInSection, which passes through toPersianDigits before
        // toAnnotatedString, the same order as description.
        ZaldeFenSubItemCard(title = """<strong> ۵۰,۰۰۰ نمایش</strong>""".toAnnotatedString(),
            description = "495,000".toPersianDigits().toAnnotatedString(),
            descriptionInSection = "بروزرسانی آگهی هر ۲۴ ساعت ۱ بار".toPersianDigits().toAnnotatedString(),
            isActive = true)
    }
}
