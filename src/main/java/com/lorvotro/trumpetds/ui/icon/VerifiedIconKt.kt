package com.lorvotro.trumpetds.ui.icon

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.lorvotro.trumpetds.ui.theme.LocalDSColorScheme

/**
 * A component for displaying a verified user icon as a badge.
 * This component consists of a shield icon with a small tick icon
 * drawn over it to indicate a verified status.
 *
 * @param modifier Modifier to be applied to the root Box.
 */
@Composable
fun VerifiedIcon(modifier: Modifier) {
    // Box stacks its children in call order, so the tick, drawn second, lands on top of the
    // shield.
    Box(modifier = modifier) {
        AppIcon(
            modifier = Modifier.padding(horizontal = 8.dp),
            icon = FontIcons.shieldIcon,
            tint = LocalDSColorScheme.current.greyDarkScheme.main,
            size = 16.dp
        )
        // Padding and size match the shield's, so both icons share the same bounds and the tick
        // stays centred over it.
        AppIcon(
            modifier = Modifier.padding(horizontal = 8.dp),
            icon = FontIcons.smallTickIcon,
            tint = LocalDSColorScheme.current.greyLightScheme.surface,
            size = 16.dp,
        )
    }
}
