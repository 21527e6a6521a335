package com.lorvotro.trumpetds.ui.modal

import androidx.compose.runtime.Composable

internal object NotificationPermissionSheetContentLambda1 {
    @Composable
    operator fun invoke() {
        // Renders the content alone, with all three actions as no-ops and no show flag.
        notificationPermissionSheetContent(
            onDismiss = {
            }, onAllow = {
            }, onLater = {
            }
        )
    }
}
