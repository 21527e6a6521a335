package com.lorvotro.trumpetds.ui.card

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.lorvotro.trumpetds.ui.util.toAnnotatedString
import com.lorvotro.trumpetds.ui.util.toPersianDigits

/**
 * Adds an additional text, digit-converted before parsing like the others, and checks the card.
 * The call is identical to Lambda13's.
 */
internal val ZaldeFenCardLambda15: @Composable () -> Unit = {
    ZaldeFenCard(
        title = "<span><strong>ویترین و بروزرسانی</strong> «جایگاه ویژه»</span>".toPersianDigits().toAnnotatedString(),
        price = "495,000".toPersianDigits().toAnnotatedString(),
        description = "بسته دلخواهتو قسطی بخر و فروشت رو بالا ببر!".toPersianDigits().toAnnotatedString(),
        modifier = Modifier.fillMaxWidth(),
        additionalText = "<strong>۳روزه + ۳ بروز رسانی</strong>".toPersianDigits().toAnnotatedString(),
        isChecked = true
    )
}
