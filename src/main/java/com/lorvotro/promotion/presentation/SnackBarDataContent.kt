/*
 * Renders each snackbar the host asks for with the design-system DsSnackBar. It takes the message
 * and mode from the shared dsSnackBarData and ignores the Material SnackbarData that is passed in.
 * The close action comes from SnackBarActionContent.
 */
package com.lorvotro.promotion.presentation

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.SnackbarData
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.lorvotro.trumpetds.ui.snackbar.DsSnackBar
import snackbar.SnackBarData
import dimens.Dimens

internal class SnackBarDataContent(
    private val dsSnackBarData: MutableState<SnackBarData?>,
    private val scaffoldState: ScaffoldState
) : @Composable (SnackbarData) -> Unit {
    @Composable
    override fun invoke(snackbarData: SnackbarData) {
        // When the shared data has been cleared, nothing is drawn, even if the host still holds a
        // snackbar.
        if (dsSnackBarData.value != null)
        // Filling the host area and aligning to BottomCenter pins the bar to the bottom edge,
        // inset by the design padding on each side.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = Dimens.snackbarHorizontalPadding, vertical = Dimens.snackbarVerticalPadding),
            contentAlignment = Alignment.BottomCenter
        ){
            DsSnackBar(
                message = dsSnackBarData.value!!.message,
                action = { SnackBarActionContent(scaffoldState)(this) },
                mode = dsSnackBarData.value!!.mode,
            )
        }
    }
}
