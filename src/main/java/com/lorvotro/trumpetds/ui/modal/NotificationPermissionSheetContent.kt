/*
 * Maps three stored callbacks onto the named parameters of the NotificationPermissionSheetContent
 * composable, so invoke can only be called within a ColumnScope.
 */
package com.lorvotro.trumpetds.ui.modal

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

/**
 * Content for NotificationPermissionBottomSheet
 */
internal class NotificationPermissionSheetContent(
    private val onDismiss: () -> Unit,
    private val onAllow: () -> Unit,
    private val onLater: () -> Unit,
) {
    @Composable
    operator fun ColumnScope.invoke() {
        // Each callback is wrapped in a new forwarding lambda, and onDismiss becomes onClose.
        NotificationPermissionSheetContent(onClose = { onDismiss() }, onAllowNotifications = { onAllow() }, onLater = { onLater() })
    }
}
