package com.lorvotro.trumpetds.ui.snackbar

import androidx.compose.runtime.Composable
import com.lorvotro.trumpetds.ui.theme.TrumpetDSTheme

@Composable
private fun SnackBarInfoWithActionPreview() {
    TrumpetDSTheme {
        // The content comes from SnackBarLambda7, so change the action preview there.
        SnackBarLambda7()
    }
}
