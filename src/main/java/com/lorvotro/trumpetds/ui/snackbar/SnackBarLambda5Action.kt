/*
 * Click handler for the SnackBarLambda5 button; invoking it does nothing.
 */
package com.lorvotro.trumpetds.ui.snackbar

internal object SnackBarLambda5Action {
    operator fun invoke() {
        /* nothing */
    }
}
