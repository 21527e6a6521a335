/*
 * Renders a DsSnackBar whose action is SnackBarLambda5's outlined button; with(SnackBarLambda5) is
 * needed to call that object's RowScope member extension.
 */
package com.lorvotro.trumpetds.ui.snackbar

import androidx.compose.runtime.Composable
import com.lorvotro.trumpetds.ui.util.toAnnotatedString

internal object SnackBarLambda6 {
    @Composable
    operator fun invoke() {
        DsSnackBar(
            message = "پیام شما با موفقیت ارسال شد.".toAnnotatedString(),
            action = { with(SnackBarLambda5) { invoke() } },
        )
    }
}
