package com.lorvotro.trumpetds.ui.card

import androidx.compose.runtime.Composable
import com.lorvotro.trumpetds.ui.util.toAnnotatedString
import com.lorvotro.trumpetds.ui.util.toPersianDigits

internal object ZaldeFenSubItemLambda19 {
    @Composable
    operator fun invoke() {
        // Arguments match Lambda17 exactly: selected, free, with a description and the
        // same digit conversion.
        ZaldeFenSubItemCard(title = """<strong> ۵۰,۰۰۰ نمایش</strong>""".toAnnotatedString(),
            price = "495,000".toPersianDigits().toAnnotatedString(),
            description = "بروزرسانی آگهی هر ۲۴ ساعت ۱ بار".toPersianDigits().toAnnotatedString(),
            selected = true,
            isFree = true)
    }
}
