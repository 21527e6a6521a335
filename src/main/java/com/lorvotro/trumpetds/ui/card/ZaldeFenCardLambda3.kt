package com.lorvotro.trumpetds.ui.card

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.lorvotro.trumpetds.ui.util.toAnnotatedString
import com.lorvotro.trumpetds.ui.util.toPersianDigits

/**
 * Full-width, enabled and mandatory card. Digits are converted on each plain string before
 * toAnnotatedString, which also receives the title's span and strong markup.
 */
internal val ZaldeFenCardLambda3: @Composable () -> Unit = {
    val it = Modifier.fillMaxWidth()
    ZaldeFenCard(
        modifier = it,
        title = "<span><strong>ویترین و بروزرسانی</strong> «جایگاه ویژه»</span>".toPersianDigits().toAnnotatedString(),
        price = "495,000".toPersianDigits().toAnnotatedString(),
        description = "بسته دلخواهتو قسطی بخر و فروشت رو بالا ببر!".toPersianDigits().toAnnotatedString(),
        isEnabled = true,
        isMandatory = true
    )
}
