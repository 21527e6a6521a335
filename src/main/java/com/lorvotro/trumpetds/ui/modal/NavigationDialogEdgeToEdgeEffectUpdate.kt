/*
 * Exposes NavigationDialogEdgeToEdgeEffect as a composable lambda value that takes no arguments.
 */
package com.lorvotro.trumpetds.ui.modal

import androidx.compose.runtime.Composable

internal class NavigationDialogEdgeToEdgeEffectUpdate : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        NavigationDialogEdgeToEdgeEffect()
    }
}
