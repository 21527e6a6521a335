/*
 * Renders one ZaldeFenSubItemCard with a fixed title and price, and isFree set to true.
 */
package com.lorvotro.trumpetds.ui.card

import androidx.compose.runtime.Composable
import com.lorvotro.trumpetds.ui.util.toAnnotatedString
import com.lorvotro.trumpetds.ui.util.toPersianDigits

internal object ZaldeFenSubItemCardLambda9 {
    @Composable
    operator fun invoke() {
        // The price passes through toPersianDigits before toAnnotatedString, while the title is
        // already in Persian digits and only gets toAnnotatedString.
        ZaldeFenSubItemCard(
            title = "<strong> ۵۰,۰۰۰ نمایش</strong>".toAnnotatedString(),
            price = "495,000".toPersianDigits().toAnnotatedString(),
            isFree = true
        )
    }
}
