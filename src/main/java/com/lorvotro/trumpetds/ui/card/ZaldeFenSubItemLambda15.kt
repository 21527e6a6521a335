package com.lorvotro.trumpetds.ui.card

import androidx.compose.runtime.Composable
import com.lorvotro.trumpetds.ui.util.toAnnotatedString
import com.lorvotro.trumpetds.ui.util.toPersianDigits

internal object ZaldeFenSubItemLambda15 {
    @Composable
    operator fun invoke() {
        // Arguments match Lambda13 exactly, so the card gets identical input; isFree stays
        // at its default.
        ZaldeFenSubItemCard(title = """<strong> ۵۰,۰۰۰ نمایش</strong>""".toAnnotatedString(),
            price = "495,000".toPersianDigits().toAnnotatedString(),
            description = "بروزرسانی آگهی هر ۲۴ ساعت ۱ بار".toPersianDigits().toAnnotatedString(),
            selected = true)
    }
}
