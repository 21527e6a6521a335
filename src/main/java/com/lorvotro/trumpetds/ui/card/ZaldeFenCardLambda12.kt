package com.lorvotro.trumpetds.ui.card

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import com.lorvotro.trumpetds.ui.theme.TrumpetDSTheme

internal class ZaldeFenCardLambda12 : Function2<Composer, Int, Unit> {
    @Composable
    override fun invoke(composer: Composer, changed: Int) {
        // Skip when the composer reports nothing changed
        if ((changed and 0xb) != 2 || !composer.skipping) {
            // Runs ZaldeFenCardComposables.lambda11 inside TrumpetDSTheme with both theme
            // booleans false. The trailing ints follow the arguments passed.
            TrumpetDSTheme(false, false, ZaldeFenCardComposables.lambda11, composer, 384, 3)
        } else {
            composer.skipToGroupEnd()
        }
    }
}
