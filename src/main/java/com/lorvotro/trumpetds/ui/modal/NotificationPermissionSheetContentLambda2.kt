/*
 * Keeps three callbacks and five nullable strings as fields so that invoke, itself composable, can
 * pass them on to NotificationPermissionSheetContent.
 */
package com.lorvotro.trumpetds.ui.modal

import androidx.compose.runtime.Composable

// Recomposes NotificationPermissionSheetContent with the captured arguments.
internal class NotificationPermissionSheetContentLambda2(
    private val onClose: () -> Unit,
    private val onAllowNotifications: () -> Unit,
    private val onLater: () -> Unit,
    private val title: String?,
    private val headline: String?,
    private val description: String?,
    private val allowText: String?,
    private val laterText: String?
) {

    @Composable
    operator fun invoke() {
        // Arguments are positional and several share a type, so swapping any of them would still
        // compile but would send callbacks or texts to the wrong slots.
        NotificationPermissionSheetContent(
            onClose,
            onAllowNotifications,
            onLater,
            title,
            headline,
            description,
            allowText,
            laterText
        )
    }
}
