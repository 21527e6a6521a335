/*
 * Renders one OptionItem with fixed text and no click handler. It also defines
 * OptionItemNoOpClick, a stateless function object whose one shared INSTANCE does nothing when
 * invoked.
 */
package com.lorvotro.trumpetds.ui.modal

import androidx.compose.runtime.Composable

internal object OptionItemLambda1 {
    @Composable
    operator fun invoke() {
        OptionItem(text = "نمونه آپشن")
    }
}

// Default no-op click handler for OptionItem.
internal class OptionItemNoOpClick : () -> Unit {

    override fun invoke() {
    }

    companion object {
        @JvmField
        val INSTANCE = OptionItemNoOpClick()
    }
}
