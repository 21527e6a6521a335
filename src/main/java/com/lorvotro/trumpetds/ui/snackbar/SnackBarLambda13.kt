/*
 * Renders a DsSnackBar in Error mode with a fixed Persian message and no action.
 */
package com.lorvotro.trumpetds.ui.snackbar

import androidx.compose.runtime.Composable
import com.lorvotro.trumpetds.ui.util.toAnnotatedString

internal object SnackBarLambda13 {
    @Composable
    operator fun invoke() {
        DsSnackBar(
            message = "پیام شما ارسال نشد.".toAnnotatedString(),
            mode = DsSnackbarMode.Error,
        )
    }
}
