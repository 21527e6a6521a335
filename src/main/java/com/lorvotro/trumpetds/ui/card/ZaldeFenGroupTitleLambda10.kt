package com.lorvotro.trumpetds.ui.card

import androidx.compose.runtime.Composable
import com.lorvotro.trumpetds.ui.theme.TrumpetDSTheme

// Shows the group title preview content inside the design-system theme.
internal val zaldeFenGroupTitleLambda10: @Composable () -> Unit = {
    TrumpetDSTheme { zaldeFenGroupTitleLambda9() }
}
