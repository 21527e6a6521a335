/*
 * Posts a long-duration snackbar to the scaffold's host when shared snackbar data is present,
 * suspends until it is dismissed or its action is performed, and then clears the data. The text
 * shown comes from the shared data through SnackBarDataContent, not from the posted message.
 */
package com.lorvotro.promotion.presentation

import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarResult
import androidx.compose.runtime.MutableState
import snackbar.SnackBarData

internal class SnackBarShowEffect(
    private val dsSnackBarData: MutableState<SnackBarData?>,
    private val scaffoldState: ScaffoldState
) {
    suspend fun show() {
        // With no data there is nothing to draw, so no snackbar is queued.
        if (dsSnackBarData.value == null) return
        // Once the snackbar goes away, its data is cleared so it is not shown again.
        when (scaffoldState.snackbarHostState.showSnackbar(
            "", duration = SnackbarDuration.Long)) {
            SnackbarResult.Dismissed -> {
                dsSnackBarData.value = null
            }
            SnackbarResult.ActionPerformed -> {
                dsSnackBarData.value = null
            }
        }
    }
}
