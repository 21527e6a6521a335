/*
 * Renders ZaldeFenCardLambda1 wrapped in TrumpetDSTheme, so its content composes under that theme.
 */
package com.lorvotro.trumpetds.ui.card

import androidx.compose.runtime.Composable
import com.lorvotro.trumpetds.ui.theme.TrumpetDSTheme

internal val ComposableSingletonsZaldeFenCardKtLambda2: @Composable () -> Unit = {
    TrumpetDSTheme {
        ZaldeFenCardLambda1()
    }
}
