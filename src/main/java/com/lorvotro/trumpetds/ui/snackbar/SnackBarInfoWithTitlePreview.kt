package com.lorvotro.trumpetds.ui.snackbar

import androidx.compose.runtime.Composable
import com.lorvotro.trumpetds.ui.theme.TrumpetDSTheme

@Composable
private fun SnackBarInfoWithTitlePreview() {
    TrumpetDSTheme {
        // The content comes from SnackBarLambda4, so change the title preview there.
        SnackBarLambda4()
    }
}
