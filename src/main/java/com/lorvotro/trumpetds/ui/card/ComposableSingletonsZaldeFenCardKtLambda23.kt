package com.lorvotro.trumpetds.ui.card

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.lorvotro.trumpetds.ui.util.toAnnotatedString
import com.lorvotro.trumpetds.ui.util.toPersianDigits

/**
 * Same arguments as Lambda21. It is disabled through isEnabled = false, and additional text and
 * discount keep ZaldeFenCard defaults.
 */
internal val ComposableSingletonsZaldeFenCardKtLambda23: @Composable () -> Unit = {
    ZaldeFenCard(
        title = "<span><strong>ویترین و بروزرسانی</strong> «جایگاه ویژه»</span>".toPersianDigits()
            .toAnnotatedString(),
        price = "495,000".toPersianDigits().toAnnotatedString(),
        description = "بسته دلخواهتو قسطی بخر و فروشت رو بالا ببر!".toPersianDigits()
            .toAnnotatedString(),
        modifier = Modifier.fillMaxWidth(),
        isEnabled = false
    )
}
