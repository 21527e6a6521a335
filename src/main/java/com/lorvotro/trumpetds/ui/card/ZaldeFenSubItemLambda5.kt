/*
 * Renders a ZaldeFenSubItemCard with title, price and description as AnnotatedStrings;
 * ZaldeFenSubItemLambda6 shows it inside TrumpetDSTheme.
 */
package com.lorvotro.trumpetds.ui.card

import androidx.compose.runtime.Composable
import com.lorvotro.trumpetds.ui.util.toAnnotatedString
import com.lorvotro.trumpetds.ui.util.toPersianDigits

/**
 * Adds a description to the title-and-price variant.
 */
internal object ZaldeFenSubItemLambda5 {
    /**
     * Price starts as the Latin-digit string "495,000" and goes through toPersianDigits before
     * annotation, unlike the title.
     */
    @JvmField
    val invoke: @Composable () -> Unit = {
        ZaldeFenSubItemCard(
            title = "<strong> ۵۰,۰۰۰ نمایش</strong>".toAnnotatedString(),
            price = "495,000".toPersianDigits().toAnnotatedString(),
            description = "بروزرسانی آگهی هر ۲۴ ساعت ۱ بار".toPersianDigits().toAnnotatedString(),
        )
    }
}
