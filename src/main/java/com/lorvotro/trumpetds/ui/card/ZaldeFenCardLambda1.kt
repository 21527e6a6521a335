package com.lorvotro.trumpetds.ui.card

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.lorvotro.trumpetds.ui.util.toAnnotatedString
import com.lorvotro.trumpetds.ui.util.toPersianDigits

/**
 * Sample mandatory card with fixed texts. Each text goes through toPersianDigits first, so the
 * markup is still raw when toAnnotatedString parses it.
 */
internal val ZaldeFenCardLambda1: @Composable () -> Unit = {
    ZaldeFenCard(
        title = "<span><strong>ویترین و بروزرسانی</strong> «جایگاه ویژه»</span>".toPersianDigits().toAnnotatedString(),
        price = "495,000".toPersianDigits().toAnnotatedString(),
        description = "بسته دلخواهتو قسطی بخر و فروشت رو بالا ببر!".toPersianDigits().toAnnotatedString(),
        modifier = Modifier.fillMaxWidth(),
        isMandatory = true
    )
}
