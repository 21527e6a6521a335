package com.lorvotro.trumpetds.ui.input

import androidx.compose.runtime.Composable
import com.lorvotro.trumpetds.ui.theme.TrumpetDSTheme

@Composable
internal fun MultiLineInputLambda4() {
    // Runs MultiLineInputLambda3 inside TrumpetDSTheme so it renders with that theme.
    TrumpetDSTheme { MultiLineInputLambda3() }
}
