package com.lorvotro.trumpetds.ui.card

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.lorvotro.trumpetds.ui.util.toAnnotatedString
import com.lorvotro.trumpetds.ui.util.toPersianDigits

/**
 * Checked, discounted card with the additional text and badge. Digits are converted before
 * toAnnotatedString reads the markup.
 */
internal val ComposableSingletonsZaldeFenCardKtLambda19: @Composable () -> Unit = {
    ZaldeFenCard(
        title = "<span><strong>ویترین و بروزرسانی</strong> «جایگاه ویژه»</span>".toPersianDigits()
            .toAnnotatedString(),
        price = "495,000".toPersianDigits().toAnnotatedString(),
        description = "بسته دلخواهتو قسطی بخر و فروشت رو بالا ببر!".toPersianDigits()
            .toAnnotatedString(),
        modifier = Modifier.fillMaxWidth(),
        additionalText = "<strong>۳روزه + ۳ بروز رسانی</strong>".toPersianDigits()
            .toAnnotatedString(),
        badgeUrl = "free.svg",
        isChecked = true,
        hasDiscount = true
    )
}
