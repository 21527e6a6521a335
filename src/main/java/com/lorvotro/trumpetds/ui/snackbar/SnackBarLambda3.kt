/*
 * Renders a DsSnackBar with a longer message and a text action label.
 */
package com.lorvotro.trumpetds.ui.snackbar

import androidx.compose.runtime.Composable
import com.lorvotro.trumpetds.ui.util.toAnnotatedString

internal object SnackBarLambda3 {
    @Composable
    operator fun invoke() {

        DsSnackBar(
            message = "در خرید امن هروقت سفارشت به دستت برسه هزینه\u200cت رو به حساب فروشنده واریز می\u200cکنیم".toAnnotatedString(),
            actionLabel = "خرید امن نمونه".toAnnotatedString(),
        )
    }
}
