/*
 * Renders the label row of the multi-line input: label text colored by state, an optional asterisk
 * and an optional tappable info icon, with all colors read from LocalDSColorScheme.
 */
package com.lorvotro.trumpetds.ui.input

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.lorvotro.trumpetds.ui.icon.AppIcon
import com.lorvotro.trumpetds.ui.icon.FontIcons
import com.lorvotro.trumpetds.ui.theme.AppTypography
import com.lorvotro.trumpetds.ui.theme.LocalDSColorScheme

@Composable
internal fun MultiLineInputLabel(
    label: String,
    enabled: Boolean,
    isError: Boolean,
    isRequired: Boolean,
    showInfo: Boolean,
    onInfoClick: () -> Unit
) {
    // A blank label renders nothing at all, so the asterisk and the info icon are dropped with it
    // even when isRequired or showInfo is true.
    if (label.isNotBlank()) {
        val color = LocalDSColorScheme.current

        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(
                text = label,
                color = when {
                    // Disabled is checked first, so enabled=false with isError=true still gives
                    // the muted color, not the error color.
                    !enabled -> color.getGreyDarkScheme().muted
                    isError -> color.getErrorScheme().primary
                    else -> color.getGreyDarkScheme().primary
                },
                style = AppTypography.label,
            )

            // The asterisk always uses the error primary color, even when the label itself is
            // disabled.
            if (isRequired) {
                Text(
                    text = "*",
                    color = color.getErrorScheme().primary
                )
            }

            if (showInfo) {
                // The 16.dp icon is the only clickable part of the row, and a tap calls
                // onInfoClick.
                AppIcon(
                    modifier = Modifier.clickable(onClick = { onInfoClick() }),
                    icon = FontIcons.infoIcon,
                    tint = color.getGreyDarkScheme().iconTint,
                    size = 16.dp
                )
            }
        }
    }
}
