package com.lorvotro.trumpetds.ui.card

import androidx.compose.runtime.Composable
import com.lorvotro.trumpetds.ui.util.toAnnotatedString
import com.lorvotro.trumpetds.ui.util.toPersianDigits

internal object ZaldeFenSubItemLambda15 {
    @Composable
    operator fun invoke() {
        // Arguments match Lambda13 exactly, so the card gets identical input; isDiscounted stays
        // at its default.
        ZaldeFenSubItemCard(title = """<strong> ۵۰,۰۰۰ نمایش</strong>""".toAnnotatedString(),
            description = "495,000".toPersianDigits().toAnnotatedString(),
            descriptionInSection = "بروزرسانی آگهی هر ۲۴ ساعت ۱ بار".toPersianDigits().toAnnotatedString(),
            isActive = true)
    }
}
