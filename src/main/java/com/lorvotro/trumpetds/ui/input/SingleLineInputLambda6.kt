/*
 * Renders the StateLineInputLambda5 input sample inside TrumpetDSTheme, so that theme supplies its
 * styling.
 */
package com.lorvotro.trumpetds.ui.input

import androidx.compose.runtime.Composable
import com.lorvotro.trumpetds.ui.theme.TrumpetDSTheme

internal val StateLineInputLambda6: @Composable () -> Unit = { 
    TrumpetDSTheme (
        content = StateLineInputLambda5,
    )
  }
