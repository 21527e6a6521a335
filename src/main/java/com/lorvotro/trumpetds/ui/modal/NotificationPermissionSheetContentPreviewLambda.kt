/*
 * Previews the sheet by running NotificationPermissionSheetContentLambda1 inside TrumpetDSTheme,
 * so the theme's values reach its content.
 */
package com.lorvotro.trumpetds.ui.modal

import androidx.compose.runtime.Composable
import com.lorvotro.trumpetds.ui.theme.TrumpetDSTheme

internal class NotificationPermissionSheetContentPreviewLambda {

    @Composable
    operator fun invoke() {
        TrumpetDSTheme { NotificationPermissionSheetContentLambda1() }
    }
}
