/*
 * Shows a button and a ConfirmationBottomSheet whose visibility follows one remembered flag. The
 * button sets the flag to true. Both the dismiss and confirm callbacks set it back to false before
 * showing a short toast, so the next composition passes isVisible false.
 * ConfirmationBottomSheetRecompose passes a full set of captured arguments to the same sheet call.
 */
package com.lorvotro.trumpetds.ui.modal

import android.widget.Toast
import androidx.compose.foundation.layout.PaddingValues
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
        val context = LocalContext.current
        // remember keeps the flag across recompositions. Without it, each recomposition would
        // reset the flag to false and the sheet could not stay open.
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
        // Cancel handling and button texts are not passed, so the sheet uses its own defaults for
        // them. Only dismiss and confirm are handled here.
        ConfirmationBottomSheet(
            isVisible = showConfirmSheet,
            title = stringResource(id = R.string.prompt_question),
            content = stringResource(id = R.string.prompt_desc),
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

/**
 * Holds all nine sheet arguments so the same call can be repeated with identical values. The
 * onCancelText and onConfirmText fields map to cancelText and confirmText.
 */
internal class ConfirmationBottomSheetRecompose(
    private val showSheet: Boolean,
    private val content: String,
    private val title: String,
    private val onDismiss: () -> Unit,
    private val onCancel: () -> Unit,
    private val onCancelText: String,
    private val onConfirm: () -> Unit,
    private val onConfirmText: String,
    private val buttonPadding: PaddingValues
) {
    @Composable
    operator fun invoke() {
        ConfirmationBottomSheet(
            isVisible = showSheet,
            content = content,
            title = title,
            onDismiss = onDismiss,
            onCancel = onCancel,
            cancelText = onCancelText,
            onConfirm = onConfirm,
            confirmText = onConfirmText,
            contentPadding = buttonPadding
        )
    }
}
