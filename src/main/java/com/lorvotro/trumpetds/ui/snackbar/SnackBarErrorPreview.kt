package com.lorvotro.trumpetds.ui.snackbar

import androidx.compose.runtime.Composable
import com.lorvotro.trumpetds.ui.theme.TrumpetDSTheme

@Composable
private fun SnackBarErrorPreview() {
    TrumpetDSTheme {
        // The content comes from SnackBarLambda14, so change the error preview there.
        SnackBarLambda14()
    }
}
