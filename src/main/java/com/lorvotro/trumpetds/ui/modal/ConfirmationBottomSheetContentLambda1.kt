/*
 * Holds two entry points into the confirmation sheet body. ConfirmationBottomSheetContentLambda1
 * resolves four strings and passes them, with no-op confirm and dismiss callbacks, to
 * ConfirmationBottomSheetContent. ConfirmationBottomSheetContentBody keeps every argument in
 * constructor fields. When invoked, it draws a top bar, header, divider, centred message and
 * button row from those fields. Nothing here holds state, and every callback is only passed on.
 */
package com.lorvotro.trumpetds.ui.modal

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Divider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.lorvotro.trumpetds.R
import com.lorvotro.trumpetds.ui.theme.LocalDSColorScheme
import dimens.Dimens

internal object ConfirmationBottomSheetContentLambda1 {
    @Composable
    operator fun invoke() {
        val title = stringResource(id = R.string.prompt_question)
        val desc = stringResource(id = R.string.prompt_desc)
        val confirmLabel = stringResource(id = R.string.action_ok)
        val cancelLabel = stringResource(id = R.string.action_cancel)
        val spacing = Dimens.spacing
        // onCancel is left out here, so it takes the default declared by
        // ConfirmationBottomSheetContent. PaddingValues with a single value applies defaultPadding
        // to all four sides.
        ConfirmationBottomSheetContent(
            title = title,
            content = desc,
            onConfirm = {},
            onConfirmText = confirmLabel,
            onCancelText = cancelLabel,
            onDismiss = {},
            contentPadding = PaddingValues(Dimens.defaultPadding)
        )
    }
}

/**
 * Captures the arguments for one composition of the sheet body. Every field is read-only, so
 * different values need a new instance. The header close uses onCloseClick, while onDismiss is
 * wired to the cancel button.
 */
internal class ConfirmationBottomSheetContentBody(
    private val title: String,
    private val onCloseClick: () -> Unit,
    private val content: String,
    private val onCancelText: String,
    private val onDismiss: () -> Unit,
    private val onConfirmText: String,
    private val onConfirm: () -> Unit,
    private val buttonPadding: PaddingValues
) {
    @Composable
    operator fun invoke() {
        // The 32 dp bottom padding comes after background in the chain, so the grey background
        // also fills that padding. Children stack from the top and are centred horizontally.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(LocalDSColorScheme.current.greyLightScheme.background)
                .padding(bottom = 32.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            // Draws a fixed 2 dp tall bar, indicatorWidth wide, in the border colour. It sits
            // topSpacing below the top edge and spacing above the header.
            Box(
                modifier = Modifier
                    .padding(top = Dimens.topSpacing, bottom = Dimens.spacing)
                    .width(Dimens.indicatorWidth)
                    .height(2.dp)
                    .background(LocalDSColorScheme.current.greyLightScheme.border)
            )

            BottomSheetHeader(title, onCloseClick)

            Divider(
                modifier = Modifier.padding(
                    horizontal = Dimens.spacing,
                    vertical = Dimens.smallSpacing
                )
            )

            Text(
                text = content,
                color = LocalDSColorScheme.current.greyDarkScheme.text,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.bodyLarge
            )

            Spacer(modifier = Modifier.padding(vertical = Dimens.smallSpacing))

            // Cancel is bound to onDismiss, so cancelling and dismissing run the same callback.
            // buttonPadding is passed through as the buttons' padding values.
            ConfirmationButtons(
                onCancelText = onCancelText,
                onCancel = onDismiss,
                onConfirmText = onConfirmText,
                onConfirm = onConfirm,
                values = buttonPadding
            )
        }
    }
}
