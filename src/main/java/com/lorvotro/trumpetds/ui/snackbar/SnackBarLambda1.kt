/*
 * Renders a DsSnackBar with only a fixed Persian message, leaving mode and action at whatever
 * DsSnackBar defaults to.
 */
package com.lorvotro.trumpetds.ui.snackbar

import androidx.compose.runtime.Composable
import com.lorvotro.trumpetds.ui.util.toAnnotatedString

internal object SnackBarLambda1 {
    @Composable
    operator fun invoke() {
        DsSnackBar(
            message = "پیام شما با موفقیت ارسال شد.".toAnnotatedString()
        )
    }
}
