/*
 * Shows Lambda19's checked, discounted card with additional text and badge inside TrumpetDSTheme.
 */
package com.lorvotro.trumpetds.ui.card

import androidx.compose.runtime.Composable
import com.lorvotro.trumpetds.ui.theme.TrumpetDSTheme

internal val ComposableSingletonsZaldeFenCardKtLambda20: @Composable () -> Unit = {
    TrumpetDSTheme {
        ComposableSingletonsZaldeFenCardKtLambda19()
    }
}
