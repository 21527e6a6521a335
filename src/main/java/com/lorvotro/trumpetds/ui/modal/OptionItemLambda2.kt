/*
 * Composes OptionItemLambda1 under TrumpetDSTheme. OptionItemRecompose holds a text and a click
 * callback and passes both positionally to OptionItem on each invoke.
 */
package com.lorvotro.trumpetds.ui.modal

import androidx.compose.runtime.Composable
import com.lorvotro.trumpetds.ui.theme.TrumpetDSTheme

internal object OptionItemLambda2 {
    @Composable
    operator fun invoke() {
        TrumpetDSTheme {
            OptionItemLambda1()
        }
    }
}

// Recomposes OptionItem with the captured arguments.
internal class OptionItemRecompose(
    private val text: String,
    private val onClick: () -> Unit
) {

    @Composable
    operator fun invoke() {
        OptionItem(text, onClick)
    }
}
