/*
 * Shows Lambda25's discounted card inside TrumpetDSTheme, without additional text; other optional
 * arguments stay default.
 */
package com.lorvotro.trumpetds.ui.card

import androidx.compose.runtime.Composable
import com.lorvotro.trumpetds.ui.theme.TrumpetDSTheme

internal val ComposableSingletonsZaldeFenCardKtLambda26: @Composable () -> Unit = {
    TrumpetDSTheme {
        ComposableSingletonsZaldeFenCardKtLambda25()
    }
}
