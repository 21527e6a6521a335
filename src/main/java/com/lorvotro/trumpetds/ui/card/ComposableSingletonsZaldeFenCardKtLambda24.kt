/*
 * Shows Lambda23's disabled card inside TrumpetDSTheme; its arguments match those Lambda22 renders
 * through Lambda21.
 */
package com.lorvotro.trumpetds.ui.card

import androidx.compose.runtime.Composable
import com.lorvotro.trumpetds.ui.theme.TrumpetDSTheme

internal val ComposableSingletonsZaldeFenCardKtLambda24: @Composable () -> Unit = {
    TrumpetDSTheme {
        ComposableSingletonsZaldeFenCardKtLambda23()
    }
}
