package com.lorvotro.trumpetds.ui.card

import androidx.compose.runtime.Composable
import com.lorvotro.trumpetds.ui.util.toAnnotatedString
import com.lorvotro.trumpetds.ui.util.toPersianDigits

internal object ZaldeFenSubItemLambda1 {
    @Composable
    operator fun invoke() {
        // The title literal already carries its own digits, so only the price goes through
        // toPersianDigits.
        ZaldeFenSubItemCard(title = """<strong> ۵۰,۰۰۰ نمایش</strong>""".toAnnotatedString(),
            price = "495,000".toPersianDigits().toAnnotatedString())
    }
}
