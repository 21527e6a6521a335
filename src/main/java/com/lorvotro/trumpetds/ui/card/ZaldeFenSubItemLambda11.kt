package com.lorvotro.trumpetds.ui.card

import androidx.compose.runtime.Composable
import com.lorvotro.trumpetds.ui.util.toAnnotatedString
import com.lorvotro.trumpetds.ui.util.toPersianDigits

internal object ZaldeFenSubItemLambda11 {
    @Composable
    operator fun invoke() {
        // Same title and price as Lambda1 with selected set; every other parameter keeps its
        // default.
        ZaldeFenSubItemCard(title = """<strong> ۵۰,۰۰۰ نمایش</strong>""".toAnnotatedString(),
            price = "495,000".toPersianDigits().toAnnotatedString(),
            selected = true)
    }
}
