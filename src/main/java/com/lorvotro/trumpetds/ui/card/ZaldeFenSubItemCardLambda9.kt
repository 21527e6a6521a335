package com.lorvotro.trumpetds.ui.card

import androidx.compose.runtime.Composable
import com.lorvotro.trumpetds.ui.util.toAnnotatedString
import com.lorvotro.trumpetds.ui.util.toPersianDigits

internal object ZaldeFenSubItemCardLambda9 {
    @Composable
    operator fun invoke() {
        ZaldeFenSubItemCard(
            popTitle = toAnnotatedString("<strong> ۵۰,۰۰۰ نمایش</strong>"),
            popPrice = toAnnotatedString(toPersianDigits("495,000")),
            isHighlighted = true
        )
    }
}
