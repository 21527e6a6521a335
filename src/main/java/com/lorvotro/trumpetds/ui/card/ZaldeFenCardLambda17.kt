package com.lorvotro.trumpetds.ui.card

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.lorvotro.trumpetds.ui.util.toAnnotatedString
import com.lorvotro.trumpetds.ui.util.toPersianDigits

/* compiled from: ZaldeFenCard.kt */
internal class ZaldeFenCardLambda17 : Function2<Composer, Int, Unit> {
    /**
     * Same call as Lambda13, plus "free.svg" in the sixth slot and true for the last boolean. All
     * three masks differ accordingly and must change whenever an argument is added or dropped.
     */
    @Composable
    override fun invoke(composer: Composer, changed: Int) {
        // Skip when the composer reports nothing changed
        if ((changed and 0xb) != 2 || !composer.skipping) {
            // Trailing ints are the change flags and the default-argument mask
            ZaldeFenCard(toAnnotatedString(toPersianDigits("<span><strong>ویترین و بروزرسانی</strong> «جایگاه ویژه»</span>")), toAnnotatedString(toPersianDigits("495,000")), toAnnotatedString(toPersianDigits("بسته دلخواهتو قسطی بخر و فروشت رو بالا ببر!")), Modifier.fillMaxWidth(), toAnnotatedString(toPersianDigits("<strong>۳روزه + ۳ بروز رسانی</strong>")), "free.svg", null, true, null, null, false, false, false, true, composer, 12782592, 3072, 8000)
        } else {
            composer.skipToGroupEnd()
        }
    }
}
