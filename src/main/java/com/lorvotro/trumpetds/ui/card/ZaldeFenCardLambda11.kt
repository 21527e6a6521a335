package com.lorvotro.trumpetds.ui.card

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.lorvotro.trumpetds.ui.util.toAnnotatedString
import com.lorvotro.trumpetds.ui.util.toPersianDigits

/* compiled from: ZaldeFenCard.kt */
internal class ZaldeFenCardLambda11 : Function2<Composer, Int, Unit> {
    /**
     * Same texts and modifier as Lambda1, but every boolean argument is false. Both masks differ
     * from Lambda1's as a result.
     */
    @Composable
    override fun invoke(composer: Composer, changed: Int) {
        // Skip when the composer reports nothing changed
        if ((changed and 0xb) != 2 || !composer.skipping) {
            // Trailing ints are the change flags and the default-argument mask
            ZaldeFenCard(toAnnotatedString(toPersianDigits("<span><strong>ویترین و بروزرسانی</strong> «جایگاه ویژه»</span>")), toAnnotatedString(toPersianDigits("495,000")), toAnnotatedString(toPersianDigits("بسته دلخواهتو قسطی بخر و فروشت رو بالا ببر!")), Modifier.fillMaxWidth(), null, null, null, false, null, null, false, false, false, false, composer, 3072, 0, 16368)
        } else {
            // Even when skipping, the composer must step past this group to keep its group
            // structure aligned.
            composer.skipToGroupEnd()
        }
    }
}
