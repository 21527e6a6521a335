/*
 * Lays out a full-width row with a filled allow button and an outlined later button, each wired to
 * its own callback. A null text falls back to a string resource, and one contentPadding value is
 * passed to both buttons.
 */
package com.lorvotro.trumpetds.ui.modal

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.lorvotro.trumpetds.R
import dimens.Dimens
import com.lorvotro.trumpetds.ui.button.FilledButton
import com.lorvotro.trumpetds.ui.button.OutlinedButton
import com.lorvotro.trumpetds.ui.theme.AppTypography

@Composable
public fun NotificationPermissionButtons(
    onAllow: () -> Unit,
    onLater: () -> Unit,
    allowText: String? = null,
    laterText: String? = null,
    contentPadding: PaddingValues = PaddingValues(Dimens.spacingSmall),
) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(horizontal = Dimens.spacingLarge),
        horizontalArrangement = Arrangement.spacedBy(Dimens.spacingLarge),
        verticalAlignment = Alignment.Top,
    ) {
        // weight(1f) on both buttons splits the width left after the spacedBy gap equally between
        // them.
        FilledButton(
            modifier = Modifier.weight(1f),
            text = allowText ?: stringResource(id = R.string.allow_notifications),
            onClick = onAllow,
            icon = null,
            contentPadding = contentPadding,
            textStyle = AppTypography.button,
        )

        // OutlinedButton takes its padding through a parameter named padding, not contentPadding.
        OutlinedButton(
            modifier = Modifier.weight(1f),
            text = laterText ?: stringResource(id = R.string.maybe_later),
            onClick = onLater,
            icon = null,
            padding = contentPadding,
            textStyle = AppTypography.button,
        )
    }
}
