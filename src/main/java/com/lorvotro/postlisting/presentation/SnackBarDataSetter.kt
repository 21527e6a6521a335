/*
 * Replaces the snackbar data held in the given MutableState, so composables that read it recompose
 * with the new value; nothing here sets it back to null.
 */
package com.lorvotro.postlisting.presentation

import androidx.compose.runtime.MutableState
import com.lorvotro.postlisting.presentation.util.DsSnackBarData

internal class SnackBarDataSetter(
    private val dsSnackBarData: MutableState<DsSnackBarData?>,
) : (DsSnackBarData) -> Unit {

    override fun invoke(data: DsSnackBarData) {
        dsSnackBarData.value = data
    }
}
