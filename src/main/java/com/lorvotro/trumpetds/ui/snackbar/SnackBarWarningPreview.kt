package com.lorvotro.trumpetds.ui.snackbar

import androidx.compose.runtime.Composable
import com.lorvotro.trumpetds.ui.theme.TrumpetDSTheme

@Composable
private fun SnackBarWarningPreview() {
    TrumpetDSTheme {
        // The content comes from SnackBarComposableLambdas, so change the warning preview there.
        SnackBarComposableLambdas.warningPreviewContent.invoke()
    }
}
