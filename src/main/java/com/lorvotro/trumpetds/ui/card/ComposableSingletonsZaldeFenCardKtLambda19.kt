package com.lorvotro.trumpetds.ui.card

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.lorvotro.trumpetds.ui.util.toAnnotatedString
import com.lorvotro.trumpetds.ui.util.toPersianDigits

/**
 * Highlighted card with the duration row switched on. showDuration is set together with
 * durationTitle and durationIcon. Digits are converted before toAnnotatedString reads the markup.
 */
internal val ComposableSingletonsZaldeFenCardKtLambda19: @Composable () -> Unit = {
    ZaldeFenCard(
        title = "<span><strong>ویترین و بروزرسانی</strong> «جایگاه ویژه»</span>".toPersianDigits()
            .toAnnotatedString(),
        priceTag = "495,000".toPersianDigits().toAnnotatedString(),
        discountText = "بسته دلخواهتو قسطی بخر و فروشت رو بالا ببر!".toPersianDigits()
            .toAnnotatedString(),
        modifier = Modifier.fillMaxWidth(),
        durationTitle = "<strong>۳روزه + ۳ بروز رسانی</strong>".toPersianDigits()
            .toAnnotatedString(),
        durationIcon = "free.svg",
        showDuration = true,
        isHightlighted = true
    )
}
