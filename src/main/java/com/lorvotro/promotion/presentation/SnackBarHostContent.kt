/*
 * Binds the given host state to a Material SnackbarHost whose snackbar slot is
 * SnackBarDataContent. Every snackbar this host shows is therefore drawn from the shared
 * dsSnackBarData, with a close action tied to scaffoldState.
 */
package com.lorvotro.promotion.presentation

import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import snackbar.SnackBarData

internal class SnackBarHostContent(
    private val dsSnackBarData: MutableState<SnackBarData?>,
    private val scaffoldState: ScaffoldState
) : @Composable (SnackbarHostState) -> Unit {
    @Composable
    override fun invoke(snackBarHostState: SnackbarHostState) =
        SnackbarHost(
            snackBarHostState,
            snackbar = SnackBarDataContent(dsSnackBarData, scaffoldState)
        )
}
