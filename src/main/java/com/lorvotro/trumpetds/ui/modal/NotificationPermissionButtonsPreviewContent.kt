/*
 * Renders the notification permission buttons for previewing, wrapped in the design system theme.
 */
package com.lorvotro.trumpetds.ui.modal

import androidx.compose.runtime.Composable
import com.lorvotro.trumpetds.ui.theme.TrumpetDSTheme

/**
 * Preview content for NotificationPermissionButtons
 */
internal class NotificationPermissionButtonsPreviewContent {
    @Composable
    operator fun invoke() {
        // The buttons come from NotificationPermissionButtonsLambda2, drawn inside TrumpetDSTheme.
        TrumpetDSTheme { NotificationPermissionButtonsLambda2() }
    }
}
