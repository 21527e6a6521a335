/*
 * Draws the label row of an input in a vertically centred Row. The row holds the label text
 * coloured by state, then an asterisk in the error colour when the field is required, then a 16 dp
 * info icon that calls onInfoClick when tapped. All colours come from the current
 * LocalDSColorScheme.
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
internal fun SingleLineLabel(
    label: String,
    enabled: Boolean,
    isError: Boolean,
    isRequired: Boolean,
    showInfo: Boolean,
    onInfoClick: () -> Unit
) {
    // A blank label, whether empty or only whitespace, returns before anything is drawn. The
    // asterisk and the info icon are then dropped as well, even when isRequired or showInfo is
    // true.
    if (label.isBlank()) return
    val colors = LocalDSColorScheme.current
    Row(verticalAlignment = Alignment.CenterVertically) {
        Text(
            text = label,
            color = when {
                // Disabled is checked before error. A disabled field with isError true therefore
                // still gets the placeholder grey rather than the error colour.
                !enabled -> colors.greyDarkScheme.placeholder
                isError -> colors.errorScheme.main
                else -> colors.greyDarkScheme.main
            },
            style = AppTypography.labelStyle
        )
        // The asterisk always uses the error colour, whatever the enabled or error state.
        if (isRequired) {
            Text(text = "*", color = colors.errorScheme.main)
        }
        if (showInfo) {
            AppIcon(
                modifier = Modifier.clickable(onClick = onInfoClick),
                icon = FontIcons.infoIcon,
                tint = colors.greyDarkScheme.icon,
                size = 16.dp
            )
        }
    }
}
