/*
 * Dismisses whichever snackbar the scaffold's host is currently showing, and does nothing when
 * none is shown.
 */
package com.lorvotro.promotion.presentation


internal class DismissSnackBarAction(
    private val scaffoldState: ScaffoldState
) : () -> Unit {
    override fun invoke() {
        scaffoldState.snackbarHostState.currentSnackbarData?.dismiss()
    }
}
