package com.lorvotro.trumpetds.ui.modal

import androidx.compose.runtime.Composable

// Recomposes OptionItem with the captured arguments.
internal class OptionItemLambda2(
    private val text: String,
    private val onClick: () -> Unit
) {

    @Composable
    operator fun invoke() {
        // Passes the captured text and onClick unchanged, so recomposition draws the same item.
        OptionItem(text, onClick)
    }
}
