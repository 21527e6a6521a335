/*
 * Lays out a modal's confirm and cancel actions as two equal-width pill buttons side by side,
 * passing each caller callback straight to its button's click handler.
 */
package com.lorvotro.trumpetds.ui.modal

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.lorvotro.trumpetds.ui.button.FilledButton
import com.lorvotro.trumpetds.ui.button.OutlinedButton
import com.lorvotro.trumpetds.ui.theme.AppTypography
import dimens.Dimens

/**
 * The values padding goes inside each button around its label, not around the row; by default it
 * adds Dimens.spacing above and below the text.
 */
@Composable
public fun ConfirmationButtons(
    onCancelText: String,
    onCancel: () -> Unit,
    onConfirmText: String,
    onConfirm: () -> Unit,
    values: PaddingValues = PaddingValues(vertical = Dimens.spacing),
) {
    // Only horizontal padding is set on the row, so the buttons stop Dimens.spacing short of each
    // side of the parent.
    val modifier = Modifier
        .fillMaxWidth()
        .padding(horizontal = Dimens.spacing, vertical = 0.dp)

    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(Dimens.spacing),
        verticalAlignment = Alignment.Top,
    ) {
        // Both buttons take weight 1f, so they split the width left after padding and the
        // Dimens.spacing gap evenly. The filled confirm button comes first, which puts it on the
        // left in a left-to-right layout. RoundedCornerShape(50) rounds each corner by 50 percent,
        // giving a pill outline.
        FilledButton(
            modifier = Modifier.weight(1f),
            text = onConfirmText,
            shape = RoundedCornerShape(50),
            onClick = onConfirm,
            contentPadding = values,
            textStyle = AppTypography.buttonText,
        )
        OutlinedButton(
            modifier = Modifier.weight(1f),
            text = onCancelText,
            shape = RoundedCornerShape(50),
            onClick = onCancel,
            padding = values,
            textStyle = AppTypography.buttonText,
        )
    }
}
