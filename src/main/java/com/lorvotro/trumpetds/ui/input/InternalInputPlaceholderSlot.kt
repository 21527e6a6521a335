/*
 * Invokes the given placeholder composable directly, adding no layout of its own.
 */
package com.lorvotro.trumpetds.ui.input

import androidx.compose.runtime.Composable

@Composable
internal fun InternalInputPlaceholderSlot(placeholder: @Composable () -> Unit) {
    placeholder()
}
