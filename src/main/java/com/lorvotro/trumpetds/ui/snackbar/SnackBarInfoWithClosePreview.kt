package com.lorvotro.trumpetds.ui.snackbar

import androidx.compose.runtime.Composable
import com.lorvotro.trumpetds.ui.theme.TrumpetDSTheme

@Composable
private fun SnackBarInfoWithClosePreview() {
    TrumpetDSTheme {
        // The content comes from SnackBarLambda10, so change the close preview there.
        SnackBarLambda10()
    }
}
