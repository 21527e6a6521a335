package com.lorvotro.trumpetds.ui.card

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.lorvotro.trumpetds.ui.util.toAnnotatedString
import com.lorvotro.trumpetds.ui.util.toPersianDigits

/* compiled from: ZaldeFenCard.kt */
internal class ZaldeFenCardLambda13 : Function2<Composer, Int, Unit> {
    /**
     * Adds a fifth annotated text, digit-converted before parsing like the others, and passes true
     * for the following boolean. The call is identical to Lambda15's.
     */
    @Composable
    override fun invoke(composer: Composer, changed: Int) {
        // Skip when the composer reports nothing changed
        if ((changed and 0xb) != 2 || !composer.skipping) {
            // Trailing ints are the change flags and the default-argument mask
            ZaldeFenCard(toAnnotatedString(toPersianDigits("<span><strong>ویترین و بروزرسانی</strong> «جایگاه ویژه»</span>")), toAnnotatedString(toPersianDigits("495,000")), toAnnotatedString(toPersianDigits("بسته دلخواهتو قسطی بخر و فروشت رو بالا ببر!")), Modifier.fillMaxWidth(), toAnnotatedString(toPersianDigits("<strong>۳روزه + ۳ بروز رسانی</strong>")), null, null, true, null, null, false, false, false, false, composer, 12585984, 0, 16224)
        } else {
            // Skipping still has to advance past this group, or later groups would be misaligned.
            composer.skipToGroupEnd()
        }
    }
}
