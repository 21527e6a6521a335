package com.lorvotro.trumpetds.ui.snackbar

import androidx.compose.runtime.Composable
import com.lorvotro.trumpetds.ui.theme.TrumpetDSTheme

@Composable
private fun SnackBarInfoPreview() {
    TrumpetDSTheme {
        // The content comes from SnackBarLambda2, so change the info preview there.
        SnackBarLambda2()
    }
}
