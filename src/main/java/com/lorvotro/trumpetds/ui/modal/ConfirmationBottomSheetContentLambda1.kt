package com.lorvotro.trumpetds.ui.modal

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.lorvotro.trumpetds.R
import dimens.Dimens

/**
 * Renders the confirmation content alone, without show/hide state, with both actions as no-ops.
 */
internal object ConfirmationBottomSheetContentLambda1 {
    @Composable
    operator fun invoke() {
        val title = stringResource(id = R.string.prompt_question)
        val desc = stringResource(id = R.string.prompt_desc)
        val confirmLabel = stringResource(id = R.string.action_ok)
        val cancelLabel = stringResource(id = R.string.action_cancel)
        val spacing = Dimens.spacing
        // A single-value PaddingValues applies defaultPadding to all four sides.
        confirmationBottomSheetContent(
            dialogTitle = title,
            dialogDesc = desc,
            onConfirm = {},
            confirmLabel = confirmLabel,
            cancelLabel = cancelLabel,
            onDismiss = {},
            contentPadding = PaddingValues(Dimens.defaultPadding)
        )
    }
}
