package com.lorvotro.trumpetds.ui.card

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.lorvotro.trumpetds.ui.util.toAnnotatedString
import com.lorvotro.trumpetds.ui.util.toPersianDigits

/**
 * Passes exactly the arguments of ZaldeFenCardLambda3, enabled and mandatory at full width, so
 * both render the same card.
 */
internal val ZaldeFenCardLambda7: @Composable () -> Unit = {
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
