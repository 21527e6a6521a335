/*
 * Keeps both button callbacks, their two labels and the padding, and passes them unchanged to
 * NotificationPermissionButtons whenever invoke runs within a composition.
 */
package com.lorvotro.trumpetds.ui.modal

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable

/**
 * Recomposes NotificationPermissionButtons with the captured arguments.
 */
internal class NotificationPermissionButtonsContent(
    private val onAllow: () -> Unit,
    private val onLater: () -> Unit,
    private val allowText: String,
    private val laterText: String,
    private val padding: PaddingValues,
) {
    @Composable
    operator fun invoke() {
        // The arguments go by position, with onAllow before onLater, unlike the sheet wrapper.
        NotificationPermissionButtons(onAllow, onLater, allowText, laterText, padding)
    }
}
