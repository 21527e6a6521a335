package com.lorvotro.trumpetds.ui.card

import androidx.compose.runtime.Composable
import com.lorvotro.trumpetds.ui.util.toAnnotatedString
import com.lorvotro.trumpetds.ui.util.toPersianDigits

internal object ZaldeFenSubItemLambda17 {
    @Composable
    operator fun invoke() {
        // Adds isDiscounted to the active card with descriptionInSection; Lambda19 passes exactly
        // the same arguments.
        ZaldeFenSubItemCard(title = """<strong> ۵۰,۰۰۰ نمایش</strong>""".toAnnotatedString(),
            description = "495,000".toPersianDigits().toAnnotatedString(),
            descriptionInSection = "بروزرسانی آگهی هر ۲۴ ساعت ۱ بار".toPersianDigits().toAnnotatedString(),
            isActive = true,
            isDiscounted = true)
    }
}
