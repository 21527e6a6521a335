/*
 * Renders a DsSnackBar with SnackBarLambda8's icon as its action, calling that RowScope member
 * extension through with(SnackBarLambda8).
 */
package com.lorvotro.trumpetds.ui.snackbar

import androidx.compose.runtime.Composable
import com.lorvotro.trumpetds.ui.util.toAnnotatedString

internal object SnackBarLambda9 {
    @Composable
    operator fun invoke() {
        DsSnackBar(
            message = "پیام شما با موفقیت ارسال شد.".toAnnotatedString(),
            action = { with(SnackBarLambda8) { invoke() } },
        )
    }
}
