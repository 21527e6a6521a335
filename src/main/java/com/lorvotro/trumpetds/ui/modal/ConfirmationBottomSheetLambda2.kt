package com.lorvotro.trumpetds.ui.modal

import android.widget.Toast
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import com.lorvotro.trumpetds.R
import dimens.Dimens

internal object ConfirmationBottomSheetLambda2 {
    @Composable
    operator fun invoke() {
        // Read here because the toast callbacks run outside composition, where LocalContext cannot
        // be read.
        val context = LocalContext.current
        // remember keeps the flag across recompositions. It starts false, so the sheet is closed
        // until the button is pressed.
        var showConfirmSheet by remember {
            mutableStateOf(
                value = false
            )
        }
        Button(
            onClick = {
                showConfirmSheet = true
            },
            modifier = Modifier.padding(
                horizontal = Dimens.defaultPadding
            )
        ) {
            with(ConfirmationBottomSheetLambda1) { invoke() }
        }
        // Both callbacks clear the flag before showing the toast, so the button can reopen the
        // sheet after either exit.
        confirmationBottomSheet(
            showSheet = showConfirmSheet,
            dialogTitle = stringResource(id = R.string.prompt_question),
            dialogDesc = stringResource(id = R.string.prompt_desc),
            onDismiss = {
                showConfirmSheet = false
                Toast.makeText(context, "Dismissed", Toast.LENGTH_SHORT).show()
            },
            onConfirm = {
                showConfirmSheet = false
                Toast.makeText(context, "Confirmed!", Toast.LENGTH_SHORT).show()
            }
        )
    }
}
