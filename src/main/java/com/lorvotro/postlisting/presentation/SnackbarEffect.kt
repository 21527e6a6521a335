/*
 * Shows a long snackbar when dsSnackBarData holds a value, suspends until it closes, then resets
 * the state to null.
 */
package com.lorvotro.postlisting.presentation

import androidx.compose.material.ScaffoldState
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarResult
import androidx.compose.runtime.MutableState
import com.lorvotro.postlisting.presentation.util.DsSnackBarData
import kotlinx.coroutines.CoroutineScope

internal class SnackbarEffect(
    private val dsSnackBarData: MutableState<DsSnackBarData?>,
    private val scaffoldState: ScaffoldState
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // With no pending data, nothing is shown and the state is left untouched.
        if (dsSnackBarData.value == null) return

        // showSnackbar suspends until the snackbar is dismissed or its action is performed. Both
        // results clear the data, so a later non-null value can show another.
        when (
            scaffoldState.snackbarHostState
                .showSnackbar("", duration = SnackbarDuration.Long)) {
            SnackbarResult.Dismissed,
            SnackbarResult.ActionPerformed -> {
                dsSnackBarData.value = null
            }
        }

    }

}
