/*
 * Renders a Warning-mode DsSnackBar whose message carries inline <b> markup, handed as written to
 * toAnnotatedString.
 */
package com.lorvotro.trumpetds.ui.snackbar

import androidx.compose.runtime.Composable
import com.lorvotro.trumpetds.ui.util.toAnnotatedString

internal object SnackBarLambda11 {
    @Composable
    operator fun invoke() {
        DsSnackBar(
            message = "پیام شما <b>شاید</b> با موفقیت ارسال شود.".toAnnotatedString(),
            mode = DsSnackbarMode.Warning,
        )
    }
}
