/*
 * Holds the sheet's visibility flag and three callbacks so that each call to invoke inside a
 * composition redraws NotificationPermissionBottomSheet with them.
 */
package com.lorvotro.trumpetds.ui.modal

import androidx.compose.runtime.Composable

/**
 * Recomposes NotificationPermissionBottomSheet with the captured arguments.
 */
internal class NotificationPermissionBottomSheetUpdate(
    private val showSheet: Boolean,
    private val onDismiss: () -> Unit,
    private val onLater: () -> Unit,
    private val onAllow: () -> Unit,
) {
    @Composable
    operator fun invoke() {
        // The arguments are passed by position, so their order must follow the callee's
        // parameters.
        NotificationPermissionBottomSheet(showSheet, onDismiss, onLater, onAllow)
    }
}
