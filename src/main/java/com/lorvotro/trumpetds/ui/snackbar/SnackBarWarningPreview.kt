package com.lorvotro.trumpetds.ui.snackbar

import androidx.compose.runtime.Composable
import com.lorvotro.trumpetds.ui.theme.TrumpetDSTheme

@Composable
private fun SnackBarWarningPreview() {
    TrumpetDSTheme {
        // The content comes from SnackBarLambda12, so change the warning preview there.
        SnackBarLambda12()
    }
}
