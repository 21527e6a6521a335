package com.lorvotro.trumpetds.ui.card

import androidx.compose.runtime.Composable
import com.lorvotro.trumpetds.ui.theme.TrumpetDSTheme

// Shows the card preview content inside the design-system theme.
internal val ZaldeFenCardLambda10: @Composable () -> Unit = {
    TrumpetDSTheme { ZaldeFenCardLambda9() }
}
