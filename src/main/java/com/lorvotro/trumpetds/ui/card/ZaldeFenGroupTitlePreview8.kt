/*
 * Previews the expanded sample, zaldeFenGroupTitleLambda7, under TrumpetDSTheme.
 */
package com.lorvotro.trumpetds.ui.card

import androidx.compose.runtime.Composable
import com.lorvotro.trumpetds.ui.theme.TrumpetDSTheme

internal val zaldeFenGroupTitlePreview8: @Composable () -> Unit = {
    TrumpetDSTheme {
        // This sample passes isExpanded = true.
        zaldeFenGroupTitleLambda7()
    }
}
